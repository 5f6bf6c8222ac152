/*
 * Robolectric tests that drive the love-circle screens (feed, post detail, editor, media preview,
 * user room, notices and notice settings) against the backend served by StubServer. Each test
 * signs in one account or a pair through TestSupport and seeds posts, comments and likes with the
 * blocking API helpers (publish, comment, post), which act as whoever signed in last. It then
 * opens a screen with open and works it by taps and drags, polling with waitUntil while the main
 * looper runs. The helpers find and waitRow locate list rows by the text they show, latestDialog
 * reads the newest dialog, and nextStarted consumes the application's queue of started activities.
 */
package zone.gardazo.gardazo.talrolin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import api.ApiService;
import api.CoupleApi;
import app.core.PaymentManager;
import app.core.PrefKeys;
import app.core.Prefs;
import app.core.UserSession;
import server.StubServer;
import zone.gardazo.gardazo.R;
import zone.gardazo.gardazo.TestSupport;
import zone.gardazo.gardazo.common.ui.MediaPreviewActivity;
import zone.gardazo.gardazo.entity.PayInfoBean;
import zone.gardazo.gardazo.entity.TalroLinCommentCreateBody;
import zone.gardazo.gardazo.entity.TalroLinCommentLikesBody;
import zone.gardazo.gardazo.entity.TalroLinContentBean;
import zone.gardazo.gardazo.entity.TalroLinCreateBody;
import zone.gardazo.gardazo.entity.TalroLinListEntity;
import zone.gardazo.gardazo.entity.UpdateSettingConfigBody;
import zone.gardazo.gardazo.talrolin.ui.TalroLinActivity;
import zone.gardazo.gardazo.talrolin.ui.TalroLinCreateActivity;
import zone.gardazo.gardazo.talrolin.ui.TalroLinDetailsActivity;
import zone.gardazo.gardazo.talrolin.ui.TalroLinMessageActivity;
import zone.gardazo.gardazo.talrolin.ui.TalroLinMessageSettingActivity;
import zone.gardazo.gardazo.talrolin.ui.TalroLinUserActivity;
import zone.gardazo.gardazo.target.TargetJobsTest;
import zone.gardazo.gardazo.widget.DiaryPhotoView;
import zone.gardazo.gardazo.widget.EllipsizeTextView;

