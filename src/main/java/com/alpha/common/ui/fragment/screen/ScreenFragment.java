/*
 * Filter panel for trade records: the user ticks trade-type items in a three-column grid and picks
 * a start and end time, and the panel produces a TradeQuery. initView wires the clicks, sets
 * default times and asks the presenter for items of type "TRADE_TYPE", which arrive through
 * showTypes. Each time row opens a minute-level picker bounded by the other end of the range. The
 * pick handlers reject a start after the end or an end before the start. Both Confirm and
 * buildFilter always include the times, and Reset only notifies the listener.
 */
package com.alpha.common.ui.fragment.screen;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alpha.origin.entity.homepage.QuickTalkUser;
import com.obrovan.test.BaseBindingFragment;
import com.obrovan.test.ColorRes;
import com.obrovan.test.DateFormatUtil;
import com.obrovan.test.DatePickerBuilder;
import com.obrovan.test.DimenRes;
import com.obrovan.test.DividerDecoration;
import com.obrovan.test.FragmentScreenBinding;
import com.obrovan.test.OnDateSelectListener;
import com.obrovan.test.ScreenTypeAdapter;
import com.obrovan.test.ScreenTypePresenter;
import com.obrovan.test.ScreenTypePresenterImpl;
import com.obrovan.test.ScreenTypeView;
import com.obrovan.test.StringRes;
import com.obrovan.test.TradeQuery;
import com.obrovan.test.ToastUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ScreenFragment extends BaseBindingFragment<FragmentScreenBinding> implements ScreenTypeView, View.OnClickListener {

    private ScreenTypeAdapter                      typeAdapter;
    private ScreenTypePresenter                    presenter;
    private Calendar                               startCalendar;
    private Calendar                               endCalendar;
    /**
     * May stay null, in which case Reset and Confirm have no effect.
     */
    private TradeFilterListener                    filterListener;

    /**
     * 获取选中的值
     *
     */
    private List<String> getCheckedValues() {
        // Collects the value of each checked item in adapter order; null adapter data yields an
        // empty list.
        List<String> checkedValues = new ArrayList<>();
        List<QuickTalkUser> list = typeAdapter.getData();
        if(list != null) {
            for (QuickTalkUser item : list) {
                if (item.isChecked()) {
                    checkedValues.add(item.getItemValue());
                }
            }
        }
        return checkedValues;
    }

    private void onStartTimeSelected(Date date, View view) {
        // The picker already caps the start at endCalendar, but a later pick is still refused with
        // a toast, and the old start and label stay.
        if (date.getTime() > endCalendar.getTimeInMillis()) {
            ToastUtils.show(StringRes.start_time_after_end, requireContext());
        } else {
            startCalendar.setTime(date);
            binding.tvStartTime.setText(DateFormatUtil.format(date, "yyyy-MM-dd HH:mm"));
        }
    }

    private void onEndTimeSelected(Date date, View view) {
        if (date.getTime() < startCalendar.getTimeInMillis()) {
            ToastUtils.show(StringRes.end_time_before_start, requireContext());
        } else {
            endCalendar.setTime(date);
            // Pushing seconds to 59 makes the end cover its whole minute: picking 18:05 gives
            // 18:05:59, so a start of 18:05:00 still spans the minute.
            endCalendar.set(Calendar.SECOND, 59);
            binding.tvEndTime.setText(DateFormatUtil.format(date, "yyyy-MM-dd HH:mm"));
        }
    }

    private void showTimePicker(Calendar calendar, Calendar minDate, Calendar maxDate, OnDateSelectListener listener) {
        // This zeroes the seconds of the field passed in (startCalendar or endCalendar) itself, so
        // the end holds :00 until a pick, Confirm or buildFilter sets 59.
        calendar.set(Calendar.SECOND, 0);
        // The last of the six type flags, aligned with the seconds label, is false. The range
        // bounds are the live Calendar fields, passed as they are.
        DatePickerBuilder builder = new DatePickerBuilder(requireContext(), listener)
                .setType(new boolean[]{true, true, true, true, true, false})
                .setCancelText(requireContext().getString(StringRes.cancel))
                .setSubmitText(requireContext().getString(StringRes.confirm))
                .setTitleText("")
                .setOutSideCancelable(true)
                .setCyclic(false)
                .setBgColorRes(ColorRes.picker_background)
                .setTitleBgColor(ContextCompat.getColor(requireContext(), ColorRes.picker_title_background))
                .setTitleColor(ContextCompat.getColor(requireContext(), ColorRes.picker_title_text))
                .setSubmitColor(ContextCompat.getColor(requireContext(), ColorRes.picker_button_text))
                .setCancelColor(ContextCompat.getColor(requireContext(), ColorRes.picker_button_text))
                .setDate(calendar)
                .setDateRange(minDate, maxDate)
                .setLabels(getString(StringRes.label_year),
                        getString(StringRes.label_month),
                        getString(StringRes.label_day),
                        getString(StringRes.label_hour),
                        getString(StringRes.label_minute),
                        getString(StringRes.label_second))
                .setCenterLabel(true)
                .setDialog(false);
        builder.build().show();
    }

    /**
     * Returns the filter without telling the listener. Unlike Confirm, it runs whether or not a
     * listener is set. It always fills both times after snapping start to :00 and end to :59.
     */
    public TradeQuery buildFilter() {
        startCalendar.set(Calendar.SECOND, 0);
        endCalendar.set(Calendar.SECOND, 59);
        TradeQuery tradeQuery = new TradeQuery();
        tradeQuery.setTradeTypeArray(getCheckedValues());
        tradeQuery.setStartTime(DateFormatUtil.format(startCalendar.getTime(), "yyyy-MM-dd HH:mm:ss"));
        tradeQuery.setEndTime(DateFormatUtil.format(endCalendar.getTime(), "yyyy-MM-dd HH:mm:ss"));
        return tradeQuery;
    }

    @Override
    public FragmentScreenBinding createBinding(LayoutInflater inflater, @Nullable ViewGroup container) {
        return FragmentScreenBinding.inflate(inflater, container, false);
    }

    public void setFilterListener(TradeFilterListener listener) {
        this.filterListener = listener;
    }

    @Override
    public void showTypes(List<QuickTalkUser> typeList) {
        // An empty list shows a toast and still replaces the adapter data, so the grid is cleared.
        if(typeList.size() == 0) {
            ToastUtils.show(StringRes.no_data, requireContext());
        }
        // Guards a result that arrives before initView has created the adapter.
        if(typeAdapter != null) {
            typeAdapter.setData(typeList);
            typeAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void initView() {
        binding.llStartTime.setOnClickListener(this);
        binding.llEndTime.setOnClickListener(this);
        binding.btnReset.setOnClickListener(this);
        binding.btnConfirm.setOnClickListener(this);
        presenter = new ScreenTypePresenterImpl(requireContext(), this);
        startCalendar = DateFormatUtil.getDefaultStartCalendar();
        // The end starts as now with its current seconds; they become 59 only when buildFilter,
        // Confirm or an end pick runs.
        endCalendar = Calendar.getInstance();
        binding.tvStartTime.setText(DateFormatUtil.format(startCalendar.getTime(), "yyyy-MM-dd HH:mm"));
        binding.tvEndTime.setText(DateFormatUtil.format(endCalendar.getTime(), "yyyy-MM-dd HH:mm"));
        binding.rvType.setHasFixedSize(true);
        binding.rvType.setItemAnimator(new DefaultItemAnimator());
        binding.rvType.setLayoutManager(new GridLayoutManager(requireContext(), 3));
        binding.rvType.addItemDecoration(new DividerDecoration.Builder(requireContext())
                .colorRes(ColorRes.grid_divider)
                .sizeRes(DimenRes.grid_divider_size)
                .build());
        typeAdapter = new ScreenTypeAdapter();
        binding.rvType.setAdapter(typeAdapter);
        // The trade-type items come back through showTypes.
        presenter.loadTypes("TRADE_TYPE");
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == binding.llStartTime.getId()) {
            Calendar currentCalendar = Calendar.getInstance();
            // Earliest start is three months before now at :00; for example, a now in month 11
            // allows starts from month 8.
            currentCalendar.add(Calendar.MONTH, -3);
            currentCalendar.set(Calendar.SECOND, 0);
            showTimePicker(startCalendar, currentCalendar, endCalendar, (date, view) -> onStartTimeSelected(date, view));
        }else if(v.getId() == binding.llEndTime.getId()) {
            // The end may range from the current start to now.
            showTimePicker(endCalendar, startCalendar, Calendar.getInstance(), (date, view) -> onEndTimeSelected(date, view));
        }else if(v.getId() == binding.btnReset.getId()) {
            if(filterListener != null) {
                // The fragment's own times and ticks stay as they are; clearing them is left to
                // the listener.
                filterListener.onReset();
            }
        }else if(v.getId() == binding.btnConfirm.getId()) {
            if(filterListener != null) {
                // Builds the same query as buildFilter inline; there is no flag here, since times
                // are always sent.
                startCalendar.set(Calendar.SECOND, 0);
                endCalendar.set(Calendar.SECOND, 59);
                TradeQuery tradeQuery = new TradeQuery();
                tradeQuery.setTradeTypeArray(getCheckedValues());
                tradeQuery.setStartTime(DateFormatUtil.format(startCalendar.getTime(), "yyyy-MM-dd HH:mm:ss"));
                tradeQuery.setEndTime(DateFormatUtil.format(endCalendar.getTime(), "yyyy-MM-dd HH:mm:ss"));
                filterListener.onSearch(tradeQuery);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the presenter created in initView.
        presenter.onDestroy();
    }

    /**
     * Implemented by the host to get the query on Confirm and a call on Reset.
     */
    public interface TradeFilterListener {
        void onReset();
        void onSearch(TradeQuery query);
    }
}
