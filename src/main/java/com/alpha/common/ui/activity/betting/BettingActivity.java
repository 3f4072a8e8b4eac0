/*
 * Builds the whole bet panel in code and hands every decision to BetPresenter. Most BetView
 * methods just write the presenter's state into those views. The presenter reads the amount, chase
 * periods, multiple, typed numbers and position choices back through the getters here. Ball taps
 * call selectBall, and the presenter answers through the refreshBallRow(s) and reset callbacks.
 * Submit goes to submitBet; the orders come back through openCart, openQuickCart or showCart. They
 * are either listed in the summary or sent to a betting slip screen, and the slip's result
 * replaces the presenter's order list.
 */
package com.alpha.common.ui.activity.betting;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.alpha.book.ui.activity.login.LoginActivity;
import com.alpha.common.ui.activity.bettingSlips.BettingSlipsLiuheActivity;
import com.alpha.common.ui.activity.bettingSlips.BettingSlipsPcddActivity;
import com.alpha.common.widget.CountdownView;
import com.alpha.origin.entity.betting.BallEntity;
import com.alpha.origin.entity.betting.BallRow;
import com.alpha.origin.entity.betting.BetItem;
import com.alpha.origin.entity.betting.BettingOption;
import com.alpha.origin.entity.betting.LotteryPlay;
import com.obrovan.test.AppConfig;
import com.obrovan.test.BaseActivity2;
import com.obrovan.test.BetPresenter;
import com.obrovan.test.BetPresenterContract;
import com.obrovan.test.BetUtils;
import com.obrovan.test.BetView;
import com.obrovan.test.DecimalUtils;
import com.obrovan.test.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The bet panel of one lottery (extras "id", "code", "status"): plays, ball rows, amount, chase
 * periods and submit, driven by BetPresenter. A tap on a ball goes to selectBall; submit builds the
 * orders and BetPresenter shows its order dialog, whose confirm places the bet.
 */
public class BettingActivity extends BaseActivity2 implements BetView {
    /**
     * Request code for the slip screens, checked in onActivityResult.
     */
    private static final int SLIPS_REQUEST = 7;
    private BetPresenterContract presenter;
    private String lotteryId;
    private String code;
    private boolean quickMode;
    /**
     * The same list objects are returned by getPositionButtons; the checkboxes write selections
     * straight into them, so the presenter sees them without any callback.
     */
    private List<BettingOption> positionButtons = new ArrayList<>();
    /**
     * The last rows the presenter handed over; the row index passed to selectBall is a position in
     * this list.
     */
    private List<BallRow> shownRows = new ArrayList<>();

