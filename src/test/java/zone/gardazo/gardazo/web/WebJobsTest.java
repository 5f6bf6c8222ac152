/*
 * Drives the app's H5 screens under Robolectric without a browser. A test opens QwyWebActivity, or
 * SimpleWebActivity from settings, then plays the page's side by calling the _dsbridge JavaScript
 * interface as the dsBridge script would. It reads the app's answers from the last script the
 * shadow WebView evaluated; asynchronous calls name the callback stub cb, so an answer appears as
 * a script mentioning window.cb. Effects are checked through started intents, results, toasts,
 * fragments, the stub server and the session. The two tests that register with PaymentManager or
 * replace AdManager's providers undo that before they end.
 */
package zone.gardazo.gardazo.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.webkit.WebView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import api.ApiService;
import app.ads.AdCallback;
import app.ads.AdManager;
import app.ads.AdProvider;
import app.core.PaymentManager;
import app.core.UserSession;
import app.ui.view.AdConfig;
import server.StubServer;
import wendu.dsbridge.DWebView;
import zone.gardazo.gardazo.R;
import zone.gardazo.gardazo.TestSupport;
import zone.gardazo.gardazo.common.ui.QwyWebActivity;
import zone.gardazo.gardazo.common.ui.SimpleWebActivity;
import zone.gardazo.gardazo.entity.MediaInfoBean;
import zone.gardazo.gardazo.entity.PetPropBean;
import zone.gardazo.gardazo.entity.PetPropEntity;
import zone.gardazo.gardazo.entity.UserInfoEntity;
import zone.gardazo.gardazo.pet.ui.PetPropDropActivity;
import zone.gardazo.gardazo.web.bridge.MediaPickerStrategy;
import zone.gardazo.gardazo.setting.ui.SettingsActivity;
import zone.lovebook.lovebook.web.BaseBridgeActivity;

/** H5 pages (J1) and what their scripts ask of the app through the JS bridge (J2-J4), as window._dsbridge gets it. */
@RunWith(RobolectricTestRunner.class)
public class WebJobsTest {

    private static WebView webView(BaseBridgeActivity<?, ?> page) {
        // The bridge view is cast to WebView so Robolectric's shadow can be reached for its
        // interfaces, client and evaluated scripts.
        return (WebView) page.getWebView().getView();
    }

    /** What the page's dsBridge.call(method, data[, callback]) does: returns the bridge's reply. */
    private static JSONObject call(BaseBridgeActivity<?, ?> page, String method, String data, boolean async) throws Exception {
        // The interface dsBridge registered under the name _dsbridge; calling it directly stands
        // in for the page's script.
        DWebView.Dispatcher bridge = (DWebView.Dispatcher) shadowOf(webView(page)).getJavascriptInterface("_dsbridge");
        // The argument wraps data under a data key, and async calls add _dscbstub naming callback
        // cb. Example: data {"action":"getToken"} synchronously becomes
        // {"data":{"action":"getToken"}}.
        return new JSONObject(bridge.call(method, "{\"data\":" + data + (async ? ",\"_dscbstub\":\"cb\"}" : "}")));
    }

    private static String lastScript(BaseBridgeActivity<?, ?> page) {
        // String.valueOf turns a missing script into "null", so contains checks never throw before
        // the first answer.
        return String.valueOf(shadowOf(webView(page)).getLastEvaluatedJavascript());
    }

    private static String toastText() {
        // The app's toast uses a custom view whose text sits in R.id.view_image.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.view_image)).getText().toString();
    }

