/*
 * Shows every lottery that has banker rooms as a button in a scrolling list below a back button,
 * all built in code. onCreate starts one request; its result arrives on the main thread and
 * showLotteries replaces the list. Tapping a lottery opens GrabBankerDialog with that lottery's
 * id, name, code and status under the tag "grab_banker". The request is held in disposables so
 * that onDestroy can cancel it.
 */
package com.alpha.common.ui.activity.banker;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.Nullable;

import com.alpha.origin.entity.banker.BankerLotteryItem;
import com.obrovan.test.ApiClient;
import com.obrovan.test.BaseActivity2;
import com.obrovan.test.GrabBankerDialog;
import com.obrovan.test.RequestParams;
import com.obrovan.test.StringRes;
import com.obrovan.test.ToastRequestObserver;
import com.obrovan.test.TypeQuery;

import java.util.List;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * The lotteries that have banker rooms (conduct/queryRoomLotterys); picking one opens
 * GrabBankerDialog to grab the banker of a new room.
 */
public class BankerActivity extends BaseActivity2 {
    private final CompositeDisposable disposables = new CompositeDisposable();
    private LinearLayout listLayout;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        Button back = new Button(this);
        back.setText("Back");
        back.setOnClickListener(v -> finish());
        listLayout = new LinearLayout(this);
        listLayout.setOrientation(LinearLayout.VERTICAL);
        ScrollView scroll = new ScrollView(this);
        scroll.addView(listLayout);
        root.addView(back);
        // A height of 0 with weight 1 makes the scroll view take all the space left below the back
        // button.
        root.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);
        loadLotteries();
    }

    private void loadLotteries() {
        // Runs on the io scheduler and is observed on the main thread because showLotteries builds
        // views.
        ApiClient.getInstance().getService().queryRoomLotteries(getString(StringRes.root_path),
                        RequestParams.build(this), new TypeQuery())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ToastRequestObserver<List<BankerLotteryItem>>(this, disposables, 0) {
                    @Override
                    public void onData(List<BankerLotteryItem> data) {
                        showLotteries(data);
                    }
                });
    }

    private void showLotteries(List<BankerLotteryItem> lotteries) {
        // The old buttons are removed first so that a repeated load replaces the list; a null
        // result leaves the list empty.
        listLayout.removeAllViews();
        if (lotteries == null) {
            return;
        }
        for (BankerLotteryItem lottery : lotteries) {
            Button button = new Button(this);
            button.setText(lottery.getLotteryName());
            // The lambda captures this iteration's lottery, so each button opens the dialog for
            // its own entry.
            button.setOnClickListener(v -> GrabBankerDialog.newInstance(lottery.getLotteryId(),
                            lottery.getLotteryName(), lottery.getCode(), lottery.getStatus())
                    .show(getSupportFragmentManager(), "grab_banker"));
            listLayout.addView(button);
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels a lottery request still pending when the screen closes.
        disposables.clear();
        super.onDestroy();
    }
}
