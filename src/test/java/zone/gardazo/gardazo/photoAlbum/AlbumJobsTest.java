package zone.gardazo.gardazo.photoAlbum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Parcelable;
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
import org.robolectric.shadows.ShadowDialog;

import api.ApiService;
import api.CoupleApi;
import app.core.MediaFileUtils;
import app.ui.dialog.InputDialog;
import zone.gardazo.gardazo.R;
import zone.gardazo.gardazo.TestSupport;
import zone.gardazo.gardazo.common.ui.MediaSelectorActivity;
import zone.gardazo.gardazo.entity.AlbumBean;
import zone.gardazo.gardazo.entity.CreateAlbumBody;
import zone.gardazo.gardazo.entity.MediaInfoBean;
import zone.gardazo.gardazo.photoAlbum.ui.PhotoAlbumActivity;
import zone.gardazo.gardazo.photoAlbum.ui.PhotoAlbumDetailActivity;

/** The photo album jobs (P1-P6), signed in as one of a couple, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AlbumJobsTest {

    /** A new album made through the app's own API, as the list screen makes it. */
    static AlbumBean newAlbum(String title) {
        CoupleApi api = ApiService.getInstance().api();
        api.createAlbum(new CreateAlbumBody(title)).blockingFirst();
        return api.getAlbums(3, null).getObservable().blockingFirst().getData().getData().get(0);
    }

    /** A small JPEG in the app's files, as the gallery picker hands it on. */
    static ArrayList<MediaInfoBean> photo() throws Exception {
        File file = File.createTempFile("photo", ".jpg", RuntimeEnvironment.getApplication().getCacheDir());
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff3366cc);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        Files.write(file.toPath(), jpeg.toByteArray());
        ArrayList<MediaInfoBean> list = new ArrayList<>();
        list.add(MediaFileUtils.getImageInfo(file.getPath()));
        return list;
    }

    static PhotoAlbumDetailActivity openAlbum(AlbumBean album) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoAlbumDetailActivity.class).putExtra("albumBean", (Parcelable) album);
        return Robolectric.buildActivity(PhotoAlbumDetailActivity.class, intent).setup().get();
    }

    private static void clickItem(RecyclerView list, int position) {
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
        clickItem(list, 0);
        InputDialog dialog = (InputDialog) ShadowDialog.getLatestDialog();
        dialog.binding.inputEt.setText("旅行");
        dialog.binding.confirmText.performClick();
        TestSupport.waitUntil(() -> activity.albumAdapter.getData().size() == 1);
        list.layout(0, 0, 1080, 4000);
        assertEquals("旅行", ((TextView) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.title_text)).getText().toString());
    }

    /** P3: "+" opens the gallery picker; the picked photo uploads in the background and shows in the album. */
    @Test
    public void uploadPickedPhoto() throws Exception {
        TestSupport.signInPaired("13800001203", "13800001204");
        PhotoAlbumDetailActivity activity = openAlbum(newAlbum("日常"));
        activity.findViewById(R.id.add_btn).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MediaSelectorActivity.class.getName(), pick.getComponent().getClassName());
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("result", photo()));
        TestSupport.waitUntil(() -> activity.detailAdapter.getData().size() == 2);
        assertEquals("1张照片", ((TextView) activity.findViewById(R.id.album_photo_count_text)).getText().toString());
    }
}
