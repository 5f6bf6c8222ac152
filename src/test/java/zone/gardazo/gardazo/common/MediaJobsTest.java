/*
 * Drives the shared media screens under Robolectric against a content provider registered for the
 * MediaStore authority, whose rows sit in a static list that each test empties first through
 * mediaStore(). An image the app inserts gets a row and a file path under public external storage,
 * and openFile opens that file so the app's writes land on disk. A query lists every row, or one
 * page of them. The picker tests seed two rows, tap cells in the grid and pass each started
 * activity's result back by hand with receiveResult, because Robolectric only records a start and
 * never runs the started activity. The camera and viewer tests check the app's own inserts by
 * counting rows.
 */
package zone.gardazo.gardazo.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.ui.dialog.SimpleMoreDialog;

import zone.gardazo.gardazo.R;
import zone.gardazo.gardazo.TestSupport;
import zone.gardazo.gardazo.common.ui.CameraActivity;
import zone.gardazo.gardazo.common.ui.MediaBrowserActivity;
import zone.gardazo.gardazo.common.ui.MediaPreviewActivity;
import zone.gardazo.gardazo.common.ui.MediaSelectorActivity;
import zone.gardazo.gardazo.entity.MediaInfoBean;
import zone.gardazo.gardazo.entity.MediaSelectorConfig;
import zone.gardazo.gardazo.photoAlbum.AlbumJobsTest;

/** The shared media jobs (M1-M3) against a media store that holds what the test puts in it. */
@RunWith(RobolectricTestRunner.class)
public class MediaJobsTest {

    /** The device's media store: images put in (insert and write) are files, and queries list them all. */
    public static class MediaStoreHost extends ContentProvider {
        /**
         * Each row holds the fourteen values of cursor()'s columns, in that order. A row's _id is
         * its list index plus one, which openFile relies on to find the path. Nothing here removes
         * a row, since delete only returns 0.
         */
        static final List<Object[]> rows = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Projection, selection and sort are ignored: every row comes back with all columns.
            return cursor(rows);
        }

        /** The picker asks page by page ("60 offset 60" as the SQL limit): a page past the rows is empty, as on a device. */
        @Override
        public Cursor query(Uri uri, String[] projection, Bundle args, CancellationSignal signal) {
            // The limit must read as "count offset start". The count is the part before " offset "
            // and the start is the part after it; both are trimmed and parsed as ints.
            String limit = args == null ? null : args.getString(ContentResolver.QUERY_ARG_SQL_LIMIT);
            if (limit == null) return cursor(rows);
            String[] page = limit.split(" offset ");
            // Clamping both ends keeps subList in range. With two rows and "60 offset 60", from is
            // min(60, 2) = 2 and the end is min(62, 2) = 2, so the page is empty. With "60 offset
            // 0" the page is rows 0 to 2.
            int from = Math.min(Integer.parseInt(page[1].trim()), rows.size());
            return cursor(rows.subList(from, Math.min(from + Integer.parseInt(page[0].trim()), rows.size())));
        }

        private static Cursor cursor(List<Object[]> page) {
            MatrixCursor c = new MatrixCursor(new String[]{"_id", "_data", "mime_type", "width", "height", "duration", "_size",
                    "bucket_id", "bucket_display_name", "_display_name", "date_added", "orientation", "media_type", "count"});
            for (Object[] row : page) c.addRow(row);
            return c;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // RELATIVE_PATH names the folder under public external storage and DISPLAY_NAME names
            // the file. Only the parent folder gets created, so the file does not exist yet and
            // its row records a _size of 0.
            String folder = values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH);
            File file = new File(Environment.getExternalStoragePublicDirectory(folder), values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
            return add(file, values.getAsString(MediaStore.MediaColumns.MIME_TYPE));
        }

