/*
 * Tests the image picker against a fake media store: MediaProvider answers every query from a
 * static row list, and image() writes a small file plus a row of id, path and album. setUp makes a
 * Camera album with two images and a Download album with one. The first test goes from the home
 * screen card through the album list and selection to export and the hand-off to the rearrange
 * screen. The second uses a config with a one-image limit and a flat list of all images.
 */
package imagetopdf.pdfconverter.jpgtopdf.imagepicker.ui.imagepicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.imagepicker.adapter.FolderAdapter;
import app.imagepicker.adapter.ImageAdapter;
import app.imagepicker.model.ImageItem;
import app.imagepicker.model.ImagePickerConfig;

import imagetopdf.pdfconverter.jpgtopdf.MainActivity;
import imagetopdf.pdfconverter.jpgtopdf.MainActivityTest;
import imagetopdf.pdfconverter.jpgtopdf.Network;
import imagetopdf.pdfconverter.jpgtopdf.R;
import imagetopdf.pdfconverter.jpgtopdf.RearrangeImagesActivity;
import imagetopdf.pdfconverter.jpgtopdf.imagepicker.widget.ImagePickerToolbar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class ImagePickerActivityTest {

    /** The device's media store, holding the images that the test writes. */
    public static class MediaProvider extends ContentProvider {
        /**
         * Static so image() can add rows without a provider instance, and cleared in setUp because
         * it outlives each test.
         */
        static final ArrayList<Object[]> rows = new ArrayList<>();

        public boolean onCreate() {
            return true;
        }

        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            for (Object[] row : rows) {
                cursor.addRow(row);
            }
            return cursor;
        }

        /**
         * Only query returns data; the other operations return null or zero.
         */
        public String getType(Uri uri) {
            return null;
        }

        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    public static String image(String album, String name) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), album + "/" + name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A two-byte file; the tests check paths, counts and order, not pixels.
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8});
        }
        // Ids start at 1 and rise with each row; the cast makes the id a long.
        MediaProvider.rows.add(new Object[]{(long) MediaProvider.rows.size() + 1, file.getPath(), album});
        return file.getPath();
    }

    @Before
    public void setUp() throws IOException {
        MediaProvider.rows.clear();
        // "media" is the MediaStore authority, so the picker's media queries reach this provider.
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        image("Camera", "one.jpg");
        image("Camera", "two.jpg");
        image("Download", "three.jpg");
    }

    private Intent pickerIntentFromHome(MainActivity main) {
        // The home screen card starts the picker for a result.
        main.cardView.performClick();
        return shadowOf(main).getNextStartedActivityForResult().intent;
    }

    private static RecyclerView.ViewHolder holder(RecyclerView list, int position) {
        // Lays the list out first so the holder at the position is bound.
        MainActivityTest.laidOut(list);
        return list.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void picksImagesFromAnAlbumAndReturnsThemToTheHomeScreen() {
        Network.online();
        MainActivity main = MainActivityTest.launch(MainActivity.class);
        Intent pick = pickerIntentFromHome(main);
        assertEquals(ImagePickerActivity.class.getName(), pick.getComponent().getClassName());
        ImagePickerActivity picker = Robolectric.buildActivity(ImagePickerActivity.class, pick).setup().get();

        FolderAdapter albums = (FolderAdapter) picker.recyclerView.getAdapter();
        // Two albums from the three rows: Camera with two images, Download with one.
        assertEquals(2, albums.getItemCount());
        FolderAdapter.FolderViewHolder camera = (FolderAdapter.FolderViewHolder) holder(picker.recyclerView, 0);
        assertEquals("Camera", camera.nameView.getText().toString());
        assertEquals("2", camera.countView.getText().toString());
        assertEquals("Albums", picker.toolbar.titleText.getText().toString());

        // Opening an album swaps the list's adapter to the album's images and puts the album name
        // in the title.
        camera.itemView.performClick();
        assertTrue(picker.recyclerView.getAdapter() instanceof ImageAdapter);
        assertEquals(2, picker.recyclerView.getAdapter().getItemCount());
        assertEquals("Camera", picker.toolbar.titleText.getText().toString());
        holder(picker.recyclerView, 0).itemView.performClick();
        holder(picker.recyclerView, 1).itemView.performClick();
        // The count and done button are read through static fields of the classes.
        assertEquals("2 Selected", ImagePickerActivity.selectedCountText.getText().toString());
        assertEquals(2, picker.selectedRecyclerView.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, picker.exportButton.getVisibility());
        assertEquals(View.VISIBLE, ImagePickerToolbar.doneText.getVisibility());

        // Removing one.jpg from the selected strip drops the count to 1; tapping it again re-adds
        // it, so the selection order becomes two.jpg, one.jpg.
        holder(picker.selectedRecyclerView, 0).itemView.findViewById(R.id.iv_close).performClick();
        assertEquals("1 Selected", ImagePickerActivity.selectedCountText.getText().toString());
        holder(picker.recyclerView, 0).itemView.performClick();

        picker.onBackPressed();
        // Back inside an album returns to the same album adapter instance.
        assertEquals(albums, picker.recyclerView.getAdapter());
        holder(picker.recyclerView, 1).itemView.performClick();
        // Adding three.jpg from Download makes three selected.
        holder(picker.recyclerView, 0).itemView.performClick();
        assertEquals("3 Selected", ImagePickerActivity.selectedCountText.getText().toString());

        picker.exportButton.performClick();
        // Lets the export's posted work set the result before it is read.
        ShadowLooper.idleMainLooper();
        ShadowActivity result = shadowOf(picker);
        assertEquals(Activity.RESULT_OK, result.getResultCode());
        ArrayList<ImageItem> picked = result.getResultIntent().getParcelableArrayListExtra("ImagePickerImages");
        assertEquals(3, picked.size());
        // The result keeps selection order: two.jpg first, three.jpg last.
        assertTrue(picked.get(0).path.endsWith("two.jpg"));
        assertTrue(picked.get(2).path.endsWith("three.jpg"));

        // The home screen passes the picked images on to the rearrange screen under "list", in the
        // same order.
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, result.getResultIntent());
        Intent rearrange = shadowOf(main).getNextStartedActivity();
        assertEquals(RearrangeImagesActivity.class.getName(), rearrange.getComponent().getClassName());
        ArrayList<ImageItem> handed = rearrange.getParcelableArrayListExtra("list");
        assertEquals(picked.get(1).path, handed.get(1).path);
    }

    @Test
    public void theLimitIsToldAndAllImagesShowWithoutFolderMode() {
        ImagePickerConfig config = new ImagePickerConfig();
        config.multiSelect = true;
        config.maxSize = 1;
        // The %d is replaced by maxSize, giving "Only 1 image".
        config.limitMessage = "Only %d image";
        config.imageTitle = "Images";
        config.doneTitle = "OK";
        ImagePickerActivity picker = Robolectric.buildActivity(ImagePickerActivity.class,
                new Intent().putExtra("ImagePickerConfig", config)).setup().get();
        // All three images show in one list titled from imageTitle.
        assertEquals(3, picker.recyclerView.getAdapter().getItemCount());
        assertEquals("Images", picker.toolbar.titleText.getText().toString());
        holder(picker.recyclerView, 0).itemView.performClick();
        holder(picker.recyclerView, 0).itemView.performClick();
        // Tapping the same image twice selects then deselects it.
        assertEquals("0 Selected", ImagePickerActivity.selectedCountText.getText().toString());
        holder(picker.recyclerView, 0).itemView.performClick();
        holder(picker.recyclerView, 2).itemView.performClick();
        // A second selection beyond the limit is refused with the limit message and the count
        // stays at 1.
        assertEquals("Only 1 image", ShadowToast.getTextOfLatestToast());
        assertEquals("1 Selected", ImagePickerActivity.selectedCountText.getText().toString());

        ImagePickerToolbar.doneText.performClick();
        // The done button shows doneTitle, and clicking it ends the picker with RESULT_OK.
        assertEquals("OK", ((TextView) ImagePickerToolbar.doneText).getText().toString());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
    }
}
