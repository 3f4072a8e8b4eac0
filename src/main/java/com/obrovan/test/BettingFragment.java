/*
 * A betting screen fragment that shows ball rows in a RecyclerView, an optional horizontal strip
 * of amount chips, and an optional grid of operator buttons. newInstance packs its inputs into the
 * arguments Bundle. initView reads them back, decides whether the strip and the grid are shown,
 * and builds the row list with the default ratio and issue id. Chip and grid taps flip the tapped
 * item's selected flag and are reported through OnBettingListener, and row selection counts from
 * BetRowAdapter are relayed the same way. Most public setters skip their work while the adapter
 * they need is still null.
 */
package com.obrovan.test;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alpha.origin.entity.betting.BallRow;
import com.alpha.origin.entity.betting.BettingOption;

import java.util.ArrayList;
import java.util.List;

public class BettingFragment extends BaseBindingFragment<BettingBinding> implements BetRowAdapter.SelectionListener {
    /**
     * Chip values by position: the chip at index i is worth amounts[i], so this order must match
     * the order of the icon arrays loaded in initResIdList.
     */
    private final String[] amounts = {"1", "10", "100", "1000", "5000", "10000", "50000"};
    private BetRowAdapter listAdapter;
    private OnBettingListener listener;
    private SelectOptionAdapter optionAdapter;
    private BettingAdapter gridAdapter;

