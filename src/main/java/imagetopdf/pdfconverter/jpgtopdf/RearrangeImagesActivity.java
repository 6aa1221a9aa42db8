/*
 * Shows the images to be converted in a three-column grid, where they can be dragged, cropped,
 * sorted and added to, and then writes them into one PDF. onCreate loads the starting paths from
 * the launch intent into imagePaths, and sortImages puts them in order and rebuilds the adapter
 * and drag helper. The convert button opens a bottom sheet whose views are stored in fields. Its
 * done button hands off to adManager. The SaveConfirmListener registered in onResume checks the
 * target path and then calls createPdf, which calls savePdf. savePdf copies the sheet's choices
 * into the shared pdfOptions and starts ImageToPdfTask. Crop and picker results come back through
 * onActivityResult, which edits imagePaths or the adapter.
 */
package imagetopdf.pdfconverter.jpgtopdf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.text.InputType;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.AdSize;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.yalantis.ucrop.UCropActivity;

import e.d.b.b.a.g_2;
import ads.banner.BannerHelper;
import ads.banner.InterstitialAdManager;

import app.files.AutoOrientationClickListener;
import app.files.LandscapeOrientationClickListener;
import app.files.PortraitOrientationClickListener;
import app.files.adapter.SelectedImageAdapter;
import app.ads.AdManager;
import app.ads.NetworkUtils;
import app.pdf.convert.ConvertHost;
import app.pdf.convert.ConvertListener;
import app.pdf.convert.ImageToPdfTask;
import app.pdf.convert.ItemTouchCallback;

import app.pdf.converter.picker.util.PageSizeSettings;
import app.pdf.converter.picker.util.scale.ScaleSettings;
import app.imagepicker.model.ImageItem;
import app.imagepicker.model.ImagePickerConfig;
import app.imagepicker.model.ImagePickerMode;
import app.pdf.converter.options.ConversionSettings;

import imagetopdf.pdfconverter.jpgtopdf.imagepicker.ui.imagepicker.ImagePickerActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The activity is its own conversion host and listener, so the task gets `this`. It is also the
 * adapter's item-action listener, which is how a tap on a grid cell reaches onItemAction and opens
 * the crop screen.
 */
public class RearrangeImagesActivity extends AppCompatActivity implements ConvertListener, ConvertHost, SelectedImageAdapter.OnItemActionListener {

    public CardView addButton;
    public ImageView backButton;
    public CardView convertButton;
    public LinearLayout bannerContainer;

    public ImageView moreButton;
    public TextView titleView;
    /**
     * Output folder path. The file name is appended to it directly, so it must end with a
     * separator; the default built in onCreate adds a trailing "/".
     */
    public String storageFolder;
    public RecyclerView imageRecycler;
    /**
     * Parcelable list read from the launch intent's "list" extra in onCreate. It is null when the
     * extra is absent, which is why the copy loop at the end of onCreate checks for null.
     */
    public ArrayList<ImageItem> selectedImages = new ArrayList<>();
    public SelectedImageAdapter imageAdapter;
    public ItemTouchHelper dragHelper;

    /**
     * Key of the current sort, read from "MyPrefs". The default "name3" matches none of the six
     * keys in sortImages, so until the user picks a sort, images keep the order they arrived in.
     */
    public String sortOrder;
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    public ImageView renameButton;
    public Dialog progressDialog;
    public SharedPreferences defaultPrefs;

    /**
     * Generated title of the form "Image To PDF dd-MM-yyyy HH.mm.ss". The time uses dots, not
     * colons, because a colon is one of the characters the save check rejects.
     */
    public String defaultFileName;
    /**
     * The fields from here through orientationPopup point into the bottom sheet. They stay null
     * until the convert button has been tapped once, and each later tap replaces them with the
     * views of a new sheet.
     */
    public CheckBox passwordToggle;
    public EditText fileNameInput;
    public EditText passwordInput;
    public CheckBox marginToggle;
    public RadioButton originalRadio;
    public RadioButton compressRadio;
    public TextView orientationLabel;
    public ConstraintLayout orientationLayout;
    public PopupWindow orientationPopup;
    public ProgressBar progressBar;
    public int pageColor;
    public TextView progressText;
   /**
    * Reads the name from the sheet's file name field. It shows a toast and stops when the name is
    * empty, and otherwise passes the name to savePdf. It must run after the bottom sheet has been
    * built, because fileNameInput is assigned there.
    */
   public static void createPdf(RearrangeImagesActivity imagesActivity, boolean b) {
        new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(new Date());
        new SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(new Date());
        imagesActivity.getString(R.string.pdf_ext);
        String s = imagesActivity.fileNameInput.getText().toString();
        Log.e("ijcsijci", "createPdf: " + imagesActivity.fileNameInput.getText().toString());
        // An empty name ends the save here, so no task starts and pdfOptions is left as it was.
        if (s == null || s.equals("")) {
            Toast.makeText(imagesActivity, "Please Enter File Name", Toast.LENGTH_SHORT).show();
        } else {
            imagesActivity.savePdf(imagesActivity.fileNameInput.getText().toString());
        }
    }

    /**
     * A single builder created in onCreate. Each overwrite prompt calls create() on it, so every
     * prompt is a new dialog with the same context.
     */
    public AlertDialog.Builder dialogBuilder;

