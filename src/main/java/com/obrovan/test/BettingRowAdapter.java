/*
 * Shows a list of BallRow entries, each as an optional title and subtitle, a grid of balls and,
 * for plain rows, a line of quick-pick buttons. onBindViewHolder builds a fresh inner adapter on
 * every bind and routes its clicks to handlers that copy the inner selected count into the shared
 * selectedCount field and call the listener. Button actions and the operator popup rewrite the
 * checked flags of the row's BallEntity objects directly, then refresh the inner adapter and
 * report (-1, -1). maxSelect and ratio are read during binding, so set them before rows are bound.
 */
package com.obrovan.test;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alpha.origin.entity.betting.BallEntity;
import com.alpha.origin.entity.betting.BallRow;
import com.alpha.origin.entity.betting.BettingOption;

import java.util.List;
import java.util.Map;

public class BettingRowAdapter extends BaseListAdapter<BallRow, BettingRowHolder> {

    /**
     * Options offered in the popup of the "zodiac" button; their selected flags live on these
     * shared objects, so every row's popup shows the same picks until clearSelections resets them.
     */
    private final List<BettingOption> operators;
    /**
     * Label text per operator key, built once from gameId; toggleOperator joins the labels of the
     * selected operators and checks each ball whose text occurs in that joined string.
     */
    private final Map<String, String> operatorMap;
    private OnSelectionChangedListener listener;
    /**
     * Cap on checked balls for button and popup selections; when it is 0 or less, the ratio-based
     * num cap is used instead.
     */
    private int maxSelect;
    /**
     * Latest selected-ball count reported by an inner adapter or set by a bulk action; it is
     * passed back into inner adapters only when the list has exactly one row, because one counter
     * is kept for the whole list.
     */
    private int selectedCount;
    /**
     * Share of a row's balls allowed by the fallback cap: with 49 balls and ratio 0.5, num is
     * (int) 24.5 = 24; the default 0.0 gives num 0, which means no cap.
     */
    private double ratio;

