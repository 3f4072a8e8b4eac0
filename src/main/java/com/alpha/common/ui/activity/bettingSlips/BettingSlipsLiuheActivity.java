/*
 * Lets the user review, edit and submit a list of pending bet slips, with per-slip amounts chosen
 * from a grid of preset chips. onCreate copies intent extras (period record, first slip, balance,
 * single-bet limit, preset flag, odds) into the presenter and fills SlipsAdapter. The presenter
 * then drives the screen back through showHeaderText, showStyledTip, showTotalText, showCountdown,
 * onSlipAdded and closeWithoutSlips. Each change this class makes to the slip list is followed by
 * refreshSlips, and selectedIndex ties the tapped slip row to the chip grid, whose values live in
 * both amounts and amountItems and are saved to amountsPref. The text of binding.g is restored
 * from inputPref on create and saved or removed on pause depending on binding.e, and leaving by
 * back returns the current slips under the "data" key.
 */
package com.alpha.common.ui.activity.bettingSlips;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alpha.origin.entity.betting.BetItem;
import com.alpha.origin.entity.betting.BetRecord;
import com.obrovan.test.ActivityBettingSlipsLiuheBinding;
import com.obrovan.test.AmountAdapter;
import com.obrovan.test.AmountArrays;
import com.obrovan.test.AmountItem;
import com.obrovan.test.AppConfig;
import com.obrovan.test.AppUtils;
import com.obrovan.test.BalanceEvent;
import com.obrovan.test.BaseActivity2;
import com.obrovan.test.BetConstants;
import com.obrovan.test.BetDialog;
import com.obrovan.test.BettingPresenter;
import com.obrovan.test.BettingView;
import com.obrovan.test.BettingView3;
import com.obrovan.test.ColorRes;
import com.obrovan.test.DeviceUtils2;
import com.obrovan.test.DimenRes;
import com.obrovan.test.DividerDecoration;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import com.obrovan.test.IndexCallback;
import com.jakewharton.rxbinding4.view.RxView;
import com.obrovan.test.SlipsAdapter;
import com.obrovan.test.StringRes;
import com.obrovan.test.TextStyleUtils;
import com.obrovan.test.ToastUtils;
import com.obrovan.test.ViewAnimUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 六合彩类型下注单控制器
 */
public class BettingSlipsLiuheActivity extends BaseActivity2 implements BettingView3, IndexCallback, SlipsAdapter.RefreshListener, View.OnClickListener, AmountAdapter.Listener, SlipsAdapter.ItemListener {

    /**
     * Lower bound for a chip total in onAmountItemClick, also handed to the adapter; read from the
     * "min" extra, defaulting to 0.
     */
    private double minAmount;
    /**
     * Id from the "id" extra, passed to queryPeriods on refresh and returned by getSlipId.
     */
    private String slipId;
    /**
     * Set by onNeedRefresh; onResume re-queries periods only when this is set and the countdown
     * has reached zero.
     */
    private boolean needRefresh = false;
    /**
     * True between onResume and onPause, so the win toast in showCountdown appears only while this
     * screen is in the foreground.
     */
    private boolean resumed;

    // 最后一次记录的可见区域高度
    private int lastKeyboardHeight;

    private BettingView presenter;
    private ActivityBettingSlipsLiuheBinding binding;
    private SlipsAdapter slipsAdapter;

    /**
     * Position of the slip row whose amount the chip grid edits, or -1 when no row is selected;
     * onAmountSelected toggles it and onIndexChanged resets it.
     */
    private int selectedIndex = -1;
    /**
     * Chip values split from amountsPref, index-aligned with amountItems; onAmountItemClick sums
     * from this array, so onAmountChanged keeps the two in step.
     */
    private String[] amounts;
    private AmountAdapter amountAdapter;
    private List<AmountItem> amountItems;

    @Override
    public void onMessage(String type) {

    }

    /**
     * 显示提示的头部信息
     */
    @Override
    public void showHeaderText(SpannableStringBuilder text) {
        binding.q.requestFocus();
        binding.q.setText(text);
    }

    /**
     * 显示下注统计信息
     */
    @Override
    public void showStyledTip(String type, SpannableStringBuilder text) {
        TextStyleUtils.apply(binding.r, type);
        binding.r.setText(text); // 更新注单信息
    }

    /**
     * 显示总投注信息
     */
    @Override
    public void showTotalText(SpannableStringBuilder total) {
        binding.w.setText(total);
    }

