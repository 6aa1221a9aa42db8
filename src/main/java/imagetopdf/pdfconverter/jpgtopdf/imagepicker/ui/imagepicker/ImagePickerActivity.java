/*
 * Picker screen. It reads an ImagePickerConfig from the intent, then builds the toolbar, a
 * horizontal strip of picked images and a grid of either albums or images, and finally starts a
 * banner and an interstitial. loadFolders groups the media store's images by album. In folder mode
 * FolderAdapter lists those albums, and onFolderSelected calls showImages to swap in the image
 * adapter; otherwise every album is merged into one list. openFolder records what is open and
 * drives both updateToolbar and onBackPressed. Export shows the interstitial, whose dismissal
 * callback is finishPicking, while done calls finishPicking directly.
 */
package imagetopdf.pdfconverter.jpgtopdf.imagepicker.ui.imagepicker;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.AdSize;

import ads.banner.InterstitialAdManager;
import app.ads.AdManager;
import app.imagepicker.adapter.FolderAdapter;
import app.imagepicker.adapter.ImageAdapter;
import app.imagepicker.adapter.SelectedImageAdapter;
import app.imagepicker.bridge.AdapterConfig;
import app.imagepicker.bridge.ImagePickerBridge;
import app.imagepicker.bridge.ImagePickerDelegate;
import app.imagepicker.callback.FolderSelectListener;
import app.imagepicker.callback.ImagePickerCallbacks;
import app.imagepicker.model.ImageFolder;
import app.imagepicker.model.ImageItem;
import app.imagepicker.model.ImagePickerConfig;
import e.d.b.b.a.g_2;
import ads.banner.BannerHelper;
import imagetopdf.pdfconverter.jpgtopdf.R;
import imagetopdf.pdfconverter.jpgtopdf.imagepicker.widget.ImagePickerToolbar;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Picks images from the device's media store. In folder mode the albums come first and back
 * returns to them from an album. Done or export returns the picks as "ImagePickerImages".
 */
public class ImagePickerActivity extends AppCompatActivity implements FolderSelectListener {
    /**
     * Static, so it holds the count view of the most recently created picker and stays set after
     * that picker finishes.
     */
    public static TextView selectedCountText;

    public ImagePickerConfig config;
    public ImagePickerDelegate delegate;
    /**
     * The same list object as the image adapter's selection, assigned in onCreate, so the strip,
     * the toolbar and the returned result all see the adapter's changes.
     */
    public List<ImageItem> selectedImages;
    public SelectedImageAdapter selectedImageAdapter;
    public RecyclerView selectedRecyclerView;
    public View exportButton;
    public ImagePickerToolbar toolbar;
    public RecyclerView recyclerView;
    public FolderAdapter folderAdapter;
    /**
     * Null while the album list is showing in folder mode. showImages sets it, and in non-folder
     * mode it holds the merged all-images album.
     */
    public ImageFolder openFolder;
    public InterstitialAdManager adManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extra must be present. Without it config is null, and the first read of config below
        // throws a NullPointerException.
        config = (ImagePickerConfig) getIntent().getSerializableExtra("ImagePickerConfig");
        setContentView(R.layout.imagepicker_activity);
        if (config.keepScreenOn) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        if (config.statusBarColor != null) {
            // Color.parseColor throws IllegalArgumentException on a string it cannot parse, so a
            // bad colour in the config ends onCreate with a crash.
            getWindow().setStatusBarColor(Color.parseColor(config.statusBarColor));
        }
        if (config.backgroundColor != null) {
            findViewById(R.id.layout_picker_root).setBackgroundColor(Color.parseColor(config.backgroundColor));
        }
        toolbar = findViewById(R.id.toolbar);
        toolbar.setColors(config.toolbarColor, config.toolbarTextColor, config.toolbarIconColor);
        toolbar.setOnBackClickListener(v -> onBackPressed());
        toolbar.setOnDoneClickListener(v -> finishPicking());
        selectedCountText = findViewById(R.id.text_selected_count);
        exportButton = findViewById(R.id.btn_export);
        // The lambda reads adManager at click time, after onCreate has assigned it below. The
        // picker finishes from the callback given to adManager.load, not here.
        exportButton.setOnClickListener(v -> adManager.show());

        AdapterConfig adapterConfig = new AdapterConfig();
        delegate = new ImagePickerDelegate(this, config);
        folderAdapter = new FolderAdapter(this, adapterConfig, this);
        // The adapter receives the caller's preselection. Its selectedImages list is then taken
        // back so that every part of the screen shares one list.
        ImageAdapter imageAdapter = new ImageAdapter(this, adapterConfig, config.selectedImages, new PickerCallbacks(this), config);
        imageAdapter.presenter = new ImagePickerBridge(this);
        delegate.imageAdapter = imageAdapter;
        selectedImages = imageAdapter.selectedImages;
        selectedImageAdapter = new SelectedImageAdapter(this, selectedImages, new SelectedRemoveCallback(this));
        selectedRecyclerView = findViewById(R.id.recyclerViewSelected);
        selectedRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        selectedRecyclerView.setAdapter(selectedImageAdapter);
        // The strip of picked images is shown only in multi-select mode.
        findViewById(R.id.layout_selected).setVisibility(config.multiSelect ? View.VISIBLE : View.GONE);

