package com.obrovan.test;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.Locale;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * The user's long-dragon bets (betting/queryBettingInfoList), reloaded when its tab is shown.
 */
public class DragonRecordFragment extends Fragment {
    private LinearLayout listLayout;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        listLayout = new LinearLayout(requireContext());
        listLayout.setOrientation(LinearLayout.VERTICAL);
        ScrollView scroll = new ScrollView(requireContext());
        scroll.addView(listLayout);
        return scroll;
    }

    public void refresh() {
        if (getContext() == null) {
            return;
        }
        ApiClient.getInstance().getService().queryBettingInfoList(getString(StringRes.root_path),
                        RequestParams.build(requireContext()), new BettingInfoListRequest())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseRequestObserver<BettingInfoList>(requireContext()) {
                    @Override
                    public void onData(BettingInfoList data) {
                        if (listLayout == null) {
                            return;
                        }
                        listLayout.removeAllViews();
                        if (data == null || data.getList() == null) {
                            return;
                        }
                        for (BettingInfo info : data.getList()) {
                            TextView row = new TextView(requireContext());
                            row.setTextColor(Color.rgb(33, 33, 33));
                            row.setPadding(16, 8, 16, 8);
                            row.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s  %s",
                                    info.getLotteryNumber(), DecimalUtils.formatAmount(info.getBettingMoney())));
                            listLayout.addView(row);
                        }
                    }

                    @Override
                    public void onRequestFinished() {
                    }

                    @Override
                    public void onSubscribed(Disposable disposable) {
                    }

                    @Override
                    public void showMessage(String msg) {
                        ToastUtils.showToastText(msg, requireContext());
                    }
                });
    }
}
