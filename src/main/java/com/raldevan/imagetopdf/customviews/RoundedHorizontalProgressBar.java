/*
 * Passes the platform horizontal progress style as the default style attribute, so the bar draws a
 * determinate horizontal track rather than the default spinner.
 */
package com.raldevan.imagetopdf.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/* The horizontal progress bar of the PDF progress dialog (setMax/setProgress from ProgressBar) */
public class RoundedHorizontalProgressBar extends ProgressBar {

    public RoundedHorizontalProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }
}
