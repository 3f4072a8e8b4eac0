/*
 * Builds a bare FrameLayout as the page and colours it when the given setting looks like a hex
 * colour. The factory sits on a static Companion object and stores the setting in a field.
 */
package com.obrovan.test;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/** Scrolling area under the home page's top block; its background comes from the server setting. */
public class ScrollContainerFragment extends Fragment {
    public static final Companion Companion = new Companion();
    /**
     * Set only by newInstance and not kept in the arguments bundle, so an instance made any other
     * way has null here and keeps the default background.
     */
    private String background;

    public static final class Companion {
        public ScrollContainerFragment newInstance(String background) {
            ScrollContainerFragment fragment = new ScrollContainerFragment();
            fragment.background = background;
            return fragment;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout frame = new FrameLayout(requireContext());
        // Only strings starting with "#" reach parseColor, so colour names are never tried. A
        // string such as "#12" passes this check, throws in parseColor and is ignored.
        if (background != null && background.startsWith("#")) {
            try {
                frame.setBackgroundColor(Color.parseColor(background));
            } catch (IllegalArgumentException ignored) {
                // not a colour: keep the page's own background
            }
        }
        return frame;
    }
}
