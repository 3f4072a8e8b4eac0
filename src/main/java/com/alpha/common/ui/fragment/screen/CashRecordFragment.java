/*
 * Filter panel that lets the user tick status items in a three-column grid and pick a start and
 * end time, then hands a CashQuery to a listener. initView wires the clicks, sets default times
 * and asks the presenter for items of type "TAKE_FEE", which arrive through showTypes. Each time
 * row opens a minute-level picker bounded by the other end of the range, and the pick handlers
 * reject a start after the end or an end before the start. Confirm sends the query and marks the
 * range as set, after which buildFilter also carries the times. Reset only notifies the listener.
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
import com.obrovan.test.CashQuery;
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
import com.obrovan.test.ToastUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CashRecordFragment extends BaseBindingFragment<FragmentScreenBinding> implements ScreenTypeView, View.OnClickListener {

    private ScreenTypeAdapter                       statusAdapter;
    private ScreenTypePresenter                     presenter;
    private Calendar                                startCalendar;
    private Calendar                                endCalendar;
    /**
     * Set false in initView and true only by Confirm; while it is false, buildFilter sends empty
     * start and end strings, so the query carries statuses only.
     */
    private boolean                                 timeRangeSet;
    /**
     * May stay null, in which case Reset and Confirm do nothing.
     */
    private CashFilterListener                      filterListener;

    /**
     * 获取选中的值
     *
     */
    private List<String> getCheckedValues() {
        // Takes the value of each checked item, in adapter order; a null adapter list gives an
        // empty list, not null.
        List<String> checkedValues = new ArrayList<>();
        List<QuickTalkUser> list = statusAdapter.getData();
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
        // The picker already caps the start at endCalendar, but this check still rejects a later
        // pick with a toast and keeps the old start and label.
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
            // Seconds at 59 make the end cover its whole minute: a pick of 14:30 becomes 14:30:59,
            // so a start of 14:30:00 with that end still spans the full minute.
            endCalendar.set(Calendar.SECOND, 59);
            binding.tvEndTime.setText(DateFormatUtil.format(date, "yyyy-MM-dd HH:mm"));
        }
    }

    private void showTimePicker(Calendar calendar, Calendar minDate, Calendar maxDate, OnDateSelectListener listener) {
        // This zeroes the seconds of the field passed in (startCalendar or endCalendar), so the
        // end holds :00 until a pick or Confirm sets 59 again.
        calendar.set(Calendar.SECOND, 0);
        // Of the six type flags, the last one, which lines up with the seconds label, is false.
        // minDate and maxDate are the live Calendar fields, passed as they are.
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

    public CashQuery buildFilter() {
        // Returns the current filter without telling the listener. Start snaps to :00 and end to
        // :59 first, and the times are sent only after Confirm has set timeRangeSet; before that
        // they are empty strings.
        startCalendar.set(Calendar.SECOND, 0);
        endCalendar.set(Calendar.SECOND, 59);
        CashQuery cashQuery = new CashQuery();
        if(timeRangeSet) {
            cashQuery.setStatusArray(getCheckedValues());
            cashQuery.setStartTime(DateFormatUtil.format(startCalendar.getTime(), "yyyy-MM-dd HH:mm:ss"));
            cashQuery.setEndTime(DateFormatUtil.format(endCalendar.getTime(), "yyyy-MM-dd HH:mm:ss"));
        }else {
            cashQuery.setStatusArray(getCheckedValues());
            cashQuery.setStartTime("");
            cashQuery.setEndTime("");
        }
        return cashQuery;
    }

    @Override
    public FragmentScreenBinding createBinding(LayoutInflater inflater, @Nullable ViewGroup container) {
        return FragmentScreenBinding.inflate(inflater, container, false);
    }

    public void setFilterListener(CashFilterListener listener) {
        this.filterListener = listener;
    }

    @Override
    public void showTypes(List<QuickTalkUser> statusList) {
        // An empty list shows a toast but still replaces the adapter data, which clears the grid.
        if(statusList.size() == 0) {
            ToastUtils.show(StringRes.no_data, requireContext());
        }
        // Guards a result that arrives before initView has created the adapter.
        if(statusAdapter != null) {
            statusAdapter.setData(statusList);
            statusAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void initView() {
        binding.llStartTime.setOnClickListener(this);
        binding.llEndTime.setOnClickListener(this);
        binding.btnReset.setOnClickListener(this);
        binding.btnConfirm.setOnClickListener(this);
        presenter = new ScreenTypePresenterImpl(requireContext(), this);
        // Default start comes from DateFormatUtil; the end defaults to now with seconds at 59.
        // Both labels use the minute-level format.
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
        statusAdapter = new ScreenTypeAdapter();
        binding.rvType.setAdapter(statusAdapter);
        // The status items come back through showTypes.
        presenter.loadTypes("TAKE_FEE");
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == binding.llStartTime.getId()) {
            Calendar currentCalendar = Calendar.getInstance();
            // Earliest allowed start is three months before now, at :00 seconds; for example, a
            // now in month 5 allows starts from month 2 on.
            currentCalendar.add(Calendar.MONTH, -3);
            currentCalendar.set(Calendar.SECOND, 0);
            showTimePicker(startCalendar, currentCalendar, endCalendar, (date, view) -> onStartTimeSelected(date, view));
        }else if(v.getId() == binding.llEndTime.getId()) {
            // The end may range from the current start to now.
            showTimePicker(endCalendar, startCalendar, Calendar.getInstance(), (date, view) -> onEndTimeSelected(date, view));
        }else if(v.getId() == binding.btnReset.getId()) {
            if(filterListener != null) {
                // The fragment's own times and checks are left as they are; any clearing is up to
                // the listener.
                filterListener.onReset();
            }
        }else if(v.getId() == binding.btnConfirm.getId()) {
            if(filterListener != null) {
                // Builds the same query as buildFilter's time branch. It sets timeRangeSet first,
                // so later buildFilter calls include the times as well.
                startCalendar.set(Calendar.SECOND, 0);
                endCalendar.set(Calendar.SECOND, 59);
                timeRangeSet = true;
                CashQuery cashQuery = new CashQuery();
                cashQuery.setStatusArray(getCheckedValues());
                cashQuery.setStartTime(DateFormatUtil.format(startCalendar.getTime(), "yyyy-MM-dd HH:mm:ss"));
                cashQuery.setEndTime(DateFormatUtil.format(endCalendar.getTime(), "yyyy-MM-dd HH:mm:ss"));
                filterListener.onSearch(cashQuery);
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
     * Implemented by the host, which gets the query on Confirm and a call on the Reset tap.
     */
    public interface CashFilterListener {
        void onSearch(CashQuery query);
        void onReset();
    }
}
