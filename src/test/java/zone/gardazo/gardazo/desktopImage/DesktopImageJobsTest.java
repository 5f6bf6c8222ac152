/*
 * Exercises the desktop image features for paired accounts against the test backend. It covers
 * sending a picked and cropped photo, paging through and deleting sent photos, and a home-screen
 * widget that shows or hides the latest photo. Photos are sent either through the activity's send
 * button or directly through OssManager by send(), and shares() counts them on the server. Widgets
 * are created through Robolectric's AppWidgetManager shadow together with WidgetHost.
 * widgetShowsPhoto samples the widget image's pixels to tell a photo from the icon.
 */
package zone.gardazo.gardazo.desktopImage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import api.ApiService;
import app.core.PrefKeys;
import app.core.Prefs;
import server.StubServer;
import zone.gardazo.gardazo.R;
import zone.gardazo.gardazo.TestSupport;
import zone.gardazo.gardazo.WidgetHost;
import zone.gardazo.gardazo.common.ui.ImageCropActivity;
import zone.gardazo.gardazo.common.ui.MediaSelectorActivity;
import zone.gardazo.gardazo.desktopImage.ui.DesktopImageActivity;
import zone.gardazo.gardazo.desktopImage.ui.DesktopImageMoreActivity;
import zone.gardazo.gardazo.desktopImage.ui.DesktopImageSmaliWidget;
import zone.gardazo.gardazo.desktopImage.ui.DesktopImageWonderfulActivity;
import zone.gardazo.gardazo.entity.DesktopImagesEntity;
import zone.gardazo.gardazo.entity.OssUploadBody;
import zone.gardazo.gardazo.utils.oss.OssAuthProvider;
import zone.gardazo.gardazo.utils.oss.OssManager;
import zone.gardazo.gardazo.photoAlbum.AlbumJobsTest;
import zone.gardazo.gardazo.photoAlbum.ui.PhotoAlbumDetailActivity;

