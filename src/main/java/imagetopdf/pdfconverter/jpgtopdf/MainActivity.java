/*
 * Runs the app's home screen: it lists the files found in a fixed output folder on external
 * storage, lets the user search, sort, select and delete them, and starts new conversions through
 * the image picker. onCreate wires the views and click handlers, and onResume calls
 * refreshFileList, which starts LoadFilesTask off the UI thread. Its onPostExecute swaps in the
 * found files, sorts them by sortOrder and builds a fresh PdfListAdapter, which holds the search
 * and selection state. toggleSelectionMode switches the toolbar between browse and select layouts.
 * fetchRemoteConfig saves remote settings into AppPreferences, and the menu links, ad setup and
 * update check read them from there.
 */
package imagetopdf.pdfconverter.jpgtopdf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.StrictMode;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.shimmer.ShimmerFrameLayout;

import e.d.b.b.f.a.r23;
import e.d.b.b.j.d_2;
import e.d.b.b.j.i_2;
import e.d.e.a0.q;
import e.d.e.a0.r.m;
import e.d.e.g_2;
import ads.banner.AdLoaderHelper;
import ads.banner.NativeAdSize;
import ads.banner.InterstitialAdManager;

import app.files.DismissDelayClickListener;
import app.files.FileDateComparator;
import app.files.FileDateDescComparator;
import app.files.FileNameComparator;
import app.files.FileNameDescComparator;
import app.files.FileSizeComparator;
import app.files.FileSizeDescComparator;
import app.files.adapter.DeleteSelectedClickListener;
import app.files.adapter.DismissClickListener;
import app.files.adapter.PdfListAdapter;
import app.ads.AdManager;
import app.ads.NetworkUtils;
import app.ads.UpdateDialogTask;
import app.prefs.AppPreferences;
import app.imagepicker.model.ImageItem;
import app.imagepicker.model.ImagePickerConfig;
import app.imagepicker.model.ImagePickerMode;

import imagetopdf.pdfconverter.jpgtopdf.imagepicker.ui.imagepicker.ImagePickerActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Home screen activity: it owns the file list, the toolbar in browse and select modes, the ad
 * helpers and the hand-off from the image picker to RearrangeImagesActivity.
 */
public class MainActivity extends AppCompatActivity implements PdfListAdapter.Listener {

    /**
     * These two views are static, so they point at the views of whichever MainActivity instance
     * last ran onCreate.
     */
    public static ImageView selectAllButton;
    public static TextView selectedCountText;
    public View default_banner_ad_container_home;
    public LinearLayout nativeAdContainer;
    public ConstraintLayout con_bottom;
    public Context activityContext;
    public CardView cardView, cardADD;
    public String folderPath;
    /**
     * Replaced as a whole when LoadFilesTask finishes, and toggleSelectionMode reads its size to
     * pick between the empty pane and the list pane.
     */
    public ArrayList<File> fileList = new ArrayList<>();
    public RecyclerView recyclerViewConvertedList;
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    /**
     * Holds one of the six sort keys written by the sort menu. The default "name3" matches none of
     * the branches in onPostExecute, so until the user picks a sort, files stay in the order
     * listFiles returned them.
     */
    public String sortOrder;
    public EditText et_search;
    public PdfListAdapter fileAdapter;
    public ImageView selectButton, iv_back, deleteButton, sortButton, menuButton;
    public TextView titleText;
    public ConstraintLayout con_1, con_2;
    public String versionName;
    public InterstitialAdManager adHelper;
    /**
     * Set by the first back press and cleared 2000 ms later by a posted runnable.
     */
    public boolean backPressedOnce = false;

