package zone.gardazo.gardazo.common.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static zone.gardazo.gardazo.login.ui.LoginJobsTest.next;
import static zone.gardazo.gardazo.login.ui.LoginJobsTest.open;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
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
import app.core.UserSession;
import scan.ScanConfig;
import zone.gardazo.gardazo.R;
import zone.gardazo.gardazo.TestSupport;
import zone.gardazo.gardazo.entity.MediaInfoBean;

/** Scanning a partner's invite QR code from a gallery image (A9): confirm, then the couple is bound. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the picked image is decoded for real
public class ScanJobsTest {

    @Test
    public void invitePickedFromGalleryBindsTheCouple() throws Exception {
        TestSupport.signIn("13800000701");
        String link = ApiService.getInstance().coupleApi().getCoupleInvite(1).blockingFirst().getData().getInvite_url();
        TestSupport.signIn("13800000702");
        File image = new File(RuntimeEnvironment.getApplication().getCacheDir(), "invite.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            ScanUtil.buildBitmap(link, HmsScanBase.QRCODE_SCAN_TYPE, 400, 400, null).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ScanActivity scan = open(ScanActivity.class, new Intent().putExtra("scanConfig", new ScanConfig()));
        scan.findViewById(R.id.albumBtn).performClick();
        MediaInfoBean picked = new MediaInfoBean();
        picked.setPath(image.getPath());
        ArrayList<MediaInfoBean> result = new ArrayList<>();
        result.add(picked);
        shadowOf(scan).receiveResult(next(scan), Activity.RESULT_OK, new Intent().putExtra("result", result));

        InviteScanResultActivity confirm = open(InviteScanResultActivity.class, next(scan));
        assertEquals("13800000701", ((TextView) confirm.findViewById(R.id.subText)).getText().toString());
        confirm.findViewById(R.id.button).performClick();
        assertEquals(zone.gardazo.gardazo.home.ui.MainActivity.class.getName(), next(confirm).getComponent().getClassName());
        UserSession.fetchUserInfo();
        TestSupport.waitUntil(UserSession::isAffectionZero);
    }
}
