/*
 * Binds rows of selectable balls for betting. Each row shows an optional name, a grid of balls
 * and, in some cases, a row of quick-select buttons. A button click goes to onButtonClick, which
 * rewrites the checked flags of the row's balls by a rule (upper half, lower half, odd, even, all,
 * clear) or opens a popup of betting options. Toggling an option in that popup runs
 * onOperatorSelected, which checks the balls named by the selected options. Both paths cap the
 * number checked by selectLimit or else by a per-row multiple, refresh the row's ball adapter, and
 * notify the SelectionListener. checkedCount is a single value shared across all rows.
 */
package com.obrovan.test;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alpha.origin.entity.betting.BallEntity;
import com.alpha.origin.entity.betting.BallRow;
import com.alpha.origin.entity.betting.BettingOption;

import java.util.List;
import java.util.Map;

/**
 * 球类投注Adapter
 */
public class BetRowAdapter extends BaseListAdapter<BallRow, BetViewHolder> {
    /**
     * Maps an option's operator to the label text that onOperatorSelected joins and searches for
     * ball texts; it is built once in the constructor.
     */
    private final Map<String, String> operatorLabels;
    private SelectionListener listener;
    /**
     * When above zero, it caps how many balls a quick-select rule or popup choice may check and
     * takes precedence over the per-row multiple; it is also passed to each inner adapter as its
     * maximum selection.
     */
    private int selectLimit;
    /**
     * The last selected count reported by an inner adapter or set by a bulk rule; it is restored
     * into a fresh inner adapter only when the list has exactly one row.
     */
    private int checkedCount;
    /**
     * Multiplied by a row's ball count at bind time to give the multiple cap: 49 balls at 0.2
     * gives 9.8, truncated to 9.
     */
    private double ratio;
    /**
     * The options listed in the popup; clearSelection unselects all of them after each bulk rule.
     */
    private final List<BettingOption> betList;

    public BetRowAdapter(List<BettingOption> betList, long mode) {
        // Stable IDs rely on getItemId, which returns the position itself.
        setHasStableIds(true);
        this.betList = betList;
        operatorLabels = BetUtils.buildOperatorLabels("", mode);
    }

    /**
     * Reads the count from the inner adapter and reports the holder's adapter position at click
     * time, not the position captured when the row was bound.
     */
    private void onRateItemChecked(BettingOptionAdapter outer, BetViewHolder holder, int index) {
        checkedCount = outer.getSelectedCount();
        if (listener != null) {
            listener.onSelectionChanged(holder.getAdapterPosition(), index);
        }

    }


    private void onBallItemChecked(BallAdapter adapter, BetViewHolder holder, int index) {
        checkedCount = adapter.getSelectedCount();
        if (listener != null) {
            listener.onSelectionChanged(holder.getAdapterPosition(), index);
        }
    }