    /**
     * Builds an ImagePickerConfig and starts the picker for a result under the given request code.
     * The add button passes 101, and the picked images come back to onActivityResult.
     */
    public void openImagePicker(int requestCode) {
        Intent buildPickerIntent;
        ArrayList<ImageItem> arrayList = new ArrayList<>();
        ImagePickerConfig imagePickerConfig = new ImagePickerConfig();
        Resources resources = getResources();
        imagePickerConfig.cameraOnly = false;
        imagePickerConfig.showCamera = true;
        imagePickerConfig.showFolderMenu = true;
        imagePickerConfig.alwaysShowDoneButton = true;
        // Integer.MAX_VALUE means no practical limit on how many images can be picked at once.
        imagePickerConfig.maxSize = Integer.MAX_VALUE;
        imagePickerConfig.doneTitle = resources.getString(R.string.image_picker_action_done);
        imagePickerConfig.folderTitle = resources.getString(R.string.image_picker_title_folder);
        imagePickerConfig.imageTitle = resources.getString(R.string.image_picker_title_image);
        imagePickerConfig.limitMessage = resources.getString(R.string.image_picker_msg_limit_images);
        imagePickerConfig.savePath = ImagePickerMode.DEFAULT;
        imagePickerConfig.multiSelect = false;
        imagePickerConfig.folderMode = false;
        imagePickerConfig.selectedImages = new ArrayList<>();
        imagePickerConfig.backgroundColor = "#EDEDED";
        imagePickerConfig.toolbarColor = "#EDEDED";
        imagePickerConfig.toolbarTextColor = "#535252";
        imagePickerConfig.toolbarTextColor = "#535252";
        imagePickerConfig.accentColor = "#E14444";
        imagePickerConfig.statusBarColor = "#191a1e";
        // From here on several fields are assigned a second time, and these later values are what
        // the picker receives. The literal titles replace the string resources read above,
        // savePath becomes the "FOLDER_NAME" mode, and multiSelect and folderMode both end up
        // true.
        imagePickerConfig.cameraOnly = false;
        imagePickerConfig.showCamera = true;
        imagePickerConfig.showFolderMenu = true;
        imagePickerConfig.alwaysShowDoneButton = true;
        imagePickerConfig.folderTitle = "Albums";
        imagePickerConfig.imageTitle = "Galleries";
        imagePickerConfig.doneTitle = "Done";
        imagePickerConfig.limitMessage = "You have reached selection limit";
        imagePickerConfig.savePath = new ImagePickerMode("FOLDER_NAME", false);
        // The picker always opens with nothing preselected, even when the grid already holds
        // images. Whatever is picked is added to the existing list.
        imagePickerConfig.selectedImages = arrayList;
        imagePickerConfig.multiSelect = true;
        imagePickerConfig.requestCode = requestCode;
        imagePickerConfig.folderMode = true;
        boolean useLegacyPicker = false;
        if (!useLegacyPicker) {
            // The whole config travels as one extra under the key "ImagePickerConfig".
            buildPickerIntent = new Intent(this, ImagePickerActivity.class);
            buildPickerIntent.putExtra("ImagePickerConfig", imagePickerConfig);
        } else {
            buildPickerIntent = new Intent(this, ImagePickerActivity.class);
            buildPickerIntent.putExtra("ImagePickerConfig", imagePickerConfig);
            buildPickerIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        }
        // A request code of 0 falls back to 100. With the add button's 101 the config value is
        // used. onActivityResult treats every code except 69 as a picker result, so either value
        // is handled the same way.
        int pickerRequestCode = 100;
        if (imagePickerConfig.requestCode != 0) {
            pickerRequestCode = imagePickerConfig.requestCode;
        }
        // This never runs, because cameraOnly is set to false above.
        if (imagePickerConfig.cameraOnly) {
            overridePendingTransition(0, 0);
        }
        startActivityForResult(buildPickerIntent, pickerRequestCode);

    }

