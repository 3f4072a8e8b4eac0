/*
 * Collects seventeen views of fragment_home under a CoordinatorLayout root: an app bar, logged-out
 * and login layouts, avatar, name and balance labels, a converted-balance group with its symbol
 * and value, currency, settings and refresh controls, a notice, a fee recharge group and button,
 * an expand arrow and a RecyclerView. Instances come only from bind, reached directly or via
 * inflate. bind finds each child by id in field order and stops at the first missing one. The root
 * passed to bind must be a CoordinatorLayout.
 */
package com.obrovan.test;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alpha.tg0519.R;
import com.google.android.material.appbar.AppBarLayout;

/** Views of layout/fragment_home.xml, looked up by id. */
public final class FragmentHomeBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final LinearLayout loggedOutLayout;

    /**
     * A distinct view from loggedOutLayout; bind requires both ids to be present.
     */
    @NonNull
    public final LinearLayout loginLayout;

    /**
     * Every lookup is an unchecked generic cast, so an id bound to a different view type fails
     * with ClassCastException at the assignment in bind.
     */
    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final TextView userNameText;

    @NonNull
    public final TextView balanceText;

    /**
     * Found by its own id. currencySymbolText and convertedBalanceText are looked up from the
     * root, not from this layout, so they need not be its children.
     */
    @NonNull
    public final LinearLayout convertedBalanceLayout;

    @NonNull
    public final TextView currencySymbolText;

    @NonNull
    public final TextView convertedBalanceText;

    /**
     * Bound as a TextView, so its id must resolve to a TextView or subclass.
     */
    @NonNull
    public final TextView currencyButton;

    /**
     * settingsButton, refreshButton and expandArrow are ImageViews, not Buttons.
     */
    @NonNull
    public final ImageView settingsButton;

    @NonNull
    public final ImageView refreshButton;

    @NonNull
    public final TextView noticeText;

    /**
     * feeRechargeGroup and feeRechargeButton are each looked up independently from the root.
     */
    @NonNull
    public final LinearLayout feeRechargeGroup;

    @NonNull
    public final TextView feeRechargeButton;

    @NonNull
    public final ImageView expandArrow;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Parameters match the field order and the lookup order in bind.
     */
    private FragmentHomeBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBarLayout, @NonNull LinearLayout loggedOutLayout, @NonNull LinearLayout loginLayout, @NonNull ImageView avatarImage, @NonNull TextView userNameText, @NonNull TextView balanceText, @NonNull LinearLayout convertedBalanceLayout, @NonNull TextView currencySymbolText, @NonNull TextView convertedBalanceText, @NonNull TextView currencyButton, @NonNull ImageView settingsButton, @NonNull ImageView refreshButton, @NonNull TextView noticeText, @NonNull LinearLayout feeRechargeGroup, @NonNull TextView feeRechargeButton, @NonNull ImageView expandArrow, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.loggedOutLayout = loggedOutLayout;
        this.loginLayout = loginLayout;
        this.avatarImage = avatarImage;
        this.userNameText = userNameText;
        this.balanceText = balanceText;
        this.convertedBalanceLayout = convertedBalanceLayout;
        this.currencySymbolText = currencySymbolText;
        this.convertedBalanceText = convertedBalanceText;
        this.currencyButton = currencyButton;
        this.settingsButton = settingsButton;
        this.refreshButton = refreshButton;
        this.noticeText = noticeText;
        this.feeRechargeGroup = feeRechargeGroup;
        this.feeRechargeButton = feeRechargeButton;
        this.expandArrow = expandArrow;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means the inflated root receives no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so bind always gets the layout's own root. A true
        // attachToParent then adds it to parent, which must be non-null.
        View view = inflater.inflate(R.layout.fragment_home, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static FragmentHomeBinding bind(@NonNull View view) {
        // Initialized to zero but overwritten before the first lookup, so the exception never
        // reports id 0.
        int id = 0;
        // Each lookup sets id first and breaks on null, so the block exits with id pointing at the
        // first absent view in field order.
        missingId: {
            id = R.id.app_bar_layout;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(view, id);
            if (appBarLayout == null) {
                break missingId;
            }
            id = R.id.logged_out_layout;
            LinearLayout loggedOutLayout = ViewBindings.findChildViewById(view, id);
            if (loggedOutLayout == null) {
                break missingId;
            }
            id = R.id.login_layout;
            LinearLayout loginLayout = ViewBindings.findChildViewById(view, id);
            if (loginLayout == null) {
                break missingId;
            }
            id = R.id.avatar_image;
            ImageView avatarImage = ViewBindings.findChildViewById(view, id);
            if (avatarImage == null) {
                break missingId;
            }
            id = R.id.user_name_text;
            TextView userNameText = ViewBindings.findChildViewById(view, id);
            if (userNameText == null) {
                break missingId;
            }
            // Example: if balance_text is missing, the five earlier lookups succeed, id becomes
            // R.id.balance_text, the break skips the remaining eleven lookups, and the message
            // ends with id/balance_text.
            id = R.id.balance_text;
            TextView balanceText = ViewBindings.findChildViewById(view, id);
            if (balanceText == null) {
                break missingId;
            }
            id = R.id.converted_balance_layout;
            LinearLayout convertedBalanceLayout = ViewBindings.findChildViewById(view, id);
            if (convertedBalanceLayout == null) {
                break missingId;
            }
            id = R.id.currency_symbol_text;
            TextView currencySymbolText = ViewBindings.findChildViewById(view, id);
            if (currencySymbolText == null) {
                break missingId;
            }
            id = R.id.converted_balance_text;
            TextView convertedBalanceText = ViewBindings.findChildViewById(view, id);
            if (convertedBalanceText == null) {
                break missingId;
            }
            id = R.id.currency_button;
            TextView currencyButton = ViewBindings.findChildViewById(view, id);
            if (currencyButton == null) {
                break missingId;
            }
            id = R.id.settings_button;
            ImageView settingsButton = ViewBindings.findChildViewById(view, id);
            if (settingsButton == null) {
                break missingId;
            }
            id = R.id.refresh_button;
            ImageView refreshButton = ViewBindings.findChildViewById(view, id);
            if (refreshButton == null) {
                break missingId;
            }
            id = R.id.notice_text;
            TextView noticeText = ViewBindings.findChildViewById(view, id);
            if (noticeText == null) {
                break missingId;
            }
            id = R.id.fee_recharge_group;
            LinearLayout feeRechargeGroup = ViewBindings.findChildViewById(view, id);
            if (feeRechargeGroup == null) {
                break missingId;
            }
            id = R.id.fee_recharge_button;
            TextView feeRechargeButton = ViewBindings.findChildViewById(view, id);
            if (feeRechargeButton == null) {
                break missingId;
            }
            id = R.id.expand_arrow;
            ImageView expandArrow = ViewBindings.findChildViewById(view, id);
            if (expandArrow == null) {
                break missingId;
            }
            id = R.id.recycler_view;
            // Looked up last, so it is reported only when every other view exists.
            RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
            if (recyclerView == null) {
                break missingId;
            }
            // The CoordinatorLayout cast runs only after all seventeen views were found; a
            // different root type throws ClassCastException instead of the missing-view error.
            return new FragmentHomeBinding((CoordinatorLayout) view, appBarLayout, loggedOutLayout, loginLayout, avatarImage, userNameText, balanceText, convertedBalanceLayout, currencySymbolText, convertedBalanceText, currencyButton, settingsButton, refreshButton, noticeText, feeRechargeGroup, feeRechargeButton, expandArrow, recyclerView);
        }
        // getResourceName converts the numeric id into the resource name shown in the message.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    /**
     * Returns the same root that was passed to bind.
     */
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
