/*
 * Runs the invite scan end to end. One user creates a couple invite link. A second user picks a QR
 * image of that link as if from the gallery, confirms the binding and lands on the home screen
 * that the confirm step starts. The test then waits for the user info and IM login that the home
 * screen brings about. Finally it sends a chat message that must appear in the inviter's history.
 * The album picker's result is handed back by hand with receiveResult.
 */
package zone.gardazo.gardazo.common.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static zone.gardazo.gardazo.login.ui.LoginJobsTest.next;
import static zone.gardazo.gardazo.login.ui.LoginJobsTest.open;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.EditText;
import android.widget.TextView;

import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScanBase;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import api.ApiService;
import app.chat.OpenImLoginManager;
import app.core.UserSession;
import app.ui.view.SdkInitializer;
import scan.ScanConfig;
import zone.gardazo.gardazo.R;
import zone.gardazo.gardazo.TestSupport;
import zone.gardazo.gardazo.chat.ChatJobsTest;
import zone.gardazo.gardazo.chat.ui.ChatActivity;
import zone.gardazo.gardazo.entity.MediaInfoBean;
import zone.gardazo.gardazo.home.ui.MainActivity;

/**
 * Scanning a partner's invite QR code from a gallery image (A9): confirm, then the couple is bound, and the legacy home
 * it opens logs in to the IM once the bound user's info comes, so a text sent from its chat reaches the partner.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the picked image is decoded for real
public class ScanJobsTest {

    @Test
    public void invitePickedFromGalleryBindsTheCouple() throws Exception {
        TestSupport.signIn("13800000701");
        // The first account's invite URL, read through the API, is what the QR image encodes
        // before the second account signs in.
        String link = ApiService.getInstance().coupleApi().getCoupleInvite(1).blockingFirst().getData().getInvite_url();
        TestSupport.signIn("13800000702");
        SdkInitializer.init(RuntimeEnvironment.getApplication());   // as a start with consent given, the IM not logged in
        // With the IM logged out first, the later isLoggedIn wait shows that the home screen
        // performed the login.
        OpenImLoginManager.INSTANCE.logout2();
        File image = new File(RuntimeEnvironment.getApplication().getCacheDir(), "invite.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            // Encodes the link as a 400 by 400 QR bitmap and saves it as PNG. The class runs
            // native graphics, so the scanner decodes these real pixels.
            ScanUtil.buildBitmap(link, HmsScanBase.QRCODE_SCAN_TYPE, 400, 400, null).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ScanActivity scan = open(ScanActivity.class, new Intent().putExtra("scanConfig", new ScanConfig()));
        // The album button starts the picker. Its result is supplied below as a list holding one
        // MediaInfoBean with the image's path, under the "result" key.
        scan.findViewById(R.id.albumBtn).performClick();
        MediaInfoBean picked = new MediaInfoBean();
        picked.setPath(image.getPath());
        ArrayList<MediaInfoBean> result = new ArrayList<>();
        result.add(picked);
        shadowOf(scan).receiveResult(next(scan), Activity.RESULT_OK, new Intent().putExtra("result", result));

        InviteScanResultActivity confirm = open(InviteScanResultActivity.class, next(scan));
        // The confirm screen must show the inviter's account number.
        assertEquals("13800000701", ((TextView) confirm.findViewById(R.id.subText)).getText().toString());
        confirm.findViewById(R.id.button).performClick();
        Intent started = next(confirm);
        // Confirming starts MainActivity, which is then built from that same intent.
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        MainActivity home = open(MainActivity.class, started);
        // Fetches user info here; both waits that follow depend on what it brings.
        UserSession.fetchUserInfo();
        TestSupport.waitUntil(UserSession::isAffectionZero);
        TestSupport.waitUntil(OpenImLoginManager.INSTANCE::isLoggedIn);
        TestSupport.tap(home.findViewById(R.id.chat_btn));
        ChatActivity chat = open(ChatActivity.class, next(home));
        ((EditText) chat.findViewById(R.id.edit_text)).setText("扫码绑定啦");
        TestSupport.tap(chat.findViewById(R.id.send_btn));
        // The message counts as delivered only once it shows in the inviter's chat history.
        TestSupport.waitUntil(() -> ChatJobsTest.partnerHistory("13800000701").contains("扫码绑定啦"));
    }
}
