/*
 * A plain RecyclerView subclass that has only the constructor used for inflation from XML and adds
 * no behaviour.
 */
package com.raldevan.imagetopdf.Utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/* The RecyclerView of the images screen's grid */
public class RecyclerViewEmptySupport extends RecyclerView {

    public RecyclerViewEmptySupport(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
