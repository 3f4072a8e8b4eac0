/*
 * Loads the banker of the room named by the "id" extra and shows it in one text view under a back
 * button that carries the title. A missing result or a missing user id shows the no-banker text.
 * Otherwise the nickname, user id and formatted money appear on three lines.
 */
package com.alpha.common.ui.activity.banker;

import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alpha.tg0519.R;
import com.obrovan.test.ApiClient;
import com.obrovan.test.RoomBankerInfo;
import com.obrovan.test.BaseActivity2;
import com.obrovan.test.DecimalUtils;
import com.obrovan.test.RequestParams;
import com.obrovan.test.RoomBankerQuery;
import com.obrovan.test.StringRes;
import com.obrovan.test.ToastRequestObserver;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * The banker of a banker room (extra "id" = the room): who holds it and the bound backing it.
 */
public class BankerDetailActivity extends BaseActivity2 {
    private final CompositeDisposable disposables = new CompositeDisposable();
    private TextView detailView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        Button back = new Button(this);
        back.setText(R.string.banker_detail_title);
        back.setOnClickListener(v -> finish());
        detailView = new TextView(this);
        root.addView(back);
        root.addView(detailView);
        setContentView(root);
        loadBanker();
    }

    private void loadBanker() {
        RoomBankerQuery request = new RoomBankerQuery();
        // A missing extra leaves the room id null, and it is sent as is.
        request.setRoomId(getIntent().getStringExtra("id"));
        ApiClient.getInstance().getService().queryRoomBankerInfo(getString(StringRes.root_path),
                        RequestParams.build(this), request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ToastRequestObserver<RoomBankerInfo>(this, disposables, 0) {
                    @Override
                    public void onData(RoomBankerInfo data) {
                        // Either a null result or a null user id counts as a room with no banker.
                        if (data == null || data.getUserId() == null) {
                            detailView.setText(R.string.banker_room_no_banker);
                        } else {
                            // A null money value is formatted as 0 rather than failing.
                            detailView.setText(data.getNickName() + "\n" + data.getUserId() + "\n"
                                    + DecimalUtils.format(data.getMoney() == null ? 0 : data.getMoney(), 2, 3));
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Disposing cancels the pending query, so onData never writes to a destroyed view.
        disposables.dispose();
        super.onDestroy();
    }
}