    /**
     * The clicked button's method name picks the rule. In every rule the cap is selectLimit when
     * it is above zero, otherwise multiple when it is above zero, otherwise none. checkedCount and
     * the adapter's selected count are written only when selectLimit is above zero, except for
     * "clear", which always zeroes checkedCount. Every case except "zodiac" and the default clears
     * the popup options and reports (-1, -1), meaning a bulk change rather than one tapped ball.
     */
    private void onButtonClick(BallRow item, int multiple, BallAdapter adapter, Context ctx, BetViewHolder holder, int btnIndex) {
        String method = item.getBtnEntityList().get(btnIndex).getMethodName();
        switch (method) {
            case "zodiac":
                showBallPopup(ctx, adapter, holder.buttonGrid, item.getBallEntityList(), multiple);
                break;
            // Checks the upper half, starting at index size / 2. With 9 balls the start is 4, so
            // indices 4 to 8 qualify and the odd middle ball counts as big; with selectLimit 3,
            // indices 4, 5 and 6 are checked, 7 and 8 are unchecked, and the count is 3.
            case "big":
                int midB = item.getBallEntityList().size() % 2;
                int totalB = item.getBallEntityList().size() / 2;
                int countB = 0;
                for (int j = 0; j < item.getBallEntityList().size(); j++) {
                    if (j >= totalB) {
                        if (selectLimit > 0) {
                            if (countB >= selectLimit) {
                                item.getBallEntityList().get(j).setChecked(false);
                                continue;
                            }
                            item.getBallEntityList().get(j).setChecked(true);
                        } else if (multiple > 0) {
                            if (countB >= multiple) {
                                item.getBallEntityList().get(j).setChecked(false);
                                continue;
                            }
                            item.getBallEntityList().get(j).setChecked(true);
                        } else {
                            item.getBallEntityList().get(j).setChecked(true);
                        }
                        countB++;
                        continue;
                    }
                    // Balls below the half are always unchecked, so an earlier selection elsewhere
                    // in the row does not survive.
                    item.getBallEntityList().get(j).setChecked(false);
                }
                adapter.setItems(item.getBallEntityList());
                if (selectLimit > 0) {
                    checkedCount = countB;
                    adapter.setSelectedCount(countB);
                }
                adapter.notifyDataSetChanged();
                if (betList != null) {
                    clearSelection();
                }
                if (listener != null) {
                    listener.onSelectionChanged(-1, -1);
                }
                break;
            // Checks the lower half, indices below size / 2: with 9 balls these are indices 0 to
            // 3, and the middle ball stays unchecked.
            case "small":
                int midS = item.getBallEntityList().size() % 2;
                int totalS = item.getBallEntityList().size() / 2;
                int countS = 0;
                for (int j = 0; j < item.getBallEntityList().size(); j++) {
                    if (j < totalS) {
                        if (selectLimit > 0) {
                            if (countS >= selectLimit) {
                                item.getBallEntityList().get(j).setChecked(false);
                                continue;
                            }
                            item.getBallEntityList().get(j).setChecked(true);
                        } else if (multiple > 0) {
                            if (countS >= multiple) {
                                item.getBallEntityList().get(j).setChecked(false);
                                continue;
                            }
                            item.getBallEntityList().get(j).setChecked(true);
                        } else {
                            item.getBallEntityList().get(j).setChecked(true);
                        }
                        countS++;
                        continue;
                    }
                    item.getBallEntityList().get(j).setChecked(false);
                }
                adapter.setItems(item.getBallEntityList());
                if (selectLimit > 0) {
                    checkedCount = countS;
                    adapter.setSelectedCount(countS);
                }
                adapter.notifyDataSetChanged();
                if (betList != null) {
                    clearSelection();
                }
                if (listener != null) {
                    listener.onSelectionChanged(-1, -1);
                }
                break;
            // Parity comes from parsing each ball's text as an int, so "07" counts as odd.
            case "odd":
                try {
                    int countO = 0;
                    for (int j = 0; j < item.getBallEntityList().size(); j++) {
                        // Text that is not a number throws here. The catch then skips the rest of
                        // the case: balls already visited keep their new flags, but the adapter is
                        // not refreshed and the listener is not called.
                        int le = Integer.parseInt(item.getBallEntityList().get(j).getText());
                        if (le % 2 != 0) {
                            if (selectLimit > 0) {
                                if (countO >= selectLimit) {
                                    item.getBallEntityList().get(j).setChecked(false);
                                    continue;
                                }
                                item.getBallEntityList().get(j).setChecked(true);
                            } else if (multiple > 0) {
                                if (countO >= multiple) {
                                    item.getBallEntityList().get(j).setChecked(false);
                                    continue;
                                }
                                item.getBallEntityList().get(j).setChecked(true);
                            } else {
                                item.getBallEntityList().get(j).setChecked(true);
                            }
                            countO++;
                            continue;
                        }
                        item.getBallEntityList().get(j).setChecked(false);
                    }
                    adapter.setItems(item.getBallEntityList());
                    if (selectLimit > 0) {
                        checkedCount = countO;
                        adapter.setSelectedCount(countO);
                    }
                    adapter.notifyDataSetChanged();
                    if (betList != null) {
                        clearSelection();
                    }
                    if (listener != null) {
                        listener.onSelectionChanged(-1, -1);
                    }
                } catch (Exception ignore) {
                    ignore.printStackTrace();
                }
                break;
            // Works the same as "odd" but keeps the balls whose parsed value is even, with the
            // same parse failure behaviour.
            case "even":
                try {
                    int countE = 0;
                    for (int j = 0; j < item.getBallEntityList().size(); j++) {
                        int le = Integer.parseInt(item.getBallEntityList().get(j).getText());
                        if (le % 2 == 0) {
                            if (selectLimit > 0) {
                                if (countE >= selectLimit) {
                                    item.getBallEntityList().get(j).setChecked(false);
                                    continue;
                                }
                                item.getBallEntityList().get(j).setChecked(true);
                            } else if (multiple > 0) {
                                if (countE >= multiple) {
                                    item.getBallEntityList().get(j).setChecked(false);
                                    continue;
                                }
                                item.getBallEntityList().get(j).setChecked(true);
                            } else {
                                item.getBallEntityList().get(j).setChecked(true);
                            }
                            countE++;
                            continue;
                        }
                        item.getBallEntityList().get(j).setChecked(false);
                    }
                    adapter.setItems(item.getBallEntityList());
                    if (selectLimit > 0) {
                        checkedCount = countE;
                        adapter.setSelectedCount(countE);
                    }
                    adapter.notifyDataSetChanged();
                    if (betList != null) {
                        clearSelection();
                    }
                    if (listener != null) {
                        listener.onSelectionChanged(-1, -1);
                    }
                } catch (Exception ignore) {
                    ignore.printStackTrace();
                }
                break;
            // Checks balls in list order until the cap is reached: with 10 balls and selectLimit
            // 4, the first 4 are checked and countA ends at 10, so the stored count is min(10, 4)
            // = 4.
            case "all":
                int countA = 0;
                for (BallEntity ballEntity : item.getBallEntityList()) {
                    if (selectLimit > 0) {
                        ballEntity.setChecked(countA < selectLimit);
                    } else if (multiple > 0) {
                        ballEntity.setChecked(countA < multiple);
                    } else {
                        ballEntity.setChecked(true);
                    }
                    countA++;
                }
                adapter.setItems(item.getBallEntityList());
                if (selectLimit > 0) {
                    checkedCount = Math.min(countA, selectLimit);
                    adapter.setSelectedCount(Math.min(countA, selectLimit));
                }
                adapter.notifyDataSetChanged();
                if (betList != null) {
                    clearSelection();
                }
                if (listener != null) {
                    listener.onSelectionChanged(-1, -1);
                }
                break;
            // Unchecks every ball regardless of any cap.
            case "clear":
                for (int j = 0; j < item.getBallEntityList().size(); j++) {
                    item.getBallEntityList().get(j).setChecked(false);
                }

                adapter.setItems(item.getBallEntityList());
                checkedCount = 0;
                adapter.notifyDataSetChanged();
                if (betList != null) {
                    clearSelection();
                }
                if (listener != null) {
                    listener.onSelectionChanged(-1, -1);
                }

                break;
            // Unknown method names change no flags. They only rebind the list and report (-1, -1),
            // without clearing the popup options.
            default:
                adapter.setItems(item.getBallEntityList());
                adapter.notifyDataSetChanged();
                if (listener != null) {
                    listener.onSelectionChanged(-1, -1);
                }
                break;
        }
    }

