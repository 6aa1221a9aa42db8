/*
 * Drives MainActivity end to end under Robolectric against PDFs written into the app's folder on
 * external storage, covering the file list and empty state, search, sorting, selection and
 * deletion, the row menu, opening through FileProvider, the overflow menu, remote config and the
 * update dialog, the offline dialog and back-to-exit. setUp makes AsyncTask work run inline and
 * clears FileProvider's static cache before creating the folder. Each test sets the network state
 * with Network first, then launches through launch(), which drains the main looper so start-up
 * work has finished before any assertion. remoteConfig sets a system property that tearDown
 * clears.
 */
package imagetopdf.pdfconverter.jpgtopdf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Folder the activity lists; setUp creates it and the test files are written into it.
     */
    private File folder;

    @Before
    public void setUp() {
        // AsyncTask bodies run synchronously on the calling thread, so their results are in place
        // when a launch or click returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // FileProvider keeps the roots it resolved in a static cache; each test has its own storage folder
        org.robolectric.util.ReflectionHelpers.setStaticField(androidx.core.content.FileProvider.class, "sCache", new java.util.HashMap<>());
        // Must match the folder the app lists and the external_files path in the content URI
        // asserted below.
        folder = new File(Environment.getExternalStorageDirectory(), "Image to PDFConvert");
        folder.mkdirs();
    }

    @After
    public void tearDown() {
        // Clears the property set by remoteConfig so later tests launch without remote data.
        System.clearProperty(e.d.e.a0.j_2.FILE_PROPERTY);
    }

    /**
     * Builds the activity with the package's real launch intent and drives it through create,
     * start and resume, then idles the main looper so posted work such as list loading and dialogs
     * completes.
     */
    public static <T extends android.app.Activity> T launch(Class<T> type) {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        T activity = Robolectric.buildActivity(type, launch).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /**
     * Writes size zero bytes and sets the modification time in milliseconds, the values the list
     * filters and sorts by.
     */
    private File pdf(String name, int size, long modified) throws IOException {
        File file = new File(folder, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        file.setLastModified(modified);
        return file;
    }

    /**
     * Reads the adapter's current file list directly, which gives the displayed order and
     * filtering without inspecting views.
     */
    private static List<String> shown(MainActivity activity) {
        List<String> names = new ArrayList<>();
        for (File file : activity.fileAdapter.files) {
            names.add(file.getName());
        }
        return names;
    }

    /**
     * RecyclerView creates row views only after layout, so the list is laid out first;
     * findViewByPosition returns null for a position with no row.
     */
    public static View row(MainActivity activity, int position) {
        return laidOut(activity.recyclerViewConvertedList).getLayoutManager().findViewByPosition(position);
    }

    public static androidx.recyclerview.widget.RecyclerView laidOut(androidx.recyclerview.widget.RecyclerView list) {
        // A fixed 1080 by 1920 size, large enough to hold every row these tests create.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /**
     * Clicks the item with this id in the latest popup through its listener, then idles the looper
     * so the resulting work runs.
     */
    private static void chooseMenuItem(int id) {
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(id));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void listsNonEmptyVisiblePdfsOrShowsTheEmptyState() throws IOException {
        Network.online();
        MainActivity empty = launch(MainActivity.class);
        // With no PDFs, con_1 is visible and con_2 gone; the listed activity below flips them.
        assertEquals(View.VISIBLE, empty.con_1.getVisibility());
        assertEquals(View.GONE, empty.con_2.getVisibility());

        // Only b.pdf should be listed: an empty file, a dot-prefixed file and a file without the
        // .pdf extension are all left out.
        pdf("b.pdf", 10, 1000);
        pdf("empty.pdf", 0, 1000);
        pdf(".hidden.pdf", 10, 1000);
        pdf("temp", 10, 1000);
        MainActivity listed = launch(MainActivity.class);
        assertEquals(Arrays.asList("b.pdf"), shown(listed));
        assertEquals(View.VISIBLE, listed.con_2.getVisibility());
        assertEquals(1, listed.recyclerViewConvertedList.getAdapter().getItemCount());
    }

    @Test
    public void searchNarrowsAndWidens() throws IOException {
        Network.online();
        pdf("Invoice.pdf", 10, 1000);
        pdf("holiday.pdf", 10, 1000);
        MainActivity activity = launch(MainActivity.class);
        // Matching ignores case, so INV finds Invoice.pdf, and clearing the text brings back both
        // files.
        activity.et_search.setText("INV");
        assertEquals(Arrays.asList("Invoice.pdf"), shown(activity));
        activity.et_search.setText("");
        assertEquals(2, shown(activity).size());
    }

    @Test
    public void eachSortOrderIsAppliedAndKept() throws IOException {
        Network.online();
        // Sizes 30, 20, 10 and times 1, 3, 2 million ms make each order distinct: by name a, b, C
        // with case ignored; by date b, C, a ascending; by size C (10), a (20), b (30) ascending;
        // each descending order is the reverse.
        pdf("b.pdf", 30, 1_000_000);
        pdf("a.pdf", 20, 3_000_000);
        pdf("C.pdf", 10, 2_000_000);
        MainActivity activity = launch(MainActivity.class);
        int[] items = {R.id.one_ascending, R.id.one_descending, R.id.two_ascending, R.id.two_descending, R.id.three_ascending, R.id.three_descending};
        String[][] orders = {{"a.pdf", "b.pdf", "C.pdf"}, {"C.pdf", "b.pdf", "a.pdf"}, {"b.pdf", "C.pdf", "a.pdf"},
                {"a.pdf", "C.pdf", "b.pdf"}, {"C.pdf", "a.pdf", "b.pdf"}, {"b.pdf", "a.pdf", "C.pdf"}};
        for (int i = 0; i < items.length; i++) {
            // Each pass opens the sort popup, picks the next item and expects the list re-sorted
            // in place.
            activity.sortButton.performClick();
            chooseMenuItem(items[i]);
            assertEquals(Arrays.asList(orders[i]), shown(activity));
        }
        // The last choice, size descending, is saved under MyPrefs2 and applied again by a fresh
        // launch.
        assertEquals("sizeDescending", activity.getSharedPreferences("MyPrefs2", Context.MODE_PRIVATE).getString("sort", null));
        assertEquals(Arrays.asList(orders[5]), shown(launch(MainActivity.class)));
    }

    @Test
    public void selectionModeSelectsAllAndDeletesTheSelection() throws IOException {
        Network.online();
        File a = pdf("a.pdf", 10, 1000);
        File b = pdf("b.pdf", 10, 1000);
        MainActivity activity = launch(MainActivity.class);
        // A long click enters selection mode with that row selected; selectAllButton and
        // selectedCountText are static fields of MainActivity.
        row(activity, 0).performLongClick();
        assertEquals(View.VISIBLE, MainActivity.selectAllButton.getVisibility());
        assertEquals("1 Selected", MainActivity.selectedCountText.getText().toString());
        // Select-all toggles: the first press selects both files and the second clears the
        // selection.
        MainActivity.selectAllButton.performClick();
        assertEquals("2 Selected", MainActivity.selectedCountText.getText().toString());
        MainActivity.selectAllButton.performClick();
        assertEquals("0 Selected", MainActivity.selectedCountText.getText().toString());
        // In selection mode a plain click toggles the row instead of opening it; the later asserts
        // show row 1 holds b.pdf.
        row(activity, 1).performClick();
        assertEquals("1 Selected", MainActivity.selectedCountText.getText().toString());
        // Nothing is deleted until the confirm dialog's done button is pressed, after which only
        // b.pdf is gone and selection mode ends.
        activity.deleteButton.performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.done).performClick();
        assertTrue(a.exists());
        assertFalse(b.exists());
        assertEquals(View.GONE, MainActivity.selectAllButton.getVisibility());
    }

    @Test
    public void rowMenuRenamesWithItsEmptyNameErrorAndDeletes() throws IOException {
        Network.online();
        File a = pdf("a.pdf", 10, 1000);
        MainActivity activity = launch(MainActivity.class);
        View row = row(activity, 0);
        row.findViewById(R.id.iv_option).performClick();
        chooseMenuItemTitled("Rename");
        Dialog rename = ShadowDialog.getLatestDialog();
        EditText name = rename.findViewById(R.id.et_rename);
        // The rename field is pre-filled with the file name without .pdf.
        assertEquals("a", name.getText().toString());
        name.setText("");
        // An empty name shows the dialog's error view instead of renaming.
        rename.findViewById(R.id.done).performClick();
        assertEquals(View.VISIBLE, rename.findViewById(R.id.error).getVisibility());
        name.setText("renamed");
        // The .pdf extension is added back, so renamed becomes renamed.pdf.
        rename.findViewById(R.id.done).performClick();
        ShadowLooper.idleMainLooper();
        File renamed = new File(folder, "renamed.pdf");
        assertTrue(renamed.exists());
        assertEquals(Arrays.asList("renamed.pdf"), shown(activity));

        // Zeroed so that this second option click is not measured against the time of the first.
        activity.fileAdapter.mLastClickTime = 0;
        row(activity, 0).findViewById(R.id.iv_option).performClick();
        chooseMenuItemTitled("Delete");
        ShadowDialog.getLatestDialog().findViewById(R.id.done).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(renamed.exists());
        // Deleting the last file brings back the empty state.
        assertEquals(View.VISIBLE, activity.con_1.getVisibility());
    }

    @Test
    public void rowMenuRenameKeepsAnotherFileOfThatName() throws IOException {
        Network.online();
        pdf("a.pdf", 10, 1000);
        pdf("b.pdf", 20, 1000);
        MainActivity activity = launch(MainActivity.class);
        // Takes the other row's name without its extension so that the rename target already
        // exists.
        String other = shown(activity).get(1).replace(".pdf", "");
        row(activity, 0).findViewById(R.id.iv_option).performClick();
        chooseMenuItemTitled("Rename");
        Dialog rename = ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.et_rename)).setText(other);
        rename.findViewById(R.id.done).performClick();
        // Renaming onto an existing file is refused with a toast, and both files keep their
        // contents: 10 + 20 = 30 bytes.
        assertEquals("File Renamed Failed", ShadowToast.getTextOfLatestToast());
        assertEquals(30, new File(folder, "a.pdf").length() + new File(folder, "b.pdf").length());
    }

    @Test
    public void tappingARowOpensThePdfThroughTheFileProvider() throws IOException {
        Network.online();
        pdf("a.pdf", 10, 1000);
        MainActivity activity = launch(MainActivity.class);
        // Drops the intents started during launch so that the next one comes from the row click.
        shadowOf(activity).clearNextStartedActivities();
        row(activity, 0).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The row click starts a chooser, and the ACTION_VIEW intent travels inside it as
        // EXTRA_INTENT.
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        // A content URI under the app's provider authority, with the folder beneath the
        // external_files root and its spaces percent-encoded, rather than a file path.
        assertEquals("content://imagetopdf.pdfconverter.jpgtopdf.provider/external_files/Image%20to%20PDFConvert/a.pdf", view.getDataString());
    }

    /**
     * Clicks every item in the latest popup whose title matches; unlike chooseMenuItem it does not
     * idle the looper afterwards.
     */
    private static void chooseMenuItemTitled(String title) {
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        for (int i = 0; i < popup.getMenu().size(); i++) {
            if (popup.getMenu().getItem(i).getTitle().toString().equals(title)) {
                shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().getItem(i));
            }
        }
    }

    @Test
    public void privacyPolicyOpensTheStoredPageOnlineAndToastsOffline() {
        Network.online();
        MainActivity activity = launch(MainActivity.class);
        shadowOf(activity).clearNextStartedActivities();
        // The stored privacyPolicy value is what the started WebViewActivity must receive as its
        // webString extra.
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("privacyPolicy", "https://example.com/privacy").commit();
        activity.menuButton.performClick();
        assertEquals("Version (1.3)", ShadowPopupMenu.getLatestPopupMenu().getMenu().findItem(R.id.version).getTitle().toString());
        chooseMenuItem(R.id.privacy_policy);
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://example.com/privacy", web.getStringExtra("webString"));

        // Offline, picking a link item shows a toast and starts no activity.
        Network.offline();
        activity.menuButton.performClick();
        chooseMenuItem(R.id.terms_and_condition);
        assertEquals("No Internet Connection", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    /**
     * Writes a JSON file whose imagetopdf value is itself a JSON string, with update_app and
     * ads_data nested inside as further strings, and points the system property at that file.
     */
    private static void remoteConfig(int version) throws IOException {
        File file = File.createTempFile("remote", ".json");
        // Quotes are escaped at two levels: once for the update_app string inside the inner JSON,
        // and again when that inner JSON becomes a string value of the outer object.
        String inner = "{\"update_app\":\"{\\\"version\\\":" + version + ",\\\"update_message\\\":\\\"New version\\\",\\\"redirect_link\\\":\\\"example.com/app\\\"}\","
                + "\"ads_data\":\"[]\",\"privacy_policy\":\"https://example.com/p\",\"terms_and_conditions\":\"https://example.com/t\"}";
        org.json.JSONObject values = new org.json.JSONObject();
        try {
            values.put("imagetopdf", inner);
        } catch (org.json.JSONException e) {
            throw new IOException(e);
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(values.toString().getBytes("UTF-8"));
        }
        System.setProperty(e.d.e.a0.j_2.FILE_PROPERTY, file.getPath());
    }

    @Test
    public void aNewerRemoteVersionShowsTheUpdateDialog() throws IOException {
        Network.online();
        // Remote version 4 is expected to trigger the update dialog, while 3 in the next test
        // shows none.
        remoteConfig(4);
        MainActivity activity = launch(MainActivity.class);
        Dialog update = ShadowDialog.getLatestDialog();
        assertNotNull(update);
        assertEquals("New version", ((TextView) update.findViewById(R.id.txtDescription)).getText().toString());
        // The launch also stores the remote privacy_policy in the default preferences.
        assertEquals("https://example.com/p", PreferenceManager.getDefaultSharedPreferences(activity).getString("privacyPolicy", ""));
        update.findViewById(R.id.btnupdate).performClick();
        assertEquals("http://example.com/app", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void theSameRemoteVersionShowsNoDialog() throws IOException {
        Network.online();
        remoteConfig(3);
        launch(MainActivity.class);
        assertEquals(null, ShadowDialog.getLatestDialog());
    }

    @Test
    public void anOfflineFirstLaunchShowsTheNoInternetDialogUntilOnline() {
        Network.offline();
        MainActivity activity = launch(MainActivity.class);
        // The first launch also starts a runtime permission request.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(activity).getNextStartedActivity().getAction());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The first-launch flag is not set to true while the device is offline.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("is_first_time", false));
        // Retrying while still offline results in a new, showing dialog once the looper has run
        // for a second.
        dialog.findViewById(R.id.btnretry).performClick();
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        Dialog again = ShadowDialog.getLatestDialog();
        assertTrue(again != dialog && again.isShowing());

        Network.online();
        again.findViewById(R.id.btnretry).performClick();
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        // Once online, retry closes the dialog and no other dialog is shown.
        assertTrue(ShadowDialog.getLatestDialog() == again && !again.isShowing());
    }

    @Test
    public void backTwiceClosesTheApp() {
        Network.online();
        MainActivity activity = launch(MainActivity.class);
        // The first back press only shows a toast, and the second finishes the activity.
        activity.onBackPressed();
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
