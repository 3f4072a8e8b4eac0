/*
 * Keeps weak references to every created activity and to the last resumed one. Callers can reach
 * an activity without holding one themselves, and destroyed activities are not kept alive.
 * Lifecycle callbacks fill and prune the list, while the top-activity lookups read it, preferring
 * the resumed reference and falling back to the newest created activity that is not finishing.
 */
package com.obrovan.test;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Tracks the app's live activities in creation order. The Application registers the instance
 * with registerActivityLifecycleCallbacks; getTopActivity (alias getCurrentActivity) gives the
 * most recently resumed one that is still alive. Started/stopped counts feed AppStatus.
 */
public final class ActivityHolder implements Application.ActivityLifecycleCallbacks {
    /**
     * Created eagerly with the class; the private constructor keeps it the one instance.
     */
    private static final ActivityHolder INSTANCE = new ActivityHolder();

    private final List<WeakReference<Activity>> activities = new ArrayList<>();
    private WeakReference<Activity> resumed;

    private ActivityHolder() {
    }

    public static ActivityHolder getInstance() {
        return INSTANCE;
    }

    /** Registers the tracking callbacks on the application; call once from Application.onCreate. */
    public void register(Application application) {
        // The reset comes before registration, so no start or stop call from this holder reaches
        // AppStatus ahead of it.
        AppStatus.reset();
        application.registerActivityLifecycleCallbacks(this);
    }

    @Nullable
    public Activity getTopActivity() {
        // Pausing does not clear resumed, so this can return an activity that is paused but not
        // finishing.
        Activity activity = resumed != null ? resumed.get() : null;
        if (activity != null && !activity.isFinishing()) {
            return activity;
        }
        // Walks from the end of the list, which is in creation order, so the newest created live
        // activity wins even if an older one was resumed later.
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity a = activities.get(i).get();
            if (a != null && !a.isFinishing()) {
                return a;
            }
        }
        return null;
    }

    @Nullable
    public Activity getCurrentActivity() {
        return getTopActivity();
    }

    private void remove(Activity activity) {
        // Iterates backwards so that removals do not shift the indices still to visit. Entries
        // whose activity was already collected are dropped in the same pass.
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity a = activities.get(i).get();
            if (a == null || a == activity) {
                activities.remove(i);
            }
        }
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        activities.add(new WeakReference<>(activity));
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        AppStatus.onActivityStarted();
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        resumed = new WeakReference<>(activity);
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        AppStatus.onActivityStopped();
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        remove(activity);
        if (resumed != null && resumed.get() == activity) {
            resumed = null;
        }
    }
}
