/*
 * Holds the views of a playback screen inside a FrameLayout root: a video view, a cover image,
 * name and value texts, and a close image. inflate produces the tree and forwards it to bind. bind
 * finds the five children in a fixed order and throws on the first absent one; otherwise it
 * constructs the binding that getRoot exposes.
 */
package com.obrovan.test;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alpha.tg0519.R;
import tv.danmaku.ijk.media.player.IjkVideoView;

/** Views of layout/activity_live.xml, looked up by id. */
public final class ActivityLiveBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final IjkVideoView videoView;

    @NonNull
    public final ImageView cover;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final ImageView close;

    private ActivityLiveBinding(@NonNull FrameLayout rootView, @NonNull IjkVideoView videoView, @NonNull ImageView cover, @NonNull TextView nameText, @NonNull TextView valueText, @NonNull ImageView close) {
        this.rootView = rootView;
        this.videoView = videoView;
        this.cover = cover;
        this.nameText = nameText;
        this.valueText = valueText;
        this.close = close;
    }

    @NonNull
    public static ActivityLiveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if any, only shapes the layout parameters. Adding is done by addView so that
        // bind runs on the layout's root, and a true attachToParent requires a non-null parent.
        View view = inflater.inflate(R.layout.activity_live, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ActivityLiveBinding bind(@NonNull View view) {
        // Starts at 0, but every path to the throw has already assigned a real id, so the message
        // never looks up 0.
        int id = 0;
        missingId: {
            id = R.id.video_view;
            IjkVideoView videoView = ViewBindings.findChildViewById(view, id);
            if (videoView == null) {
                break missingId;
            }
            id = R.id.cover;
            ImageView cover = ViewBindings.findChildViewById(view, id);
            if (cover == null) {
                break missingId;
            }
            id = R.id.name_text;
            TextView nameText = ViewBindings.findChildViewById(view, id);
            if (nameText == null) {
                break missingId;
            }
            id = R.id.value_text;
            TextView valueText = ViewBindings.findChildViewById(view, id);
            if (valueText == null) {
                break missingId;
            }
            id = R.id.close;
            ImageView close = ViewBindings.findChildViewById(view, id);
            if (close == null) {
                break missingId;
            }
            // All five views were found; the root must be a FrameLayout or the cast throws
            // ClassCastException.
            return new ActivityLiveBinding((FrameLayout) view, videoView, cover, nameText, valueText, close);
        }
        // If the close image is missing, id is R.id.close here and the message ends with
        // package:id/close.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}
