/*
 * Shows one lottery's trend chart as a plain list of text rows under a title bar with Back and
 * Switch buttons. The lottery comes from the launching intent's "id", "name" and "code" extras.
 * When "id" is missing, it comes instead from TrendMenuActivity, whose pick returns through
 * onActivityResult. Both paths go through open, which records the ids, sets the title and asks the
 * LotteryTrendPresenter for the display list and the trend detail. The presenter answers through
 * the TrendView2 callbacks: showTrend rebuilds the rows, onTrendLoaded clears the "..." status and
 * onTrendFailed sets it to "-".
 */
package com.alpha.common.ui.activity.trend;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alpha.origin.entity.trend.LotteryEntity;
import com.alpha.origin.entity.trend.TrendDataEntity;
import com.alpha.origin.entity.trend.TrendResultEntity;
import com.obrovan.test.BaseActivity2;
import com.obrovan.test.LotteryTrendPresenter;
import com.obrovan.test.PcddEntity;
import com.obrovan.test.QtcpEntity;
import com.obrovan.test.TrendData;
import com.obrovan.test.TrendDisplay;
import com.obrovan.test.TrendPresenter;
import com.obrovan.test.TrendView2;

import java.util.List;

/**
 * The trend chart of one lottery (extras "id", "name", "code"): the draw rows LotteryTrendBuilder
 * builds from the draw history (PC egg's with their sum, size and wave; qtcp's with value, span
 * and ratio), and the long-dragon lines. "Switch" opens TrendMenuActivity to pick another lottery.
 */
public class TrendActivity extends BaseActivity2 implements TrendView2 {
    /**
     * Request code that marks a TrendMenuActivity result as a lottery pick; onActivityResult
     * ignores results with any other code.
     */
    private static final int REQUEST_PICK = 1;

    private TrendPresenter presenter;
    /**
     * Id of the lottery now shown; null until the first open, and handed to the menu in its
     * bundle.
     */
    private String lotteryId;
    private String code;
    private TextView titleView;
    private TextView statusView;
    private LinearLayout rowsLayout;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        Button back = new Button(this);
        back.setText("Back");
        back.setOnClickListener(v -> finish());
        titleView = new TextView(this);
        titleView.setTextSize(18);
        titleView.setTextColor(Color.rgb(33, 33, 33));
        Button pick = new Button(this);
        pick.setText("Switch");
        pick.setOnClickListener(v -> openMenu());
        bar.addView(back);
        // Zero width with weight 1 gives the title all the space left between the two buttons.
        bar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(pick);
        statusView = new TextView(this);
        rowsLayout = new LinearLayout(this);
        rowsLayout.setOrientation(LinearLayout.VERTICAL);
        ScrollView scroll = new ScrollView(this);
        scroll.addView(rowsLayout);
        root.addView(bar);
        root.addView(statusView);
        // Zero height with weight 1 gives the scrolling rows all the height below the bar and the
        // status line.
        root.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);

        // Built before either open path can run, since open calls straight into the presenter.
        presenter = new LotteryTrendPresenter(this, this);
        presenter.onCreate(savedInstanceState);
        if (getIntent().getStringExtra("id") == null) {
            openMenu();   // opened without a lottery (discover): pick one first
        } else {
            open(getIntent().getStringExtra("id"), getIntent().getStringExtra("name"), getIntent().getStringExtra("code"));
        }
    }

    /**
     * Shared by the intent path and the menu result. The presenter's lottery id is set before the
     * two loads, and the status shows "..." until onTrendLoaded or onTrendFailed replaces it. The
     * detail load gets the code and an empty string as its last argument.
     */
    private void open(String id, String name, String code) {
        this.lotteryId = id;
        this.code = code;
        // A null name gives an empty title.
        titleView.setText(name != null ? name : "");
        presenter.setLotteryId(id);
        statusView.setText("...");
        presenter.loadDisplayList(id);
        presenter.loadTrendDetail(id, code, "");
    }

    private void openMenu() {
        Bundle bundle = new Bundle();
        bundle.putString("id", lotteryId);
        // The menu gets the current id, which is null when the screen was opened without a
        // lottery.
        startActivityForResultWithBundle(TrendMenuActivity.class, REQUEST_PICK, bundle);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or missing data leaves the current lottery as it is; a screen opened
        // without an id then stays empty.
        if (requestCode == REQUEST_PICK && resultCode == RESULT_OK && data != null) {
            open(data.getStringExtra("id"), data.getStringExtra("name"), data.getStringExtra("code"));
        }
    }

    @Override
    public void showDisplayList(List<TrendDisplay> displays) {
    }

    @Override
    public void onTrendLoaded() {
        statusView.setText("");
    }

    @Override
    public void showTrend(TrendResultEntity entity) {
        // Rows are rebuilt from scratch on each result, so switching lottery never leaves rows of
        // the previous one.
        rowsLayout.removeAllViews();
        // Each list in the result may be null and is then skipped; draw rows of the three kinds
        // come before the long-dragon lines.
        TrendData data = entity.getTrendLotteryPEntity();
        if (data.getTrendNumberList() != null) {
            for (TrendDataEntity row : data.getTrendNumberList()) {
                addRow(row.getPeriodNo() + "  " + cellsText(row.getLotteryEntityList()));
            }
        }
        if (data.getPcddEntityList() != null) {
            for (PcddEntity row : data.getPcddEntityList()) {
                // A PC egg row is the period, the cell texts, then the size/parity text and the
                // wave color text, separated by spaces.
                addRow(row.getPeriodNo() + "  " + cellsText(row.getLotteryEntityList()) + "  " + row.getBigDoubleText() + " " + row.getWaveColorText());
            }
        }
        if (data.getQtcpEntityList() != null) {
            for (QtcpEntity row : data.getQtcpEntityList()) {
                addRow(row.getPeriodNo() + "  " + cellsText(row.getLotteryEntityList()) + "  " + row.getValue() + " " + row.getSpan() + " " + row.getSizeRatio());
            }
        }
        if (data.getLongDragonList() != null) {
            for (SpannableStringBuilder line : data.getLongDragonList()) {
                // Long-dragon lines are already styled spans and go in unchanged, so their styling
                // is kept.
                addRow(line);
            }
        }
    }

    /**
     * Joins the non-empty cell texts with single spaces and trims the trailing one. For example,
     * cells "3", "" and "7" give "3 7", and a null or all-empty list gives "".
     */
    private static String cellsText(List<LotteryEntity> cellList) {
        StringBuilder cells = new StringBuilder();
        if (cellList != null) {
            for (LotteryEntity cell : cellList) {
                if (!TextUtils.isEmpty(cell.getText())) {
                    cells.append(cell.getText()).append(' ');
                }
            }
        }
        return cells.toString().trim();
    }

    /**
     * Each row is a new TextView appended at the bottom of the scrolled column.
     */
    private void addRow(CharSequence text) {
        TextView row = new TextView(this);
        row.setText(text);
        row.setTextColor(Color.rgb(33, 33, 33));
        row.setPadding(16, 8, 16, 8);
        rowsLayout.addView(row);
    }

    @Override
    public void onTrendFailed() {
        statusView.setText("-");
    }

    @Override
    public void onOptionBallsLoaded() {
    }

    @Override
    public void showOptionBalls(String optionBalls) {
    }

    @Override
    protected void onDestroy() {
        // The presenter is released before the superclass teardown.
        presenter.onDestroy();
        super.onDestroy();
    }
}
