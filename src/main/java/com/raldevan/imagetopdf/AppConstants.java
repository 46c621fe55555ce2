/*
 * Static fields that any screen may read or replace: the folder name for saved files, the lists of
 * picked images, and the path and Uri of the PDF to show.
 */
package com.raldevan.imagetopdf;

import android.net.Uri;

import com.raldevan.imagetopdf.imagepickerfiles.model.Image;

import java.util.ArrayList;

/* Values that the screens hand to each other */
public class AppConstants {
    // app folder under DCIM (camera photos) and Download (generated PDFs)
    public static String APP_FOLDER_NAME = "ImageToPDF";

    // images picked on the home screen, and images added later from ImageSelectActivity
    public static ArrayList<Image> array_selected_images = new ArrayList<>();
    public static ArrayList<Image> array_more_images = new ArrayList<>();

    // the PDF that the viewer shows
    public static String selected_pdf_path;
    public static Uri selected_pdf_uri;
}
