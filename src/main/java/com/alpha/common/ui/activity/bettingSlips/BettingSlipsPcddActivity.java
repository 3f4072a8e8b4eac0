/*
 * Shows pending bet slips in PcddSlipsAdapter and submits them through the presenter, with no
 * per-slip amount editing. onCreate pushes the intent's period record, first slip, balance and
 * odds into the presenter, fills the adapter and computes totals once. The presenter then reports
 * back through view methods such as showCountdown, onSlipAdded and closeWithoutSlips. Each list
 * change made here is followed by refreshSlips, which hands the items to presenter.updateTotals,
 * and both the close control and the back key return the current slips under the "data" key.
 */
package com.alpha.common.ui.activity.bettingSlips;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alpha.origin.entity.betting.BetItem;
import com.alpha.origin.entity.betting.BetRecord;
import com.obrovan.test.ActivityBettingSlipsPcddBinding;
import com.obrovan.test.BalanceEvent;
import com.obrovan.test.BaseActivity2;
import com.obrovan.test.BetDialog;
import com.obrovan.test.BettingPresenter;
import com.obrovan.test.BettingView;
import com.obrovan.test.BettingView3;
import com.obrovan.test.ColorRes;
import com.obrovan.test.DimenRes;
import com.obrovan.test.DividerDecoration;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import com.obrovan.test.IndexCallback;
import com.obrovan.test.PcddSlipsAdapter;
import com.jakewharton.rxbinding4.view.RxView;
import com.obrovan.test.StringRes;
import com.obrovan.test.TextStyleUtils;
import com.obrovan.test.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 彩票类型下注单控制器
 */
public class BettingSlipsPcddActivity extends BaseActivity2 implements BettingView3, IndexCallback, View.OnClickListener {

    /**
     * Id from the "id" extra, passed to queryPeriods and returned by getSlipId.
     */
    private String slipId;
    /**
     * Set by onNeedRefresh; onResume re-queries only when this is set and the countdown has
     * reached zero.
     */
    private boolean pendingRefresh = false;
    /**
     * True between onResume and onPause; gates the win toast in showCountdown.
     */
    private boolean resumed;

    private BettingView presenter;
    private ActivityBettingSlipsPcddBinding binding;
    private PcddSlipsAdapter slipsAdapter;

    @Override
    public void onMessage(String type) {

    }

    /**
     * 显示头部数据
     */
    @Override
    public void showHeaderText(SpannableStringBuilder text) {
        binding.g.requestFocus();
        binding.g.setText(text);
    }

    /**
     * 显示注单提示
     */
    @Override
    public void showStyledTip(String tip, SpannableStringBuilder text) {
        TextStyleUtils.apply(binding.h, tip);
        binding.h.setText(text);
        binding.h.setText(text);
    }

    @Override
    public void showTotalText(SpannableStringBuilder total) {

    }

    /**
     * 显示倒计时和中奖提示
     */
    @Override
    public void showCountdown(String account, long time, boolean win) {
        // The account is shown in full here, not shortened.
        binding.k.setText(String.format(Locale.SIMPLIFIED_CHINESE,
                getString(StringRes.FORMAT_ACCOUNT_TIP), account));
        binding.j.start(time);
        if (win && resumed) {
            ToastUtils.showToast(String.format(Locale.SIMPLIFIED_CHINESE, getString(StringRes.FORMAT_WIN_TIP), account),
                    Toast.LENGTH_LONG, BettingSlipsPcddActivity.this);
        }
    }

    /**
     * Redisplays the balance on the main thread when a BalanceEvent arrives between registration
     * in onCreate and unregistration in onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBalanceChange(BalanceEvent point) {
        if (presenter != null) {
            presenter.showBalance();
        }
    }

    /**
     * 将当前注单作为结果返回
     */
    private void returnResult() {
        // Copies the items into a new list under "data" with RESULT_OK but does not finish, so
        // callers finish or call super.onBackPressed after it.
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("data", new ArrayList<>(slipsAdapter.getItems()));
        Intent intent = new Intent();
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
    }

    @Override
    @SuppressLint("CheckResult")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityBettingSlipsPcddBinding.inflate(getLayoutInflater());

        setContentView(binding.getRoot());

        binding.b.setOnClickListener(this);
        binding.d.setOnClickListener(this);

        // Created before the extras below are pushed into it.
        presenter = new BettingPresenter(this, this);
        presenter.onCreate(savedInstanceState);

        // 接收数据
        slipId = getIntent().getStringExtra("id");
        BetRecord record = getIntent().getParcelableExtra("record");
        presenter.setCurrentPeriod(record);

        ArrayList<BetItem> slips = getIntent().getParcelableArrayListExtra("data");
        if (slips != null && slips.size() > 0) {
            // Only the first incoming slip is passed to setCurrentBet.
            presenter.setCurrentBet(slips.get(0));
        }

