/*
 * Robolectric tests that drive the couple chat's screens as a signed-in, paired user, while plain
 * HTTP calls to StubServer play the partner's app and read back what the server stored. Each test
 * starts with signInChat, which must run before any other helper because conversation(),
 * partnerSends and myChat read the session and IM login it sets up. The partner's side goes
 * through call(): partnerIm fetches the partner's IM token, partnerSends posts a custom IM
 * message, and partnerHistory reads the conversation back. Checks on asynchronous work poll with
 * TestSupport.waitUntil, and dialogs are found through ShadowDialog's latest dialog, so each test
 * opens them one at a time.
 */
package zone.gardazo.gardazo.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.SystemClock;
import android.view.inputmethod.EditorInfo;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.chat.ChatRepository;
import app.chat.ChatSettings;
import app.chat.OpenImLoginManager;
import app.dialog.ChatBackupDialog;
import app.im.IMManager;
import app.recorder.AudioRecorder;
import app.ui.dialog.VipTipDialog;
import app.core.UserSession;
import app.ui.view.AdConfig;
import app.ui.view.SdkInitializer;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import server.StubServer;
import zone.gardazo.gardazo.R;
import zone.gardazo.gardazo.TestSupport;
import zone.gardazo.gardazo.chat.model.ChatMessageBean;
import zone.gardazo.gardazo.chat.model.ChatMessageStatusEnum;
import zone.gardazo.gardazo.chat.model.ImageData;
import zone.gardazo.gardazo.common.ui.MediaSelectorActivity;
import zone.gardazo.gardazo.common.ui.PickMediaDialog;
import zone.gardazo.gardazo.chat.ui.ChangeChatBackgroundActivity;
import zone.gardazo.gardazo.chat.ui.AlbumChoosePhotoDialog;
import zone.gardazo.gardazo.chat.ui.ChatActivity;
import zone.gardazo.gardazo.chat.ui.ChatShareDialogFragment;
import zone.gardazo.gardazo.chat.ui.EmojiCustomManagerActivity;
import zone.gardazo.gardazo.entity.MediaInfoBean;
import zone.gardazo.gardazo.chat.ui.ChatBackupActivity;
import zone.gardazo.gardazo.chat.ui.ChatRecordActivity;
import zone.gardazo.gardazo.chat.ui.TaLoginRecordActivity;
import zone.lovebook.lovebook.widget.MessageItemLayout;
import zone.gardazo.gardazo.chat.ui.ChatDetailsActivity;
import zone.gardazo.gardazo.chat.ui.ChatNotificationActivity;

