package com.obrovan.test;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.Random;

/**
 * A one-shot burst of small images from the centre of a view, drawn over the activity and removed
 * when they have flown out.
 */
public class ParticleEffect {
    private final Activity activity;
    private final int maxParticles;
    private final int drawableRes;
    private final long timeToLive;
    private final Random random = new Random();
    private float minScale = 1f, maxScale = 1f, minSpeed = 0.1f, maxSpeed = 0.1f;
    private int minRotationSpeed, maxRotationSpeed, minRotation, maxRotation;

    public ParticleEffect(Activity activity, int maxParticles, int drawableRes, long timeToLive) {
        this.activity = activity;
        this.maxParticles = maxParticles;
        this.drawableRes = drawableRes;
        this.timeToLive = timeToLive;
    }

    public ParticleEffect setScaleRange(float min, float max) {
        minScale = min;
        maxScale = max;
        return this;
    }

    public ParticleEffect setSpeedRange(float min, float max) {
        minSpeed = min;
        maxSpeed = max;
        return this;
    }

    public ParticleEffect setRotationSpeedRange(int min, int max) {
        minRotationSpeed = min;
        maxRotationSpeed = max;
        return this;
    }

    public ParticleEffect setInitialRotationRange(int min, int max) {
        minRotation = min;
        maxRotation = max;
        return this;
    }

    /** Emits count particles (at most maxParticles); speed is in px per ms. */
    public void oneShot(View emitter, int count) {
        ViewGroup root = activity.findViewById(android.R.id.content);
        if (root == null) return;
        int[] at = new int[2];
        emitter.getLocationInWindow(at);
        float cx = at[0] + emitter.getWidth() / 2f, cy = at[1] + emitter.getHeight() / 2f;
        for (int i = 0; i < Math.min(count, maxParticles); i++) {
            ImageView particle = new ImageView(activity);
            particle.setImageResource(drawableRes);
            root.addView(particle, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            particle.setX(cx);
            particle.setY(cy);
            float scale = range(minScale, maxScale);
            particle.setScaleX(scale);
            particle.setScaleY(scale);
            particle.setRotation(range(minRotation, maxRotation));
            double angle = random.nextDouble() * Math.PI * 2;
            float distance = range(minSpeed, maxSpeed) * timeToLive;
            particle.animate()
                    .translationXBy((float) (Math.cos(angle) * distance))
                    .translationYBy((float) (Math.sin(angle) * distance))
                    .rotationBy(range(minRotationSpeed, maxRotationSpeed) * timeToLive / 1000f)
                    .alpha(0f)
                    .setDuration(timeToLive)
                    .withEndAction(() -> root.removeView(particle))
                    .start();
        }
    }

    private float range(float min, float max) {
        return min + random.nextFloat() * (max - min);
    }
}
