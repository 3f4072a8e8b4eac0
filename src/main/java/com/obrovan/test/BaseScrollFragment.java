/*
 * Fragment base whose view comes from createView and is passed to setupViews in onViewCreated. It
 * holds a HeightListener that the host sets. Subclasses fetch it through getHeightListener to
 * report the height of their content.
 */
package com.obrovan.test;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Fragment whose view comes from createView; setupViews runs once it exists. It reports the
 * height of its scrolling content to the HeightListener its host sets.
 */
public abstract class BaseScrollFragment extends Fragment {
    /**
     * Null until the host calls setHeightListener, so check it before calling onHeightChanged.
     */
    private HeightListener heightListener;

    public interface HeightListener {
        void onHeightChanged(int height);
    }

    public abstract View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    public abstract void setupViews(View rootView);

    public HeightListener getHeightListener() {
        return heightListener;
    }

    public void setHeightListener(HeightListener heightListener) {
        this.heightListener = heightListener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return createView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super on every view creation, including when the view is recreated.
        setupViews(view);
    }
}
