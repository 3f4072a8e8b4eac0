/*
 * Exposes views of fragment_dragon_bet as final fields: the LinearLayout root, balance and unit
 * labels, a nested SwipeRefreshLayout, two container layouts, the money input and several text
 * views. Either inflate overload inflates the layout and hands the root to bind, which finds the
 * eleven children by id and builds the instance. bind checks the ids in alphabetical order of
 * their names, not in field order, and that is the order in which a missing view is detected and
 * reported.
 */
package com.obrovan.test;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alpha.tg0519.R;

/**
 * Binding of layout/fragment_dragon_bet.xml.
 */
public final class FragmentDragonBetBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvBalance;

    @NonNull
    public final TextView tvUnit;

    /**
     * Unlike the chat list binding, this refresh layout is a descendant of the root and is found
     * by id rather than taken from the root.
     */
    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final LinearLayout llDragonContainer;

    @NonNull
    public final LinearLayout layPlace;

    @NonNull
    public final TextView tvSelectOption;

    @NonNull
    public final EditText etMoney;

    @NonNull
    public final TextView tvBetInfo;

    @NonNull
    public final TextView tvWinAmount;

    @NonNull
    public final TextView tvClear;

    @NonNull
    public final TextView tvBet;

    /**
     * Argument order follows the field order, which differs from the lookup order in bind; when
     * adding a view, keep the call in bind in step with this parameter list.
     */
    private FragmentDragonBetBinding(@NonNull LinearLayout rootView, @NonNull TextView tvBalance, @NonNull TextView tvUnit, @NonNull SwipeRefreshLayout refreshLayout, @NonNull LinearLayout llDragonContainer, @NonNull LinearLayout layPlace, @NonNull TextView tvSelectOption, @NonNull EditText etMoney, @NonNull TextView tvBetInfo, @NonNull TextView tvWinAmount, @NonNull TextView tvClear, @NonNull TextView tvBet) {
        this.rootView = rootView;
        this.tvBalance = tvBalance;
        this.tvUnit = tvUnit;
        this.refreshLayout = refreshLayout;
        this.llDragonContainer = llDragonContainer;
        this.layPlace = layPlace;
        this.tvSelectOption = tvSelectOption;
        this.etMoney = etMoney;
        this.tvBetInfo = tvBetInfo;
        this.tvWinAmount = tvWinAmount;
        this.tvClear = tvClear;
        this.tvBet = tvBet;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDragonBetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDragonBetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated detached. The optional addView below is the only attachment, and
        // it needs parent to be non-null.
        View root = inflater.inflate(R.layout.fragment_dragon_bet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDragonBetBinding bind(@NonNull View rootView) {
        // Set before every lookup, so after a break it holds the id of the view that was not
        // found.
        int id;
        missingId: {
            // Lookups run etMoney, layPlace, llDragonContainer, refreshLayout, then the tv ids
            // alphabetically. If both tvBet and tvUnit are missing, only tvBet is reported.
            id = R.id.etMoney;
            EditText etMoney = ViewBindings.findChildViewById(rootView, id);
            if (etMoney == null) {
                break missingId;
            }
            id = R.id.layPlace;
            LinearLayout layPlace = ViewBindings.findChildViewById(rootView, id);
            if (layPlace == null) {
                break missingId;
            }
            id = R.id.llDragonContainer;
            LinearLayout llDragonContainer = ViewBindings.findChildViewById(rootView, id);
            if (llDragonContainer == null) {
                break missingId;
            }
            id = R.id.refreshLayout;
            // findChildViewById searches the root's descendants, so refreshLayout may sit at any
            // depth below the root.
            SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }
            id = R.id.tvBalance;
            TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
            if (tvBalance == null) {
                break missingId;
            }
            id = R.id.tvBet;
            TextView tvBet = ViewBindings.findChildViewById(rootView, id);
            if (tvBet == null) {
                break missingId;
            }
            id = R.id.tvBetInfo;
            TextView tvBetInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvBetInfo == null) {
                break missingId;
            }
            id = R.id.tvClear;
            TextView tvClear = ViewBindings.findChildViewById(rootView, id);
            if (tvClear == null) {
                break missingId;
            }
            id = R.id.tvSelectOption;
            TextView tvSelectOption = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectOption == null) {
                break missingId;
            }
            id = R.id.tvUnit;
            TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvUnit == null) {
                break missingId;
            }
            id = R.id.tvWinAmount;
            TextView tvWinAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvWinAmount == null) {
                break missingId;
            }
            // The cast requires the root to be a LinearLayout; a different root type throws
            // ClassCastException after all lookups have succeeded.
            return new FragmentDragonBetBinding((LinearLayout) rootView, tvBalance, tvUnit, refreshLayout, llDragonContainer, layPlace, tvSelectOption, etMoney, tvBetInfo, tvWinAmount, tvClear, tvBet);
        }
        // Reached only through a break; getResourceName turns the numeric id back into its
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
