/*
 * Sets each grid cell's offsets from its column alone, so RecyclerView draws the same gap between
 * every pair of cells and, with includeEdge, the same gap along the outer edges.
 */
package com.raldevan.imagetopdf.adapters;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/* Equal spacing around the cells of a grid of spanCount columns (includeEdge: also along the outer edges) */
public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final int spanCount;
    private final int spacing;
    private final boolean includeEdge;

    public SpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;

        // each column gives up the same share of the gaps, so all cells keep the same width
        if (includeEdge) {
            // Worked example with 3 columns and spacing 30: left/right are 30/10, 20/20 and 10/30,
            // so every cell loses 40 and each inner gap is 10+20=30. Without edges they are 0/20,
            // 10/10 and 20/0, so each cell loses 20.
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;
            if (position < spanCount) {
                outRect.top = spacing;
            }
            outRect.bottom = spacing;
        } else {
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            if (position >= spanCount) {
                outRect.top = spacing;
            }
        }
    }
}