    /**
     * 显示倒计时和中奖提示
     */
    @Override
    public void showCountdown(String account, long time, boolean win) {
        // Only the last four characters of a longer account are shown, so "abcdef12" appears as
        // "ef12"; empty or short accounts are passed through unchanged.
        binding.v.setText(String.format(Locale.SIMPLIFIED_CHINESE,
                getString(StringRes.FORMAT_ACCOUNT_TIP),
                !TextUtils.isEmpty(account) && account.length() > 4 ? account.substring(account.length() - 4)
                        : account));
        binding.u.start(time);
        // The win toast uses the full account and is skipped while the activity is paused.
        if (win && resumed) {
            ToastUtils.showToast(String.format(Locale.SIMPLIFIED_CHINESE, getString(StringRes.FORMAT_WIN_TIP), account),
                    Toast.LENGTH_LONG, BettingSlipsLiuheActivity.this);
        }
    }

    /**
     * Delivered on the main thread by EventBus from the end of onCreate until onDestroy; it only
     * asks the presenter to redisplay the balance.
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
        // Copies the adapter items into a fresh list under "data" with RESULT_OK but does not
        // finish, so it must run before the activity closes.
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

        binding = ActivityBettingSlipsLiuheBinding.inflate(getLayoutInflater());

        setContentView(binding.getRoot());

        binding.b.setOnClickListener(this);
        binding.t.setOnClickListener(this);
        binding.h.setOnClickListener(this);

        // The presenter must exist before the intent extras below are pushed into it; the activity
        // is passed as both constructor arguments.
        presenter = new BettingPresenter(this, this);
        presenter.onCreate(savedInstanceState);

        // binding.l is visible only on devices that DeviceUtils2 does not treat as tablets.
        ViewAnimUtils.setVisibleOrGone(binding.l, !DeviceUtils2.isTablet(this));

        // checkKeyboard runs on every global layout pass of binding.k to track changes in the
        // visible window height.
        binding.k.getViewTreeObserver()
                .addOnGlobalLayoutListener(this::checkKeyboard);

        // 接收数据
        slipId = getIntent().getStringExtra("id");
        // the slip names the lottery it books (its label names Mark Six)
        if (!TextUtils.isEmpty(getIntent().getStringExtra("name"))) {
            setTitle(getString(com.alpha.tg0519.R.string.ui_lottery_slip, getIntent().getStringExtra("name")));
        }
        BetRecord record = getIntent().getParcelableExtra("record");
        presenter.setCurrentPeriod(record);

        // A missing "min" extra gives 0, as do the "value" and "singleBetLimit" extras read below.
        minAmount = getIntent().getDoubleExtra("min", 0d);
        ArrayList<BetItem> slips = getIntent().getParcelableArrayListExtra("data");
        // Only the first incoming slip is passed to setCurrentBet.
        if (slips != null && slips.size() > 0) {
            presenter.setCurrentBet(slips.get(0));
        }
        binding.g.clearFocus();

        // With nothing saved in inputPref the text starts at MIN_BET and binding.e stays
        // unchecked; otherwise binding.e is checked and the saved text restored, in both cases
        // with the cursor after the last character.
        if (TextUtils.isEmpty(AppConfig.inputPref.get(this))) {
            String bet = String.valueOf(BetConstants.MIN_BET);
            binding.g.setText(bet);
            binding.g.setSelection(bet.length());
        } else {
            binding.e.setChecked(true);
            String bet = AppConfig.inputPref.get(this);
            binding.g.setText(bet);
            binding.g.setSelection(bet.length());
        }

        double balance = getIntent().getDoubleExtra("value", 0d);
        presenter.setBalance(balance);
        // A limit of 0 or less disables the cap in the text watcher and in updateCostAmount, which
        // apply it only when it is above 0.
        double limit = getIntent().getDoubleExtra("singleBetLimit", 0d);
        presenter.setLimit(limit);
        boolean preset = getIntent().getBooleanExtra("preset", false);
        presenter.setMultiMode(preset);
        ArrayList rates = getIntent().getParcelableArrayListExtra("rates");
        presenter.setOdds(rates);

        // Returning a string replaces the typed input, "" rejects it and null accepts it
        // unchanged. Typing "." into empty text gives "0.", and typing "0" first gives "1". Once a
        // dot exists, insertions after it are rejected when two digits already follow it: with
        // "5.12" the dot is at 1 and ".12" has length 3, so a digit at position 4 is dropped. A
        // new dot is rejected if more than two characters would follow it, so "1234" refuses a dot
        // after its first digit.
        binding.g.setFilters(new InputFilter[]{
                (source, start, end, dest, dstart, dend) -> {
                    // 首位是点号时，自动补 0
                    if (source.equals(".") && dest.toString().length() == 0) {
                        return "0.";
                    }

                    // 首位 0 的时候，自动转换 1
                    if (source.toString().equals("0") && dest.toString().length() == 0) {
                        return "1";
                    }

                    // .后两位
                    if (dest.toString().contains(".")) {
                        int index = dest.toString().indexOf(".");
                        int mlength = dest.toString().substring(index).length();
                        if (mlength > 2 && dstart > index) {
                            return "";
                        }
                    } else if (source.toString().equals(".") && dest.length() - dend > 2) {
                        return "";
                    }

                    return null;
                }
        });
        // Only afterTextChanged acts: a value above a positive limit is replaced by the limit,
        // e.g. limit 500 turns "800" into "500.0" because String.valueOf formats the double. The
        // replacement re-enters this watcher but no longer exceeds the limit, so it stops there;
        // text that fails to parse, such as ".", throws and is caught.
        binding.g.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    if (presenter.getLimit() > 0d) {
                        if (!TextUtils.isEmpty(s) && Double.parseDouble(s.toString()) > presenter.getLimit()) {
                            // 强制覆盖，并将 cursor 置于最后
                            String defValue = String.valueOf(presenter.getLimit());
                            binding.g.setText(defValue);
                            binding.g.setSelection(defValue.length());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // The minimum is checked only when focus leaves, so values below it can exist while
        // editing. The "." test skips the one text Double.parseDouble cannot read here; any value
        // below MIN_BET is replaced by MIN_BET with the cursor at the end.
        binding.g.setOnFocusChangeListener((v, hasFocus) -> {
            // 失去焦点时校验最小金额
            if (!hasFocus) {
                if (!TextUtils.isEmpty(binding.g.getText()) && !".".equals(binding.g.getText().toString())) {
                    if (Double.parseDouble(binding.g.getText().toString()) < BetConstants.MIN_BET) {
                        // 强制覆盖，并将 cursor 置于最后
                        String defValue = String.valueOf(BetConstants.MIN_BET);
                        binding.g.setText(defValue);
                        binding.g.setSelection(defValue.length());
                    }
                }
            }
        });

        //禁用焦点
        binding.g.clearFocus();
        // Must follow the read of minAmount above, since setupSlipList hands minAmount to the
        // adapter.
        setupSlipList(slips, limit);

        // Hands the incoming slips to presenter.updateTotals once before any edit.
        refreshSlips(slips);

        // When the countdown ends, periods are re-queried with the same arguments onResume uses.
        binding.u.setOnCountdownEndListener(cv -> {
            // 倒计时结束，强制拉取数据
            presenter.queryPeriods(slipId, 1, false, true);
        });

        // throttleFirst passes the first click in each one-second window and drops the rest, so
        // rapid taps start at most one submission per second.
        RxView.clicks(binding.s)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(this::submitBets);

        presenter.showBalance();
        // Registration comes last in onCreate and is undone in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        // Unregistering pairs with the register call at the end of onCreate and stops balance
        // events after destruction.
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
        // The value saved here is what onCreate restores next time: with binding.e checked,
        // non-empty text is written when it differs from the stored value and empty text clears
        // the store; with binding.e unchecked the stored value is removed.
        presenter.onPause();
        resumed = false;

        // 判断当前状体
        if (binding.e.isChecked()) {
            if (!TextUtils.isEmpty(binding.g.getText())) {
                // 保存当前的下注金额记录
                if (!binding.g.getText().toString().equals(AppConfig.inputPref.get(BettingSlipsLiuheActivity.this))) {
                    AppConfig.inputPref.put(binding.g.getText().toString(), BettingSlipsLiuheActivity.this);
                }
            } else {
                // 否则清除 shared 中的记录
                AppConfig.inputPref.remove(BettingSlipsLiuheActivity.this);
            }
        } else {
            AppConfig.inputPref.remove(BettingSlipsLiuheActivity.this);
        }

        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;

        // 倒计时已结束且需要刷新时，强制拉取数据
        if (binding.u.getRemainTime() == 0L && needRefresh) {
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
        this.needRefresh = true;
    }

    /**
     * Each slip-list change in this class ends here, handing the current items to
     * presenter.updateTotals.
     */
    private void refreshSlips(List<BetItem> slips) {
        presenter.updateTotals(slips);
    }

