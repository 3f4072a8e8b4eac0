/*
 * Lists help-center guide essays for the key passed in the "value" extra and opens the detail of
 * the one tapped. onCreate sets the title and builds the list before asking the presenter for
 * essays, so the adapter exists when onEssaysLoaded delivers them. Taps reach onIndexChanged
 * through the adapter's index callback. From there the essay id is passed to HelpDetailActivity.
 * Lifecycle steps are passed on to the presenter.
 */
package com.alpha.book.ui.activity.personalCenter.helpCenter.guide;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alpha.book.ui.activity.personalCenter.helpCenter.detail.HelpDetailActivity;
import com.alpha.tg0519.R;
import com.obrovan.test.ActivityGuideDetailBinding;
import com.obrovan.test.BaseActivity2;
import com.obrovan.test.GuideDetailPresenter;
import com.obrovan.test.GuideDetailView;
import com.obrovan.test.GuideEssay;
import com.obrovan.test.GuideEssayAdapter;
import com.obrovan.test.IndexCallback;
import com.obrovan.test.TransferListPresenter;

import java.util.List;
import java.util.Locale;

public class GuideDetailActivity extends BaseActivity2 implements GuideDetailView, IndexCallback, View.OnClickListener {

    private GuideDetailPresenter presenter;

    private ActivityGuideDetailBinding binding;
    private GuideEssayAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityGuideDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.back.setOnClickListener(this);
        // The field is typed as GuideDetailPresenter, but the object created is a
        // TransferListPresenter built with this activity as both context and view.
        presenter = new TransferListPresenter(this, this);
        presenter.onCreate(savedInstanceState);
        String key = getIntent().getStringExtra("value");
        // With a key, the title joins the help-center string and the key with a dash, so a key of
        // "Deposit" gives "<help center>-Deposit". A null or empty key shows the help-center
        // string alone.
        if(!TextUtils.isEmpty(key)) {
            binding.title.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s-%s", getString(R.string.personal_help_center), key));
        } else {
            binding.title.setText(R.string.personal_help_center);
        }
        setupRecyclerView();
        // The same key is passed on unchanged, including when it is null or empty.
        presenter.loadEssays(key);
    }

    private void setupRecyclerView() {
        // setHasFixedSize tells the list that its size does not depend on item content.
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new GuideEssayAdapter();
        adapter.setIndexCallback(this);
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void onEssaysLoaded(List<GuideEssay> consultations) {
        if(adapter != null) {
            adapter.setData(consultations);
        }
    }

    @Override
    public void onIndexChanged(int index) {
        if(adapter != null) {
            Bundle bundle = new Bundle();
            // Only "id" is passed, with no "type", so HelpDetailActivity takes its default
            // help-detail styling and shows no date.
            bundle.putString("id", adapter.getItem(index).getEssayId());
            startActivityWithBundle(HelpDetailActivity.class, bundle);
        }
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == binding.back.getId()) {
            finish();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    public void onPause() {
        // The presenter hears about pause, stop and destroy before the base class, and about start
        // and resume after it.
        presenter.onPause();
        super.onPause();
    }

    @Override
    public void onStop() {
        presenter.onStop();
        super.onStop();
    }

    @Override
    public void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }
}
