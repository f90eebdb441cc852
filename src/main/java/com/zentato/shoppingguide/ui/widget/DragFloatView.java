/*
 * A FrameLayout that follows the finger: each move shifts it by the distance the raw touch point
 * travelled since the previous event.
 */
package com.zentato.shoppingguide.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * 可拖动的浮动视图
 */
public class DragFloatView extends FrameLayout {

    private float lastX;
    private float lastY;

    public DragFloatView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            setX(getX() + event.getRawX() - lastX);
            setY(getY() + event.getRawY() - lastY);
        }
        // Stored on every event, DOWN included, so the first MOVE measures from where this touch
        // began rather than from an earlier gesture.
        lastX = event.getRawX();
        lastY = event.getRawY();
        return true;
    }
}