    /**
     * Returns true when any WIFI or MOBILE network entry reports itself connected; other network
     * types are ignored, and any exception, such as a missing service, makes it return false.
     */
    public static boolean isNetworkAvailable(Context context) {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager)
                    context.getSystemService(Context.CONNECTIVITY_SERVICE);
            boolean WIFIAvailable = false;
            boolean MOBILEAvailable = false;
            // Walks every network entry rather than only the active one, so a connected Wi-Fi
            // counts even if another entry is reported first.
            NetworkInfo[] networkInfos = connectivityManager.getAllNetworkInfo();
            for (NetworkInfo networkInfo : networkInfos) {
                if (networkInfo.getTypeName().equalsIgnoreCase("WIFI") && networkInfo.isConnected()) {
                    WIFIAvailable = true;
                }
                if (networkInfo.getTypeName().equalsIgnoreCase("MOBILE") && networkInfo.isConnected()) {
                    MOBILEAvailable = true;
                }
            }
            return WIFIAvailable || MOBILEAvailable;
        } catch (Exception e) {
            System.err.println(e.toString());
        }
        return false;
    }

    /**
     * Starts a new background scan of the output folder and attaches the search watcher to
     * et_search; the list and adapter are rebuilt when the scan's onPostExecute runs.
     */
    public void refreshFileList() {
        Log.e("gygyg", "init: " + fileList.size());
        // LoadFilesTask collects into a list of its own and hands it to fileList when it ends, so
        // a refresh while another is still scanning lists each file once.
        fileList = new ArrayList<>();
        new LoadFilesTask().execute();
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                if (et_search != null) {
                    // The match is a case-insensitive substring test on the file name in the
                    // default locale, so "scan" matches "Scan_01.pdf" but not a folder path that
                    // contains "scan".
                    String searchText = et_search.getText().toString().toLowerCase(Locale.getDefault());
                    // Reads the adapter current at keystroke time, so typing before the first scan
                    // finishes finds a null adapter and does nothing.
                    PdfListAdapter adapter = fileAdapter;
                    if (adapter != null && searchText != null) {
                        Log.e("pdfNme", "filter: " + searchText);
                        String query = searchText.toLowerCase(Locale.getDefault());
                        // The visible list is rebuilt from adapter.filesSearch on every keystroke, so
                        // narrowing and widening the query both work. An empty query restores the
                        // full list.
                        adapter.files.clear();
                        if (query.length() == 0) {
                            adapter.files.addAll(adapter.filesSearch);
                        } else {
                            adapter.files.clear();
                            for (File file : adapter.filesSearch) {
                                // getName drops the directory, so only the file name is searched
                                // and the folder name never causes a match.
                                if (new File(file.getPath()).getName().toLowerCase(Locale.getDefault()).contains(query)) {
                                    adapter.files.add(file);
                                }
                            }
                        }
                        // A full rebind is needed because the contents of adapter.files were
                        // replaced in place.
                        adapter.notifyDataSetChanged();
                    }
                }


            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Shows a dialog the user cannot cancel with back or an outside tap; the retry button is its
     * only way out, and its listener gets this activity, the dialog and the given context.
     */
    public void showNoInternetDialog(final Context activity) {
        // Skips the dialog while the activity is finishing, because showing a window on a
        // finishing activity can fail.
        if (!isFinishing()) {
            final Dialog dialog = new Dialog(activity, R.style.ThemeWithCorners);
            dialog.setContentView(R.layout.no_internet_dialog);
            dialog.setCancelable(false);

            Button btnretry = dialog.findViewById(R.id.btnretry);
            TextView txttitle = dialog.findViewById(R.id.txttitle);
            TextView txtDescription = dialog.findViewById(R.id.txtDescription);
            NetworkUtils.applyPressAnimation(activity, btnretry);


            btnretry.setOnClickListener(new DismissDelayClickListener(this, dialog, activity));
            dialog.show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Makes the window pan rather than resize when the keyboard opens, so the search field
        // stays visible without relaying out the list.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_main);
        // Installs a VM policy built with no options, which replaces any VM checks set earlier in
        // the process with none.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        // The request is made only when neither storage permission is granted; the result arrives
        // with request code 1, which this class does not handle.
        if (ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, 1);
        }

        nativeAdContainer = findViewById(R.id.native_container_tools);
        ShimmerFrameLayout shimmerLayout100 = findViewById(R.id.shimmer_container_100);
        default_banner_ad_container_home = findViewById(R.id.default_banner_ad_container_home);
        con_bottom = findViewById(R.id.con_bottom);

        activityContext = this;

        g_2.e(this);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        // Assigned before the AppPreferences reads below so that they use the default preferences
        // of this context.
        AppPreferences.sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        boolean isFirstTim;
        // First launch with a network fetches the remote settings, loads the ad config and sets
        // "is_first_time". Without a network it only shows the retry dialog and leaves the flag
        // false, so the next launch tries again. Launches after that fetch the settings without
        // checking the network.
        isFirstTim = AppPreferences.getBoolean(MainActivity.this, "is_first_time", false);
        if (!isFirstTim) {
            if (NetworkUtils.isNetworkAvailable(MainActivity.this)) {
                fetchRemoteConfig();
                AdManager.loadAdConfig(MainActivity.this, false);
                SharedPreferences.Editor editor;
                editor = AppPreferences.getPreferences(MainActivity.this).edit();
                editor.putBoolean("is_first_time", true);
                editor.commit();
            } else {
                showNoInternetDialog(MainActivity.this);
            }
        } else {
            fetchRemoteConfig();
        }

        // Runs in addition to the branch above, so on a first launch with a network
        // loadAdConfig(false) is called twice.
        if (isNetworkAvailable(activityContext)) {
            AdManager.loadAdConfig(MainActivity.this, false);
        }
        // Created here before the click handlers are set, so the handlers below find it non-null.
        adHelper = new InterstitialAdManager(this);

        cardView = findViewById(R.id.cardView);
        cardADD = findViewById(R.id.cardADD);
        et_search = findViewById(R.id.et_search);
        recyclerViewConvertedList = findViewById(R.id.recyclerViewConvertedList);
        selectAllButton = findViewById(R.id.iv_select_all);
        selectButton = findViewById(R.id.iv_select);
        iv_back = findViewById(R.id.iv_back);
        selectedCountText = findViewById(R.id.tv_selected_count);
        deleteButton = findViewById(R.id.iv_delete);
        titleText = findViewById(R.id.tv_main_title);
        sortButton = findViewById(R.id.iv_sort);
        menuButton = findViewById(R.id.iv_menu);
        ImageView searchButton = findViewById(R.id.iv_search);
        con_1 = findViewById(R.id.con_1);
        con_2 = findViewById(R.id.con_2);
        // A separate preferences file that holds only the sort key, apart from the default
        // preferences used by AppPreferences.
        prefs = getSharedPreferences("MyPrefs2", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();
        sortOrder = prefs.getString("sort", "name3");

        // Shows the interstitial instead of opening the picker directly. When the ad was loaded
        // with an AdDismissListener, the picker opens from its onDismissed. The direct
        // openImagePicker(101) call runs only if adHelper is null.
        cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (adHelper != null) {
                    Log.e("huhuhuhuhu", "onClick: load");
                    adHelper.show();
                } else {
                    Log.e("huhuhuhuhu", "onClick: fail");

                    openImagePicker(101);
                }
            }
        });

        // Same flow as cardView: this second entry point to a new conversion goes through the
        // interstitial first.
        cardADD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (adHelper != null) {

                    Log.e("huhuhuhuhu", "onClick: load");
                    adHelper.show();

                }
                else {
                    Log.e("huhuhuhuhu", "onClick: fail");

                    openImagePicker(101);

                }

            }
        });


        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PopupMenu popupMenu = new PopupMenu(MainActivity.this, menuButton);
                popupMenu.getMenuInflater().inflate(R.menu.popupmenu, popupMenu.getMenu());
                // Reads the version name each time the menu opens, so versionName is set before
                // item 3's title and the version toast use it.
                try {
                    PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                    versionName = pInfo.versionName;
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                // Depends on the version entry being the fourth item (index 3) in
                // R.menu.popupmenu; reordering the menu resource would retitle another item.
                popupMenu.getMenu().getItem(3).setTitle("Version (" + versionName + ")");
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        switch (item.getItemId()) {
                            case R.id.version:
                                Toast.makeText(MainActivity.this, versionName + "", Toast.LENGTH_LONG).show();
                                return true;
                            case R.id.share_app:
                                Intent intent1 = new Intent();
                                intent1.setAction(Intent.ACTION_SEND);
                                intent1.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
                                // The shared text is the R.string.share_suggetion text followed by
                                // the store page address built from this app's package name.
                                intent1.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_suggetion) + Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
                                intent1.setType("text/plain");
                                startActivity(Intent.createChooser(intent1, getString(R.string.share_via)));
                                return true;
                            case R.id.privacy_policy:
                                try {
                                    if (NetworkUtils.isNetworkAvailable(MainActivity.this)) {
                                        // The address comes from the "privacyPolicy" value saved
                                        // by fetchRemoteConfig; before any successful fetch it is
                                        // the empty default, and WebViewActivity gets an empty
                                        // "webString".
                                        Uri result1 = Uri.parse((AppPreferences.getString("privacyPolicy", "")));
                                        Log.e("gygdyw", "onClick: " + result1);
                                        String mystring1 = String.valueOf(result1);
                                        Intent intent2 = new Intent(MainActivity.this, WebViewActivity.class);
                                        intent2.putExtra("webString", mystring1);
                                        startActivity(intent2);
                                    } else {
                                        Toast.makeText(MainActivity.this, "No Internet Connection", Toast.LENGTH_SHORT).show();
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                return true;
                            case R.id.terms_and_condition:
                                try {
                                    if (NetworkUtils.isNetworkAvailable(MainActivity.this)) {
                                        // Same flow as the privacy policy entry, reading the
                                        // "termsAndCondition" value saved by fetchRemoteConfig.
                                        Uri result1 = Uri.parse((AppPreferences.getString("termsAndCondition", "")));
                                        Log.e("gygdyw", "onClick: " + result1);
                                        String mystring1 = String.valueOf(result1);
                                        Intent intent2 = new Intent(MainActivity.this, WebViewActivity.class);
                                        intent2.putExtra("webString", mystring1);
                                        startActivity(intent2);
                                    } else {
                                        Toast.makeText(MainActivity.this, "No Internet Connection", Toast.LENGTH_SHORT).show();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                return true;
                        }

                        // Returning false leaves unhandled items to the menu's default handling.
                        return false;
                    }
                });
                popupMenu.show();
            }
        });

        sortButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PopupMenu popupMenu = new PopupMenu(MainActivity.this, sortButton);
                popupMenu.getMenuInflater().inflate(R.menu.popupmenu2, popupMenu.getMenu());
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        switch (item.getItemId()) {
                            // Each case writes its key, commits it synchronously, reads it back
                            // into sortOrder and rescans. The rescan builds a new adapter, which
                            // clears any search filter and selection. For example, "Size,
                            // descending" stores "sizeDescending", so onPostExecute sorts with
                            // FileSizeDescComparator.
                            case R.id.one_ascending:
                                prefsEditor.putString("sort", "nameAscending");
                                prefsEditor.commit();
                                sortOrder = prefs.getString("sort", "name3");
                                refreshFileList();
                                return true;
                            case R.id.one_descending:
                                prefsEditor.putString("sort", "nameDescending");
                                prefsEditor.commit();
                                sortOrder = prefs.getString("sort", "name3");
                                refreshFileList();
                                return true;
                            case R.id.two_ascending:
                                prefsEditor.putString("sort", "dateAscending");
                                prefsEditor.commit();
                                sortOrder = prefs.getString("sort", "name3");
                                refreshFileList();
                                return true;
                            case R.id.two_descending:
                                prefsEditor.putString("sort", "dateDescending");
                                prefsEditor.commit();
                                sortOrder = prefs.getString("sort", "name3");
                                refreshFileList();
                                return true;
                            case R.id.three_ascending:
                                prefsEditor.putString("sort", "sizeAscending");
                                prefsEditor.commit();
                                sortOrder = prefs.getString("sort", "name3");
                                refreshFileList();
                                return true;
                            case R.id.three_descending:
                                prefsEditor.putString("sort", "sizeDescending");
                                prefsEditor.commit();
                                sortOrder = prefs.getString("sort", "name3");
                                refreshFileList();
                                return true;
                        }
                        return false;
                    }
                });
                popupMenu.show();
            }
        });

        selectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleSelectionMode();
                // Set after the toolbar switch so that the rebind below draws the rows in
                // selection mode.
                fileAdapter.selectionMode = true;
                fileAdapter.notifyDataSetChanged();
            }
        });

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Resets the select-all icon to its "none selected" image before leaving selection
                // mode.
                Glide.with(MainActivity.this).asDrawable().load(getResources().getDrawable(R.drawable.ic_select_all)).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL)).into(selectAllButton);
                toggleSelectionMode();
                fileAdapter.selectionMode = false;
                // Clears the selection so that entering selection mode again starts at "0
                // Selected".
                fileAdapter.selectedFiles.clear();
                fileAdapter.notifyDataSetChanged();
                selectedCountText.setText("0 Selected");
            }
        });
        selectAllButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Acts as a toggle by comparing counts. With 3 of 3 rows selected it clears all of
                // them; with 1 of 3 it selects all 3. adapter.files is the filtered list, so
                // during a search only the matching files get selected.
                if (fileAdapter.selectedFiles.size() == fileAdapter.files.size()) {
                    fileAdapter.selectedFiles.clear();
                    fileAdapter.notifyDataSetChanged();
                    Glide.with(fileAdapter.context).load(R.drawable.ic_select_all).into(selectAllButton);
                    selectedCountText.setText("0 Selected");
                } else {
                    fileAdapter.selectedFiles.clear();
                    fileAdapter.selectedFiles.addAll(fileAdapter.files);
                    fileAdapter.notifyDataSetChanged();
                    Glide.with(fileAdapter.context).load(R.drawable.ic_select).into(selectAllButton);
                    selectedCountText.setText(fileAdapter.selectedFiles.size() + " Selected");
                }

            }
        });
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PdfListAdapter adapter = fileAdapter;
                // The dialog uses the adapter's context, which is this activity, since
                // onPostExecute passes MainActivity.this as the adapter's context.
                Dialog dialog = new Dialog(adapter.context);
                dialog.setContentView(R.layout.custom_dialog_delete);
                Window window = dialog.getWindow();
                double screenWidth = PdfListAdapter.getScreenWidth(adapter.context);
                // dialog spans 85% of the screen width
                window.setLayout((int) (screenWidth * 0.85), ViewGroup.LayoutParams.WRAP_CONTENT);
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                Button cancelButton = dialog.findViewById(R.id.cancel);
                Button doneButton = dialog.findViewById(R.id.done);
                // Cancel and done get listeners that hold the adapter and the dialog; the done
                // listener receives the adapter so it can act on its selectedFiles.
                cancelButton.setOnClickListener(new DismissClickListener(adapter, dialog));
                doneButton.setOnClickListener(new DeleteSelectedClickListener(adapter, dialog));
                // With nothing selected the dialog is built but never shown, and a toast explains
                // why.
                if (adapter.selectedFiles.size() >= 1) {
                    dialog.show();
                } else {
                    Toast.makeText(adapter.context, "Selected List is Empty.", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Builds the picker configuration and starts ImagePickerActivity for a result. The picked
     * images come back in onActivityResult under "ImagePickerImages".
     */
    public void openImagePicker(final int PICKER_REQUEST_CODE) {
        final ArrayList<ImageItem> images = new ArrayList<ImageItem>();
        ImagePickerConfig config = new ImagePickerConfig();
        final Resources resources = getResources();

        // Several options are set twice. The assignments further down win, so the camera tile is
        // hidden, the titles are "Albums", "Galleries" and "DONE", and the done button always
        // shows.
        config.cameraOnly = false;
        config.multiSelect = true;
        config.folderMode = true;
        config.showCamera = true;
        // Integer.MAX_VALUE means any number of images can be selected.
        config.maxSize = Integer.MAX_VALUE;
        config.doneTitle = resources.getString(R.string.image_picker_action_done);
        config.folderTitle = resources.getString(R.string.image_picker_title_folder);
        config.imageTitle = resources.getString(R.string.image_picker_title_image);
        config.limitMessage = resources.getString(R.string.image_picker_msg_limit_images);
        config.savePath = ImagePickerMode.DEFAULT;
        config.alwaysShowDoneButton = false;
        config.keepScreenOn = false;
        config.selectedImages = new ArrayList<>();


        config.toolbarColor = "#EDEDED";
        config.statusBarColor = "#EDEDED";

        config.toolbarTextColor = "#FF000000";
        config.toolbarIconColor = "#FF000000";

        config.accentColor = "#E14444";


        config.backgroundColor = "#191a1e";
        config.cameraOnly = false;
        config.multiSelect = true;
        config.folderMode = true;
        config.showCamera = false;
        config.folderTitle = "Albums";
        config.imageTitle = "Galleries";
        config.doneTitle = "DONE";
        config.limitMessage = "You have reached selection limit";
        // Picked images are saved under "FOLDER_NAME" with the second argument false.
        config.savePath = new ImagePickerMode("FOLDER_NAME", false);
        // Starts with an empty preselection list, so each picker session begins with nothing
        // ticked.
        config.selectedImages = images;
        config.alwaysShowDoneButton = true;
        config.requestCode = PICKER_REQUEST_CODE;
        config.keepScreenOn = true;

        Intent intent = null;
        // the legacy picker branch is never taken
        if (0 == 0) {
            intent = new Intent(this, ImagePickerActivity.class);
            intent.putExtra("ImagePickerConfig", config);
        } else {
            intent = new Intent(this, ImagePickerActivity.class);
            intent.putExtra("ImagePickerConfig", config);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        }

        // A request code of 0 is replaced by 100. Callers here pass 101, so the default only
        // applies if 0 is passed.
        int requestCode = config.requestCode;
        if (requestCode == 0) {
            requestCode = 100;
        }
        // cameraOnly is false above, so the transition is left as it is.
        if (config.cameraOnly) {
            overridePendingTransition(0, 0);
        }
        startActivityForResult(intent, requestCode);
    }

    /**
     * Uses the select-all button's visibility as the current mode: GONE means browse mode, so the
     * call enters selection mode, and any other state leaves it.
     */
    public final void toggleSelectionMode() {
        if (selectAllButton.getVisibility() == View.GONE) {
            selectAllButton.setVisibility(View.VISIBLE);
            iv_back.setVisibility(View.VISIBLE);
            selectedCountText.setVisibility(View.VISIBLE);
            deleteButton.setVisibility(View.VISIBLE);
            titleText.setVisibility(View.GONE);
            selectButton.setVisibility(View.GONE);
            menuButton.setVisibility(View.GONE);
            sortButton.setVisibility(View.GONE);
            // The bottom bar is hidden in selection mode so that the add-conversion card cannot be
            // used while files are being selected.
            con_bottom.setVisibility(View.GONE);
        } else {
            // Resets the select-all icon on the way out, since it may still show the "all
            // selected" image.
            Glide.with(this).asDrawable().load(getResources().getDrawable(R.drawable.ic_select_all)).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL)).into(selectAllButton);
            selectAllButton.setVisibility(View.GONE);
            iv_back.setVisibility(View.GONE);
            selectedCountText.setVisibility(View.GONE);
            deleteButton.setVisibility(View.GONE);
            con_bottom.setVisibility(View.VISIBLE);
            titleText.setVisibility(View.VISIBLE);
            selectButton.setVisibility(View.VISIBLE);
            menuButton.setVisibility(View.VISIBLE);
            sortButton.setVisibility(View.VISIBLE);
            // Restores the empty pane or the list pane from fileList, because the caller may have
            // changed the list while in selection mode.
            if (fileList.size() > 0) {
                con_1.setVisibility(View.GONE);
                con_2.setVisibility(View.VISIBLE);
            } else {
                con_1.setVisibility(View.VISIBLE);
                con_2.setVisibility(View.GONE);
            }

        }
    }

    @Override
    public void onBackPressed() {
        // A second back press within 2000 ms calls ExitHelper.onExit. The posted runnable clears the flag once
        // that window has passed.
        if (backPressedOnce) {
            ExitHelper.onExit();
            return;
        }

        backPressedOnce = true;
        Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                backPressedOnce = false;
            }
        }, 2000);
    }

    /**
     * Scans the output folder in doInBackground and updates the UI in onPostExecute on the main
     * thread; the params argument is not read.
     */
    public class LoadFilesTask extends AsyncTask<File, Void, ArrayList<File>> {
        public LoadFilesTask() {
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public ArrayList<File> doInBackground(File... params) {
            ArrayList<File> found = new ArrayList<>();
            // The folder is fixed under the external storage root, and the path is stored in the
            // outer folderPath field while scanning.
            folderPath = Environment.getExternalStorageDirectory().toString() + "/Image to PDFConvert/";
            Log.d("Files", "Path: " + folderPath);
            if (folderPath != null && !folderPath.equals("")) {
                File file = new File(folderPath);
                // listFiles returns null when the folder does not exist or cannot be read, and
                // that case yields an empty result.
                File[] files = file.listFiles();
                if (files != null) {
                    for (int i = 0; i < files.length; i++) {
                        // Three filters apply: empty files are skipped, as are names starting with
                        // "." and an entry named exactly "temp". For example, "a.pdf" of 20 KB is
                        // kept, ".nomedia" is skipped and a 0-byte "b.pdf" is skipped.
                        int file_size = Integer.parseInt(String.valueOf(files[i].length()));
                        if (file_size > 0) {
                            if (!files[i].getName().startsWith(".") && !files[i].getName().equals("temp")) {
                                found.add(files[i]);
                            }
                        }
                    }
                }
            }
            return found;
        }

        @Override
        public void onPostExecute(ArrayList<File> result) {
            super.onPostExecute(result);
            // Runs on the UI thread, so replacing fileList and touching the views here is allowed.
            fileList = result;

            // With no files the empty pane shows; otherwise the list pane and the sort button
            // show.
            if (fileList != null && fileList.size() > 0) {
                con_1.setVisibility(View.GONE);
                con_2.setVisibility(View.VISIBLE);
                sortButton.setVisibility(View.VISIBLE);
            } else {
                con_1.setVisibility(View.VISIBLE);
                con_2.setVisibility(View.GONE);
            }
            // Sorts in place before the adapter is built, so the adapter receives the sorted list;
            // an unknown key leaves the scan order.
            if (sortOrder != null) {
                if (sortOrder.equals("nameAscending")) {
                    Collections.sort(fileList, new FileNameComparator(this));
                } else if (sortOrder.equals("nameDescending")) {
                    Collections.sort(fileList, new FileNameDescComparator(this));
                } else if (sortOrder.equals("dateAscending")) {
                    Collections.sort(fileList, new FileDateComparator(this));
                } else if (sortOrder.equals("dateDescending")) {
                    Collections.sort(fileList, new FileDateDescComparator(this));
                } else if (sortOrder.equals("sizeAscending")) {
                    Collections.sort(fileList, new FileSizeComparator(this));
                } else if (sortOrder.equals("sizeDescending")) {
                    Collections.sort(fileList, new FileSizeDescComparator(this));
                }
            }
            ArrayList<String> paths = new ArrayList<>();
            List<Uri> urlsList = new ArrayList<>();
            // A new adapter per scan resets selectionMode, selectedFiles and any filter, and the
            // adapter is given this activity as both its context and its listener.
            fileAdapter = new PdfListAdapter(MainActivity.this, fileList, MainActivity.this);
            // Orientation 1 is LinearLayoutManager.VERTICAL, and false means items are not laid
            // out in reverse.
            recyclerViewConvertedList.setLayoutManager(new LinearLayoutManager(MainActivity.this, 1, false));
            recyclerViewConvertedList.setAdapter(fileAdapter);
            int resId = R.anim.layout_down_to_up;
            RecyclerView recyclerView = recyclerViewConvertedList;
            // Plays the down-to-up entry animation each time the list is rebuilt.
            LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(recyclerViewConvertedList.getContext(), resId);
            recyclerView.setLayoutAnimation(controller);
            recyclerView.getAdapter().notifyDataSetChanged();
            recyclerView.scheduleLayoutAnimation();
        }
    }

    /**
     * Starts the native ad loads, makes sure an interstitial is loading, shows the small native
     * ad, then reads the saved update data. If "updateAppData" is empty or lacks "version",
     * "update_message" or "redirect_link", a JSONException is logged and no dialog appears.
     */
    public void checkAppUpdate() {
        loadAds();
        if (!adHelper.interstitialLoaded) {
            adHelper.load(AdManager.mainInterShow, AdManager.mainInterGoogleId, AdManager.mainInterFacebookId, false, new AdDismissListener());
        }
        AdLoaderHelper.showAd(this, nativeAdContainer, AdManager.nativeMainGoogleId, AdManager.nativeMainFacebookId, AdManager.nativeMainShow,
                NativeAdSize.SMALL, R.layout.ad_google_layout_100_dp, R.layout.ad_facebook_layout_100_dp, MyApplication.nativeAdCache, MyApplication.nativeAdExtras);
        try {
            String appData = AppPreferences.getString("updateAppData", "");
            JSONObject jsonObject = new JSONObject(appData);
            int appVersion = jsonObject.getInt("version");
            String UpdateMessage = jsonObject.getString("update_message");
            String directionLink = jsonObject.getString("redirect_link");
            // 3 is the version code of this build
            if (3 < appVersion) {
                // The dialog is posted through runOnUiThread so that it shows on the UI thread,
                // and it gets the message and link taken from the saved data.
                runOnUiThread(new UpdateDialogTask(MainActivity.this, UpdateMessage, directionLink));
            }
        } catch (JSONException e) {
            Log.i("TAG1", "showUpdateAppDialog: " + e.getLocalizedMessage());
            e.printStackTrace();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        if (!adHelper.interstitialLoaded) {
            adHelper.load(AdManager.mainInterShow, AdManager.mainInterGoogleId, AdManager.mainInterFacebookId, false, new AdDismissListener());
        }
        refreshFileList();
    }

    /**
     * Links the interstitial to the picker: closing the ad opens the image picker with request
     * code 101.
     */
    public class AdDismissListener implements InterstitialAdManager.InterstitialCallback {
        @Override
        public void onDismissed() {
            openImagePicker(101);
        }
    }

    /**
     * Starts four native ad loads into the shared MyApplication holders, two for the home screen
     * and two for the share screen; each callback ignores its result.
     */
    public final void loadAds() {
        AdLoaderHelper.loadGoogleNativeAd(this, AdManager.nativeMainGoogleId, MyApplication.nativeAdCache, new AdLoaderHelper.ResultCallback() {
            @Override
            public void onResult(final boolean result) {
            }
        });
        AdLoaderHelper.loadFacebookNativeBannerAd(this, AdManager.nativeMainFacebookId, MyApplication.nativeAdExtras, new AdLoaderHelper.ResultCallback() {
            @Override
            public void onResult(final boolean result) {

            }
        });
        AdLoaderHelper.loadGoogleNativeAd(this, AdManager.nativeShareGoogleId, MyApplication.googleNativeAd, new AdLoaderHelper.ResultCallback() {
            @Override
            public void onResult(final boolean result) {
            }
        });
        AdLoaderHelper.loadFacebookNativeAd(this, AdManager.nativeShareFacebookId, MyApplication.facebookNativeAd, new AdLoaderHelper.ResultCallback() {
            @Override
            public void onResult(final boolean result) {
            }
        });
    }

    /**
     * Fetches the remote settings, then on completion reads the "imagetopdf" string, parses it as
     * JSON and saves four fields to AppPreferences. loadAdConfig(true) runs after success, after a
     * parse failure and after a fetch failure.
     */
    public final void fetchRemoteConfig() {
        g_2 firebaseApp = g_2.b();
        firebaseApp.a();
        final e.d.e.a0.j_2 config = firebaseApp.d.a(q.class).b("firebase");

        e.d.e.a0.o.b builder = new e.d.e.a0.o.b();
        builder.a(0L);
        e.d.e.a0.o action = new e.d.e.a0.o(builder, null);
        r23.c(config.b_3, new e.d.e.a0.a(config, action));

        config.a()
                .b(this, new d_2<Boolean>() {
                    /**
                     * onComplete
                     */
                    @Override
                    public void a(i_2<Boolean> task) {
                        if (task.p()) {
                            config.a();
                        }
                        // Falls back to an empty string when neither source below has an
                        // "imagetopdf" value. The parse then throws and the catch branch still
                        // loads the ad config.
                        String s = "";

                        m customVariablesCacheClient = config.g;
                        String configValue = m.d(customVariablesCacheClient.c, "imagetopdf");
                        // The first source is used when it has a value, the second is consulted
                        // only if the first has none.
                        if (configValue != null) {
                            customVariablesCacheClient.a("imagetopdf", m.b(customVariablesCacheClient.c));
                            s = configValue;
                        } else {
                            configValue = m.d(customVariablesCacheClient.d, "imagetopdf");
                            if (configValue != null) {
                                s = configValue;
                            } else {
                                m.e("imagetopdf", "String");
                            }
                        }
                        try {
                            // All four keys must be present. Each getString runs before any
                            // putString, so a missing key throws before anything is saved, and the
                            // previously saved values stay.
                            JSONObject jsonObject = new JSONObject(s);
                            String appData = jsonObject.getString("update_app");
                            String ad_data = jsonObject.getString("ads_data");
                            String privacy_policy = jsonObject.getString("privacy_policy");
                            String termsAndCondition = jsonObject.getString("terms_and_conditions");
                            AppPreferences.putString("updateAppData", appData);
                            AppPreferences.putString("adsData", ad_data);
                            AppPreferences.putString("privacyPolicy", privacy_policy);
                            AppPreferences.putString("termsAndCondition", termsAndCondition);
                            // Loads the ad config with true once the new "adsData" has been saved.
                            AdManager.loadAdConfig(MainActivity.this, true);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            AdManager.loadAdConfig(MainActivity.this, true);
                        }
                    }
                }).c(this, new e.d.b.b.j.e_2() {
            // The failure path also loads the ad config with true, so ad setup runs whether or not
            // the fetch succeeded.
            @Override
            public void c(Exception e) {
                System.out.println(e.getMessage());
                AdManager.loadAdConfig(MainActivity.this, true);
            }
        });
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            final ArrayList<ImageItem> list = data.getParcelableArrayListExtra("ImagePickerImages");
            Log.e("tftftf", "onActivityResult: " + list);
            if (list != null) {
                final Intent intent1 = new Intent(this, RearrangeImagesActivity.class);
                intent1.putExtra("list", list);
                startActivity(intent1);

            }
        }
    }
}