    public ConversionSettings pdfOptions;
    /**
     * Asks the window service for the default display's metrics and returns the width in pixels.
     * The rename dialog uses it to set its width to 80% of the screen.
     */
    public static int getScreenWidth(Context context) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((WindowManager) context.getSystemService("window")).getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.widthPixels;
    }
    /**
     * onCreate always runs before the first onResume and creates adManager there, so the field is
     * set here. The load is skipped while an interstitial is still loaded, so returning from the
     * picker or the crop screen does not request another one.
     */
    @Override
    public void onResume() {
        super.onResume();
        InterstitialAdManager manager = adManager;
        // The listener passed here is SaveConfirmListener. Its onDismissed() runs the same existence and
        // special-character checks as the dialog's done button.
        if (!manager.interstitialLoaded) {
            manager.load(AdManager.rearrangeInterShow, AdManager.rearrangeInterGoogleId, AdManager.rearrangeInterFacebookId, false, new RearrangeImagesActivity.SaveConfirmListener());
        }
    }

    /**
     * Copies the current state of the bottom sheet into the long-lived pdfOptions and starts the
     * conversion task with the output folder. Any field not set here keeps its value from onCreate
     * or from an earlier save.
     */
    public final void savePdf(String name) {
        pdfOptions.imagePaths = imagePaths;
        // Only the exact labels "Landscape" and "Portrait" change the page size. Any other label
        // text leaves pageSize as it was: the "DefaultPageSize" preference (default "A4") on the
        // first save, or the size from a previous save.
        if (orientationLabel.getText().toString().equals("Landscape")) {
            pdfOptions.pageSize = "LEDGER";
        } else if (orientationLabel.getText().toString().equals("Portrait")) {
            pdfOptions.pageSize = PageSizeSettings.portraitPageSize;
        }
        // This static value was filled in onCreate from the "image_scale_type" preference, with
        // "maintain_aspect_ratio" as the default.
        pdfOptions.scaleType = ScaleSettings.ScaleType.current;
        // The master password comes from default preferences, and the literal shown is used when
        // the key is missing.
        pdfOptions.masterPassword = defaultPrefs.getString("master_password", "PDF Converter");
        pdfOptions.pageColor = pageColor;
        pdfOptions.fileName = name;
        // pdfOptions is one object kept for the life of the activity, so a save with the box
        // unchecked sets the margins back to 0.
        if (marginToggle.isChecked()) {
            pdfOptions.marginTop = 35;
            pdfOptions.marginBottom = 35;
            pdfOptions.marginRight = 35;
            pdfOptions.marginLeft = 35;
        } else {
            pdfOptions.marginTop = 0;
            pdfOptions.marginBottom = 0;
            pdfOptions.marginRight = 0;
            pdfOptions.marginLeft = 0;
        }


        // The password is only applied when the box is checked. As with the margins, a save with
        // the box unchecked clears passwordProtected.
        if (passwordToggle.isChecked()) {
            pdfOptions.password = passwordInput.getText().toString();
            pdfOptions.passwordProtected = true;
        } else {
            pdfOptions.passwordProtected = false;
        }
        // Original quality gives the string "0" and any other state gives "9". This includes the
        // case where neither radio is checked. Either way it replaces the value onCreate derived
        // from "DefaultCompression".
        String quality = "0";
        if (originalRadio.isChecked()) {
            pdfOptions.quality = String.valueOf(quality);
        } else {
            pdfOptions.quality = String.valueOf(9);
        }
        // The task receives pdfOptions, storageFolder and this activity, which acts as its host
        // and listener.
        new ImageToPdfTask(pdfOptions, storageFolder, this).execute();
    }
    /**
     * Parity counter for the password eye icon. An odd value means the next tap on the icon shows
     * the text, and an even value means it hides it. Starting at 1 makes the first tap reveal the
     * password.
     */
    public int passwordToggleCount = 1;
    /**
     * Sorts imagePaths in place by the key in sortOrder, then builds a new adapter, layout manager
     * and drag helper around the list. It runs at startup, after picked images are added, and
     * after each sort menu choice.
     */
    public void sortImages() {
        if (sortOrder != null) {
            if (sortOrder.equals("nameAscending")) {
                // Compares only the last path component, ignoring case and the folder. For
                // example, "/b/apple.jpg" sorts before "/a/Banana.jpg". The parameter names are
                // swapped, but the first argument is still compared first, so the order is
                // ascending.
                Collections.sort(imagePaths, new Comparator<String>() {
                    @Override
                    public int compare(String s2, String s) {
                        File first = new File(s2);
                        File second = new File(s);
                        File firstFile = new File(first.getPath());
                        File secondFile = new File(second.getPath());
                        return firstFile.getName().compareToIgnoreCase(secondFile.getName());
                    }
                });
            } else if (sortOrder.equals("nameDescending")) {
                // The same name comparison as above, with the operands reversed so that Z comes
                // before A.
                Collections.sort(imagePaths, new Comparator<String>() {
                    @Override
                    public int compare(String s, String s2) {
                        File first = new File(s);
                        File second = new File(s2);
                        File firstFile = new File(first.getPath());
                        File secondFile = new File(second.getPath());
                        return secondFile.getName().compareToIgnoreCase(firstFile.getName());
                    }
                });
            } else if (sortOrder.equals("dateAscending")) {
                Collections.sort(imagePaths, new Comparator<String>() {
                    @Override
                    public int compare(String s, String s2) {
                        File first = new File(s);
                        File second = new File(s2);
                        File firstFile = new File(first.getPath());
                        File secondFile = new File(second.getPath());
                        // The sign is mapped to -1, 0 or 1 instead of casting the long difference
                        // to int. A cast would truncate large millisecond gaps and could flip the
                        // sign. Subtracting the second date from the first puts the oldest first.
                        long diff = firstFile.lastModified() - secondFile.lastModified();
                        return diff > 0 ? 1 : diff == 0 ? 0 : -1;
                    }
                });
            } else if (sortOrder.equals("dateDescending")) {
                Collections.sort(imagePaths, new Comparator<String>() {
                    @Override
                    public int compare(String s, String s2) {
                        File first = new File(s);
                        File second = new File(s2);
                        File firstFile = new File(first.getPath());
                        File secondFile = new File(second.getPath());
                        // This subtracts in the opposite order to the branch above, so the newest
                        // comes first. File.lastModified returns 0 for a
                        // missing file, so such paths collect at one end.
                        long diff = secondFile.lastModified() - firstFile.lastModified();
                        return diff > 0 ? 1 : diff == 0 ? 0 : -1;
                    }
                });
            } else if (sortOrder.equals("sizeAscending")) {
                // File.length gives the size in bytes, or 0 for a missing path. Long.compareTo
                // avoids the overflow that subtracting two sizes and casting to int could cause.
                Collections.sort(imagePaths, new Comparator<String>() {
                    @Override
                    public int compare(String s, String s2) {
                        File first = new File(s);
                        File second = new File(s2);
                        File firstFile = new File(first.getPath());
                        File secondFile = new File(second.getPath());
                        return Long.valueOf(firstFile.length()).compareTo(secondFile.length());
                    }
                });
            } else if (sortOrder.equals("sizeDescending")) {
                // The operands are reversed relative to the ascending branch, so the largest file
                // comes first.
                Collections.sort(imagePaths, new Comparator<String>() {
                    @Override
                    public int compare(String s2, String s) {
                        File first = new File(s2);
                        File second = new File(s);
                        File firstFile = new File(first.getPath());
                        File secondFile = new File(second.getPath());
                        return Long.valueOf(secondFile.length()).compareTo(firstFile.length());
                    }
                });
            }
        }
        // The method reference routes each cell's action to onItemAction, together with the path
        // and position of that cell.
        imageAdapter = new SelectedImageAdapter(this, imagePaths, RearrangeImagesActivity.this::onItemAction, this);
        // Three columns. Orientation 1 is RecyclerView.VERTICAL, so rows are added downward and
        // the grid scrolls vertically.
        LinearLayoutManager layoutManager = new GridLayoutManager(this, 3);
        layoutManager.setOrientation(1);
        imageRecycler.setLayoutManager(layoutManager);
        imageRecycler.setAdapter(imageAdapter);
        imageRecycler.setHasFixedSize(true);
        // A new helper is attached on every sort, because the adapter it wraps is replaced each
        // time; the previous one is detached first.
        if (dragHelper != null) {
            dragHelper.attachToRecyclerView(null);
        }
        dragHelper = new ItemTouchHelper(new ItemTouchCallback(imageAdapter));
        dragHelper.attachToRecyclerView(imageRecycler);
    }

    /**
     * The ordered list of image path strings. The initial load and picker results are appended to
     * it, the sort methods reorder it, and savePdf hands it to pdfOptions.
     */
    public ArrayList<String> imagePaths = new ArrayList<>();
    public ArrayList<File> imageFiles = new ArrayList<>();

    /**
     * Position of the cell being cropped. It is stored before the crop screen opens so that
     * onActivityResult knows which slot to replace when the result returns.
     */
    public int editingIndex;

    /**
     * Opens the crop screen for one image under request code 69. The output goes to a hidden
     * folder with a millisecond timestamp in its name, so each crop writes a new file and leaves
     * the source untouched.
     */
    @Override
    public void onItemAction(String url, int position) {
        editingIndex = position;
        Uri sourceUri = Uri.fromFile(new File(url));
        Uri destinationUri;
        long timeMilli = System.currentTimeMillis();
        // The folder is created on demand before the output path is built, because the crop output
        // file is placed inside it.
        File cropFolder = new File("/storage/emulated/0/.ImagetoPDF Crop/");
        if (!cropFolder.exists()) {
            cropFolder.mkdirs();
        }
        destinationUri = Uri.parse(new File(Environment.getExternalStorageDirectory() + "/.ImagetoPDF Crop/" + "Cropped_Image" + timeMilli + ".jpg").getAbsolutePath());
        // Crop options such as free-style cropping, colours, toolbar title and 100% compression
        // are collected here. They are merged into the same extras as the input and output URIs.
        Bundle args = new Bundle();
        args.putBoolean("imagetopdf.pdfconverter.jpgtopdf.FreeStyleCrop", true);
        args.putInt("imagetopdf.pdfconverter.jpgtopdf.StatusBarColor", getResources().getColor(R.color.white));
        args.putInt("imagetopdf.pdfconverter.jpgtopdf.ToolbarColor", getResources().getColor(R.color.white));
        args.putInt("imagetopdf.pdfconverter.jpgtopdf.CropFrameColor", getResources().getColor(R.color.white));
        args.putInt("imagetopdf.pdfconverter.jpgtopdf.CropGridColor", getResources().getColor(R.color.white));
        args.putInt("imagetopdf.pdfconverter.jpgtopdf.DimmedLayerColor", getResources().getColor(R.color.trans_black1));
        args.putInt("imagetopdf.pdfconverter.jpgtopdf.UcropRootViewBackgroundColor", Color.WHITE);
        args.putInt("imagetopdf.pdfconverter.jpgtopdf.UcropToolbarWidgetColor", getResources().getColor(R.color.black));
        args.putString("imagetopdf.pdfconverter.jpgtopdf.UcropToolbarTitleText", "Crop Image");
        args.putInt("imagetopdf.pdfconverter.jpgtopdf.UcropColorControlsWidgetActive", getResources().getColor(R.color.red));
        args.putInt("imagetopdf.pdfconverter.jpgtopdf.CompressionQuality", 100);

        Intent cropIntent = new Intent();
        Bundle extras = new Bundle();
        extras.putParcelable("imagetopdf.pdfconverter.jpgtopdf.InputUri", sourceUri);
        extras.putParcelable("imagetopdf.pdfconverter.jpgtopdf.OutputUri", destinationUri);
        extras.putAll(args);
        cropIntent.setClass(this, UCropActivity.class);
        cropIntent.putExtras(extras);
        // Request code 69 is the value onActivityResult tests to tell a crop result apart from a
        // picker result.
        startActivityForResult(cropIntent, 69);
        // Removes EXTRA_STREAM from the intent that launched this activity. The crop intent was
        // built separately and is not affected.
        Intent intent = getIntent();
        intent.removeExtra(Intent.EXTRA_STREAM);
    }

    /**
     * A successful crop (code 69, RESULT_OK) swaps the cropped file's path into the stored slot
     * and redraws only that cell. Every other result goes to the picker branch. For example, a
     * cancelled crop arrives as 69 without RESULT_OK. It reaches the else branch, finds no
     * "ImagePickerImages" extra, gets null and changes nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 69 && resultCode == RESULT_OK) {
            if (intent != null) {
                Uri output = intent.getParcelableExtra("imagetopdf.pdfconverter.jpgtopdf.OutputUri");
                if (output != null) {
                    // This writes through the adapter's own list at the index saved in
                    // onItemAction, then refreshes that one position.
                    imageAdapter.images.set(editingIndex, output.getPath());
                    imageAdapter.refreshItem(editingIndex);
                }

            }
        } else {
            ArrayList<ImageItem> pickedImages = new ArrayList<>();
            if (intent != null) {
                // Picked paths are appended after the existing ones. sortImages then reapplies the
                // saved sort, so new images can land anywhere. They stay at the end only while the
                // sort key matches none of the six known keys.
                pickedImages = intent.getParcelableArrayListExtra("ImagePickerImages");
                Log.e("tftftf", "onActivityResult: " + pickedImages);
                if (pickedImages != null) {
                    for (int i = 0; i < pickedImages.size(); i++) {
                        imagePaths.add(pickedImages.get(i).path);
                    }
                    sortImages();
                }
            }
        }
    }
    public InterstitialAdManager adManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rearrange_images);
        // The lists are recreated here, so an activity instance rebuilt by the system starts empty
        // before the launch extra is read again.
        selectedImages = new ArrayList<>();
        imagePaths = new ArrayList<>();
        imageFiles = new ArrayList<>();
        defaultPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        selectedImages = getIntent().getParcelableArrayListExtra("list");

        ShimmerFrameLayout shimmerLayout = findViewById(R.id.shimmer_container_50);

        bannerContainer = findViewById(R.id.linear_banner_container_compressor_activity);
        RelativeLayout adLayoutContainer = findViewById(R.id.ry_ad_container);
        // The ad configuration is fetched only when the network is available. The banner below is
        // requested in either case, using whatever values AdManager holds.
        boolean isNetwork = NetworkUtils.isNetworkAvailable(this);
        if (isNetwork) {
            AdManager.loadAdConfig(this, false);
        }
        BannerHelper.showBanner(this, bannerContainer, null,
                AdManager.bannerRearrangeGoogleId,
                AdManager.bannerRearrangeFacebookId,
                AdManager.bannerRearrangeShow, g_2.h, AdSize.BANNER_HEIGHT_50);
        adManager = new InterstitialAdManager(this);
        dialogBuilder = new AlertDialog.Builder(this);

        imageRecycler = findViewById(R.id.recyclerViewSelectedImages);

        backButton = findViewById(R.id.iv_back);
        moreButton = findViewById(R.id.iv_more);
        renameButton = findViewById(R.id.iv_rename);
        titleView = findViewById(R.id.tv_title);
        addButton = findViewById(R.id.iv_add);
        convertButton = findViewById(R.id.convert_btn);
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // Default output folder on external storage. mkdir creates only this last level, and a
        // failure is only logged; the "storage_location" preference can still point elsewhere.
        File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), "/Image to PDFConvert/");
        if (!file.exists()) {
            if (!file.mkdir()) {
                Log.e("Error", "Directory could not be created");
            }
        }
        // The default value ends with "/" so that a file name can be appended to it directly.
        storageFolder = preferences.getString("storage_location", file.getAbsolutePath() + "/");
        new PageSizeSettings(this);
        pageColor = defaultPrefs.getInt("DefaultPageColorITP", Color.WHITE);
        defaultFileName = "Image To PDF " + new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(new Date()) + " " + new SimpleDateFormat("HH.mm.ss", Locale.getDefault()).format(new Date());
        titleView.setText(defaultFileName);
        // The rename dialog opens at 80% of the screen width and cannot be cancelled, so only its
        // two buttons close it. It is always filled with the generated name, even after an earlier
        // rename.
        renameButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog dialog = new Dialog(RearrangeImagesActivity.this);
                dialog.setContentView(R.layout.custom_dialog_rename);
                dialog.getWindow().setLayout((int) ((double) getScreenWidth(RearrangeImagesActivity.this) * 0.8), WindowManager.LayoutParams.WRAP_CONTENT);
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                dialog.setCancelable(false);
                Button bless = dialog.findViewById(R.id.cancel);
                Button bless1 = dialog.findViewById(R.id.done);
                TextView tv1 = dialog.findViewById(R.id.error);
                EditText editText = dialog.findViewById(R.id.et_rename);
                editText.setText(defaultFileName);
                dialog.show();
                bless.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tv1.setVisibility(View.GONE);
                        dialog.dismiss();
                    }
                });
                bless1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A non-empty name replaces only the title text. The title then becomes
                        // the prefilled file name the next time the bottom sheet opens. An empty
                        // name shows the error view and keeps the dialog open.
                        if (!(editText.getText().toString() == null) && !editText.getText().toString().equals("")) {
                            titleView.setText(editText.getText().toString());
                            Toast.makeText(RearrangeImagesActivity.this, "File Renamed Successfully", Toast.LENGTH_LONG).show();
                            dialog.dismiss();
                        } else {
                            tv1.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }
        });

        // Defaults for the conversion come from default preferences. Margins start at 0 and
        // password protection starts off. savePdf later overwrites quality, margins and the
        // password flag on every save.
        pdfOptions = new ConversionSettings();
        pdfOptions.borderWidth = defaultPrefs.getInt("Image_border_text", 0);
        pdfOptions.quality = Integer.toString(defaultPrefs.getInt("DefaultCompression", 30));
        pdfOptions.pageSize = defaultPrefs.getString("DefaultPageSize", "A4");
        pdfOptions.passwordProtected = false;
        pdfOptions.grayscale = false;
        ScaleSettings.ScaleType.current = defaultPrefs.getString("image_scale_type", "maintain_aspect_ratio");
        pdfOptions.marginTop = 0;
        pdfOptions.marginBottom = 0;
        pdfOptions.marginRight = 0;
        pdfOptions.marginLeft = 0;
        pageColor = defaultPrefs.getInt("DefaultPageColorITP", Color.WHITE);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Opens the picker with request code 101. The picked images are added to the grid in
        // onActivityResult.
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openImagePicker(101);
            }
        });
        // Each tap builds a new bottom sheet and reassigns the sheet view fields. Because of this,
        // createPdf and savePdf always read the sheet shown most recently.
        convertButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Dialog bottomSheetDialog = new Dialog(RearrangeImagesActivity.this, R.style.BottomDialog);
                View sheetView = LayoutInflater.from(RearrangeImagesActivity.this).inflate(R.layout.bottom_shit_dialog, null);
                bottomSheetDialog.setContentView(sheetView);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    Window window = bottomSheetDialog.getWindow();
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    window.setStatusBarColor(RearrangeImagesActivity.this.getResources().getColor(R.color.white));
                }
                // Keeps the soft keyboard hidden while the sheet appears, even though it contains
                // text fields.
                RearrangeImagesActivity.this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                fileNameInput = sheetView.findViewById(R.id.et_pdf_file_name);
                passwordInput = sheetView.findViewById(R.id.et_password);
                passwordToggle = sheetView.findViewById(R.id.checkbox_password);
                marginToggle = sheetView.findViewById(R.id.checkbox_margin);
                originalRadio = sheetView.findViewById(R.id.radio_original);
                compressRadio = sheetView.findViewById(R.id.radio_compress);
                orientationLayout = sheetView.findViewById(R.id.con_orientation);
                ConstraintLayout constraintLayout = sheetView.findViewById(R.id.bottom_shit);
                // Each radio clears the other when clicked, so at most one is checked after any
                // click. If neither is checked, savePdf treats that as the compressed choice.
                compressRadio.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (originalRadio.isChecked()) {
                            originalRadio.setChecked(false);
                        }
                    }
                });
                originalRadio.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (compressRadio.isChecked()) {
                            compressRadio.setChecked(false);
                        }
                    }
                });
                // Taps on the name field, the password field and the sheet background all close an
                // open orientation popup. This keeps the popup from floating over the sheet while
                // the user does something else.
                fileNameInput.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (orientationPopup != null) {
                            orientationPopup.dismiss();
                        }
                    }
                });
                passwordInput.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (orientationPopup != null) {
                            orientationPopup.dismiss();
                        }
                    }
                });
                constraintLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (orientationPopup != null) {
                            orientationPopup.dismiss();
                        }
                    }
                });
                CardView cancel = sheetView.findViewById(R.id.card_cancel);
                CardView done = sheetView.findViewById(R.id.card_done);
                orientationLabel = sheetView.findViewById(R.id.tv_orientation_chooser);
                // This local variable hides the field of the same name. It takes the current
                // title, so a name chosen in the rename dialog becomes the initial file name.
                String defaultFileName = RearrangeImagesActivity.this.titleView.getText().toString();
                fileNameInput.setText(defaultFileName);
                fileNameInput.setHint(defaultFileName);
                // The password field appears only while its checkbox is checked. savePdf likewise
                // uses the text only when the box is checked.
                passwordToggle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (passwordToggle.isChecked()) {
                            passwordInput.setVisibility(View.VISIBLE);
                        } else {
                            passwordInput.setVisibility(View.GONE);
                        }
                    }
                });
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bottomSheetDialog.dismiss();
                    }
                });
                done.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // When the field holding adManager is set, which onCreate always does, the
                        // save goes through adManager.show() rather than running inline. The else
                        // branch mirrors SaveConfirmListener.onDismissed().
                        InterstitialAdManager manager = adManager;
                        if (manager != null) {
                            manager.show();
                        } else {

                            // The name field text is joined to the output folder to form the full
                            // path, for example the folder plus "Report" plus ".pdf". The
                            // special-character test below runs on this whole path, not just the
                            // name.
                            String fileName = storageFolder + fileNameInput.getText().toString() + ".pdf";
                            Pattern p = Pattern.compile("[:^*%$#@]", Pattern.CASE_INSENSITIVE);
                            Matcher m = p.matcher(fileName);
                            File file1 = new File(fileName);
                            // Existence is checked before special characters. A path that already
                            // exists goes to the overwrite prompt, and its YES button runs the
                            // character check itself before saving.
                            if (file1.exists()) {
                                final AlertDialog alertDialog = dialogBuilder.create();
                                alertDialog.setTitle("Save!");
                                alertDialog.setMessage("The file already exists. Do you want to overwrite it?");
                                alertDialog.setCancelable(false);
                                alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "YES",
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                if (p.matcher(fileName).find()) {
                                                    Toast.makeText(RearrangeImagesActivity.this, "Can't save pdf file with special character.", Toast.LENGTH_SHORT).show();
                                                    return;
                                                }
                                                // createPdf reads the field again and rejects an
                                                // empty name. A blank field therefore never reaches
                                                // savePdf, even though the path above would be just
                                                // the folder plus ".pdf".
                                                createPdf(RearrangeImagesActivity.this, false);
                                            }
                                        });
                                alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "NO",
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        });
                                alertDialog.show();
                            } else if (m.find()) {
                                Toast.makeText(RearrangeImagesActivity.this, "Can't save pdf file with special character.", Toast.LENGTH_SHORT).show();
                                return;
                            } else {
                                createPdf(RearrangeImagesActivity.this, false);
                                return;
                            }
                        }

                    }
                });

                // On finger-up inside the width of the right-hand drawable (index 2 of the
                // compound drawables), the visibility of the text is toggled and the event is
                // consumed. Any other touch returns false, so normal cursor placement and typing
                // still work.
                passwordInput.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            // Touch on the trailing drawable toggles password visibility
                            if (event.getRawX() >= (passwordInput.getRight() - passwordInput.getCompoundDrawables()[2].getBounds().width())) {
                                // The count's parity picks the state. Starting from 1 (odd), the
                                // first tap shows the text and the count becomes 2, and the next
                                // tap hides it again.
                                if ((passwordToggleCount & 1) == 0) {
                                    passwordInput.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(RearrangeImagesActivity.this, R.drawable.ic_unvisible), null);
                                    passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                                } else {
                                    passwordInput.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(RearrangeImagesActivity.this, R.drawable.ic_visible), null);
                                    passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                                }
                                passwordToggleCount++;
                                return true;
                            }
                        }
                        return false;
                    }
                });
                // Closes any open orientation popup, then builds a new one. Its three rows get
                // listeners that receive this activity.
                orientationLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (orientationPopup != null) {
                            orientationPopup.dismiss();
                        }
                        Display display = getWindowManager().getDefaultDisplay();
                        display.getWidth();
                        display.getHeight();
                        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                        // Inflate the custom layout/view
                        final View customView = inflater.inflate(R.layout.left_popup_2, null);

                        final int[] popupX = new int[1];
                        final int[] popupY = new int[1];
                        orientationPopup = new PopupWindow(customView,
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                        );

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            // Call requires API level 21
                            orientationPopup.setElevation(5.0f);
                        }
                        ConstraintLayout auto = customView.findViewById(R.id.con_auto);
                        ConstraintLayout portrait = customView.findViewById(R.id.con_portrait);
                        ConstraintLayout landscape = customView.findViewById(R.id.con_landscape);

                        auto.setOnClickListener(new AutoOrientationClickListener(RearrangeImagesActivity.this));
                        portrait.setOnClickListener(new PortraitOrientationClickListener(RearrangeImagesActivity.this));
                        landscape.setOnClickListener(new LandscapeOrientationClickListener(RearrangeImagesActivity.this));
                        // The popup is placed relative to the anchor row's rectangle on the
                        // screen. For example, with the anchor at left 40, top 900 and width 600,
                        // a measured width of 500 and height of 80, and a screen 1080 wide: 500 is
                        // at most 600, so x = 55. 55 + 500 is at most 1080, so x stays 55. 80 is
                        // at most 900, so y = 900 - 80 = 820, which puts the popup just above the
                        // anchor.
                        int[] location = new int[2];

                        // Get the x, y location and store it in the location[] array
                        // location[0] = x, location[1] = y.
                        orientationLayout.getLocationOnScreen(location);

                        Rect rect = new Rect(location[0], location[1], location[0] + orientationLayout.getWidth(), location[1] + orientationLayout.getHeight());

                        orientationLayout.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        int widthMyPopupWindow = orientationLayout.getMeasuredWidth();
                        int heightMyPopupWindow = orientationLayout.getMeasuredHeight();
                        int widthScreen = getWindowManager().getDefaultDisplay().getWidth();
                        int heightScreen = widthScreen - widthMyPopupWindow;


                        int heightPopupWindow = rect.top - heightMyPopupWindow + 0;

                        // When the measured width is wider than the anchor, the right edges are
                        // aligned. Otherwise the popup is inset 15 pixels from the anchor's left
                        // edge.
                        if (widthMyPopupWindow > rect.right - rect.left) {
                            popupX[0] = (int) (rect.right - widthMyPopupWindow);
                        } else {
                            popupX[0] = (int) (rect.left + 15);
                        }

                        // keep the popup inside the screen width
                        if (popupX[0] + widthMyPopupWindow > widthScreen) {
                            popupX[0] = heightScreen - 20;
                        } else {
                            popupX[0] = (int) popupX[0];
                        }


                        // show below the anchor when there is no room above it
                        if (heightMyPopupWindow > rect.top) {
                            popupY[0] = rect.bottom + 0;
                        } else {
                            popupY[0] = (int) heightPopupWindow;
                        }

                        orientationPopup.showAtLocation(orientationLayout, Gravity.NO_GRAVITY, popupX[0], popupY[0]);
                        orientationPopup.setOutsideTouchable(true);
                        orientationPopup.setTouchable(true);
                        RearrangeImagesActivity mContext1 = RearrangeImagesActivity.this;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            // Call requires API level 21
                            orientationPopup.setBackgroundDrawable(mContext1.getDrawable(R.drawable.rightpopup_bg));
                        }
                        orientationPopup.showAtLocation(v, Gravity.LEFT, 0, 0);
                        orientationPopup.showAsDropDown(v);


                    }

                });


                // Stretches the sheet to the full display width; the subtracted dp value is 0.
                FrameLayout.MarginLayoutParams params = (FrameLayout.MarginLayoutParams) sheetView.getLayoutParams();
                params.width = getResources().getDisplayMetrics().widthPixels - (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, getResources().getDisplayMetrics());
                sheetView.setLayoutParams(params);
                // The sheet is anchored to the bottom of the window, uses the slide animation
                // style, and closes on a tap outside it.
                bottomSheetDialog.setCanceledOnTouchOutside(true);
                bottomSheetDialog.getWindow().setGravity(Gravity.BOTTOM);
                bottomSheetDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
                bottomSheetDialog.show();
            }
        });
        // The sort choice is kept in its own "MyPrefs" file, so it survives restarts. sortImages
        // applies it again at the end of onCreate.
        prefsEditor = (prefs = getSharedPreferences("MyPrefs", MODE_PRIVATE)).edit();
        sortOrder = prefs.getString("sort", "name3");
        moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopupMenu popup = new PopupMenu(RearrangeImagesActivity.this, moreButton);
                popup.getMenuInflater().inflate(R.menu.popupmenu2, popup.getMenu());
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        // Each of the six menu items maps to one sort key. Any other item returns
                        // false before anything is saved or sorted.
                        switch (item.getItemId()) {

                            case R.id.one_ascending:
                                prefsEditor.putString("sort", "nameAscending");
                                break;
                            case R.id.one_descending:
                                prefsEditor.putString("sort", "nameDescending");
                                break;
                            case R.id.two_ascending:
                                prefsEditor.putString("sort", "dateAscending");
                                break;
                            case R.id.two_descending:
                                prefsEditor.putString("sort", "dateDescending");
                                break;
                            case R.id.three_ascending:
                                prefsEditor.putString("sort", "sizeAscending");
                                break;
                            case R.id.three_descending:
                                prefsEditor.putString("sort", "sizeDescending");
                                break;
                            default:
                                return false;
                        }
                        // commit writes synchronously, so the value read back on the next line is
                        // the key just stored. sortImages then reorders the grid at once.
                        prefsEditor.commit();
                        sortOrder = prefs.getString("sort", "name3");


                        sortImages();
                        return true;
                    }
                });
                popup.show();
            }

        });
        // Uri.parse followed by String.valueOf gives back the original text, so each path is
        // stored as it arrived in the extra.
        if (selectedImages != null && selectedImages.size() > 0) {
            for (int i = 0; i < selectedImages.size(); i++) {
                Uri uri = Uri.parse(selectedImages.get(i).path);
                imagePaths.add(String.valueOf(uri));
                imageFiles.add(new File(String.valueOf(uri)));
            }
        }
        // Applies the saved sort to the starting images and builds the first adapter and drag
        // helper. Without this call the grid would have no adapter.
        sortImages();

    }

    /**
     * This callback is handed to adManager and runs the save checks when adManager calls onDismissed(). It
     * reads fileNameInput, so it depends on the bottom sheet having been opened first.
     */
    public class SaveConfirmListener implements InterstitialAdManager.InterstitialCallback {

        /**
         * The path is built when this runs, so it uses whatever the name field holds at that
         * moment. As with the done button, an existing file gets the overwrite prompt first, and a
         * new path containing any of : ^ * % $ # @ gets a toast instead of a save.
         */
        @Override
        public void onDismissed() {

            String fileName = storageFolder + fileNameInput.getText().toString() + ".pdf";
            Pattern p = Pattern.compile("[:^*%$#@]", Pattern.CASE_INSENSITIVE);
            Matcher m = p.matcher(fileName);
            File file1 = new File(fileName);
            if (file1.exists()) {
                final AlertDialog alertDialog = dialogBuilder.create();
                alertDialog.setTitle("Save!");
                alertDialog.setMessage("The file already exists. Do you want to overwrite it?");
                alertDialog.setCancelable(false);
                alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "YES",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // YES checks the same character set again before overwriting. A
                                // file that exists under a name with one of those characters is
                                // left untouched, and only the toast appears.
                                if (Pattern.compile("[:^*%$#@]").matcher(fileName).find()) {
                                    Toast.makeText(RearrangeImagesActivity.this, "Can't save pdf file with special character.", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                createPdf(RearrangeImagesActivity.this, false);
                            }
                        });
                alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "NO",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                alertDialog.show();
            } else if (m.find()) {
                Toast.makeText(RearrangeImagesActivity.this, "Can't save pdf file with special character.", Toast.LENGTH_SHORT).show();
                return;
            } else {
                // Passes the save to createPdf, which still rejects an empty name before any
                // conversion starts.
                createPdf(RearrangeImagesActivity.this, false);
                return;
            }


        }
    }
}