    private void dismissDialog(BetDialog dialog, View v) {
        dialog.dismiss();
    }

    /**
     * After the dialog closes, the adapter gets a new empty list and totals are recomputed for it;
     * nothing happens if the adapter was never created.
     */
    private void onClearConfirm(BetDialog dialog, View v) {
        dialog.dismiss();

        if (slipsAdapter != null) {
            slipsAdapter.setItems(new ArrayList<>());
            refreshSlips(slipsAdapter.getItems());
        }
    }

    /**
     * Runs from the throttled click stream. Clearing focus first lets the blur check on binding.g
     * run before validation. Submission is refused with a toast when there are no slips or when
     * any slip has a cost of 0 or less; otherwise the whole list goes to presenter.placeBets.
     */
    private void submitBets(Object o) throws Exception {
        clearAmountFocus();

        if (slipsAdapter == null || slipsAdapter.getItems() == null || slipsAdapter.getItems().size() <= 0) {
            ToastUtils.showToast(StringRes.ERROR_EMPTY_SLIPS, this);
            return;
        }

        // Flag set to 1 at the first slip without a positive cost, where the loop stops.
        int emptyAmount = 0;
        for (BetItem slip : slipsAdapter.getItems()) {
            if (slip.getCostAmount() <= 0) {
                emptyAmount = 1;
                break;
            }
        }

        if (emptyAmount == 1) {
            ToastUtils.showToast(StringRes.ERROR_ZERO_AMOUNT, this);
            return;
        }

        presenter.placeBets(slipsAdapter.getItems());
    }

