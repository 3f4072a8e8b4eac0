/*
 * Filter panel for recharge records: the user ticks recharge-type items in a three-column grid and
 * picks a start and end time, and the panel hands a RechargeQuery to a listener. initView wires
 * the clicks, sets default times and asks the presenter for items of type "RECHARGE_TYPE", which
 * arrive through showTypes. Each time row opens a minute-level picker bounded by the other end of
 * the range. The pick handlers reject a start after the end or an end before the start. Confirm
 * sends the query and marks the range as set, after which buildFilter also carries the times;
 * Reset only notifies the listener.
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
import com.obrovan.test.RechargeQuery;
import com.obrovan.test.ScreenTypeAdapter;
import com.obrovan.test.ScreenTypePresenter;
import com.obrovan.test.ScreenTypePresenterImpl;
import com.obrovan.test.ScreenTypeView;
import com.obrovan.test.StringRes;
import com.obrovan.test.ToastUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class RechargeRecordFragment extends BaseBindingFragment<FragmentScreenBinding> implements ScreenTypeView, View.OnClickListener {

    private ScreenTypeAdapter                      typeAdapter;
    private ScreenTypePresenter                    presenter;
    private Calendar                               startCalendar;
    private Calendar                               endCalendar;
    /**
     * False from initView until Confirm is pressed; while false, buildFilter puts empty start and
     * end strings in the query, leaving only the type values.
     */
    private boolean                                timeRangeSet;
    /**
     * May stay null, in which case Reset and Confirm have no effect.
     */
    private RechargeFilterListener                 filterListener;

    /**
     * 获取选中的值
     *
     */
    private List<String> getCheckedValues() {
        // Gathers the value of each checked item in adapter order; null adapter data gives an
        // empty list rather than null.
        List<String> checkedValues = new ArrayList<>();
        List<QuickTalkUser> users = typeAdapter.getData();
        if(users != null) {
            for (QuickTalkUser item : users) {
                if (item.isChecked()) {
                    checkedValues.add(item.getItemValue());
                }
            }
        }
        return checkedValues;
    }

    private void onStartTimeSelected(Date date, View v) {
        // The picker bounds the start by endCalendar already, yet a later pick is still refused
        // here with a toast, keeping the previous start and label.
        if (date.getTime() > endCalendar.getTimeInMillis()) {
            ToastUtils.show(StringRes.start_time_after_end, requireContext());
        } else {
            startCalendar.setTime(date);
            binding.tvStartTime.setText(DateFormatUtil.format(date, "yyyy-MM-dd HH:mm"));
        }
    }

    private void onEndTimeSelected(Date date, View v) {
        if (date.getTime() < startCalendar.getTimeInMillis()) {
            ToastUtils.show(StringRes.end_time_before_start, requireContext());
        } else {
            endCalendar.setTime(date);
            // Seconds at 59 make the end include its whole minute: a 09:15 pick becomes 09:15:59,
            // so a 09:15:00 start still spans that full minute.
            endCalendar.set(Calendar.SECOND, 59);
            binding.tvEndTime.setText(DateFormatUtil.format(date, "yyyy-MM-dd HH:mm"));
        }
    }

    private void showTimePicker(Calendar calendar, Calendar minDate, Calendar maxDate, OnDateSelectListener listener) {
        // This zeroes the seconds of the very field passed in, so endCalendar shows :00 until a
        // pick or Confirm restores 59.
        calendar.set(Calendar.SECOND, 0);
        // The sixth type flag, which pairs with the seconds label, is false. The bounds are the
        // live start and end Calendar fields, passed as they are.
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
     * Returns the filter as it stands without notifying the listener. Start snaps to :00 and end
     * to :59, and the times are filled only once Confirm has set timeRangeSet; before that they
     * are empty strings.
     */
    public RechargeQuery buildFilter() {
        startCalendar.set(Calendar.SECOND, 0);
        endCalendar.set(Calendar.SECOND, 59);
        RechargeQuery filter = new RechargeQuery();
        if(timeRangeSet) {
            filter.setRechargeTypeArray(getCheckedValues());
            filter.setStartTime(DateFormatUtil.format(startCalendar.getTime(), "yyyy-MM-dd HH:mm:ss"));
            filter.setEndTime(DateFormatUtil.format(endCalendar.getTime(), "yyyy-MM-dd HH:mm:ss"));
        }else {
            filter.setRechargeTypeArray(getCheckedValues());
            filter.setStartTime("");
            filter.setEndTime("");
        }
        return filter;
    }

    @Override
    public FragmentScreenBinding createBinding(LayoutInflater inflater, @Nullable ViewGroup container) {
        return FragmentScreenBinding.inflate(inflater, container, false);
    }

    public void setFilterListener(RechargeFilterListener listener) {
        this.filterListener = listener;
    }

    @Override
    public void showTypes(List<QuickTalkUser> typeList) {
        // An empty list shows a toast and still replaces the adapter data, which empties the grid.
        if(typeList.size() == 0) {
            ToastUtils.show(StringRes.no_data, requireContext());
        }
        // Skips the update if showTypes runs before initView has made the adapter.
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
        // Start defaults to DateFormatUtil's default calendar and the end to now at second 59;
        // both labels use the minute format.
        startCalendar = DateFormatUtil.getDefaultStartCalendar();
        endCalendar = Calendar.getInstance();
        endCalendar.set(Calendar.SECOND, 59);
        binding.tvStartTime.setText(DateFormatUtil.format(startCalendar.getTime(), "yyyy-MM-dd HH:mm"));
        binding.tvEndTime.setText(DateFormatUtil.format(endCalendar.getTime(), "yyyy-MM-dd HH:mm"));
        timeRangeSet = false;
        binding.rvType.setHasFixedSize(true);
        binding.rvType.setItemAnimator(new DefaultItemAnimator());
        binding.rvType.setLayoutManager(new GridLayoutManager(requireContext(), 3));
        binding.rvType.addItemDecoration(new DividerDecoration.Builder(requireContext())
                .colorRes(ColorRes.grid_divider)
                .sizeRes(DimenRes.grid_divider_size)
                .build());
        typeAdapter = new ScreenTypeAdapter();
        binding.rvType.setAdapter(typeAdapter);
        // The recharge-type items come back through showTypes.
        presenter.loadTypes("RECHARGE_TYPE");
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == binding.llStartTime.getId()) {
            Calendar currentCalendar = Calendar.getInstance();
            // The earliest start is three months back from now at :00; for example, a now in month
            // 8 allows starts from month 5.
            currentCalendar.add(Calendar.MONTH, -3);
            currentCalendar.set(Calendar.SECOND, 0);
            showTimePicker(startCalendar, currentCalendar, endCalendar, (date, view) -> onStartTimeSelected(date, view));
        }else if(v.getId() == binding.llEndTime.getId()) {
            // The end is bounded below by the current start and above by now.
            showTimePicker(endCalendar, startCalendar, Calendar.getInstance(), (date, view) -> onEndTimeSelected(date, view));
        }else if(v.getId() == binding.btnReset.getId()) {
            if(filterListener != null) {
                // Times and ticks in the fragment are not changed here; resetting them is up to
                // the listener.
                filterListener.onReset();
            }
        }else if(v.getId() == binding.btnConfirm.getId()) {
            if(filterListener != null) {
                // Same query as buildFilter's time branch. timeRangeSet turns true here, so later
                // buildFilter calls carry the times too.
                startCalendar.set(Calendar.SECOND, 0);
                endCalendar.set(Calendar.SECOND, 59);
                timeRangeSet = true;
                RechargeQuery filter = new RechargeQuery();
                filter.setRechargeTypeArray(getCheckedValues());
                filter.setStartTime(DateFormatUtil.format(startCalendar.getTime(), "yyyy-MM-dd HH:mm:ss"));
                filter.setEndTime(DateFormatUtil.format(endCalendar.getTime(), "yyyy-MM-dd HH:mm:ss"));
                filterListener.onSearch(filter);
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
     * Implemented by the host to receive the query on Confirm and a call on Reset.
     */
    public interface RechargeFilterListener {
        void onSearch(RechargeQuery filter);
        void onReset();
    }
}
