/*
 * Lists the PDF files kept in the app's folder under the public Downloads directory, newest first,
 * and lets the user open, email, share, copy, rename or delete each one. FillGeneratedFiles scans
 * the folder in an AppBgTask, refills array_created_files and posts message 0 to data_handler,
 * which on the main looper either builds a fresh adapter or shows the empty-state text. Row taps
 * store the chosen file's path and Uri in AppConstants before the viewer is started, because the
 * viewer intent carries no extras. Copying takes two steps: the popup stores selectedFile and
 * starts a folder picker, and onActivityResult then writes the file into the picked tree. Rename
 * and delete each rescan the folder afterwards.
 */
package com.raldevan.imagetopdf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ShareCompat;
import androidx.core.content.FileProvider;
import androidx.documentfile.provider.DocumentFile;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.raldevan.imagetopdf.adapters.CreatedFilesAdapter;
import com.raldevan.imagetopdf.appads.AppInterstitialAdsManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

/* All PDF Files Folder */
public class GeneratedFilesActivity extends AppCompatActivity {
    /**
     * Set to the current instance each time the layout is built in SetContentView; nothing in this
     * class clears it.
     */
    public static Activity generated_file_activity;
    LottieAnimationView lottie_anim_view;
    /**
     * The one list instance is cleared and refilled by doInBackground on each rescan, and the same
     * instance is handed to each new adapter in data_handler.
     */
    ArrayList<File> array_created_files = new ArrayList<>();
    TextView txt_no_data;
    Animation push_animation;
    RecyclerView rv_files;
    CreatedFilesAdapter adapter_created_files;

    /**
     * Holds the file picked for "Copy to" between starting the folder picker and onActivityResult,
     * where it is used and then reset to null.
     */
    private File selectedFile;
    /**
     * Request code that onActivityResult matches to recognise the result of the folder picker.
     */
    private static final int RQS_OPEN_DOCUMENT_TREE = 24;

