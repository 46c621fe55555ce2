/*
 * Abstract adapter over a list of PDF files. Each row shows the file's name, formatted size and
 * modification time, and both the row and its more icon report a click to the subclass's
 * onFileClickItem with the current position and the tapped view. The list is public and held by
 * reference, so callers change it and notify the adapter themselves.
 */
package com.raldevan.imagetopdf.adapters;

import android.content.Context;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.raldevan.imagetopdf.databinding.RowCreatedFilesBinding;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/* Rows of the My files list: name, size and last-modified date and time of each PDF */
public abstract class CreatedFilesAdapter extends RecyclerView.Adapter<CreatedFilesAdapter.FileViewHolder> {
    Context mContext;
    public ArrayList<File> array_files;
    /**
     * Day, short month name, year and 12-hour time with an AM/PM marker, using the device locale's
     * month names.
     */
    SimpleDateFormat date_format = new SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.getDefault());

    public CreatedFilesAdapter(Context context, ArrayList<File> array_files) {
        this.mContext = context;
        this.array_files = array_files;
    }

    public abstract void onFileClickItem(int position, View v);

    @NonNull
    @Override
    public FileViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FileViewHolder(RowCreatedFilesBinding.inflate(LayoutInflater.from(mContext), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final FileViewHolder holder, int position) {
        File file = array_files.get(position);
        holder.binding.rowFilesTxtName.setText(file.getName());
        // formatFileSize picks a readable unit for the byte count.
        holder.binding.rowFilesTxtSize.setText(Formatter.formatFileSize(mContext, file.length()));
        holder.binding.rowFilesTxtDateTime.setText(date_format.format(new Date(file.lastModified())));

        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time because rows can move after binding; the view
                // lets the subclass tell the row from the more icon.
                onFileClickItem(holder.getAdapterPosition(), v);
            }
        };
        holder.binding.rowFilesRelMain.setOnClickListener(clickListener);
        holder.binding.rowFilesImgMore.setOnClickListener(clickListener);
    }

    @Override
    public int getItemCount() {
        return array_files.size();
    }

    static class FileViewHolder extends RecyclerView.ViewHolder {
        RowCreatedFilesBinding binding;

        FileViewHolder(RowCreatedFilesBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
