/*
 * A CoordinatorLayout behavior for a scrolling view under an AppBarLayout. On top of the base
 * offsetting, it sets the child's bottom padding to the bar's total scroll range plus the bar's
 * current top. For example, a range of 200 with top 0 gives padding 200, and a fully collapsed bar
 * (top -200) gives 0.
 */
package com.normevan.app.Utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

public class FixScrollingFooterBehavior extends AppBarLayout.ScrollingViewBehavior {

    private AppBarLayout appBarLayout;

    public FixScrollingFooterBehavior() {
    }

    public FixScrollingFooterBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        // Keeps the first dependency it is given. The cast assumes that dependency is an
        // AppBarLayout.
        if (appBarLayout == null) {
            appBarLayout = (AppBarLayout) dependency;
        }
        boolean handled = super.onDependentViewChanged(parent, child, dependency);
        int bottomPadding = calculateBottomPadding(appBarLayout);
        boolean paddingChanged = bottomPadding != child.getPaddingBottom();
        if (paddingChanged) {
            child.setPadding(child.getPaddingLeft(), child.getPaddingTop(),
                    child.getPaddingRight(), bottomPadding);
            child.requestLayout();
        }
        // Reports a change when either the base offset or the padding moved, so the parent lays
        // out again.
        return paddingChanged || handled;
    }

    private int calculateBottomPadding(AppBarLayout appBarLayout) {
        // حساب الارتفاع الكلي
        return appBarLayout.getTotalScrollRange() + appBarLayout.getTop();
    }
}
