/*
 * Drives the couple photo-album screens under Robolectric, each test signed in as a freshly paired
 * couple. Static helpers create albums, photos and uploads directly through ApiService's
 * CoupleApi. Those helpers also read the server's album and photo lists back, so each test can
 * check the server's state after working the screens. Activities are built separately, so a
 * picker's result is handed back by calling receiveResult on the caller's shadow with the picker's
 * own result code and intent. Many steps finish asynchronously, and TestSupport.waitUntil polls
 * for them before any assertion.
 */
package zone.gardazo.gardazo.photoAlbum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Parcelable;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.io.ByteArrayOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import api.ApiService;
import api.CoupleApi;
import app.core.MediaFileUtils;
import app.core.PrefKeys;
import app.core.Prefs;
import app.ui.dialog.InputDialog;
import app.ui.dialog.SimpleMoreDialog;
import java.util.List;
import photoalbum.PhotoAlbumUploadManager;
import server.StubServer;
import zone.gardazo.gardazo.R;
import zone.gardazo.gardazo.TestSupport;
import zone.gardazo.gardazo.common.ui.GuestLoginDialog;
import zone.gardazo.gardazo.common.ui.MediaSelectorActivity;
import zone.gardazo.gardazo.setting.ui.VipActivity;
import zone.gardazo.gardazo.entity.AlbumBean;
import zone.gardazo.gardazo.entity.CreateAlbumBody;
import zone.gardazo.gardazo.entity.AlbumPhotoUploadBean;
import zone.gardazo.gardazo.entity.MediaInfoBean;
import zone.gardazo.gardazo.entity.PhotoAlbumDetailEntity;
import zone.gardazo.gardazo.photoAlbum.adapter.PhotoAlbumDetailAdapter;
import zone.gardazo.gardazo.photoAlbum.ui.PhotoAlbumActivity;
import zone.gardazo.gardazo.photoAlbum.ui.PhotoAlbumBatchManagementActivity;
import zone.gardazo.gardazo.photoAlbum.ui.PhotoAlbumCoverSelectActivity;
import zone.gardazo.gardazo.photoAlbum.ui.PhotoAlbumDetailActivity;
import zone.gardazo.gardazo.photoAlbum.ui.PhotoAlbumEditActivity;
import zone.gardazo.gardazo.photoAlbum.ui.PhotoAlbumMoveActivity;
import zone.gardazo.gardazo.photoAlbum.ui.PhotoAlbumPreActivity;

