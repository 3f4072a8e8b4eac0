/*
 * Binds the activity_banker_room layout. Under a LinearLayout root it holds a header, banker
 * details, a period label and countdown, a last-result area with a number grid, a nested include
 * wrapped in its own binding class, and a panel with a close button. inflate builds the layout and
 * hands it to bind. bind checks its nineteen child ids in alphabetical order of id name, not in
 * field order, and throws naming the first one absent. The include becomes an IncludeBankerBinding
 * during that pass, between the grab_banker_button and last_period_text checks.
 */
package com.obrovan.test;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alpha.common.widget.CountdownView;
import com.alpha.tg0519.R;

/**
 * Binding of layout/activity_banker_room.xml.
 */
public final class ActivityBankerRoomBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView moreButton;

    @NonNull
    public final LinearLayout bankerInfoLayout;

    @NonNull
    public final ImageView bankerAvatar;

    @NonNull
    public final TextView bankerName;

    @NonNull
    public final TextView bankerBound;

    @NonNull
    public final TextView noBankerView;

    @NonNull
    public final ImageView grabBankerButton;

    @NonNull
    public final TextView periodText;

    /**
     * CountdownView comes from com.alpha.common.widget; the layout must declare that class or a
     * subclass under countdown_view, or bind throws ClassCastException.
     */
    @NonNull
    public final CountdownView countdownView;

    @NonNull
    public final LinearLayout lotteryTrigger;

    @NonNull
    public final TextView lastPeriodText;

    @NonNull
    public final GridView numberGrid;

    @NonNull
    public final TextView attributeText;

    @NonNull
    public final TextView emptyResultText;

    /**
     * Holds another binding rather than a view; bind finds the include's root by the id include
     * and passes it to IncludeBankerBinding.bind.
     */
    @NonNull
    public final IncludeBankerBinding include;

    @NonNull
    public final FrameLayout bankerPanel;

    @NonNull
    public final ImageView closePanelButton;

    /**
     * Parameters follow field order while bind's lookups run alphabetically. The final call passes
     * variables by name, so both orders can change independently as long as that call keeps
     * matching this signature.
     */
    private ActivityBankerRoomBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton, @NonNull TextView titleText, @NonNull ImageView moreButton, @NonNull LinearLayout bankerInfoLayout, @NonNull ImageView bankerAvatar, @NonNull TextView bankerName, @NonNull TextView bankerBound, @NonNull TextView noBankerView, @NonNull ImageView grabBankerButton, @NonNull TextView periodText, @NonNull CountdownView countdownView, @NonNull LinearLayout lotteryTrigger, @NonNull TextView lastPeriodText, @NonNull GridView numberGrid, @NonNull TextView attributeText, @NonNull TextView emptyResultText, @NonNull IncludeBankerBinding include, @NonNull FrameLayout bankerPanel, @NonNull ImageView closePanelButton) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.titleText = titleText;
        this.moreButton = moreButton;
        this.bankerInfoLayout = bankerInfoLayout;
        this.bankerAvatar = bankerAvatar;
        this.bankerName = bankerName;
        this.bankerBound = bankerBound;
        this.noBankerView = noBankerView;
        this.grabBankerButton = grabBankerButton;
        this.periodText = periodText;
        this.countdownView = countdownView;
        this.lotteryTrigger = lotteryTrigger;
        this.lastPeriodText = lastPeriodText;
        this.numberGrid = numberGrid;
        this.attributeText = attributeText;
        this.emptyResultText = emptyResultText;
        this.include = include;
        this.bankerPanel = bankerPanel;
        this.closePanelButton = closePanelButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBankerRoomBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBankerRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if given, only shapes the root's layout params here; attachment happens in
        // addView, which requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_banker_room, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBankerRoomBinding bind(@NonNull View rootView) {
        // Set before every lookup so that after a break it identifies the missing view for the
        // message below.
        int id;
        // Lookups go alphabetically by id name, from attribute_text to title_text. When several
        // views are missing, the one reported is the alphabetically earliest, for example
        // back_button before more_button.
        missingId: {
            id = R.id.attribute_text;
            TextView attributeText = ViewBindings.findChildViewById(rootView, id);
            if (attributeText == null) {
                break missingId;
            }
            // back_button is checked second, after attribute_text, though it is the first field
            // declared.
            id = R.id.back_button;
            ImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }
            id = R.id.banker_avatar;
            ImageView bankerAvatar = ViewBindings.findChildViewById(rootView, id);
            if (bankerAvatar == null) {
                break missingId;
            }
            id = R.id.banker_bound;
            TextView bankerBound = ViewBindings.findChildViewById(rootView, id);
            if (bankerBound == null) {
                break missingId;
            }
            id = R.id.banker_info_layout;
            LinearLayout bankerInfoLayout = ViewBindings.findChildViewById(rootView, id);
            if (bankerInfoLayout == null) {
                break missingId;
            }
            id = R.id.banker_name;
            TextView bankerName = ViewBindings.findChildViewById(rootView, id);
            if (bankerName == null) {
                break missingId;
            }
            id = R.id.banker_panel;
            FrameLayout bankerPanel = ViewBindings.findChildViewById(rootView, id);
            if (bankerPanel == null) {
                break missingId;
            }
            id = R.id.close_panel_button;
            ImageView closePanelButton = ViewBindings.findChildViewById(rootView, id);
            if (closePanelButton == null) {
                break missingId;
            }
            id = R.id.countdown_view;
            CountdownView countdownView = ViewBindings.findChildViewById(rootView, id);
            if (countdownView == null) {
                break missingId;
            }
            id = R.id.empty_result_text;
            TextView emptyResultText = ViewBindings.findChildViewById(rootView, id);
            if (emptyResultText == null) {
                break missingId;
            }
            // grab_banker_button must be an ImageView here; a Button under this id throws
            // ClassCastException.
            id = R.id.grab_banker_button;
            ImageView grabBankerButton = ViewBindings.findChildViewById(rootView, id);
            if (grabBankerButton == null) {
                break missingId;
            }
            id = R.id.include;
            // Looked up as plain View because the included root's type is left to
            // IncludeBankerBinding; a missing include id takes the same break as every other view.
            View includeView = ViewBindings.findChildViewById(rootView, id);
            if (includeView == null) {
                break missingId;
            }
            // Runs before the remaining lookups, so if this call throws, later ids such as
            // title_text are never checked.
            IncludeBankerBinding include = IncludeBankerBinding.bind(includeView);
            id = R.id.last_period_text;
            TextView lastPeriodText = ViewBindings.findChildViewById(rootView, id);
            if (lastPeriodText == null) {
                break missingId;
            }
            id = R.id.lottery_trigger;
            LinearLayout lotteryTrigger = ViewBindings.findChildViewById(rootView, id);
            if (lotteryTrigger == null) {
                break missingId;
            }
            id = R.id.more_button;
            ImageView moreButton = ViewBindings.findChildViewById(rootView, id);
            if (moreButton == null) {
                break missingId;
            }
            id = R.id.no_banker_view;
            TextView noBankerView = ViewBindings.findChildViewById(rootView, id);
            if (noBankerView == null) {
                break missingId;
            }
            id = R.id.number_grid;
            GridView numberGrid = ViewBindings.findChildViewById(rootView, id);
            if (numberGrid == null) {
                break missingId;
            }
            id = R.id.period_text;
            TextView periodText = ViewBindings.findChildViewById(rootView, id);
            if (periodText == null) {
                break missingId;
            }
            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            // Reached only after all nineteen checks pass; the root must be a LinearLayout for the
            // cast to succeed.
            return new ActivityBankerRoomBinding((LinearLayout) rootView, backButton, titleText, moreButton, bankerInfoLayout, bankerAvatar, bankerName, bankerBound, noBankerView, grabBankerButton, periodText, countdownView, lotteryTrigger, lastPeriodText, numberGrid, attributeText, emptyResultText, include, bankerPanel, closePanelButton);
        }
        // Turns the last assigned id into its resource name, for example number_grid when the grid
        // is absent from the layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
