/*
 * ItemLayoutSpec that builds a loading indicator: an ImageView showing
 * DrawableRes2.loading_indicator that slides left and right forever. The animation starts inside
 * createView, before the view is attached, and no code here stops it. The other getters return
 * fixed values for priority, offsets and padding.
 */
package com.obrovan.test;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class LoadingViewFactory implements ItemLayoutSpec {
    @Override
    public View createView(LayoutInflater inflater) {
        ImageView imageView = new ImageView(inflater.getContext());

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, // 宽度
                LinearLayout.LayoutParams.WRAP_CONTENT  // 高度
        );

        imageView.setLayoutParams(params);

        // 设置图片资源
        imageView.setImageResource(DrawableRes2.loading_indicator);


        // 创建左右移动的动画
        ObjectAnimator animator = ObjectAnimator.ofFloat(imageView, "translationX", -20f, 20f, -20f); // -20f -> 20f -> -20f
        // One cycle moves translationX from -20 to 20 and back to -20 pixels in 1500 ms; because
        // it ends where it began, RESTART repeats without a jump.
        animator.setDuration(1500);  // 设置动画持续时间
        animator.setRepeatCount(ValueAnimator.INFINITE);  // 设置动画无限次重复
        animator.setRepeatMode(ValueAnimator.RESTART);  // 每次重复从头播放
        animator.start();  // 启动动画

        return imageView;
    }

    @Override
    public int getPriority() {
        return 3;
    }

    @Override
    public int getOffsetX() {
        return -10;
    }

    @Override
    public int getOffsetY() {
        return 48;
    }

    @Override
    public int getPaddingDp() {
        return 12;
    }
}