    private void initRecyclerView(double defAmount, long issueId) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireActivity());
        binding.recyclerView.setLayoutManager(layoutManager);
        // One unselected BettingOption is built per name in BetUtils.OPERATOR_NAMES, taking the
        // icon at the same index from each icon array; an index that is not a resource yields id
        // 0.
        String[] ballNames = BetUtils.OPERATOR_NAMES;
        TypedArray selectedIcons = getResources().obtainTypedArray(ArrayRes.selected_icons);
        TypedArray unselectedIcons = getResources().obtainTypedArray(ArrayRes.unselected_icons);
        List<BettingOption> operators = new ArrayList<>();
        int i = 0;
        for (String name : ballNames) {
            BettingOption operator = new BettingOption();
            operator.setSelected(false);
            operator.setOperator(name);
            operator.setSelectedIcon(selectedIcons.getResourceId(i, 0));
            operator.setUnselectedIcon(unselectedIcons.getResourceId(i, 0));
            operators.add(operator);
            i++;
        }

        // The arrays are recycled only after the loop, because getResourceId cannot be called on a
        // recycled TypedArray.
        selectedIcons.recycle();
        unselectedIcons.recycle();
        listAdapter = new BetRowAdapter(operators, issueId);
        listAdapter.setSelectionListener(this);
        listAdapter.setRatio(defAmount);
        binding.recyclerView.setAdapter(listAdapter);
        // Rows passed to newInstance under "data" are loaded only now, after the adapter, listener
        // and ratio are in place.
        if (getArguments() != null) {
            ArrayList<BallRow> list = getArguments().getParcelableArrayList("data");
            if (list != null) {
                listAdapter.setData(list);
            }
        }
        // With no item animator, the full refreshes from setData and notifyDataSetChanged redraw
        // rows in place without change animations.
        binding.recyclerView.setItemAnimator(null);
        binding.recyclerView.addItemDecoration(new DividerDecoration.Builder(requireActivity())
                .colorResId(ColorRes.divider)
                .sizeResId(DimenRes.divider_height)
                .build());
    }

    /**
     * Fills the amount strip with one unselected chip per icon, taking the dark or light icon
     * array according to the current theme, and routes taps to onOptionClick.
     */
    private void initResIdList() {
        List<SelectOption> selectOptions = new ArrayList<>();
        TypedArray array;
        if (DeviceUtils2.isDarkTheme(requireContext())) {
            array = getResources().obtainTypedArray(ArrayRes.amount_icons_dark);
        } else {
            array = getResources().obtainTypedArray(ArrayRes.amount_icons);
        }

        int length = array.length();
        for (int i = 0; i < length; i++) {
            SelectOption option = new SelectOption();
            option.setResId(array.getResourceId(i, 0));
            option.setSelected(false);
            selectOptions.add(option);
        }

        array.recycle();
        binding.optionList.setHasFixedSize(true);
        binding.optionList.setItemAnimator(null);
        binding.optionList.addItemDecoration(new GridDividerDecoration.Builder(requireContext())
                .colorResId(ColorRes.divider)
                .sizeResId(DimenRes.divider_width)
                .build());
        binding.optionList.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
        optionAdapter = new SelectOptionAdapter(0);
        optionAdapter.setData(selectOptions);
        optionAdapter.setOnItemClickListener(this::onOptionClick);
        binding.optionList.setAdapter(optionAdapter);
    }

    /**
     * Positions outside the adapter are ignored. A position past the amounts table still flips the
     * chip but reports no total.
     */
    private void onOptionClick(int pos) {
        if (optionAdapter != null && optionAdapter.getItemCount() > pos && pos > -1) {
            optionAdapter.getItem(pos).setSelected(!optionAdapter.getItem(pos).isSelected());
            optionAdapter.notifyDataSetChanged();
            if (listener != null && amounts.length > pos) {
                listener.onTotalChanged(calculateSelectedSum());
            }
        }
    }

    /**
     * Only the item's flag changes here; the grid adapter is not notified, and refresh does that.
     */
    private void onGridItemClick(int pos) {
        gridAdapter.getItem(pos).setSelected(!gridAdapter.getItem(pos).isSelected());
        if (listener != null) {
            listener.onGridItemSelected(pos);
        }
    }

    /**
     * Every input is stored in the Bundle under a fixed key. list must not be null, because it is
     * copied into a new ArrayList. btnList may be null, and then no "btn" entry is written.
     */
    public static BettingFragment newInstance(
            boolean isVivaDirect,
            String mode,
            String playCode,
            double defAmount,
            List<BallRow> list,
            List<BettingOption> btnList,
            double memberRebateRatio,
            long issueId) {
        Bundle args = new Bundle();
        BettingFragment fragment = new BettingFragment();
        args.putBoolean("type", isVivaDirect);
        args.putString("code", mode);
        args.putString("id", playCode);
        args.putDouble("value", defAmount);
        args.putLong("date", issueId);
        args.putParcelableArrayList("data", new ArrayList<>(list));
        if (btnList != null) {
            args.putParcelableArrayList("btn", new ArrayList<>(btnList));
        }

        args.putDouble("format", memberRebateRatio);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Sums the amounts of the selected chips by position: with chips 1 and 3 selected the total is
     * 10 + 1000 = 1010.
     */
    private double calculateSelectedSum() {
        List<SelectOption> selected = optionAdapter.getData();
        double result = 0;
        if (selected != null) {
            for (int i = 0; i < optionAdapter.getData().size(); i++) {
                if (optionAdapter.getData().get(i).isSelected()) {
                    result += Integer.parseInt(amounts[i]);
                }
            }
        }
        return result;
    }

    /**
     * Returns null until setGridOperators has run with a non-null list.
     */
    public List<BettingOption> getGridOperators() {
        return gridAdapter != null ? gridAdapter.getItems() : null;
    }

    /**
     * Deselects every chip and redraws the strip, but reports no new total to the listener.
     */
    public void clearSelection() {
        if (optionAdapter != null && optionAdapter.getData() != null) {
            for (SelectOption o : optionAdapter.getData()) {
                o.setSelected(false);
            }
            optionAdapter.notifyDataSetChanged();
        }
    }

    public void setList(List<BallRow> list) {
        setListVisible(false);
        if (listAdapter != null) {
            listAdapter.setData(list);
        }
    }

    public void addItem(int pos, BallRow betItem) {
        if (listAdapter != null) {
            listAdapter.addItem(pos, betItem);
        }
    }

    @Override
    public BettingBinding createBinding(LayoutInflater inflater, @Nullable ViewGroup container) {
        return BettingBinding.inflate(inflater, container, false);
    }

    public void updateList(List<BallRow> list, int checkedCount, int selectLimit) {
        setListVisible(false);
        if (listAdapter != null) {
            listAdapter.setCheckedCount(checkedCount);
            listAdapter.setSelectLimit(selectLimit);
            listAdapter.setData(list);
        }
    }

    /**
     * Selects exactly the chips whose index is in selectedList, so [0, 2] selects the chips worth
     * 1 and 100. A null or empty list deselects all of them.
     */
    public void setSelectedIndices(double total, List<Integer> selectedList) {
        if (optionAdapter != null) {
            if (selectedList != null && selectedList.size() > 0 && optionAdapter.getItemCount() > 0) {
                for (int i = 0; i < optionAdapter.getItemCount(); i++) {
                    optionAdapter.getItem(i).setSelected(selectedList.contains(i));
                }
            } else {
                for (int i = 0; i < optionAdapter.getItemCount(); i++) {
                    optionAdapter.getItem(i).setSelected(false);
                }
            }
            optionAdapter.notifyDataSetChanged();
        }
    }

    public void setListener(OnBettingListener listener) {
        this.listener = listener;
    }

    public void setDefaultAmount(double defaultAmount) {
        if (listAdapter != null) {
            listAdapter.setRatio(defaultAmount);
        }
    }

    public void setListVisible(boolean isVisible) {
        ViewAnimUtils.setVisible(binding.recyclerView, !isVisible);
    }

    /**
     * A null list keeps the current grid. The adapter is created once and then reused, and the
     * column count equals the item count, so 4 operators sit in one row of 4 columns.
     */
    public void setGridOperators(List<BettingOption> operators) {
        if (operators == null) {
            return;
        }

        if (gridAdapter == null) {
            gridAdapter = new BettingAdapter(requireActivity());
            gridAdapter.setListener(position -> onGridItemClick(position));
        }

        gridAdapter.setItems(operators);
        binding.gridView.setNumColumns(operators.size());
        binding.gridView.setAdapter(gridAdapter);
    }

    public void selectPosition(int position) {
        if (listAdapter != null) {
            listAdapter.setCheckedCount(position);
        }
    }

    /**
     * Operators are loaded only when the grid is shown; hiding it keeps the current items.
     */
    public void setGridVisible(boolean isVisible, List<BettingOption> operators) {
        ViewAnimUtils.setVisible(binding.gridContainer, isVisible);
        if (isVisible) {
            setGridOperators(operators);
        }
    }

    public void refresh() {
        if (gridAdapter != null) {
            gridAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Without arguments the defaults stand: no grid, ratio 0 and issue id 0. The grid is filled
     * from "btn" only when "type" is true. The amount strip is built only when
     * BetUtils.isSpecialCode accepts the mode and the play code equals that one constant;
     * otherwise the strip stays hidden.
     */
    @Override
    public void initView() {
        binding.getRoot().setBackgroundColor(ContextCompat.getColor(requireContext(), ColorRes.page_background));
        boolean isVivaDirect = false;
        String playCode = "";
        double defAmount = 0;
        long issueId = 0;
        if (getArguments() != null) {
            isVivaDirect = getArguments().getBoolean("type", false);
            if (isVivaDirect) {
                setGridOperators(getArguments().getParcelableArrayList("btn"));
            }

            playCode = getArguments().getString("id");
            String mode = getArguments().getString("code");
            defAmount = getArguments().getDouble("value", 0);
            issueId = getArguments().getLong("date", 0);
            if (BetUtils.isSpecialCode(mode) && "2060102".equals(playCode)) {
                ViewAnimUtils.setVisible(binding.optionList, true);
                initResIdList();
            } else {
                ViewAnimUtils.setVisible(binding.optionList, false);
            }
        } else {
            ViewAnimUtils.setVisible(binding.gridContainer, false);
        }

        ViewAnimUtils.setVisible(binding.gridContainer, isVivaDirect);
        initRecyclerView(defAmount, issueId);
    }

    /**
     * Relays BetRowAdapter's counts to the listener unchanged; when no listener is set they are
     * dropped.
     */
    @Override
    public void onSelectionChanged(int checkedCount, int selectLimit) {
        if (listener != null) {
            listener.onSelectionChanged(checkedCount, selectLimit);
        }
    }

    /**
     * A full redraw lets every row re-check itself against the new limit.
     */
    public void updateSelection(int selectLimit) {
        if (listAdapter != null) {
            listAdapter.setSelectLimit(selectLimit);
            listAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Callbacks the host implements: row selection counts, the chip total after each counted chip
     * tap, and grid taps by position.
     */
    public interface OnBettingListener {

        void onSelectionChanged(int checkedCount, int selectLimit);

        void onTotalChanged(double total);

        void onGridItemSelected(int position);
    }

}
