/*
 * Adds a gap below every list item. For every type except TYPE_LINEAR it also adds left and right
 * gaps that space a two-column grid evenly.
 */
package com.zentato.shoppingguide.util;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;

/**
 * 列表间距：type 10010 为单列列表，其余（10001、10003、10006）为两列网格；space 单位 dp
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    public static final int TYPE_LINEAR = 10010;

    private final int type;
    private final int space;

    public SpaceItemDecoration(int type, int space) {
        this.type = type;
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
        // space is in dp: 8 dp at density 2.5 gives 20 px.
        int px = Math.round(space * parent.getResources().getDisplayMetrics().density);
        outRect.bottom = px;
        if (type != TYPE_LINEAR) {
            // Two columns: a full gap at the outer edge, half a gap on each side of the middle.
            boolean left = itemPosition % 2 == 0;
            // Even positions are the left column. With px 20 the left item gets 20 on the left and
            // 10 on the right, and the right item 10 and 20, so the middle gap is also 20.
            outRect.left = left ? px : px / 2;
            outRect.right = left ? px / 2 : px;
        }
    }
}
