/*
 * Catches two prizes, then steps through the activities by hand. Each Jobs.next takes the activity
 * the previous one started, and each Jobs.returnResult hands a finished activity's result back to
 * the one that started it, so the order of steps follows a user going forward and back.
 * MyWawaActivity is kept as a controller so the intent SendWawaActivity starts at the end can be
 * delivered to it as a new intent.
 */
package com.gallania.amazing.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.gallania.amazing.Jobs;
import com.gallania.amazing.R;
import com.gallania.amazing.base.AppData;
import com.gallania.amazing.bean.WawaInfo;
import com.gallania.amazing.page.activity.change.SendWawaActivity;
import com.gallania.amazing.page.activity.order.OrderActivity;
import com.gallania.amazing.page.activity.personal.AddressActivity;
import com.gallania.amazing.page.activity.personal.AddressEditActivity;
import com.gallania.amazing.page.activity.personal.MyWawaActivity;

import java.util.Arrays;
import java.util.List;

import lib.frame.view.recyclerView.WgList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Shipping: a picked prize goes to SendWawaActivity; with no address yet the address list
 * opens in pick mode (a new address is added there and picked); the postage shows
 * (user/getPostage); "Ship now" (user/sendwawa) updates the gold, refreshes my prizes and opens
 * the orders.
 */
@RunWith(RobolectricTestRunner.class)
public class ShipPrizesJobTest {

    @Test
    public void shipWithANewAddress() {
        Jobs.login();
        Jobs.catchIn(101);
        // Two catches, hence the wait for two prizes below.
        Jobs.catchIn(102);
        ActivityController<MyWawaActivity> mineCtl = Robolectric.buildActivity(MyWawaActivity.class).setup();
        MyWawaActivity mine = mineCtl.get();
        WgList<WawaInfo> prizes = mine.findViewById(R.id.a_list_body);
        Jobs.waitFor(() -> prizes.getList().size() == 2);
        // The settle lets the rows exist before getChildAt reads them.
        Jobs.settle(100);
        prizes.getListView().getChildAt(0).findViewById(R.id.item_my_wawa_root).performClick();
        mine.findViewById(R.id.a_wawa_send_wawa).performClick();
        SendWawaActivity send = Jobs.next(mine, SendWawaActivity.class);
        // Opening shipping with no address gives the address tip and also starts AddressActivity,
        // taken next.
        assertEquals(send.getString(R.string.a_wawa_address_tip), ShadowToast.getTextOfLatestToast());

        AddressActivity pick = Jobs.next(send, AddressActivity.class);
        // "Ship now" before an address is picked sends nothing
        send.findViewById(R.id.block_send_footer_btn).performClick();
        Jobs.settle(500);
        // Peek, not get: nothing has been started since AddressActivity was taken.
        assertNull(shadowOf(send).peekNextStartedActivity());
        pick.findViewById(R.id.title_header_right_text).performClick();
        AddressEditActivity edit = Jobs.next(pick, AddressEditActivity.class);
        List<EditText> fields = Jobs.views(edit.getWindow().getDecorView(), EditText.class);
        // Fields are filled in window order: name, phone, street.
        fields.get(0).setText("Li Lei");
        fields.get(1).setText("13800001234");
        fields.get(2).setText("No. 1 Main Street");
        edit.findViewById(R.id.a_address_edit_location).performClick();
        // The location picker is committed with whatever it shows by default.
        ShadowDialog.getLatestDialog().findViewById(R.id.dlg_loc_picker_commit).performClick();
        edit.findViewById(R.id.a_address_edit_btn).performClick();
        Jobs.waitFor(edit::isFinishing);
        Jobs.returnResult(edit, pick);
        WgList<?> addresses = pick.findViewById(R.id.a_list_body);
        Jobs.waitFor(() -> addresses.getList().size() == 1);
        Jobs.settle(100);
        addresses.getListView().getChildAt(0).findViewById(R.id.item_address_holder).performClick();
        // In pick mode a tapped address finishes the list instead of opening it for editing.
        assertTrue(pick.isFinishing());
        Jobs.returnResult(pick, send);
        // The screen must show the picked address, the prize and a postage of 10.
        Jobs.waitFor(() -> Jobs.texts(send.getWindow().getDecorView()).containsAll(Arrays.asList("Li Lei", "Teddy bear", "10")));
        send.findViewById(R.id.block_send_footer_btn).performClick();
        // Peek leaves the intent in place for newIntent below.
        Jobs.waitFor(() -> shadowOf(send).peekNextStartedActivity() != null);
        // Expected gold is 65, the starting 100 less three charges; the last 10 matches the
        // postage shown above.
        assertEquals(100 - 10 - 15 - 10, AppData.getInstance(send).getUserInfo().getGold());
        // MyWawaActivity receives the intent that shipping started and answers by opening
        // OrderActivity.
        mineCtl.newIntent(shadowOf(send).getNextStartedActivity());
        assertEquals(OrderActivity.class.getName(), shadowOf(mine).getNextStartedActivity().getComponent().getClassName());
        // Only "Bunny" remains, so the shipped prize was the Teddy bear in row 0.
        Jobs.waitFor(() -> prizes.getList().size() == 1 && prizes.getList().get(0).getPname().equals("Bunny"));
    }
}
