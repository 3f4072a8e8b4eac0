/*
 * Lists help-center guides taken from the "data" argument and forwards the guide at a tapped index
 * to a registered listener. The list is read in onCreate and handed to the adapter in initView.
 * initView also registers this fragment as the adapter's index callback, so taps return through
 * onIndexChanged.
 */
package com.obrovan.test;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.alpha.origin.entity.helpCenter.HelpCenterGuide;

import java.util.ArrayList;

public class HelpCenterFragment extends BaseListFragment<FragmentHelpCenterBinding> implements IndexCallback {

    private OnHelpItemClickListener listener;
    private ArrayList<HelpCenterGuide> items;

    @Override
    public FragmentHelpCenterBinding createBinding(LayoutInflater inflater, @Nullable ViewGroup container) {
        return FragmentHelpCenterBinding.inflate(inflater, container, false);
    }

    /**
     * Can be set at any time; selections made while it is null are dropped.
     */
    public void setListener(OnHelpItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onIndexChanged(int index) {
        if (items != null) {
            // An index at or beyond the list size is ignored, as are a missing list and a missing
            // listener.
            if (items.size() > index) {
                if (listener != null) {
                    listener.onHelpItemSelected(items.get(index));
                }


            }
        }
    }

    @Override
    public void initView() {
        HelpGuideAdapter adapter = new HelpGuideAdapter();
        adapter.setIndexCallback(this);
        binding.list.setAdapter(adapter);

        adapter.setData(items);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The list stays null when the fragment has no arguments.
            items = getArguments().getParcelableArrayList("data");
        }
    }

    public interface OnHelpItemClickListener {

        void onHelpItemSelected(HelpCenterGuide helpCenterGuide);
    }

}