    private static QwyWebActivity openQwy(String url) {
        // start needs a launching activity; the intent it starts is taken from this plain host and
        // used to build the page.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        QwyWebActivity.Companion.start(host, url);
        return Robolectric.buildActivity(QwyWebActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
    }

    @Test
    public void settingsAgreementOpensTitledPage() {
        TestSupport.signIn("13800001501");
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(R.id.user_agreement_text).performClick();
        SimpleWebActivity page = Robolectric.buildActivity(SimpleWebActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();
        assertEquals("用户协议", ((TextView) page.findViewById(R.id.titleText)).getText().toString());
        // The settings link must load exactly the agreement address the app configures.
        assertEquals(AdConfig.USER_AGREEMENT_URL, page.getWebView().getUrl());
    }

    @Test
    public void pageGetsTokenAndTime() throws Exception {
        String token = TestSupport.signIn("13800001502");
        QwyWebActivity page = openQwy(AdConfig.RECHARGE);
        JSONObject reply = call(page, "activityBridgeToMB", "{\"action\":\"getToken\"}", false);
        assertEquals(token, reply.getJSONObject("data").getString("token"));
        long server = call(page, "activityBridgeToMB", "{\"action\":\"getServerTimestampMS\"}", false)
                .getJSONObject("data").getLong("serverTimestampMS");
        // The server's timestamp is in milliseconds and must lie within a minute of the test
        // machine's clock.
        assertTrue(Math.abs(server - System.currentTimeMillis()) < 60_000);
        // an action this app lacks still answers the page's callback, so its promise settles
        call(page, "activityBridgeToMBAsync", "{\"action\":\"noSuchAction\"}", true);
        TestSupport.waitUntil(() -> lastScript(page).contains("window.cb"));
    }

    @Test
    public void pageOpensAndClosesPages() throws Exception {
        TestSupport.signIn("13800001503");
        QwyWebActivity page = openQwy(AdConfig.PET_MALL);
        call(page, "activityBridgeToMB", "{\"action\":\"newPageFromUrl\",\"data\":{\"url\":\"" + AdConfig.LOVE_SIGN + "\"}}", false);
        Intent next = shadowOf(page).getNextStartedActivity();
        // Opening another page starts a screen whose route extra carries the requested URL.
        assertEquals(AdConfig.LOVE_SIGN, next.getStringExtra("route"));
        call(page, "activityBridgeToMB", "{\"action\":\"madeNavigation\",\"data\":{\"title_item\":{\"title\":\"商城\"}}}", false);
        // The title changes asynchronously after the navigation call, so it is awaited.
        TestSupport.waitUntil(() -> "商城".equals(((TextView) page.findViewById(R.id.titleText)).getText().toString()));
        call(page, "activityBridgeToMB", "{\"action\":\"closeWebViewController\",\"data\":{\"url\":\"" + AdConfig.RECHARGE + "\"}}", false);
        assertTrue(page.isFinishing());
        // Closing hands the given URL back to the caller as an OK result.
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        assertEquals(AdConfig.RECHARGE, shadowOf(page).getResultIntent().getStringExtra("url"));
    }

    @Test
    public void rechargeStaysUnpaidUntilPaid() throws Exception {
        TestSupport.signIn("13800001504");
        QwyWebActivity page = openQwy(AdConfig.RECHARGE);
        String[] orderNo = new String[1];
        // The listener, registered under this test, only records the order number the app creates
        // for the payment.
        PaymentManager.register(this, (info, result) -> orderNo[0] = info.orderNo);
        call(page, "activityBridgeToMBAsync", "{\"action\":\"challengePay\",\"data\":{\"payType\":1,"
                + "\"paySelect\":{\"id\":1,\"amount\":600,\"title\":\"100 L币\"}}}", true);
        TestSupport.waitUntil(() -> orderNo[0] != null);
        // The payment step fails first, and the failure toast shows while the order is still
        // unpaid.
        assertEquals("支付失败", toastText());
        assertNotNull(orderNo[0]);
        // the payment provider's notice, then WeChat's success answer
        StubServer.markOrderPaid(orderNo[0]);
        PaymentManager.onPayResult(orderNo[0], null, 1);
        // Once the server has the order as paid and the success result arrives, the page's
        // callback receives a 200 answer.
        TestSupport.waitUntil(() -> lastScript(page).contains("200"));
        PaymentManager.unregister(this);
    }

    @Test
    public void pagePicksPhotoAndUploadsIt() throws Exception {
        TestSupport.signIn("13800001506");
        QwyWebActivity page = openQwy(AdConfig.PET_MALL);
        call(page, "activityBridgeToMBAsync", "{\"action\":\"getImages\",\"data\":{\"callUnit\":0,\"select\":1,\"maxCount\":1}}", true);
        // Settling lets the picker dialog fragment attach before it is read as the first fragment.
        TestSupport.settle();
        MediaPickerStrategy.ChooseMediaDialog picker = (MediaPickerStrategy.ChooseMediaDialog) page.getSupportFragmentManager().getFragments().get(0);
        MediaInfoBean media = zone.gardazo.gardazo.target.TargetJobsTest.photo();
        // The photo is moved under external storage's DCIM/Camera, keeping its temp name so the
        // page's answer can be matched by name.
        File photo = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera/" + new File(media.getPath()).getName());
        photo.getParentFile().mkdirs();
        java.nio.file.Files.move(new File(media.getPath()).toPath(), photo.toPath()); // the album's photos lie in shared storage
        media.setPath(photo.getPath());
        picker.onMediaSelected(Collections.singletonList(media)); // what the album hands back
        // The picked photo's name reaching the page shows the selection was reported back.
        TestSupport.waitUntil(() -> lastScript(page).contains(photo.getName()));
        call(page, "activityBridgeToMBAsync", "{\"action\":\"setImages\",\"data\":{\"urls\":[\"local://" + photo.getPath() + "\"]}}", true);
        TestSupport.waitUntil(() -> lastScript(page).contains("resource_ids"));
    }

    /** What the page's own <img src="local://path"> asks of the WebView: the app's answer, or null to load it as usual. */
    private static android.webkit.WebResourceResponse loadLocal(BaseBridgeActivity<?, ?> page, String path) {
        Uri url = Uri.parse("local://" + path);
        // Calls the page's WebViewClient directly with a minimal GET request, as the WebView would
        // for an image URL.
        return shadowOf(webView(page)).getWebViewClient().shouldInterceptRequest(webView(page), new android.webkit.WebResourceRequest() {
            @Override public Uri getUrl() { return url; }
            @Override public boolean isForMainFrame() { return false; }
            @Override public boolean isRedirect() { return false; }
            @Override public boolean hasGesture() { return false; }
            @Override public String getMethod() { return "GET"; }
            @Override public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        });
    }

    @Test
    public void pageShowsPickedPhotoButNoOtherAppFile() throws Exception {
        TestSupport.signIn("13958000011");
        QwyWebActivity page = openQwy(AdConfig.PET_MALL);
        File photo = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera/photo.jpg");
        photo.getParentFile().mkdirs();
        java.nio.file.Files.copy(new File(zone.gardazo.gardazo.target.TargetJobsTest.photo().getPath()).toPath(), photo.toPath(),
                java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        // A file under shared storage's camera folder is served to the page.
        assertNotNull(loadLocal(page, photo.getPath()));    // a photo picked from the album, as the picker hands it over
        // The app's own preferences file under its data directory must exist, so the null answer
        // below comes from a refusal and not a missing file.
        File prefs = new File(page.getApplicationInfo().dataDir, "shared_prefs/love_prefs.xml");
        assertTrue(prefs.exists());
        assertNull(loadLocal(page, prefs.getPath()));       // the app's own settings stay out of the page
        call(page, "activityBridgeToMBAsync", "{\"action\":\"setImages\",\"data\":{\"urls\":[\"local://" + photo.getPath()
                + "\",\"local://" + prefs.getPath() + "\"]}}", true);
        TestSupport.waitUntil(() -> lastScript(page).contains("resource_ids"));
        // The answer must hold exactly one numeric id, so only the photo of the two URLs was
        // uploaded.
        assertTrue(lastScript(page).matches(".*\"resource_ids\":\\[\\d+].*")); // the photo's id alone: the settings went nowhere
    }

    @Test
    public void pickerOpenWhilePageIsRecreatedCloses() throws Exception {
        TestSupport.signIn("13958000012");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        QwyWebActivity.Companion.start(host, AdConfig.PET_MALL);
        // The controller is kept so the same activity can be recreated later.
        ActivityController<QwyWebActivity> page = Robolectric.buildActivity(QwyWebActivity.class, shadowOf(host).getNextStartedActivity()).setup();
        call(page.get(), "activityBridgeToMBAsync", "{\"action\":\"getImages\",\"data\":{\"callUnit\":0,\"select\":1,\"maxCount\":1}}", true);
        TestSupport.settle();
        assertTrue(page.get().getSupportFragmentManager().getFragments().get(0) instanceof MediaPickerStrategy.ChooseMediaDialog);
        page.recreate();                                    // the phone is turned while the picker shows
        TestSupport.settle();
        // the reloaded page holds no call the old picker could answer, so no picker is left over it
        assertTrue(page.get().getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof MediaPickerStrategy.ChooseMediaDialog));
    }

    /** A stock as each prop's sample id and count, toys, foods, then medicines. */
    private static String stock(List<PetPropBean> toys, List<PetPropBean> foods, List<PetPropBean> medicines) {
        StringBuilder s = new StringBuilder();
        for (List<PetPropBean> props : List.of(toys, foods, medicines)) {
            // Each prop becomes sample id, x, count and a space, e.g. sample 5 with count 3 gives
            // "5x3 ". Order matters, since stocks are compared as whole strings.
            for (PetPropBean p : props) s.append(p.getPet_prop_sample_id()).append('x').append(p.getCount()).append(' ');
        }
        return s.toString();
    }

    @Test
    public void adTaskRewardsPageAndDropsProp() throws Exception {
        TestSupport.signInPaired("13800001505", "13800001507");      // the pet and its props are the couple's
        QwyWebActivity page = openQwy(AdConfig.PET_MALL);
        call(page, "activityBridgeToMBAsync", "{\"action\":\"advertisingTask\",\"data\":{\"bussinessType\":1}}", true);
        Intent[] next = new Intent[1];
        // The lambda stores the started intent when it appears, and the drop screen is built from
        // it.
        TestSupport.waitUntil(() -> (next[0] = shadowOf(page).getNextStartedActivity()) != null);
        // The ad task answers the page with code 200 before the drop screen opens.
        assertTrue(lastScript(page).contains("200"));
        PetPropDropActivity drop = Robolectric.buildActivity(PetPropDropActivity.class, next[0]).setup().get();
        PetPropEntity server = ApiService.getInstance().getApi().getPetProps().blockingFirst().getData();
        PetPropBean dropped = null;                         // three of each at the start, the dropped one now four
        for (List<PetPropBean> props : List.of(server.getPet_prop_toys(), server.getPet_prop_foods(), server.getPet_prop_medicines())) {
            // The prop whose count is 4 is the dropped one; if several match, the last wins.
            for (PetPropBean p : props) if (p.getCount() == 4) dropped = p;
        }
        // A drop of category 2 shows its text in the advanced view, any other in the ordinary
        // view.
        TextView tip = drop.findViewById(drop.drop.getCategory() == 2 ? R.id.advancedPropText : R.id.ordinaryPropText);
        assertTrue(tip.isShown());
        assertEquals("获得" + dropped.getName() + " x1", tip.getText().toString());
        UserInfoEntity stored = UserSession.getUserInfo();
        // The signed-in session's cached props must match the server's, toys, foods and medicines
        // in that order.
        assertEquals(stock(server.getPet_prop_toys(), server.getPet_prop_foods(), server.getPet_prop_medicines()),
                stock(stored.pet_prop_toys, stored.pet_prop_foods, stored.pet_prop_medicines));

        webView(page).evaluateJavascript("", null);         // forgets the first answer
        call(page, "activityBridgeToMBAsync", "{\"action\":\"advertisingTask\",\"data\":{\"bussinessType\":2}}", true);
        TestSupport.waitUntil(() -> lastScript(page).contains("200"));
        TestSupport.settle();
        // For business type 2, a success answer arrives but no drop screen starts.
        assertNull(shadowOf(page).getNextStartedActivity());
    }

    @Test
    public void adTaskThatFailsIsNoSuccess() throws Exception {
        TestSupport.signIn("13958000013");
        QwyWebActivity page = openQwy(AdConfig.PET_MALL);
        // The current providers are copied so they can be put back, since AdManager's list is
        // shared by every test.
        List<AdProvider> providers = new ArrayList<>(AdManager.INSTANCE.getAds());
        AdManager.INSTANCE.getAds().clear();
        AdManager.INSTANCE.getAds().add(new AdProvider() {     // no ad is ready
            @Override public void initSdk(Application application) { }
            // The provider reports a request and then an error, as an SDK with no ad ready would.
            @Override public void loadAd(Activity activity, AdCallback callback) { callback.onRequest(); callback.onError("no ad"); }
            @Override public int getWeight() { return 1; }
        });
        // Restoring in finally keeps the original providers even if the wait times out.
        try {
            call(page, "activityBridgeToMBAsync", "{\"action\":\"advertisingTask\",\"data\":{\"bussinessType\":1}}", true);
            TestSupport.waitUntil(() -> lastScript(page).contains("window.cb"));
        } finally {
            AdManager.INSTANCE.getAds().clear();
            AdManager.INSTANCE.getAds().addAll(providers);
        }
        assertEquals("广告还未就绪～", toastText());
        // The callback still answers, but never with code 200.
        assertFalse(lastScript(page).contains("\"code\":200"));
    }
}
