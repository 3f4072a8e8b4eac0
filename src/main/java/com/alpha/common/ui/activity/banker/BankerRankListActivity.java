/*
 * Shows the banker queue of the room in the "id" extra, in order, under the period number taken
 * from the "record" extra. onCreate builds the back button, period line and ranking text in code,
 * then sends one queue request. The result is numbered from 1 on the main thread, or replaced by
 * the empty text.
 */
package com.alpha.common.ui.activity.banker;

import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alpha.origin.entity.betting.BetRecord;
import com.alpha.tg0519.R;
import com.obrovan.test.ApiClient;
import com.obrovan.test.BankerInfo;
import com.obrovan.test.BankerQueue;
import com.obrovan.test.BaseActivity2;
import com.obrovan.test.RequestParams;
import com.obrovan.test.RoomRequest;
import com.obrovan.test.StringRes;
import com.obrovan.test.ToastRequestObserver;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * The banker ranking of a room (extra "id" = the room) for the current period (extra "record"):
 * the users in the order they take the banker, after the period the record names.
 */
public class BankerRankListActivity extends BaseActivity2 {
    private final CompositeDisposable disposables = new CompositeDisposable();
    private TextView rankView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        Button back = new Button(this);
        back.setText(R.string.banker_rank_title);
        back.setOnClickListener(v -> finish());
        TextView periodView = new TextView(this);
        // The record extra is optional; without it the period line stays blank.
        BetRecord record = getIntent().getParcelableExtra("record");
        if (record != null) periodView.setText(record.getPeriodNo());
        rankView = new TextView(this);
        root.addView(back);
        root.addView(periodView);
        root.addView(rankView);
        setContentView(root);
        loadRanking();
    }

    private void loadRanking() {
        RoomRequest request = new RoomRequest();
        request.setRoomId(getIntent().getStringExtra("id"));
        ApiClient.getInstance().getService().queryRoomBankerQueue(getString(StringRes.root_path),
                        RequestParams.build(this), request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ToastRequestObserver<BankerQueue>(this, disposables, 0) {
                    @Override
                    public void onData(BankerQueue data) {
                        // A null result, a null queue or an empty queue all show the empty text
                        // and stop before building.
                        if (data == null || data.getQueueList() == null || data.getQueueList().isEmpty()) {
                            rankView.setText(R.string.banker_rank_empty);
                            return;
                        }
                        StringBuilder text = new StringBuilder();
                        int rank = 1;
                        for (BankerInfo user : data.getQueueList()) {
                            // Numbered in queue order, showing the nickname or, if it is null, the
                            // user id; a first user named "A" and a second with no nickname and id
                            // "7" give "1.  A", then "2.  7".
                            text.append(rank++).append(".  ").append(user.getNickName() != null ? user.getNickName() : user.getUserId()).append('\n');
                        }
                        rankView.setText(text);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Cancels the queue request if it is still running when the activity closes.
        disposables.dispose();
        super.onDestroy();
    }
}
