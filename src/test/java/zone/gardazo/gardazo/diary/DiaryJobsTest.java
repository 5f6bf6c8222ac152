/*
 * Drives the couple diary screens end to end under Robolectric, against a server reached through
 * the app's own API client. Most tests sign in a paired couple and seed diaries with post(), often
 * switching accounts so that one account writes and the other reads. They then build the
 * activities, act through view clicks or touch events dispatched to the window, and check both the
 * screen and what feed() reads back from the server. Asynchronous work is awaited by polling with
 * TestSupport.waitUntil, and the main looper is idled where time-based UI steps must run. The
 * private helpers near the end build gestures and voice clips: drag, hold, play and inside.
 */
package zone.gardazo.gardazo.diary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaMetadataRetriever;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import api.ApiService;
import server.StubServer;
import api.CoupleApi;
import app.core.MediaFileUtils;
import app.core.PrefKeys;
import app.core.Prefs;
import app.recorder.AudioRecorder;
import com.google.android.exoplayer2.Player;
import app.richtext.RichTextConfig;
import text.TextFormatter;
import zone.gardazo.gardazo.R;
import zone.gardazo.gardazo.TestSupport;
import zone.gardazo.gardazo.common.ui.GuestLoginDialog;
import zone.gardazo.gardazo.diary.ui.DiaryActivity;
import zone.gardazo.gardazo.diary.ui.DiaryCreateActivity;
import zone.gardazo.gardazo.diary.ui.DiaryDetailActivity;
import zone.gardazo.gardazo.diary.ui.DiaryFilterActivity;
import zone.gardazo.gardazo.diary.ui.PickDiaryCoverDialog;
import zone.gardazo.gardazo.diary.ui.UnreadDiaryActivity;
import zone.gardazo.gardazo.entity.DiaryCreateBody;
import zone.gardazo.gardazo.entity.LoveDiaryEntity;
import zone.gardazo.gardazo.entity.MediaInfoBean;
import zone.gardazo.gardazo.entity.TalroLinListEntity;
import zone.gardazo.gardazo.utils.AudioPlayer;
import zone.gardazo.gardazo.utils.PlayerProvider;
import zone.gardazo.gardazo.widget.DiaryPhotoView;
import zone.gardazo.gardazo.widget.behavior.DiaryContentBehavior;

/** The couple diary (D1-D7): feed, cover, writing, reading and commenting, privacy and delete, search, news; the guest cap. */
@RunWith(RobolectricTestRunner.class)
public class DiaryJobsTest {

    /**
     * The API client is looked up on every call, so it reflects whichever account TestSupport
     * signed in last rather than one captured earlier.
     */
    private static CoupleApi api() {
        return ApiService.getInstance().api();
    }

    /** Posts a diary as the signed-in user through the app's own API (created, then published); returns its id. */
    private static int post(String text, boolean isPrivate) {
        // Writing is two calls: createDiary returns the new tweet's id, and completeDiary must
        // follow with that id to publish it.
        DiaryCreateBody body = new DiaryCreateBody();
        body.setType(51);
        // Visible type 0 is sent for a private diary and 1 for a shared one.
        body.setLove_diary_visible_type(isPrivate ? 0 : 1);
        body.setContents(TextFormatter.INSTANCE.format(new RichTextConfig(true, false), text));
        // blockingFirst waits for the first emission, so the id is known before completeDiary
        // runs; a failed request throws here and fails the test.
        int id = api().createDiary(body).blockingFirst().getData().getTweet().getId();
        api().completeDiary(id).blockingFirst();
        return id;
    }

    /** The diaries the signed-in user sees on the server, newest first. */
    private static List<LoveDiaryEntity> feed() {
        // Reads page 1 only, so callers indexing into it assume the diaries they care about fit on
        // the first page; index 0 is the newest.
        return api().getLoveDiariesPage(1, null).observable().blockingFirst().getData().getData();
    }