/** The photo album jobs (P1-P6), signed in as one of a couple, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AlbumJobsTest {

    /** A new album made through the app's own API, as the list screen makes it. */
    static AlbumBean newAlbum(String title) {
        CoupleApi api = ApiService.getInstance().api();
        // Blocks until creation completes, so the list read below already includes the new album.
        api.createAlbum(new CreateAlbumBody(title)).blockingFirst();
        // Element 0 is taken as the album just created; helpers and tests that create several
        // albums rely on the newest one coming first.
        return api.getAlbums(3, null).getObservable().blockingFirst().getData().getData().get(0);
    }

    /** A small JPEG in the app's files, as the gallery picker hands it on. */
    public static ArrayList<MediaInfoBean> photo() throws Exception {
        // Each call writes a new temp file, so photos from separate calls are distinct files.
        File file = File.createTempFile("photo", ".jpg", RuntimeEnvironment.getApplication().getCacheDir());
        // A 64x48 solid-colour bitmap compressed at JPEG quality 90 gives a small but valid image
        // for MediaFileUtils to read.
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff3366cc);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        Files.write(file.toPath(), jpeg.toByteArray());
        ArrayList<MediaInfoBean> list = new ArrayList<>();
        // Builds the MediaInfoBean from the file on disk, as the picker's result would carry it.
        list.add(MediaFileUtils.getImageInfo(file.getPath()));
        return list;
    }

    static List<AlbumBean> albums() {
        return ApiService.getInstance().api().getAlbums(3, null).getObservable().blockingFirst().getData().getData();
    }

    /**
     * The test favouriting a photo reads type 2 with no album id and sees one photo, while
     * per-album reads use type 1 with an album id.
     */
    static List<PhotoAlbumDetailEntity.PhotoListBean> photos(int type, Integer albumId) {
        return ApiService.getInstance().api().getPhotoAlbumDetail(3, type, albumId, 0, null).getObservable().blockingFirst()
                .getData().getPhoto_list().getData();
    }

    /** A new album with photos uploaded the way the album screen queues them. */
    static AlbumBean albumWithPhotos(String title, int count) throws Exception {
        AlbumBean album = newAlbum(title);
        ArrayList<AlbumPhotoUploadBean> uploads = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            AlbumPhotoUploadBean upload = new AlbumPhotoUploadBean();
            // Title plus index keeps each upload id distinct within this batch, for example "相册0"
            // and "相册1".
            upload.id = title + i;
            upload.albumId = album.getId();
            upload.mediaInfoBean = photo().get(0);
            uploads.add(upload);
        }
        // Queues the uploads in the shared singleton manager, as the album screen does, so the
        // upload runs in the background.
        PhotoAlbumUploadManager.INSTANCE.setAlbumPhotos(album.getId(), uploads);
        // Waits until the queue for this album has drained, then settles so the server state is
        // final before it is read.
        TestSupport.waitUntil(() -> !PhotoAlbumUploadManager.INSTANCE.hasPendingPhotos(album.getId()));
        TestSupport.settle();
        // Reloads the album rather than returning the earlier bean, so its photo count and cover
        // reflect the uploads.
        return albums().get(0);
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() runs the full create-start-resume lifecycle, so views and their initial loads
        // exist on return.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Clicks the menu entry of the bottom sheet that is showing (entries sit between dividers). */
    static void clickMenu(int entry) {
        ViewGroup menu = ((SimpleMoreDialog) ShadowDialog.getLatestDialog()).getBinding().menuLayout;
        // Each entry is followed by a divider, so entry n is child 2n. For example, entry 2 is
        // child 4.
        menu.getChildAt(entry * 2).performClick();
    }

    static PhotoAlbumDetailActivity openAlbum(AlbumBean album) {
        // The cast selects the Parcelable overload of putExtra, which is how the screen reads
        // "albumBean".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoAlbumDetailActivity.class).putExtra("albumBean", (Parcelable) album);
        return Robolectric.buildActivity(PhotoAlbumDetailActivity.class, intent).setup().get();
    }

    private static void clickItem(RecyclerView list, int position) {
        // Robolectric does no real layout pass, so the list is measured and laid out at 1080x4000
        // by hand. Without this, findViewHolderForAdapterPosition returns null and the click
        // throws.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** P1: the create tile asks for a name; the new album shows in the list the server then sends. */
    @Test
    public void createAlbumShowsInList() {
        TestSupport.signInPaired("13800001201", "13800001202");
        PhotoAlbumActivity activity = Robolectric.buildActivity(PhotoAlbumActivity.class).setup().get();
        TestSupport.settle();
        RecyclerView list = activity.findViewById(R.id.album_recycler);
        // Position 0 is the create tile, which opens the name dialog.
        clickItem(list, 0);
        InputDialog dialog = (InputDialog) ShadowDialog.getLatestDialog();
        dialog.binding.inputEt.setText("旅行");
        dialog.binding.confirmText.performClick();
        // The adapter data holds only albums, so one entry means the server's reloaded list now
        // has the new album.
        TestSupport.waitUntil(() -> activity.albumAdapter.getData().size() == 1);
        // A fresh layout pass binds the new row, which sits at position 1, after the create tile.
        list.layout(0, 0, 1080, 4000);
        assertEquals("旅行", ((TextView) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.title_text)).getText().toString());
    }

    /** P3: "+" opens the gallery picker; the picked photo uploads in the background and shows in the album. */
    @Test
    public void uploadPickedPhoto() throws Exception {
        TestSupport.signInPaired("13800001203", "13800001204");
        PhotoAlbumDetailActivity activity = openAlbum(newAlbum("日常"));
        activity.findViewById(R.id.add_btn).performClick();
        // Checks that the picker was started for a result, then answers it with one picked photo
        // under "result".
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MediaSelectorActivity.class.getName(), pick.getComponent().getClassName());
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("result", photo()));
        // Two entries means a day title plus the one uploaded photo.
        TestSupport.waitUntil(() -> activity.detailAdapter.getData().size() == 2);
        assertEquals("1张照片", ((TextView) activity.findViewById(R.id.album_photo_count_text)).getText().toString());
    }

    /** P2: the album shows its name and its photos under their day; "delete album" in its menu removes it on the server. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void browseThenDeleteAlbum() throws Exception {
        TestSupport.signInPaired("13800001205", "13800001206");
        // The album is created and filled through the API first, so the screen opens on existing
        // data.
        PhotoAlbumDetailActivity activity = openAlbum(albumWithPhotos("旧相册", 1));
        TestSupport.waitUntil(() -> activity.detailAdapter.getData().size() == 2);
        // The first entry is the day heading that groups the photos under it.
        assertTrue(activity.detailAdapter.getData().get(0).isTitle());
        TextView name = activity.findViewById(R.id.album_name_text);
        // isShown needs the view and all its parents visible, hence the fixed screen size in
        // @Config.
        assertTrue(name.isShown() && activity.findViewById(R.id.cover_img).isShown());
        assertEquals("旧相册", name.getText().toString());
        TestSupport.tap(activity.findViewById(R.id.more_btn));
        // Entry 2 of the more menu is delete album, and the confirm dialog that follows is
        // accepted with okBtn.
        clickMenu(2);
        ShadowDialog.getLatestDialog().findViewById(R.id.okBtn).performClick();
        TestSupport.waitUntil(activity::isFinishing);
        // The deletion is checked on the server, not only by the screen closing.
        assertTrue(albums().isEmpty());
    }

    /** P2: an album the partner deleted opens as gone: the list says so, and its cover, name and count hide with its title. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void deletedAlbumOpensAsGone() throws Exception {
        TestSupport.signInPaired("13800001229", "13800001230");
        AlbumBean album = newAlbum("已删");
        // Deletes the album through StubServer as the partner account, so this device's copy is
        // stale when opened.
        TestSupport.call(StubServer.signIn("13800001230"), "DELETE", "v1/couple/album/" + album.getId(), null);
        PhotoAlbumDetailActivity activity = openAlbum(album);
        // The adapter's deleted flag is set once the detail load comes back without the album.
        TestSupport.waitUntil(() -> activity.detailAdapter.getAlbumDeleted());
        assertFalse(activity.findViewById(R.id.cover_img).isShown());
        assertFalse(activity.findViewById(R.id.album_name_text).isShown());
        assertFalse(activity.findViewById(R.id.album_photo_count_text).isShown());
        assertFalse(activity.findViewById(R.id.more_btn).isShown());
        // The empty view is added only after the load, so its text view is looked up once it
        // exists.
        TestSupport.waitUntil(() -> activity.findViewById(R.id.emptyText) != null);
        assertEquals("此相册已被删除", ((TextView) activity.findViewById(R.id.emptyText)).getText().toString());
        assertEquals("", ((TextView) activity.findViewById(R.id.tv_empty)).getText().toString()); // the other pair: no word, no image
        assertNull(((ImageView) activity.findViewById(R.id.iv_icon)).getDrawable());
    }

    /** P4: a new name and a cover picked from the album's photos are saved. */
    @Test
    public void renameAndPickCover() throws Exception {
        TestSupport.signInPaired("13800001207", "13800001208");
        AlbumBean album = albumWithPhotos("相册", 2);
        // Opens the edit screen on the album bean that already has its two photos.
        PhotoAlbumEditActivity edit = start(PhotoAlbumEditActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PhotoAlbumEditActivity.class).putExtra("albumBean", (Parcelable) album));
        ((EditText) edit.findViewById(R.id.title_ed)).setText("纪念日");
        edit.findViewById(R.id.update_cover_btn).performClick();
        Intent select = shadowOf(edit).getNextStartedActivityForResult().intent;
        PhotoAlbumCoverSelectActivity covers = start(PhotoAlbumCoverSelectActivity.class, select);
        // Three entries are the day title and the two photos.
        TestSupport.waitUntil(() -> covers.detailAdapter.getData().size() == 3);
        // The photo at position 2 is kept so its resource id can be matched against the saved
        // cover.
        PhotoAlbumDetailEntity.PhotoListBean older = covers.detailAdapter.getData().get(2).getPhotoListBean();
        clickItem(covers.findViewById(R.id.diary_recycle), 2);
        // The cover picker's result is forwarded to the edit screen by hand, because the two
        // activities were built independently.
        shadowOf(edit).receiveResult(select, shadowOf(covers).getResultCode(), shadowOf(covers).getResultIntent());
        edit.findViewById(R.id.save_text).performClick();
        TestSupport.waitUntil(edit::isFinishing);
        assertEquals("纪念日", albums().get(0).getTitle());
        // The server stores the cover as a string, so the picked photo's numeric resource id is
        // compared by its string value.
        assertEquals(String.valueOf(older.getResource_id()), albums().get(0).getCover_resource_id());
    }

    /** P5: a tapped photo opens full screen; it is favourited, then deleted. */
    @Test
    public void viewPhotoFavouriteThenDelete() throws Exception {
        TestSupport.signInPaired("13800001209", "13800001210");
        AlbumBean album = albumWithPhotos("相册", 2);
        PhotoAlbumDetailActivity detail = openAlbum(album);
        TestSupport.waitUntil(() -> detail.detailAdapter.getData().size() == 3);
        // Position 1 is the first photo after the day title, so the viewer opens at 1 of 2.
        clickItem(detail.findViewById(R.id.diary_recycle), 1);
        Intent open = shadowOf(detail).getNextStartedActivityForResult().intent;
        PhotoAlbumPreActivity viewer = start(PhotoAlbumPreActivity.class, open);
        TextView progress = viewer.findViewById(R.id.progress_text);
        assertEquals("1/2", progress.getText().toString());
        viewer.findViewById(R.id.favorite_layout).performClick();
        TestSupport.waitUntil(() -> ((TextView) viewer.findViewById(R.id.favorite_text)).getText().toString().equals("已添加至收藏"));
        // The favourite is checked on the server's type-2 list, not only by the button's text.
        assertEquals(1, photos(2, null).size());
        viewer.findViewById(R.id.more_btn).performClick();
        // Menu entry 1 deletes the shown photo, and the viewer's counter then drops to 1/1.
        clickMenu(1);
        TestSupport.waitUntil(() -> progress.getText().toString().equals("1/1"));
        assertEquals(1, photos(1, album.getId()).size());
        // Deleting the photo also removes it from the type-2 list.
        assertTrue(photos(2, null).isEmpty());
    }

    /** P6: all photos selected in batch management move to another album. */
    @Test
    public void batchMovePhotos() throws Exception {
        TestSupport.signInPaired("13800001211", "13800001212");
        AlbumBean target = newAlbum("目标");
        AlbumBean album = albumWithPhotos("来源", 2);
        PhotoAlbumBatchManagementActivity batch = start(PhotoAlbumBatchManagementActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PhotoAlbumBatchManagementActivity.class).putExtra("albumId", album.getId()));
        RecyclerView photoList = batch.findViewById(R.id.recycler_view);
        // Three items are the title and the two source photos.
        TestSupport.waitUntil(() -> photoList.getAdapter().getItemCount() == 3);
        batch.findViewById(R.id.select_all_text).performClick();
        assertEquals("取消全选", ((TextView) batch.findViewById(R.id.select_all_text)).getText().toString());
        // A non-zero width shows the move bar was laid out once photos were selected.
        assertTrue(batch.findViewById(R.id.move_layout).getWidth() > 0);
        batch.findViewById(R.id.move_layout).performClick();
        Intent choose = shadowOf(batch).getNextStartedActivityForResult().intent;
        PhotoAlbumMoveActivity move = start(PhotoAlbumMoveActivity.class, choose);
        RecyclerView albumList = move.findViewById(R.id.recycler_view);
        // The move screen lists two entries, and the one at position 1 is picked as the
        // destination.
        TestSupport.waitUntil(() -> albumList.getAdapter().getItemCount() == 2);
        clickItem(albumList, 1);
        move.findViewById(R.id.confirm_text).performClick();
        // Handing the move screen's result back to batch management starts the move, after which
        // that screen finishes.
        shadowOf(batch).receiveResult(choose, shadowOf(move).getResultCode(), shadowOf(move).getResultIntent());
        TestSupport.waitUntil(batch::isFinishing);
        // Both photos end up in the target album and the source album is left empty.
        assertEquals(2, photos(1, target.getId()).size());
        assertTrue(photos(1, album.getId()).isEmpty());
    }

    /** P6 by touch: a photo the partner deleted while it was selected stops the move (40603); its 刷新 reloads this album's photos. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void staleMoveRefreshReloadsAlbum() throws Exception {
        TestSupport.signInPaired("13800001219", "13800001220");
        newAlbum("目标");
        AlbumBean album = albumWithPhotos("来源", 2);
        PhotoAlbumBatchManagementActivity batch = start(PhotoAlbumBatchManagementActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PhotoAlbumBatchManagementActivity.class).putExtra("albumId", album.getId()));
        RecyclerView photoList = batch.findViewById(R.id.recycler_view);
        TestSupport.waitUntil(() -> photoList.getAdapter().getItemCount() == 3);
        TestSupport.tap(batch.findViewById(R.id.select_all_text));
        // Reads a photo id from the server after select-all, then deletes that photo as the
        // partner, so the selection now holds a photo that no longer exists.
        int gone = photos(1, album.getId()).get(0).getId();
        TestSupport.call(StubServer.signIn("13800001220"), "DELETE", "v1/couple/album/" + album.getId() + "/photo/" + gone, null);
        TestSupport.tap(batch.findViewById(R.id.move_layout));
        Intent choose = shadowOf(batch).getNextStartedActivityForResult().intent;
        PhotoAlbumMoveActivity move = start(PhotoAlbumMoveActivity.class, choose);
        RecyclerView albumList = move.findViewById(R.id.recycler_view);
        // Waits for the destination row to be bound before tapping it.
        TestSupport.waitUntil(() -> albumList.findViewHolderForAdapterPosition(1) != null);
        TestSupport.tap(albumList.findViewHolderForAdapterPosition(1).itemView);
        TestSupport.tap(move.findViewById(R.id.confirm_text));
        shadowOf(batch).receiveResult(choose, shadowOf(move).getResultCode(), shadowOf(move).getResultIntent());
        TestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.okBtn) != null);   // past the move's loading dialog
        // Accepting the error dialog reloads the source album from the server.
        TestSupport.tap(ShadowDialog.getLatestDialog().findViewById(R.id.okBtn));
        // Two items are the title and the one photo left after the partner's deletion.
        TestSupport.waitUntil(() -> photoList.getAdapter().getItemCount() == 2);
        // The remaining row must be the photo the server still holds, not a leftover of the stale
        // selection.
        assertEquals(photos(1, album.getId()).get(0).getId(),
                ((PhotoAlbumDetailAdapter) photoList.getAdapter()).getData().get(1).getPhotoListBean().getId());
    }

    /** A guest may create one album and upload three photos in all: past that the guest login dialog shows instead. */
    @Test
    public void guestCaps() throws Exception {
        TestSupport.signInPaired("13800001213", "13800001214");
        // The album is made while still signed in, so it exists before the session becomes a
        // guest.
        AlbumBean album = newAlbum("游客");
        // Switches the stored session to guest, with the create count at 1 and the upload count at
        // 2.
        Prefs.putString(PrefKeys.AUTHORIZATION, "");
        Prefs.putBoolean(PrefKeys.GUEST, true);
        Prefs.putInt(PrefKeys.GUEST_CREATE_PHOTO_ALBUM_TIMES, 1);
        Prefs.putInt(PrefKeys.GUEST_UPLOAD_PHOTO_TIMES, 2);
        PhotoAlbumActivity list = Robolectric.buildActivity(PhotoAlbumActivity.class).setup().get();
        // With one album already created, the create tile shows the guest login dialog instead of
        // the name dialog.
        clickItem(list.findViewById(R.id.album_recycler), 0);
        assertTrue(ShadowDialog.getLatestDialog() instanceof GuestLoginDialog);
        PhotoAlbumDetailActivity detail = openAlbum(album);
        detail.findViewById(R.id.add_btn).performClick();
        Intent pick = shadowOf(detail).getNextStartedActivityForResult().intent;
        ArrayList<MediaInfoBean> two = photo();
        // Two picked photos on top of the two already counted make four, one past the cap of
        // three.
        two.addAll(photo());
        shadowOf(detail).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("result", two));
        assertTrue(ShadowDialog.getLatestDialog() instanceof GuestLoginDialog);
        // Nothing was queued for upload, so the refusal happened before the upload manager was
        // touched.
        assertNull(PhotoAlbumUploadManager.INSTANCE.getAlbumPhotos(album.getId()));
    }

    /** A couple without VIP whose album storage is full is offered VIP when an upload is refused. */
    @Test
    public void fullStoreOffersVip() throws Exception {
        TestSupport.signInPaired("13800001215", "13800001216");
        PhotoAlbumDetailActivity detail = openAlbum(newAlbum("满"));
        File big = File.createTempFile("big", ".jpg", RuntimeEnvironment.getApplication().getCacheDir());
        // (10 << 20) + 1 is 10,485,761 bytes, one byte past 10 MiB. The content is only zeros,
        // because just its size matters here.
        Files.write(big.toPath(), new byte[(10 << 20) + 1]);
        ArrayList<MediaInfoBean> original = new ArrayList<>();
        original.add(MediaFileUtils.getImageInfo(big.getPath()));
        // Marks the file as an original, so it is sent at its full size.
        original.get(0).setOriginal(true);
        // Calls the picker's handler directly, skipping the picker screen.
        detail.handleSelectedMedia(original);
        TestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("情侣相册空间不足", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.titleText)).getText().toString());
        // Accepting the storage-full dialog must start VipActivity.
        ShadowDialog.getLatestDialog().findViewById(R.id.okBtn).performClick();
        assertEquals(VipActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    /** Photos uploading into an album deleted meanwhile are dropped, and the album screen says it is gone. */
    @Test
    public void uploadIntoDeletedAlbum() throws Exception {
        TestSupport.signInPaired("13800001217", "13800001218");
        AlbumBean album = newAlbum("删掉");
        PhotoAlbumDetailActivity detail = openAlbum(album);
        // Deletes the album through the API while its screen is still open, so the screen's bean
        // is stale.
        ApiService.getInstance().api().deleteAlbum(album.getId()).blockingFirst();
        detail.handleSelectedMedia(photo());
        TestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("当前相册已被删除，无法完成本次操作",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.msgText)).getText().toString());
        // The refused photos are not left queued for the deleted album.
        assertNull(PhotoAlbumUploadManager.INSTANCE.getAlbumPhotos(album.getId()));
    }
}
