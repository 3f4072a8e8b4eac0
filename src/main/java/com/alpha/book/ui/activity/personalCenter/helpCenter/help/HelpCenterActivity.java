/*
 * Hosts the help center. On creation it binds the layout, wires the back and guide buttons, and
 * asks HelpCenterPresenter2 to load the categories. The presenter answers through the
 * HelpCenterView callbacks. Each callback puts a HelpCenterFragment or a HelpListFragment into
 * layout_help_center_container, passing its list as the "data" argument. A guide picked in the
 * category fragment comes back through onHelpItemSelected and opens GuideDetailActivity, and every
 * lifecycle callback is forwarded to the presenter.
 */
package com.alpha.book.ui.activity.personalCenter.helpCenter.help;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alpha.book.ui.activity.personalCenter.helpCenter.guide.GuideDetailActivity;
import com.alpha.origin.entity.helpCenter.HelpCenterArticle;
import com.alpha.origin.entity.helpCenter.HelpCenterGuide;
import com.alpha.tg0519.R;
import com.obrovan.test.ActivityHelpCenterBinding;
import com.obrovan.test.BaseActivity2;
import com.obrovan.test.GuideDialog;
import com.obrovan.test.HelpCenterFragment;
import com.obrovan.test.HelpCenterPresenter;
import com.obrovan.test.HelpCenterPresenter2;
import com.obrovan.test.HelpCenterView;
import com.obrovan.test.HelpListFragment;

import java.util.ArrayList;

public class HelpCenterActivity extends BaseActivity2 implements HelpCenterView, HelpCenterFragment.OnHelpItemClickListener, View.OnClickListener {
    private ActivityHelpCenterBinding binding;
    /**
     * Set in onCreate just before loadHelpCategory, because both show methods build their
     * transactions from it.
     */
    private FragmentManager fragmentManager;

    private HelpCenterPresenter presenter;

    @Override
    public void showHelpList(ArrayList<HelpCenterArticle> data) {
        // Uses add rather than replace, so any fragment already in the container stays alongside
        // the new list. commitAllowingStateLoss lets the commit go through even after the
        // activity's state has been saved, but the change is then lost if that state is restored.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Fragment fragment = new HelpListFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("data", data);
        fragment.setArguments(bundle);
        transaction.add(R.id.layout_help_center_container, fragment);
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onHelpItemSelected(HelpCenterGuide data) {
        Bundle bundle = new Bundle();
        // GuideDetailActivity receives only the guide's name, under the "value" key.
        bundle.putString("value", data.getName());
        startActivityWithBundle(GuideDetailActivity.class, bundle);
    }

    @Override
    public void showCategoryList(ArrayList<HelpCenterGuide> data) {
        // Empties binding.container's own child views; the fragment below goes into
        // layout_help_center_container.
        binding.container.removeAllViews();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        HelpCenterFragment fragment = new HelpCenterFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("data", data);
        fragment.setArguments(bundle);
        // Registering this activity routes item taps in the fragment back to onHelpItemSelected.
        fragment.setListener(this);
        transaction.add(R.id.layout_help_center_container, fragment);
        transaction.commitAllowingStateLoss();
    }

    public void showGuideDialog () {
        GuideDialog dialog = new GuideDialog();
        dialog.show(getSupportFragmentManager(), "guide");
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == binding.backButton.getId()) {
            finish();
        } else if (v.getId() == binding.guideButton.getId()) {
            showGuideDialog();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityHelpCenterBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        
        binding.backButton.setOnClickListener(this);
        binding.guideButton.setOnClickListener(this);
        presenter = new HelpCenterPresenter2(this, this);
        presenter.onCreate(savedInstanceState);
        fragmentManager = getSupportFragmentManager();
        presenter.loadHelpCategory();
    }

    @Override
    public void onDestroy() {
        // The presenter is told before super on pause, stop and destroy, and after super on start
        // and resume.
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        presenter.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.onStart();
    }

    @Override
    public void onStop() {
        presenter.onStop();
        super.onStop();
    }
}
