/*
 * Drives the rearrange screen under Robolectric with three real JPEG files in emulated external
 * storage, then checks the list order, the dialogs, the toasts and the PDFs written. setUp writes
 * the images, start() launches the activity with them, and convert() fills the conversion sheet
 * and returns the path handed to the next screen. Tests open that path with iText's PdfReader to
 * check page count, each page's image width, orientation and encryption. Each image has a
 * different pixel width, so a page's image width tells which source file it came from.
 */
package imagetopdf.pdfconverter.jpgtopdf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.imagepicker.model.ImageItem;
import app.pdf.convert.ItemTouchCallback;

import com.itextpdf.text.exceptions.BadPasswordException;
import com.itextpdf.text.pdf.PdfDictionary;
import com.itextpdf.text.pdf.PdfName;
import com.itextpdf.text.pdf.PdfReader;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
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
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RearrangeImagesActivityTest {
    /**
     * JUnit makes a new test instance per test, so this list is rebuilt each time; a test may
     * append to it before calling start().
     */
    private final ArrayList<ImageItem> images = new ArrayList<>();

    @Before
    public void setUp() throws IOException {
        // Runs AsyncTask background work inline on the calling thread, so a conversion has
        // finished by the time convert() idles the looper and looks for the started activity.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // widths tell the pages apart; dates and sizes tell the sort orders apart
        images.add(image("b.jpg", 30, Color.RED, 2_000_000));
        images.add(image("a.jpg", 10, Color.GREEN, 3_000_000));
        // The capital C puts this file last in a case-insensitive name sort (a, b, C), which is
        // the ascending order the sort test expects.
        images.add(image("C.jpg", 50, Color.BLUE, 1_000_000));
    }

    /**
     * Writes a single-colour bitmap, width by 20 pixels, as a quality-90 JPEG under Pictures, sets
     * its last-modified time to the given milliseconds, and wraps its path in an ImageItem with
     * the width as the first constructor argument.
     */
    private static ImageItem image(String name, int width, int color, long modified) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), "Pictures/" + name);
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(width, 20, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The dates make the date order C (1,000,000), b (2,000,000), a (3,000,000), which differs
        // from both name orders.
        file.setLastModified(modified);
        return new ImageItem(width, file.getPath());
    }

    private RearrangeImagesActivity start() {
        // The activity reads its images from the "list" extra; images appended by a test before
        // this call are included.
        Intent intent = new Intent().putExtra("list", images);
        // setup() takes the activity through create, start and resume, so its views exist when a
        // test touches them.
        RearrangeImagesActivity activity = Robolectric.buildActivity(RearrangeImagesActivity.class, intent).setup().get();
        // Runs tasks the activity posted while starting, so the list is filled before the first
        // assertion.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static List<String> names(RearrangeImagesActivity activity) {
        List<String> names = new ArrayList<>();
        // Reads the activity's current order from imagePaths; only file names are compared, so the
        // storage root does not matter.
        for (String path : activity.imagePaths) {
            names.add(new File(path).getName());
        }
        return names;
    }

    private static View row(RearrangeImagesActivity activity, int position) {
        // findViewHolderForAdapterPosition returns null for a row with no bound holder, so the
        // list is passed through MainActivityTest.laidOut first; a missing row ends in a
        // NullPointerException on itemView.
        return MainActivityTest.laidOut(activity.imageRecycler).findViewHolderForAdapterPosition(position).itemView;
    }

    /** Opens the convert sheet, fills it and presses done; returns the PDF that ShareActivity is started with. */
    private static String convert(RearrangeImagesActivity activity, String name, String password, boolean landscape, boolean margins) {
        // The sheet opened by the convert button is the latest dialog, which the next line picks
        // up.
        activity.convertButton.performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((EditText) sheet.findViewById(R.id.et_pdf_file_name)).setText(name);
        ((CheckBox) sheet.findViewById(R.id.checkbox_margin)).setChecked(margins);
        // A null password leaves protection off; otherwise the checkbox is clicked rather than
        // setChecked so its listener runs, and the field it reveals is asserted visible before
        // typing.
        if (password != null) {
            sheet.findViewById(R.id.checkbox_password).performClick();
            assertEquals(View.VISIBLE, sheet.findViewById(R.id.et_password).getVisibility());
            ((EditText) sheet.findViewById(R.id.et_password)).setText(password);
        }
        if (landscape) {
            // The orientation row opens activity.orientationPopup; choosing landscape there must
            // update the label on the sheet.
            sheet.findViewById(R.id.con_orientation).performClick();
            activity.orientationPopup.getContentView().findViewById(R.id.con_landscape).performClick();
            assertEquals("Landscape", ((TextView) sheet.findViewById(R.id.tv_orientation_chooser)).getText().toString());
        }
        sheet.findViewById(R.id.card_done).performClick();
        // Lets posted UI work such as the toast or starting ShareActivity run before the result is
        // read.
        ShadowLooper.idleMainLooper();
        Intent share = shadowOf(activity).getNextStartedActivity();
        // getNextStartedActivity consumes the intent; null means nothing was started, which tests
        // use to detect a refused or failed conversion.
        return share == null ? null : share.getStringExtra("path");
    }

    /**
     * Looks up the page's resource dictionary, takes the first XObject key and returns that image
     * stream's /Width, so each page is expected to carry its image as an XObject.
     */
    private static int pageImageWidth(PdfReader reader, int page) {
        PdfDictionary xObjects = reader.getPageN(page).getAsDict(PdfName.RESOURCES).getAsDict(PdfName.XOBJECT);
        PdfName first = xObjects.getKeys().iterator().next();
        return xObjects.getAsStream(first).getAsNumber(PdfName.WIDTH).intValue();
    }

    @Test
    public void aDraggedOrderIsTheOrderOfThePdfPages() throws IOException {
        RearrangeImagesActivity activity = start();
        // Three rows laid out in a three-column grid.
        assertEquals(3, activity.imageRecycler.getAdapter().getItemCount());
        assertEquals(3, ((androidx.recyclerview.widget.GridLayoutManager) activity.imageRecycler.getLayoutManager()).getSpanCount());

        RecyclerView list = MainActivityTest.laidOut(activity.imageRecycler);
        // The callback is built on the activity's own adapter and its methods are called directly,
        // as a drag gesture would.
        ItemTouchCallback drag = new ItemTouchCallback(activity.imageAdapter);
        // Moving position 0 to position 2 turns b, a, C into a, C, b, the order asserted after
        // clearView ends the drag.
        drag.onMove(list, list.findViewHolderForAdapterPosition(0), list.findViewHolderForAdapterPosition(2));
        drag.clearView(list, list.findViewHolderForAdapterPosition(2));
        assertEquals(Arrays.asList("a.jpg", "C.jpg", "b.jpg"), names(activity));

        // No password, portrait, no margins.
        String path = convert(activity, "ordered", null, false, false);
        // The file name gets ".pdf" appended and lands in "Image to PDFConvert" under external
        // storage.
        assertEquals(new File(Environment.getExternalStorageDirectory(), "Image to PDFConvert/ordered.pdf").getPath(), path);
        PdfReader reader = new PdfReader(path);
        assertEquals(3, reader.getNumberOfPages());
        // Widths 10, 50 and 30 identify pages one to three as a, C and b, matching the dragged
        // order.
        assertEquals(10, pageImageWidth(reader, 1));
        assertEquals(50, pageImageWidth(reader, 2));
        assertEquals(30, pageImageWidth(reader, 3));
        // Portrait is the choice when orientation is left alone: the first page is taller than
        // wide.
        assertTrue(reader.getPageSize(1).getHeight() > reader.getPageSize(1).getWidth());
        // A successful conversion closes the rearrange screen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aPasswordProtectedLandscapePdf() throws IOException {
        String path = convert(start(), "secret", "pw", true, false);
        try {
            // Opening without the password must throw BadPasswordException; reaching fail() means
            // the file was not protected.
            new PdfReader(path);
            fail();
        } catch (BadPasswordException expected) {
        }
        PdfReader reader = new PdfReader(path, "pw".getBytes());
        assertEquals(3, reader.getNumberOfPages());
        // In landscape the first page is wider than tall.
        assertTrue(reader.getPageSize(1).getWidth() > reader.getPageSize(1).getHeight());
    }

    @Test
    public void aFailedConversionStaysAndTheNextSaveStartsFromTheBoxes() throws IOException {
        // A file holding text rather than image data, added as a fourth item, makes the conversion
        // fail.
        File broken = new File(Environment.getExternalStorageDirectory(), "Pictures/broken.jpg");
        try (FileOutputStream out = new FileOutputStream(broken)) {
            out.write("not an image".getBytes());
        }
        images.add(new ImageItem(4, broken.getPath()));
        RearrangeImagesActivity activity = start();
        // Null because ShareActivity was not started; this attempt asked for a password and
        // margins.
        assertEquals(null, convert(activity, "first", "pw", false, true));
        assertEquals("PDF Conversion Failed", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // A failed conversion leaves no partial file under the chosen name.
        assertFalse(new File(Environment.getExternalStorageDirectory(), "Image to PDFConvert/first.pdf").exists());

        // The broken row is at position 3, after the three images from setUp; its cross removes
        // it.
        row(activity, 3).findViewById(R.id.image_cross).performClick();
        // convert() only clicks the password box when given a password, so an unencrypted result
        // shows this sheet did not keep the first attempt's password.
        PdfReader reader = new PdfReader(convert(activity, "first", null, false, false));
        assertFalse(reader.isEncrypted());
        // without margins the first image fills the whole page width
        assertTrue(new String(reader.getPageContent(1), "ISO-8859-1").contains("q 595 0 0 "));
    }

    @Test
    public void anExistingFileInTheChosenFolderIsNotOverwrittenUnasked() throws IOException {
        // A folder set in preferences replaces the default folder, and it already holds a file of
        // the chosen name.
        File folder = new File(Environment.getExternalStorageDirectory(), "Chosen");
        folder.mkdirs();
        File taken = new File(folder, "taken.pdf");
        try (FileOutputStream out = new FileOutputStream(taken)) {
            // "%PDF-1.4" is 8 bytes; the same length afterwards shows the file was not rewritten.
            out.write("%PDF-1.4".getBytes());
        }
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putString("storage_location", folder.getPath() + "/").commit();
        // Null because the activity asks before overwriting instead of converting.
        assertEquals(null, convert(start(), "taken", null, false, false));
        assertEquals("The file already exists. Do you want to overwrite it?",
                shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
        assertEquals(8, taken.length());
    }

    @Test
    public void emptyAndSpecialNamesAreRefused() {
        RearrangeImagesActivity activity = start();
        // An empty name and a name containing '#' each stop before any conversion, with their own
        // toast.
        assertEquals(null, convert(activity, "", null, false, false));
        assertEquals("Please Enter File Name", ShadowToast.getTextOfLatestToast());
        assertEquals(null, convert(activity, "a#b", null, false, false));
        assertEquals("Can't save pdf file with special character.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void eachSortOrderIsAppliedAndKept() {
        RearrangeImagesActivity activity = start();
        // Six menu items in three ascending/descending pairs; the last one applied is size
        // descending.
        int[] items = {R.id.one_ascending, R.id.one_descending, R.id.two_ascending, R.id.two_descending, R.id.three_ascending, R.id.three_descending};
        // Expected orders for the first four items only: name ascending, name descending, date
        // ascending (oldest C first), date descending.
        String[][] orders = {{"a.jpg", "b.jpg", "C.jpg"}, {"C.jpg", "b.jpg", "a.jpg"}, {"C.jpg", "b.jpg", "a.jpg"},
                {"a.jpg", "b.jpg", "C.jpg"}};
        for (int i = 0; i < items.length; i++) {
            activity.moreButton.performClick();
            PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
            shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(items[i]));
            // Items five and six have no row in orders, so their name orders are not asserted.
            if (i < orders.length) {
                assertEquals(Arrays.asList(orders[i]), names(activity));
            }
        }
        // The size order is checked from actual file lengths, since the compressed JPEG sizes are
        // not fixed by the test.
        List<Long> sizes = new ArrayList<>();
        for (String path : activity.imagePaths) {
            sizes.add(new File(path).length());
        }
        assertTrue(sizes.get(0) >= sizes.get(1) && sizes.get(1) >= sizes.get(2));
        // The last sort chosen is stored under "sort" in the "MyPrefs" preferences.
        assertEquals("sizeDescending", activity.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).getString("sort", null));
    }

    @Test
    public void removingKeepsTheLastImage() {
        RearrangeImagesActivity activity = start();
        View cross = row(activity, 0).findViewById(R.id.image_cross);
        // Removing b leaves a and C.
        cross.performClick();
        // a second tap while the row is being removed
        cross.performClick();
        // The second tap on the same cross removed nothing more.
        assertEquals(Arrays.asList("a.jpg", "C.jpg"), names(activity));
        row(activity, 0).findViewById(R.id.image_cross).performClick();
        assertEquals(Arrays.asList("C.jpg"), names(activity));
        // Removing the only image left is refused with a toast, so one path remains.
        row(activity, 0).findViewById(R.id.image_cross).performClick();
        assertEquals(1, activity.imagePaths.size());
        assertEquals("You need to have at least one image.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aCropReplacesTheImageAtItsIndex() {
        RearrangeImagesActivity activity = start();
        // The edit button on row 1 starts the crop screen for a result.
        row(activity, 1).findViewById(R.id.image_edit).performClick();
        Intent crop = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(UCropActivity.class.getName(), crop.getComponent().getClassName());
        // The crop screen is run with that intent, and the result it sets is delivered back as the
        // system would.
        UCropActivity cropper = Robolectric.buildActivity(UCropActivity.class, crop).setup().get();
        assertEquals(Activity.RESULT_OK, shadowOf(cropper).getResultCode());
        Intent result = shadowOf(cropper).getResultIntent();
        shadowOf(activity).receiveResult(crop, Activity.RESULT_OK, result);
        String cropped = activity.imagePaths.get(1);
        // Index 1 now holds a non-empty file whose name starts with "Cropped_Image".
        assertTrue(new File(cropped).getName().startsWith("Cropped_Image"));
        assertTrue(new File(cropped).length() > 0);
        // Rows 0 and 2 are unchanged, so the crop replaced only its own index.
        assertEquals(Arrays.asList("b.jpg", "C.jpg"), Arrays.asList(names(activity).get(0), names(activity).get(2)));
    }

    @Test
    public void pickedImagesAreAdded() throws IOException {
        RearrangeImagesActivity activity = start();
        activity.addButton.performClick();
        // The add button starts the image picker for a result.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("imagetopdf.pdfconverter.jpgtopdf.imagepicker.ui.imagepicker.ImagePickerActivity", pick.getComponent().getClassName());
        ArrayList<ImageItem> more = new ArrayList<>();
        more.add(image("d.jpg", 20, Color.BLACK, 4_000_000));
        // The picker returns its images under "ImagePickerImages".
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("ImagePickerImages", more));
        // Picked images are appended after the existing ones, in their returned order.
        assertEquals(Arrays.asList("b.jpg", "a.jpg", "C.jpg", "d.jpg"), names(activity));
        assertEquals(4, activity.imageRecycler.getAdapter().getItemCount());
    }

    @Test
    public void theTitleIsRenamedButNeverEmpty() {
        RearrangeImagesActivity activity = start();
        activity.renameButton.performClick();
        Dialog rename = ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.et_rename)).setText("");
        rename.findViewById(R.id.done).performClick();
        assertEquals(View.VISIBLE, rename.findViewById(R.id.error).getVisibility());
        ((EditText) rename.findViewById(R.id.et_rename)).setText("Trip");
        // A non-empty title is applied and closes the dialog.
        rename.findViewById(R.id.done).performClick();
        assertEquals("Trip", activity.titleView.getText().toString());
        assertFalse(rename.isShowing());
    }
}
