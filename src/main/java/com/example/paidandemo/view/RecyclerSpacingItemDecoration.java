/*
 * Reserves a gap after each child along the list's main axis and paints that gap as a filled
 * rectangle. getItemOffsets and onDraw use the same orientation and size, so the painted bar lies
 * over the space that was reserved. The context argument is not used.
 */
package com.example.paidandemo.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Divider of size px in color after each item, along the list's orientation; the two paddings
 * shorten it at its start and end.
 */
public class RecyclerSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private final int orientation;
    private final int size;
    private final int paddingStart;
    private final int paddingEnd;
    private final Paint paint = new Paint();

    public RecyclerSpacingItemDecoration(Context context, int orientation, int size, int paddingStart, int paddingEnd, int color) {
        this.orientation = orientation;
        this.size = size;
        this.paddingStart = paddingStart;
        this.paddingEnd = paddingEnd;
        paint.setColor(color);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Any orientation other than VERTICAL is handled as horizontal. The gap goes below or to
        // the right of every item, the last one included.
        if (orientation == RecyclerView.VERTICAL) {
            outRect.set(0, 0, 0, size);
        } else {
            outRect.set(0, 0, size, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (orientation == RecyclerView.VERTICAL) {
                // Example: in a 400-wide list with side paddings of 16 and paddingStart and
                // paddingEnd of 20, the bar spans x from 36 to 364 and runs from the child's
                // bottom down by size.
                c.drawRect(parent.getPaddingLeft() + paddingStart, child.getBottom(),
                        parent.getWidth() - parent.getPaddingRight() - paddingEnd, child.getBottom() + size, paint);
            } else {
                c.drawRect(child.getRight(), parent.getPaddingTop() + paddingStart,
                        child.getRight() + size, parent.getHeight() - parent.getPaddingBottom() - paddingEnd, paint);
            }
        }
    }
}
