/*
 * Collects images in a grid and turns them into a PDF. Images arrive from the picker through the
 * shared AppConstants lists or from the camera, can be cropped with UCrop, dragged into a new
 * order or removed, and are then handed to ImageToPDFAsync with the settings chosen in a save
 * dialog. onCreate builds the screen and, on a fresh start, uses the "ActivityAction" extra to
 * load picked images or open the camera. Camera, crop and picker results all return through
 * onActivityResult, where the request code picks the path. The public methods showBottomSheet,
 * setProgress and runPostExecution drive a static progress dialog, and the last of them ends on
 * GeneratedFilesActivity.
 */
package com.raldevan.imagetopdf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.raldevan.imagetopdf.Utils.FileUtils;
import com.raldevan.imagetopdf.Utils.ImageToPDFAsync;
import com.raldevan.imagetopdf.Utils.ItemTouchHelperClass;
import com.raldevan.imagetopdf.Utils.RecyclerViewEmptySupport;
import com.raldevan.imagetopdf.adapters.ImageDocument;
import com.raldevan.imagetopdf.adapters.SelectedImagesAdapter;
import com.raldevan.imagetopdf.adapters.SpacingItemDecoration;
import com.raldevan.imagetopdf.appads.AppInterstitialAdsManager;
import com.raldevan.imagetopdf.customviews.RoundedHorizontalProgressBar;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.ArrayList;

public class ImageToPDFActivity extends AppCompatActivity {
    /**
     * The convert button; SetContentView finds it after initComponent and sets it to open the save
     * dialog.
     */
    RelativeLayout rel_convert_to_pdf;
    /**
     * Set to this in SetContentView, so anonymous listeners can pass the activity as Context to
     * the spinner adapters and to ImageToPDFAsync.
     */
    ImageToPDFActivity image_to_pdf_activity = null;
    private RecyclerViewEmptySupport rv_selected_images;
    /**
     * onActivityResult switches on request codes, so this value must differ from
     * ADD_IMAGES_REQUEST_CODE and UCrop.REQUEST_CROP; Java rejects duplicate case labels.
     */
    private static final int REQUEST_IMAGE_CAPTURE = 1;
    /**
     * Absolute path that the camera is told to write to. OpenCamera sets it, onSaveInstanceState
     * keeps it, and the capture result reads it back.
     */
    private String mCurrentCameraFile;
    /**
     * This list is static and shared. The adapter, ImageToPDFAsync and setResultOk all read this
     * same reference. initComponent replaces it each time the activity is created anew; a
     * recreated activity keeps it.
     */
    public static ArrayList<ImageDocument> documents;
    private static final int ADD_IMAGES_REQUEST_CODE = 1003;
    private SelectedImagesAdapter adapter_selected_images;
    /**
     * Created in initComponent; the adapter's drag listener forwards drag starts to it.
     */
    public ItemTouchHelper itemTouchHelper;
    /**
     * Built in InitInterstitialAd; when an ad succeeds it leaves the screen through
     * PreviousScreen.
     */
    AppInterstitialAdsManager mInterstitialAdManager;

    // crop settings
    private boolean lockAspectRatio = false;
    private boolean setBitmapMaxWidthHeight = false;
    /**
     * Read only when lockAspectRatio is true; DoCropImage then fixes the crop frame to 16:9.
     */
    private int ASPECT_RATIO_X = 16;
    private int ASPECT_RATIO_Y = 9;
    private int bitmapMaxWidth = 1000;
    private int bitmapMaxHeight = 1000;
    /**
     * Passed to UCrop's setCompressionQuality in DoCropImage for the cropped output.
     */
    private int IMAGE_COMPRESSION = 80;