    /**
     * Does nothing unless the position is inside the option list. Otherwise it toggles that option
     * and builds a space-separated string of the labels of every selected option. A ball is then
     * checked only if its text occurs in that string. This is a plain substring test, so a ball
     * text "1" also matches inside a label "11". When no option is selected the string is empty
     * and every ball is unchecked. Checked balls are capped the same way as in onButtonClick.
     */
    private void onOperatorSelected(OperatorAdapter operatorAdapter, List list, int multiple, BallAdapter adapter, int position) {
        if (operatorAdapter.getItemCount() > position && position > -1) {
            operatorAdapter.getItem(position).setSelected(!operatorAdapter.getItem(position).isSelected());
            operatorAdapter.notifyItemChanged(position);
            StringBuilder betNumber = new StringBuilder();
            for (BettingOption result : operatorAdapter.getItems()) {
                if (result.isSelected()) {
                    betNumber.append(operatorLabels.get(result.getOperator()));
                    betNumber.append(" ");
                }
            }
            int countB = 0;
            for (int t = 0;
                 t < list.size(); t++) {
                if (TextUtils.isEmpty(betNumber.toString()) || !betNumber
                        .toString()
                        .contains(((BallEntity) list.get(t))
                                .getText())) {
                    ((BallEntity) list.get(t)).setChecked(false);
                    continue;
                }
                if (selectLimit > 0) {
                    if (countB >= selectLimit) {
                        ((BallEntity) list.get(t)).setChecked(false);
                        continue;
                    }
                    ((BallEntity) list.get(t)).setChecked(true);
                } else if (multiple > 0) {
                    if (countB >= multiple) {
                        ((BallEntity) list.get(t)).setChecked(false);
                        continue;
                    }
                    ((BallEntity) list.get(t)).setChecked(true);
                } else {
                    ((BallEntity) list.get(t)).setChecked(true);
                }
                countB++;
            }
            adapter.setItems(list);
            if (selectLimit > 0) {
                checkedCount = countB;
                adapter.setSelectedCount(countB);
            }
            adapter.notifyDataSetChanged();
            if (listener != null) {
                listener.onSelectionChanged(-1, -1);
            }

        }

    }