/** The love circle's jobs (R1-R9) against the backend stand-in; each test signs in its own couple. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp-xhdpi")
public class PostJobsTest {
    /**
     * The application shared by every test: open uses it as the context for each activity intent,
     * and shadowOf(APP) grants permissions and holds the queue of started activities that
     * nextStarted reads.
     */
    private static final Application APP = RuntimeEnvironment.getApplication();

    /**
     * Looked up on each call rather than kept in a field; every helper below goes through it and
     * blocks on the first emission with blockingFirst, so each request has finished before the
     * helper returns.
     */
    private static CoupleApi api() {
        return ApiService.getInstance().getApi();
    }

    /** A published text post of the signed-in user, through the app's own API. */
    private static int publish(String text) {
        // One content item of type 1 holding the text and no media; the false flag is the one the
        // anonymous test sets to true, so posts made here carry their author.
        TalroLinCreateBody body = new TalroLinCreateBody(1, false, List.of(new TalroLinContentBean(1, text, null)));
        // The new post's id comes back nested in data.tweet of the create response.
        int id = api().createTalroLin(body).blockingFirst().getData().getTweet().getId();
        // A post is created and then completed by a second call; the id is returned only after
        // both, and the tests treat it as a post the partner can already see, like and comment on.
        api().completeTalroLin(id).blockingFirst();
        return id;
    }

    /**
     * toId is null for a top-level comment and the parent comment's id for a reply
     * (opensTheRepliesOfAComment passes c); the same create-then-complete pair as publish, with
     * the id read from tweet_comment.
     */
    private static int comment(int postId, Integer toId, String text) {
        int id = api().createTalroLinComment(postId, new TalroLinCommentCreateBody(toId, false,
                List.of(new TalroLinContentBean(1, text, null)))).blockingFirst().getData().getTweet_comment().getId();
        api().completeTalroLinComment(id).blockingFirst();
        return id;
    }

    /**
     * Reads page 1 of one post's detail as the signed-in user; tests poll it for is_like, is_top
     * and the comment count to see a tap's effect on the server side.
     */
    private static TalroLinListEntity.TalroLin post(int id) {
        return api().getTalroLinDetails(id, 1).blockingFirst().getData().getTweet();
    }

    /**
     * setup runs the activity through create, start and resume and makes it visible; setClass
     * overwrites the component, so a caller may pass a bare intent or one captured from another
     * activity, as with the preview and the message settings.
     */
    private static <T extends Activity> T open(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent.setClass(APP, cls)).setup().get();
    }

    /** The row (a RecyclerView's child) under v showing a text that contains s, or null. */
    private static View find(View v, String s) {
        // Depth-first search for the first TextView whose text contains s; on a hit it climbs
        // parents until the next parent is a RecyclerView, so the result is the list's item view
        // rather than the text view itself.
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(s)) {
            while (v.getParent() instanceof View && !(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
            // A matching text outside any list, such as a title or an EditText, gives null here,
            // and the caller's loop then goes on to later siblings.
            return v.getParent() instanceof RecyclerView ? v : null;
        }
        // A view that is neither a TextView nor a container ends this branch of the search.
        if (!(v instanceof ViewGroup)) return null;
        // Children are visited in index order, so when two rows match, the one earlier in the
        // layout is returned.
        for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View hit = find(((ViewGroup) v).getChildAt(i), s);
            if (hit != null) return hit;
        }
        return null;
    }

    /** Runs the looper (frames included) until a row showing s is on screen. */
    private static View waitRow(Activity a, String s) {
        // A one-element array lets the lambda hand the found row back out, since a lambda may
        // capture only effectively final locals.
        View[] row = new View[1];
        TestSupport.waitUntil(() -> {
            // Each poll advances the main looper by 100 ms, so posted work and frames run before
            // the view tree is searched again.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            // Only the activity's decor view is searched, so rows in a dialog's window are not
            // found here; the reply-sheet test calls find on the sheet's own list for that reason.
            return (row[0] = find(a.getWindow().getDecorView(), s)) != null;
        });
        return row[0];
    }

    /**
     * Idles the looper first so a dialog shown by the tap just made has actually appeared; callers
     * ask again after every tap because each newly shown dialog becomes the latest.
     */
    private static Dialog latestDialog() {
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Peeks until a start is queued, then removes it from the queue, so consecutive calls return
     * consecutive starts and a later call waits for a later one.
     */
    private static Intent nextStarted() {
        TestSupport.waitUntil(() -> shadowOf(APP).peekNextStartedActivity() != null);
        return shadowOf(APP).getNextStartedActivity();
    }

    /** In the feed at 360x640, a partner's post takes each control by touch: like, comment, author, ⋯, the row. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void feedTakesEachControlOfAPostByTouch() {
        // The first number is the acting user after this call, so the uid read next and the post
        // published are theirs.
        TestSupport.signInPaired("13910000001", "13910000002");
        String author = UserSession.getUserDetail().uid;
        int id = publish("r1 feed post");
        // Switching to the partner makes the post someone else's, so its row offers like, avatar
        // and report rather than owner-only actions.
        TestSupport.signIn("13910000002");
        TalroLinActivity a = open(TalroLinActivity.class, new Intent());
        // Newest order puts the just-published post on the first page.
        TestSupport.tap(a.findViewById(R.id.newestCheckedText));
        TestSupport.tap(waitRow(a, "r1 feed post").findViewById(R.id.likesImg));
        // Checks the server as well as the view: the like must be stored, not only drawn.
        TestSupport.waitUntil(() -> post(id).is_like());
        // The row is looked up again inside each poll because the list may rebind or replace it
        // after the like, leaving an earlier reference stale.
        TestSupport.waitUntil(() -> "1".equals(((TextView) waitRow(a, "r1 feed post").findViewById(R.id.likesCountText)).getText().toString()));
        TestSupport.tap(waitRow(a, "r1 feed post").findViewById(R.id.commentBtn));
        // nextStarted consumes this start, so the intent read after the avatar tap is the avatar's
        // own.
        assertEquals(TalroLinDetailsActivity.class.getName(), nextStarted().getComponent().getClassName());
        TestSupport.tap(waitRow(a, "r1 feed post").findViewById(R.id.avatarImg));
        assertEquals(author, nextStarted().getStringExtra("userUID"));
        TestSupport.tap(waitRow(a, "r1 feed post").findViewById(R.id.moreBtn));
        // The ⋯ of a post that is not the viewer's opens a sheet with its report entry showing.
        assertTrue(latestDialog().findViewById(R.id.report_layout).isShown());
        latestDialog().dismiss();
        // A tap on the date line, inside the row body, opens the same detail as the comment
        // button.
        TestSupport.tap(waitRow(a, "r1 feed post").findViewById(R.id.dateText));
        assertEquals(TalroLinDetailsActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** In a post's detail at 360x640: like, comment, ⋯ and the author's name by touch; send starts disabled. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void detailTakesEachControlOfThePostByTouch() {
        TestSupport.signInPaired("13910000022", "13910000023");
        String author = UserSession.getUserDetail().uid;
        int id = publish("r3 detail post");
        TestSupport.signIn("13910000023");
        TalroLinDetailsActivity a = open(TalroLinDetailsActivity.class, new Intent().putExtra("talroLinId", id));
        // With the comment field still empty, send is disabled from the first frame.
        assertFalse(a.findViewById(R.id.comment_btn).isEnabled());
        TestSupport.tap(waitRow(a, "r3 detail post").findViewById(R.id.likesImg));
        // delete_layout is the deleted-post placeholder checked in the next test; a live post
        // leaves it hidden.
        assertFalse(a.findViewById(R.id.delete_layout).isShown());
        TestSupport.waitUntil(() -> post(id).is_like());
        TestSupport.tap(waitRow(a, "r3 detail post").findViewById(R.id.commentBtn));
        // In the detail the comment button opens an input dialog, unlike the feed, where it starts
        // the detail screen.
        assertTrue(latestDialog().findViewById(R.id.comment_et).isShown());
        latestDialog().dismiss();
        TestSupport.tap(waitRow(a, "r3 detail post").findViewById(R.id.moreBtn));
        assertTrue(latestDialog().findViewById(R.id.report_layout).isShown());
        latestDialog().dismiss();
        TestSupport.tap(waitRow(a, "r3 detail post").findViewById(R.id.nicknameText));
        assertEquals(author, nextStarted().getStringExtra("userUID"));
    }

    /** At 360x640 the detail of a post its author (the partner) deleted shows the deleted word in place of the post. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void detailOfADeletedPostShowsTheDeletedWord() {
        TestSupport.signInPaired("13910000034", "13910000035");
        int id = publish("r3 gone post");
        // Deleted by its author, the first of the pair, before the partner signs in and opens it.
        api().deleteTalroLin(id).blockingFirst();
        TestSupport.signIn("13910000035");
        TalroLinDetailsActivity a = open(TalroLinDetailsActivity.class, new Intent().putExtra("talroLinId", id));
        // Waits for the detail's answer to arrive; the placeholder's first child carries the text
        // compared next.
        TestSupport.waitUntil(() -> a.findViewById(R.id.delete_layout).isShown());
        assertEquals(APP.getString(R.string.love_circle_content_text_deleted),
                ((TextView) ((ViewGroup) a.findViewById(R.id.delete_layout)).getChildAt(0)).getText().toString());
        // A deleted post gets no comment bar below it.
        assertFalse(a.findViewById(R.id.comment_layout).isShown());
    }

    /** A 10-line post shows its first six whole lines in the feed and all ten in its detail, a 3-line comment all three. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)   // text measured as drawn
    public void longPostAndCommentShowWhole() {
        TestSupport.signInPaired("13910000024", "13910000025");
        StringBuilder text = new StringBuilder("r4 long post");
        for (int i = 2; i <= 10; i++) text.append("\nline ").append(i).append(" of the walk along the old pier");
        int id = publish(text.toString());
        String reply = "r4 long comment, the pier by the lighthouse\nwhere we watched the boats come in\nlast summer";
        // A top-level comment of three lines: two newlines in the reply text.
        comment(id, null, reply);
        TalroLinActivity feed = open(TalroLinActivity.class, new Intent());
        TestSupport.tap(feed.findViewById(R.id.newestCheckedText));
        EllipsizeTextView preview = waitRow(feed, "r4 long post").findViewById(R.id.contentText);
        // Waits until the preview holds the sixth line, so the count below is taken after binding
        // and layout.
        TestSupport.waitUntil(() -> preview.getText().toString().contains("line 6 of the walk along the old pier"));
        assertEquals(6, preview.getLineCount());
        TalroLinDetailsActivity a = open(TalroLinDetailsActivity.class, new Intent().putExtra("talroLinId", id));
        EllipsizeTextView post = waitRow(a, "r4 long post").findViewById(R.id.contentText);
        EllipsizeTextView comment = waitRow(a, "r4 long comment").findViewById(R.id.contentText);
        // Whole-text equality, so neither the post nor the comment is shortened in the detail.
        TestSupport.waitUntil(() -> post.getText().toString().equals(text.toString()) && comment.getText().toString().equals(reply));
        assertEquals(10, post.getLineCount());
        assertEquals(3, comment.getLineCount());
    }

    /** The feed loads a third page when the finger pulls past the end of the second. */
    @Test
    public void feedLoadsPastItsSecondPage() {
        TestSupport.signInPaired("13910000026", "13910000027");
        // 25 posts; with pages of 10, as the counts below expect, the pages hold 10, 10 and 5, and
        // the last wait asks only for more than 20.
        for (int i = 0; i < 25; i++) publish("r1 page post " + i);
        TalroLinActivity a = open(TalroLinActivity.class, new Intent());
        RecyclerView list = a.findViewById(R.id.recycler_view);
        // The first page alone, before any pull.
        TestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 10);
        pullUp(list);
        TestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 20);
        pullUp(list);
        TestSupport.waitUntil(() -> list.getAdapter().getItemCount() > 20);
    }

    /** Scrolls to the list's end and drags a finger up over it, as a user asking for more does. */
    private static void pullUp(RecyclerView list) {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);   // the last load's footer has settled
        // Jumps to the last row so that the drag begins at the end of the list.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        TestSupport.settle();
        // A negative distance moves the finger upward, pulling the content past its end, the
        // gesture that asks for the next page.
        TestSupport.drag(list, -300);
    }

    /** A photo post from the create screen shows its photo in the feed, and its date line the time and the area. */
    @Test
    public void feedShowsAPhotoPostWithItsDateLine() throws Exception {
        TestSupport.signInPaired("13910000020", "13910000021");
        // The album buttons open their pickers only with media read permissions, so both are
        // granted first.
        shadowOf(APP).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        TalroLinCreateActivity create = open(TalroLinCreateActivity.class, new Intent());
        ((EditText) create.findViewById(R.id.content_et)).setText("r1 photo post");
        // The album tap starts a picker for result; the picker never runs, and receiveResult hands
        // the editor one photo as the picker's answer.
        create.findViewById(R.id.image_album_img).performClick();
        shadowOf(create).receiveResult(shadowOf(create).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("result", new ArrayList<>(List.of(TargetJobsTest.photo()))));
        // Publishing leaves the editor for another screen; nextStarted waits for and consumes that
        // start, so the published post exists before the feed is opened.
        create.findViewById(R.id.publish_btn).performClick();
        nextStarted();
        TalroLinActivity a = open(TalroLinActivity.class, new Intent());
        // Newest order again, for the fresh post.
        a.findViewById(R.id.newestCheckedText).performClick();
        View row = waitRow(a, "r1 photo post");
        ViewGroup media = row.findViewById(R.id.resourcesLayout);
        // The media area's first child is a DiaryPhotoView holding one child, the single photo
        // picked.
        assertTrue(media.getChildAt(0) instanceof DiaryPhotoView);
        assertEquals(1, ((ViewGroup) media.getChildAt(0)).getChildCount());
        // The date line joins the time and the area; a missing part would show as the word null.
        assertFalse(((TextView) row.findViewById(R.id.dateText)).getText().toString().contains("null"));
    }

    /** At 360x640 a photo unticked in the preview and confirmed leaves nothing to publish and lets a video be picked. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void photoTakenOutInThePreviewLetsAVideoBePicked() throws Exception {
        TestSupport.signInPaired("13957000001", "13957000002");
        shadowOf(APP).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        TalroLinCreateActivity a = open(TalroLinCreateActivity.class, new Intent());
        TestSupport.tap(a.findViewById(R.id.image_album_img));
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("result", new ArrayList<>(List.of(TargetJobsTest.photo()))));
        // Lets the media list bind the picked photo before its first child is tapped.
        TestSupport.settle();
        TestSupport.tap(((RecyclerView) a.findViewById(R.id.media_recycler)).getChildAt(0).findViewById(R.id.imageView));
        // The thumbnail tap starts the preview for result; its intent builds the real preview
        // activity and serves again as the request when the result is delivered.
        Intent previewIntent = shadowOf(a).getNextStartedActivityForResult().intent;
        MediaPreviewActivity preview = open(MediaPreviewActivity.class, previewIntent);
        // Unticks the photo's checkbox; confirming then returns a selection without it.
        TestSupport.tap(preview.findViewById(R.id.select_cb));
        TestSupport.tap(preview.findViewById(R.id.ok_btn));
        // The preview's result intent is delivered to the editor as its answer to the request.
        shadowOf(a).receiveResult(previewIntent, Activity.RESULT_OK, shadowOf(preview).getResultIntent());
        // With the only photo removed and no text typed, nothing is left to publish.
        assertFalse(a.findViewById(R.id.publish_btn).isEnabled());
        TestSupport.tap(a.findViewById(R.id.video_album_img));
        // The video album tap now starts a picker for result.
        assertNotNull(shadowOf(a).getNextStartedActivityForResult());
    }

    /**
     * Types text, adds an @ of the partner, ticks anonymous and publishes, then checks the stored
     * post and the partner's notices.
     */
    @Test
    public void publishesAnAnonymousPostThatMentionsThePartner() {
        TestSupport.signInPaired("13910000003", "13910000004");
        TalroLinCreateActivity a = open(TalroLinCreateActivity.class, new Intent());
        // An empty editor cannot publish.
        assertFalse(a.findViewById(R.id.publish_btn).isEnabled());
        ((EditText) a.findViewById(R.id.content_et)).setText("r2 hello ");
        // Adds the partner mention after the typed text.
        a.findViewById(R.id.at_img).performClick();
        a.findViewById(R.id.anonymous_btn).performClick();
        a.findViewById(R.id.publish_btn).performClick();
        Intent next = nextStarted();
        assertEquals(TalroLinDetailsActivity.class.getName(), next.getComponent().getClassName());
        TalroLinListEntity.TalroLin p = post(next.getIntExtra("talroLinId", -1));
        // The first content item holds only the typed text, with the space left before the
        // mention, hence trim; the mention is not part of this item.
        assertEquals("r2 hello", p.getContents().get(0).getText().trim());
        // The anonymous post's detail carries no uid for its author.
        assertNull(p.getUser().getUid());
        TestSupport.signIn("13910000004");
        // As the partner, the notices of type 3 hold exactly one entry, from this single post.
        assertEquals(1, api().getTalroLinNotices(3, null).blockingFirst().getData().getTweet_notices_paginate().getData().size());
    }

    /** Ticking pin to top in the editor shows the stand-in's price for a post not yet published. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void editorShowsThePinPrice() {
        TestSupport.signInPaired("13910000030", "13910000031");
        TalroLinCreateActivity a = open(TalroLinCreateActivity.class, new Intent());
        TestSupport.tap(a.findViewById(R.id.sticky_on_top_cb));
        // Waits for the price to arrive and compares the formatted text exactly, currency sign and
        // two decimals included.
        TestSupport.waitUntil(() -> ((TextView) a.findViewById(R.id.sticky_on_top_price_text)).getText().toString().equals("￥9.90"));
        assertTrue(((android.widget.Checkable) a.findViewById(R.id.sticky_on_top_cb)).isChecked());
    }

    /**
     * A session turned into a guest gets a dialog from the create button and no editor.
     */
    @Test
    public void guestCannotStartAPost() {
        TestSupport.signIn("13910000005");
        // An empty authorization together with the guest flag marks the signed-in account as a
        // guest in the stored prefs.
        Prefs.putString(PrefKeys.AUTHORIZATION, "");
        Prefs.putBoolean(PrefKeys.GUEST, true);
        TalroLinActivity a = open(TalroLinActivity.class, new Intent());
        a.findViewById(R.id.createBtn).performClick();
        assertTrue(latestDialog().isShowing());
        // getNextStartedActivity returns null when no activity was started, so the editor never
        // opened.
        assertNull(shadowOf(APP).getNextStartedActivity());
    }

    /**
     * The user comments on their own post through the input dialog, then likes that comment.
     */
    @Test
    public void commentsOnAPostAndLikesTheComment() {
        TestSupport.signInPaired("13910000006", "13910000007");
        int id = publish("r3 post");
        TalroLinDetailsActivity a = open(TalroLinDetailsActivity.class, new Intent().putExtra("talroLinId", id));
        // Waits for the post row so the detail has loaded before the comment bar is used.
        waitRow(a, "r3 post");
        a.findViewById(R.id.comment_text).performClick();
        Dialog input = latestDialog();
        // An empty input keeps send disabled.
        assertFalse(input.findViewById(R.id.comment_btn).isEnabled());
        ((EditText) input.findViewById(R.id.comment_et)).setText("r3 comment");
        input.findViewById(R.id.comment_btn).performClick();
        View row = waitRow(a, "r3 comment");
        row.findViewById(R.id.likesBtn).performClick();
        // The first comment on page 1 of the detail is the one just sent, the post's only comment.
        TestSupport.waitUntil(() -> api().getTalroLinDetails(id, 1).blockingFirst().getData()
                .getTweet_comments_paginate().getData().get(0).is_like());
        // One comment sent, so the post counts exactly one.
        assertEquals(1, post(id).getComments_count());
    }

    /**
     * A comment with one reply: a tap on the comment's row brings the reply on screen.
     */
    @Test
    public void opensTheRepliesOfAComment() {
        TestSupport.signInPaired("13910000008", "13910000009");
        int id = publish("r4 post");
        int c = comment(id, null, "r4 comment");
        comment(id, c, "r4 reply");
        TalroLinDetailsActivity a = open(TalroLinDetailsActivity.class, new Intent().putExtra("talroLinId", id));
        // The row tap shows replies within the activity's own window, where waitRow searches.
        waitRow(a, "r4 comment").performClick();
        assertNotNull(waitRow(a, "r4 reply"));
    }

    /** At 360x640 a thread of 12 replies scrolls by finger to its last reply, loads it, and its ⋯ reports it. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void scrollsAReplyThreadToItsLastReplyAndReportsIt() {
        TestSupport.signInPaired("13910000028", "13910000029");
        int id = publish("r4 thread post");
        int c = comment(id, null, "r4 thread comment");
        // The partner writes the replies, so the last one is not the viewer's and its ⋯ offers
        // report.
        TestSupport.signIn("13910000029");
        // Each text ends in a period so that "r4 reply 12." matches only the last reply; without
        // it, "r4 reply 1" would also match replies 10 to 12.
        for (int i = 1; i <= 12; i++) comment(id, c, "r4 reply " + i + ".");
        TestSupport.signIn("13910000028");
        TalroLinDetailsActivity a = open(TalroLinDetailsActivity.class, new Intent().putExtra("talroLinId", id));
        waitRow(a, "r4 thread comment");
        TestSupport.drag(a.findViewById(R.id.recycler_view), -300);   // the comment's row was below the fold
        // A tap on the comment's date line opens its replies in a sheet dialog, searched below
        // with find on the sheet's list.
        TestSupport.tap(waitRow(a, "r4 thread comment").findViewById(R.id.dateText));
        Dialog sheet = latestDialog();
        RecyclerView list = sheet.findViewById(R.id.recyclerView);
        // Drags up to 40 times, 300 px each, stopping as soon as the twelfth reply is bound; the
        // drags also bring in the replies not yet loaded.
        for (int i = 0; i < 40 && find(list, "r4 reply 12.") == null; i++) TestSupport.drag(list, -300);
        View last = find(list, "r4 reply 12.");
        TestSupport.tap(last.findViewById(R.id.moreBtn));
        TestSupport.tap(((ViewGroup) latestDialog().findViewById(R.id.menuLayout)).getChildAt(2));   // delete, divider, report
        Dialog reasons = latestDialog();
        TestSupport.tap(reasons.findViewById(R.id.advertisement_btn));
        TestSupport.tap(reasons.findViewById(R.id.submit_btn));
        // The report succeeded once its toast shows.
        TestSupport.waitUntil(() -> APP.getString(R.string.talrolin_reported).equals(TestSupport.lastToast()));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void deletesOwnPostFromTheFeed() {
        TestSupport.signInPaired("13910000010", "13910000011");
        int id = publish("r5 mine");
        TalroLinActivity a = open(TalroLinActivity.class, new Intent());
        TestSupport.tap(a.findViewById(R.id.newestCheckedText));
        TestSupport.tap(waitRow(a, "r5 mine").findViewById(R.id.moreBtn));
        // The owner's ⋯ shows delete; a confirmation dialog follows, whose ok button sends the
        // delete.
        TestSupport.tap(latestDialog().findViewById(R.id.delete_layout));
        TestSupport.tap(latestDialog().findViewById(R.id.okBtn));
        // The deleted post's detail request no longer succeeds on the server.
        TestSupport.waitUntil(() -> !api().getTalroLinDetails(id, 1).blockingFirst().isSuccess());
        // And its row is gone from the feed.
        TestSupport.waitUntil(() -> find(a.getWindow().getDecorView(), "r5 mine") == null);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void paysToPinAPost() {
        TestSupport.signInPaired("13910000012", "13910000013");
        int id = publish("r6 pin me");
        TalroLinDetailsActivity a = open(TalroLinDetailsActivity.class, new Intent().putExtra("talroLinId", id));
        TestSupport.tap(waitRow(a, "r6 pin me").findViewById(R.id.moreBtn));
        TestSupport.tap(latestDialog().findViewById(R.id.sticky_on_top_layout));
        // Choosing pin in the ⋯ sheet opens a payment dialog; the wait ends once its pay button
        // exists.
        TestSupport.waitUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.pay_btn) != null);
        assertTrue(((TextView) latestDialog().findViewById(R.id.pay_btn)).getText().toString().contains("9.90"));
        PayInfoBean[] order = new PayInfoBean[1];
        // Registered under this test instance, recording the order info handed to the listener;
        // unregistered at the end.
        PaymentManager.register(this, (info, result) -> order[0] = info);
        latestDialog().findViewById(R.id.pay_btn).performClick();
        TestSupport.waitUntil(() -> order[0] != null);    // the payment SDK stand-in does not pay
        // Ordering alone does not pin the post.
        assertFalse(post(id).is_top());
        // The order is marked paid on the server before the client reports success, so the pin
        // icon appears only after both steps.
        StubServer.markOrderPaid(order[0].orderNo);
        PaymentManager.onPayResult(order[0].orderNo, order[0], 1);   // as the payment SDK reports success
        TestSupport.waitUntil(() -> waitRow(a, "r6 pin me").findViewById(R.id.topImg).getVisibility() == View.VISIBLE);
        PaymentManager.unregister(this);
    }

    /** With the partner's home zoomed in (a tap on it), its like and its way back take a tap; a tap zooms it in again. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void likesThePartnersRoom() {
        TestSupport.signInPaired("13910000014", "13910000015");
        // The partner's uid, from the couple info of the signed-in user.
        String partner = UserSession.getCoupleInfo().uid;
        TalroLinUserActivity a = open(TalroLinUserActivity.class, new Intent().putExtra("userUID", partner));
        // A like count of 0 shows the room has loaded.
        TestSupport.waitUntil(() -> ((TextView) a.findViewById(R.id.home_likes_text)).getText().toString().equals("0"));
        assertFalse(a.findViewById(R.id.user_not_found_layout).isShown());
        // This tap zooms the home in, showing its like and back controls.
        TestSupport.tap(a.findViewById(R.id.home_btn));
        TestSupport.tap(a.findViewById(R.id.home_likes_layout));
        // The count goes from 0 to 1, and the server records the like on the space.
        TestSupport.waitUntil(() -> ((TextView) a.findViewById(R.id.home_likes_text)).getText().toString().equals("1"));
        assertTrue(api().getTalroLinUserHome(partner).blockingFirst().getData().is_like_space());
        TestSupport.tap(a.findViewById(R.id.home_back_layout));
        // Back zooms out and hides the back control.
        assertFalse(a.findViewById(R.id.home_back_layout).isShown());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);   // a while later (a tap within 500 ms counts once)
        TestSupport.tap(a.findViewById(R.id.home_btn));   // zooms in again
        assertTrue(a.findViewById(R.id.home_back_layout).isShown());
    }

    /** The room switch hides the room from its owner (the placeholder) and the partner; a second tap shows it again. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void roomSwitchHidesTheRoom() {
        TestSupport.signInPaired("13910000032", "13910000033");
        // The owner's rooms path, requested below with the partner's token.
        String rooms = "v1/users/" + UserSession.getUserDetail().uid + "/rooms";
        UserSession.fetchSettingConfig();   // as Home does before the room is reached
        TestSupport.waitUntil(() -> UserSession.getSettingConfig() != null);
        // No userUID extra: the room opened is the signed-in user's own.
        TalroLinUserActivity a = open(TalroLinUserActivity.class, new Intent());
        TestSupport.waitUntil(() -> a.findViewById(R.id.home_btn).isShown());
        TestSupport.tap(a.findViewById(R.id.more_btn));
        // The switch sits in the ⋯ sheet; the same reference is tapped again below to turn the
        // room back on.
        View sw = latestDialog().findViewById(R.id.home_sw);
        TestSupport.tap(sw);
        TestSupport.waitUntil(() -> a.findViewById(R.id.home_placeholder_img).isShown() && !a.findViewById(R.id.home_btn).isShown());
        // With the room hidden, the partner's request for it gets 404; after the second tap the
        // same request gets 200.
        assertEquals(404, TestSupport.call(StubServer.signIn("13910000033"), "GET", rooms, null).get("code").getAsInt());
        TestSupport.tap(sw);
        TestSupport.waitUntil(() -> a.findViewById(R.id.home_btn).isShown());
        assertEquals(200, TestSupport.call(StubServer.signIn("13910000033"), "GET", rooms, null).get("code").getAsInt());
    }

    /** The room of a user who is not there shows the not-found shape in place of the posts, and no home, ⋯ or couple button. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void missingUserShowsTheNotFoundShape() {
        TestSupport.signIn("13910000036");
        TalroLinUserActivity a = open(TalroLinUserActivity.class, new Intent().putExtra("userUID", "987654"));
        // Waits for the user lookup to finish and the not-found layout to show.
        TestSupport.waitUntil(() -> a.findViewById(R.id.user_not_found_layout).isShown());
        // The not-found layout holds a single child.
        assertEquals(1, ((ViewGroup) a.findViewById(R.id.user_not_found_layout)).getChildCount());
        // no home, ⋯ or couple button, and a tap on the header (where the home button lies) changes nothing
        assertFalse(a.findViewById(R.id.home_btn).isShown() || a.findViewById(R.id.more_btn).isShown()
                || a.findViewById(R.id.couple_info_btn).isShown());
        // The header's name text is tapped; no zoom follows, as the back control stays hidden.
        TestSupport.tap(a.findViewById(R.id.home_nickname_text));
        assertFalse(a.findViewById(R.id.home_back_layout).isShown());
    }

    /** The partner's room its owner hid shows the room placeholder and no room name. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void partnersHiddenRoomShowsNoRoomName() {
        TestSupport.signInPaired("13910000037", "13910000038");
        String owner = UserSession.getUserDetail().uid;
        // A settings body with the room switch set off, sent as the owner before the partner signs
        // in.
        UpdateSettingConfigBody off = new UpdateSettingConfigBody();
        off.tweet_user_room_switch = false;
        ApiService.getInstance().userApi().updateSettingConfig(off).blockingFirst();
        // The owner's nickname, read before switching users, is the title the partner should see.
        String name = UserSession.getUserDetail().nickname;
        TestSupport.signIn("13910000038");
        TalroLinUserActivity a = open(TalroLinUserActivity.class, new Intent().putExtra("userUID", owner));
        TestSupport.waitUntil(() -> name.equals(((TextView) a.findViewById(R.id.title_text)).getText().toString()));
        TestSupport.settle();                                          // the room's answer, after the user's
        // The hidden room shows its placeholder in place of the home button.
        assertTrue(a.findViewById(R.id.home_placeholder_img).isShown() && !a.findViewById(R.id.home_btn).isShown());
        // No room name is drawn: the name text is empty.
        assertEquals("", ((TextView) a.findViewById(R.id.home_nickname_text)).getText().toString());
    }

    /**
     * The partner likes the user's post; the user's like notices show it quoting the post's
     * author, and clearing empties them on screen and on the server.
     */
    @Test
    public void showsLikeNoticesAndClearsThem() {
        TestSupport.signInPaired("13910000016", "13910000017");
        String author = UserSession.getUserDetail().nickname;
        int id = publish("r8 noticed");
        TestSupport.signIn("13910000017");
        String liker = UserSession.getUserDetail().nickname;
        // Like type 1, sent as the partner.
        api().likeTalroLin(id, new zone.gardazo.gardazo.entity.TalroLinLikesBody(1)).blockingFirst();
        TestSupport.signIn("13910000016");
        // The tab extra 1 opens the likes list of the notices screen.
        TalroLinMessageActivity a = open(TalroLinMessageActivity.class, new Intent().putExtra("tab", 1));
        // The row is found by the liker's name, while its nickname text names the author of the
        // post liked.
        assertEquals(author, ((TextView) waitRow(a, liker).findViewById(R.id.item_nickname_text)).getText().toString());
        a.findViewById(R.id.clear_text).performClick();
        TestSupport.waitUntil(() -> find(a.getWindow().getDecorView(), liker) == null);
        // After clearing, the server's notices of type 2 are empty too.
        assertTrue(api().getTalroLinNotices(2, null).blockingFirst().getData().getTweet_notices_paginate().getData().isEmpty());
    }

    /** After the screen turns (made anew from its saved state), clearing still empties the notices shown. */
    @Test
    public void clearsNoticesAfterTheScreenTurns() {
        TestSupport.signInPaired("13957000003", "13957000004");
        int id = publish("r8 turned");
        // Likes through a raw request with the partner's token, so the app's session stays with
        // the first user.
        TestSupport.call(StubServer.signIn("13957000004"), "POST", "v1/tweets/" + id + "/likes", "{\"type\":1}");
        // The controller is kept so the activity can be recreated from its saved state.
        ActivityController<TalroLinMessageActivity> c = Robolectric.buildActivity(TalroLinMessageActivity.class,
                new Intent(APP, TalroLinMessageActivity.class).putExtra("tab", 1)).setup();
        waitRow(c.get(), "r8 turned");
        // recreate destroys and rebuilds the activity; a is the new instance, and the taps below
        // go to it.
        TalroLinMessageActivity a = c.recreate().get();
        waitRow(a, "r8 turned");
        TestSupport.tap(a.findViewById(R.id.clear_text));
        TestSupport.waitUntil(() -> find(a.getWindow().getDecorView(), "r8 turned") == null);
    }

    /** Pulled to refresh, a like on my anonymous post quotes it with no author's name where my named post's row stood. */
    @Test
    public void likeOnAnAnonymousPostQuotesNoName() {
        TestSupport.signInPaired("13957000005", "13957000006");
        // A token for the partner, used for raw requests without changing the app's session.
        String partner = StubServer.signIn("13957000006");
        int named = publish("r8 named post");
        // The true flag makes this post anonymous.
        int anonymous = api().createTalroLin(new TalroLinCreateBody(1, true, List.of(new TalroLinContentBean(1, "r8 anonymous post", null))))
                .blockingFirst().getData().getTweet().getId();
        api().completeTalroLin(anonymous).blockingFirst();
        TestSupport.call(partner, "POST", "v1/tweets/" + named + "/likes", "{\"type\":1}");
        TalroLinMessageActivity a = open(TalroLinMessageActivity.class, new Intent().putExtra("tab", 1));
        View row = waitRow(a, "r8 named post");
        // The named post's quote shows its author, the signed-in user.
        assertEquals(UserSession.getUserDetail().nickname, ((TextView) row.findViewById(R.id.item_nickname_text)).getText().toString());
        // The second like arrives after the list has loaded, so only a refresh can show it.
        TestSupport.call(partner, "POST", "v1/tweets/" + anonymous + "/likes", "{\"type\":1}");
        // Dragging the list (the row's parent) down 1000 px pulls it to refresh.
        TestSupport.drag((View) row.getParent(), 1000);
        // The quote of the anonymous post has an empty author name.
        assertEquals("", ((TextView) waitRow(a, "r8 anonymous post").findViewById(R.id.item_nickname_text)).getText().toString());
    }

    /** A reply to my comment, a like on my other comment and an @ in a comment each quote that comment in the notices. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void commentNoticesQuoteTheComment() {
        TestSupport.signInPaired("13910000039", "13910000040");
        // The first user's uid and nickname, used below for the @ item and the expected names.
        String me = UserSession.getUserDetail().uid, nickname = UserSession.getUserDetail().nickname;
        TestSupport.signIn("13910000040");
        // The partner owns the post, so the notices that follow concern only the first user's
        // comments.
        int id = publish("r8 partner post");
        TestSupport.signIn("13910000039");
        // The first user writes two top-level comments: one to be replied to, one to be liked.
        int first = comment(id, null, "r8 first comment"), second = comment(id, null, "r8 second comment");
        TestSupport.signIn("13910000040");
        // As the partner: a reply to the first comment, a like on the second, and a comment whose
        // type 3 item mentions the first user by nickname and uid.
        comment(id, first, "r8 reply");
        api().likeTalroLinComment(id, second, new TalroLinCommentLikesBody(1)).blockingFirst();
        api().createTalroLinComment(id, new TalroLinCommentCreateBody(null, false, List.of(new TalroLinContentBean(1, "r8 at comment ", null),
                new TalroLinContentBean(3, nickname, me)))).blockingFirst();
        TestSupport.signIn("13910000039");
        // Without a tab extra the screen opens on the list that holds the reply.
        TalroLinMessageActivity a = open(TalroLinMessageActivity.class, new Intent());
        View reply = waitRow(a, "r8 reply");
        // The reply's row quotes the comment it answers and names that comment's author.
        assertEquals("r8 first comment", ((TextView) reply.findViewById(R.id.item_content_text)).getText().toString());
        assertEquals(nickname, ((TextView) reply.findViewById(R.id.item_nickname_text)).getText().toString());
        // The likes tab quotes the liked second comment.
        TestSupport.tap(a.findViewById(R.id.get_likes_btn));
        assertEquals(nickname, ((TextView) waitRow(a, "r8 second comment").findViewById(R.id.item_nickname_text)).getText().toString());
        // The @ tab lists the comment that mentions the user.
        TestSupport.tap(a.findViewById(R.id.at_me_btn));
        assertTrue(((TextView) waitRow(a, "r8 at comment").findViewById(R.id.item_content_text)).getText().toString().contains("r8 at comment"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void opensMessageSettingsAndTurnsLikeNoticesOff() {
        TestSupport.signInPaired("13910000018", "13910000019");
        TalroLinUserActivity user = open(TalroLinUserActivity.class, new Intent());
        // The ⋯ button shows only once the own room has loaded.
        TestSupport.waitUntil(() -> user.findViewById(R.id.more_btn).getVisibility() == View.VISIBLE);
        TestSupport.tap(user.findViewById(R.id.more_btn));
        // Message settings in the ⋯ sheet start their own activity; the intent taken from the
        // queue builds it next.
        latestDialog().findViewById(R.id.message_setting_btn).performClick();
        Intent next = nextStarted();
        assertEquals(TalroLinMessageSettingActivity.class.getName(), next.getComponent().getClassName());
        TalroLinMessageSettingActivity a = open(TalroLinMessageSettingActivity.class, next);
        // One click turns like notices off, and the switch's unchecked state is awaited.
        a.findViewById(R.id.likes_sw).performClick();
        TestSupport.waitUntil(() -> !((android.widget.Checkable) a.findViewById(R.id.likes_sw)).isChecked());
        // The server's setting agrees: like notices are off.
        assertFalse(ApiService.getInstance().userApi().getSettingConfig().blockingFirst().getData().tweet_notice_likes_switch);
    }
}
