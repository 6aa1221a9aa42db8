/*
 * Shows a PDF whose path arrives in the "path" extra, then lets the user open it, rename it, or
 * send it through the system share sheet or straight to one of three named apps. `filePath` is the
 * shared state. It is read once in `onCreate`, rewritten by a successful rename, and read again by
 * every open and share handler, so actions after a rename use the new file. A single
 * `lastClickTime` spaces the open and share taps at least one second apart. When the stored "rate"
 * preference is zero, a star-rating dialog is built and shown first. A native ad slot is also
 * filled.
 */
package imagetopdf.pdfconverter.jpgtopdf;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;

import app.prefs.AppPreferences;

import ads.banner.NativeAdSize;
import ads.banner.AdLoaderHelper;

import app.ads.AdManager;
import app.ads.NetworkUtils;

import app.files.CustomRateDialog;
import app.files.RateClickListener;
import app.files.RateDismissListener;

import java.io.File;

public class ShareActivity extends AppCompatActivity {

    public static final int DEFAULT_DIALOG_FLAGS = 0;
    /**
     * Rebuilt from `filePath` just before each share, so it never lags behind a rename.
     */
    public File pdfFile;
    /**
     * One timestamp for the open button and all five share tiles, so a tap on any of them blocks
     * the others for a second.
     */
    public long lastClickTime = 0;
    public ImageView backButton, renameButton, openPdfButton;
    public TextView fileNameView, pathView;
    /**
     * Null when the launching intent carries no "path" extra; the null checks below then leave the
     * labels and share actions inert.
     */
    public String filePath;
    public LinearLayout shareOthersLayout;
    public LinearLayout shareGmailLayout;
    public LinearLayout shareWhatsappLayout;
    public LinearLayout shareFacebookLayout;
    public LinearLayout shareInstagramLayout;

    public LinearLayout nativeAdContainer;
    public View bannerAdContainer;