    private TextView playView;
    private TextView periodView;
    private CountdownView countdownView;
    private TextView prizeView;
    private TextView tipsView;
    private LinearLayout positionsLayout;
    private LinearLayout rowsLayout;
    private EditText numbersInput;
    private EditText amountInput;
    private CheckBox chaseBox;
    private EditText chasePeriodsInput;
    private EditText chaseMultipleInput;
    private CheckBox stopOnWinBox;
    private TextView summaryView;
    private Button submitButton;
    private CheckBox oddsButton;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lotteryId = getIntent().getStringExtra("id");
        code = getIntent().getStringExtra("code");
        // The views are built before the presenter exists so that any callback from its loads
        // finds them in place.
        buildViews();
        presenter = new BetPresenter(this, this);
        presenter.setLotteryInfo(code, code); // the presenter tells the lottery's family by the first (the code it sets on each order)
        presenter.setLotteryMode(code);
        presenter.loadPlayData(lotteryId);
        // One period is loaded at the start because the chase box starts unchecked.
        presenter.loadRecords(lotteryId, 1);
        presenter.loadPrizeInfo(false, lotteryId, 1, false, false);
    }

    /**
     * Adds the label to the parent and returns it so that callers can keep it for later updates.
     */
    private TextView text(LinearLayout parent, String value) {
        TextView view = new TextView(this);
        view.setTextColor(Color.rgb(33, 33, 33));
        view.setPadding(16, 6, 16, 6);
        view.setText(value);
        parent.addView(view);
        return view;
    }

    private EditText input(LinearLayout parent, String hint, boolean number) {
        EditText view = new EditText(this);
        view.setHint(hint);
        if (number) {
            // The decimal flag lets a dot be typed, so parseInt on such fields can hit its
            // fallback.
            view.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        }
        parent.addView(view);
        return view;
    }

    private void buildViews() {
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        Button back = new Button(this);
        back.setText("Back");
        back.setOnClickListener(v -> finish());
        bar.addView(back);
        playView = text(bar, "");
        Button plays = new Button(this);
        plays.setText("Plays");
        plays.setOnClickListener(v -> pickPlay());
        bar.addView(plays);
        content.addView(bar);
        periodView = text(content, "");
        countdownView = new CountdownView(this);
        // When the countdown ends, the records are reloaded for the chase period count if chase is
        // on, otherwise for one period.
        countdownView.setOnCountdownEndListener(cv -> presenter.loadRecords(lotteryId, chaseBox.isChecked() ? getChasePeriodCount() : 1));
        content.addView(countdownView);
        prizeView = text(content, "");
        tipsView = text(content, "");
        positionsLayout = new LinearLayout(this);
        content.addView(positionsLayout);
        rowsLayout = new LinearLayout(this);
        rowsLayout.setOrientation(LinearLayout.VERTICAL);
        content.addView(rowsLayout);
        numbersInput = input(content, "Numbers", false);
        numbersInput.setVisibility(View.GONE);
        amountInput = input(content, "Amount", true);
        // Every edit, including text set by setQuickAmount, forwards the amount to the presenter.
        amountInput.addTextChangedListener(new SimpleWatcher(s -> presenter.onAmountEdited(amountInput.getText())));
        chaseBox = new CheckBox(this);
        chaseBox.setText("Chase");
        content.addView(chaseBox);
        // a chase books the pick in each of the periods typed: the presenter books one per period it has loaded
        chaseBox.setOnCheckedChangeListener((box, on) -> presenter.loadRecords(lotteryId, on ? getChasePeriodCount() : 1));
        chasePeriodsInput = input(content, "Periods", true);
        // A change to the period count reloads records only while chase is checked.
        chasePeriodsInput.addTextChangedListener(new SimpleWatcher(s -> {
            if (chaseBox.isChecked()) presenter.loadRecords(lotteryId, getChasePeriodCount());
        }));
        chaseMultipleInput = input(content, "Multiple", true);
        chaseMultipleInput.addTextChangedListener(new SimpleWatcher(s -> {
            if (chaseBox.isChecked()) presenter.refreshAmount(getUnitAmount()); // the chase's total: bets x periods x multiple
        }));
        stopOnWinBox = new CheckBox(this);
        stopOnWinBox.setText("Stop on win");
        content.addView(stopOnWinBox);
        summaryView = text(content, "");
        oddsButton = new CheckBox(this);
        oddsButton.setText("Odds");
        // Hidden until the presenter calls setOddsSwitchVisible.
        oddsButton.setVisibility(View.GONE);
        oddsButton.setOnCheckedChangeListener((box, on) -> presenter.onToggleChanged(on));
        content.addView(oddsButton);
        submitButton = new Button(this);
        submitButton.setText("Bet");
        submitButton.setOnClickListener(v -> presenter.submitBet());
        content.addView(submitButton);
        ScrollView scroll = new ScrollView(this);
        scroll.addView(content);
        setContentView(scroll);
    }

    /** Plays as "group / sub / play" (or the flat list), picked in a dialog. */
    private void pickPlay() {
        List<LotteryPlay> plays = presenter.getPlayList();
        if (plays == null || plays.isEmpty()) {
            return;
        }
        List<String> names = new ArrayList<>();
        List<int[]> indexes = new ArrayList<>();
        for (int i = 0; i < plays.size(); i++) {
            LotteryPlay play = plays.get(i);
            // Flat mode, or a play with no sub-list, gives one entry with indexes {i,0,0}.
            // Otherwise each detail under each sub-play gets its own entry, and sub-plays without
            // details add nothing. For example, play 0 with one sub-play holding two details gives
            // {0,0,0} and {0,0,1}.
            if (presenter.isFlatPlayMode() || play.getLotteryPlayList() == null) {
                names.add(play.getPlayName());
                indexes.add(new int[]{i, 0, 0});
                continue;
            }
            for (int j = 0; j < play.getLotteryPlayList().size(); j++) {
                LotteryPlay sub = play.getLotteryPlayList().get(j);
                List<LotteryPlay> details = sub.getLotteryPlayList();
                for (int k = 0; details != null && k < details.size(); k++) {
                    names.add(play.getPlayName() + " / " + sub.getPlayName() + " / " + details.get(k).getPlayName());
                    indexes.add(new int[]{i, j, k});
                }
            }
        }
        new AlertDialog.Builder(this)
                .setItems(names.toArray(new String[0]), (d, which) -> {
                    // indexes runs parallel to names, so the tapped position maps back to its
                    // three indexes; they are set before the state reset and selectLottery reload
                    // the panel.
                    int[] idx = indexes.get(which);
                    presenter.setPlayIndex(idx[0]);
                    presenter.setSubPlayIndex(idx[1]);
                    presenter.setDetailPlayIndex(idx[2]);
                    presenter.resetBetState();
                    presenter.selectLottery(lotteryId);
                })
                .show();
    }

    /**
     * Rebuilds every row from shownRows. Each row gets an optional name label, then its balls in
     * lines of numColumns, or 5 when that is not positive. For example, 12 balls in 5 columns make
     * lines of 5, 5 and 2. Each button has weight 1, so the two buttons on the last line widen.
     */
    private void renderRows() {
        rowsLayout.removeAllViews();
        for (int r = 0; r < shownRows.size(); r++) {
            BallRow row = shownRows.get(r);
            if (!TextUtils.isEmpty(row.getRowName())) {
                text(rowsLayout, row.getRowName());
            }
            LinearLayout line = null;
            List<BallEntity> balls = row.getBallEntityList();
            int columns = row.getNumColumns() > 0 ? row.getNumColumns() : 5;
            for (int c = 0; balls != null && c < balls.size(); c++) {
                // A new line starts whenever c is a multiple of columns, and c starts at 0, so
                // line is never null when a button is added.
                if (c % columns == 0) {
                    line = new LinearLayout(this);
                    rowsLayout.addView(line);
                }
                BallEntity ball = balls.get(c);
                Button button = new Button(this);
                // The odds are shown on a second line only when the row shows rates and the ball
                // has non-empty odds; checked balls are drawn red with white text.
                String odds = row.isIsShowRate() && !TextUtils.isEmpty(ball.getOdds()) ? "\n" + ball.getOdds() : "";
                button.setText(ball.getText() + odds);
                button.setBackgroundColor(ball.isChecked() ? Color.rgb(211, 47, 47) : Color.rgb(224, 224, 224));
                button.setTextColor(ball.isChecked() ? Color.WHITE : Color.rgb(33, 33, 33));
                final int rowIndex = r;
                final int column = c;
                button.setOnClickListener(v -> presenter.selectBall(rowIndex, column));
                line.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            }
        }
    }

    private void renderPositions() {
        positionsLayout.removeAllViews();
        for (BettingOption option : positionButtons) {
            CheckBox box = new CheckBox(this);
            box.setText(option.getOperator());
            box.setChecked(option.isSelected());
            // The checkbox writes straight into the option, with no presenter call.
            box.setOnCheckedChangeListener((b, checked) -> option.setSelected(checked));
            positionsLayout.addView(box);
        }
    }

    /**
     * Empty or non-integer text, such as "2.5", gives the fallback.
     */
    private static int parseInt(EditText input, int fallback) {
        try {
            return Integer.parseInt(input.getText().toString().trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    @Override
    public void evaluateJs(String script) {
        // The bet page's script (bettingAmount) counts the bets of a pick and hands the count back
        // through confirmSelection; the native panel counts them itself.
        String call = "javascript:bettingAmount('";
        // Other scripts are ignored. The prefix and the last two characters are cut off, and the
        // rest is split on "','" with empty fields kept. For example,
        // "javascript:bettingAmount('a','1,2')" becomes "a','1,2", which splits to "a" and "1,2",
        // so the numbers are "1,2".
        if (script.startsWith(call)) {
            String[] args = script.substring(call.length(), script.length() - 2).split("','", -1);
            String numbers = args.length > 1 ? args[1] : "";
            presenter.confirmSelection(BetUtils.countBets(numbers), numbers);
        }
    }

    @Override
    public int getChaseMultiple() {
        // Empty, zero or negative input all give 1.
        return Math.max(1, parseInt(chaseMultipleInput, 1));
    }

    @Override
    public int getChasePeriodCount() {
        // Empty, zero or negative input all give 1 period.
        return Math.max(1, parseInt(chasePeriodsInput, 1));
    }

    @Override
    public String getInputNumbers() {
        return numbersInput.getText().toString();
    }

    @Override
    public String getLotteryId() {
        return lotteryId;
    }

    @Override
    public List<BettingOption> getPositionButtons() {
        return positionButtons;
    }

    @Override
    public String getQuickAmountText() {
        return amountInput.getText().toString().trim();
    }

    @Override
    public double getUnitAmount() {
        // Empty or unparsable text gives 0.0.
        try {
            return Double.parseDouble(getQuickAmountText());
        } catch (NumberFormatException e) {
            return 0.0;
        }
    }

    @Override
    public void initQuickAmount() {
        // The saved default is filled in only when the field is empty, so an amount the user typed
        // is kept.
        if (TextUtils.isEmpty(amountInput.getText())) {
            amountInput.setText(AppConfig.lotteryMoney.get(this));
        }
    }

    @Override
    public void initQuickPanel() {
        amountInput.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean isCartMode() {
        return false;
    }

    @Override
    public boolean isChaseEnabled() {
        return chaseBox.isChecked();
    }

    @Override
    public boolean isLoggedIn() {
        // Logged in means only that a non-empty token is stored.
        return !TextUtils.isEmpty(AppConfig.TOKEN.get(this));
    }

    @Override
    public boolean isStopOnWin() {
        return stopOnWinBox.isChecked();
    }

    @Override
    public void onPlayChanged(String lotteryPlayId) {
        // A new empty list is assigned rather than clearing the old one, so a list handed in by
        // the presenter is left untouched.
        positionButtons = new ArrayList<>();
        renderPositions();
    }

    @Override
    public void onPrizeUnchanged() {
        prizeView.setText(prizeView.getText());
    }

    @Override
    public void onSelectionCleared() {
        renderRows();
    }

    @Override
    public void openCart(ArrayList<BetItem> orders, boolean quick) {
        // PC egg's quick picks are reviewed on its betting slip
        if (BetUtils.isTopRateLottery(code)) {
            openSlips(BettingSlipsPcddActivity.class, orders);
        } else {
            showOrders(orders);
        }
    }

    @Override
    public void openQuickCart(ArrayList<BetItem> orders) {
        openSlips(BettingSlipsLiuheActivity.class, orders); // Mark Six's quick picks
    }

    /** The betting slip of the orders, with the extras the slip screens read; it hands back the slips left. */
    private void openSlips(Class<?> screen, ArrayList<BetItem> orders) {
        // Copies the rate list into an ArrayList because the extra needs one; a null rate list
        // stays null.
        Intent intent = new Intent(this, screen).putExtra("id", lotteryId).putExtra("name", getIntent().getStringExtra("name"))
                .putExtra("record", presenter.getCurrentPeriod()).putParcelableArrayListExtra("data", orders)
                .putExtra("value", DecimalUtils.toDouble(AppConfig.BALANCE.get(this)))
                .putExtra("singleBetLimit", presenter.getSingleLimit2()).putExtra("min", presenter.getMinAmount())
                .putParcelableArrayListExtra("rates", presenter.getRateList() == null ? null : new ArrayList<>(presenter.getRateList()));
        startActivityForResult(intent, SLIPS_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result from the slip request that carries data replaces the presenter's orders; a
        // result with no data leaves them as they were.
        if (requestCode == SLIPS_REQUEST && data != null) {
            presenter.setOrderList(data.getParcelableArrayListExtra("data"));
        }
    }

    /** The orders taken at the odds picked on the slider: reviewed and placed on the betting slip. */
    @Override
    public void showCart(ArrayList<BetItem> orders) {
        openSlips(BettingSlipsLiuheActivity.class, orders);
    }

    /**
     * Lists one line per order with its play name and number, then the sum of the bet amounts; two
     * orders of 2 and 3 end with the formatted 5.
     */
    private void showOrders(ArrayList<BetItem> orders) {
        double total = 0;
        StringBuilder lines = new StringBuilder();
        for (BetItem item : orders) {
            total += item.getBetAmount();
            lines.append(item.getPlayChildName()).append(' ').append(item.getLotteryNumber()).append('\n');
        }
        summaryView.setText(lines.append(DecimalUtils.formatAmount(total)).toString());
    }

    @Override
    public void refreshBallRow(int row, List<BallRow> rows) {
        refreshBallRows(rows);
    }

    @Override
    public void refreshBallRows(List<BallRow> rows) {
        // A null list becomes empty so that renderRows draws nothing instead of failing.
        shownRows = rows != null ? rows : new ArrayList<>();
        renderRows();
    }

    @Override
    public void refreshBetPanel() {
        renderRows();
    }

    @Override
    public void refreshCart() {
        showOrders(presenter.getOrderList() != null ? presenter.getOrderList() : new ArrayList<>());
    }

    @Override
    public void refreshPositionBar() {
        renderPositions();
    }

    @Override
    public void refreshPrizeHistory() {
        // The presenter has just replaced its prize list; the panel shows only the latest draw.
        prizeView.invalidate();
    }

    @Override
    public void resetBallRows(List<BallRow> rows, int row, int column) {
        refreshBallRows(rows);
    }

    @Override
    public void resetBetInput() {
        // Clears the typed numbers and the summary before the chase box is unchecked and the rows
        // are redrawn.
        numbersInput.setText("");
        summaryView.setText("");
        chaseBox.setChecked(false); // the presenter drops the chase periods with the pick
        renderRows();
    }

    @Override
    public void setAmountRange(double min, double max) {
        amountInput.setHint(DecimalUtils.formatAmount(min) + " - " + DecimalUtils.formatAmount(max));
    }

    @Override
    public void setChasePeriodCount(int count) {
        // Setting the text fires the period watcher, which reloads the records if chase is
        // checked.
        chasePeriodsInput.setText(String.valueOf(count));
    }

    @Override
    public void setChaseUnavailable(boolean unavailable) {
        // Unchecking here fires the chase box listener, which reloads records for one period.
        chaseBox.setEnabled(!unavailable);
        if (unavailable) {
            chaseBox.setChecked(false);
        }
    }

    @Override
    public void setInputText(String text) {
        numbersInput.setText(text);
    }

    @Override
    public void setKillCount(int count) {
        // tipsView is shared by the kill count, tips, max prize, hint and error mark; whichever
        // writes last is shown.
        tipsView.setText(String.valueOf(count));
    }

    @Override
    public void setOddsSwitchVisible(boolean visible) {
        oddsButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setPlayName(String name) {
        playView.setText(name);
    }

    @Override
    public void setPlayTips(String tips) {
        tipsView.setText(tips);
    }

    @Override
    public void setQuickAmount(double amount) {
        // Setting this text fires the amount watcher, which passes the new amount back to the
        // presenter.
        amountInput.setText(DecimalUtils.formatAmount(amount));
    }

    @Override
    public void setQuickMode(boolean quick) {
        quickMode = quick;
    }

    @Override
    public void setSelectedCount(Integer count) {
        summaryView.setText(String.valueOf(count));
    }

    @Override
    public void setSubmitEnabled(boolean enabled) {
        submitButton.setEnabled(enabled);
    }

    @Override
    public void setSubmitText(int textId) {
        submitButton.setText(textId);
    }

    @Override
    public void setupNormalMode(String lotteryId) {
        quickMode = false;
    }

    @Override
    public void setupQuickMode() {
        quickMode = true;
    }

    @Override
    public void showBallRows(boolean hasPositionBar, List<BallRow> rows, List<BettingOption> positions,
                             double totalLimit, long endTime) {
        numbersInput.setVisibility(View.GONE);
        // Positions are kept only when the bar is wanted and a list was given; otherwise an empty
        // list is used.
        positionButtons = hasPositionBar && positions != null ? positions : new ArrayList<>();
        renderPositions();
        refreshBallRows(rows);
    }

    @Override
    public void showBetTip() {
        ToastUtils.showToastText(summaryView.getText(), this);
    }

    @Override
    public void showInputPanel(boolean hasPositionBar, List<BettingOption> positions) {
        // The text panel clears the ball rows and shows the numbers field in their place.
        shownRows = new ArrayList<>();
        renderRows();
        numbersInput.setVisibility(View.VISIBLE);
        positionButtons = hasPositionBar && positions != null ? positions : new ArrayList<>();
        renderPositions();
    }

    @Override
    public void showLatestPrize(boolean animate, boolean opening, boolean ballStyle, boolean colorBall,
                                String periodNo, List<String> numbers, long prizeTime) {
        String text = numbers != null ? TextUtils.join(" ", numbers) : "";
        // Numbers are joined by single spaces, and the period follows after two spaces when
        // present; numbers 1 and 2 with period "p" show "1 2  p".
        prizeView.setText(TextUtils.isEmpty(periodNo) ? text : text + "  " + periodNo);
    }

    @Override
    public void showLayoutError(boolean error) {
        tipsView.setText(error ? "!" : "");
    }

    @Override
    public void showLotteryList() {
        // Choosing a lottery swaps lotteryId and code, then repeats onCreate's info, mode, play
        // and record loads for it, but not loadPrizeInfo.
        if (presenter.getLotteryList() == null || presenter.getLotteryList().isEmpty()) {
            return;
        }
        String[] names = new String[presenter.getLotteryList().size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = presenter.getLotteryList().get(i).getLotteryName();
        }
        new AlertDialog.Builder(this).setItems(names, (d, which) -> {
            presenter.setSelectedLotteryIndex(which);
            lotteryId = presenter.getLotteryList().get(which).getLotteryId();
            code = presenter.getLotteryList().get(which).getCode();
            presenter.setLotteryInfo(code, code);
            presenter.setLotteryMode(code);
            presenter.loadPlayData(lotteryId);
            presenter.loadRecords(lotteryId, 1);
        }).show();
    }

    @Override
    public void showMaxPrize(double prize) {
        tipsView.setText(DecimalUtils.formatAmount(prize));
    }

    @Override
    public void showOddsBallRows(List<BallRow> rows, int row, int column) {
        // Odds rows are shown with no position bar; the row and column are ignored.
        showBallRows(false, rows, null, 0, 0);
    }

    @Override
    public void showPlayHint(boolean visible, String hint) {
        tipsView.setText(visible ? hint : "");
    }

    @Override
    public void showPlayLoadError(boolean error) {
        showLayoutError(error);
    }

    @Override
    public void showSelection(String selection) {
        numbersInput.setText(selection);
    }

    @Override
    public void startCountdown(String periodNo, long remainingMillis, boolean refresh) {
        periodView.setText(periodNo);
        // When this countdown ends, its listener reloads the records.
        countdownView.start(remainingMillis);
    }

    @Override
    public void toLogin() {
        startActivity(new Intent(this, LoginActivity.class));
    }

    @Override
    public void updateBetSummary(int count, SpannableStringBuilder summary) {
        summaryView.setText(summary);
    }

    @Override
    protected void onStart() {
        super.onStart();
        presenter.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    protected void onPause() {
        // The presenter is told before the base pause and stop, and after the base start and
        // resume.
        presenter.onPause();
        super.onPause();
    }

    @Override
    protected void onStop() {
        presenter.onStop();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }

    /**
     * Receives the whole text after each change.
     */
    private interface TextChange {
        void onChanged(String text);
    }

    /**
     * Only afterTextChanged forwards anything, and it also fires for text set in code.
     */
    private static class SimpleWatcher implements TextWatcher {
        private final TextChange change;

        SimpleWatcher(TextChange change) {
            this.change = change;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            change.onChanged(s.toString());
        }
    }
}
