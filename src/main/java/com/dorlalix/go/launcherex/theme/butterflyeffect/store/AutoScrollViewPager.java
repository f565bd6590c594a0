/*
 * startAutoScroll posts scrollRunnable on the main thread; each run moves one page and posts
 * itself again. Touch, attach and detach cancel or repost the runnable through the same Handler. A
 * DurationScroller set in by reflection stretches page animations: by the auto factor while the
 * timer changes page, and by the swipe factor otherwise.
 */
package com.dorlalix.go.launcherex.theme.butterflyeffect.store;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import java.lang.reflect.Field;

/**
 * ViewPager that moves to the next page every interval, wrapping to the first page after the last.
 * Scrolling pauses while the user touches it and while it is detached.
 */
public class AutoScrollViewPager extends ViewPager {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable scrollRunnable = new Runnable() {
        @Override
        public void run() {
            scrollOnce();
            // The next run waits the interval plus the last scroll's length, so an interval of
            // 3000 ms and a 500 ms scroll give 3500 ms.
            scheduleScroll(interval + (scroller == null ? 0 : scroller.getDuration()));
        }
    };
    private DurationScroller scroller;
    private long interval;
    private boolean autoScroll;
    /**
     * Whether the jump from the last page back to the first is animated.
     */
    private boolean borderAnimation = true;
    private double autoScrollDurationFactor = 1;
    private double swipeScrollDurationFactor = 1;
    /**
     * How a swipe past the first or last page behaves; 0, the only mode, does nothing special.
     */
    private int slideBorderMode;

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        try {
            // ViewPager keeps its scroller in this private field; replacing it is how the duration
            // factors take effect.
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            scroller = new DurationScroller(context);
            field.set(this, scroller);
        } catch (Exception e) {
            // Without the field the pager keeps its own scroller and its normal speed.
            scroller = null;
            Log.e("AutoScrollViewPager", "Could not set the scroller", e);
        }
    }

    public void startAutoScroll(int delayMillis) {
        interval = delayMillis;
        autoScroll = true;
        // The first change comes one interval after the call.
        scheduleScroll(interval);
    }

    public void setAutoScrollDurationFactor(double autoScrollDurationFactor) {
        this.autoScrollDurationFactor = autoScrollDurationFactor;
    }

    public void setSwipeScrollDurationFactor(double swipeScrollDurationFactor) {
        this.swipeScrollDurationFactor = swipeScrollDurationFactor;
        if (scroller != null) {
            scroller.factor = swipeScrollDurationFactor;
        }
    }

    public void setBorderAnimation(boolean borderAnimation) {
        this.borderAnimation = borderAnimation;
    }

    public void setSlideBorderMode(int slideBorderMode) {
        this.slideBorderMode = slideBorderMode;
    }

    private void scheduleScroll(long delayMillis) {
        // Removing first keeps at most one scroll pending.
        handler.removeCallbacks(scrollRunnable);
        handler.postDelayed(scrollRunnable, delayMillis);
    }

    private void scrollOnce() {
        PagerAdapter adapter = getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        // With no page or one page nothing moves, yet the runnable still reposts itself.
        if (count <= 1) {
            return;
        }
        // The slower factor applies only to this change; swipes get their own factor back.
        if (scroller != null) {
            scroller.factor = autoScrollDurationFactor;
        }
        int next = getCurrentItem() + 1;
        if (next >= count) {
            // With 5 pages and page 4 shown, next is 5, so the pager wraps to page 0.
            setCurrentItem(0, borderAnimation);
        } else {
            setCurrentItem(next, true);
        }
        if (scroller != null) {
            scroller.factor = swipeScrollDurationFactor;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (autoScroll) {
            int action = ev.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) {
                // A finger down cancels the pending change; lifting or cancelling waits a full
                // interval again.
                handler.removeCallbacks(scrollRunnable);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                scheduleScroll(interval);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (autoScroll) {
            // Reattaching resumes only after startAutoScroll has been called.
            scheduleScroll(interval);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Nothing runs on the pager while it is out of the window.
        handler.removeCallbacks(scrollRunnable);
        super.onDetachedFromWindow();
    }

    /**
     * Scroller whose page-change animations last factor times as long.
     */
    private static class DurationScroller extends Scroller {
        double factor = 1;

        DurationScroller(Context context) {
            // The same quintic ease-out as ViewPager's own scroller.
            super(context, new Interpolator() {
                @Override
                public float getInterpolation(float t) {
                    t -= 1.0f;
                    // This ease-out gives 0 at t = 0, 0.96875 at t = 0.5 and 1 at t = 1, so most
                    // of the motion happens early.
                    return t * t * t * t * t + 1.0f;
                }
            });
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            // A 600 ms scroll with factor 1.5 lasts 900 ms; the cast drops any fraction.
            super.startScroll(startX, startY, dx, dy, (int) (duration * factor));
        }
    }
}
