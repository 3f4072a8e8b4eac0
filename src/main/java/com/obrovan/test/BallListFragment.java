/*
 * Fragment that shows a list of BallEntity items through a BallAdapter and reports index changes
 * and confirm clicks to a BallListListener. newInstance packs the initial balls into the
 * arguments. initView builds the adapter once and loads those arguments. Later, setBallList,
 * updateBalls, updateSelection and clearSelection replace the adapter's data or indices and
 * redraw. setLoading swaps the loading layout with the list, and that layout is also the click
 * target that triggers onConfirmClick. The adapter calls back through IndexCallback, and the
 * fragment keeps the last current index so updateSelection can restore it.
 */
package com.obrovan.test;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.alpha.origin.entity.betting.BallEntity;
import com.alpha.origin.entity.betting.BallRow;

import java.util.ArrayList;
import java.util.List;

public class BallListFragment extends BaseBindingFragment<FragmentBallListBinding> implements IndexCallback,
        View.OnClickListener {
    private BallAdapter adapter;
    /**
     * Last current index, taken from the adapter in onIndexChanged or set through setCurrentIndex;
     * updateSelection re-applies it on every redraw.
     */
    private int           currentIndex;
    private BallListListener listener;

    public static BallListFragment newInstance(String lotid, List<BallEntity> list) {
        Bundle bundle = new Bundle();
        // Only lotid "604" stores a "number" argument; for any other lotid initView falls back to
        // 0 as the adapter's selected index.
        if ("604".equals(lotid)) {
            bundle.putInt("number", 3);
        }
        // Copied into an ArrayList because a Bundle stores parcelable lists only as ArrayList, so
        // BallEntity must be Parcelable.
        bundle.putParcelableArrayList("data", new ArrayList<>(list));
        BallListFragment fragment = new BallListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Hides the loading view and empties the adapter, resetting the current index to 0 while
     * leaving the selected index as it was.
     */
    public void clearSelection(){
        ViewAnimUtils.setVisibleOrGone(binding.loadingLayout.loadingView, false);
        if (adapter != null) {
            adapter.setCurrentIndex(0);
            adapter.setData(new ArrayList<>());
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Reports whether the loading view is visible; clearSelection and setLoading(false) hide it,
     * and setLoading(true) shows it.
     */
    public boolean isEmptyVisible(){
        return ViewAnimUtils.isVisible(binding.loadingLayout.loadingView);
    }

    /**
     * 更新列表数据以及当前索引和选中索引
     */
    public void updateBalls(List<BallRow> list, int index,int selectIndex) {
        // Hides the loading view and shows the list before the data is swapped.
        setLoading(false);
        if (adapter != null) {
            adapter.setCurrentIndex(index);
            adapter.setSelectedIndex(selectIndex);
            // Precondition: list holds at least one row, since only the first row's balls are
            // shown and get(0) throws on an empty list.
            adapter.setData(list.get(0).getBallEntityList());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public FragmentBallListBinding createBinding(LayoutInflater inflater, @Nullable ViewGroup container) {
        return FragmentBallListBinding.inflate(inflater, container, false);
    }



    public void setListener(BallListListener listener) {
        this.listener = listener;
    }

    public void setBallList(List<BallRow> list) {
        // Unlike updateBalls, this resets both the selected and the current index to 0 along with
        // the new first-row data.
        setLoading(false);
        if (adapter != null) {
            adapter.setData(list.get(0).getBallEntityList());
            adapter.setSelectedIndex(0);
            adapter.setCurrentIndex(0);
            adapter.notifyDataSetChanged();
        }
    }

    public void updateSelection(int selectedIndex) {
        if (adapter != null) {
            adapter.setSelectedIndex(selectedIndex);
            // The stored currentIndex is re-applied so a selection redraw keeps the index set by
            // setCurrentIndex or onIndexChanged.
            adapter.setCurrentIndex(currentIndex);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 切换加载视图与列表的显示状态
     * @param loading 是否显示加载视图
     */
    public void setLoading(boolean loading) {
        ViewAnimUtils.setVisibleOrGone(binding.loadingLayout.loadingView, loading);
        // The two views are always toggled in opposite directions, so exactly one of the loading
        // view and the list is visible.
        ViewAnimUtils.setVisibleOrGone(binding.ballListView, !loading);
    }

    /**
     * 更新当前索引
     */
    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
        if (null!=adapter) {
            // No notifyDataSetChanged here, unlike the other updaters.
            adapter.setCurrentIndex(currentIndex);
        }
    }

    @Override
    public void onIndexChanged(int newIndex) {
        if (listener != null) {
            // The stored index is synced from the adapter only while a listener is set; newIndex
            // itself is forwarded unchanged.
            currentIndex = adapter.getCurrentIndex();
            listener.onBallIndexChanged(newIndex);
        }
    }

    @Override
    public void initView() {
        binding.loadingLayout.loadingView.setOnClickListener(this);
        // The adapter is created once per fragment instance and reused if initView runs again with
        // a new binding, keeping its callback to this fragment.
        if (adapter == null) {
            adapter = new BallAdapter(requireActivity());
            adapter.setIndexCallback(this);
        }
        if (getArguments() != null) {
            // Defaults to 0 when newInstance stored no "number"; the value becomes the initial
            // selected index.
            int currentRadio = getArguments().getInt("number", 0);
            ArrayList<BallEntity> ballList =
                    getArguments().getParcelableArrayList("data");
            adapter.setSelectedIndex(currentRadio);
            adapter.setData(ballList);
        }
        // Starts with the loading view hidden; the list's own visibility is left at its layout
        // default here.
        ViewAnimUtils.setVisibleOrGone(binding.loadingLayout.loadingView, false);
        binding.ballListView.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        // The loading view is the only view this listener is registered on, in initView.
        if (v.getId() == binding.loadingLayout.loadingView.getId()) {
            if (listener != null) {
                listener.onConfirmClick();
            }
        }
    }

    public interface BallListListener {
        void onBallIndexChanged(int newIndex);

        void onConfirmClick();
    }
}
