/*
 * Stand-in for SwipeToLoadLayout (no registry serves the library): wraps a list; a pull down while
 * the list is at its top, or setRefreshing(true), calls the listener's onRefresh, and
 * setRefreshing(false) ends the refresh.
 */
package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class SwipeToLoadLayout extends FrameLayout {

    private OnRefreshListener listener;
    private boolean refreshing;
    private float downY;

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public void setRefreshing(boolean refreshing) {
        boolean starts = refreshing && !this.refreshing;
        this.refreshing = refreshing;
        if (starts && listener != null) {
            listener.onRefresh();
        }
    }

    private boolean pulledDown(MotionEvent event) {
        // The library finds its list by the swipe_target id; this stub takes the first child as
        // the list and draws no header.
        return event.getY() - downY > getHeight() / 8f && !getChildAt(0).canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        }
        return event.getActionMasked() == MotionEvent.ACTION_MOVE && pulledDown(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP && pulledDown(event)) {
            setRefreshing(true);
        }
        return true;
    }
}