    public BettingRowAdapter(List<BettingOption> operators, long gameId) {
        // Stable ids come from getItemId, which returns the position itself, so a row that moves
        // gets a different id.
        setHasStableIds(true);
        this.operators = operators;
        operatorMap = BetUtils.buildOperatorLabels("", gameId);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @NonNull
    @Override
    public BettingRowHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        // The binding is inflated without attaching it to the parent; RecyclerView attaches the
        // holder's view itself.
        return new BettingRowHolder(ItemBettingRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final BettingRowHolder holder, final int position) {
        final Context mContext = ViewHolderUtils.getContext(holder);
        final BallRow ballRow = getItem(position);
        // 头文字为空的话则不显示
        if (!TextUtils.isEmpty(ballRow.getRowName())) {
            ViewSizeUtils.setVisibleOrGone(holder.headerLayout, true);
            // Rows flagged to show at top get a 25dp top margin and top gravity; the else branch
            // sets the margin back to 0 because a recycled holder may still carry the 25dp margin
            // from an earlier row.
            if (ballRow.isIsShowTop()) {
                LinearLayout.LayoutParams layout = (LinearLayout.LayoutParams) holder.headerLayout.getLayoutParams();
                layout.setMargins(ViewSizeUtils.dpToPxRounded(0f, mContext), ViewSizeUtils.dpToPxRounded(25f, mContext), ViewSizeUtils.dpToPxRounded(0f, mContext), ViewSizeUtils.dpToPxRounded(0f, mContext));
                layout.gravity = Gravity.TOP;
                holder.headerLayout.setLayoutParams(layout);
            } else {
                LinearLayout.LayoutParams layout = (LinearLayout.LayoutParams) holder.headerLayout.getLayoutParams();
                layout.topMargin = 0;
                holder.headerLayout.setLayoutParams(layout);
            }
            String txtHead = "";
            // The row name splits on '|': "Tens|pick one" gives title "Tens" and subtitle "pick
            // one", and the subtitle shows only when the app's subtitle setting is non-empty; text
            // after a second '|' is ignored.
            String[] arrHead = ballRow.getRowName().split("\\|");
            if (arrHead.length > 1) {
                if (!TextUtils.isEmpty(AppConfig.instance.getSubtitleSetting(mContext))) {
                    ViewSizeUtils.setVisibleOrGone(holder.subtitleText, true);
                    holder.subtitleText.setText(arrHead[1]);
                } else {
                    ViewSizeUtils.setVisibleOrGone(holder.subtitleText, false);
                }
                txtHead = arrHead[0];
            } else if (arrHead.length > 0) {
                ViewSizeUtils.setVisibleOrGone(holder.subtitleText, false);
                txtHead = arrHead[0];
            } else {
                ViewSizeUtils.setVisibleOrGone(holder.subtitleText, false);
                txtHead = ballRow.getRowName();
            }

            // Titles longer than two characters use the smaller font: "Tens" gets 12.7dp, while a
            // two-character title gets 15dp.
            if (txtHead.length() > 2) {
                holder.titleText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12.7f);
            } else {
                holder.titleText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f);
            }

            holder.titleText.setText(txtHead);
        } else {
            ViewSizeUtils.setVisibleOrGone(holder.headerLayout, false);
            // Resetting to 15dp stops a recycled holder from keeping the smaller size of a long
            // title shown earlier.
            holder.titleText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f);
        }

        // Plain grid rows show balls only: the button grid is hidden and no chooseAll, rate or
        // colour settings are passed on.
        if (ballRow.isShowGrid()) {
            ViewSizeUtils.setVisibleOrGone(holder.buttonGrid, false);
            BallAdapter adapter = new BallAdapter(mContext);
            adapter.setData(ballRow.getBallEntityList());
            adapter.setMaxSelect(maxSelect);
            // The shared count is handed over only for a single-row list, since selectedCount is
            // not tracked per row.
            if (getItemCount() == 1) {
                adapter.setSelectedCount(selectedCount);
            }
            holder.ballGrid.setVerticalSpacing(ViewSizeUtils.dpToPxRounded(10f, mContext));
            holder.ballGrid.setHorizontalSpacing(ViewSizeUtils.dpToPxRounded(5f, mContext));
            holder.ballGrid.setNumColumns(ballRow.getNumColumns());
            holder.ballGrid.setAdapter(adapter);
            // The holder, not the bound position, is captured so the handler reads the current
            // adapter position when the click happens.
            adapter.setOnItemClickListener(index -> onGridClick(adapter, holder, index));
        } else if (ballRow.isRateInside()) {
            ViewSizeUtils.setVisibleOrGone(holder.buttonGrid, false);
            BallRateAdapter adapter = new BallRateAdapter(mContext);
            adapter.setItems(ballRow.getBallEntityList());
            adapter.setSingleChoice(ballRow.isChooseAll());
            adapter.setShowOdds(ballRow.isIsShowRate());
            adapter.setMaxSelect(maxSelect);
            if (getItemCount() == 1) {
                adapter.setSelectedCount(selectedCount);
            }
            holder.ballGrid.setVerticalSpacing(ViewSizeUtils.dpToPxRounded(12f, mContext));
            holder.ballGrid.setHorizontalSpacing(ViewSizeUtils.dpToPxRounded(12f, mContext));
            holder.ballGrid.setNumColumns(ballRow.getNumColumns());
            holder.ballGrid.setAdapter(adapter);
            adapter.setSelectionListener(index -> onRateClick(adapter, holder, index));
        } else {
            // Default rows add the chooseAll, rate and colour settings and may carry a button grid
            // below the balls.
            BallAdapter adapter = new BallAdapter(mContext);
            adapter.setData(ballRow.getBallEntityList());
            adapter.setChooseAll(ballRow.isChooseAll());
            adapter.setShowRate(ballRow.isIsShowRate());
            adapter.setMaxSelect(maxSelect);
            adapter.setDispColor(ballRow.isDispColor());
            if (getItemCount() == 1) {
                adapter.setSelectedCount(selectedCount);
            }
            holder.ballGrid.setVerticalSpacing(ViewSizeUtils.dpToPxRounded(3f, mContext));
            holder.ballGrid.setHorizontalSpacing(ViewSizeUtils.dpToPxRounded(5f, mContext));
            holder.ballGrid.setNumColumns(ballRow.getNumColumns());
            holder.ballGrid.setAdapter(adapter);
            adapter.setOnItemClickListener(index -> onBallClick(adapter, holder, index));
            if (ballRow.getBtnEntityList() != null) {
                // num is fixed at bind time from ratio, e.g. 10 balls with ratio 0.5 give (int)
                // 5.0 = 5; a null ball list gives 0.
                int num = ballRow.getBallEntityList() == null ? 0 : (int) (ballRow.getBallEntityList().size() * ratio);
                ViewSizeUtils.setVisibleOrGone(holder.buttonGrid, true);

                BtnAdapter buttonAdapter = new BtnAdapter(mContext);
                buttonAdapter.setItems(ballRow.getBtnEntityList());
                buttonAdapter.setOnItemClickListener(i -> applyBtnAction(ballRow, num, adapter, mContext, holder, i));
                // One column per button places all buttons on a single line.
                holder.buttonGrid.setNumColumns(ballRow.getBtnEntityList().size());
                holder.buttonGrid.setAdapter(buttonAdapter);
            } else {
                ViewSizeUtils.setVisibleOrGone(holder.buttonGrid, false);
            }
        }
    }

    /**
     * getAdapterPosition is read at click time, so it follows moves of the row; RecyclerView
     * returns NO_POSITION (-1) while the holder has no valid position.
     */
    private void onGridClick(BallAdapter gridAdapter, BettingRowHolder holder, int index) {
        selectedCount = gridAdapter.getSelectedCount();
        if (listener != null) {
            listener.onSelectionChanged(holder.getAdapterPosition(), index);
        }
    }

    private void onRateClick(BallRateAdapter rateAdapter, BettingRowHolder holder, int index) {
        selectedCount = rateAdapter.getSelectedCount();
        if (listener != null) {
            listener.onSelectionChanged(holder.getAdapterPosition(), index);
        }
    }

    private void onBallClick(BallAdapter ballAdapter, BettingRowHolder holder, int index) {
        selectedCount = ballAdapter.getSelectedCount();
        if (listener != null) {
            listener.onSelectionChanged(holder.getAdapterPosition(), index);
        }
    }

    /**
     * Runs the action named by the tapped button on this row's balls. Each selecting branch uses
     * the same cap: maxSelect when above 0, else num when above 0, else none; matching balls past
     * the cap are unchecked, and selectedCount follows the new count only when maxSelect is above
     * 0. Unknown names reach default.
     */
    private void applyBtnAction(BallRow row, int num, BallAdapter adapter, Context context, BettingRowHolder holder, int i) {
        String method = row.getBtnEntityList().get(i).getMethodName();
        switch (method) {
            case "zodiac":
                // The zodiac action changes no balls itself; it opens the operator popup, whose
                // taps select balls later.
                createNumberGrid(context, adapter, holder.buttonGrid, row.getBallEntityList(), num);
                break;
            // Each ball text is parsed as an integer; a non-numeric text throws
            // NumberFormatException, caught below, leaving earlier balls already changed and
            // skipping the refresh and the listener call.
            case "even": {
                int m = 0;
                try {
                    for (int j = 0; j < row.getBallEntityList().size(); j++) {
                        if (Integer.parseInt(row.getBallEntityList().get(j).getText()) % 2 == 0) {
                            // Worked case: texts 1 to 10 with maxSelect 3 check 2, 4 and 6,
                            // uncheck 8, 10 and every odd ball, and end with m = 3.
                            if (maxSelect > 0) {
                                if (m >= maxSelect) {
                                    row.getBallEntityList().get(j).setChecked(false);
                                    continue;
                                }
                                row.getBallEntityList().get(j).setChecked(true);
                            } else {
                                if (num > 0) {
                                    if (m >= num) {
                                        row.getBallEntityList().get(j).setChecked(false);
                                        continue;
                                    }
                                    row.getBallEntityList().get(j).setChecked(true);
                                } else {
                                    row.getBallEntityList().get(j).setChecked(true);
                                }
                            }
                            m++;
                        } else {
                            row.getBallEntityList().get(j).setChecked(false);
                        }
                    }
                    adapter.setData(row.getBallEntityList());
                    if (maxSelect > 0) {
                        selectedCount = m;
                        adapter.setSelectedCount(m);
                    }
                    adapter.notifyDataSetChanged();
                    // Operator picks from the popup are cleared because this action replaces
                    // whatever selection they produced.
                    if (operators != null) {
                        clearSelections();
                    }
                    if (listener != null) {
                        // (-1, -1) tells the listener the whole row changed rather than one ball.
                        listener.onSelectionChanged(-1, -1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case "odd": {
                int m = 0;
                try {
                    for (int j = 0; j < row.getBallEntityList().size(); j++) {
                        // The != 0 test also counts negative odd numbers, since -3 % 2 is -1.
                        if (Integer.parseInt(row.getBallEntityList().get(j).getText()) % 2 != 0) {
                            if (maxSelect > 0) {
                                if (m >= maxSelect) {
                                    row.getBallEntityList().get(j).setChecked(false);
                                    continue;
                                }
                                row.getBallEntityList().get(j).setChecked(true);
                            } else {
                                if (num > 0) {
                                    if (m >= num) {
                                        row.getBallEntityList().get(j).setChecked(false);
                                        continue;
                                    }
                                    row.getBallEntityList().get(j).setChecked(true);
                                } else {
                                    row.getBallEntityList().get(j).setChecked(true);
                                }
                            }
                            m++;
                        } else {
                            row.getBallEntityList().get(j).setChecked(false);
                        }
                    }
                    adapter.setData(row.getBallEntityList());
                    if (maxSelect > 0) {
                        selectedCount = m;
                        adapter.setSelectedCount(m);
                    }
                    adapter.notifyDataSetChanged();
                    if (operators != null) {
                        clearSelections();
                    }
                    if (listener != null) {
                        listener.onSelectionChanged(-1, -1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case "big":
            case "small": {
                boolean isBig = "big".equals(method);
                // Selection is by list position, not by number, so no parsing or try block is
                // needed: 10 balls give mid 5, so big takes indices 5 to 9 and small 0 to 4; 9
                // balls give mid 4, so big takes five balls and small four.
                int mid = row.getBallEntityList().size() / 2;
                int m = 0;

                for (int j = 0; j < row.getBallEntityList().size(); j++) {
                    // "big" takes the upper half of the balls, "small" the lower half
                    if ((isBig && j >= mid) || (!isBig && j < mid)) {
                        if (maxSelect > 0) {
                            if (m >= maxSelect) {
                                row.getBallEntityList().get(j).setChecked(false);
                                continue;
                            }
                            row.getBallEntityList().get(j).setChecked(true);
                        } else {
                            if (num > 0) {
                                if (m >= num) {
                                    row.getBallEntityList().get(j).setChecked(false);
                                    continue;
                                }
                                row.getBallEntityList().get(j).setChecked(true);
                            } else {
                                row.getBallEntityList().get(j).setChecked(true);
                            }
                        }
                        m++;
                    } else {
                        row.getBallEntityList().get(j).setChecked(false);
                    }
                }
                adapter.setData(row.getBallEntityList());
                if (maxSelect > 0) {
                    selectedCount = m;
                    adapter.setSelectedCount(m);
                }
                adapter.notifyDataSetChanged();
                if (operators != null) {
                    clearSelections();
                }
                if (listener != null) {
                    listener.onSelectionChanged(-1, -1);
                }
                break;
            }
            // Balls are checked in list order up to the cap; m counts every ball, so the reported
            // count is min(m, maxSelect): 10 balls with maxSelect 3 check the first three and
            // report 3.
            case "all": {
                int m = 0;
                for (BallEntity ballEntity : row.getBallEntityList()) {
                    if (maxSelect > 0) {
                        ballEntity.setChecked(m < maxSelect);
                    } else {
                        if (num > 0) {
                            ballEntity.setChecked(m < num);
                        } else {
                            ballEntity.setChecked(true);
                        }
                    }
                    m++;
                }
                adapter.setData(row.getBallEntityList());
                if (maxSelect > 0) {
                    selectedCount = Math.min(m, maxSelect);
                    adapter.setSelectedCount(Math.min(m, maxSelect));
                }
                adapter.notifyDataSetChanged();
                if (operators != null) {
                    clearSelections();
                }
                if (listener != null) {
                    listener.onSelectionChanged(-1, -1);
                }
                break;
            }
            case "clear":
                // Clear resets the count to 0 whatever maxSelect is, unlike the selecting actions.
                for (int j = 0; j < row.getBallEntityList().size(); j++) {
                    row.getBallEntityList().get(j).setChecked(false);
                }
                adapter.setData(row.getBallEntityList());
                selectedCount = 0;
                adapter.setSelectedCount(0);
                adapter.notifyDataSetChanged();
                if (operators != null) {
                    clearSelections();
                }
                if (listener != null) {
                    listener.onSelectionChanged(-1, -1);
                }
                break;
            // Default leaves the balls and the operator picks untouched and only refreshes and
            // reports.
            default:
                adapter.setData(row.getBallEntityList());
                adapter.notifyDataSetChanged();
                if (listener != null) {
                    listener.onSelectionChanged(-1, -1);
                }
                break;
        }
    }

    /**
     * Shows the shared operators in a six-column grid inside a popup anchored to the button grid.
     * context must be an Activity, or the cast throws ClassCastException. The popup takes the
     * anchor's width, or MATCH_PARENT when the anchor has not been laid out yet and reports width
     * 0.
     */
    private void createNumberGrid(Context context, BallAdapter adapter, View anchor, List<BallEntity> balls, int limit) {
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setBackgroundResource(Drawables.operatorPopupBackground);
        recyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        recyclerView.setHasFixedSize(true);

        GridLayoutManager layoutManager = new GridLayoutManager(context, 6);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);

        OperatorAdapter optAdapter = new OperatorAdapter(context);
        optAdapter.setData(operators);
        // Each operator tap is forwarded with this row's balls and the num cap computed at bind
        // time.
        optAdapter.setOnItemClickListener(index -> toggleOperator(optAdapter, balls, limit, adapter, index));
        recyclerView.setAdapter(optAdapter);

        GridDividerDecoration decoration = new GridDividerDecoration.Builder(context)
                .setColor(ColorRes.dividerColor)
                .setSize(Dimens.dividerSize)
                .setSpacing(Dimens.dividerMargin, Dimens.dividerMargin)
                .build();
        recyclerView.addItemDecoration(decoration);

        PopupWindowBuilder.factory.create((Activity) context, recyclerView)
                .setSize(anchor.getWidth() != 0 ? anchor.getWidth() : ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .build()
                .showAtAnchorView(anchor, 2, 0, 0, ViewSizeUtils.dpToPxRounded(6f, context));
    }

    /**
     * Flips one operator, then rebuilds the row's checked flags from all currently selected
     * operators, not just the tapped one.
     */
    private void toggleOperator(OperatorAdapter optAdapter, List<BallEntity> balls, int num, BallAdapter adapter, int index) {
        int m = 0;
        // Indexes outside the adapter are ignored, with no change and no listener call.
        if (optAdapter.getItemCount() > index && index > -1) {
            optAdapter.getItem(index).setSelected(!optAdapter.getItem(index).isSelected());
            optAdapter.notifyItemChanged(index);

            // Labels of the selected operators are joined with spaces; with none selected the
            // string is empty and every ball is unchecked.
            StringBuilder sb = new StringBuilder();
            for (BettingOption item : optAdapter.getData()) {
                if (item.isSelected()) {
                    sb.append(operatorMap.get(item.getOperator())).append(" ");
                }
            }

            for (int j = 0; j < balls.size(); j++) {
                // A ball matches when its text occurs anywhere in the joined string, so matching
                // is by substring, not by whole label.
                if (!TextUtils.isEmpty(sb.toString()) && sb.toString().contains(balls.get(j).getText())) {
                    if (maxSelect > 0) {
                        if (m >= maxSelect) {
                            balls.get(j).setChecked(false);
                            continue;
                        }
                        balls.get(j).setChecked(true);
                    } else {
                        if (num > 0) {
                            if (m >= num) {
                                balls.get(j).setChecked(false);
                                continue;
                            }
                            balls.get(j).setChecked(true);
                        } else {
                            balls.get(j).setChecked(true);
                        }
                    }
                    m++;
                } else {
                    balls.get(j).setChecked(false);
                }
            }
            adapter.setData(balls);
            // The cap and count rules match the button actions; operator picks are kept, so later
            // taps add to them.
            if (maxSelect > 0) {
                selectedCount = m;
                adapter.setSelectedCount(m);
            }
            adapter.notifyDataSetChanged();
            if (listener != null) {
                listener.onSelectionChanged(-1, -1);
            }
        }
    }

    /**
     * Unselects every shared operator; operators must be non-null, which the internal callers
     * check first.
     */
    public void clearSelections() {
        for (BettingOption operator : operators) {
            operator.setSelected(false);
        }
    }

    /**
     * Affects rows bound afterwards and later button or popup actions; inner adapters already
     * bound keep the old value.
     */
    public void setMaxSelect(int maxSelect) {
        this.maxSelect = maxSelect;
    }

    public void setSelectionListener(OnSelectionChangedListener listener) {
        this.listener = listener;
    }

    /**
     * Reaches inner adapters only at bind time and only for a single-row list.
     */
    public void setSelectedCount(int selectedCount) {
        this.selectedCount = selectedCount;
    }

    /**
     * Read when rows with buttons are bound to compute num, so rows must be bound again for a new
     * value to apply.
     */
    public void setRatio(double ratio) {
        this.ratio = ratio;
    }

    /**
     * For single clicks rowIndex is the holder's adapter position and itemIndex the tapped index;
     * both are -1 after a button action or an operator tap.
     */
    public interface OnSelectionChangedListener {
        void onSelectionChanged(int rowIndex, int itemIndex);
    }
}