/** The desktop image jobs (S1-S4): photos sent to the partner's home-screen widget, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = WidgetHost.class)
public class DesktopImageJobsTest {

    /**
     * Reads the first page of shares of the given type, blocking until the server answers; the
     * tests count type 4.
     */
    static java.util.List<DesktopImagesEntity.Data> shares(int type) {
        return ApiService.getInstance().api().getDesktopImages(type, null).blockingFirst().getData().desktop_shares_paginate.getData();
    }

    /** Sends a photo to the partner's widget the way the send button uploads it. */
    static void send() throws Exception {
        // Uploads with an auth body tagged desktop_share and blocks until done, so the share is on
        // the server when send returns.
        OssManager.INSTANCE.uploadWithAuth(AlbumJobsTest.photo().get(0),
                new OssAuthProvider(null, null, new OssUploadBody("desktop_share", null, null))).blockingFirst();
    }

    /** Whether the small widget shows the sent photo (blue) rather than the no-photo icon. */
    static boolean widgetShowsPhoto(int widgetId) {
        // Takes the view that the shadow manager holds for this widget id.
        View widget = shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication())).getViewFor(widgetId);
        android.graphics.drawable.Drawable drawable = ((ImageView) widget.findViewById(R.id.iv_picture)).getDrawable();
        // Any drawable that is not a bitmap counts as no photo.
        if (!(drawable instanceof BitmapDrawable)) return false;
        Bitmap shown = ((BitmapDrawable) drawable).getBitmap();
        int pixel = shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2);
        // The centre pixel is an ARGB int: the low byte is blue and bits 16 to 23 are red. For
        // 0xFF2040E0, blue 0xE0 is above 0xB0 and red 0x20 is below 0x60, so it counts as the
        // photo.
        return (pixel & 0xff) > 0xb0 && (pixel >> 16 & 0xff) < 0x60;
    }

    /** S1: a camera photo picked from the gallery and cropped square is sent to the widget. */
    @Test
    public void pickCropAndSend() throws Exception {
        TestSupport.signInPaired("13800001221", "13800001222");
        DesktopImageActivity activity = Robolectric.buildActivity(DesktopImageActivity.class).setup().get();
        // The album button must start the MediaSelectorActivity for a result.
        activity.findViewById(R.id.albumBtn).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MediaSelectorActivity.class.getName(), pick.getComponent().getClassName());
        java.util.ArrayList<zone.gardazo.gardazo.entity.MediaInfoBean> picked = AlbumJobsTest.photo();
        java.io.File shot = new java.io.File(android.os.Environment.getExternalStorageDirectory(), "DCIM/Camera/shot.jpg");
        shot.getParentFile().mkdirs();
        // The photo is moved, not copied, so renameTo must succeed for the new path to hold a
        // file.
        assertTrue(new java.io.File(picked.get(0).getPath()).renameTo(shot));
        picked.get(0).setPath(shot.getPath());                       // a gallery photo lies under DCIM/Camera
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("result", picked));
        // Handing back the picked photo leads straight to the crop screen.
        Intent crop = shadowOf(activity).getNextStartedActivityForResult().intent;
        ImageCropActivity cropper = Robolectric.buildActivity(ImageCropActivity.class, crop).setup().get();
        // settle lets the crop view lay out before finish is pressed.
        TestSupport.settle();
        cropper.findViewById(R.id.finish_btn).performClick();
        TestSupport.waitUntil(cropper::isFinishing);
        // The crop result is passed back by hand, after which the send button must be visible.
        shadowOf(activity).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.sendBtn).getVisibility());
        activity.findViewById(R.id.sendBtn).performClick();
        // The send button hides once sending is done, and only then is the server counted.
        TestSupport.waitUntil(() -> activity.findViewById(R.id.sendBtn).getVisibility() != View.VISIBLE);
        assertEquals(1, shares(4).size());
    }

    /** S2: the gallery pages through the sent photos; one is deleted; the desktop album holds the rest. */
    @Test
    public void galleryDeletesPhoto() throws Exception {
        TestSupport.signInPaired("13800001223", "13800001224");
        // Two photos are sent so that one remains after the delete.
        send();
        send();
        DesktopImageWonderfulActivity activity = Robolectric.buildActivity(DesktopImageWonderfulActivity.class).setup().get();
        ViewPager2 pager = activity.findViewById(R.id.viewPager);
        // The pager must first load both sent photos.
        TestSupport.waitUntil(() -> pager.getAdapter().getItemCount() == 2);
        activity.findViewById(R.id.delBtn).performClick();
        // Confirms the delete in the dialog that delBtn opens.
        ShadowDialog.getLatestDialog().findViewById(R.id.okBtn).performClick();
        TestSupport.waitUntil(() -> pager.getAdapter().getItemCount() == 1);
        // The server must hold one share after the delete, not just the pager.
        assertEquals(1, shares(4).size());
        activity.findViewById(R.id.albumBtn).performClick();
        PhotoAlbumDetailActivity album = Robolectric.buildActivity(PhotoAlbumDetailActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        // The album opened from the gallery must load two items.
        TestSupport.waitUntil(() -> album.detailAdapter.getData().size() == 2);
    }

    /** S2 with nothing sent: once its first page comes back empty, the gallery says so, its loading placeholder gone. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void emptyGallerySaysNoData() {
        TestSupport.signInPaired("13800001231", "13800001232");
        DesktopImageWonderfulActivity activity = Robolectric.buildActivity(DesktopImageWonderfulActivity.class).setup().get();
        ViewGroup empty = activity.findViewById(R.id.emptyLayout);
        // Waits for the empty layout, which shows once the first page comes back with nothing.
        TestSupport.waitUntil(empty::isShown);
        assertEquals(activity.getString(R.string.no_data), ((TextView) empty.getChildAt(0)).getText().toString());
        // The loading layout must be gone once the empty layout shows.
        assertFalse(activity.findViewById(R.id.loadingLayout).isShown());
    }

    /** S4 and S3: the widget shows the latest photo; with the user's own photos turned off it shows none of them. */
    @Test
    public void widgetFollowsSyncSetting() throws Exception {
        TestSupport.signInPaired("13800001225", "13800001226");
        send();
        // Creates the small widget through the shadow manager, using the widget's layout.
        int widget = shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()))
                .createWidget(DesktopImageSmaliWidget.class, R.layout.app_widget_desktop_image);
        // The widget picks up the photo that was sent before it existed.
        TestSupport.waitUntil(() -> widgetShowsPhoto(widget));
        DesktopImageMoreActivity more = Robolectric.buildActivity(DesktopImageMoreActivity.class).setup().get();
        // Tapping syncSelfLayout turns the user's own photos off, after which the widget must fall
        // back to the icon.
        more.findViewById(R.id.syncSelfLayout).performClick();
        TestSupport.waitUntil(() -> !widgetShowsPhoto(widget));
    }

    /** S3 live: a photo the partner sends from their phone reaches the widget at once (Home hears desktop.updated). */
    @Test
    public void partnersPhotoReachesTheWidgetLive() throws Exception {
        TestSupport.signInPaired("13800001227", "13800001228");
        // The widget exists before anything is sent, so only a live update can bring the photo to
        // it.
        int widget = shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()))
                .createWidget(DesktopImageSmaliWidget.class, R.layout.app_widget_desktop_image);
        // The main screen is set up and realtime is started and settled before the send, so the
        // update listener is running first.
        Robolectric.buildActivity(zone.gardazo.gardazo.main.ui.MainActivity.class).setup();
        TestSupport.startRealtime();
        TestSupport.settle();
        String mine = Prefs.getString(PrefKeys.AUTHORIZATION, "");
        // The stored token is swapped for the partner's so send() uploads as the partner. It is
        // restored before the wait, so the app runs as its own user again.
        Prefs.putString(PrefKeys.AUTHORIZATION, StubServer.signIn("13800001228"));   // the partner's phone sends it
        send();
        Prefs.putString(PrefKeys.AUTHORIZATION, mine);
        TestSupport.waitUntil(() -> widgetShowsPhoto(widget));
    }
}
