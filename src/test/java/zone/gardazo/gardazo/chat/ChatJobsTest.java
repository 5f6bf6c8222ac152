package zone.gardazo.gardazo.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

import app.chat.OpenImLoginManager;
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
import zone.gardazo.gardazo.chat.ui.ChatActivity;

/** The couple chat's jobs (C1-C13), each from its screen as a signed-in, paired user against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ChatJobsTest {

    /** Signs in paired and logs the IM in as the app does once the agreement is accepted. */
    static void signInChat(String me, String partner) {
        TestSupport.signInPaired(me, partner);
        SdkInitializer.init(RuntimeEnvironment.getApplication());
        OpenImLoginManager.INSTANCE.logout2();
        OpenImLoginManager.INSTANCE.login2();
        TestSupport.waitUntil(() -> OpenImLoginManager.INSTANCE.isLoggedIn());
    }

    /** A stand-in call as another user: the envelope's data. */
    static JsonElement call(String header, String value, String path, String json) {
        Request request = new Request.Builder().url(AdConfig.getBaseUrl() + path).header(header, value)
                .post(RequestBody.create(json, MediaType.get("application/json"))).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject().get("data");
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The partner's IM token, as the partner's app gets it. */
    static String partnerIm(String partnerPhone) {
        return call("Authorization", "Bearer " + StubServer.signIn(partnerPhone), "v1/secret_chats/auths", "{}")
                .getAsJsonObject().getAsJsonObject("secret_chat_auth_openim").get("token").getAsString();
    }

    /** The conversation of this user and the partner, as the partner's client would name it. */
    static String conversation() {
        return OpenImLoginManager.INSTANCE.getImSessionId();
    }

    /** The partner's app sends a text message to this user. */
    static void partnerSays(String partnerPhone, String text) {
        String me = String.valueOf(UserSession.getUserId()), them = OpenImLoginManager.INSTANCE.getUserId();
        JsonObject data = new JsonObject();
        data.addProperty("send_id", them);
        data.addProperty("recv_id", me);
        data.addProperty("create_time", System.currentTimeMillis() / 1000);
        data.addProperty("msg_type", 2);
        data.addProperty("content", text);
        JsonObject message = JsonParser.parseString("{\"contentType\":110,\"status\":1,\"customElem\":{}}").getAsJsonObject();
        message.addProperty("clientMsgID", Long.toHexString(System.nanoTime()));
        message.addProperty("sendID", them);
        message.addProperty("recvID", me);
        message.getAsJsonObject("customElem").addProperty("data", data.toString());
        JsonObject body = new JsonObject();
        body.addProperty("conversationID", conversation());
        body.add("message", message);
        call("token", partnerIm(partnerPhone), "im/api/msg/send", body.toString());
    }

    /** The texts of the partner's history of the conversation. */
    static String partnerHistory(String partnerPhone) {
        return call("token", partnerIm(partnerPhone), "im/api/msg/history", "{\"conversationID\":\"" + conversation() + "\"}").toString();
    }

    /** Whether the chat's message list holds a message with this text. */
    static boolean listed(ChatActivity activity, String text) {
        for (ChatMessageBean m : activity.findChatFragment().chatAdapter.getData()) if (text.equals(m.getContent())) return true;
        return false;
    }

    static ChatActivity openChat() {
        ChatActivity activity = Robolectric.buildActivity(ChatActivity.class).setup().get();
        TestSupport.settle();
        return activity;
    }

    @Test
    public void c1OpenChatShowsHistoryAndPartnerStatus() {
        signInChat("13900000101", "13900000102");
        partnerSays("13900000102", "晚上一起吃饭吗");
        ChatActivity activity = openChat();
        TestSupport.waitUntil(() -> listed(activity, "晚上一起吃饭吗"));
        assertEquals("TA不在线", ((TextView) activity.findViewById(R.id.onlineText)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.onlineLayout).getVisibility());
    }

    @Test
    public void c2SendText() {
        signInChat("13900000201", "13900000202");
        ChatActivity activity = openChat();
        ((EditText) activity.findViewById(R.id.edit_text)).setText("我到家了");
        activity.findViewById(R.id.send_btn).performClick();
        TestSupport.waitUntil(() -> listed(activity, "我到家了"));
        TestSupport.waitUntil(() -> partnerHistory("13900000202").contains("我到家了"));
    }
}
