/*
 * Shows a vertical list of lottery types and sends the one the user taps back to the calling
 * screen. onCreate reads the current id from the launching intent and asks a presenter to load the
 * types. The presenter answers through showLotteryTypes, which copies the list and builds the
 * adapter. A row tap goes through onItemViewClicked to returnLottery, which returns a RESULT_OK
 * intent and closes; the back icon closes without setting a result.
 */
package com.alpha.common.ui.activity.trend;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obrovan.test.ActivityTrendMenuBinding;
import com.obrovan.test.BaseActivity2;
import com.obrovan.test.ColorRes;
import com.obrovan.test.DimenRes;
import com.obrovan.test.DividerDecoration;
import com.obrovan.test.IdRes;
import com.obrovan.test.LotteryType;
import com.obrovan.test.LotteryTypeAdapter;
import com.obrovan.test.TrendMenu;
import com.obrovan.test.TrendMenuPresenter;
import com.obrovan.test.TrendMenuView;

import java.util.ArrayList;
import java.util.List;

public class TrendMenuActivity extends BaseActivity2 implements TrendMenuView, View.OnClickListener{

    private ActivityTrendMenuBinding binding;
    /**
     * Read from the launching intent's "id" extra and handed to the adapter; stays null when that
     * extra is absent.
     */
    private String                   lotteryId;
    private List<LotteryType>        lotteries;
    LotteryTypeAdapter               adapter;

    @Override
    public void showLotteryTypes(List<LotteryType> lotteryTypeList) {
        // A fresh list, so the held list is a separate ArrayList from the one the presenter passed
        // in.
        lotteries = new ArrayList<>();
        lotteries.addAll(lotteryTypeList);
        setupList(lotteries);
    }

    private void setupList(List<LotteryType> lotteries) {
        adapter = new LotteryTypeAdapter(this, lotteryId, lotteries, view -> onItemViewClicked(view));
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        binding.rvLottery.setLayoutManager(manager);
        binding.rvLottery.setAdapter(adapter);
        binding.rvLottery.addItemDecoration(new DividerDecoration.Builder(this)
                .colorRes(ColorRes.list_divider)
                .sizeRes(DimenRes.list_divider_size)
                .build());
    }

    private void onItemViewClicked(View view) {
        // Acts only on rows that contain a tvLottery view whose tag holds a TrendMenu; a row
        // without that view is ignored.
        TextView temp = view.findViewById(IdRes.tvLottery);
        if (null != temp) {
            TrendMenu trendMenu = (TrendMenu) temp.getTag();
            returnLottery(trendMenu);
        }
    }

    private void returnLottery(TrendMenu trendMenu) {
        Intent result = new Intent();
        Bundle bundle = new Bundle();
        // The caller reads these four keys back; "number" carries getOptionBalls.
        bundle.putString("id", trendMenu.getLotteryId());
        bundle.putString("name", trendMenu.getLotteryName());
        bundle.putString("number",  trendMenu.getOptionBalls());
        bundle.putString("code",  trendMenu.getCode());
        result.putExtras(bundle);
        setResult(Activity.RESULT_OK, result);
        finish();
    }

    @Override
    public void onClick(View view) {
        if(view.getId() == binding.ivBack.getId()){
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTrendMenuBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.ivBack.setOnClickListener(this);
        if(getIntent() != null) {
            lotteryId = getIntent().getStringExtra("id");
        }
        // Loads through the presenter when no list is held; otherwise it rebuilds the list from
        // the one already held.
        if (lotteries == null) {
            new TrendMenuPresenter(this, this).loadLotteryTypes();
        } else {
            setupList(lotteries);
        }
    }
}
