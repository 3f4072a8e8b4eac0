/*
 * Holds typed references to the views of a card layout whose root is a ConstraintLayout. The
 * static bind method looks up each child by resource id beneath the given root, and only when
 * every lookup succeeds does it call the private constructor, which just stores them; getRoot then
 * returns the root. All fields are final, so a different view tree needs a new bind call.
 */
package com.obrovan.test;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alpha.common.widget.StrokeTextView;

public final class CardViewBinding implements ViewBinding {
    /**
     * The root view passed to bind, returned by getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The ten image views, like the other children, are all required; bind throws if any is
     * absent.
     */
    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivShare;

    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivMore;

    @NonNull
    public final ImageView ivLogo;

    @NonNull
    public final ImageView ivBanner;

    @NonNull
    public final ImageView ivBadge;

    @NonNull
    public final ImageView ivArrow;

    @NonNull
    public final ImageView ivIcon;

    /**
     * Not looked up by id: bind assigns the root view itself, so rowTop and getRoot return the
     * same object.
     */
    @NonNull
    public final ConstraintLayout rowTop;

    @NonNull
    public final ConstraintLayout rowMiddle;

    @NonNull
    public final ConstraintLayout rowBottom;

    @NonNull
    public final ConstraintLayout rowExtra;

    @NonNull
    public final ConstraintLayout rowFooter;

    /**
     * The four StrokeTextView fields come from the common widget library and are found like the
     * others, by id with a cast to the field type.
     */
    @NonNull
    public final StrokeTextView tvTitle;

    @NonNull
    public final StrokeTextView tvSubtitle;

    @NonNull
    public final StrokeTextView tvLabel;

    @NonNull
    public final StrokeTextView tvValue;

    /**
     * Private, so instances come only from bind after every lookup has returned non-null.
     */
    private CardViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
                            @NonNull ImageView ivShare, @NonNull ImageView ivAvatar, @NonNull ImageView ivClose,
                            @NonNull ImageView ivMore, @NonNull ImageView ivLogo, @NonNull ImageView ivBanner,
                            @NonNull ImageView ivBadge, @NonNull ImageView ivArrow, @NonNull ImageView ivIcon,
                            @NonNull ConstraintLayout rowTop, @NonNull ConstraintLayout rowMiddle,
                            @NonNull ConstraintLayout rowBottom, @NonNull ConstraintLayout rowExtra,
                            @NonNull ConstraintLayout rowFooter, @NonNull StrokeTextView tvTitle,
                            @NonNull StrokeTextView tvSubtitle, @NonNull StrokeTextView tvLabel,
                            @NonNull StrokeTextView tvValue) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivShare = ivShare;
        this.ivAvatar = ivAvatar;
        this.ivClose = ivClose;
        this.ivMore = ivMore;
        this.ivLogo = ivLogo;
        this.ivBanner = ivBanner;
        this.ivBadge = ivBadge;
        this.ivArrow = ivArrow;
        this.ivIcon = ivIcon;
        this.rowTop = rowTop;
        this.rowMiddle = rowMiddle;
        this.rowBottom = rowBottom;
        this.rowExtra = rowExtra;
        this.rowFooter = rowFooter;
        this.tvTitle = tvTitle;
        this.tvSubtitle = tvSubtitle;
        this.tvLabel = tvLabel;
        this.tvValue = tvValue;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CardViewBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so the code after the labeled block can name the
        // view that was not found.
        int id;
        // Each failed lookup breaks out of this labeled block; a complete set returns from inside
        // it, so the code after the block runs only on failure. Lookups run in field order, so
        // only the first absent id is reported.
        missingId: {
            id = IdRes.iv_back;
            // findChildViewById searches the views beneath rootView and returns null when no view
            // has this id; the result is cast to the declared type, so a view of another class
            // throws ClassCastException.
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = IdRes.iv_share;
            ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
            if (ivShare == null) {
                break missingId;
            }

            id = IdRes.iv_avatar;
            ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = IdRes.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = IdRes.iv_more;
            ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
            if (ivMore == null) {
                break missingId;
            }

            id = IdRes.iv_logo;
            ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }

            id = IdRes.iv_banner;
            ImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
            if (ivBanner == null) {
                break missingId;
            }

            id = IdRes.iv_badge;
            ImageView ivBadge = ViewBindings.findChildViewById(rootView, id);
            if (ivBadge == null) {
                break missingId;
            }

            id = IdRes.iv_arrow;
            ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivArrow == null) {
                break missingId;
            }

            id = IdRes.iv_icon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            // The root is cast rather than searched; a root that is not a ConstraintLayout throws
            // ClassCastException here, before the remaining lookups.
            ConstraintLayout rowTop = (ConstraintLayout) rootView;

            id = IdRes.row_middle;
            ConstraintLayout rowMiddle = ViewBindings.findChildViewById(rootView, id);
            if (rowMiddle == null) {
                break missingId;
            }

            id = IdRes.row_bottom;
            ConstraintLayout rowBottom = ViewBindings.findChildViewById(rootView, id);
            if (rowBottom == null) {
                break missingId;
            }

            id = IdRes.row_extra;
            ConstraintLayout rowExtra = ViewBindings.findChildViewById(rootView, id);
            if (rowExtra == null) {
                break missingId;
            }

            id = IdRes.row_footer;
            ConstraintLayout rowFooter = ViewBindings.findChildViewById(rootView, id);
            if (rowFooter == null) {
                break missingId;
            }

            id = IdRes.tv_title;
            StrokeTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = IdRes.tv_subtitle;
            StrokeTextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSubtitle == null) {
                break missingId;
            }

            id = IdRes.tv_label;
            StrokeTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvLabel == null) {
                break missingId;
            }

            id = IdRes.tv_value;
            StrokeTextView tvValue = ViewBindings.findChildViewById(rootView, id);
            if (tvValue == null) {
                break missingId;
            }

            return new CardViewBinding((ConstraintLayout) rootView, ivBack, ivShare, ivAvatar, ivClose,
                    ivMore, ivLogo, ivBanner, ivBadge, ivArrow, ivIcon, rowTop, rowMiddle, rowBottom,
                    rowExtra, rowFooter, tvTitle, tvSubtitle, tvLabel, tvValue);
        }
        // getResourceName turns the stored id into its full resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
