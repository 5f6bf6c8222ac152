/*
 * Checks pairing two accounts by code. The first account signs in and reads its six-digit pairing
 * code off BindActivity. The second account signs in and enters a wrong code, then the real one.
 * The test then confirms the invite dialog and waits until the session holds the couple.
 */
package zone.gardazo.gardazo.main.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static zone.gardazo.gardazo.login.ui.LoginJobsTest.open;
import static zone.gardazo.gardazo.login.ui.LoginJobsTest.text;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.core.UserSession;
import zone.gardazo.gardazo.R;
import zone.gardazo.gardazo.TestSupport;

/** Pairing with the partner by code (A8). */
@RunWith(RobolectricTestRunner.class)
public class PairingJobsTest {

    private static String pairCode() {
        // The code arrives asynchronously, so filling the sixth box is the sign that all six boxes
        // are set.
        BindActivity bind = open(BindActivity.class, new Intent());
        TestSupport.waitUntil(() -> ((TextView) bind.findViewById(R.id.cpid_text6)).length() > 0);
        StringBuilder code = new StringBuilder();
        for (int id : new int[]{R.id.cpid_text1, R.id.cpid_text2, R.id.cpid_text3, R.id.cpid_text4, R.id.cpid_text5, R.id.cpid_text6}) {
            code.append(((TextView) bind.findViewById(id)).getText());
        }
        return code.toString();
    }

    @Test
    public void partnersCodeBindsTheCouple() {
        TestSupport.signIn("13800000301");
        String partnerCode = pairCode();
        TestSupport.signIn("13800000302");
        BindActivity bind = open(BindActivity.class, new Intent());
        // Five digits, which is never a valid six-digit code, so the wrong-code toast is expected.
        text(bind, R.id.cpid_et, "12345");
        bind.findViewById(R.id.bind_text).performClick();
        assertEquals("配对码错误，请重新输入", TestSupport.lastToast());
        // Advances the main looper's clock by ClickListener.MIN_INTERVAL milliseconds before the
        // same button is clicked a second time.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(app.ui.listener.ClickListener.MIN_INTERVAL,
                java.util.concurrent.TimeUnit.MILLISECONDS);
        text(bind, R.id.cpid_et, partnerCode);
        bind.findViewById(R.id.bind_text).performClick();
        TestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof U6.InviteDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.okBtn).performClick();
        TestSupport.waitUntil(bind::isFinishing);
        TestSupport.waitUntil(UserSession::isAffectionZero);
        assertTrue(UserSession.getCoupleInfo() != null);
    }
}
