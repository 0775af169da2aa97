/*
 * Keeps sideways drags away from the pull-to-refresh gesture. It remembers where each touch starts
 * and stops intercepting once horizontal travel passes the touch slop and exceeds vertical travel.
 * Otherwise it defers to the normal refresh handling.
 */
package com.normevan.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class DirectionalSwipeRefreshLayout extends SwipeRefreshLayout {

    private final int touchSlop;
    private float startX;
    private float startY;

    public DirectionalSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        // Scaled for screen density, so the pixel threshold matches the platform's own drag
        // detection.
        touchSlop = configuration.getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startX = ev.getX();
                startY = ev.getY();
                break;

            case MotionEvent.ACTION_MOVE:
                final float dx = Math.abs(ev.getX() - startX);
                final float dy = Math.abs(ev.getY() - startY);

                // With a slop of 8, a move of dx 30 and dy 10 returns false, so a child keeps the
                // drag. With dx 5 it falls through to super.
                if (dx > touchSlop && dx > dy) {
                    return false;
                }
        }

        return super.onInterceptTouchEvent(ev);
    }
}