        static Uri add(File file, String mime) {
            file.getParentFile().mkdirs();
            // After mediaStore() empties the list, the first row gets id 1 and the second gets id
            // 2. This keeps each id equal to the list index plus one.
            int id = rows.size() + 1;
            // The size is read once, when the row is added. Width 64, height 48, bucket 7 and
            // "Camera" are the same for every row.
            rows.add(new Object[]{id, file.getPath(), mime, 64, 48, 0, file.length(), 7L, "Camera", file.getName(), 0, 0, 1, 1});
            // The uri ends in the id, which openFile later parses back.
            return Uri.parse("content://media/external/images/media/" + id);
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            // Parses the uri's last segment as the id and reads the row at id − 1; for example,
            // .../media/2 reads rows.get(1). parseMode turns a mode string such as "w" or "rw"
            // into open flags for the row's file.
            String path = (String) rows.get(Integer.parseInt(uri.getLastPathSegment()) - 1)[1];
            return ParcelFileDescriptor.open(new File(path), ParcelFileDescriptor.parseMode(mode));
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    static void mediaStore() {
        // rows is static, so it is emptied here. Otherwise ids and row counts from an earlier test
        // would carry over.
        MediaStoreHost.rows.clear();
        // Registers MediaStoreHost for MediaStore.AUTHORITY, so the app's ContentResolver calls on
        // media uris reach it.
        Robolectric.setupContentProvider(MediaStoreHost.class, MediaStore.AUTHORITY);
        // Grants both the newer media-read permissions and the older storage ones, so the app's
        // permission check passes whichever of them it asks for.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** The picker over a gallery of two photos, its grid showing both. */
    private static MediaSelectorActivity openPicker(MediaSelectorConfig config) throws Exception {
        // Seeds two rows, each pointing at a photo file from AlbumJobsTest.photo(), so grid
        // positions 0 and 1 both exist.
        mediaStore();
        MediaStoreHost.add(new File(AlbumJobsTest.photo().get(0).getPath()), "image/jpeg");
        MediaStoreHost.add(new File(AlbumJobsTest.photo().get(0).getPath()), "image/jpeg");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MediaSelectorActivity.class).putExtra("mediaSelectorConfig", config);
        MediaSelectorActivity picker = Robolectric.buildActivity(MediaSelectorActivity.class, intent).setup().get();
        RecyclerView grid = picker.findViewById(R.id.recycle_media);
        // Position 1 is bound only after the query returned both rows and the grid laid out both
        // cells.
        TestSupport.waitUntil(() -> grid.findViewHolderForAdapterPosition(1) != null);
        return picker;
    }

    private static void tapPhoto(MediaSelectorActivity picker, int position) {
        RecyclerView grid = picker.findViewById(R.id.recycle_media);
        // Taps title_view inside the cell. The cell must already be bound, which openPicker waits
        // for.
        TestSupport.tap(grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.title_view));
    }