    /**
     * Shows the betting options in a six-column grid popup anchored under the button grid. Each
     * tap is routed to onOperatorSelected together with the row's balls, its ball adapter and its
     * multiple.
     */
    private void showBallPopup(final Context ctx, final BallAdapter adapter, View view, final List<BallEntity> ballList, final int randomNumber) {
        RecyclerView customRecyclerView = new RecyclerView(ctx);
        customRecyclerView.setBackgroundResource(DrawableRes.popupBackground);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        customRecyclerView.setLayoutParams(params);
        customRecyclerView.setHasFixedSize(true);
        GridLayoutManager layout = new GridLayoutManager(ctx, 6);
        customRecyclerView.setLayoutManager(layout);
        customRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        final OperatorAdapter operatorAdapter = new OperatorAdapter(ctx);

        operatorAdapter.setItems(betList);
        operatorAdapter.setOnItemClickListener(position ->
                onOperatorSelected(operatorAdapter, ballList, randomNumber, adapter, position)
        );

        customRecyclerView.setAdapter(operatorAdapter);
        customRecyclerView.addItemDecoration(
                new DividerDecoration.Builder(ctx)
                        .setColorRes(ColorRes.divider)
                        .setSizeRes(DimenRes.dividerSize)
                        .setMarginRes(DimenRes.dividerMargin, DimenRes.dividerMargin)
                        .build()
        );

        // The context must be an Activity for this cast. When the anchor has not been laid out
        // yet, its width is 0 and the popup falls back to MATCH_PARENT.
        PopupWindowBuilder.Companion.create((Activity) ctx, customRecyclerView)
                .setSize(view.getWidth() == 0 ? ViewGroup.LayoutParams.MATCH_PARENT : view.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT)
                .build()
                .showAtAnchorView(
                        view,
                        2, 0, 0,
                        ViewAnimUtils.dpToPxRounded(6, ctx)
                );

    }