    /**
     * 检查键盘
     */
    private void checkKeyboard() {
        // Compares the visible window height with the last recorded one. The first call only
        // records it, and an unchanged height returns at once. A drop of more than 200 px, such as
        // 1800 to 1000, is recorded; a rise of more than 200 px, such as 1000 back to 1800, is
        // recorded and focus moves to binding.k. Changes of 200 px or less are ignored and not
        // recorded.
        Rect r = new Rect();
        binding.k.getWindowVisibleDisplayFrame(r);
        int displayHeight = r.height();
        if (lastKeyboardHeight == 0) {
            lastKeyboardHeight = displayHeight;
        } else if (lastKeyboardHeight == displayHeight) {
            return;
        } else if (lastKeyboardHeight - displayHeight > 200) {
            lastKeyboardHeight = displayHeight;
        } else if (displayHeight - lastKeyboardHeight > 200) {
            lastKeyboardHeight = displayHeight;
            // 恢复焦点
            binding.k.requestFocus();
        }
    }

    private void clearAmountFocus() {
        binding.g.clearFocus();
    }

    /**
     * The grid is built only while binding.c is hidden, so hiding and reopening it rebuilds the
     * items from amountsPref. Each call then deselects every chip before redrawing.
     */
    private void setupAmountGrid() {
        if (!ViewAnimUtils.isVisible(binding.c)) {
            // amountsPref must hold at least as many comma-separated numbers as AMOUNT_ICONS has
            // entries, since each icon index reads amounts at the same index.
            amounts = AppConfig.amountsPref.get(this).split(",");

            ViewAnimUtils.setVisibleOrGone(binding.c, true);

            TypedArray ar = getResources().obtainTypedArray(AmountArrays.AMOUNT_ICONS);
            int len = ar.length();

            // 初始化数据
            amountItems = new ArrayList<>();
            for (int index = 0; index < len; index++) {
                AmountItem item = new AmountItem();
                item.setAmount(Double.parseDouble(amounts[index]));
                item.setResId(ar.getResourceId(index, 0));
                amountItems.add(item);
            }
            // A TypedArray must be recycled once its resource ids are read.
            ar.recycle();

            // Three chips per row, laid out vertically.
            binding.o.setLayoutManager(new GridLayoutManager(this, 3, LinearLayoutManager.VERTICAL, false));
            amountAdapter = new AmountAdapter(0);
            amountAdapter.setListener(this);
            // The adapter receives the raw "singleBetLimit" extra again rather than the
            // presenter's value.
            amountAdapter.setSingleBetLimit(getIntent().getDoubleExtra("singleBetLimit", 0d));
            amountAdapter.setItems(amountItems);
            amountAdapter.setOnItemClickListener(position -> onAmountItemClick(position));
            binding.o.setAdapter(amountAdapter);

            binding.n.setOnClickListener(this::onSelectAllClick);
        }

        for (AmountItem item : amountAdapter.getItems()) {
            item.setSelected(false);
        }

        amountAdapter.notifyDataSetChanged();
    }

