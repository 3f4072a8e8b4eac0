/*
 * Binds the include_banker layout, either by inflating it or from an already inflated root. It
 * looks up three required child views by id and keeps them, together with the root, in final
 * fields. bind checks the views in a fixed order and throws as soon as one is missing, so a
 * finished binding never holds a null view.
 */
package com.obrovan.test;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alpha.tg0519.R;

/**
 * Binding of layout/include_banker.xml.
 */
public final class IncludeBankerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout speakLayout;

    @NonNull
    public final ImageView quickTalkButton;

    @NonNull
    public final ImageView imageSpeakBet;

    private IncludeBankerBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout speakLayout, @NonNull ImageView quickTalkButton, @NonNull ImageView imageSpeakBet) {
        this.rootView = rootView;
        this.speakLayout = speakLayout;
        this.quickTalkButton = quickTalkButton;
        this.imageSpeakBet = imageSpeakBet;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeBankerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeBankerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached so that the returned view is the layout's own root, and
        // it is then added by hand. attachToParent set to true with a null parent would fail at
        // addView.
        View root = inflater.inflate(R.layout.include_banker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeBankerBinding bind(@NonNull View rootView) {
        int id;
        // A labelled block: each failed lookup breaks out of it, with id still holding the id of
        // the view that was not found.
        missingId: {
            id = R.id.image_speak_bet;
            ImageView imageSpeakBet = ViewBindings.findChildViewById(rootView, id);
            if (imageSpeakBet == null) {
                break missingId;
            }
            id = R.id.quick_talk_button;
            ImageView quickTalkButton = ViewBindings.findChildViewById(rootView, id);
            if (quickTalkButton == null) {
                break missingId;
            }
            id = R.id.speak_layout;
            LinearLayout speakLayout = ViewBindings.findChildViewById(rootView, id);
            if (speakLayout == null) {
                break missingId;
            }
            // The cast requires the layout's root to be a LinearLayout; any other root type throws
            // a ClassCastException.
            return new IncludeBankerBinding((LinearLayout) rootView, speakLayout, quickTalkButton, imageSpeakBet);
        }
        // The exception names the resource, for example "package:id/speak_layout", rather than
        // giving its number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
