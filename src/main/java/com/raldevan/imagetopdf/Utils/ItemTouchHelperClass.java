/*
 * ItemTouchHelper callback for the images grid that allows drags in all four directions and no
 * swipes. Long-press drag is off, so a drag starts only from the drag handle's listener, and each
 * move is passed to SelectedImagesAdapter.onItemMove.
 */
package com.raldevan.imagetopdf.Utils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.raldevan.imagetopdf.adapters.SelectedImagesAdapter;

/* Drag to reorder the images grid: in all four directions, started from a cell's handle, no swipe */
public class ItemTouchHelperClass extends ItemTouchHelper.Callback {
    private final SelectedImagesAdapter adapter;

    public ItemTouchHelperClass(SelectedImagesAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        // Returning true tells ItemTouchHelper that the move happened, so the drag continues from
        // the new position; both positions are read as the adapter holds them now.
        adapter.onItemMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }
}
