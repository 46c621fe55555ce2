/*
 * Shows the images screen's list as a grid of thumbnails, each decoded from its Uri at a reduced
 * sample size. The crop and delete icons go to onItemClick and a long press goes to
 * onItemLongClick, each with the item at the holder's current position; touching the drag handle
 * calls the drag listener. Moves swap neighbours one step at a time and removals delete from the
 * same list object the screen holds, then notify the grid.
 */
package com.raldevan.imagetopdf.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.raldevan.imagetopdf.databinding.ItemGridImageBinding;

import java.io.InputStream;
import java.util.Collections;
import java.util.List;

/**
 * Grid of the images screen: a thumbnail of each image with crop, delete and drag-handle icons.
 * It works on the screen's own documents list, so a move or a removal here is what the PDF gets.
 */
public class SelectedImagesAdapter extends RecyclerView.Adapter<SelectedImagesAdapter.ViewHolder> {
    // longest side of a thumbnail, in pixels
    private static final int THUMB_SIZE = 300;

    private final Context context;
    /**
     * This is the caller's list itself, not a copy, and both the adapter and the screen change it.
     */
    private final List<ImageDocument> documents;
    /**
     * Either listener may stay unset, and every use checks for null first.
     */
    private OnItemClickListener onItemClickListener;
    private OnStartDragListener dragListener;

    public interface OnItemClickListener {
        void onItemClick(View view, ImageDocument imageDocument, int position);

        void onItemLongClick(View view, ImageDocument imageDocument, int position);
    }

    public interface OnStartDragListener {
        void onStartDrag(RecyclerView.ViewHolder viewHolder);
    }

    public SelectedImagesAdapter(Context context, List<ImageDocument> documents) {
        this.context = context;
        this.documents = documents;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setDragListener(OnStartDragListener dragListener) {
        this.dragListener = dragListener;
    }

    public ImageDocument getItem(int position) {
        return documents.get(position);
    }

    /**
     * Removes the item from the shared list and animates its cell away; later positions move down
     * by one.
     */
    public void removeData(int position) {
        documents.remove(position);
        notifyItemRemoved(position);
    }

    // the grid has no selection mode (a long click selects nothing), so cropping is always allowed
    public int getSelectedItemCount() {
        return 0;
    }

    // called by ItemTouchHelperClass while a cell is dragged over another
    public void onItemMove(int fromPosition, int toPosition) {
        // Swapping neighbours one step at a time shifts the cells in between by one. Moving 0 to 2
        // in A B C gives B A C and then B C A, the same result as a remove and an insert.
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(documents, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(documents, i, i - 1);
            }
        }
        // One notifyItemMoved covers the whole shift, matching the remove-and-insert result in the
        // list.
        notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public int getItemCount() {
        return documents.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemGridImageBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // A null thumbnail from an unreadable image clears the cell's picture.
        holder.binding.rowImagesImgThumb.setImageBitmap(DecodeThumbnail(documents.get(position).getImageDocument()));
    }

    // decodes the image at a sample size that keeps its longest side near THUMB_SIZE; null when unreadable
    private Bitmap DecodeThumbnail(Uri uri) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first pass reads only the width and height and allocates no pixels.
            options.inJustDecodeBounds = true;
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, options);
            }
            int longest = Math.max(options.outWidth, options.outHeight);
            options.inSampleSize = 1;
            // The sample size doubles while the halved result still reaches THUMB_SIZE. A longest
            // side of 4000 px tries 2000, 1000, 500 and 250, so it stops at 8, which gives 500 px;
            // an image under 600 px keeps 1.
            while (longest / (options.inSampleSize * 2) >= THUMB_SIZE) {
                options.inSampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            // The first pass has used up its stream, so the Uri is opened again for the real
            // decode.
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                return BitmapFactory.decodeStream(in, null, options);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        final ItemGridImageBinding binding;

        @SuppressLint("ClickableViewAccessibility")
        ViewHolder(ItemGridImageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            View.OnClickListener iconClick = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time because drags and removals change it
                    // after binding; NO_POSITION during a pending layout change is ignored.
                    int position = getAdapterPosition();
                    if (onItemClickListener != null && position != RecyclerView.NO_POSITION)
                        onItemClickListener.onItemClick(v, documents.get(position), position);
                }
            };
            // Crop and delete share one listener, and the receiver tells them apart by the view it
            // gets.
            binding.rowImagesImgCrop.setOnClickListener(iconClick);
            binding.rowImagesImgDelete.setOnClickListener(iconClick);

            binding.rowImagesRelMain.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int position = getAdapterPosition();
                    if (onItemClickListener != null && position != RecyclerView.NO_POSITION)
                        onItemClickListener.onItemLongClick(v, documents.get(position), position);
                    // The long press is always consumed, even with no listener, so it never also
                    // fires a click.
                    return true;
                }
            });

            // touching the handle starts the drag at once
            binding.rowImagesImgDragDrop.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getActionMasked() == MotionEvent.ACTION_DOWN && dragListener != null)
                        dragListener.onStartDrag(ViewHolder.this);
                    // Returning false leaves the touch event to the view's other handling.
                    return false;
                }
            });
        }
    }
}