        // A missing "value" extra gives a balance of 0.
        double balance = getIntent().getDoubleExtra("value", 0.0);
        presenter.setBalance(balance);
        ArrayList rates = getIntent().getParcelableArrayListExtra("rates");
        presenter.setOdds(rates);

        // The adapter is set up before the first totals call, and both receive the incoming list,
        // which is null when the "data" extra is absent.
        setupSlipList(slips);
        refreshSlips(slips);

        // When the countdown ends, periods are re-queried with the same arguments onResume uses.
        binding.j.setOnCountdownEndListener(cv -> {
            // 倒计时结束，强制拉取数据
            presenter.queryPeriods(slipId, 1, false, true);
        });

        // throttleFirst lets through only the first click in each one-second window.
        RxView.clicks(binding.c)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(this::submitBets);

        presenter.showBalance();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        // Unregisters from EventBus, pairing the register call at the end of onCreate.
        presenter.onDestroy();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.onStart();
    }

    @Override
    protected void onPause() {
        presenter.onPause();
        // Clearing this stops win toasts from showCountdown while paused.
        resumed = false;
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;

        // 倒计时已结束且需要刷新时，强制拉取数据
        if (binding.j.getRemainTime() == 0L && pendingRefresh) {
            presenter.queryPeriods(slipId, 1, false, true);
        }

        presenter.onResume();
    }

    @Override
    public void onStop() {
        presenter.onStop();
        super.onStop();
    }

    /**
     * 标记需要刷新
     */
    @Override
    public void onNeedRefresh() {
        this.pendingRefresh = true;
    }

    private void refreshSlips(List<BetItem> slips) {
        presenter.updateTotals(slips);
    }

    private void dismissDialog(BetDialog dialog, View v) {
        dialog.dismiss();
    }

    /**
     * clearAll empties the adapter, then totals are recomputed for the empty list.
     */
    private void onClearConfirm(BetDialog dialog, View v) {
        dialog.dismiss();
        slipsAdapter.clearAll();

        refreshSlips(slipsAdapter.getItems());
    }

    /**
     * Only a missing or empty list is refused here; slip amounts are not examined before
     * placeBets.
     */
    private void submitBets(Object o) throws Exception {
        if (slipsAdapter == null || slipsAdapter.getItems() == null || slipsAdapter.getItems().size() <= 0) {
            ToastUtils.showToast(StringRes.ERROR_EMPTY_SLIPS, this);
            return;
        }

        presenter.placeBets(slipsAdapter.getItems());
    }

    /**
     * Builds the slip list with a divider and makes this activity the adapter's item listener.
     */
    private void setupSlipList(ArrayList<BetItem> slips) {
        binding.f.setHasFixedSize(true);
        binding.f.setItemAnimator(new DefaultItemAnimator());
        binding.f.setLayoutManager(new LinearLayoutManager(this));
        slipsAdapter = new PcddSlipsAdapter();
        slipsAdapter.setItems(slips);
        slipsAdapter.setItemListener(this);
        binding.f.setAdapter(slipsAdapter);
        binding.f.addItemDecoration(new DividerDecoration.Builder(this)
                .color(ColorRes.COLOR_DIVIDER_LIGHT)
                .margin(DimenRes.DIVIDER_INSET)
                .build());
    }

    @Override
    public void onClick(View view) {
        // b sets the result and finishes; d asks for confirmation before clearing all slips.
        if (view.getId() == binding.b.getId()) {
            returnResult();
            finish();
        } else if (view.getId() == binding.d.getId()) {
            BetDialog dialog = new BetDialog(this);
            dialog.setTitle(StringRes.CLEAR_SLIPS_TITLE);
            dialog.setPositiveButton(StringRes.CONFIRM, v -> onClearConfirm(dialog, v));
            dialog.setNegativeButton(StringRes.CANCEL, v -> dismissDialog(dialog, v));
            dialog.show();
        }
    }

    @Override
    public void onBackPressed() {
        returnResult();
        super.onBackPressed();
    }

    @Override
    public void onIndexChanged(int index) {
        // Indexes outside the list, including -1, and a missing adapter are ignored before
        // removeAt.
        if (slipsAdapter == null || slipsAdapter.getItemCount() <= index || index <= -1) {
            return;
        }

        slipsAdapter.removeAt(index);
        refreshSlips(slipsAdapter.getItems());
    }

    @Override
    public String getSlipId() {
        return slipId;
    }

    @Override
    public void onSlipAdded(BetItem slip) {
        // The list scrolls to its first row after totals are recomputed.
        slipsAdapter.addSlip(slip);
        refreshSlips(slipsAdapter.getItems());
        binding.f.smoothScrollToPosition(0);
    }

    @Override
    public void closeWithoutSlips() {
        // Returns an empty "data" list with RESULT_OK whatever the adapter holds, then finishes.
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("data", new ArrayList<>());
        Intent intent = new Intent();
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);

        finish();
    }
}