    // Progress bar section
    private static Dialog progress_dialog;
    private static RoundedHorizontalProgressBar rounded_progress;
    private static TextView txt_progress_percentage;
    /**
     * True when onCreate received saved state. SetContentView reads it to skip the start action,
     * and initComponent reads it to keep the existing list.
     */
    private boolean mRecreated;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Recreated, after a rotation or when the process was ended while the camera or the crop
        // screen was open: the start action does not run again, the photo being taken keeps its
        // path, and the list, which lasts as long as the process, keeps the image being cropped.
        mRecreated = savedInstanceState != null;
        if (mRecreated) {
            mCurrentCameraFile = savedInstanceState.getString("CurrentCameraFile");
            if (documents != null) {
                currentSelected = savedInstanceState.getInt("CurrentSelected", -1);
            }
        }
        // Runs after mRecreated and currentSelected are restored, because initComponent and the
        // start action inside it depend on them.
        SetContentView();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeping the camera path and the cell being cropped lets a result that arrives after
        // recreation still find the photo and know which cell to replace.
        outState.putString("CurrentCameraFile", mCurrentCameraFile);
        outState.putInt("CurrentSelected", currentSelected);
    }

    /**
     * Order matters here: initComponent creates the list and adapter before SetSelectedImages or
     * OpenCamera can add to them through addToDataStore.
     */
    private void SetContentView() {

        setContentView(R.layout.activity_image_to_pdf);

        image_to_pdf_activity = this;

        // allow the app open ad
        AppManagerHelper.IS_SHOW_APP_OPEN_AD = true;

        // interstitial ads
        InitInterstitialAd();

        AppToolBar();
        initComponent();
        rel_convert_to_pdf = findViewById(R.id.img_pdf_rel_convert_to_pdf);

        // create app folder
        CreateFolder();
        // get from intent
        String mActivityAction = getIntent().getStringExtra("ActivityAction");
        if (mRecreated) {
            // the list is kept as it was
        } else if (mActivityAction.equals("FileSearch")) {
            // get selected images
            SetSelectedImages();
        } else if (mActivityAction.equals("CameraActivity")) {
            // open camera
            OpenCamera();
        }

        // click event
        rel_convert_to_pdf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // convert images to pdf
                // create pdf file
                ConvertToPDF();
            }
        });

    }

    /**
     * Creates the app folder under the public DCIM and Downloads directories; mkdirs also builds
     * missing parents. OpenCamera writes its photos into the DCIM one. The boolean result of
     * mkdirs is not checked.
     */
    private void CreateFolder() {

        //create new folder
        File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM + File.separator + AppConstants.APP_FOLDER_NAME.trim());
        if (!folder.exists()) {
            folder.mkdirs();
        }
        File folderDownloadsPDF = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS + File.separator + AppConstants.APP_FOLDER_NAME.trim());
        if (!folderDownloadsPDF.exists()) {
            folderDownloadsPDF.mkdirs();
        }

    }

    // open gallery (select images)
    private void OpenFilePicker() {
        // The picked images come back in AppConstants.array_more_images, which onActivityResult
        // reads under ADD_IMAGES_REQUEST_CODE.
        Intent intent = new Intent(this, ImageSelectActivity.class);
        startActivityForResult(intent, ADD_IMAGES_REQUEST_CODE);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Index of the cell whose delete icon was tapped; ConformDeleteDialog removes that index when
     * the user confirms.
     */
    int selected_position;
    /**
     * Index of the cell being cropped, or -1 when the crop started from a camera photo;
     * setResultOk branches on it.
     */
    int currentSelected = -1;
    // create dialog for input data
    private void ConvertToPDF() {
        // Opens the save dialog only when the static list holds at least one image; otherwise it
        // shows an error toast.
        if (documents.size() < 1) {
            AppManagerClass.ErrorToast(this, "You need to add at least 1 image file!");
        } else {
            // initialize dialog
            Dialog save_dialog = new Dialog(this, R.style.TransparentBackground);
            save_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

            // set the custom layout
            save_dialog.setContentView(R.layout.dialog_file_save);

            // find the elements in layout
            EditText etFileName = save_dialog.findViewById(R.id.dialog_save_et_file_name);

            // Password
            CheckBox chkSecurePDF = save_dialog.findViewById(R.id.dialog_save_chk_secure);
            CardView card_password = save_dialog.findViewById(R.id.dialog_save_card_password);
            EditText et_password = save_dialog.findViewById(R.id.dialog_save_et_password);

            // Orientation, Page size, Margin, Compression
            Spinner spinnerPageOrientation = save_dialog.findViewById(R.id.dialog_save_spinner_page_orientation);

            Spinner spinnerPageSize = save_dialog.findViewById(R.id.dialog_save_spinner_page_size);

            Spinner spinnerPageMargin = save_dialog.findViewById(R.id.dialog_save_spinner_page_margin);

            Spinner spinnerCompression = save_dialog.findViewById(R.id.dialog_save_spinner_compression);

            // button
            RelativeLayout rel_save = save_dialog.findViewById(R.id.dialog_save_rel_save);
            RelativeLayout rel_cancel = save_dialog.findViewById(R.id.dialog_save_rel_cancel);

            //  set the data
            String[] mOrientation = new String[]{"Portrait","Landscape"};
            ArrayAdapter<String> orientationAdapter = new ArrayAdapter<String>(image_to_pdf_activity, R.layout.simple_spinner_item, mOrientation);
            orientationAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
            spinnerPageOrientation.setAdapter(orientationAdapter);
            spinnerPageOrientation.setSelection(0);


            String[] mPageSize = new String[]{"Fit (Same page size as image)", "A4 (297x210 mm)", "US Letter (215x279.4 mm)"};
            ArrayAdapter<String> pageSizeAdapter = new ArrayAdapter<String>(image_to_pdf_activity, R.layout.simple_spinner_item, mPageSize);
            pageSizeAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
            spinnerPageSize.setAdapter(pageSizeAdapter);
            spinnerPageSize.setSelection(0);

            String[] mMargin = new String[]{"No margin","Small","Big"};
            ArrayAdapter<String> marginAdapter = new ArrayAdapter<String>(image_to_pdf_activity, R.layout.simple_spinner_item, mMargin);
            marginAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
            spinnerPageMargin.setAdapter(marginAdapter);
            spinnerPageMargin.setSelection(0);

            String[] mCompression = new String[]{"Low","Medium","High"};
            ArrayAdapter<String> compressionAdapter = new ArrayAdapter<String>(image_to_pdf_activity, R.layout.simple_spinner_item, mCompression);
            compressionAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
            spinnerCompression.setAdapter(compressionAdapter);
            // Index 2 preselects "High" compression, while the other three spinners start at their
            // first entry.
            spinnerCompression.setSelection(2);

            // set the event for check password button
            chkSecurePDF.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // The password card is visible only while the box is checked, and the save
                    // handler reads the password only in that state.
                    if(isChecked)
                        card_password.setVisibility(View.VISIBLE);
                    else
                        card_password.setVisibility(View.GONE);
                }
            });

            // set the event for save button
            rel_save.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // save the PDF file
                    String mFileName = etFileName.getText().toString();
                    // Only an exactly empty name is rejected. A name of only spaces passes this
                    // check, and the dialog stays open on rejection.
                    if (!mFileName.equals("")) {
                        // close the dialog window
                        save_dialog.dismiss();
                        // create pdf file
                        // Initiate Async task
                        ImageToPDFAsync mImgPDFAsync = new ImageToPDFAsync(image_to_pdf_activity, documents, mFileName, null);

                        if(chkSecurePDF.isChecked())
                        {
                            mImgPDFAsync.setPassword(et_password.getText().toString());
                        }

                        // set Page orientation, Page size, Margin and Compression to Async Task
                        mImgPDFAsync.setPageOrientation(spinnerPageOrientation.getSelectedItem().toString());
                        mImgPDFAsync.setPageSize(spinnerPageSize.getSelectedItem().toString());
                        mImgPDFAsync.setPageMargin(spinnerPageMargin.getSelectedItem().toString());
                        mImgPDFAsync.setCompression(spinnerCompression.getSelectedItem().toString());

                        // execute Async task
                        mImgPDFAsync.execute();

                    } else {
                        // show error as << File name should not be empty >>
                        Snackbar.make(v, "File name should not be empty", Snackbar.LENGTH_LONG).show();
                    }
                }
            });

            // set the event for cancel button
            rel_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // close dialog
                    save_dialog.dismiss();
                }
            });

            // show the dialog
            save_dialog.show();
        }

    }

    /**
     * Sets up the shared list, the three-column grid, its click and drag handling, and the touch
     * helper that reorders cells.
     */
    private void initComponent() {

        // initialize document list
        if (!mRecreated || documents == null) {
            documents = new ArrayList<>();
        }

        // initialize recycler view
        rv_selected_images = findViewById(R.id.img_pdf_rv_images);
        rv_selected_images.setLayoutManager(new GridLayoutManager(this, 3));
        // Without an item animator, notifyItemChanged after a crop swaps the image in place with
        // no change animation.
        rv_selected_images.setItemAnimator(null);
        // Spacing of 2 dp converted to pixels; for example, at density 3.0 that is 6 px between
        // the 3 columns.
        rv_selected_images.addItemDecoration(new SpacingItemDecoration(3, dpToPx(this,2),
                true));
        rv_selected_images.setHasFixedSize(true);
        adapter_selected_images = new SelectedImagesAdapter(this,documents);
        rv_selected_images.setAdapter(adapter_selected_images);


        adapter_selected_images.setOnItemClickListener(new SelectedImagesAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, ImageDocument imageDocument, int position) {


                // Cropping is allowed only while no cells are selected in the adapter.
                if (view.getId()==R.id.row_images_img_crop) {
                    // crop the image
                    if(adapter_selected_images.getSelectedItemCount()<=0)
                    {
                        // crop the image
                        try {
                            // set up FileUtils before resolving the path
                            new FileUtils(ImageToPDFActivity.this);

                            // Check if adapter_selected_images or the image URI is null
                            if (adapter_selected_images != null && adapter_selected_images.getItem(position).getImageDocument() != null) {
                                Uri passed_uri = adapter_selected_images.getItem(position).getImageDocument();
                                if (passed_uri != null) {
                                    // Turns the stored Uri into a file path, then into a
                                    // FileProvider Uri with the authority package name +
                                    // ".provider" for UCrop. If the path is null or empty, nothing
                                    // happens.
                                    final String imagePath = FileUtils.getPath(passed_uri);
                                    if (imagePath != null && imagePath.length() > 0) {
                                        File mUploadFilePath = new File(imagePath);
                                        passed_uri = FileProvider.getUriForFile(ImageToPDFActivity.this, getPackageName() + ".provider", mUploadFilePath);
                                        // Set before the crop starts, so that setResultOk writes
                                        // the result back into this cell instead of appending it.
                                        currentSelected = position;
                                        DoCropImage(passed_uri);
                                    }
                                }
                            } else {
                                Log.e("onItemClick", "Error: Adapter or URI is null.");
                            }
                        } catch (Exception e) {
                            // Any failure while resolving the path is rethrown unchecked out of
                            // the click handler.
                            throw new RuntimeException(e);
                        }

                    }

                }

                // delete image
                if (view.getId()==R.id.row_images_img_delete) {
                    // Stored because the confirm dialog's listener runs later and needs the tapped
                    // position.
                    selected_position = position;
                    ConformDeleteDialog();
                }

            }

            @Override
            public void onItemLongClick(View view, ImageDocument imageDocument, int position) {
            }
        });

        adapter_selected_images.setDragListener(new SelectedImagesAdapter.OnStartDragListener() {
            @Override
            public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
                // itemTouchHelper is assigned further down in this method; the listener only runs
                // on a later drag, by which point it is set.
                itemTouchHelper.startDrag(viewHolder);
            }
        });

        // ItemTouchHelperClass wraps the adapter so that drag gestures reorder the adapter's data,
        // which is the shared documents list.
        ItemTouchHelper.Callback callback = new ItemTouchHelperClass(adapter_selected_images);
        itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(rv_selected_images);
    }

    /**
     * Asks before removing the cell at selected_position; only the delete button changes the list.
     */
    public void ConformDeleteDialog() {
        // initialize dialog
        Dialog close_dialog = new Dialog(this, R.style.TransparentBackground);
        close_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        // set the custom layout
        close_dialog.setContentView(R.layout.app_dialog_conform);

        // find the elements on layout
        TextView header = close_dialog.findViewById(R.id.dialog_conform_txt_header);
        TextView message = close_dialog.findViewById(R.id.dialog_conform_txt_message);
        RelativeLayout rel_continue = close_dialog.findViewById(R.id.dialog_conform_rel_continue);
        RelativeLayout rel_cancel = close_dialog.findViewById(R.id.dialog_conform_rel_cancel);
        TextView txt_continue = close_dialog.findViewById(R.id.dialog_conform_txt_continue);
        TextView txt_cancel = close_dialog.findViewById(R.id.dialog_conform_txt_cancel);

        // set the content
        header.setText("Remove");
        message.setText("Are you sure you want to remove this image?");
        txt_continue.setText(getResources().getString(R.string.lbl_delete));
        txt_cancel.setText(getResources().getString(R.string.lbl_cancel));

        // set the event for yes button
        rel_continue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The full refresh after removal redraws every cell, so cells after the removed
                // one show their new positions.
                adapter_selected_images.removeData(selected_position);
                adapter_selected_images.notifyDataSetChanged();

                // close dialog
                close_dialog.dismiss();
            }
        });

        // set the event for no button
        rel_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // close dialog
                close_dialog.dismiss();
            }
        });

        // show the dialog
        close_dialog.show();

    }

    /**
     * Returns silently if no app handles image capture. Otherwise it names a new file "IMG" plus
     * the current time in milliseconds inside the DCIM app folder and passes it as a FileProvider
     * Uri in EXTRA_OUTPUT.
     */
    public void OpenCamera() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (takePictureIntent.resolveActivity(getPackageManager()) == null) {
            return;
        }
        mCurrentCameraFile = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM + File.separator + AppConstants.APP_FOLDER_NAME.trim()) + File.separator + "IMG" + System.currentTimeMillis() + ".jpeg";
        final Uri mImageUri = FileProvider.getUriForFile(this, getPackageName() + ".provider", new File(mCurrentCameraFile));
        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, mImageUri);
        startActivityForResult(takePictureIntent, REQUEST_IMAGE_CAPTURE);
    }

    // get the values of Activity results
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any result other than RESULT_OK, such as a cancelled camera, crop or picker, is ignored
        // and the list is left as it was.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case UCrop.REQUEST_CROP:
                    handleUCropResult(data);
                    break;
                case REQUEST_IMAGE_CAPTURE:
                    // The camera writes to the EXTRA_OUTPUT file rather than returning the image
                    // in data, so the file's existence is the success test.
                    File imgFile = new File(mCurrentCameraFile);
                    if (imgFile.exists()) {
                        // -1 makes setResultOk append the cropped photo as a new cell instead of
                        // replacing one.
                        currentSelected = -1;
                        DoCropImage(FileProvider.getUriForFile(this, getPackageName() + ".provider",  new File(mCurrentCameraFile)));
                    }
                    break;
                case ADD_IMAGES_REQUEST_CODE:
                    // get selected images from activity results
                    if (AppConstants.array_more_images != null && AppConstants.array_more_images.size() > 0) {
                        for (int i_count = 0, i_count_max = AppConstants.array_more_images.size(); i_count < i_count_max; i_count++) {
                            Uri final_image_uri = AppConstants.array_more_images.get(i_count).getUri();
                            addToDataStore(new ImageDocument(final_image_uri,this));
                        }
                    }
                    break;

            }
        }
    }

    /**
     * Sends the image to UCrop with an output file in the app cache dir, named from the source's
     * display name through queryName. The result returns to onActivityResult under
     * UCrop.REQUEST_CROP. If anything throws, the trace is printed and no crop starts.
     */
    private void DoCropImage(Uri uri) {
        try {

            Uri mDestinationUri = Uri.fromFile(new File(getCacheDir(), queryName(getContentResolver(), uri)));
            UCrop.Options mUCropOptions = new UCrop.Options();
            mUCropOptions.setCompressionQuality(IMAGE_COMPRESSION);
            mUCropOptions.setToolbarColor(ContextCompat.getColor(this, R.color.tool_bar_color));
            mUCropOptions.setStatusBarColor(ContextCompat.getColor(this, R.color.tool_bar_color_dark));
            mUCropOptions.setToolbarWidgetColor(ContextCompat.getColor(this, R.color.white));
            mUCropOptions.setActiveWidgetColor(ContextCompat.getColor(this, R.color.white));

            // allow set specific ratio
            if (lockAspectRatio)
                mUCropOptions.withAspectRatio(ASPECT_RATIO_X, ASPECT_RATIO_Y);

            UCrop.of(uri, mDestinationUri)
                    .withOptions(mUCropOptions)
                    .start(this);
        } catch (Exception ignore) {
            ignore.printStackTrace();
        }
    }

    /**
     * Without result data it sets RESULT_CANCELED and finishes the activity. Otherwise it passes
     * UCrop's output Uri on, and exceptions are swallowed.
     */
    private void handleUCropResult(Intent data) {
        try {
            if (data == null) {
                setResultCancelled();
                return;
            }

            final Uri resultUri = UCrop.getOutput(data);
            setResultOk(resultUri);
        } catch (Exception e) {
            e.toString();
        }
    }

    private void setResultOk(Uri imagePath) {

        // The crop tap sets currentSelected to the tapped cell, whose image is then replaced; a
        // camera photo sets it to -1 and is appended as a new item.
        if (currentSelected != -1) {
            // The cell keeps its position but now points at the cropped copy in the cache dir.
            documents.get(currentSelected).setImageDocument(imagePath);
            // updating list with newly cropped image
            adapter_selected_images.notifyItemChanged(currentSelected);
        } else {
            // list item is added
            // to rearrange list adapter is notified
            addToDataStore(new ImageDocument(imagePath,getApplicationContext()));

        }
    }

    private void setResultCancelled() {
        Intent resultIntent = new Intent();
        setResult(Activity.RESULT_CANCELED, resultIntent);
        finish();
    }

    /**
     * Reads OpenableColumns.DISPLAY_NAME from the first row of the query. Try-with-resources
     * closes the cursor, and any exception, such as a null cursor, falls back to an empty string.
     */
    private static String queryName(ContentResolver resolver, Uri uri) {
        try (Cursor returnCursor = resolver.query(uri, null, null, null, null)) {
            int nameIndex = returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
            returnCursor.moveToFirst();
            return returnCursor.getString(nameIndex);

        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Appends to the shared list and notifies the adapter. For example, with 3 cells the new one
     * is inserted at index 3, and the full refresh that follows redraws the whole grid.
     */
    private void addToDataStore(ImageDocument document) {
        documents.add(document);
        adapter_selected_images.notifyItemInserted(documents.size() - 1);
        adapter_selected_images.notifyDataSetChanged();
    }

    /**
     * applyDimension multiplies dp by the display density, and Math.round gives whole pixels; for
     * example, 2 dp at density 2.625 gives 5.25, which rounds to 5.
     */
    public static int dpToPx(Context c, int dp) {
        DisplayMetrics displayMetrics = c.getResources().getDisplayMetrics();
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, displayMetrics));
    }

    /**
     * Appends each image from AppConstants.array_selected_images in its stored order; a null or
     * empty list adds nothing.
     */
    public void SetSelectedImages()
    {
        // get selected images from activity results
        if (AppConstants.array_selected_images != null && AppConstants.array_selected_images.size() > 0) {
                for (int i_count = 0, i_count_max = AppConstants.array_selected_images.size(); i_count < i_count_max; i_count++) {
                    Uri final_image_uri = AppConstants.array_selected_images.get(i_count).getUri();
                    addToDataStore(new ImageDocument(final_image_uri,this));
                }
        }
    }

    /**
     * Creates the progress dialog, then sets the bar's maximum to the image count, so the bar can
     * be advanced one step per image.
     */
    public void showBottomSheet(int image_count)
    {
        // initialize progress dialog
        ShowProgressDialog();
        rounded_progress.setMax(image_count);
        rounded_progress.setProgress(0);

    }

    /**
     * The bar takes the raw value, while the label uses integer division; for example, value 3 of
     * maxValue 8 gives 300 / 8 = 37, shown as "37%".
     */
    public void setProgress(int value, int maxValue)
    {
        rounded_progress.setProgress(value);
        int progress = value * 100 / maxValue;
        txt_progress_percentage.setText(progress+"%");
    }

    /**
     * Dismisses the dialog and resets the static bar and label before moving to the result screen.
     */
    public void runPostExecution(Boolean pdfCreated)
    {
        // dismass progress dialog
        DismissProgressDialog();
        txt_progress_percentage.setText("0%");
        rounded_progress.setProgress(0);
        CreatedPDFScreen();
    }

    /* Created PDF File Screen*/
    private void CreatedPDFScreen() {

        // finish previous activity
        if(GeneratedFilesActivity.generated_file_activity!=null)
            GeneratedFilesActivity.generated_file_activity.finish();

        Intent files_intent = new Intent(this, GeneratedFilesActivity.class);
        startActivity(files_intent);
        finish();
    }

    // initialize progress dialog
    public void ShowProgressDialog()
    {
        // A new dialog is built on each call, and its views are stored in the static fields that
        // setProgress updates.
        progress_dialog = new Dialog(this, R.style.TransparentBackground);
        progress_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        // set the custom layout
        progress_dialog.setContentView(R.layout.dialog_loading);
        rounded_progress = progress_dialog.findViewById(R.id.dialog_progress_rounded);
        txt_progress_percentage = progress_dialog.findViewById(R.id.dialog_progress_txt_percentage);

        // show the dialog
        progress_dialog.show();
    }

    // dismiss progress dialog
    public void DismissProgressDialog()
    {
        // Dismisses only a dialog that exists and is showing, so calling this with no dialog shown
        // does nothing.
        if(progress_dialog!=null && progress_dialog.isShowing())
            progress_dialog.dismiss();
    }


    // =============================================================================================
    // App toolbar
    private void AppToolBar() {
        // Set up the toolbar.
        final Toolbar toolbar = findViewById(R.id.toolbar_actionbar);

        // title
        TextView app_toolbar_txt_title = findViewById(R.id.app_toolbar_txt_title);
        app_toolbar_txt_title.setText(getResources().getString(R.string.lbl_header_image_to_pdf));
        // Set up the action bar.
        setSupportActionBar(toolbar);

        // show back button
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(true);

    }


    // toolbar menu //
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_img_to_pdf, menu);
        return super.onCreateOptionsMenu(menu);
    }

    // toolbar menu item selected
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The camera and gallery items start their actions and then fall through to super for the
        // return value.
        int id = item.getItemId();

        // toolbar back button
        if (id == android.R.id.home) {
            onBackPressed();
            // handled here, so onSupportNavigateUp does not run the back handling again
            return true;
        }

        // open camera
        if (id == R.id.img_action_camera) {
            OpenCamera();
        }

        // open gallery (select images)
        if (id == R.id.img_action_gallery) {
            OpenFilePicker();
        }

        return super.onOptionsItemSelected(item);
    }

    // =============================================================================================
    // App advertisements section
    @Override
    protected void onResume() {
        // The banner ad is requested again on every resume, including after returning from the
        // camera, crop or picker.
        super.onResume();
        // Apps advertisements
        AppAdsProcess();
    }

    private void AppAdsProcess() {
        // application banner ad
        LoadBannerAd();

    }

    // banner ad
    private void LoadBannerAd() {

        // new banner ad
        AppManagerCPPClass.DisplayAdMobBannerAd(this,findViewById(R.id.app_ad_layout));
    }

    // interstitials ad
    private void InitInterstitialAd() {

        // A successful interstitial leaves the screen through PreviousScreen; a failed one does
        // nothing here.
        mInterstitialAdManager = new AppInterstitialAdsManager(this) {
            @Override
            public void onInterstitialAdSuccess() {
                PreviousScreen();
            }

            @Override
            public void onInterstitialAdFailed() {

            }
        };

    }


    // back button press
    @Override
    public void onBackPressed() {
        // Shows the interstitial when the manager exists and otherwise leaves through
        // PreviousScreen. In both cases super.onBackPressed follows, with the exit animation
        // turned off.
        if(mInterstitialAdManager!=null)
            mInterstitialAdManager.ShowInterstitialAd(this);
        else
            PreviousScreen();
        super.onBackPressed();
        overridePendingTransition(0, 0);
    }

    /**
     * Sets the app open ad flag again, then finishes this screen with no transition animation.
     */
    private void PreviousScreen() {
        AppManagerHelper.IS_SHOW_APP_OPEN_AD = true;
        finish();
        overridePendingTransition(0, 0);
    }
}