    @NonNull
    @Override
    public BetViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each row inflates its own DialogWebBinding; BetViewHolder exposes its name view, ball
        // grid and button grid.
        DialogWebBinding binding = DialogWebBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        return new BetViewHolder(binding);
    }


    /**
     * Builds fresh inner adapters on every bind, so the click lambdas capture this bind's adapter,
     * holder, item and multiple. A setting changed later takes effect only after the row is bound
     * again.
     */
    @Override
    public void onBindViewHolder(@NonNull BetViewHolder holder, int position) {
        Context ctx = ViewHolderUtils.getContext(holder);
        BallRow item = getItem(position);

        if (!TextUtils.isEmpty(item.getRowName())) {
            ViewAnimUtils.setVisibleOrGone(holder.rowNameView, true);
            String numName;
            // Only the text before the first "|" is shown, so "Tens|10" displays "Tens". Names
            // longer than 2 characters get the smaller 12.7 dp size.
            String[] numberSplit = item.getRowName().split("\\|");
            if (numberSplit.length > 1) {
                numName = numberSplit[0];
            } else if (numberSplit.length > 0) {
                numName = numberSplit[0];
            } else {
                numName = item.getRowName();
            }

            if (numName.length() > 2) {
                holder.rowNameView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12.7f);
            } else {
                holder.rowNameView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f);
            }


            holder.rowNameView.setText(numName);
        } else {
            ViewAnimUtils.setVisibleOrGone(holder.rowNameView, false);
            // The size is reset because a recycled holder may still carry the smaller size from a
            // longer name.
            holder.rowNameView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f);
        }


        // Rows whose odds are shown inside the items use BettingOptionAdapter with wider 12 dp
        // spacing and never show quick-select buttons.
        if (item.isRateInside()) {
            ViewAnimUtils.setVisibleOrGone(holder.buttonGrid, false);
            final BettingOptionAdapter adapter = new BettingOptionAdapter(ctx);
            adapter.setItems(item.getBallEntityList());
            adapter.setSingleChoice(item.isChooseAll());
            adapter.setShowOdds(item.isIsShowRate());
            adapter.setMaxSelect(selectLimit);
            // checkedCount is one value for the whole list, so it is restored only when the list
            // has a single row and cannot belong to a different row.
            if (getItemCount() == 1) {
                adapter.setSelectedCount(checkedCount);
            }
            holder.ballGrid.setVerticalSpacing(ViewAnimUtils.dpToPxRounded(12, ctx));
            holder.ballGrid.setHorizontalSpacing(ViewAnimUtils.dpToPxRounded(12, ctx));
            holder.ballGrid.setNumColumns(item.getNumColumns());
            holder.ballGrid.setAdapter(adapter);
            adapter.setSelectionListener((position1) -> onRateItemChecked(adapter, holder, position1));

        } else {
            final BallAdapter adapter = new BallAdapter(ctx);
            adapter.setItems(item.getBallEntityList());
            adapter.setSingleChoice(item.isChooseAll());
            adapter.setShowOdds(item.isIsShowRate());
            adapter.setMaxSelect(selectLimit);

            if (getItemCount() == 1) {
                adapter.setSelectedCount(checkedCount);
            }
            holder.ballGrid.setVerticalSpacing(ViewAnimUtils.dpToPxRounded(3, ctx));
            holder.ballGrid.setHorizontalSpacing(ViewAnimUtils.dpToPxRounded(5, ctx));
            holder.ballGrid.setNumColumns(item.getNumColumns());
            holder.ballGrid.setAdapter(adapter);
            int ballNumber = 0;
            adapter.setSelectionListener((snLen) -> onBallItemChecked(adapter, holder, snLen));

            if (item.getBtnEntityList() != null) {

                // The multiple is the ball count times ratio, truncated: 10 balls at 0.5 gives 5.
                // With the default ratio of 0 it is 0, which means no multiple cap.
                if (item.getBallEntityList() != null)
                    ballNumber = (int) (item.getBallEntityList().size() * ratio);

                int randomNumber = ballNumber;
                ViewAnimUtils.setVisibleOrGone(holder.buttonGrid, true);
                final BtnAdapter btnAdapter = new BtnAdapter(ctx);
                btnAdapter.setItems(item.getBtnEntityList());
                int multiple = randomNumber;
                btnAdapter.setOnItemClickListener(i -> {
                    onButtonClick(item, multiple, adapter, ctx, holder, i);
                });


                // One column per button keeps all the buttons on a single line.
                holder.buttonGrid.setNumColumns(item.getBtnEntityList().size());
                holder.buttonGrid.setAdapter(btnAdapter);
            } else {
                ViewAnimUtils.setVisibleOrGone(holder.buttonGrid, false);
            }
        }
    }


    @Override
    public long getItemId(int mode) {
        return mode;
    }

    /**
     * Unselects every option in betList. The callers in this class check betList for null before
     * calling.
     */
    public void clearSelection() {
        for (BettingOption bettingOption : betList)
            bettingOption.setSelected(false);
    }


    /**
     * Bulk rules read this value live, but inner adapters receive it as their maximum only when a
     * row is next bound.
     */
    public void setSelectLimit(int selectLimit) {
        this.selectLimit = selectLimit;
    }

    public void setSelectionListener(SelectionListener listener) {
        this.listener = listener;
    }

    /**
     * Seeds the count that a single-row list hands to its new inner adapter on the next bind.
     */
    public void setCheckedCount(int checkedCount) {
        this.checkedCount = checkedCount;
    }


    /**
     * The multiple is computed and captured at bind time, so a new ratio applies only to rows
     * bound afterwards.
     */
    public void setRatio(double ratio) {
        this.ratio = ratio;
    }

    /**
     * row is the holder's adapter position and index is the tapped item's index; bulk changes
     * report (-1, -1).
     */
    public interface SelectionListener {

        void onSelectionChanged(int row, int index);
    }
}
