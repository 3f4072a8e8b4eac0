/*
 * Builds the chat room's bet panel in code and wires it to two presenters. BettingPresenter3 takes
 * ball taps, the typed amount and confirm; BettingConfirmPresenter turns the current pick into a
 * chase over a typed number of periods. Views are created first, then both presenters get the room
 * ids from the arguments, then a lottery list request picks a lottery and starts play and period
 * loading. Presenter callbacks arrive through the RoomBettingView and BettingView5 methods, which
 * mostly redraw the rows from shownRows or set one text view. The fragment arguments are shared
 * state that updateRoom writes and refresh reads.
 */
package com.obrovan.test;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alpha.origin.entity.betting.BallEntity;
import com.alpha.origin.entity.betting.BallRow;
import com.alpha.origin.entity.betting.BetItem;
import com.alpha.origin.entity.betting.BettingOption;
import com.alpha.origin.entity.lottery.LotteryItem;
import com.alpha.tg0519.R;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * The chat room's side bet panel: it follows the room, the balance and the latest draw, and bets on
 * the lottery picked on the room's lottery strip (or its first) through BettingPresenter3 (balls, amount, confirm),
 * or chases the pick over the next periods through BettingConfirmPresenter.
 */
public class BettingPanelFragment extends Fragment implements RoomBettingView, BettingView5 {
    private TextView roomView;
    private TextView balanceView;
    private TextView drawView;
    /**
     * Only setShowing and isShowing touch this flag; the panel's own drawing never reads it.
     */
    private boolean showing = true;
    /**
     * Holds the lottery list request so onDestroyView can drop a reply still in flight.
     */
    private final CompositeDisposable requests = new CompositeDisposable();
    BettingContract presenter;
    private BettingPresenter2 chasePresenter;
    /**
     * Records from the last chase load, kept until setTotalText opens the detail dialog with them;
     * null means no dialog is due.
     */
    private List<BetRecord2> chaseRecords;
    private EditText chaseInput;
    /**
     * Null until the lottery list reply arrives; refresh reads null as meaning the first load is
     * still pending.
     */
    private String lotteryId;
    /**
     * Starts empty so setPlayTitle can prefix it before any lottery is known.
     */
    private String lotteryName = "";
    private TextView lotteryView;
    private TextView periodView;
    private TextView summaryView;
    private LinearLayout rowsLayout;
    /**
     * The rows renderRows draws; never null, because refreshBalls swaps a null list for an empty
     * one.
     */
    private List<BallRow> shownRows = new ArrayList<>();
    /**
     * Returned by getPositionButtons; empty when the layout has no position bar.
     */
    private List<BettingOption> positionButtons = new ArrayList<>();

