/*
 * Tests the screen that receives a finished PDF's path in the "path" extra, shows its name and
 * folder, opens, shares and renames it, and shows a rate dialog. Each test writes a stub PDF into
 * "Image to PDFConvert" with pdf(), starts the activity with start(), and taps views through
 * tap(). tap() first advances the clock past the activity's double-tap guard, then returns the
 * target intent wrapped in the chooser that was started. Shared and opened files are expected as
 * FileProvider content URIs, built by providerUri().
 */
package imagetopdf.pdfconverter.jpgtopdf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;

import androidx.core.content.FileProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class ShareActivityTest {

    @Before
    public void setUp() {
        // FileProvider keeps the roots it resolved in a static cache; each test has its own storage folder
        ReflectionHelpers.setStaticField(FileProvider.class, "sCache", new HashMap<>());
    }

    /**
     * Writes only the 8-byte "%PDF-1.4" header, creating the folder on first use; the tests check
     * names, paths and URIs, not PDF content.
     */
    private static File pdf(String name) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), "Image to PDFConvert/" + name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write("%PDF-1.4".getBytes());
        }
        return file;
    }

    private static ShareActivity start(File file) {
        // The activity learns the file only from the "path" extra.
        ShareActivity activity = Robolectric.buildActivity(ShareActivity.class, new Intent().putExtra("path", file.getPath())).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** Taps a view once the one-second guard against double taps has passed. */
    private static Intent tap(ShareActivity activity, View view) {
        // Moving the main looper clock two seconds ahead puts each tap past the one-second guard,
        // even for several taps in one test.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        view.performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // A chooser carries its target in EXTRA_INTENT; null means nothing was started, as when
        // the target app is missing.
        return chooser == null ? null : chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    private static String providerUri(String name) {
        // Expected URI: provider authority, the "external_files" root, then the folder with its
        // space encoded as %20.
        return "content://imagetopdf.pdfconverter.jpgtopdf.provider/external_files/Image%20to%20PDFConvert/" + name;
    }

    @Test
    public void showsOpensAndSharesTheFile() throws IOException {
        ShareActivity activity = start(pdf("report.pdf"));
        assertEquals("report.pdf", activity.fileNameView.getText().toString());
        assertTrue(activity.pathView.getText().toString().endsWith("Image to PDFConvert/report.pdf"));

        Intent open = tap(activity, activity.openPdfButton);
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals(providerUri("report.pdf"), open.getDataString());
        assertEquals("application/pdf", open.getType());

        // Both the generic and the Gmail share send the same content URI as EXTRA_STREAM.
        for (View share : new View[]{activity.shareOthersLayout, activity.shareGmailLayout}) {
            Intent send = tap(activity, share);
            assertEquals(Intent.ACTION_SEND, send.getAction());
            assertEquals(Uri.parse(providerUri("report.pdf")), send.getParcelableExtra(Intent.EXTRA_STREAM));
        }

        // From here Robolectric refuses to start activities that nothing resolves; with no PDF
        // viewer registered, opening fails and the activity shows a toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        tap(activity, activity.openPdfButton);
        assertEquals("No app to read PDF File", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void showsTheNativeAdThatTheHomeScreenPreloaded() throws IOException {
        // Launching the home screen online first lets it preload the native ad that this screen
        // then shows.
        Network.online();
        MainActivityTest.launch(MainActivity.class);
        ShareActivity activity = start(pdf("report.pdf"));
        android.widget.TextView headline = activity.nativeAdContainer.findViewById(R.id.appinstall_headline);
        assertEquals("Placeholder ad", headline.getText().toString());
    }

    @Test
    public void sharesToAnInstalledAppOnly() throws IOException {
        ShareActivity activity = start(pdf("report.pdf"));
        // With WhatsApp not installed nothing is started and a toast asks to install it.
        assertNull(tap(activity, activity.shareWhatsappLayout));
        assertEquals("Please Install Whatsapp", ShadowToast.getTextOfLatestToast());

        PackageInfo instagram = new PackageInfo();
        instagram.packageName = "com.instagram.android";
        // Once Instagram is registered with the package manager, sharing targets that package
        // directly.
        shadowOf(activity.getPackageManager()).installPackage(instagram);
        Intent send = tap(activity, activity.shareInstagramLayout);
        assertEquals("com.instagram.android", send.getPackage());
        assertEquals(Uri.parse(providerUri("report.pdf")), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void renamesTheFileButNotToAnEmptyOrTakenName() throws IOException {
        File file = pdf("report.pdf");
        File taken = pdf("taken.pdf");
        // A known timestamp on the taken file shows whether the rename touched it.
        taken.setLastModified(1000);
        ShareActivity activity = start(file);
        activity.renameButton.performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_rename)).setText("taken");
        ShadowDialog.getLatestDialog().findViewById(R.id.done).performClick();
        // Renaming onto an existing name fails with a toast, keeps the original file and leaves
        // the taken file untouched.
        assertEquals("File Renamed Failed", ShadowToast.getTextOfLatestToast());
        assertTrue(file.exists());
        assertEquals(1000, taken.lastModified());

        activity.renameButton.performClick();
        Dialog rename = ShadowDialog.getLatestDialog();
        EditText name = rename.findViewById(R.id.et_rename);
        // The rename box is filled with the current name without ".pdf".
        assertEquals("report", name.getText().toString());
        name.setText("");
        rename.findViewById(R.id.done).performClick();
        // An empty name shows the error view instead of renaming.
        assertEquals(View.VISIBLE, rename.findViewById(R.id.error).getVisibility());
        name.setText("final");
        rename.findViewById(R.id.done).performClick();
        assertFalse(file.exists());
        assertTrue(new File(file.getParent(), "final.pdf").exists());
        assertEquals("final.pdf", activity.fileNameView.getText().toString());
        // After the rename, sharing uses the new file's URI.
        assertEquals(Uri.parse(providerUri("final.pdf")), tap(activity, activity.shareOthersLayout).getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void theRateDialogShowsUntilTheUserRates() throws IOException {
        File file = pdf("report.pdf");
        ShareActivity activity = start(file);
        // The rate dialog opens as the activity starts.
        Dialog rate = ShadowDialog.getLatestDialog();
        assertTrue(rate.isShowing());
        View button = rate.findViewById(R.id.btn_rate);
        // The rate button stays disabled until a star is chosen; two stars show the low-rating
        // title.
        assertFalse(button.isEnabled());
        rate.findViewById(R.id.lav_star2).performClick();
        assertTrue(button.isEnabled());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.rate_title_low),
                ((android.widget.TextView) rate.findViewById(R.id.rate_result_tip1)).getText().toString());
        // Rating closes the dialog with a thanks toast.
        button.performClick();
        assertFalse(rate.isShowing());
        assertEquals("Thanks for your feedback", ShadowToast.getTextOfLatestToast());

        // Clearing Robolectric's dialog record lets the next assertion see whether a new activity
        // opens the dialog again.
        ShadowDialog.reset();
        start(file);
        // A second start shows no dialog, so the rating is remembered beyond the first activity
        // instance.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void aHighRatingOpensTheStorePage() throws IOException {
        ShareActivity activity = start(pdf("report.pdf"));
        Intent store = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName()));
        // Registering a match for the store intent lets it resolve, so a high rating can start it.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(store, new android.content.pm.ResolveInfo());
        Dialog rate = ShadowDialog.getLatestDialog();
        rate.findViewById(R.id.lav_star5).performClick();
        // Five stars send the user to the app's store page instead of the thanks toast.
        rate.findViewById(R.id.btn_rate).performClick();
        assertEquals(store.getData(), shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void backClosesTheApp() throws IOException {
        ShareActivity activity = start(pdf("report.pdf"));
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
