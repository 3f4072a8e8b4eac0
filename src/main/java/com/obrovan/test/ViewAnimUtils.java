/*
 * Static helpers for views: dp-to-pixel conversion, alpha fades in and out through each view's
 * ViewPropertyAnimator, visibility toggles, and small inflation and theme lookups. The fade
 * methods share one animator per view, so a later fade replaces an earlier one. fadeIn clears any
 * leftover listener and fadeOut ignores a cancelled run, which keeps the final visibility matching
 * the last call. Several methods are alternate names for the same visibility change.
 */
package com.obrovan.test;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.interpolator.view.animation.FastOutLinearInInterpolator;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

public class ViewAnimUtils {
	/**
	 * Scales by the display density; for example, 16dp at density 2.0 gives 32.0px.
	 */
	public static float dpToPx(float dp, Context context) {
		Resources resources = context.getResources();
		DisplayMetrics metrics = resources.getDisplayMetrics();
		float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics);
		return px;
	}

	/**
	 * Rounds to the nearest int with halves going up: 3dp at density 1.5 is 4.5px and returns 5.
	 */
	public static int dpToPxRounded(float value, Context context) {
		return Math.round(dpToPx(value, context));
	}

	public static void fadeIn(View view) {
		fadeInWithDuration(view, getShortAnimTime(view));
	}

	public static void fadeInWithDuration(View view, int duration) {
		// When the view is already fully shown, a zero-length animation to 1 only replaces any
		// alpha animation in flight. A visible view at partial alpha takes the other branch and
		// restarts from 0.
		if (view.getVisibility() == View.VISIBLE && view.getAlpha() == 1) {
			view.animate().alpha(1).setDuration(0).start();
		} else {
			view.setAlpha(0);
			view.setVisibility(View.VISIBLE);
			// setListener(null) drops a fade-out listener left on the shared animator, which would
			// otherwise hide the view when this animation ends.
			view.animate().alpha(1).setDuration(duration).setInterpolator(new FastOutSlowInInterpolator()).setListener(null).start();
		}
	}

	public static void fadeOut(View view, boolean shouldGone) {
		fadeOutWithDuration(view, getShortAnimTime(view), shouldGone);
	}

	public static void fadeOutWithDuration(View view, int duration, boolean shouldGone) {
		fadeOutWithEndAction(view, duration, shouldGone, null);
	}

	public static void fadeOutWithEndAction(View view, int duration, boolean shouldGone, Runnable endAction) {
		// Only a visible view with some alpha is faded; anything else is hidden at once below.
		if (view.getVisibility() == View.VISIBLE && view.getAlpha() != 0) {
			view.animate().alpha(0).setDuration(duration).setInterpolator(new FastOutLinearInInterpolator()).setListener(new AnimatorListenerAdapter() {
				private boolean cancelled = false;

				@Override
				public void onAnimationEnd(Animator animator) {
					if (!cancelled) {
						view.setVisibility(shouldGone ? View.GONE : View.INVISIBLE);

						if (endAction != null) {
							endAction.run();
						}
					}
				}

				@Override
				public void onAnimationCancel(Animator animator) {
					// When a newer animation replaces this one, cancel fires before end, so this
					// flag stops the view from being hidden and stops endAction from running.
					cancelled = true;
				}
			}).start();
		} else {
			// A zero-length alpha animation replaces any running fade before the view is hidden;
			// endAction runs synchronously on this path.
			view.animate().alpha(0).setDuration(0).start();
			view.setVisibility(shouldGone ? View.GONE : View.INVISIBLE);

			if (endAction != null) {
				endAction.run();
			}
		}
	}

	public static int getShortAnimTime(View view) {
		return getShortAnimTime(view.getResources());
	}

	public static int getShortAnimTime(Resources resources) {
		// The platform's short animation duration, in milliseconds.
		return resources.getInteger(android.R.integer.config_shortAnimTime);
	}

	public static View inflateView(int layoutId, ViewGroup parent) {
		// attachToRoot is false, so the parent supplies layout params but the caller, such as a
		// RecyclerView, adds the view itself.
		View itemView = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
		return itemView;
	}

	public static boolean isVisible(View view) {
		return view.getVisibility() == View.VISIBLE;
	}

	public static int resolveColorAttr(int attr, int color, Context context) {
		// Reads one attribute from the context's theme and returns color when it is not set; the
		// array is recycled before returning.
		TypedArray typedArray = context.obtainStyledAttributes(new int[]{attr});
		int colorAttr = typedArray.getColor(0, color);
		typedArray.recycle();
		return colorAttr;
	}

	public static void setInvisibleOrGone(View view, boolean invisible) {
		// Never makes the view visible: true gives INVISIBLE and false gives GONE.
		view.setVisibility(invisible ? View.INVISIBLE : View.GONE);
	}

	public static void setVisibleOrGone(View view, boolean visible) {
		view.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	/** The name most screens call; the same as setVisibleOrGone. */
	public static void setVisible(View view, boolean visible) {
		setVisibleOrGone(view, visible);
	}

	/** The withdraw page's name for setVisibleOrGone. */
	public static void visibleOrGone(View view, boolean visible) {
		setVisibleOrGone(view, visible);
	}

	/** The withdraw page's name for setVisibleOrInvisible: hidden views keep their space. */
	public static void visibleOrInArrow(View view, boolean visible) {
		setVisibleOrInvisible(view, visible);
	}

	public static void setVisibleOrInvisible(View view, boolean visible) {
		view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
	}

	public static void setViewVisible(View view, boolean visible) {
		// Same as setVisibleOrGone.
		setVisibleOrGone(view, visible);
	}

	public static int dp2px(float dp, Context context) {
		// Alias of dpToPxRounded.
		return dpToPxRounded(dp, context);
	}
}
