/*
 * Builds a horizontally scrolling row of banner images from the list given to newInstance. Each
 * image is one screen wide and gets its picture from Glide, and a tap passes the banner's link and
 * title to AppUtils.openUrl.
 */
package com.obrovan.test;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

/** The home page's banners side by side; a tap opens the banner's link. */
public class BannerFragment extends Fragment {
    private ArrayList<BannerItem> banners = new ArrayList<>();

    /**
     * Keeps the given list itself, not a copy. A null list becomes an empty one, so onCreateView
     * can loop without a check.
     */
    public static BannerFragment newInstance(ArrayList<BannerItem> banners) {
        BannerFragment fragment = new BannerFragment();
        fragment.banners = banners == null ? new ArrayList<>() : banners;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout row = new LinearLayout(requireContext());
        // 140 dp in pixels, e.g. 420 px at density 3.0. The width is the full screen width, so
        // each banner fills one page of the scroll.
        int height = (int) (140 * getResources().getDisplayMetrics().density);
        int width = getResources().getDisplayMetrics().widthPixels;
        for (BannerItem banner : banners) {
            ImageView image = new ImageView(requireContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.setBackgroundColor(0xFF90CAF9);
            image.setContentDescription(banner.getUrl());
            // With an empty image URL only the placeholder background colour shows.
            if (!TextUtils.isEmpty(banner.getImageUrl())) {
                Glide.with(this).load(banner.getImageUrl()).into(image);
            }
            // Banners without a link get no click listener, so tapping them does nothing.
            if (!TextUtils.isEmpty(banner.getUrl())) {
                image.setOnClickListener(v -> AppUtils.openUrl(requireContext(), banner.getUrl(), banner.getTitle()));
            }
            row.addView(image, new LinearLayout.LayoutParams(width, height));
        }
        HorizontalScrollView scroll = new HorizontalScrollView(requireContext());
        scroll.addView(row);
        return scroll;
    }
}
