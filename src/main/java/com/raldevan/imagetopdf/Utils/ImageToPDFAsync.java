/*
 * Builds a PDF on a worker thread from a copy of the screen's image list and reports back through
 * the activity. showBottomSheet is called before the thread starts, then setProgress after each
 * page and runPostExecution with the outcome, both posted to the main looper. The setters turn the
 * save dialog's labels into page size, orientation, margin and JPEG quality, and they must be
 * called before execute because the worker reads those fields. Each image is decoded, recompressed
 * as JPEG, scaled to fit inside the margins and centred on its page.
 */
package com.raldevan.imagetopdf.Utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.itextpdf.text.Document;
import com.itextpdf.text.Image;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.PdfWriter;
import com.raldevan.imagetopdf.AppConstants;
import com.raldevan.imagetopdf.ImageToPDFActivity;
import com.raldevan.imagetopdf.adapters.ImageDocument;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Writes the images into Download/<APP_FOLDER_NAME>/<fileName>.pdf on a background thread, one page
 * per image in list order, with the save dialog's settings (given as its spinner labels). Progress
 * and the end are reported to the activity on the main thread.
 */
public class ImageToPDFAsync {
    private final ImageToPDFActivity activity;
    // the order at the moment of saving
    private final List<ImageDocument> documents;
    private final String fileName;
    private String password;

    // null: each page takes its image's own size
    private Rectangle pageSize = null;
    private boolean landscape = false;
    private float margin = 0;
    private int jpegQuality = 50;

    public ImageToPDFAsync(ImageToPDFActivity activity, List<ImageDocument> documents, String fileName, String password) {
        this.activity = activity;
        this.documents = new ArrayList<>(documents);
        this.fileName = fileName;
        this.password = password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    // "Portrait" or "Landscape"; a "Fit" page keeps its image's own shape
    public void setPageOrientation(String orientation) {
        landscape = orientation.equals("Landscape");
    }

    // "Fit (Same page size as image)", "A4 (297x210 mm)" or "US Letter (215x279.4 mm)"
    public void setPageSize(String size) {
        // Labels are matched exactly, and an unknown label falls back to the Fit behaviour.
        switch (size) {
            case "A4 (297x210 mm)":
                pageSize = PageSize.A4;
                break;
            case "US Letter (215x279.4 mm)":
                pageSize = PageSize.LETTER;
                break;
            default:
                pageSize = null;
        }
    }

    // "No margin", "Small" or "Big", in points
    public void setPageMargin(String pageMargin) {
        // A PDF point is 1/72 inch, and the margin applies on every side, so Big takes 100 points
        // from each page dimension.
        switch (pageMargin) {
            case "Small":
                margin = 20;
                break;
            case "Big":
                margin = 50;
                break;
            default:
                margin = 0;
        }
    }

    // "Low", "Medium" or "High": the more compression, the lower the JPEG quality
    public void setCompression(String compression) {
        // An unknown label gets quality 50, the same as High.
        switch (compression) {
            case "Low":
                jpegQuality = 90;
                break;
            case "Medium":
                jpegQuality = 70;
                break;
            default:
                jpegQuality = 50;
        }
    }

    public void execute() {
        final int count = documents.size();
        // Posts run in the order they are sent, so the final result always arrives after the last
        // progress update.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        activity.showBottomSheet(count);
        new Thread(new Runnable() {
            @Override
            public void run() {
                final boolean result = CreatePDF(mainHandler, count);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        activity.runPostExecution(result);
                    }
                });
            }
        }).start();
    }

    private boolean CreatePDF(Handler mainHandler, final int count) {
        // The folder is created if it is missing; when it already exists, mkdirs returns false,
        // and that result is ignored.
        File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS + File.separator + AppConstants.APP_FOLDER_NAME.trim());
        folder.mkdirs();
        Document document = new Document();
        // FileOutputStream truncates an existing file, so saving again under the same name
        // replaces the earlier PDF.
        try (FileOutputStream out = new FileOutputStream(new File(folder, fileName + ".pdf"))) {
            PdfWriter writer = PdfWriter.getInstance(document, out);
            // A null or empty password writes an unencrypted file. Otherwise the same password
            // serves as both user and owner password under AES-128, with only printing allowed.
            if (password != null && password.length() > 0) {
                writer.setEncryption(password.getBytes(), password.getBytes(), PdfWriter.ALLOW_PRINTING, PdfWriter.ENCRYPTION_AES_128);
            }
            for (int i = 0; i < count; i++) {
                Image image = ReadImage(documents.get(i).getImageDocument());
                // In Fit mode the page takes the image's own size in points, so a 1200x1600 image
                // gives a 1200x1600 point page.
                Rectangle page = new Rectangle(image.getWidth(), image.getHeight());
                if (pageSize != null) {
                    // Landscape swaps width and height, so A4 at 595x842 becomes 842x595.
                    page = landscape ? new Rectangle(pageSize.getHeight(), pageSize.getWidth()) : pageSize;
                }
                // the size set before open() or newPage() is the size of that page
                document.setPageSize(page);
                if (i == 0) {
                    document.open();
                } else {
                    document.newPage();
                }
                // Scales the image to fit the page minus the margin on both sides, keeping its
                // aspect ratio. On A4 with the Small margin the box is 555x802, and a 1200x1600
                // image scales by 0.4625 to 555x740.
                image.scaleToFit(page.getWidth() - 2 * margin, page.getHeight() - 2 * margin);
                // With those numbers, x = 0 and y = (842 - 740) / 2 = 51.
                image.setAbsolutePosition((page.getWidth() - image.getScaledWidth()) / 2, (page.getHeight() - image.getScaledHeight()) / 2);
                document.add(image);

                final int done = i + 1;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        activity.setProgress(done, count);
                    }
                });
            }
            document.close();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    // the image read through the ContentResolver and encoded again as JPEG at the chosen quality
    private Image ReadImage(Uri uri) throws Exception {
        Bitmap bitmap;
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            bitmap = BitmapFactory.decodeStream(in);
        }
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // Every image is recompressed, even one that is already a JPEG, which is how the chosen
        // quality is applied; the bitmap is recycled once its bytes are copied out.
        bitmap.compress(Bitmap.CompressFormat.JPEG, jpegQuality, jpeg);
        bitmap.recycle();
        return Image.getInstance(jpeg.toByteArray());
    }
}
