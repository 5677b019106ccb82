package com.example.paidandemo.view;

/**
 * The same decoration as utils.GridSpacingItemDecoration, under the name SearchActivity imports.
 */
public class GridSpacingItemDecoration extends com.example.paidandemo.utils.GridSpacingItemDecoration {

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        super(spanCount, spacing, includeEdge);
    }
}