/** The couple chat's jobs (C1-C13), each from its screen as a signed-in, paired user against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ChatJobsTest {

    /** Signs in paired and logs the IM in as the app does once the agreement is accepted. */
    public static void signInChat(String me, String partner) {
        TestSupport.signInPaired(me, partner);
        SdkInitializer.init(RuntimeEnvironment.getApplication());
        // logout2 before login2 runs the IM login again for the pair just signed in, and the wait
        // that follows makes sure getImSessionId and getUserId are ready before any helper reads
        // them.
        OpenImLoginManager.INSTANCE.logout2();
        OpenImLoginManager.INSTANCE.login2();
        TestSupport.waitUntil(() -> OpenImLoginManager.INSTANCE.isLoggedIn());
    }

    /** A stand-in call as another user (a GET without a body): the envelope's data. */
    static JsonElement call(String header, String value, String path, String json) {
        // A null json picks GET with no body; any other value is sent as a POST with an
        // application/json body. The header is the caller's choice, so one helper carries either a
        // "Bearer" session token or the IM "token" header, for example myChat passing null for a
        // GET of v1/secret_chats.
        Request request = new Request.Builder().url(AdConfig.getBaseUrl() + path).header(header, value)
                .method(json == null ? "GET" : "POST", json == null ? null : RequestBody.create(json, MediaType.get("application/json"))).build();
        // try-with-resources closes the response; only the envelope's "data" member is returned,
        // and an IOException becomes an AssertionError so the calling test fails without declaring
        // it.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject().get("data");
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The partner's IM token, as the partner's app gets it. */
    static String partnerIm(String partnerPhone) {
        // Signs the partner in on StubServer for a bearer token, then POSTs an empty object to the
        // auths endpoint and digs the token out of secret_chat_auth_openim. Every partnerSends and
        // partnerHistory call runs this again, so each one signs the partner in afresh.
        return call("Authorization", "Bearer " + StubServer.signIn(partnerPhone), "v1/secret_chats/auths", "{}")
                .getAsJsonObject().getAsJsonObject("secret_chat_auth_openim").get("token").getAsString();
    }

    /** The conversation of this user and the partner, as the partner's client would name it. */
    static String conversation() {
        // Read from the logged-in IM manager, so this only has a value after signInChat has waited
        // for the login.
        return OpenImLoginManager.INSTANCE.getImSessionId();
    }

    /** The partner's app sends a text message to this user. */
    public static void partnerSays(String partnerPhone, String text) {
        // Type 2 with a "content" field is the form that the text messages in these tests take,
        // and message() and listed() later match on that content.
        partnerSends(partnerPhone, 2, "content", text);
    }

    /** The partner's app sends a message of this type to this user, with this field. */
    static void partnerSends(String partnerPhone, int type, String field, String value) {
        // send_id and sendID take the id from OpenImLoginManager, while recv_id and recvID take
        // UserSession's user id, turned into a string.
        String me = String.valueOf(UserSession.getUserId()), them = OpenImLoginManager.INSTANCE.getUserId();
        // The inner payload carries create_time in seconds (System.currentTimeMillis() / 1000),
        // the message type and exactly one caller-chosen field, such as "content" for text or
        // "data" for the read receipt in c1.
        JsonObject data = new JsonObject();
        data.addProperty("send_id", them);
        data.addProperty("recv_id", me);
        data.addProperty("create_time", System.currentTimeMillis() / 1000);
        data.addProperty("msg_type", type);
        data.addProperty(field, value);
        // The envelope starts from a fixed template, and clientMsgID is System.nanoTime() in hex,
        // so calls made at different moments carry different ids.
        JsonObject message = JsonParser.parseString("{\"contentType\":110,\"status\":1,\"customElem\":{}}").getAsJsonObject();
        message.addProperty("clientMsgID", Long.toHexString(System.nanoTime()));
        message.addProperty("sendID", them);
        message.addProperty("recvID", me);
        // The payload is stored in customElem.data as a JSON string, not as a nested object.
        message.getAsJsonObject("customElem").addProperty("data", data.toString());
        JsonObject body = new JsonObject();
        body.addProperty("conversationID", conversation());
        body.add("message", message);
        // Posted with the partner's IM token in the "token" header; the returned data is ignored,
        // so the tests wait on what the app shows rather than on this reply.
        call("token", partnerIm(partnerPhone), "im/api/msg/send", body.toString());
    }

    /** The texts of the partner's history of the conversation. */
    public static String partnerHistory(String partnerPhone) {
        // The conversation id is pasted into the JSON by hand, and the whole data element comes
        // back as one string, so tests check it with contains() for a text, a msg_uuid or
        // "target_msg_id".
        return call("token", partnerIm(partnerPhone), "im/api/msg/history", "{\"conversationID\":\"" + conversation() + "\"}").toString();
    }

    /** This user's chat settings as the stand-in holds them. */
    static JsonObject myChat() {
        // A GET with this user's session token; tests read single fields from the returned object,
        // such as secret_chat_couple_nickname, couple_online_remind or push_detail_switch.
        return call("Authorization", "Bearer " + UserSession.getSessionToken(), "v1/secret_chats", null).getAsJsonObject();
    }

    /** Buys L-coin goods (1: 100 coins); the test's own call pays the order. */
    static void buyCoins() {
        // Creating a reception of goods 1 returns an order number, which is handed to
        // StubServer.markOrderPaid instead of going through any payment screen.
        StubServer.markOrderPaid(call("Authorization", "Bearer " + UserSession.getSessionToken(), "v1/lbs/goods/1/receptions", "{}")
                .getAsJsonObject().get("order_lb_no").getAsString());
    }

    /** Buys a month of VIP for the couple space; the test's own call pays the order. */
    static void becomeVip() {
        // Same order-then-pay path with goods 101. fetchUserInfo then refreshes the session, and
        // the wait on isVip makes callers see the VIP state before they continue.
        StubServer.markOrderPaid(call("Authorization", "Bearer " + UserSession.getSessionToken(), "v1/lbs/goods/101/receptions", "{}")
                .getAsJsonObject().get("order_lb_no").getAsString());
        UserSession.fetchUserInfo();
        TestSupport.waitUntil(UserSession::isVip);
    }

    /** This user's chat backups on the stand-in, newest first. */
    static JsonArray backups() {
        // The list sits two levels down, under secret_chat_backups_paginate and then data; c12
        // counts it before and after confirming a backup.
        return call("Authorization", "Bearer " + UserSession.getSessionToken(), "v1/secret_chats/backups", null)
                .getAsJsonObject().getAsJsonObject("secret_chat_backups_paginate").getAsJsonArray("data");
    }

    /** The shown message with this text. */
    static ChatMessageBean message(ChatActivity activity, String text) {
        // Scans the adapter's data in order and returns the first bean whose content equals the
        // text; text.equals tolerates beans with null content. It returns null when nothing
        // matches, which callers poll for with waitUntil.
        for (ChatMessageBean m : activity.findChatFragment().chatAdapter.getData()) if (text.equals(m.getContent())) return m;
        return null;
    }

    /** Long-presses the message's bubble and picks the menu action. */
    static void messageAction(ChatActivity activity, String text, String action) {
        // The list is measured and laid out at 480 by 4000 pixels because a RecyclerView only
        // binds view holders during layout. Without that step findViewHolderForAdapterPosition has
        // no holder to return, and the target message must fall inside that height.
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        TestSupport.waitUntil(() -> message(activity, text) != null);
        // indexOf relies on ChatMessageBean equality to map the bean found by message() back to
        // its adapter position.
        int position = activity.findChatFragment().chatAdapter.getData().indexOf(message(activity, text));
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        ((MessageItemLayout) list.findViewHolderForAdapterPosition(position).itemView).getMsgLayout().performLongClick();
        // The long press opens a popup window; every child of its content view is read as a
        // TextView, and each one whose text equals the action is clicked. If no entry matches,
        // nothing is clicked and the test only fails at its next wait.
        ViewGroup menu = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        for (int i = 0; i < menu.getChildCount(); i++) {
            if (((TextView) menu.getChildAt(i)).getText().toString().equals(action)) menu.getChildAt(i).performClick();
        }
    }

    /** The user's custom stickers on the stand-in. */
    static JsonArray customStickers() {
        // Reads the sticker list at stickers/4 and returns its items array; c7 expects one item
        // after adding and none after deleting.
        return call("Authorization", "Bearer " + UserSession.getSessionToken(), "v1/secret_chats/stickers/4", null)
                .getAsJsonObject().getAsJsonObject("secret_chat_sticker").getAsJsonArray("items");
    }

    /** A small picture in the app's files, as the album would hand it over. */
    static MediaInfoBean picture() throws IOException {
        // Writes an 8 by 8 ARGB PNG to sticker.png in the app's files directory, overwriting the
        // file on each call. The bean's size comes from the file length after writing, and its
        // width, height, extension and mime type match that PNG.
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "sticker.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        MediaInfoBean bean = new MediaInfoBean();
        bean.setPath(file.getPath());
        bean.setSize(file.length());
        bean.setExtension("png");
        bean.setMineType("image/png");
        bean.setWidth(8);
        bean.setHeight(8);
        return bean;
    }

    /** Whether the chat's message list holds a message with this text. */
    static boolean listed(ChatActivity activity, String text) {
        // The same first-match scan as message(), returned as a yes or no for use inside waitUntil
        // conditions.
        for (ChatMessageBean m : activity.findChatFragment().chatAdapter.getData()) if (text.equals(m.getContent())) return true;
        return false;
    }

    static ChatActivity openChat() {
        // setup() takes the activity through create, start and resume; settle then runs the work
        // that is still pending so the first history load can land.
        ChatActivity activity = Robolectric.buildActivity(ChatActivity.class).setup().get();
        TestSupport.settle();
        return activity;
    }

    /**
     * The partner's text is sent before the chat opens, so it must come in through the history
     * load. A receipt of type 1000 whose receipt_time equals the sent message's send_time must
     * mark that message read, and the final loop checks that no message of type 1000 or above ends
     * up in the list.
     */
    @Test
    public void c1OpenChatShowsHistoryPartnerStatusAndReadState() {
        signInChat("13900000101", "13900000102");
        partnerSays("13900000102", "晚上一起吃饭吗");
        ChatActivity activity = openChat();
        TestSupport.waitUntil(() -> listed(activity, "晚上一起吃饭吗"));
        assertEquals("TA不在线", ((TextView) activity.findViewById(R.id.onlineText)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.onlineLayout).getVisibility());
        ((EditText) activity.findViewById(R.id.edit_text)).setText("好呀");
        activity.findViewById(R.id.send_btn).performClick();
        TestSupport.waitUntil(() -> message(activity, "好呀") != null && message(activity, "好呀").getStatus() == ChatMessageStatusEnum.success);
        // The receipt's receipt_time is the reply's own send_time, which only exists once the send
        // has reached the success status waited for above.
        partnerSends("13900000102", 1000, "data", "{\"receipt_time\":" + message(activity, "好呀").getSend_time() + "}");
        TestSupport.waitUntil(() -> message(activity, "好呀").isRead());
        for (ChatMessageBean m : activity.findChatFragment().chatAdapter.getData()) assertTrue(m.getMsg_type() < 1000);
    }

    /**
     * The tapped emoji must join the typed text rather than replace it, and the combined text must
     * reach both the local list and the partner's history.
     */
    @Test
    public void c2SendTextWithEmojiFromPanel() {
        signInChat("13900000201", "13900000202");
        ChatActivity activity = openChat();
        EditText edit = activity.findViewById(R.id.edit_text);
        edit.performClick();
        edit.setText("我到家了");
        activity.findViewById(R.id.emoji_layout).performClick();
        RecyclerView emojis = activity.findViewById(R.id.panel_emoji).findViewById(R.id.recyclerView);
        TestSupport.waitUntil(() -> emojis.isShown() && emojis.getChildCount() > 0);
        emojis.getChildAt(0).performClick();
        String text = edit.getText().toString();
        assertTrue(text.contains("😀") && text.contains("我到家了"));
        activity.findViewById(R.id.send_btn).performClick();
        TestSupport.waitUntil(() -> listed(activity, text));
        TestSupport.waitUntil(() -> partnerHistory("13900000202").contains(text));
    }

    /** Text selected by dragging backwards (start after end): the tapped emoji replaces it. */
    @Test
    public void c2EmojiReplacesBackwardSelection() {
        signInChat("13953000001", "13953000002");
        ChatActivity activity = openChat();
        EditText edit = activity.findViewById(R.id.edit_text);
        edit.setText("我到家了");
        TestSupport.tap(activity.findViewById(R.id.emoji_layout));
        RecyclerView emojis = activity.findViewById(R.id.panel_emoji).findViewById(R.id.recyclerView);
        TestSupport.waitUntil(() -> emojis.isShown() && emojis.getChildCount() > 0);
        // The selection runs from 3 back to 1. In "我到家了" that covers the characters at indices 1
        // and 2, so the emoji replaces those two and the text becomes "我😀了".
        edit.setSelection(3, 1);
        TestSupport.tap(emojis.getChildAt(0));
        assertEquals("我😀了", edit.getText().toString());
    }

    /**
     * A nickname set in the details screen must reach ChatSettings, the server and the title of
     * the chat already open. The online reminder switch must stay off for a user without VIP.
     */
    @Test
    public void c8NicknameRetitlesChatAndNonVipOnlineReminder() {
        signInChat("13900000801", "13900000802");
        ChatActivity chat = openChat();
        ChatDetailsActivity activity = Robolectric.buildActivity(ChatDetailsActivity.class).setup().get();
        activity.findViewById(R.id.nicknameBtn).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.input_et)).setText("小猪");
        dialog.findViewById(R.id.confirm_text).performClick();
        TestSupport.waitUntil(() -> "小猪".equals(ChatSettings.INSTANCE.getCoupleNickname()));
        assertEquals("小猪", myChat().get("secret_chat_couple_nickname").getAsString());
        assertEquals("小猪", ((TextView) chat.findViewById(R.id.titleText)).getText().toString());
        // not a VIP: the reminder stays off and the VIP tip shows
        CompoundButton remind = activity.findViewById(R.id.otherHalfOnlineReminderSwitch);
        // The switch is clicked while marked pressed, the same way as the ring switch in c11.
        remind.setPressed(true);
        remind.performClick();
        assertFalse(remind.isChecked());
        assertTrue(ShadowDialog.getLatestDialog() instanceof VipTipDialog && ShadowDialog.getLatestDialog().isShowing());
        assertFalse(myChat().get("couple_online_remind").getAsBoolean());
    }

    /**
     * The details switch is turned on by a bare ACTION_UP touch at 0,0 instead of a click, and the
     * result is checked in the server's push_detail_switch. The ring switch is checked only in
     * IMManager's notification config.
     */
    @Test
    public void c11NotificationSettings() {
        signInChat("13900001101", "13900001102");
        ChatNotificationActivity activity = Robolectric.buildActivity(ChatNotificationActivity.class).setup().get();
        CompoundButton details = activity.findViewById(R.id.notificationShowDetailsSw);
        details.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        TestSupport.waitUntil(details::isChecked);
        assertTrue(myChat().get("push_detail_switch").getAsBoolean());
        CompoundButton ring = activity.findViewById(R.id.ringSw);
        ring.setPressed(true);
        ring.performClick();
        assertFalse(IMManager.instance.getLogLevel().getNotificationConfig().ring);
    }

    /**
     * Searching the record screen for "公园" must find exactly the one message sent before, and
     * tapping it must open ChatActivity at that message.
     */
    @Test
    public void c9SearchHistoryOpensChatAtMessage() {
        signInChat("13900000901", "13900000902");
        partnerSays("13900000902", "周末去公园野餐");
        ChatActivity chat = openChat();
        TestSupport.waitUntil(() -> listed(chat, "周末去公园野餐"));
        ChatRecordActivity activity = Robolectric.buildActivity(ChatRecordActivity.class).setup().get();
        EditText search = activity.findViewById(R.id.searchEd);
        search.setText("公园");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestSupport.waitUntil(() -> activity.getMessages().size() == 1);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        TestSupport.waitUntil(() -> list.getChildCount() > 0);
        list.getChildAt(0).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), next.getComponent().getClassName());
        // The -1 default makes a missing msgTime extra fail the comparison with the result's
        // order_time.
        assertEquals(activity.getMessages().get(0).getOrder_time(), next.getLongExtra("msgTime", -1));
    }

    /**
     * Before VIP, tapping backup only shows a dialog, which is dismissed. After VIP, a confirmed
     * backup must be stored with at least one message, and restoring it after the conversation is
     * cleared must bring the message back.
     */
    @Test
    public void c12BackupIsForVipsAndRestoreBringsMessagesBack() {
        signInChat("13900001201", "13900001202");
        partnerSays("13900001202", "备份这条");
        ChatActivity chat = openChat();
        TestSupport.waitUntil(() -> listed(chat, "备份这条"));
        ChatBackupActivity activity = Robolectric.buildActivity(ChatBackupActivity.class).setup().get();
        activity.findViewById(R.id.backupLayout).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        becomeVip();
        // One second of real time separates the VIP purchase from the next tap, as it does in c13.
        SystemClock.sleep(1000);
        activity.findViewById(R.id.backupLayout).performClick();
        // the counts show first: nothing goes up until the user confirms them
        TestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof ChatBackupDialog || backups().size() > 0);
        assertEquals(0, backups().size());
        TestSupport.tap(ShadowDialog.getLatestDialog().findViewById(R.id.confirm_text));
        TestSupport.waitUntil(() -> backups().size() == 1);
        assertTrue(backups().get(0).getAsJsonObject().get("messages_count").getAsInt() >= 1);
        TextView label = activity.findViewById(R.id.loadingTitleText);
        assertTrue(label.getText().toString().startsWith("聊天数据备份中"));
        // After clearing, the reopened list must hold some entries but not the backed-up text, so
        // the restore has something to prove.
        ChatRepository.instance.clearConversation(null);
        ChatActivity cleared = openChat();
        TestSupport.waitUntil(() -> !cleared.findChatFragment().chatAdapter.getData().isEmpty());
        assertFalse(listed(cleared, "备份这条"));
        ShadowStatFs.registerStats(activity.getFilesDir(), 1000, 1000, 1000); // the device has room for the backup
        // Aria's one-thread download can report a finished file as failed (see UpdateJobsTest): the user restores again
        for (int attempt = 1; !"恢复成功".equals(TestSupport.lastToast()); attempt++) {
            // The check runs at the start of each pass, so a sixth attempt fails with the number
            // of attempts in its message.
            assertTrue("the restore failed " + attempt + " times", attempt <= 5);
            ShadowToast.reset();
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);   // past the button's repeat-click guard
            // The dialog showing before the tap is kept so the wait can tell the new confirmation
            // dialog apart from it.
            android.app.Dialog before = ShadowDialog.getLatestDialog();
            activity.findViewById(R.id.recoveryLayout).performClick();
            TestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() != before
                    && ShadowDialog.getLatestDialog().findViewById(R.id.confirm_text) != null);
            ShadowDialog.getLatestDialog().findViewById(R.id.confirm_text).performClick();
            // Either toast ends the wait; only the success toast ends the loop.
            TestSupport.waitUntil(() -> "恢复成功".equals(TestSupport.lastToast()) || "恢复失败".equals(TestSupport.lastToast()));
        }
        assertTrue(label.getText().toString().startsWith("聊天数据恢复中"));
        ChatActivity restored = openChat();
        TestSupport.waitUntil(() -> listed(restored, "备份这条"));
    }

    /**
     * Without VIP, tapping the online area shows a VipTipDialog whose text mentions "online". With
     * VIP, it opens the partner's login record, which starts empty and gets one entry once the
     * partner reports being online.
     */
    @Test
    public void c13PartnerOnlineRecordIsForVips() {
        signInChat("13900001301", "13900001302");
        ChatActivity chat = openChat();
        chat.findViewById(R.id.onlineLayout).performClick();
        assertTrue(((VipTipDialog) ShadowDialog.getLatestDialog()).getBinding().contentText.getText().toString().contains("online"));
        becomeVip();
        SystemClock.sleep(1000);
        chat.findViewById(R.id.onlineLayout).performClick();
        Intent next = shadowOf(chat).getNextStartedActivity();
        assertEquals(TaLoginRecordActivity.class.getName(), next.getComponent().getClassName());
        // the partner not online yet: the empty record says so
        TaLoginRecordActivity empty = Robolectric.buildActivity(TaLoginRecordActivity.class, next).setup().get();
        ViewGroup noData = empty.findViewById(R.id.not_data_layout);
        TestSupport.waitUntil(() -> noData.isShown() && noData.getChildCount() == 1);
        assertEquals(empty.getString(R.string.no_data), ((TextView) noData.getChildAt(0)).getText().toString());
        // The partner's own bearer token posts type 2 to v1/users/onlines; a second record
        // activity is then built because the first one has already loaded its empty list.
        call("Authorization", "Bearer " + StubServer.signIn("13900001302"), "v1/users/onlines", "{\"type\":2}");
        TaLoginRecordActivity activity = Robolectric.buildActivity(TaLoginRecordActivity.class, next).setup().get();
        TestSupport.waitUntil(() -> activity.getRecords().size() == 1);
        assertFalse(activity.findViewById(R.id.not_data_layout).isShown());
    }

    /** Background 2 costs 60 L-coins; a VIP pays 8/10 of it. */
    @Test
    public void c10UnlockAndUseBackgroundWithVipDiscount() {
        signInChat("13900001001", "13900001002");
        ChangeChatBackgroundActivity activity = Robolectric.buildActivity(ChangeChatBackgroundActivity.class).setup().get();
        RecyclerView grid = activity.findViewById(R.id.chatBgRv);
        TestSupport.waitUntil(() -> grid.getChildCount() == 3);
        grid.getChildAt(1).findViewById(R.id.buyLayout).performClick();
        // Without VIP and without coins, confirming the unlock must lead to a dialog with the
        // insufficient-balance text.
        ShadowDialog.getLatestDialog().findViewById(R.id.okBtn).performClick();
        TestSupport.waitUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.msgText) != null
                && ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.msgText)).getText().toString().contains("L币余额不足"));
        becomeVip();
        buyCoins();
        ChangeChatBackgroundActivity vip = Robolectric.buildActivity(ChangeChatBackgroundActivity.class).setup().get();
        RecyclerView vipGrid = vip.findViewById(R.id.chatBgRv);
        TestSupport.waitUntil(() -> vipGrid.getChildCount() == 3);
        vipGrid.getChildAt(1).findViewById(R.id.buyLayout).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The price shown follows the rule in the comment above: 60 × 8 / 10 = 48 L-coins for a
        // VIP.
        assertEquals("确定使用48L币解锁此背景？", ((TextView) confirm.findViewById(R.id.msgText)).getText().toString());
        confirm.findViewById(R.id.okBtn).performClick();
        // The use button only appears after the unlock, and tapping it must set background 2 both
        // locally and on the server.
        TestSupport.waitUntil(() -> vipGrid.getChildAt(1).findViewById(R.id.useText).isShown());
        vipGrid.getChildAt(1).findViewById(R.id.useText).performClick();
        TestSupport.waitUntil(() -> ChatSettings.INSTANCE.getBackgroundId() == 2);
        assertEquals(2, myChat().getAsJsonObject("secret_chat_background").get("id").getAsInt());
    }

    /** Using the free background 1 while the chat is open shows it behind the messages. */
    @Test
    public void c10UsedBackgroundShowsInOpenChat() {
        signInChat("13958000041", "13958000042");
        ChatActivity chat = openChat();
        ImageView background = chat.findViewById(R.id.chatBackgroundImg);
        // The chat's background image starts INVISIBLE. The test waits for it to turn VISIBLE with
        // a drawable without reopening the chat, so the open chat must pick up the change itself.
        assertEquals(View.INVISIBLE, background.getVisibility());
        ChangeChatBackgroundActivity activity = Robolectric.buildActivity(ChangeChatBackgroundActivity.class).setup().get();
        RecyclerView grid = activity.findViewById(R.id.chatBgRv);
        TestSupport.waitUntil(() -> grid.getChildCount() == 3);
        TestSupport.tap(grid.getChildAt(0).findViewById(R.id.useText));
        TestSupport.waitUntil(() -> ChatSettings.INSTANCE.getBackgroundId() == 1);
        TestSupport.waitUntil(() -> background.getVisibility() == View.VISIBLE && background.getDrawable() != null);
    }

    /** Picking one's own picture as the background while the chat is open shows it behind the messages. */
    @Test
    public void c10OwnPictureBackgroundShowsInOpenChat() throws IOException {
        signInChat("13958000051", "13958000052");
        // Both media-read permissions are granted up front so that the album path is not stopped
        // by a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        ChatActivity chat = openChat();
        ImageView background = chat.findViewById(R.id.chatBackgroundImg);
        assertEquals(View.INVISIBLE, background.getVisibility());
        ChangeChatBackgroundActivity activity = Robolectric.buildActivity(ChangeChatBackgroundActivity.class).setup().get();
        TestSupport.tap(activity.findViewById(R.id.moreImg));
        // The picker dialog is found under the activity's class name as its fragment tag, and its
        // album layout is tapped through the binding.
        TestSupport.tap(((PickMediaDialog) activity.getSupportFragmentManager()
                .findFragmentByTag(ChangeChatBackgroundActivity.class.getName())).binding.albumLayout);
        Intent selector = shadowOf(activity).getNextStartedActivity();
        assertEquals(MediaSelectorActivity.class.getName(), selector.getComponent().getClassName());
        // The picker's result is handed back directly as a one-item ArrayList of MediaInfoBean
        // under the "result" extra, the same form that c3 uses.
        shadowOf(activity).receiveResult(selector, Activity.RESULT_OK, new Intent().putExtra("result", new ArrayList<>(List.of(picture()))));
        // Choosing one's own picture sets background id -1 and finishes the background screen.
        TestSupport.waitUntil(() -> ChatSettings.INSTANCE.getBackgroundId() == -1 && activity.isFinishing());
        TestSupport.waitUntil(() -> background.getVisibility() == View.VISIBLE && background.getDrawable() != null);
    }

    /**
     * The text this user sends is revoked through the long-press menu, and the partner's history
     * must then carry a message containing target_msg_id. The received text is deleted, which only
     * removes it from the local list.
     */
    @Test
    public void c5RevokeOwnAndDeleteReceivedMessage() {
        signInChat("13900000501", "13900000502");
        partnerSays("13900000502", "删掉这条");
        ChatActivity activity = openChat();
        TestSupport.waitUntil(() -> listed(activity, "删掉这条"));
        ((EditText) activity.findViewById(R.id.edit_text)).setText("撤回这条");
        activity.findViewById(R.id.send_btn).performClick();
        // The revoke waits until the partner's history shows the message, so the message has
        // reached the server before it is withdrawn.
        TestSupport.waitUntil(() -> partnerHistory("13900000502").contains("撤回这条"));
        messageAction(activity, "撤回这条", "撤回");
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_btn).performClick();
        TestSupport.waitUntil(() -> message(activity, "撤回这条").is_revoke());
        assertTrue(partnerHistory("13900000502").contains("target_msg_id"));
        messageAction(activity, "删掉这条", "删除");
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_btn).performClick();
        TestSupport.waitUntil(() -> !listed(activity, "删掉这条"));
    }

    @Test
    public void c7AddStickerFromAlbumThenDeleteIt() throws IOException {
        signInChat("13900000701", "13900000702");
        openChat();
        EmojiCustomManagerActivity activity = Robolectric.buildActivity(EmojiCustomManagerActivity.class).setup().get();
        RecyclerView grid = activity.findViewById(R.id.recyclerView);
        // Before any sticker exists the grid holds one cell; tapping it opens an
        // AlbumChoosePhotoDialog tagged "EmojiCustomManagerActivity".
        TestSupport.waitUntil(() -> grid.getChildCount() == 1);
        grid.getChildAt(0).performClick();
        TestSupport.settle();
        ((AlbumChoosePhotoDialog) activity.getSupportFragmentManager().findFragmentByTag("EmojiCustomManagerActivity"))
                .onMediaSelected(List.of(picture()));
        TestSupport.waitUntil(() -> grid.getChildCount() == 2);
        assertEquals(1, customStickers().size());
        // Edit mode shows one cell, the added sticker. After a one-second sleep, tapping it
        // selects it, and deleting plus confirming must leave the server with no stickers.
        activity.findViewById(R.id.edit_btn).performClick();
        TestSupport.waitUntil(() -> grid.getChildCount() == 1);
        SystemClock.sleep(1000);
        grid.getChildAt(0).performClick();
        activity.findViewById(R.id.deleteBtn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.delete_btn).performClick();
        TestSupport.waitUntil(() -> customStickers().size() == 0);
    }

    @Test
    public void c3SendPhotoFromAlbum() throws IOException {
        signInChat("13900000301", "13900000302");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        ChatActivity activity = openChat();
        activity.findViewById(R.id.album_layout).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals(MediaSelectorActivity.class.getName(), picker.getComponent().getClassName());
        MediaInfoBean photo = picture();
        // The picture bean gets type 1 before it is returned as the picker's result.
        photo.setType(1);
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("result", new ArrayList<>(List.of(photo))));
        TestSupport.waitUntil(() -> sentImage(activity) != null && sentImage(activity).getStatus() == ChatMessageStatusEnum.success);
        // The sent image must carry a URL under the app's base URL, and the partner's history must
        // contain its msg_uuid.
        assertTrue(((ImageData) sentImage(activity).getData()).getUrl().startsWith(AdConfig.getBaseUrl()));
        TestSupport.waitUntil(() -> partnerHistory("13900000302").contains(sentImage(activity).getMsg_uuid()));
    }

    static ChatMessageBean sentImage(ChatActivity activity) {
        // Returns the first message of type 4, the type that c3's sent photo is found by, or null
        // while there is none.
        for (ChatMessageBean m : activity.findChatFragment().chatAdapter.getData()) if (m.getMsg_type() == 4) return m;
        return null;
    }

    /** The selected messages are drawn into one picture; WeChat is not on this device, so the dialog stays. */
    @Test
    public void c6ShareSelectedMessagesAsPicture() {
        signInChat("13900000601", "13900000602");
        partnerSays("13900000602", "分享这条");
        ChatActivity activity = openChat();
        TestSupport.waitUntil(() -> listed(activity, "分享这条"));
        messageAction(activity, "分享这条", "多选");
        assertEquals("已选中1条消息", ((TextView) activity.findViewById(R.id.titleText)).getText().toString());
        activity.findViewById(R.id.multiple_share_btn).performClick();
        // The share dialog is looked up by the "ChatShare" tag in the chat fragment's child
        // fragment manager; the test waits for its drawn picture before tapping the WeChat button.
        ChatShareDialogFragment share = (ChatShareDialogFragment) activity.findChatFragment().getChildFragmentManager().findFragmentByTag("ChatShare");
        ImageView picture = share.getView().findViewById(R.id.chat_record_img);
        TestSupport.waitUntil(() -> picture.getDrawable() != null);
        share.getView().findViewById(R.id.wechat_btn).performClick();
        TestSupport.settle();
        assertTrue(share.isAdded());
    }

    /** Held to talk from the voice panel; the device's recorder (Robolectric's) writes no sound, so the test does. */
    @Test
    public void c4SendVoiceMessage() throws IOException {
        signInChat("13900000401", "13900000402");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ChatActivity activity = openChat();
        activity.findViewById(R.id.voice_layout).performClick();
        View record = activity.findViewById(R.id.panel_recorder).findViewById(R.id.recordImg);
        assertTrue(record.isShown());
        // ACTION_DOWN starts the recording, and only after it does AudioRecorder's private
        // "output" field name the file to fill. The 2048 zero bytes and the 2000 ms duration must
        // be in place before ACTION_UP, when the message is built from them.
        record.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        File file = ReflectionHelpers.getField(AudioRecorder.getInstance(), "output");
        Files.write(file.toPath(), new byte[2048]);
        ShadowMediaMetadataRetriever.addMetadata(file.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "2000");
        record.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        // Voice messages are found as type 5; the send must reach success and its msg_uuid must
        // show up in the partner's history.
        TestSupport.waitUntil(() -> sent(activity, 5) != null && sent(activity, 5).getStatus() == ChatMessageStatusEnum.success);
        TestSupport.waitUntil(() -> partnerHistory("13900000402").contains(sent(activity, 5).getMsg_uuid()));
    }

    /** A finger on the view's middle, through its window. */
    static void touch(View view, int action) {
        // The event is placed at the view's centre in window coordinates and dispatched from the
        // root view, so it goes through the normal hit-testing and can land on whatever view lies
        // on top at that point. settle runs the resulting work before the next event.
        int[] at = new int[2];
        view.getLocationInWindow(at);
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f, 0));
        TestSupport.settle();
    }

    /** A recording slid onto the cancel area is dropped; the next one, held and released in place, is sent. */
    @Test
    public void c4VoiceAfterCancelledRecordingIsSent() throws IOException {
        signInChat("13953000003", "13953000004");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ChatActivity activity = openChat();
        TestSupport.tap(activity.findViewById(R.id.voice_layout));
        View record = activity.findViewById(R.id.panel_recorder).findViewById(R.id.recordImg);
        // The first recording writes no file: DOWN, then MOVE at the same point (which the comment
        // places under the cancel mark), then UP. The second recording gets a file and duration
        // before its UP and must reach success.
        touch(record, MotionEvent.ACTION_DOWN);
        touch(record, MotionEvent.ACTION_MOVE);   // the cancel mark lies over the finger
        touch(record, MotionEvent.ACTION_UP);
        touch(record, MotionEvent.ACTION_DOWN);
        File file = ReflectionHelpers.getField(AudioRecorder.getInstance(), "output");
        Files.write(file.toPath(), new byte[2048]);
        ShadowMediaMetadataRetriever.addMetadata(file.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "2000");
        touch(record, MotionEvent.ACTION_UP);
        TestSupport.waitUntil(() -> sent(activity, 5) != null && sent(activity, 5).getStatus() == ChatMessageStatusEnum.success);
    }

    static ChatMessageBean sent(ChatActivity activity, int type) {
        // The first message of the given type, or null while none is listed; the voice tests poll
        // it with type 5.
        for (ChatMessageBean m : activity.findChatFragment().chatAdapter.getData()) if (m.getMsg_type() == type) return m;
        return null;
    }
}