    /**
     * Only targetId and roomId go into the arguments. refresh and loadLottery also read roomName
     * and lotteryId from them, and these stay null unless put later. In that case the room name
     * shows empty and the first lottery in the list is used.
     */
    public static BettingPanelFragment newInstance(String chatRoomId, String roomId) {
        Bundle args = new Bundle();
        args.putString("targetId", chatRoomId);
        args.putString("roomId", roomId);
        BettingPanelFragment fragment = new BettingPanelFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Built top to bottom: room, balance and last draw, then lottery and period, the ball
        // rows, the amount field, the summary and confirm, and finally the chase periods field and
        // its button.
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        roomView = new TextView(requireContext());
        balanceView = new TextView(requireContext());
        drawView = new TextView(requireContext());
        root.addView(roomView);
        root.addView(balanceView);
        root.addView(drawView);
        lotteryView = new TextView(requireContext());
        root.addView(lotteryView);
        periodView = new TextView(requireContext());
        root.addView(periodView);
        rowsLayout = new LinearLayout(requireContext());
        rowsLayout.setOrientation(LinearLayout.VERTICAL);
        root.addView(rowsLayout);
        EditText amountInput = new EditText(requireContext());
        amountInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        amountInput.setHint(R.string.chat_bet_amount_hint);
        // Every edit pushes the converted amount at once, so the presenter's cost follows the
        // field. presenter is assigned further down, but the watcher only fires on later edits.
        amountInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                presenter.setCostAmount(DecimalUtils.toDouble(s.toString()));
            }
        });
        root.addView(amountInput);
        summaryView = new TextView(requireContext());
        root.addView(summaryView);
        Button confirm = new Button(requireContext());
        confirm.setText(R.string.chat_bet_confirm);
        confirm.setOnClickListener(v -> presenter.onConfirm());
        root.addView(confirm);
        chaseInput = new EditText(requireContext());
        chaseInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        chaseInput.setHint(R.string.chat_chase_periods_hint);
        root.addView(chaseInput);
        Button chase = new Button(requireContext());
        chase.setText(R.string.chat_chase_confirm);
        chase.setOnClickListener(v -> chase());
        root.addView(chase);
        // Presenters are made only after every view exists, since their callbacks write into those
        // views; both get the room ids before any request starts.
        presenter = new BettingPresenter3(requireContext(), this);
        presenter.setRoomIds(requireArguments().getString("targetId"), requireArguments().getString("roomId"));
        chasePresenter = new BettingConfirmPresenter(requireContext(), this);
        chasePresenter.setRoomIds(requireArguments().getString("targetId"), requireArguments().getString("roomId"));
        // refresh needs roomView, which is set by now; loadLottery then starts the first lottery
        // load.
        refresh();
        loadLottery();
        ScrollView scroll = new ScrollView(requireContext()); // a lottery of many rows (Racing 10) runs past the screen
        scroll.addView(root);
        return scroll;
    }

    /** The room's lottery strip (the same list the room shows); the panel bets on the lottery picked there, or its first. */
    private void loadLottery() {
        // The request runs on the io scheduler and the reply is handled on the main thread, so
        // onData may touch views. It joins requests so onDestroyView can clear it.
        ApiClient.getInstance().getService().getLotteryList(getString(R.string.base_url), RequestParams.create(requireContext()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ToastRequestObserver<LotteryListResponse>(requireContext(), requests, 0) {
                    @Override
                    public void onData(LotteryListResponse data) {
                        // isAdded skips a reply that arrives after the fragment is detached; a
                        // missing or empty list leaves lotteryId null.
                        if (data != null && data.getLotteryList() != null && !data.getLotteryList().isEmpty() && isAdded()) {
                            // The first item is the default. The loop replaces it with each item
                            // whose id equals the lotteryId argument, so the last match wins and a
                            // null argument keeps the first.
                            LotteryItem lottery = data.getLotteryList().get(0);
                            for (LotteryItem item : data.getLotteryList()) { // a banker room bets on its own lottery
                                if (item.getLotteryId().equals(requireArguments().getString("lotteryId"))) lottery = item;
                            }
                            lotteryId = lottery.getLotteryId();
                            lotteryName = lottery.getLotteryName();
                            lotteryView.setText(lotteryName);
                            // The code is set before the play and period loads start. The period
                            // query asks for 2, with no dialog and no prize info.
                            presenter.setLotteryCodeValue(lottery.getCode());
                            presenter.loadLotteryPlay(lotteryId);
                            presenter.queryPeriodInfo(lotteryId, 2, false, false);
                        }
                    }
                });
    }

    /** The pick, once per period over the periods typed: the periods load, their total shows in the detail dialog. */
    private void chase() {
        // With no bets counted there is nothing to chase, so no records load.
        if (presenter.getBetCountValue() == 0) {
            presenter.onConfirm(); // tells there is no pick
            return;
        }
        // The list is rebuilt from the current pick before it is read, so the chase uses the balls
        // checked now.
        presenter.rebuildBetList();
        // unit is the cost of one period, the sum of multi times betAmount. For example, lines of
        // 2 × 1.5 and 1 × 3 give 6.
        double unit = 0;
        for (BetItem item : presenter.getBetList()) {
            unit += item.getMulti() * item.getBetAmount();
        }
        chasePresenter.setBettingList(presenter.getBetList());
        // The multiple is fixed at 1 here, in loadRecords and in the dialog; the typed field sets
        // only the number of periods.
        chasePresenter.setMultiple(1);
        chasePresenter.setUnitAmount(unit);
        // The period count is the typed value cut to an int and raised to at least 1, so a value
        // that converts to 0 or below chases one period.
        chasePresenter.loadRecords(1, lotteryId, Math.max(1, (int) DecimalUtils.toDouble(chaseInput.getText().toString())));
    }

    @Override
    public void setRecords(List<BetRecord2> records) {
        chaseRecords = records;
        if (records != null && !records.isEmpty()) {
            // Only a non-empty list asks for a total.
            chasePresenter.calculateTotal(records);
        }
    }

    @Override
    public void refreshRecords() {
    }

    @Override
    public void setTotalText(SpannableStringBuilder text) {
        // Any total sent through this callback lands in summaryView; the dialog opens only while
        // chaseRecords is pending.
        summaryView.setText(text);
        if (chaseRecords != null) {
            // The dialog opens with multiple 1, one entry per record and stopOnWin false.
            // chaseRecords is then cleared so later total updates do not reopen it.
            chasePresenter.showDetailDialog(1, chaseRecords.size(), false, chaseRecords);
            chaseRecords = null;
        }
    }

    @Override
    public void onBettingSuccess() {
        presenter.clearSelection();
    }

    /**
     * Rebuilds every ball button from shownRows, so each redraw shows the checked state held in
     * the BallEntity objects.
     */
    private void renderRows() {
        rowsLayout.removeAllViews();
        for (int r = 0; r < shownRows.size(); r++) {
            // line starts null, but c = 0 always takes the wrap branch first, so it is set before
            // any addView.
            LinearLayout line = null;
            List<BallEntity> balls = shownRows.get(r).getBallEntityList();
            // A row without a column count wraps at 5; for example, 12 balls give lines of 5, 5
            // and 2.
            int columns = shownRows.get(r).getNumColumns() > 0 ? shownRows.get(r).getNumColumns() : 5;
            for (int c = 0; balls != null && c < balls.size(); c++) {
                if (c % columns == 0) { // a row's balls wrap, as many a line as the row has columns
                    line = new LinearLayout(requireContext());
                    rowsLayout.addView(line);
                }
                BallEntity ball = balls.get(c);
                Button button = new Button(requireContext());
                button.setText(ball.getText());
                button.setBackgroundColor(ball.isChecked() ? Color.rgb(211, 47, 47) : Color.rgb(224, 224, 224));
                button.setTextColor(ball.isChecked() ? Color.WHITE : Color.rgb(33, 33, 33));
                // Copied to finals for the click lambda; they index shownRows as drawn.
                final int row = r;
                final int column = c;
                button.setOnClickListener(v -> {
                    presenter.onBallClicked(row, column);
                    // After the presenter handles the tap, the whole grid is rebuilt rather than
                    // one button.
                    renderRows();
                });
                // Width 0 with weight 1 splits a line evenly, so a short last line has wider
                // buttons; for example, 2 balls each take half the width.
                line.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Clearing requests before the presenters are destroyed stops the lottery reply from
        // reaching views that are going away.
        requests.clear();
        presenter.onDestroy();
        chasePresenter.onDestroy();
        super.onDestroyView();
    }

    public void refresh() {
        // refresh is public and may run before onCreateView; a null roomView means the views are
        // not built yet.
        if (roomView == null) return;
        roomView.setText(requireArguments().getString("roomName"));
        // The balance shown here is read from AppConfig, not taken from a BalanceEvent.
        balanceView.setText(getString(R.string.chat_balance_format, AppConfig.BALANCE.get(requireContext())));
        String picked = requireArguments().getString("lotteryId");
        // The lottery reloads only when one is already loaded and the argument names a different
        // one. While lotteryId is null, the load started in onCreateView still stands.
        if (lotteryId != null && !TextUtils.isEmpty(picked) && !picked.equals(lotteryId)) loadLottery();
    }

    public void updateRoom(String chatRoomId, String roomId) {
        // Arguments are written first so refresh and later reads see the new room. The null checks
        // cover a call made before onCreateView.
        requireArguments().putString("targetId", chatRoomId);
        requireArguments().putString("roomId", roomId);
        if (presenter != null) presenter.setRoomIds(chatRoomId, roomId);
        if (chasePresenter != null) chasePresenter.setRoomIds(chatRoomId, roomId);
        refresh();
    }

    public void onBalanceChanged(BalanceEvent event) {
        // A null balanceView means the views are not built; otherwise the event's balance replaces
        // the shown one.
        if (balanceView != null) {
            balanceView.setText(getString(R.string.chat_balance_format, event.getBalance()));
            presenter.refreshPreview(); // the line above the bet button shows the balance too, while nothing is picked
        }
    }

    public void onLotteryReceived(LotteryResultEvent event) {
        // Issue and code are joined by two spaces; a null event or unbuilt view leaves the text
        // unchanged.
        if (drawView != null && event != null) drawView.setText(event.getIssue() + "  " + event.getCode());
    }

    public void setShowing(boolean showing) {
        this.showing = showing;
    }

    public boolean isShowing() {
        return showing;
    }

    @Override
    public boolean canBet() {
        // Betting needs both a non-empty token and a non-guest account.
        return !TextUtils.isEmpty(AppConfig.TOKEN.get(requireContext())) && !AppConfig.IS_GUEST.get(requireContext());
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
    public void loadJavascript(String script) {
        // The bet page's script (bettingAmount) counts the bets of a pick and hands the count back;
        // the panel counts them itself from the pick the script gets (each non-alphanumeric as a 4-digit unicode escape).
        String call = "javascript:bettingAmount('','";
        // Any other script is ignored. For a match, the prefix and the final two characters are
        // cut off, leaving the escaped pick.
        if (script.startsWith(call)) {
            String escaped = script.substring(call.length(), script.length() - 2);
            StringBuilder numbers = new StringBuilder();
            for (int i = 0; i < escaped.length(); i++) {
                // A backslash, a u and four more characters are read as one hex char code; i += 5
                // plus the loop's i++ steps past all six. A shorter tail is copied as it is, and
                // non-hex digits throw NumberFormatException.
                if (escaped.startsWith("\\u", i) && i + 6 <= escaped.length()) {
                    numbers.append((char) Integer.parseInt(escaped.substring(i + 2, i + 6), 16));
                    i += 5;
                } else {
                    numbers.append(escaped.charAt(i));
                }
            }
            // BetUtils.countBets counts the unescaped pick, and setBetCount stores that count in
            // the presenter.
            presenter.setBetCount(BetUtils.countBets(numbers.toString()));
        }
    }

    @Override
    public void onBetSubmitted() {
        // Redraws the balls from shownRows after a submit.
        renderRows();
    }

    @Override
    public void onPlayChanged(String lotteryPlayId) {
    }

    @Override
    public void onPlayDetailLoaded() {
    }

    @Override
    public void refreshBalls(List<BallRow> rows) {
        // A null list becomes empty, so renderRows draws nothing instead of failing.
        shownRows = rows != null ? rows : new ArrayList<>();
        renderRows();
    }

    @Override
    public void refreshPositionBar() {
    }

    @Override
    public void refreshPrizeHistory() {
    }

    @Override
    public void refreshRow(int row, List<BallRow> rows) {
        // Only one row changed, but the whole list is redrawn; row is not used.
        refreshBalls(rows);
    }

    @Override
    public void resetBalls(List<BallRow> rows, int row, int column) {
        // row and column are not used; the full list is redrawn.
        refreshBalls(rows);
    }

    @Override
    public void setLastPeriodNo(String periodNo) {
    }

    @Override
    public void setMarketClosed(boolean closed) {
        // An open market empties the summary, which also clears any bet summary shown there.
        summaryView.setText(closed ? getString(R.string.chat_bet_closed) : "");
    }

    @Override
    public void setPlayTitle(String title) {
        // Before a lottery loads, lotteryName is empty, so only two spaces precede the title.
        lotteryView.setText(lotteryName + "  " + title);
    }

    @Override
    public void setRateHint(String hint) {
    }

    @Override
    public void setRateHintVisible(boolean visible) {
    }

    @Override
    public void setSelectedCount(Integer count) {
    }

    @Override
    public void showBallLayout(boolean hasPositionBar, List<BallRow> rows, List<BettingOption> positions,
                               double totalLimit, long endTime) {
        // Positions are kept only when the layout has a position bar and the list is non-null.
        // totalLimit and endTime are not used.
        positionButtons = hasPositionBar && positions != null ? positions : new ArrayList<>();
        refreshBalls(rows);
    }

    @Override
    public void showBetSummary(int count, SpannableStringBuilder summary) {
        // Only the summary text shows; count is not used.
        summaryView.setText(summary);
    }

    @Override
    public void showCountdown(int seconds) {
    }

    @Override
    public void showDrawNumbers(boolean markSix, boolean opening, boolean raw, String summary,
                                List<String> numbers, long prizeTime) {
        if (numbers != null) {
            // Numbers are joined with single spaces, and a null summary becomes empty. A null
            // numbers list leaves the last draw text in place.
            drawView.setText(TextUtils.join(" ", numbers) + "  " + (summary == null ? "" : summary));
        }
    }

    @Override
    public void showLoadError(boolean error) {
    }

    @Override
    public void showNumberInput() {
    }

    @Override
    public void showPeriod(String periodNo, long remainingMillis, boolean refresh) {
        // Only the period number shows; remainingMillis and refresh are not used.
        periodView.setText(periodNo);
    }

    @Override
    public void showSelectedNumbers(String numbers) {
    }

    @Override
    public void showZodiacLayout(List<BallRow> rows, int row, int column) {
        // row and column are not used; zodiac rows draw like any others.
        refreshBalls(rows);
    }
}