    /**
     * Attaches SlipsAdapter with the single-bet limit and minAmount; this activity listens for its
     * refresh and item events.
     */
    private void setupSlipList(ArrayList<BetItem> slips, double limit) {
        binding.p.setHasFixedSize(true);
        binding.p.setItemAnimator(new DefaultItemAnimator());
        binding.p.setLayoutManager(new LinearLayoutManager(this));
        slipsAdapter = new SlipsAdapter(this);
        slipsAdapter.setItems(slips);
        slipsAdapter.setCostLimit(limit);
        slipsAdapter.setMinAmount(minAmount);
        slipsAdapter.setRefreshListener(this);
        slipsAdapter.setItemListener(this);
        binding.p.setAdapter(slipsAdapter);
        //添加注单的间隔线
        binding.p.addItemDecoration(new DividerDecoration.Builder(this)
                .color(ColorRes.COLOR_DIVIDER)
                .margin(DimenRes.DIVIDER_INSET)
                .size(DimenRes.DIVIDER_SIZE)
                .build());
    }

    /**
     * 快捷筹码选中状态值改变
     */
    private void onAmountItemClick(int position) {
        // Positions outside the adapter range, including -1, are ignored.
        if (amountAdapter == null || amountAdapter.getItemCount() <= position || position <= -1) {
            return;
        }
        amountAdapter.getItem(position).setSelected(!amountAdapter.getItem(position).isSelected());
        amountAdapter.notifyDataSetChanged();

        // The total comes from the amounts array at each selected position, not from the item
        // values. Example: chips 10, 20 and 50 with the first and third selected give 60; with
        // minAmount 100 the total is raised to 100 before updateCostAmount.
        double totalAmount = 0d;
        int index = 0;
        for (AmountItem item : amountAdapter.getItems()) {
            if (item.isSelected()) {
                totalAmount += Double.parseDouble(amounts[index]);
            }
            index++;
        }

        if (totalAmount < minAmount) {
            totalAmount = minAmount;
        }

        updateCostAmount(totalAmount);
    }

    /**
     * 更新注单金额
     */
    public void updateCostAmount(double amountValue) {
        // Needs selectedIndex to point at a real slip row, so it is only meaningful while a row is
        // selected. The cost is capped at a positive presenter limit. The bet amount is cost times bet
        // count, so 20 × 6 gives 120.
        if (slipsAdapter != null) {
            slipsAdapter.getItem(selectedIndex).setCostAmount(presenter.getLimit() > 0d ? Math.min(amountValue, presenter.getLimit()) : amountValue);
            slipsAdapter.getItem(selectedIndex).setBetAmount(slipsAdapter.getItem(selectedIndex).getCostAmount() * slipsAdapter.getItem(selectedIndex).getBetCount());
            refreshSlips(slipsAdapter.getItems());
            slipsAdapter.notifyDataSetChanged();
        }
    }

    private void onSelectAllClick(View v) {
        toggleSelectAll();
    }

