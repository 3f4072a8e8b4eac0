/*
 * Shows a lottery's bet plans and the periods of a chosen plan, all driven by
 * LotteryHomePresenter, which calls back into the show methods here. The lottery picker lists
 * presenter.getLotteries() and passes the picked index to setType. A plan row then looks up the
 * lottery at getType() in that same list, so the list order and the type index must agree. The
 * menu ends the screen with RESULT_OK and a "type" extra for the caller.
 */
package com.alpha.common.ui.activity.chat;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alpha.origin.entity.betting.BetRecord;
import com.alpha.origin.entity.lottery.LotteryItem;
import com.alpha.tg0519.R;
import com.obrovan.test.LotteryHomePresenter;
import com.obrovan.test.LotteryHomeView;
import com.obrovan.test.LotteryPlan;

import java.util.List;

/**
 * The chat room's plan screen (LotteryHomeView): a lottery (tap its name to pick another), its bet plans and
 * the periods of the chosen plan (the first one until another is tapped). Its menu sends a choice back to the
 * room as result "type" (1 bet panel, 2 plans, 3 tutorial, 4 charge, 5 withdraw, 6 banker).
 */
public class ChatPlanActivity extends AppCompatActivity implements LotteryHomeView {
    /**
     * Maps a menu position to a result type: position 0 gives 1, position 1 gives 3, and so on.
     * Its length must match the five menu items built in showMenu.
     */
    private static final int[] TYPES = {1, 3, 4, 5, 6};
    private LotteryHomePresenter presenter;
    private TextView lotteryName;
    private LinearLayout planList;
    private LinearLayout recordList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_plan);
        lotteryName = findViewById(R.id.planLotteryName);
        planList = findViewById(R.id.planList);
        recordList = findViewById(R.id.planRecordList);
        // The lambda reads presenter only when tapped, so the field is set by then even though it
        // is assigned below.
        lotteryName.setOnClickListener(v -> presenter.clearOrders());
        findViewById(R.id.planMoreButton).setOnClickListener(v -> showMenu());
        presenter = new LotteryHomePresenter(this, this);
        presenter.onCreate(savedInstanceState);
    }

    private void showMenu() {
        String[] items = {getString(R.string.chat_bet), getString(R.string.chat_tutorial), getString(R.string.chat_charge),
                getString(R.string.chat_withdraw), getString(R.string.chat_banker)};
        new AlertDialog.Builder(this)
                .setTitle(R.string.chat_plan_title)
                .setItems(items, (dialog, which) -> {
                    Intent data = new Intent();
                    // which is the tapped row; for example, the third item (charge) sends type 4.
                    data.putExtra("type", TYPES[which]);
                    setResult(RESULT_OK, data);
                    finish();
                })
                .show();
    }

    @Override
    protected void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void showLotteryName(String name) {
        lotteryName.setText(name);
    }

    @Override
    public void showLotteryPicker() {
        List<LotteryItem> lotteries = presenter.getLotteries();
        // Names keep the order of the lottery list, so which is also the index into that list
        // passed to setType.
        String[] names = new String[lotteries.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = lotteries.get(i).getLotteryName();
        }
        new AlertDialog.Builder(this).setItems(names, (dialog, which) -> {
            showLotteryName(names[which]);
            // Periods shown for the previous lottery are cleared before the presenter loads the
            // new one.
            recordList.removeAllViews();
            presenter.setType(which);
        }).show();
    }

    @Override
    public void showBetPlans(List<LotteryPlan> plans) {
        planList.removeAllViews();
        for (LotteryPlan plan : plans) {
            row(planList, plan.getLotteryBetplanName()).setOnClickListener(v -> {
                // Passes the plan id to the presenter, then the id of the current lottery, found
                // by the index last given to setType.
                presenter.showError(plan.getLotteryBetplanId());
                presenter.setTitle(presenter.getLotteries().get(presenter.getType()).getLotteryId());
            });
        }
    }

    @Override
    public void showBetRecords(List<BetRecord> records) {
        recordList.removeAllViews();
        for (BetRecord record : records) {
            // A null prize status means the period is not drawn yet; "1" is a hit and any other
            // value is a miss.
            int verdict = record.getPrizeStatus() == null ? R.string.plan_waiting
                    : "1".equals(record.getPrizeStatus()) ? R.string.plan_hit : R.string.plan_miss;
            row(recordList, getString(R.string.plan_record, record.getPeriodNo(), record.getBetplanContent(),
                    record.getLotteryNumber() == null ? "-" : record.getLotteryNumber(), getString(verdict)));
        }
    }

    /**
     * Appends a padded text row to list and returns it so callers can attach a tap handler; the
     * padding is in pixels.
     */
    private TextView row(LinearLayout list, String text) {
        TextView row = new TextView(this);
        row.setPadding(24, 16, 24, 16);
        row.setText(text);
        list.addView(row);
        return row;
    }
}
