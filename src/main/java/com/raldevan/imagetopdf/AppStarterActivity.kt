/*
 * Home screen that sends the user either to building a PDF from picked images or to the list of
 * created files, with both routes behind a permission check. A tile click records the route in
 * activityName, then proceeds or asks for permission. onRequestPermissionsResult resumes that same
 * route, so the field must be set before the request. NextScreen creates the app folders, then
 * opens the picker or the files screen. Picked images reach the PDF screen through the static
 * AppConstants.array_selected_images, not the intent.
 */
package com.raldevan.imagetopdf

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.os.StrictMode
import android.util.Log
import android.widget.ImageView
import android.widget.RelativeLayout
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.appcompat.app.AppCompatActivity
import com.raldevan.imagetopdf.imagepickerfiles.model.Image
import com.raldevan.imagetopdf.imagepickerfiles.model.ImagePickerConfig
import com.raldevan.imagetopdf.imagepickerfiles.model.RootDirectory
import com.raldevan.imagetopdf.imagepickerfiles.ui.imagepicker.ImagePickerLauncher
import com.raldevan.imagetopdf.imagepickerfiles.ui.imagepicker.registerImagePicker
import java.io.File
import java.util.ArrayList

class AppStarterActivity : AppCompatActivity() {

    var mContext: Context? = null
    /**
     * Holds CREATE_PDF or CREATED_FILES. It stays null until a tile is clicked, and a null value
     * matches neither branch in NextScreen, so only the folders get created.
     */
    var activityName: String? = null

    var rel_create_pdf: RelativeLayout? = null
    var rel_my_files: RelativeLayout? = null

    var img_setting: ImageView? = null

    /**
     * Replaced by a new empty list before each picker launch, then by the list the picker returns.
     */
    private var arraySelectedImages = ArrayList<Image>()
    var mAppPermissions = AppPermissions(this)

    var CREATE_PDF: String = "create_pdf"
    var CREATED_FILES: String = "created_files"

    var view_animation: Animation? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setView()
    }

    private fun setView() {
        setContentView(R.layout.activity_app_starter)
        mContext = this
        // Cleared here; ImageSelectActivity sets it back to true when the user leaves it with
        // Back.
        AppManagerHelper.IS_SHOW_APP_OPEN_AD = false
        view_animation = AnimationUtils.loadAnimation(mContext, R.anim.view_push)

        // Replace the VM policy with an empty one
        StrictMode.setVmPolicy(StrictMode.VmPolicy.Builder().build())

        img_setting = findViewById<ImageView>(R.id.img_setting)
        rel_create_pdf = findViewById<RelativeLayout>(R.id.starter_rel_create_pdf)
        rel_my_files = findViewById<RelativeLayout>(R.id.starter_rel_my_pdf)


        rel_create_pdf!!.setOnClickListener { view ->
            activityName = CREATE_PDF
            if (AppPermissions.HasPermission()) {
                NextScreen()
            } else {
                AppPermissions.RequestPermissions()
            }
        }

        rel_my_files!!.setOnClickListener { view ->
            activityName = CREATED_FILES
            if (AppPermissions.HasPermission()) {
                NextScreen()
            } else {
                AppPermissions.RequestPermissions()
            }
        }

        img_setting!!.setOnClickListener { view ->
            view.startAnimation(view_animation)
            startActivity(Intent(this,SettingsActivity::class.java))
        }
    }

    /**
     * Ignores requestCode and the grant arrays and asks HasPermission again, so any permission
     * result resumes the route stored in activityName. If permission is still missing and
     * CheckRequestPermissionRationale returns false, the settings dialog is shown instead of
     * another prompt.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (AppPermissions.HasPermission()) {
            NextScreen()
        } else {
            if (!AppPermissions.CheckRequestPermissionRationale()) {
                AppPermissions.OpenSettingDialog()
            }
        }
    }

    private fun NextScreen() {
        createFolder()
        if (activityName.equals(CREATE_PDF, ignoreCase = true)) {
            startImagePicker()
        } else if (activityName.equals(CREATED_FILES, ignoreCase = true)) {
            generatedFilesScreen()
        }
    }


    private fun startImagePicker() {
        // A fresh empty list goes in as mediaList, so nothing from an earlier pick carries into
        // this launch.
        arraySelectedImages = ArrayList()

        val imagePickerConfig = ImagePickerConfig(
            "#cc1919",
            false,
            "#e52a2a",
            "#FFFFFF",
            "#FFFFFF",
            "#eaedf2",
            "#cc1919",
            "#e52a2a",
            false,
            true,
            true,
            true,
            false,
            20,
            //next button title
            nextTitle = "Done",
            tabOneName = "Albums",
            tabSecondName = "Photos",
            limitMessage = "You could only select up to 20 photos",
            rootDirectory = RootDirectory.DCIM,
            folderName = "Example",
            isAddBackShow = true,
            mediaList = arraySelectedImages,
        )
        filePickerLauncher.launch(imagePickerConfig)
    }


    /**
     * Created in a property initializer, so the launcher exists before onCreate and before any
     * click can use it.
     */
    private val filePickerLauncher =
        registerImagePicker { images ->
            arraySelectedImages = images
            Log.e("StartActivity", "Selected Images :- " + arraySelectedImages.size)
            AppConstants.array_selected_images = arraySelectedImages
            // A result with zero images shows an error toast and stays on this screen.
            if (AppConstants.array_selected_images.size >= 1) {
                createPDFScreen()
            } else {
                AppManagerClass.ErrorToast(this, "Please select at least 1 image!")
            }
        }


    private fun createFolder() {
        // Runs on every NextScreen, including the created-files route, and creates only folders
        // that are missing.
        val dcimFolderPath =
            Environment.DIRECTORY_DCIM + File.separator + AppConstants.APP_FOLDER_NAME.trim { it <= ' ' }
        val dcimFolder = Environment.getExternalStoragePublicDirectory(dcimFolderPath)
        if (!dcimFolder.exists()) {
            dcimFolder.mkdirs()
        }

        val downloadsFolderPath =
            Environment.DIRECTORY_DOWNLOADS + File.separator + AppConstants.APP_FOLDER_NAME.trim { it <= ' ' }
        val downloadsFolder = Environment.getExternalStoragePublicDirectory(downloadsFolderPath)
        if (!downloadsFolder.exists()) {
            downloadsFolder.mkdirs()
        }
    }


    private fun createPDFScreen() {
        val intent = Intent(applicationContext, ImageToPDFActivity::class.java)
        // Only the ActivityAction extra travels in the intent; the images stay in AppConstants.
        intent.putExtra("ActivityAction", "FileSearch")
        startActivity(intent)
    }

    private fun generatedFilesScreen() {
        startActivity(Intent(applicationContext, GeneratedFilesActivity::class.java))
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the rectangle banner is requested again each time this screen
        // comes back to the foreground.
        AppAdsProcess()
    }

    private fun AppAdsProcess() {
        LoadBannerRectangleAd()
    }

    private fun LoadBannerRectangleAd() {
        val mLayout = findViewById<RelativeLayout>(R.id.app_ad_layout)

        AppManagerCPPClass.DisplayAdMobBannerRectangleAd(this, mLayout)

    }

    override fun onBackPressed() {
        super.onBackPressed()
        // After the default back handling, the exit screen opens and this activity finishes;
        // overridePendingTransition(0, 0) turns off the window animation for that switch.
        appExitScreen()
    }

    private fun appExitScreen() {
        startActivity(Intent(this, ExitApplicationActivity::class.java))
        finish()
        overridePendingTransition(0, 0)
    }
}