    /**
     * M1 by touch: two photos picked in the gallery open in the preview, whose strip, pager, tick box and OK lie in the
     * window; the second, reached from the strip, is unticked; OK hands the first back to the caller.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void pickFromGallery() throws Exception {
        MediaSelectorConfig config = new MediaSelectorConfig();
        // maxSelect of 9 leaves room for both photos to be picked.
        config.maxSelect = 9;
        MediaSelectorActivity picker = openPicker(config);
        tapPhoto(picker, 0);
        tapPhoto(picker, 1);
        // pre_btn starts the preview for the picked photos. Its intent is taken from the shadow
        // and used to build a real preview.
        TestSupport.tap(picker.findViewById(R.id.pre_btn));
        Intent open = shadowOf(picker).getNextStartedActivityForResult().intent;
        MediaPreviewActivity preview = Robolectric.buildActivity(MediaPreviewActivity.class, open).setup().get();
        ViewPager2 pager = preview.findViewById(R.id.viewPager);
        // The pager must be visible, have a height and end within the decor view. The fixed 360 by
        // 640 dp qualifier gives the window a known size for this check.
        assertTrue(pager.isShown() && pager.getHeight() > 0 && pager.getBottom() <= preview.getWindow().getDecorView().getHeight());
        RecyclerView strip = preview.findViewById(R.id.media_recycler);
        TestSupport.waitUntil(() -> strip.findViewHolderForAdapterPosition(1) != null);
        // Tapping the second strip cell must move the pager to index 1.
        TestSupport.tap(strip.findViewHolderForAdapterPosition(1).itemView);
        assertEquals(1, pager.getCurrentItem());
        // select_cb toggles off the photo now on screen, the second one, leaving only the first
        // picked.
        TestSupport.tap(preview.findViewById(R.id.select_cb));
        TestSupport.tap(preview.findViewById(R.id.ok_btn));
        // Hands the preview's result code and intent to the picker as its activity result; the
        // picker then sets its own result from them.
        shadowOf(picker).receiveResult(open, shadowOf(preview).getResultCode(), shadowOf(preview).getResultIntent());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        ArrayList<?> result = (ArrayList<?>) shadowOf(picker).getResultIntent().getSerializableExtra("result");
        assertEquals(1, result.size());
        // The single result must carry row 0's path, the first photo tapped.
        assertEquals(MediaStoreHost.rows.get(0)[1], ((MediaInfoBean) result.get(0)).getPath());
    }

    /** M1 single pick (as the desktop image opens it): no preview or OK bar shows; a tapped photo comes straight back. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void singlePickReturnsTappedPhoto() throws Exception {
        MediaSelectorConfig config = new MediaSelectorConfig();
        // With single selection on, the preview and OK buttons stay hidden and a tap in the grid
        // sets the result directly.
        config.isSingleSelection = true;
        MediaSelectorActivity picker = openPicker(config);
        assertFalse(picker.findViewById(R.id.pre_btn).isShown());
        assertFalse(picker.findViewById(R.id.ok_btn).isShown());
        tapPhoto(picker, 1);
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        ArrayList<?> result = (ArrayList<?>) shadowOf(picker).getResultIntent().getSerializableExtra("result");
        // The result must carry the path of row 1, matching the tapped position 1.
        assertEquals(MediaStoreHost.rows.get(1)[1], ((MediaInfoBean) result.get(0)).getPath());
    }

    /** M2: back leaves the camera; a shot shows its result, and Save hands the photo, now in the gallery, to the caller. */
    @Test
    public void cameraShotIsSavedAndHandedBack() throws Exception {
        mediaStore();
        CameraActivity first = Robolectric.buildActivity(CameraActivity.class).setup().get();
        // Pressing back on a fresh camera must finish it without a result being needed.
        first.onBackPressed();
        assertTrue(first.isFinishing());
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class).setup().get();
        // Save stays hidden until a picture result arrives.
        assertFalse(camera.findViewById(R.id.save_btn).isShown());
        CameraActivity.notifyImageResult(camera, new File(AlbumJobsTest.photo().get(0).getPath()));   // the picture callback's step
        assertTrue(camera.findViewById(R.id.save_btn).isShown());
        camera.findViewById(R.id.save_btn).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(camera).getResultCode());
        // mediaStore() emptied rows, so one row means Save inserted the photo exactly once.
        assertEquals(1, MediaStoreHost.rows.size());
    }

    /** M3: a photo opened full screen is saved into the gallery from its long-press menu. */
    @Test
    public void viewAndSaveToGallery() throws Exception {
        mediaStore();
        ArrayList<String> paths = new ArrayList<>();
        paths.add(AlbumJobsTest.photo().get(0).getPath());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MediaBrowserActivity.class).putStringArrayListExtra("paths", paths);
        MediaBrowserActivity viewer = Robolectric.buildActivity(MediaBrowserActivity.class, intent).setup().get();
        // ViewPager2 keeps its pages in a RecyclerView as child 0, which is where the page's view
        // holder is found.
        RecyclerView pages = (RecyclerView) ((ViewGroup) viewer.findViewById(R.id.viewPager)).getChildAt(0);
        // settle lets the pager bind its first page before the long press.
        TestSupport.settle();
        // A long press on the page opens the SimpleMoreDialog; the next line clicks the first
        // entry of its menu.
        pages.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        ((SimpleMoreDialog) ShadowDialog.getLatestDialog()).getBinding().menuLayout.getChildAt(0).performClick();
        // One row whose file has bytes shows that the save both inserted the image and wrote it
        // through openFile.
        assertEquals(1, MediaStoreHost.rows.size());
        assertTrue(new File((String) MediaStoreHost.rows.get(0)[1]).length() > 0);
    }
}