    AppInterstitialAdsManager mInterstitialAdManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SetContentView();
    }

    private void SetContentView() {
        setContentView(R.layout.activity_generated_files);
        generated_file_activity = this;
        AppManagerHelper.IS_SHOW_APP_OPEN_AD = true;
        // Must run before any back press, because onBackPressed falls back to PreviousScreen only
        // when mInterstitialAdManager is still null.
        InitInterstitialAd();
        AppToolBar();
        push_animation = AnimationUtils.loadAnimation(this, R.anim.view_push);

        txt_no_data = findViewById(R.id.generated_txt_no_data);
        // Starts hidden; data_handler shows it only when a scan finds no files.
        txt_no_data.setVisibility(View.GONE);
        lottie_anim_view = findViewById(R.id.generated_anim_view);
        lottie_anim_view.setVisibility(View.GONE);
        rv_files = findViewById(R.id.generated_rv_files);
        rv_files.setLayoutManager(new LinearLayoutManager(this));
        // Runs last because data_handler sets its adapter on rv_files, which must already have its
        // layout manager by then.
        FillGeneratedFiles();

    }

    /**
     * Fill Generated Files
     */
    public void FillGeneratedFiles() {
        /**
         * Storage Path
         */
        final File pdfFolder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS
                + File.separator + AppConstants.APP_FOLDER_NAME.trim());
        /**
         * Check Folder is Exists
         */
        if (!pdfFolder.exists()) {
            // If the folder cannot be created, listFiles below returns null, and that case is
            // turned into an empty array so the empty-state text appears.
            pdfFolder.mkdirs();
        }

        // doInBackground hands its result to the UI through data_handler, whose Handler is bound
        // to the main looper, so adapter and view changes run on the main thread whatever thread
        // this task runs on.
        AppBgTask mAppTasks = new AppBgTask(this) {
            @Override
            public void onPreExecute() {
                ShowLoadingView();
            }

            @Override
            public void doInBackground() {
                /**
                 * Get All Generated Files
                 */
                array_created_files.clear();
                File[] files = pdfFolder.listFiles();
                // folder may be unreadable or missing
                if (files == null) {
                    files = new File[0];
                }
                //--descending
                Arrays.sort(files, new Comparator<File>() {
                    @Override
                    public int compare(File f1, File f2) {
                        // Subtracting f1 from f2 puts the newer file first. The sign is tested
                        // rather than cast to int, since casting a long difference could overflow
                        // and flip the order. Example: f1 at 2000 and f2 at 1000 give diff -1000,
                        // so the method returns -1 and f1 sorts first.
                        long diff = f2.lastModified() - f1.lastModified();
                        if (diff < 0) return -1;
                        if (diff > 0) return 1;
                        return 0;
                    }
                });
                for (int index = 0; index < files.length; index++) {
                    array_created_files.add(files[index]);
                }
                // Message 0 tells data_handler the list is complete; the handler also hides the
                // loading view, so hiding it twice is harmless.
                data_handler.sendMessage(data_handler.obtainMessage(0));
            }

            @Override
            public void onPostExecute() {
                DismissLoadingView();
            }
        };
        mAppTasks.execute();
    }

    /**
     * Popup Display
     */
    public PopupWindow PopupDisplay(final File currentFile) {
        // A new popup is built for each call, and the caller positions and shows it (data_handler
        // uses showAsDropDown).
        final PopupWindow popupWindow = new PopupWindow(this);
        LayoutInflater layoutInflater
                = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View popupView = layoutInflater.inflate(R.layout.custom_menu_dialog, null);

        LinearLayout lin_open = popupView.findViewById(R.id.popup_lin_open_file);
        LinearLayout lin_email = popupView.findViewById(R.id.popup_lin_email);
        LinearLayout lin_share = popupView.findViewById(R.id.popup_lin_share);
        LinearLayout lin_copy = popupView.findViewById(R.id.popup_lin_copy_to);
        LinearLayout lin_rename = popupView.findViewById(R.id.popup_lin_rename);
        LinearLayout lin_delete = popupView.findViewById(R.id.popup_lin_delete);

        lin_open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each option dismisses the popup before acting, so it does not stay over the
                // viewer, chooser or dialog that opens next.
                popupWindow.dismiss();
                // Opens whatever AppConstants already holds, which the more-button click stores
                // for this same file before it shows the popup.
                PDFViewerScreen();
            }
        });

        lin_email.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                // getUriForFile needs the authority to match a FileProvider declared as package
                // name plus ".provider", and it throws IllegalArgumentException for a file outside
                // that provider's configured paths.
                Uri pdfUri = FileProvider.getUriForFile(getApplicationContext(),
                        getApplicationContext().getPackageName() + ".provider", currentFile);
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                sharingIntent.putExtra(Intent.EXTRA_STREAM, pdfUri);
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject");
                startActivity(Intent.createChooser(sharingIntent, "Send via Email..."));
            }
        });
        lin_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                Uri pdfUri = FileProvider.getUriForFile(getApplicationContext(),
                        getApplicationContext().getPackageName() + ".provider", currentFile);
                Intent shareIntent = ShareCompat.IntentBuilder.from(GeneratedFilesActivity.this)
                        .setStream(pdfUri).getIntent();
                shareIntent.setData(pdfUri);
                shareIntent.setType("application/pdf");
                // The read grant lets the receiving app open the content Uri, which it could not
                // read through the app's private provider otherwise.
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // Only starts the intent if some app can handle it, so a missing handler does
                // nothing instead of throwing ActivityNotFoundException.
                if (shareIntent.resolveActivity(getPackageManager()) != null) {
                    startActivity(shareIntent);
                }
            }
        });

        lin_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                final Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                startActivityForResult(intent, RQS_OPEN_DOCUMENT_TREE);
                // Set after the picker is launched; this still works because the result comes back
                // later through onActivityResult on the main thread.
                selectedFile = currentFile;
            }
        });

        lin_rename.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                ShowRenameDialog(currentFile);
            }
        });
        lin_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                ConformDeleteDialog(currentFile);
            }
        });
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setFocusable(true);
        popupWindow.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setContentView(popupView);
        return popupWindow;
    }


    /**
     * Show Rename Dialog
     */
    public void ShowRenameDialog(final File currentFile) {
        final Dialog rename_dialog = new Dialog(this, R.style.TransparentBackground);
        rename_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        rename_dialog.setContentView(R.layout.app_dialog_rename);
        TextView txt_header = rename_dialog.findViewById(R.id.dialog_rename_txt_header);
        final EditText dialog_et_name = rename_dialog.findViewById(R.id.dialog_rename_et_name);
        RelativeLayout rel_continue = rename_dialog.findViewById(R.id.dialog_rename_rel_continue);
        RelativeLayout rel_cancel = rename_dialog.findViewById(R.id.dialog_rename_rel_cancel);
        TextView txt_continue = rename_dialog.findViewById(R.id.dialog_rename_txt_continue);
        TextView txt_cancel = rename_dialog.findViewById(R.id.dialog_rename_txt_cancel);

        txt_header.setText("Rename");
        String fileName = currentFile.getName();
        // Removes every ".pdf" in the name, not only the ending: "report.pdf" becomes "report",
        // and "a.pdf.pdf" becomes "a". The continue handler adds ".pdf" back on save.
        fileName = fileName.contains(".pdf") ? fileName.replace(".pdf", "") : fileName;
        dialog_et_name.setText(fileName);
        txt_continue.setText(getResources().getString(R.string.lbl_update));
        txt_cancel.setText(getResources().getString(R.string.lbl_cancel));
        rel_continue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    String subFilename = dialog_et_name.getText().toString() + ".pdf";
                    // The target is always the app folder, which is the same folder
                    // FillGeneratedFiles lists, so a rename never moves a file elsewhere.
                    File pdfFolder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS
                            + File.separator + AppConstants.APP_FOLDER_NAME.trim());
                    File subFile = new File(pdfFolder, subFilename);
                    // renameTo would replace another file of that name, so that is refused too
                    if (!subFile.equals(currentFile) && subFile.exists() || !currentFile.renameTo(subFile)) {
                        AppManagerClass.ErrorToast(GeneratedFilesActivity.this, "Could not rename to " + subFilename);
                    }
                    // The folder is rescanned whether or not the rename worked, so the list shows
                    // the real names on disk.
                    FillGeneratedFiles();
                } catch (ActivityNotFoundException ex) {
                    ex.printStackTrace();
                }
                rename_dialog.dismiss();
            }
        });
        rel_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rename_dialog.dismiss();
            }
        });
        rename_dialog.show();
    }

    /**
     * Conform Delete Dialog
     */
    public void ConformDeleteDialog(final File currentFile) {
        final Dialog conform_dialog = new Dialog(this, R.style.TransparentBackground);
        conform_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        conform_dialog.setContentView(R.layout.app_dialog_conform);
        TextView txt_header = conform_dialog.findViewById(R.id.dialog_conform_txt_header);
        TextView txt_message = conform_dialog.findViewById(R.id.dialog_conform_txt_message);
        RelativeLayout rel_continue = conform_dialog.findViewById(R.id.dialog_conform_rel_continue);
        RelativeLayout rel_cancel = conform_dialog.findViewById(R.id.dialog_conform_rel_cancel);
        TextView txt_continue = conform_dialog.findViewById(R.id.dialog_conform_txt_continue);
        TextView txt_cancel = conform_dialog.findViewById(R.id.dialog_conform_txt_cancel);

        txt_header.setText("Delete");
        txt_message.setText("Are you sure you want to delete this file?");
        txt_continue.setText(getResources().getString(R.string.lbl_delete));
        txt_cancel.setText(getResources().getString(R.string.lbl_cancel));
        rel_continue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // The result of delete is not checked; the rescan that follows shows whether
                    // the file is really gone.
                    currentFile.delete();
                    FillGeneratedFiles();
                } catch (ActivityNotFoundException ex) {
                    ex.printStackTrace();
                }
                conform_dialog.dismiss();
            }
        });
        rel_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                conform_dialog.dismiss();
            }
        });
        conform_dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent resultData) {
        super.onActivityResult(requestCode, resultCode, resultData);
        // Both the request code and RESULT_OK must match, so a cancelled picker copies nothing.
        if (resultCode == Activity.RESULT_OK && requestCode == RQS_OPEN_DOCUMENT_TREE) {
            if (resultData != null) {
                Uri treeUri = resultData.getData();
                DocumentFile pickedDir = DocumentFile.fromTreeUri(this, treeUri);
                if (selectedFile != null) {
                    DocumentFile pdfDocFile
                            = pickedDir.createFile("application/pdf", selectedFile.getName());
                    try {
                        CopyFile(selectedFile, pdfDocFile);
                        AppManagerClass.SuccessToast(GeneratedFilesActivity.this, "Copy files to: " + pickedDir.getName());
                    } catch (IOException e) {
                        e.printStackTrace();
                        AppManagerClass.ErrorToast(GeneratedFilesActivity.this, "Could not copy the file!");
                    }
                    // Cleared after every copy attempt, whether it worked or failed, so a later
                    // picker result cannot copy the same file again.
                    selectedFile = null;
                }
            }
        }
    }

    /**
     * Method used to copy file to destination folder. Both streams are closed either way.
     *
     * @throws IOException when the file cannot be read or the destination written
     */
    public void CopyFile(File selectedFile, DocumentFile destFile) throws IOException {
        // The try-with-resources closes both streams in reverse order, input first and then
        // output, even if an IOException interrupts the copy. Only the first read bytes of each
        // chunk are written, so the last partial chunk adds no stale bytes. Example: a 2500-byte
        // file is written as 1024, 1024 and 452.
        try (OutputStream outputStream = getContentResolver().openOutputStream(destFile.getUri());
             InputStream in = new FileInputStream(selectedFile.getPath())) {
            int read = 0;
            byte[] bytes = new byte[1024];
            while ((read = in.read(bytes)) != -1) {
                outputStream.write(bytes, 0, read);
            }
            outputStream.flush();
        }
    }

    /**
     * Data Handler
     */
    private Handler data_handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // What 0 means the scan has finished and the list is ready. What 99 only hides the
            // loading view.
            switch (msg.what) {
                case 0:
                    // An adapter is built only when there is at least one file. Otherwise the
                    // list is emptied and the empty-state text is shown.
                    if (array_created_files.size() > 0) {
                        // A new adapter is built on every rescan over the same list instance, so
                        // the rows always match the latest scan.
                        adapter_created_files = new CreatedFilesAdapter(GeneratedFilesActivity.this, array_created_files) {

                            @Override
                            public void onFileClickItem(int position, View v) {

                                // The row body and the more button are checked separately. Tapping
                                // the row opens the viewer at once; tapping the button stores the
                                // same file and shows the action popup.
                                if(v.getId() == R.id.row_files_rel_main) {
                                    File path = array_files.get(position).getAbsoluteFile();
                                    AppConstants.selected_pdf_path = array_files.get(position).getAbsolutePath();
                                    AppConstants.selected_pdf_uri = Uri.fromFile(path);
                                    PDFViewerScreen();
                                }

                                if(v.getId() == R.id.row_files_img_more) {
                                    File path = array_files.get(position).getAbsoluteFile();
                                    AppConstants.selected_pdf_path = array_files.get(position).getAbsolutePath();
                                    AppConstants.selected_pdf_uri = Uri.fromFile(path);
                                    // The popup is anchored under the more button and shifted by
                                    // -40 and +30 pixels, moving it left and down.
                                    PopupDisplay(path).showAsDropDown(v, -40, +30);
                                }

                            }

                        };
                        rv_files.setAdapter(adapter_created_files);
                    } else {
                        // the rows of an earlier listing go too
                        rv_files.setAdapter(null);
                        // The hidden state set in SetContentView is the only place this text is
                        // hidden; this branch only turns it on.
                        txt_no_data.setVisibility(View.VISIBLE);
                    }
                    DismissLoadingView();
                    break;
                case 99:
                    DismissLoadingView();
                    break;
            }
        }
    };


    /**
     * Show LoadingView
     */
    private void ShowLoadingView() {
        // The null check covers calls made before SetContentView has found the animation view.
        if (lottie_anim_view != null) {
            lottie_anim_view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Dismiss LoadingView
     */
    private void DismissLoadingView() {
        if (lottie_anim_view != null) {
            lottie_anim_view.setVisibility(View.GONE);
        }
    }

    /**
     * Toolbar Actionbar
     */
    private void AppToolBar() {
        Toolbar actionbar = findViewById(R.id.toolbar_actionbar);
        TextView title = findViewById(R.id.app_toolbar_txt_title);
        title.setText(getResources().getString(R.string.lbl_header_all_pdf));
        setSupportActionBar(actionbar);
        ActionBar mActionBar = getSupportActionBar();
        // The built-in title is hidden because the custom TextView in the toolbar already shows
        // the header text.
        mActionBar.setDisplayShowTitleEnabled(false);
        mActionBar.setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.blank_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menu) {

        int menuID = menu.getItemId();

        // The up arrow goes through onBackPressed, so it runs the same ad step as the hardware
        // back button.
        if (menuID == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(menu);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The banner is requested again on every resume, not only on first creation.
        AppAdsProcess();
    }

    /**
     * App Ads All Process
     */
    private void AppAdsProcess() {
        LoadBannerAd();
    }

    /*
     * Method used to Load banner ad*/
    private void LoadBannerAd() {
        AppManagerCPPClass.DisplayAdMobBannerAd(this, findViewById(R.id.app_ad_layout));
    }

    /**
     * Init Interstitial Ad
     */
    private void InitInterstitialAd() {
        mInterstitialAdManager = new AppInterstitialAdsManager(this) {
            @Override
            public void onInterstitialAdSuccess() {
                // The screen closes through PreviousScreen only when the ad reports success; a
                // failed ad does nothing here.
                PreviousScreen();
            }

            @Override
            public void onInterstitialAdFailed() {

            }
        };
    }

    @Override
    public void onBackPressed() {
        if (mInterstitialAdManager != null) {
            mInterstitialAdManager.ShowInterstitialAd(this);
        } else {
            PreviousScreen();
        }
        // super.onBackPressed runs in both branches, so the activity closes through normal back
        // handling whether or not the ad callback also calls PreviousScreen.
        super.onBackPressed();
        overridePendingTransition(0, 0);
    }

    /**
     * Previous Screen
     */
    private void PreviousScreen() {
        // The shared flag is set again before finishing, as it is in SetContentView.
        AppManagerHelper.IS_SHOW_APP_OPEN_AD = true;
        finish();
        overridePendingTransition(0, 0);
    }

    /**
     * PDF Viewer Screen
     */
    private void PDFViewerScreen() {
        // The intent carries no extras; the file shown is the one stored in
        // AppConstants.selected_pdf_path and selected_pdf_uri before this call.
        Intent iPDFViewerScreen = new Intent(this, PDFViewerActivity.class);
        startActivity(iPDFViewerScreen);
    }

}