    private static void layout(View view) {
        // Forces a 720x1280 measure and layout so a RecyclerView binds holders for rows that fall
        // inside that area, even if nothing else has laid it out yet.
        view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 720, 1280);
    }

    /** Row `position` of a list once it shows, with the given text in its view `textId`. */
    private static View row(RecyclerView list, int position, int textId, String text) {
        // Each poll lays the list out again, so data that arrived since the last poll gets bound.
        // Without it, findViewHolderForAdapterPosition could stay null and the wait would time
        // out.
        TestSupport.waitUntil(() -> {
            layout(list);
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
            TextView view = holder == null ? null : holder.itemView.findViewById(textId);
            return view != null && text.equals(view.getText().toString());
        });
        // By this point the condition held, so the holder at that position exists and is not null.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void menuItem(int index) {
        // Clicks a row of the latest dialog's menuLayout by its child index. The meaning of each
        // index comes from that dialog's order; for the entry menu used below, 0 makes the diary
        // private and 2 asks to delete it.
        ViewGroup menu = ShadowDialog.getLatestDialog().findViewById(R.id.menuLayout);
        menu.getChildAt(index).performClick();
    }

    private static File photo() throws Exception {
        // Every call rewrites the same cache file, so tests reuse one path and get a fresh copy
        // each time.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // An 8x8 ARGB bitmap compressed as PNG is enough for the media pickers and uploads to
            // accept as an image.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Test
    public void feedShowsTheCouplesDiaries() {
        // The diaries come from both partners, and the signed-in account ends up as the reader.
        TestSupport.signInPaired("13800003002", "13800003001");
        post("她写的日记", false);
        TestSupport.signIn("13800003001");
        post("我的悄悄话", true);
        post("我写的日记", false);
        TestSupport.signIn("13800003002");
        // setup() runs the activity through create, start and resume, so its initial feed request
        // is already under way.
        DiaryActivity activity = Robolectric.buildActivity(DiaryActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.diaryRecycler);
        // The newest shared entry comes first, so the reader's own later diary sits above the
        // partner's earlier one.
        row(list, 0, R.id.content_text, "我写的日记");
        row(list, 1, R.id.content_text, "她写的日记");
        // Exactly two entries: the partner's private diary, posted in between, is kept out of the
        // reader's feed.
        assertEquals(2, activity.adapter.getData().size());
        activity.findViewById(R.id.addBtn).performClick();
        // The add button starts the editor rather than writing anything itself.
        assertEquals(DiaryCreateActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void changeCoverUploadsThePickedPhoto() throws Exception {
        TestSupport.signInPaired("13800003003", "13800003004");
        DiaryActivity activity = Robolectric.buildActivity(DiaryActivity.class).setup().get();
        // The click shows the picker as a fragment dialog, so it is found by scanning the fragment
        // manager instead of by view id.
        activity.findViewById(R.id.changeCoverBtn).performClick();
        PickDiaryCoverDialog picker = null;
        // If several picker instances were present, the loop keeps the last one.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof PickDiaryCoverDialog) picker = (PickDiaryCoverDialog) f;
        }
        assertNotNull(picker);
        // the album hands back the cropped photo
        List<MediaInfoBean> picked = new ArrayList<>();
        picked.add(MediaFileUtils.createImageInfo(photo().getPath()));
        // Calls the album callback directly with a one-photo list, in place of a real album
        // selection.
        picker.onMediaSelected(picked);
        // The upload is asynchronous; the test passes once the server's cover for page 1 has a
        // URL.
        TestSupport.waitUntil(() -> api().getDiaryCovers(1).observable().blockingFirst().getData().getUrl() != null);
    }

    @Test
    public void writeDiaryWithTopicAndPhotoOnlyForMe() throws Exception {
        TestSupport.signInPaired("13800003005", "13800003006");
        // Media access is granted up front, so the album buttons open the picker instead of asking
        // for permissions.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        DiaryCreateActivity create = Robolectric.buildActivity(DiaryCreateActivity.class).setup().get();
        ((EditText) create.findViewById(R.id.contentEt)).setText("看海 #旅行# 好开心");
        create.findViewById(R.id.imageAlbumBtn).performClick();
        // The album request is taken off Robolectric's started-activity queue, so receiveResult
        // below can answer that same intent.
        Intent album = shadowOf(create).getNextStartedActivity();
        ArrayList<MediaInfoBean> picked = new ArrayList<>();
        picked.add(MediaFileUtils.createImageInfo(photo().getPath()));
        // The picker's result carries the media list under the "result" extra, which the editor
        // reads to add the photo.
        shadowOf(create).receiveResult(album, Activity.RESULT_OK, new Intent().putExtra("result", picked));
        // photos and a video don't mix
        create.findViewById(R.id.videoAlbumBtn).performClick();
        // The toast is checked through its custom view's view_image text, since that is where this
        // app's toast shows its message.
        assertEquals("您已添加图片，无法继续添加视频",
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.view_image)).getText().toString());
        create.findViewById(R.id.visibleTypeBtn).performClick();
        // The visibility dialog offers a private choice; picking it sets the diary visible only to
        // its writer.
        ShadowDialog.getLatestDialog().findViewById(R.id.private_diary_btn).performClick();
        create.findViewById(R.id.publishBtn).performClick();
        TestSupport.waitUntil(create::isFinishing);

        // The newest diary on page 1 is the one just published.
        LoveDiaryEntity diary = feed().get(0);
        assertEquals("看海 #旅行# 好开心", diary.getContent());
        // Status 1 is what the private choice produces here; makeDiaryPrivateThenDeleteIt checks
        // the same value.
        assertEquals(1, diary.getStatus());
        assertEquals(1, diary.getResources().size());
        // the feed shows it with its photo
        DiaryActivity activity = Robolectric.buildActivity(DiaryActivity.class).setup().get();
        ViewGroup media = row(activity.findViewById(R.id.diaryRecycler), 0, R.id.content_text, "看海 #旅行# 好开心").findViewById(R.id.diary_layout);
        assertEquals(View.VISIBLE, media.getVisibility());
        assertTrue(media.getChildAt(0) instanceof DiaryPhotoView);
        // Switching to the partner: a private diary must not appear in their feed at all.
        TestSupport.signIn("13800003006");
        assertEquals(0, feed().size());
    }

    @Test
    public void diarySyncedToTheLoveCircleIsAlsoAPost() {
        TestSupport.signInPaired("13800003019", "13800003020");
        DiaryCreateActivity create = Robolectric.buildActivity(DiaryCreateActivity.class).setup().get();
        ((EditText) create.findViewById(R.id.contentEt)).setText("分享给大家的日记");
        create.findViewById(R.id.visibleTypeBtn).performClick();
        // The sync choice publishes the diary and also posts it to the love circle.
        ShadowDialog.getLatestDialog().findViewById(R.id.sync_love_circle_btn).performClick();
        create.findViewById(R.id.publishBtn).performClick();
        TestSupport.waitUntil(create::isFinishing);
        // Status 2 is what a synced diary carries, unlike the 1 of a private one.
        assertEquals(2, feed().get(0).getStatus());
        // Reads the love circle's first page; the newest post, at index 0, must carry the diary's
        // text as its first content item.
        TalroLinListEntity.TalroLin post = api().getLoveCircles(1, 2, null).observable().blockingFirst()
                .getData().getTweets_paginate().getData().get(0);
        assertEquals("分享给大家的日记", post.getContents().get(0).getText());
    }

    @Test
    public void leavingTheEditorKeepsADraft() {
        TestSupport.signInPaired("13800003017", "13800003018");
        DiaryCreateActivity create = Robolectric.buildActivity(DiaryCreateActivity.class).setup().get();
        ((EditText) create.findViewById(R.id.contentEt)).setText("还没写完的日记");
        create.findViewById(R.id.backBtn).performClick();
        // Confirming the back-press dialog keeps the text as a draft and finishes the editor.
        ShadowDialog.getLatestDialog().findViewById(R.id.okBtn).performClick();
        assertTrue(create.isFinishing());
        // A fresh editor instance restores the draft, so the text must survive the first instance
        // finishing.
        DiaryCreateActivity again = Robolectric.buildActivity(DiaryCreateActivity.class).setup().get();
        assertEquals("还没写完的日记", ((EditText) again.findViewById(R.id.contentEt)).getText().toString());
    }

    @Test
    public void readDiaryThenCommentAndDeleteComment() {
        TestSupport.signInPaired("13800003007", "13800003008");
        post("第一次一起做饭", false);
        DiaryActivity feed = Robolectric.buildActivity(DiaryActivity.class).setup().get();
        RecyclerView list = feed.findViewById(R.id.diaryRecycler);
        row(list, 0, R.id.content_text, "第一次一起做饭").performClick();
        Intent intent = shadowOf(feed).getNextStartedActivity();
        // The detail screen is built from the intent the feed row started, so it gets whatever
        // extras the feed put there.
        DiaryDetailActivity detail = Robolectric.buildActivity(DiaryDetailActivity.class, intent).setup().get();
        TestSupport.waitUntil(() -> "第一次一起做饭".equals(((TextView) detail.findViewById(R.id.contentText)).getText().toString()));
        TextView title = detail.findViewById(R.id.commentTitleText);
        // Comments are sent one at a time: each must be the last one on the server before the next
        // is typed.
        for (String comment : new String[] {"好吃！", "下次我来做"}) {
            ((EditText) detail.findViewById(R.id.commentInputEd)).setText(comment);
            detail.findViewById(R.id.sendBtn).performClick();
            TestSupport.waitUntil(() -> {
                List<LoveDiaryEntity.CommentsBean> onServer = feed().get(0).getComments();
                return !onServer.isEmpty() && comment.equals(onServer.get(onServer.size() - 1).getContent());
            });
            // Lets a second of main-looper time pass, so UI work queued by the send settles before
            // the next comment.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
        // The title is compared with the comment_count string formatted with "2", so the wording
        // stays with the resources.
        TestSupport.waitUntil(() -> detail.getString(R.string.comment_count, "2").equals(title.getText().toString()));

        // one's own comment offers delete
        ((ViewGroup) detail.findViewById(R.id.diaryCommentView)).getChildAt(0).performClick();
        // Index 0 of the comment's menu is delete, as the count falling to 1 confirms.
        menuItem(0);
        TestSupport.waitUntil(() -> detail.getString(R.string.comment_count, "1").equals(title.getText().toString()));
        assertEquals(1, feed().get(0).getComments_count());
        // back in the feed, the entry counts what is left
        detail.onBackPressed();
        // The detail's result is handed back to the feed by hand, since Robolectric does not
        // deliver it between separately built activities.
        shadowOf(feed).receiveResult(intent, shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        // The feed row's comment count shows 1 after the result is handled, not the 2 it had
        // before the delete.
        row(list, 0, R.id.comment_count_text, "1");
    }

    @Test
    public void makeDiaryPrivateThenDeleteIt() {
        TestSupport.signInPaired("13800003009", "13800003010");
        post("周末去爬山", false);
        DiaryActivity activity = Robolectric.buildActivity(DiaryActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.diaryRecycler);
        row(list, 0, R.id.content_text, "周末去爬山").findViewById(R.id.more_img).performClick();
        // Index 0 makes the diary private; the adapter's status and the server's status must both
        // reach 1.
        menuItem(0);
        // The adapter updates only after the server replies, so the status is polled.
        TestSupport.waitUntil(() -> activity.adapter.getData().get(0).getStatus() == 1);
        assertEquals(1, feed().get(0).getStatus());

        // The list is laid out again so the row's holder is bound after the status change redrew
        // it.
        layout(list);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.more_img).performClick();
        // Index 2 asks to delete, and a confirmation dialog follows; without clicking okBtn
        // nothing is removed.
        menuItem(2);
        ShadowDialog.getLatestDialog().findViewById(R.id.okBtn).performClick();
        // The entry leaves the adapter and the server, so both the screen and the server copy end
        // up empty.
        TestSupport.waitUntil(() -> activity.adapter.getData().isEmpty());
        assertEquals(0, feed().size());
    }

    @Test
    public void searchFindsDiariesByKeyword() {
        TestSupport.signInPaired("13800003011", "13800003012");
        post("去海边看日落", false);
        post("一起做蛋糕", false);
        DiaryFilterActivity activity = Robolectric.buildActivity(DiaryFilterActivity.class).setup().get();
        EditText search = activity.findViewById(R.id.searchEd);
        search.setText("海边");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Position 0 is a count line with the total hits, and the results start at position 1;
        // only one of the two diaries matches.
        row(list, 0, R.id.count_text, "共1条搜索结果");
        row(list, 1, R.id.content_text, "去海边看日落");
        assertEquals(2, list.getAdapter().getItemCount());
    }

    /** A search with no hits takes a drag up; then, typed in, the search shows its first page; dragged up by finger it loads the last one, and past it stops loading. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void searchPagesByFingerToItsEnd() {
        TestSupport.signInPaired("13800003091", "13800003092");
        // Twelve matching diaries give a first page of ten plus a second page of two.
        for (int i = 1; i <= 12; i++) post("海边" + i, false);
        DiaryFilterActivity activity = Robolectric.buildActivity(DiaryFilterActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        ((EditText) activity.findViewById(R.id.searchEd)).setText("山顶");
        // The search fires on its own after typing stops, so no editor action is sent in this
        // test.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);   // the search runs a second after the last keystroke
        TestSupport.waitUntil(() -> list.getAdapter().getItemCount() > 0);
        // A drag up on an empty result must not load more or break the later search.
        TestSupport.drag(list, -list.getHeight() / 2);
        ((EditText) activity.findViewById(R.id.searchEd)).setText("海边");
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Eleven rows: the count line plus the first ten results.
        TestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 11);   // the count line and ten results
        // At most ten drags; it stops once all thirteen rows (the count line plus twelve results)
        // are present and the list cannot scroll further down.
        for (int i = 0; i < 10 && (list.getAdapter().getItemCount() < 13 || list.canScrollVertically(1)); i++) {
            TestSupport.drag(list, -list.getHeight() / 2);
        }
        // Thirteen means both pages are loaded: 1 + 10 + 2.
        assertEquals(13, list.getAdapter().getItemCount());
        // One more drag at the bottom asks for a third page, which comes back empty.
        TestSupport.drag(list, -list.getHeight() / 2);   // at its end: the page after the last is empty, the load ends
        TestSupport.waitUntil(() -> {
            // The footer shows its finished state for a while before hiding, so the looper is
            // advanced on every poll until the refresh layout returns to None.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);   // its finish shows a while before the footer hides
            return ((com.scwang.smart.refresh.layout.api.RefreshLayout) activity.findViewById(R.id.refreshLayout)).getState()
                    == com.scwang.smart.refresh.layout.constant.RefreshState.None;
        });
        // The empty page adds no rows, so the count stays at thirteen.
        assertEquals(13, list.getAdapter().getItemCount());
    }

    @Test
    public void newsShowsUnreadCommentsAndNewDiariesAndReplies() {
        TestSupport.signInPaired("13800003013", "13800003014");
        post("今天的晚霞", false);
        // The client id, not the numeric id, is what the comment endpoint below takes in its path.
        String clientId = feed().get(0).getClient_id();
        TestSupport.signIn("13800003014");
        post("我也写了一篇", false);
        TestSupport.signIn("13800003013");
        DiaryActivity diary = Robolectric.buildActivity(DiaryActivity.class).setup().get();
        // Realtime starts after the feed screen exists, so a push from the partner's action can
        // reach it and light the unread bar.
        TestSupport.startRealtime();
        // the partner comments from their phone: the stand-in's push lights the bar (the comment and the new diary)
        TestSupport.call(StubServer.signIn("13800003014"), "POST", "v1/couple/diary/comment/" + clientId, "{\"content\":\"真好看\"}");
        TestSupport.waitUntil(() -> diary.findViewById(R.id.unreadLayout).isShown());
        // The two new items are the partner's comment and the partner's diary posted earlier.
        assertEquals("2条新内容", ((TextView) diary.findViewById(R.id.unreadCountText)).getText().toString());
        diary.findViewById(R.id.unreadLayout).performClick();

        UnreadDiaryActivity activity = Robolectric.buildActivity(UnreadDiaryActivity.class, shadowOf(diary).getNextStartedActivity()).setup().get();
        ViewGroup pager = activity.findViewById(R.id.viewPager);
        layout(pager);
        RecyclerView comments = pager.findViewById(R.id.recycler_view);
        // The comments page is the pager's first, so the first recycler_view found is that page's
        // list.
        View message = row(comments, 0, R.id.body, "真好看");
        message.findViewById(R.id.comment).performClick();
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.input_et)).setText("谢谢");
        // Gives the dialog 100 ms to lay out, so the confirm text has bounds for the tap.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);   // the dialog's layout
        // A real tap through the window is used, so the confirm goes through the dialog's touch
        // handling.
        TestSupport.tap(input.findViewById(R.id.confirm_text));
        // feed().get(1) is the reader's own diary, which is older than the partner's. The reply
        // makes its comment count 2: the partner's comment plus the reply.
        TestSupport.waitUntil(() -> feed().get(1).getComments_count() == 2);
        // The dialog closes once the reply is sent, so a second confirm cannot store the reply
        // again.
        assertFalse(input.isShowing());   // sent, the reply closes (a second 确定 can't store it twice)

        // Switches the pager to the diaries tab, where the partner's new diary is listed.
        activity.findViewById(R.id.diaryText).performClick();
        TestSupport.waitUntil(() -> {
            layout(pager);
            // The pager's first child is its inner RecyclerView; the page at position 1 exists
            // only once that page has been laid out.
            View page = ((RecyclerView) pager.getChildAt(0)).getLayoutManager().findViewByPosition(1);
            RecyclerView diaries = page == null ? null : page.findViewById(R.id.recycler_view);
            return diaries != null && diaries.getAdapter().getItemCount() == 1;
        });
        // Opening both tabs marks the comment and the diary as read, so the bar on the feed screen
        // hides.
        TestSupport.waitUntil(() -> !diary.findViewById(R.id.unreadLayout).isShown());   // both read: the bar goes
    }

    @Test
    public void guestMayWriteThreeDiaries() {
        TestSupport.signIn("13800003015");
        // Setting an empty authorization and the guest flag turns the session into a guest one.
        Prefs.putString(PrefKeys.AUTHORIZATION, "");
        Prefs.putBoolean(PrefKeys.GUEST, true);
        // With two diaries already counted, the add button still opens the editor.
        Prefs.putInt(PrefKeys.GUEST_SEND_DIARY_TIMES, 2);
        DiaryActivity activity = Robolectric.buildActivity(DiaryActivity.class).setup().get();
        activity.findViewById(R.id.addBtn).performClick();
        assertEquals(DiaryCreateActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // At three, the cap is reached.
        Prefs.putInt(PrefKeys.GUEST_SEND_DIARY_TIMES, 3);
        DiaryActivity again = Robolectric.buildActivity(DiaryActivity.class).setup().get();
        again.findViewById(R.id.addBtn).performClick();
        // The editor is not started; a guest login dialog is shown instead.
        assertEquals(null, shadowOf(again).getNextStartedActivity());
        assertTrue(ShadowDialog.getLatestDialog() instanceof GuestLoginDialog);
    }

    /** A finger drag through the window, at its middle, from y0 to y1 (px), held still before it lifts (no fling). */
    private static void drag(Activity activity, float y0, float y1) {
        View window = activity.getWindow().getDecorView();
        // Every event uses down time 0 and x 360, with event time rising from 0 to 400 ms.
        window.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 360, y0, 0));
        // Ten moves, 20 ms apart, each covering a tenth of the distance: going from 1200 to 200, y
        // drops by 100 per step.
        for (int i = 1; i <= 10; i++) window.dispatchTouchEvent(MotionEvent.obtain(0, 20 * i, MotionEvent.ACTION_MOVE, 360, y0 + (y1 - y0) * i / 10, 0));
        // This final move repeats y1 at 400 ms, so the velocity measured at the up is about zero
        // and the list does not fling.
        window.dispatchTouchEvent(MotionEvent.obtain(0, 400, MotionEvent.ACTION_MOVE, 360, y1, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(0, 400, MotionEvent.ACTION_UP, 360, y1, 0));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);   // the header's or footer's rebound
        // Waits for any work the gesture started, such as a refresh or load request, to finish.
        TestSupport.settle();
    }

    /** At 360x640 the empty feed takes a drag up; then one pull from the list's top to the window's bottom shows the partner's entries; drags up load every page. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void feedRefreshesAndLoadsEveryPageByFinger() {
        TestSupport.signInPaired("13800003021", "13800003022");
        DiaryActivity activity = Robolectric.buildActivity(DiaryActivity.class).setup().get();
        TestSupport.settle();
        assertTrue(activity.adapter.getData().isEmpty());
        // A drag up on the empty feed must not leave the list stuck in a loading state before the
        // real pages arrive.
        drag(activity, 1200, 200);
        TestSupport.signIn("13800003022");
        // Twenty-three diaries plus one more make twenty-four, and the last one written is the
        // newest.
        for (int i = 1; i <= 23; i++) post("日记" + i, false);
        post("新写的一篇", false);
        TestSupport.signIn("13800003021");
        int[] top = new int[2];
        // getLocationInWindow fills top with x then y; y is used so the pull starts just inside
        // the list.
        activity.findViewById(R.id.diaryRecycler).getLocationInWindow(top);
        // A long pull from the list's top to near the window's bottom triggers a refresh.
        drag(activity, top[1] + 20, 1270);
        // The refresh loads the first page of ten.
        TestSupport.waitUntil(() -> activity.adapter.getData().size() == 10);
        assertEquals("新写的一篇", activity.adapter.getData().get(0).getContent());
        // Each drag up loads the next page: 10, then 20, then 24. The loop is capped at twelve
        // drags so a stalled load fails the assertion instead of hanging.
        for (int i = 0; i < 12 && activity.adapter.getData().size() < 24; i++) drag(activity, 1200, 200);
        // The adapter's item count matches the data size, with no extra header or footer rows.
        assertEquals(24, ((RecyclerView) activity.findViewById(R.id.diaryRecycler)).getAdapter().getItemCount());
    }

    /**
     * Holds the mic ms long through the window; the device's recorder (Robolectric's) writes no sound, so the test
     * writes a WAV of silence that long (the player reads it without a codec).
     */
    private static void hold(View mic, int ms) throws Exception {
        View window = mic.getRootView();
        int[] at = new int[2];
        mic.getLocationInWindow(at);
        float x = at[0] + mic.getWidth() / 2f, y = at[1] + mic.getHeight() / 2f;
        window.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        // Reads the recorder's private output file by reflection, since the test must write the
        // clip where the app will read it.
        File file = ReflectionHelpers.getField(AudioRecorder.getInstance(), "output");
        // 8000 Hz mono 16-bit is 16000 bytes per second, so 16 bytes per ms after a 44-byte
        // header. For 900 ms: 14400 data bytes, 14444 in all.
        ByteBuffer wav = ByteBuffer.allocate(44 + ms * 16).order(ByteOrder.LITTLE_ENDIAN);
        // The RIFF size is the file length minus 8, which is 36 plus the data length; format 1 is
        // PCM, with a block align of 2 and 16 bits per sample.
        wav.put("RIFF".getBytes()).putInt(36 + ms * 16).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1)
                .putShort((short) 1).putInt(8000).putInt(16000).putShort((short) 2).putShort((short) 16).put("data".getBytes()).putInt(ms * 16);
        Files.write(file.toPath(), wav.array());
        // Robolectric's metadata retriever returns only what is registered, so the clip's duration
        // is given by path.
        ShadowMediaMetadataRetriever.addMetadata(file.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "" + ms);
        // Advancing the clock by the hold length lets the recorder's timing see the full press
        // before the up.
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
        // The up carries event time ms, matching the clock advanced above.
        window.dispatchTouchEvent(MotionEvent.obtain(0, ms, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);   // the list scrolls to the new clip
        TestSupport.settle();
    }

    /** Taps a voice's bubble, shown whole, through the window: it shows playing, then at its end the idle icon again. */
    private static void play(View bubble, ImageView icon) {
        // Index 0 records that the playing animation was seen while ready, and index 1 that the
        // end was reached.
        boolean[] seen = new boolean[2];   // playing shown, ended
        Player.EventListener listener = new Player.EventListener() {
            @Override
            public void onPlaybackStateChanged(int state) {   // after the app's own listener
                // The playing state counts only if the icon was an AnimationDrawable at that
                // moment.
                seen[0] |= state == Player.STATE_READY && icon.getDrawable() instanceof AnimationDrawable;
                seen[1] |= state == Player.STATE_ENDED;
            }
        };
        AudioPlayer player = PlayerProvider.INSTANCE.invoke();
        player.addPlayerListener(listener);
        Rect shown = new Rect();
        // The bubble must be fully visible, so the tap at its center lands on it and not on
        // something overlapping it.
        assertTrue(bubble.getGlobalVisibleRect(shown) && shown.width() == bubble.getWidth() && shown.height() == bubble.getHeight());   // whole
        TestSupport.tap(bubble);
        TestSupport.waitUntil(() -> {
            // The player's progress follows the looper clock, so it is advanced 100 ms per poll
            // until the end.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);   // the player's clock
            return seen[1];
        });
        player.removePlayerListener(listener);
        // After the end, the icon must be back to a non-animated drawable.
        assertTrue(seen[0] && !(icon.getDrawable() instanceof AnimationDrawable));
    }

    /** Every row of a voice list still lies wholly inside the list (a played row keeps its slot). */
    private static void inside(RecyclerView list) {
        // Settling first lets a row resized by playing be laid out again before its bounds are
        // checked.
        TestSupport.settle();   // the played row laid out again
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Checks only the rows attached as children, in the list's own coordinates.
            assertTrue(row.getTop() >= 0 && row.getBottom() <= list.getHeight());
        }
    }

    /**
     * D3, D1, D4: in the editor, held 3 s the mic adds a clip, held 0.9 s it says too short; a clip plays to its end.
     * Published, the feed shows the first two whole and, above them, the "more" shape; the detail shows all three;
     * each plays to its end.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)   // text measured as drawn
    public void voiceDiaryOfThreeRecordingsShowsMoreInTheFeed() throws Exception {
        TestSupport.signInPaired("13800003027", "13800003028");
        // Recording permission is granted so the mic starts recording instead of asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        DiaryCreateActivity create = Robolectric.buildActivity(DiaryCreateActivity.class).setup().get();
        ((EditText) create.findViewById(R.id.contentEt)).setText("三段录音");
        TestSupport.tap(create.findViewById(R.id.audioBtn));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);   // the record panel slides in
        RecyclerView clips = create.findViewById(R.id.mediaRecycler);
        // Each clip row has its own recordImg, so the lookup is scoped to the record panel to get
        // the mic.
        View mic = create.findViewById(R.id.recordContentLayout).findViewById(R.id.recordImg);   // a clip row has its own
        // Held 0.9 s, the clip is refused as too short and none is added.
        hold(mic, 900);
        assertEquals("录音时间过短", TestSupport.lastToast());
        assertEquals(0, clips.getAdapter().getItemCount());
        // Three holds of 3 s each add three clips.
        for (int i = 1; i <= 3; i++) hold(mic, 3000);
        assertEquals(3, clips.getAdapter().getItemCount());
        View clip = clips.getChildAt(0);
        play(clip.findViewById(R.id.container), clip.findViewById(R.id.icon));
        create.findViewById(R.id.publishBtn).performClick();
        TestSupport.waitUntil(create::isFinishing);
        assertEquals(3, feed().get(0).getResources().size());

        DiaryActivity activity = Robolectric.buildActivity(DiaryActivity.class).setup().get();
        View entry = row(activity.findViewById(R.id.diaryRecycler), 0, R.id.content_text, "三段录音");
        RecyclerView voices = entry.findViewById(R.id.voiceRecycler);
        // The feed entry lists only two of the three voices.
        assertEquals(2, voices.getAdapter().getItemCount());
        ViewGroup more = entry.findViewById(R.id.moreLayout);
        // The "more" layout is shown and its first child has width, so it is laid out and not
        // collapsed to zero.
        assertTrue(more.isShown() && more.getChildAt(0).getWidth() > 0);
        for (int i = 0; i < 2; i++) {
            View voice = voices.getChildAt(i);
            play(voice.findViewById(R.id.container), voice.findViewById(R.id.wave_icon));
            inside(voices);
        }

        // The detail is opened directly by the diaryId extra, not through a feed tap.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DiaryDetailActivity.class).putExtra("diaryId", feed().get(0).getId());
        DiaryDetailActivity detail = Robolectric.buildActivity(DiaryDetailActivity.class, intent).setup().get();
        // The voice list exists only after the detail loads, so it is first waited for to be
        // non-null.
        TestSupport.waitUntil(() -> detail.findViewById(R.id.voiceRecycler) != null);
        RecyclerView all = detail.findViewById(R.id.voiceRecycler);
        // Unlike the feed, the detail shows all three clips.
        TestSupport.waitUntil(() -> all.getChildCount() == 3);
        for (int i = 0; i < 3; i++) {
            View voice = all.getChildAt(i);
            play(voice.findViewById(R.id.container), voice.findViewById(R.id.wave_icon));
            inside(all);
        }
    }

    /** D4: the diary open on this phone, its writer (the partner) deletes it; a pull shows the deleted word, not shown before. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void diaryDeletedByThePartnerShowsSoOnThePull() {
        TestSupport.signInPaired("13800003025", "13800003026");
        TestSupport.signIn("13800003026");
        int id = post("明天见", false);
        // The delete endpoint takes the client id, so it is read while the writer is signed in.
        String clientId = feed().get(0).getClient_id();
        TestSupport.signIn("13800003025");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DiaryDetailActivity.class).putExtra("diaryId", id);
        DiaryDetailActivity detail = Robolectric.buildActivity(DiaryDetailActivity.class, intent).setup().get();
        TestSupport.waitUntil(() -> "明天见".equals(((TextView) detail.findViewById(R.id.contentText)).getText().toString()));
        ViewGroup deleted = detail.findViewById(R.id.hadDelLayout);
        // Before the delete, the deleted notice is hidden.
        assertFalse(deleted.isShown());
        // The partner deletes through TestSupport.call, so the open detail learns of it only when
        // it reloads.
        TestSupport.call(StubServer.signIn("13800003026"), "DELETE", "v1/couple/diary/" + clientId, null);
        int[] top = new int[2];
        detail.findViewById(R.id.scrollView).getLocationInWindow(top);
        // Pulling from just inside the scroll view to near the window's bottom triggers a refresh
        // of the detail.
        drag(detail, top[1] + 20, 1270);
        // After the reload, the content is hidden and the deleted notice takes its place.
        TestSupport.waitUntil(() -> !detail.findViewById(R.id.scrollView).isShown());
        assertTrue(deleted.isShown());
        assertEquals(detail.getString(R.string.diary_deleted), ((TextView) deleted.getChildAt(0)).getText().toString());
    }

    /** The cover lowered by a tap offers its change-cover button above the mask; a tap on the mask raises it. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void loweredCoverChangesByTapAndCollapsesOnTheMask() {
        TestSupport.signInPaired("13800003023", "13800003024");
        DiaryActivity activity = Robolectric.buildActivity(DiaryActivity.class).setup().get();
        // A tap on the header lowers the cover and brings up the mask, with the change-cover
        // button above it.
        TestSupport.tap(activity.findViewById(R.id.headerLayout));
        TestSupport.tap(activity.findViewById(R.id.changeCoverBtn));
        PickDiaryCoverDialog picker = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof PickDiaryCoverDialog) picker = (PickDiaryCoverDialog) f;
        }
        assertNotNull(picker);
        // The picker is dismissed without state saving, so the mask can be tapped next.
        picker.dismissAllowingStateLoss();
        // A tap on the mask raises the cover back to its normal state.
        TestSupport.tap(activity.findViewById(R.id.expandMaskView));
        // The content behavior's state is checked along with what is shown: the mask and the
        // change-cover button hide, and the title bar returns.
        assertEquals(DiaryContentBehavior.State.STATE_NORMAL, activity.getContentBehavior().getState());
        assertFalse(activity.findViewById(R.id.expandMaskLayout).isShown());
        assertFalse(activity.findViewById(R.id.changeCoverBtn).isShown());
        assertTrue(activity.findViewById(R.id.titleBarLayout).isShown());
    }
}
