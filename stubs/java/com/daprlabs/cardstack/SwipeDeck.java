/*
 * Cards go in at index 0, so the first adapter item is on top and at most three are attached;
 * releasing a drag beyond a third of the width removes the top card and refills from the adapter.
 */
package com.daprlabs.cardstack;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;

/**
 * Stand-in for the SwipeDeck card stack view; not the real library. It stacks the adapter's cards,
 * the first on top; dragging the top card sideways past a third of the width removes it and brings
 * in the next card at the bottom of the stack.
 */
public class SwipeDeck extends FrameLayout {
    private static final int VISIBLE_CARDS = 3;
    private final int touchSlop;
    private BaseAdapter adapter;
    private int nextPosition;
    private float downX;

    public SwipeDeck(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAdapter(BaseAdapter adapter) {
        this.adapter = adapter;
        removeAllViews();
        nextPosition = 0;
        fillStack();
    }

    private void fillStack() {
        while (getChildCount() < VISIBLE_CARDS && nextPosition < adapter.getCount()) {
            addView(adapter.getView(nextPosition++, null, this), 0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) downX = event.getX();
        return event.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(event.getX() - downX) > touchSlop;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getChildCount() == 0) return false;
        View top = getChildAt(getChildCount() - 1);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                top.setTranslationX(event.getX() - downX);
                top.setRotation(top.getTranslationX() / getWidth() * 15);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (Math.abs(event.getX() - downX) > getWidth() / 3f) {
                    removeView(top);
                    fillStack();
                } else {
                    top.setTranslationX(0);
                    top.setRotation(0);
                }
                return true;
            default:
                return false;
        }
    }
}