    /**
     * The label text of binding.n doubles as the state. While it reads SELECT_ALL, a tap switches
     * it to CONFIRM in the accent color, deselects every chip and turns on the adapter's
     * select-all mode. Otherwise it returns to SELECT_ALL in the primary text color, hides the
     * keyboard, turns the mode off and gives the adapter amountItems again.
     */
    private void toggleSelectAll() {
        boolean isSelectAll = false;
        if (binding.n.getText().toString().equals(getString(StringRes.SELECT_ALL))) {
            isSelectAll = true;
            binding.n.setText(getString(StringRes.CONFIRM));
            binding.n.setTextColor(ContextCompat.getColor(this, ColorRes.COLOR_ACCENT));
        } else {
            isSelectAll = false;
            binding.n.setText(getString(StringRes.SELECT_ALL));
            AppUtils.hideKeyboard(BettingSlipsLiuheActivity.this, binding.c);
            binding.n.setTextColor(ContextCompat.getColor(this, ColorRes.COLOR_TEXT_PRIMARY));
        }

        boolean selectAll = isSelectAll;
        if (selectAll) {
            for (AmountItem item : amountAdapter.getItems()) {
                if (item.isSelected()) {
                    item.setSelected(false);
                }
            }

            amountAdapter.setSelectAll(selectAll);
        } else {
            amountAdapter.setSelectAll(selectAll);
            amountAdapter.setItems(amountItems);
        }
        amountAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        // b goes back through onBackPressed so the result is set; t hides binding.c, clears focus
        // and asks for confirmation before clearing all slips.
        if (view.getId() == binding.b.getId()) {
            onBackPressed();
        } else if (view.getId() == binding.t.getId()) {
            // 关闭快捷筹码键盘
            ViewAnimUtils.setVisibleOrGone(binding.c, false);
            clearAmountFocus();

            BetDialog dialog = new BetDialog(this);
            dialog.setTitle(StringRes.CLEAR_SLIPS_TITLE);
            dialog.setPositiveButton(StringRes.CONFIRM, v -> onClearConfirm(dialog, v));
            dialog.setNegativeButton(StringRes.CANCEL, v -> dismissDialog(dialog, v));
            dialog.show();
        } else if (view.getId() == binding.h.getId()) {
            binding.g.setText(""); // 清空文本框重新自定义下注
        }
    }

    @Override
    public void onBackPressed() {
        // Focus is cleared and the keyboard hidden before returnResult copies the slips, and the
        // result must be set before super.onBackPressed finishes the activity.
        clearAmountFocus();

        if (getCurrentFocus() != null) {
            AppUtils.hideKeyboard(BettingSlipsLiuheActivity.this, getCurrentFocus());
        }
        returnResult();
        super.onBackPressed();
    }

    @Override
    public void onIndexChanged(int index) {
        // 重置选中索引
        selectedIndex = -1;
        // 关闭快捷筹码键盘
        ViewAnimUtils.setVisibleOrGone(binding.c, false);
        // Rows after a removed one move up one position, which is why the selection is reset
        // above; removal is skipped when the list is empty.
        if (slipsAdapter.getItemCount() > 0) {
            slipsAdapter.removeAt(index);
            refreshSlips(slipsAdapter.getItems());
        }
    }

    @Override
    public String getSlipId() {
        return slipId;
    }

    @Override
    public void onSlipAdded(BetItem slip) {
        // After adding, totals are recomputed and the list scrolls to its first row.
        slipsAdapter.addSlip(slip);
        refreshSlips(slipsAdapter.getItems());
        binding.p.smoothScrollToPosition(0);
    }

    @Override
    public void onAmountSelected(int index) {
        // Tapping the selected row again deselects it and hides binding.c; tapping another row
        // selects it and opens the grid with every chip deselected.
        if (selectedIndex != index) {
            selectedIndex = index;

            // 显示码量列表
            setupAmountGrid();
        } else {
            selectedIndex = -1;

            // 关闭码量列表
            ViewAnimUtils.setVisibleOrGone(binding.c, false);
        }
    }

    @Override
    public void closeWithoutSlips() {
        // Unlike returnResult, the result here is an empty list whatever the adapter holds, and
        // the activity finishes itself.
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("data", new ArrayList<>());

        Intent intent = new Intent();
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);

        finish();
    }

    @Override
    public void onAmountChanged(int index) {
        // When the edited chip's value, formatted by String.valueOf, differs from the stored
        // string, both amounts and amountItems take the new value; a stored "20" and a value of 20
        // differ as text, so it is rewritten as "20.0". The whole array is then joined with
        // commas, e.g. "10,20.0,50", and saved to amountsPref, which setupAmountGrid reads when it
        // rebuilds.
        if (!String.valueOf(amountAdapter.getItems().get(index).getAmount()).equals(amounts[index])) {
            amounts[index] = String.valueOf(amountAdapter.getItems().get(index).getAmount());
            amountItems.get(index).setAmount(amountAdapter.getItems().get(index).getAmount());
        }

        StringBuilder value = new StringBuilder();
        for (int i = 0; i < amounts.length; i++) {
            if (i == amounts.length - 1) {
                value.append(amounts[i]);
            } else {
                value.append(amounts[i]).append(",");
            }
        }

        AppConfig.amountsPref.put(value.toString(), this);
    }
}
