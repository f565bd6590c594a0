/*
 * The animator's fraction from 0 to 1 is the phase of one cycle; each update redraws the view, and
 * onDraw sizes the three dots from that phase. The attach and visibility hooks all go through
 * updateAnimation, which starts or cancels the animator.
 */
package com.dorlalix.go.launcherex.theme.butterflyeffect.store;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.dorlalix.go.launcherex.theme.butterflyeffect.R;

/**
 * Loading indicator of three dots in the accent colour that pulse in turn; the animation runs only
 * while the view is visible and attached.
 */
public class AVLoadingIndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
    private boolean attached;

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(ContextCompat.getColor(context, R.color.colorAccent));
        // One cycle of all three dots takes 900 ms and repeats without end.
        animator.setDuration(900);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                invalidate();
            }
        });
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        updateAnimation();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
        updateAnimation();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cleared before updateAnimation so the animator is cancelled as the view leaves the
        // window.
        attached = false;
        updateAnimation();
        super.onDetachedFromWindow();
    }

    private void updateAnimation() {
        if (attached && getVisibility() == VISIBLE) {
            // Skipped while already running, so setting VISIBLE again does not reset the phase.
            if (!animator.isStarted()) {
                animator.start();
            }
        } else {
            animator.cancel();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Wraps to 48 x 16 dp.
        float density = getResources().getDisplayMetrics().density;
        // resolveSize keeps an exact size from the parent and caps the wish at an at-most size; at
        // density 2 the wish is 96 x 32 px.
        setMeasuredDimension(resolveSize((int) (48 * density), widthMeasureSpec),
                resolveSize((int) (16 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float slot = getWidth() / 3f;
        float maxRadius = Math.min(slot, getHeight()) / 2f;
        float phase = animator.getAnimatedFraction();
        for (int i = 0; i < 3; i++) {
            // Each dot peaks a third of a cycle after the one before it.
            double wave = Math.cos(2 * Math.PI * (phase - i / 3f));
            // The wave runs from -1 to 1, so the radius runs from 0.4 to 1.0 of maxRadius; at
            // phase 0 dot 0 is full size, and dots 1 and 2, with cos of -2π/3 and -4π/3 both -0.5,
            // are at 0.55.
            float radius = maxRadius * (0.4f + 0.3f * (float) (1 + wave));
            canvas.drawCircle(slot * i + slot / 2f, getHeight() / 2f, radius, paint);
        }
    }
}