    /**
     * Sends the file to one app: it builds a SEND intent, checks that the package is installed,
     * and, if so, limits the chooser to that package; otherwise it shows an install prompt.
     */
    public void shareToPackage(String packageName, String appName) {
        if (this.filePath != null && this.filePath != "") {
            this.pdfFile = new File(this.filePath);
            File file = new File(this.pdfFile.getPath());
            Intent intent = new Intent("android.intent.action.SEND");
            // On API levels above 23 the file goes out as a content URI from the app's
            // FileProvider authority, below that as a plain file URI; the read-grant flag lets the
            // receiving app open the content URI.
            intent.putExtra("android.intent.extra.STREAM", Build.VERSION.SDK_INT > 23 ? FileProvider.getUriForFile(this, "imagetopdf.pdfconverter.jpgtopdf.provider", file) : Uri.fromFile(file));
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setType("image/*");
            boolean appInstalled = true;
            try {
                // Used only as an installed-or-not test; a missing package throws
                // `NameNotFoundException`, which sends control to the toast.
                getPackageManager().getPackageInfo(packageName, 1);
            } catch (PackageManager.NameNotFoundException e) {
                appInstalled = false;
            }
            if (appInstalled) {
                intent.setPackage(packageName);
                startActivity(Intent.createChooser(intent, "Share via"));
                return;
            }
            Toast.makeText(getApplicationContext(), "Please Install " + appName, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onBackPressed() {
        ExitHelper.onExit();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        // Replaces the VM policy with one built with no checks, so file URIs placed in intents are
        // not flagged.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        // An absent preference reads as 0, so the rating dialog also appears when nothing has been
        // stored yet.
        boolean rateAppStatus = AppPreferences.sharedPreferences.getInt("rate", 0) == 0;

        if (rateAppStatus) {
            CustomRateDialog rateDialog = new CustomRateDialog();
            rateDialog.activity = this;
            Dialog dialog = new Dialog(this, R.style.ThemeWithCorners);
            dialog.setContentView(R.layout.pm_rateapp_dialog1);
            rateDialog.descriptionText = dialog.findViewById(R.id.rate_tip);
            rateDialog.titleText = dialog.findViewById(R.id.rate_result_tip1);
            rateDialog.feedbackMessage = dialog.findViewById(R.id.rate_result_tip2);
            rateDialog.reviewText = dialog.findViewById(R.id.txtBestWeCan);
            rateDialog.actionButton = dialog.findViewById(R.id.btn_rate);
            // The rate button starts disabled.
            rateDialog.actionButton.setEnabled(false);
            NetworkUtils.applyPressAnimation(this, rateDialog.actionButton);
            rateDialog.actionButton.setText(getString(R.string.rate).toUpperCase());
            rateDialog.actionButton.setOnClickListener(new RateClickListener(rateDialog, dialog, this));
            dialog.setOnDismissListener(new RateDismissListener(rateDialog));
            rateDialog.emojiView = dialog.findViewById(R.id.ivRateEmoJi);
            rateDialog.feedbackIcon = dialog.findViewById(R.id.rate_hand);
            rateDialog.star1 = dialog.findViewById(R.id.lav_star1);
            rateDialog.star2 = dialog.findViewById(R.id.lav_star2);
            rateDialog.star3 = dialog.findViewById(R.id.lav_star3);
            rateDialog.star4 = dialog.findViewById(R.id.lav_star4);
            rateDialog.star5 = dialog.findViewById(R.id.lav_star5);
            // A failure anywhere in this block is swallowed so the dialog can still be shown, but
            // any stars after the failing one are left without animation set up.
            try {
                CustomRateDialog.setupStarAnimation(rateDialog.star1);
                CustomRateDialog.setupStarAnimation(rateDialog.star2);
                CustomRateDialog.setupStarAnimation(rateDialog.star3);
                CustomRateDialog.setupStarAnimation(rateDialog.star4);
                // The fifth star gets its asset folder and animation file set directly here, with
                // no repeat, while the other four go through `setupStarAnimation`.
                LottieAnimationView lottieAnimationViewStar5 = rateDialog.star5;
                lottieAnimationViewStar5.setImageAssetsFolder("anim_res/");
                lottieAnimationViewStar5.setAnimation("anim_rate_star.json");
                lottieAnimationViewStar5.setRepeatCount(0);
                // Posts a message to the dialog's handler 400 ms later.
                rateDialog.handler.sendEmptyMessageDelayed(0, 400L);
            } catch (Exception e) {

            }
            CustomRateDialog.StarClickListener starClickListener = rateDialog.new StarClickListener();
            rateDialog.star1.setOnClickListener(starClickListener);
            rateDialog.star2.setOnClickListener(starClickListener);
            rateDialog.star3.setOnClickListener(starClickListener);
            rateDialog.star4.setOnClickListener(starClickListener);
            rateDialog.star5.setOnClickListener(starClickListener);
            // Showing a dialog for an activity that is already finishing can fail for lack of a
            // valid window, so it is skipped then.
            if (!rateDialog.activity.isFinishing()) {
                dialog.show();
            }
        }
        this.filePath = getIntent().getStringExtra("path");
        this.backButton = findViewById(R.id.iv_back);
        this.fileNameView = findViewById(R.id.tv_file_name);
        this.pathView = findViewById(R.id.tv_path);
        this.renameButton = findViewById(R.id.iv_rename);
        String path = this.filePath;
        if (path != null && !path.equals("")) {
            // Shortens the primary storage prefix for display, e.g.
            // "/storage/emulated/0/Documents/a.pdf" shows as "PhoneStorage/Documents/a.pdf".
            String fileLocation = this.filePath.replace("/storage/emulated/0", "PhoneStorage");
            this.pathView.setText(fileLocation);
        }
        this.shareOthersLayout = findViewById(R.id.share_others);
        this.shareGmailLayout = findViewById(R.id.share_gmail);
        this.shareWhatsappLayout = findViewById(R.id.share_whatsapp);
        this.shareFacebookLayout = findViewById(R.id.share_facebook);
        this.shareInstagramLayout = findViewById(R.id.share_instagram);
        openPdfButton = findViewById(R.id.iv_open_pdf);
        this.nativeAdContainer = findViewById(R.id.native_container_tools);
        ShimmerFrameLayout shimmerShareAd = findViewById(R.id.shimmer_container_300);
        this.bannerAdContainer = findViewById(R.id.default_banner_ad_container_home);
        // The ad configuration is refreshed only when a network is available; `showAd` is still
        // called either way with whatever IDs and flags `AdManager` currently holds.
        if (NetworkUtils.isNetworkAvailable(this)) AdManager.loadAdConfig(this, false);
        AdLoaderHelper.showAd(this, nativeAdContainer, AdManager.nativeShareGoogleId, AdManager.nativeShareFacebookId, AdManager.nativeShareShow, NativeAdSize.BIG, R.layout.ad_google_layout_300_dp, R.layout.ad_facebook_layout_300_dp, MyApplication.googleNativeAd, MyApplication.facebookNativeAd);

        openPdfButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String path = ShareActivity.this.filePath;
                if (path != null && !path.equals("")) {
                    ShareActivity activity = ShareActivity.this;
                    String pdfPath = activity.filePath;
                    // Debounce example: a tap accepted at 5000 ms sets `lastClickTime`. A tap at
                    // 5600 ms is 600 ms later and is ignored; one at 6000 ms is 1000 ms later and
                    // is accepted.
                    if (SystemClock.elapsedRealtime() - activity.lastClickTime >= 1000) {
                        activity.lastClickTime = SystemClock.elapsedRealtime();
                        File file = new File(pdfPath);
                        Intent intent = new Intent("android.intent.action.VIEW");
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        // The URI is built the same way as in `shareToPackage`, but with a PDF
                        // MIME type so the chooser lists PDF viewers.
                        intent.setDataAndType(Build.VERSION.SDK_INT > 23 ? FileProvider.getUriForFile(activity, "imagetopdf.pdfconverter.jpgtopdf.provider", file) : Uri.fromFile(file), "application/pdf");
                        try {
                            activity.startActivity(Intent.createChooser(intent, "Open File"));
                        } catch (ActivityNotFoundException e) {
                            Toast.makeText(activity, "No app to read PDF File", Toast.LENGTH_LONG).show();
                        }
                    }
                }
            }
        });
        backButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ShareActivity.this.finish();
            }
        });
        // Rename is not debounced; each tap builds a new dialog.
        renameButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Dialog renameDialog = new Dialog(ShareActivity.this);
                renameDialog.setContentView(R.layout.custom_dialog_rename);
                Window window = renameDialog.getWindow();
                int i = DEFAULT_DIALOG_FLAGS;
                DisplayMetrics displayMetrics = new DisplayMetrics();
                ((WindowManager) ShareActivity.this.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(displayMetrics);
                // The dialog is 80% of the screen width, e.g. 864 px on a 1080 px display, and -2
                // lets its height wrap its content.
                window.setLayout((int) ((((double) displayMetrics.widthPixels) * 0.8d)), -2);
                renameDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                renameDialog.setCancelable(false);
                Button renameCancelButton = renameDialog.findViewById(R.id.cancel);
                Button renameDoneButton = renameDialog.findViewById(R.id.done);
                TextView errorTextView = renameDialog.findViewById(R.id.error);
                EditText EditTextRename = renameDialog.findViewById(R.id.et_rename);
                // Built from the current `filePath` when the dialog opens, so a second rename
                // starts from the already renamed file.
                File pdfFile = new File(ShareActivity.this.filePath);
                // `replace` drops every ".pdf" in the name, not just the extension, e.g.
                // "a.pdf.pdf" shows as "a".
                EditTextRename.setText(pdfFile.getName().replace(".pdf", ""));
                EditTextRename.setHint(pdfFile.getName().replace(".pdf", ""));
                renameDialog.show();
                renameCancelButton.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        errorTextView.setVisibility(View.GONE);
                        renameDialog.dismiss();
                    }
                });
                renameDoneButton.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // An empty name shows the error text and keeps the dialog open; only a
                        // rename attempt or Cancel closes it.
                        if (EditTextRename.getText().toString() == null || EditTextRename.getText().toString().equals("")) {
                            errorTextView.setVisibility(View.VISIBLE);
                            return;
                        }
                        // The new file stays in the same folder; renameTo returns false instead of
                        // throwing on failure. Another file of the new name is never replaced; a
                        // change of case only renames this one.
                        File newpdfFile = new File(pdfFile.getParent(), EditTextRename.getText().toString() + ".pdf");
                        if ((newpdfFile.getPath().equalsIgnoreCase(pdfFile.getPath()) || !newpdfFile.exists()) && pdfFile.renameTo(newpdfFile)) {
                            // Updating `filePath` first means later open and share taps target the
                            // renamed file.
                            ShareActivity.this.filePath = newpdfFile.getPath();
                            // A media-scanner broadcast carrying the URI of the file as it was
                            // named before the rename.
                            Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                            Uri fileUri = Uri.fromFile(pdfFile);
                            ShareActivity.this.fileNameView.setText(EditTextRename.getText().toString() + ".pdf");
                            // The shown path is shortened as in onCreate.
                            ShareActivity.this.pathView.setText(newpdfFile.getPath().replace("/storage/emulated/0", "PhoneStorage"));
                            intent.setData(fileUri);
                            ShareActivity.this.sendBroadcast(intent);
                            Toast.makeText(ShareActivity.this, "File Renamed Successfully.", Toast.LENGTH_LONG).show();
                        } else {
                            Toast.makeText(ShareActivity.this, "File Renamed Failed", Toast.LENGTH_LONG).show();
                        }
                        // The dialog closes after both success and failure, so a failed rename
                        // must be retried from the rename button.
                        renameDialog.dismiss();
                    }
                });
            }
        });
        // The name label is filled only when a path was supplied; otherwise it keeps its layout
        // text.
        if (this.filePath != null && !this.filePath.equals("")) {
            File file = new File(this.filePath);
            this.fileNameView.setText(file.getName());
        }
        this.shareOthersLayout.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // This handler builds `pdfFile` before the debounce check, while the Gmail tile
                // checks the debounce first; both end in the same generic chooser.
                if (ShareActivity.this.filePath != null && ShareActivity.this.filePath != "") {
                    ShareActivity.this.pdfFile = new File(ShareActivity.this.filePath);
                    if (SystemClock.elapsedRealtime() - ShareActivity.this.lastClickTime < 1000) {
                        return;
                    }
                    ShareActivity.this.lastClickTime = SystemClock.elapsedRealtime();
                    try {
                        if (ShareActivity.this.pdfFile != null) {
                            ShareActivity.this.shareFile(ShareActivity.this.pdfFile.getPath());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        // The Gmail tile sets no package, so it opens the same all-apps chooser as the other tile
        // rather than targeting one app.
        this.shareGmailLayout.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                long elapsedRealtime = SystemClock.elapsedRealtime();
                if (elapsedRealtime - ShareActivity.this.lastClickTime < 1000) {
                    return;
                }
                ShareActivity.this.lastClickTime = SystemClock.elapsedRealtime();
                if (ShareActivity.this.filePath != null && ShareActivity.this.filePath != "") {
                    ShareActivity.this.pdfFile = new File(ShareActivity.this.filePath);
                    try {
                        if (ShareActivity.this.pdfFile != null) {
                            ShareActivity.this.shareFile(ShareActivity.this.pdfFile.getPath());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        this.shareWhatsappLayout.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                long elapsedRealtime = SystemClock.elapsedRealtime();
                if (elapsedRealtime - ShareActivity.this.lastClickTime < 1000) {
                    return;
                }
                ShareActivity.this.lastClickTime = SystemClock.elapsedRealtime();
                // The package name selects the target app, and the second argument only fills the
                // install prompt.
                ShareActivity.this.shareToPackage("com.whatsapp", "Whatsapp");
            }
        });
        this.shareFacebookLayout.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                long elapsedRealtime = SystemClock.elapsedRealtime();
                if (elapsedRealtime - ShareActivity.this.lastClickTime < 1000) {
                    return;
                }
                ShareActivity.this.lastClickTime = SystemClock.elapsedRealtime();
                ShareActivity.this.shareToPackage("com.facebook.katana", "Facebook");
            }
        });
        this.shareInstagramLayout.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                long elapsedRealtime = SystemClock.elapsedRealtime();
                if (elapsedRealtime - ShareActivity.this.lastClickTime < 1000) {
                    return;
                }
                ShareActivity.this.lastClickTime = SystemClock.elapsedRealtime();
                ShareActivity.this.shareToPackage("com.instagram.android", "Instagram");
            }
        });
    }

    public void shareFile(String str) {
        File file = new File(str);
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("*/*");
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra("android.intent.extra.STREAM", Build.VERSION.SDK_INT > 23 ? FileProvider.getUriForFile(this, "imagetopdf.pdfconverter.jpgtopdf.provider", file) : Uri.fromFile(file));
        try {
            startActivity(Intent.createChooser(intent, "Share File "));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "No app to read PDF File", Toast.LENGTH_SHORT).show();
        }
    }
}
