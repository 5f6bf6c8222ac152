/*
 * Walks a signed-in user through the shipping address screens with Robolectric. In the first test,
 * the list screen starts empty, a new address is filled in and saved, and its result is handed
 * back to the list. The list then shows the address and deletes it after a confirm dialog. A
 * second test creates an address through the API, edits it on screen and reads it back through the
 * API to check the area code. Screens are opened with LoginJobsTest's open and next helpers, and
 * saysNoData checks the empty placeholder.
 */
package zone.gardazo.gardazo.common.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static zone.gardazo.gardazo.login.ui.LoginJobsTest.next;
import static zone.gardazo.gardazo.login.ui.LoginJobsTest.open;
import static zone.gardazo.gardazo.login.ui.LoginJobsTest.text;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import api.ApiService;
import zone.gardazo.gardazo.R;
import zone.gardazo.gardazo.TestSupport;
import zone.gardazo.gardazo.entity.AddAddressBody;
import zone.gardazo.gardazo.entity.AddressListEntity;

/** Shipping addresses (G10): added from the list screen, listed, deleted. */
@RunWith(RobolectricTestRunner.class)
public class AddressJobsTest {

    @Test
    public void addressIsAddedListedAndDeleted() {
        TestSupport.signIn("13800000601");
        AddressManageActivity manage = open(AddressManageActivity.class, new Intent());
        // A newly signed-in account has no addresses yet, so the placeholder must show before
        // anything is added.
        TestSupport.waitUntil(() -> saysNoData(manage));
        manage.findViewById(R.id.add_address_btn).performClick();
        // next(manage) yields the intent that the add button started.
        AddAddressActivity add = open(AddAddressActivity.class, next(manage));
        text(add, R.id.consignee_et, "张三");
        text(add, R.id.phone_et, "13800000602");
        text(add, R.id.address_et, "北京市 朝阳区");
        text(add, R.id.address_details_et, "一号路 1 号");
        add.findViewById(R.id.save_text).performClick();
        // Waits for the add screen to finish before reading its result intent.
        TestSupport.waitUntil(add::isFinishing);
        // The list learns of the new address only through this result, so the result is passed
        // back by hand with RESULT_OK.
        shadowOf(manage).receiveResult(shadowOf(manage).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                shadowOf(add).getResultIntent());
        RecyclerView list = manage.findViewById(R.id.address_rv);
        TestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 1);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); // a frame: the list lays out
        assertEquals("张三", ((TextView) list.getChildAt(0).findViewById(R.id.name_text)).getText().toString());
        assertFalse(manage.findViewById(R.id.not_address_layout).isShown());

        // Delete is reached from the first row's own delete_text.
        list.getChildAt(0).findViewById(R.id.delete_text).performClick();
        android.app.Dialog confirm = ShadowDialog.getLatestDialog(); // untitled, with the "取消" its code asks for
        ShadowLooper.idleMainLooper(); // a frame: the dialog lays out
        assertEquals(View.GONE, confirm.findViewById(R.id.titleText).getVisibility());
        assertEquals("取消", ((TextView) confirm.findViewById(R.id.cancelBtn)).getText().toString());
        // Confirming the dialog sends the delete, and the wait below looks for the deletion toast
        // text.
        TestSupport.tap(confirm.findViewById(R.id.okBtn));
        TestSupport.waitUntil(() -> "地址删除成功".equals(TestSupport.lastToast()));
        // A fresh list screen loads from the server again, so its placeholder shows the address is
        // gone there and not just from the old adapter.
        AddressManageActivity reopened = open(AddressManageActivity.class, new Intent());
        TestSupport.waitUntil(() -> saysNoData(reopened));
    }

    /** An address with a foreign area code, edited from the list, is saved with its own code, not 86. */
    @Test
    public void editedAddressKeepsItsAreaCode() {
        TestSupport.signIn("13955000001");
        AddAddressBody body = new AddAddressBody();
        body.realname = "李四";
        body.phone_area_code = "44";
        body.phone = "7700900123";
        body.location = "伦敦";
        body.location_detail = "贝克街 221 号";
        // blockingFirst waits until the server has stored the address, so the list already has it
        // when the screen opens.
        ApiService.getInstance().api().addAddress(body).blockingFirst();
        AddressManageActivity manage = open(AddressManageActivity.class, new Intent());
        RecyclerView list = manage.findViewById(R.id.address_rv);
        TestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 1);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); // a frame: the list lays out
        // Editing opens the add screen again with the existing address; only the consignee is
        // changed.
        TestSupport.tap(list.getChildAt(0).findViewById(R.id.edit_text));
        AddAddressActivity edit = open(AddAddressActivity.class, next(manage));
        text(edit, R.id.consignee_et, "李五");
        TestSupport.tap(edit.findViewById(R.id.save_text));
        TestSupport.waitUntil(edit::isFinishing);
        // Reads the address back from the server rather than from the screen, so the check covers
        // what the edit actually sent.
        AddressListEntity.AddressesEntity saved = ApiService.getInstance().api().getAddressList().blockingFirst().getData().addresses.get(0);
        assertEquals("李五", saved.realname);
        assertEquals("44", saved.phone_area_code);
    }

    /** The empty list's placeholder shows its word. */
    private static boolean saysNoData(Activity activity) {
        ViewGroup empty = activity.findViewById(R.id.not_address_layout);
        // True only when the placeholder is on screen with exactly one child whose text is the
        // no_data string.
        return empty.isShown() && empty.getChildCount() == 1
                && activity.getString(R.string.no_data).equals(((TextView) empty.getChildAt(0)).getText().toString());
    }
}