        recyclerView = findViewById(R.id.recyclerView);
        // Two columns for albums and three for images. showImages and onBackPressed set a new
        // manager whenever they switch between the two.
        recyclerView.setLayoutManager(new GridLayoutManager(this, config.folderMode ? 2 : 3));
        List<ImageFolder> folders = loadFolders();
        if (config.folderMode) {
            folderAdapter.folders = folders;
            recyclerView.setAdapter(folderAdapter);
        } else {
            // Non-folder mode flattens all albums into one album titled imageTitle. Images keep
            // album order and newest-first order within each album, so the whole list is not
            // strictly newest first.
            ImageFolder all = new ImageFolder(config.imageTitle);
            for (ImageFolder folder : folders) {
                all.images.addAll(folder.images);
            }
            showImages(all);
        }

        // No placeholder is passed, so no view is hidden or slid away around this banner.
        BannerHelper.showBanner(this, findViewById(R.id.linear_banner_container), null, AdManager.bannerImagePickerGoogleId,
                AdManager.bannerImagePickerFacebookId, AdManager.bannerImagePickerShow, g_2.h, AdSize.BANNER_HEIGHT_50);
        adManager = new InterstitialAdManager(this);
        // The tests show the dismissal callback runs once even when no ad loads or the mode is
        // unknown, so export still finishes the picker without an ad.
        adManager.load(AdManager.exportInterShow, AdManager.exportInterGoogleId, AdManager.exportInterFacebookId, false, this::finishPicking);
        // Once all views and adapters exist, this brings the selection display and the toolbar in
        // line with the preselected images.
        imageAdapter.updateSelectionUi();
        updateToolbar();
    }

    /** The media store's images that still exist on disk, grouped by album in the store's order, newest first. */
    public List<ImageFolder> loadFolders() {
        // A LinkedHashMap keeps albums in the order their first, newest image appears in the
        // cursor.
        Map<String, ImageFolder> folders = new LinkedHashMap<>();
        String[] projection = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME};
        // Rows are sorted by DATE_ADDED, newest first. Try-with-resources closes the cursor, and
        // the null check in the loop handles a query that returns no cursor.
        try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                // Column indexes follow the projection: 0 is the id, 1 is the DATA path and 2 is
                // the bucket name.
                String path = cursor.getString(1);
                // Rows with no path, or whose file no longer exists, are skipped, so stale store
                // entries never reach the grid.
                if (path == null || !new File(path).exists()) {
                    continue;
                }
                // Without a bucket name the parent directory's name is used, so
                // /sdcard/DCIM/Camera/a.jpg goes to album "Camera". Albums are keyed by name
                // alone, so two directories with the same name are merged into one album.
                String name = cursor.getString(2) != null ? cursor.getString(2) : new File(path).getParentFile().getName();
                ImageFolder folder = folders.get(name);
                if (folder == null) {
                    folder = new ImageFolder(name);
                    folders.put(name, folder);
                }
                folder.images.add(new ImageItem(cursor.getLong(0), path));
            }
        }
        return new ArrayList<>(folders.values());
    }

    @Override
    public void onFolderSelected(ImageFolder folder) {
        showImages(folder);
    }

    public void showImages(ImageFolder folder) {
        openFolder = folder;
        // One image adapter serves every album; only its images list is swapped.
        delegate.imageAdapter.images = folder.images;
        // A new three-column manager is set each time because the album grid uses two columns.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(delegate.imageAdapter);
        updateToolbar();
    }

    /** The title follows what is shown; done shows in multi-select once something is picked, or always when asked. */
    public void updateToolbar() {
        // The title is folderTitle on the album list, the album's name when an album is open in
        // folder mode, and imageTitle otherwise.
        boolean albums = config.folderMode && openFolder == null;
        toolbar.setTitle(albums ? config.folderTitle : config.folderMode ? openFolder.name : config.imageTitle);
        toolbar.showDone(config.doneTitle, config.multiSelect && (config.alwaysShowDoneButton || !selectedImages.isEmpty()));
    }

    /** Returns the picked images to the caller. */
    public void finishPicking() {
        Intent data = new Intent();
        // A new ArrayList is needed because the extra takes an ArrayList. Each ImageItem is
        // parcelled with its id and path.
        data.putParcelableArrayListExtra("ImagePickerImages", new ArrayList<>(selectedImages));
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void onBackPressed() {
        // In folder mode with an album open, back returns to the album grid instead of closing.
        // Clearing openFolder first makes updateToolbar show folderTitle again.
        if (config.folderMode && openFolder != null) {
            openFolder = null;
            recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
            recyclerView.setAdapter(folderAdapter);
            updateToolbar();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Only holds the activity and is passed to ImageAdapter as its callbacks; it has no methods of
     * its own.
     */
    public static class PickerCallbacks implements ImagePickerCallbacks {
        public final ImagePickerActivity outer;

        public PickerCallbacks(ImagePickerActivity outer) {
            this.outer = outer;
        }
    }

    /**
     * Passed to SelectedImageAdapter as its remove listener; it only holds the activity.
     */
    public static class SelectedRemoveCallback implements SelectedImageAdapter.SelectedRemoveListener {
        public final ImagePickerActivity outer;

        public SelectedRemoveCallback(ImagePickerActivity outer) {
            this.outer = outer;
        }
    }
}
