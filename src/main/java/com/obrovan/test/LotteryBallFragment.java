/*
 * Shows a panel of selectable numbers, taken from the pipe-separated "number" argument, above a
 * vertical trend list drawn by OptionGridAdapter. The list can be narrowed either by picking
 * numbers, which are kept in selectedItems and passed to the adapter, or by two groups of two
 * filter buttons whose choices combine into one filter type; choosing one way clears the other.
 * Pull-to-refresh is handed to the SelectCallback, and new trend data arrives through
 * setTrendList, which builds a new adapter. onCreate reads the arguments that initView later uses
 * to build both lists.
 */
package com.obrovan.test;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class LotteryBallFragment extends BaseBindingFragment<LotteryBallBinding> implements View.OnClickListener {
    /**
     * Pipe-separated numbers from the "number" argument; initView splits them into numberList for
     * the panel.
     */
    private String numberText = "";
    private String lotteryCode = "";
    private List<String> numberList;
    private OptionGridAdapter ballAdapter;
    /**
     * Selected panel numbers, each stored with its text as both key and value so it can be removed
     * by text; the same map instance is passed to every OptionGridAdapter built here.
     */
    private final HashMap<String, String> selectedItems = new HashMap<>();
    /**
     * Filter type last sent to the adapter: -1 for none, 0 to 3 for a single button, and 4 to 7
     * for one button from each group.
     */
    private int selectedPosition = -1;
    /**
     * 0 or 1 for the selected button of the first group, or -1 when neither is selected.
     */
    private int firstGroupState = -1;
    /**
     * 2 or 3 for the selected button of the second group, or -1 when neither is selected.
     */
    private int secondGroupState = -1;
    private SelectCallback callback;
    /**
     * Latest trend rows, kept so initView can use data that was set before the view existed.
     */
    private List<com.alpha.origin.entity.trend.TrendItem> trendList;

    /**
     * Builds a new panel adapter over numberList; onClick attaches a fresh one after emptying
     * selectedItems.
     */
    private FilterAdapter createPanelAdapter() {
        return new FilterAdapter(
                requireActivity(),
                numberList,
                this::toggleItem
        );
    }

    private void initRefresh() {
        binding.refreshLayout.setOnRefreshListener(this::refreshData);
    }

    /**
     * Returns all four filter buttons to unselected, with their normal backgrounds and text
     * colour, and clears both group states without changing the adapter's filter type.
     */
    private void resetButtons() {
        firstGroupState = -1;
        secondGroupState = -1;
        binding.secondGroupSecondButton.setSelected(false);
        binding.secondGroupFirstButton.setSelected(false);
        binding.firstGroupFirstButton.setSelected(false);
        binding.firstGroupSecondButton.setSelected(false);
        binding.firstGroupFirstButton.setBackgroundResource(DrawableRes2.bg_filter_left);
        binding.firstGroupFirstButton.setTextColor(ContextCompat.getColor(requireContext(), ColorRes.text_normal));
        binding.firstGroupSecondButton.setBackgroundResource(DrawableRes2.bg_filter_middle);
        binding.firstGroupSecondButton.setTextColor(ContextCompat.getColor(requireContext(), ColorRes.text_normal));
        binding.secondGroupSecondButton.setBackgroundResource(DrawableRes2.bg_filter_right);
        binding.secondGroupSecondButton.setTextColor(ContextCompat.getColor(requireContext(), ColorRes.text_normal));
        binding.secondGroupFirstButton.setBackgroundResource(DrawableRes2.bg_filter_middle);
        binding.secondGroupFirstButton.setTextColor(ContextCompat.getColor(requireContext(), ColorRes.text_normal));
    }

    /**
     * Flips one panel cell between selected and unselected, updating its check mark and ball
     * background, and adds or removes its number text in selectedItems. Picking numbers cancels
     * any button filter, so the buttons are reset. The filter type drops to -1 only when the last
     * number is removed, and the adapter is then redrawn to apply the change.
     */
    private void toggleItem(View view) {
        view.setSelected(!view.isSelected());
        ImageView imageView = view.findViewById(IdRes.iv_selected);
        TextView textView = view.findViewById(IdRes.tv_ball);

        if (view.isSelected()) {
            imageView.setVisibility(View.VISIBLE);
            textView.setBackgroundResource(DrawableRes2.bg_ball_selected);
            selectedItems.put(textView.getText().toString(), textView.getText().toString());
        } else {
            imageView.setVisibility(View.GONE);
            textView.setBackgroundResource(DrawableRes2.bg_ball_normal);
            selectedItems.remove(textView.getText().toString());
        }

        if (selectedItems.isEmpty()) ballAdapter.setFilterType(-1);
        resetButtons();
        ballAdapter.notifyDataSetChanged();
    }

    /**
     * Refresh is delegated; when no callback is set, the pull gesture does nothing here.
     */
    private void refreshData() {
        if (callback != null) callback.onRefreshRequested();
    }

    @Override
    public LotteryBallBinding createBinding(LayoutInflater inflater, @Nullable ViewGroup container) {
        return LotteryBallBinding.inflate(inflater, container, false);
    }

    /**
     * Stores the rows and, once the binding exists, builds a new adapter for them. The column
     * count and the last adapter argument depend on the lottery code: "pk10" gives 10 and 6, "ssc"
     * 10 and 5, "11x5" 11 and 6, "klsf" 10 and 11, and any other code 10 and 10. A null list gets
     * 10 and 10.
     */
    public void setTrendList(List<com.alpha.origin.entity.trend.TrendItem> trendList) {
        this.trendList = trendList;
        // Before initView the binding is null; initView then picks up the stored list.
        if (binding == null) return;
        if (trendList != null) {
            if ("pk10".equals(lotteryCode)) {
                binding.numberRecyclerView.setLayoutManager(new GridLayoutManager(requireActivity(), 10));
                ballAdapter = new OptionGridAdapter(requireActivity(), trendList, selectedItems, lotteryCode, 6);
            } else if ("ssc".equals(lotteryCode)) {
                binding.numberRecyclerView.setLayoutManager(new GridLayoutManager(requireActivity(), 10));
                ballAdapter = new OptionGridAdapter(requireActivity(), trendList, selectedItems, lotteryCode, 5);
            } else if ("11x5".equals(lotteryCode)) {
                binding.numberRecyclerView.setLayoutManager(new GridLayoutManager(requireActivity(), 11));
                ballAdapter = new OptionGridAdapter(requireActivity(), trendList, selectedItems, lotteryCode, 6);
            } else if ("klsf".equals(lotteryCode)) {
                binding.numberRecyclerView.setLayoutManager(new GridLayoutManager(requireActivity(), 10));
                ballAdapter = new OptionGridAdapter(requireActivity(), trendList, selectedItems, lotteryCode, 11);
            } else {
                binding.numberRecyclerView.setLayoutManager(new GridLayoutManager(requireActivity(), 10));
                ballAdapter = new OptionGridAdapter(requireActivity(), trendList, selectedItems, lotteryCode, 10);
            }
        } else {
            binding.numberRecyclerView.setLayoutManager(new GridLayoutManager(requireActivity(), 10));
            ballAdapter = new OptionGridAdapter(requireActivity(), null, selectedItems, lotteryCode, 10);
        }
        // The new adapter replaces the trend list's adapter; it receives selectedItems but not the
        // current button filter type.
        binding.trendRecyclerView.setAdapter(ballAdapter);
    }

    public void setCallback(SelectCallback callback) {
        this.callback = callback;
    }

    /**
     * Clears every filter: the buttons are reset as in resetButtons, the selected numbers are
     * removed and the filter type is set to -1. ballAdapter must already exist, which initView
     * ensures by building it first.
     */
    public void initData() {
        firstGroupState = -1;
        secondGroupState = -1;

        binding.firstGroupFirstButton.setSelected(false);
        binding.firstGroupSecondButton.setSelected(false);
        binding.secondGroupSecondButton.setSelected(false);
        binding.secondGroupFirstButton.setSelected(false);

        binding.firstGroupFirstButton.setBackgroundResource(DrawableRes2.bg_filter_left);
        binding.firstGroupFirstButton.setTextColor(ContextCompat.getColor(requireContext(), ColorRes.text_normal));
        binding.firstGroupSecondButton.setBackgroundResource(DrawableRes2.bg_filter_middle);
        binding.firstGroupSecondButton.setTextColor(ContextCompat.getColor(requireContext(), ColorRes.text_normal));
        binding.secondGroupSecondButton.setBackgroundResource(DrawableRes2.bg_filter_right);
        binding.secondGroupSecondButton.setTextColor(ContextCompat.getColor(requireContext(), ColorRes.text_normal));
        binding.secondGroupFirstButton.setBackgroundResource(DrawableRes2.bg_filter_middle);
        binding.secondGroupFirstButton.setTextColor(ContextCompat.getColor(requireContext(), ColorRes.text_normal));

        selectedItems.clear();
        ballAdapter.setFilterType(-1);
        ballAdapter.notifyDataSetChanged();
    }

    @Override
    public void initView() {
        binding.firstGroupFirstButton.setOnClickListener(this);
        binding.firstGroupSecondButton.setOnClickListener(this);
        binding.secondGroupFirstButton.setOnClickListener(this);
        binding.secondGroupSecondButton.setOnClickListener(this);

        // split takes a regex, so the pipe is escaped; "01|02|03" gives three entries, and the
        // empty default gives one empty entry.
        numberList = Arrays.asList(numberText.split("\\|"));

        // Uses the same choice of column count and adapter argument as setTrendList, so data that
        // arrived before the view is shown the same way.
        if (trendList != null) {
            if ("pk10".equals(lotteryCode)) {
                binding.numberRecyclerView.setLayoutManager(new GridLayoutManager(requireActivity(), 10));
                ballAdapter = new OptionGridAdapter(requireActivity(), trendList, selectedItems, lotteryCode, 6);
            } else if ("ssc".equals(lotteryCode)) {
                binding.numberRecyclerView.setLayoutManager(new GridLayoutManager(requireActivity(), 10));
                ballAdapter = new OptionGridAdapter(requireActivity(), trendList, selectedItems, lotteryCode, 5);
            } else if ("11x5".equals(lotteryCode)) {
                binding.numberRecyclerView.setLayoutManager(new GridLayoutManager(requireActivity(), 11));
                ballAdapter = new OptionGridAdapter(requireActivity(), trendList, selectedItems, lotteryCode, 6);
            } else if ("klsf".equals(lotteryCode)) {
                binding.numberRecyclerView.setLayoutManager(new GridLayoutManager(requireActivity(), 10));
                ballAdapter = new OptionGridAdapter(requireActivity(), trendList, selectedItems, lotteryCode, 11);
            } else {
                binding.numberRecyclerView.setLayoutManager(new GridLayoutManager(requireActivity(), 10));
                ballAdapter = new OptionGridAdapter(requireActivity(), trendList, selectedItems, lotteryCode, 10);
            }
        } else {
            binding.numberRecyclerView.setLayoutManager(new GridLayoutManager(requireActivity(), 10));
            ballAdapter = new OptionGridAdapter(requireActivity(), trendList, selectedItems, lotteryCode, 10);
        }
        // numberRecyclerView shows the selectable numbers in the grid chosen above;
        // trendRecyclerView shows the trend rows in a vertical list.
        binding.numberRecyclerView.setAdapter(createPanelAdapter());

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.trendRecyclerView.setLayoutManager(linearLayoutManager);
        binding.trendRecyclerView.setAdapter(ballAdapter);

        // Runs after ballAdapter is assigned, because initData calls it.
        initData();
        initRefresh();
    }

    // The two button groups are combined into a single filter type passed to the adapter.
    @Override
    public void onClick(View view) {
        // Button filters and number picks exclude each other: any picked numbers are dropped and
        // the panel gets a new adapter before the button state changes.
        if (selectedItems.size() != 0) {
            selectedItems.clear();
            binding.numberRecyclerView.setAdapter(createPanelAdapter());
        }
        // Because the toggle happens first, a second click on a selected button deselects it and
        // sets its group back to -1.
        view.setSelected(!view.isSelected());
        if (view.getId() == binding.firstGroupFirstButton.getId()) {
            if (view.isSelected()) {
                binding.firstGroupFirstButton.setBackgroundResource(DrawableRes2.bg_filter_left_selected);
                binding.firstGroupFirstButton.setTextColor(ContextCompat.getColor(requireContext(), ColorRes.text_selected));

                binding.firstGroupSecondButton.setSelected(false);
                binding.firstGroupSecondButton.setBackgroundResource(DrawableRes2.bg_filter_middle);
                binding.firstGroupSecondButton.setTextColor(ContextCompat.getColor(requireContext(), ColorRes.text_normal));

                // selectedPosition combines both groups: the first group alone gives 0 or 1, the
                // second group alone gives 2 or 3, and the pairs give 0+2=4, 0+3=5, 1+2=6 and
                // 1+3=7; -1 means no button. For example, with the second group on 3, selecting
                // this button gives 5.
                firstGroupState = 0;
                if (secondGroupState == 2) {
                    selectedPosition = 4;
                } else if (secondGroupState == 3) {
                    selectedPosition = 5;
                } else {
                    selectedPosition = 0;
                }
            } else {
                binding.firstGroupFirstButton.setBackgroundResource(DrawableRes2.bg_filter_left);
                binding.firstGroupFirstButton.setTextColor(ContextCompat.getColor(requireContext(), ColorRes.text_normal));

                // Deselecting falls back to the second group's value alone, or to -1 if that group
                // has no selection either.
                firstGroupState = -1;
                if (secondGroupState == 2) {
                    selectedPosition = 2;
                } else if (secondGroupState == 3) {
                    selectedPosition = 3;
                } else {
                    selectedPosition = -1;
                }
            }
        } else if (view.getId() == binding.firstGroupSecondButton.getId()) {
            if (view.isSelected()) {
                binding.firstGroupSecondButton.setBackgroundResource(DrawableRes2.bg_filter_middle_selected);
                binding.firstGroupSecondButton.setTextColor(ContextCompat.getColor(requireContext(), ColorRes.text_selected));

                binding.firstGroupFirstButton.setSelected(false);
                binding.firstGroupFirstButton.setBackgroundResource(DrawableRes2.bg_filter_left);
                binding.firstGroupFirstButton.setTextColor(ContextCompat.getColor(requireContext(), ColorRes.text_normal));

                firstGroupState = 1;
                if (secondGroupState == 2) {
                    selectedPosition = 6;
                } else if (secondGroupState == 3) {
                    selectedPosition = 7;
                } else {
                    selectedPosition = 1;
                }
            } else {
                binding.firstGroupSecondButton.setBackgroundResource(DrawableRes2.bg_filter_middle);
                binding.firstGroupSecondButton.setTextColor(ContextCompat.getColor(requireContext(), ColorRes.text_normal));

                firstGroupState = -1;
                if (secondGroupState == 2) {
                    selectedPosition = 2;
                } else if (secondGroupState == 3) {
                    selectedPosition = 3;
                } else {
                    selectedPosition = -1;
                }
            }
        } else if (view.getId() == binding.secondGroupFirstButton.getId()) {
            if (view.isSelected()) {
                binding.secondGroupFirstButton.setBackgroundResource(DrawableRes2.bg_filter_middle_selected);
                binding.secondGroupFirstButton.setTextColor(ContextCompat.getColor(requireContext(), ColorRes.text_selected));

                binding.secondGroupSecondButton.setSelected(false);
                binding.secondGroupSecondButton.setBackgroundResource(DrawableRes2.bg_filter_right);
                binding.secondGroupSecondButton.setTextColor(ContextCompat.getColor(requireContext(), ColorRes.text_normal));

                // The same table seen from the second group: with the first group on 1, this
                // button gives 6, and with no first-group button it gives 2.
                secondGroupState = 2;
                if (firstGroupState == 0) {
                    selectedPosition = 4;
                } else if (firstGroupState == 1) {
                    selectedPosition = 6;
                } else {
                    selectedPosition = 2;
                }
            } else {
                binding.secondGroupFirstButton.setBackgroundResource(DrawableRes2.bg_filter_middle);
                binding.secondGroupFirstButton.setTextColor(ContextCompat.getColor(requireContext(), ColorRes.text_normal));

                secondGroupState = -1;
                if (firstGroupState == 0) {
                    selectedPosition = 0;
                } else if (firstGroupState == 1) {
                    selectedPosition = 1;
                } else {
                    selectedPosition = -1;
                }
            }
            // The group's other button is drawn in its normal look after either branch.
            binding.secondGroupSecondButton.setBackgroundResource(DrawableRes2.bg_filter_right);
            binding.secondGroupSecondButton.setTextColor(ContextCompat.getColor(requireContext(), ColorRes.text_normal));
        } else if (view.getId() == binding.secondGroupSecondButton.getId()) {
            if (view.isSelected()) {
                binding.secondGroupSecondButton.setBackgroundResource(DrawableRes2.bg_filter_right_selected);
                binding.secondGroupSecondButton.setTextColor(ContextCompat.getColor(requireContext(), ColorRes.text_selected));

                binding.secondGroupFirstButton.setSelected(false);
                binding.secondGroupFirstButton.setBackgroundResource(DrawableRes2.bg_filter_middle);
                binding.secondGroupFirstButton.setTextColor(ContextCompat.getColor(requireContext(), ColorRes.text_normal));

                secondGroupState = 3;
                if (firstGroupState == 0) {
                    selectedPosition = 5;
                } else if (firstGroupState == 1) {
                    selectedPosition = 7;
                } else {
                    selectedPosition = 3;
                }
            } else {
                binding.secondGroupSecondButton.setBackgroundResource(DrawableRes2.bg_filter_right);
                binding.secondGroupSecondButton.setTextColor(ContextCompat.getColor(requireContext(), ColorRes.text_normal));

                secondGroupState = -1;
                if (firstGroupState == 0) {
                    selectedPosition = 0;
                } else if (firstGroupState == 1) {
                    selectedPosition = 1;
                } else {
                    selectedPosition = -1;
                }
            }
            binding.secondGroupFirstButton.setBackgroundResource(DrawableRes2.bg_filter_middle);
            binding.secondGroupFirstButton.setTextColor(ContextCompat.getColor(requireContext(), ColorRes.text_normal));
        }
        // The adapter gets the combined value and redraws; selectedItems is empty at this point,
        // so only the button filter applies.
        ballAdapter.setFilterType(selectedPosition);
        ballAdapter.notifyDataSetChanged();
    }

    /**
     * Reads the panel numbers and the lottery code; without arguments both stay empty strings, so
     * the panel gets one empty entry and the trend adapter uses the default case.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            numberText = args.getString("number");
            lotteryCode = args.getString("code");
        }
    }
}
