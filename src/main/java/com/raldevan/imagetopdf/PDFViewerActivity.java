/*
 * Shows the PDF whose path is in AppConstants.selected_pdf_path with the barteksc PDFView, and
 * lets the user print it. Before loading, check_pdf_file opens the file with iText's PdfReader. If
 * that succeeds, the file is shown with no password. If it fails, EnterPasswordDialog asks for a
 * password and reloads the view with it. That reload registers onError, which reopens the dialog,
 * so a wrong password leads back to the prompt until a load succeeds or the user cancels. The
 * print button runs the same check before handing the path to PDFPrintDocumentAdapter through the
 * system PrintManager.
 */
package com.raldevan.imagetopdf;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.print.PrintManager;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.itextpdf.text.exceptions.BadPasswordException;
import com.itextpdf.text.pdf.PdfReader;
import com.raldevan.imagetopdf.adapters.PDFPrintDocumentAdapter;

import java.io.File;

public class PDFViewerActivity extends AppCompatActivity implements OnPageChangeListener, OnLoadCompleteListener, OnPageErrorListener, OnErrorListener {

    /**
     * Built once from the selected path and reused by the password dialog's reload; it stays null
     * when no path was selected.
     */
    Uri pdfURI;
    PDFView pdfView;
    Animation objAnimation;
    RelativeLayout rel_print_pdf;
    /**
     * Starts empty and is written only by the dialog's continue handler, just before the reload
     * that uses it.
     */
    String password = "";
    PrintManager printManager;
    public static PDFViewerActivity pdf_reader_activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SetContentView();
    }


    /**
     * The layout is set first because every findViewById below depends on it, and objAnimation is
     * loaded before any call to EnterPasswordDialog because the dialog's buttons start that
     * animation.
     */
    private void SetContentView() {
        setContentView(R.layout.activity_pdf_viewer);
        // The static reference is replaced by each new instance as it is created, and cleared in
        // onDestroy.
        pdf_reader_activity = PDFViewerActivity.this;
        AppManagerHelper.IS_SHOW_APP_OPEN_AD = true;
        objAnimation = AnimationUtils.loadAnimation(this, R.anim.view_push);
        AppToolBar();
        pdfView = findViewById(R.id.pdfView);
        rel_print_pdf = findViewById(R.id.pdf_viewer_rel_print);
        // With no selected path, nothing is loaded, but the print listener below is still
        // attached.
        if (AppConstants.selected_pdf_path != null) {
            pdfURI = Uri.fromFile(new File(AppConstants.selected_pdf_path));
            // A false result here covers any failure to open the file, not only a password, and
            // each such case goes to the password prompt; this first load registers no onError, so
            // its failures reach only onPageError.
            if (check_pdf_file(AppConstants.selected_pdf_path)) {
                pdfView.fromUri(pdfURI)
                        .defaultPage(0)
                        .onPageChange(this)
                        .enableAnnotationRendering(true)
                        .onLoad(this)
                        .password(null)
                        .scrollHandle(new DefaultScrollHandle(this))
                        .spacing(10) // in dp
                        .onPageError(this)
                        .load();
            } else {
                EnterPasswordDialog("Enter Valid Password");
            }
        }




        rel_print_pdf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                printManager = (PrintManager) getSystemService(Context.PRINT_SERVICE);
                String jobName = AppConstants.APP_FOLDER_NAME + " Document";
                // The check is repeated at print time, so the adapter only gets a file PdfReader
                // opened without a password; any other open failure also shows the
                // password-protected message.
                if (check_pdf_file(AppConstants.selected_pdf_path)) {
                    printManager.print(jobName, new PDFPrintDocumentAdapter(PDFViewerActivity.this, "Test", AppConstants.selected_pdf_path), null);
                } else {
                    AppManagerClass.ErrorToast(PDFViewerActivity.this, "You can not print Password protected PDF file!");
                }

            }
        });
    }


    @Override
    public void loadComplete(int nbPages) {

    }

    @Override
    public void onPageError(int page, Throwable t) {
        AppManagerClass.ErrorToast(PDFViewerActivity.this, "Something Wrong try again!");
    }

     /**
      * Only the load started from the password dialog registers this listener, so a failed
      * password load opens a fresh prompt.
      */
     @Override
     public void onError(Throwable t) {
        EnterPasswordDialog("Enter Valid Password");
     }

    @Override
    public void onPageChanged(int page, int pageCount) {

    }

    /**
     * Returns true only when PdfReader opens and closes the file with no exception.
     * BadPasswordException and every other exception give false, and only the other exceptions are
     * printed.
     */
    public boolean check_pdf_file(String input_filename) {
        try {
            // Concatenating with "" turns a null path into the text "null", so a null path gives
            // false instead of a NullPointerException.
            // closed at once, so that the check keeps no file open
            new PdfReader("" + input_filename).close();
            return true;
        } catch (BadPasswordException e) {
            return false;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


    public void EnterPasswordDialog(String ErrorMsg) {
        // The dialog cannot be cancelled by back or an outside touch, so it closes only through
        // its continue or cancel buttons.
        final Dialog password_dialog = new Dialog(this, R.style.TransparentBackground);
        password_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        password_dialog.setContentView(R.layout.app_dialog_password);
        password_dialog.setCancelable(false);

        //intializing the layout...
        TextView txt_header = password_dialog.findViewById(R.id.dialog_password_txt_header);
        final EditText et_name = password_dialog.findViewById(R.id.dialog_password_et_name);
        RelativeLayout rel_continue = password_dialog.findViewById(R.id.dialog_password_rel_continue);
        RelativeLayout rel_cancel = password_dialog.findViewById(R.id.dialog_password_rel_cancel);
        TextView txt_continue = password_dialog.findViewById(R.id.dialog_password_txt_continue);
        TextView txt_cancel = password_dialog.findViewById(R.id.dialog_password_txt_cancel);

        // ErrorMsg becomes the dialog heading, which is the only text telling the user why the
        // prompt appeared.
        txt_header.setText(ErrorMsg);
        txt_continue.setText(getResources().getString(R.string.lbl_continue));
        txt_cancel.setText(getResources().getString(R.string.lbl_cancel));

        rel_continue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.startAnimation(objAnimation);
                // An empty entry keeps the dialog open and shows a toast instead of trying to
                // load.
                if (et_name.getText().toString().equals("")) {
                    AppManagerClass.ErrorToast(PDFViewerActivity.this, "Please enter password!");
                } else {
                    password = et_name.getText().toString();
                    pdfView.fromUri(pdfURI)
                            .defaultPage(0)
                            .onPageChange(PDFViewerActivity.this)
                            .enableAnnotationRendering(true)
                            .onLoad(PDFViewerActivity.this)
                            .password(password)
                            .scrollHandle(new DefaultScrollHandle(PDFViewerActivity.this))
                            .spacing(10) // in dp
                            .onPageError(PDFViewerActivity.this)
                            .onError(PDFViewerActivity.this)
                            .load();
                    // The dialog is closed right after load() is called, while the load result
                    // still arrives later through the callbacks; a failure then opens a new dialog
                    // through onError.
                    password_dialog.dismiss();
                }
            }
        });
        rel_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.startAnimation(objAnimation);
                password_dialog.dismiss();
                // Cancelling also leaves the viewer, since the PDF cannot be shown without a
                // password.
                onBackPressed();
            }
        });

        password_dialog.show();
    }

    private void AppToolBar() {
        Toolbar app_toolbar = findViewById(R.id.toolbar_actionbar);
        TextView  txt_title = findViewById(R.id.app_toolbar_txt_title);
        txt_title.setText(getResources().getString(R.string.lbl_header_pdf_viewer));
        setSupportActionBar(app_toolbar);
        ActionBar ab = getSupportActionBar();
        // The built-in title is hidden because the toolbar's own TextView shows the header text.
        ab.setDisplayShowTitleEnabled(false);
        ab.setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.blank_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up arrow is handled as a back press.
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The banner is requested on each resume, not just once in onCreate.
        AppAdsProcess();
    }


    private void AppAdsProcess() {
        //Banner Ad
       LoadBannerAd();
    }

    private void LoadBannerAd() {
        //AdMob Ads
        AppManagerCPPClass.DisplayAdMobBannerAd(PDFViewerActivity.this,findViewById(R.id.app_ad_layout));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // a finished viewer is not kept by the static reference
        if (pdf_reader_activity == this) {
            pdf_reader_activity = null;
        }
    }

    @Override
    public void onBackPressed() {
        // After the default back handling, BackScreen sets the app-open-ad flag back to true and
        // closes with no transition animation.
        super.onBackPressed();
        BackScreen();
    }

    private void BackScreen() {
        AppManagerHelper.IS_SHOW_APP_OPEN_AD = true;
        finish();
        overridePendingTransition(0, 0);
    }
}
