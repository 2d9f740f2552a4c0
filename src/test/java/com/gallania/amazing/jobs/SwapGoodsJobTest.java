/*
 * Sets up one prize and one address on the server directly and builds the address list once so the
 * address is loaded. It then picks every prize in MyWawaActivity and opens RecoveryActivity, where
 * tap toggles goods picks. The exchange button is checked three times: with nothing picked, with
 * goods worth more than the prizes, and with a fitting pick. The last goes on to SendWawaActivity
 * and its shipping.
 */
package com.gallania.amazing.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.gallania.amazing.Jobs;
import com.gallania.amazing.R;
import com.gallania.amazing.base.AppData;
import com.gallania.amazing.bean.WawaInfo;
import com.gallania.amazing.page.activity.change.RecoveryActivity;
import com.gallania.amazing.page.activity.change.SendWawaActivity;
import com.gallania.amazing.page.activity.personal.AddressActivity;
import com.gallania.amazing.page.activity.personal.MyWawaActivity;

import java.util.Arrays;

import lib.frame.view.recyclerView.WgList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Prizes for goods: picked prizes go to RecoveryActivity, which offers goods
 * (user/exchangeCashToWawa); the exchange button refuses no pick and goods worth more than the
 * prizes, and sends a fitting pick on to shipping (user/exchangeCashToWawaFun).
 */
@RunWith(RobolectricTestRunner.class)
public class SwapGoodsJobTest {

    @Test
    public void swapForGoodsAndShip() {
        String token = "token=" + Jobs.login().getToken();
        Jobs.catchIn(101);
        // Form-encoded: each + is a space, giving the name "Han Mei" checked later.
        Jobs.post("user/addaddress", token + "&aname=Han+Mei&amobile=13900001111&province=Shanghai&city=Shanghai&area=Xuhui&address=2+Road");
        WgList<?> addresses = Robolectric.buildActivity(AddressActivity.class).setup().get().findViewById(R.id.a_list_body);
        // Waiting for the single address shows it exists before shipping needs it.
        Jobs.waitFor(() -> addresses.getList().size() == 1);
        MyWawaActivity mine = Robolectric.buildActivity(MyWawaActivity.class).setup().get();
        WgList<WawaInfo> prizes = mine.findViewById(R.id.a_list_body);
        Jobs.waitFor(() -> prizes.getList().size() == 1);
        // The all-check picks the one prize.
        mine.findViewById(R.id.a_my_wawa_allcheck).performClick();
        mine.findViewById(R.id.a_wawa_change_cash).performClick();
        RecoveryActivity swap = Jobs.next(mine, RecoveryActivity.class);
        WgList<WawaInfo> goods = swap.findViewById(R.id.a_recovery_choose1_list);
        Jobs.waitFor(() -> goods.getList().size() == 3);
        Jobs.settle(100);
        // Both totals must appear among the screen's texts.
        assertTrue(Jobs.texts(swap.getWindow().getDecorView()).containsAll(Arrays.asList("Total: 1", "Total: 50")));
        View exchange = swap.findViewById(R.id.a_recovery_exchange_btn);
        exchange.performClick();
        // With nothing picked, the exchange only toasts a_recovery_tip.
        assertEquals(swap.getString(R.string.a_recovery_tip), ShadowToast.getTextOfLatestToast());

        tap(goods, 1);
        exchange.performClick();
        // Goods 1 alone is worth more than the prizes, so the exchange is refused and nothing is
        // started.
        assertEquals(swap.getString(R.string.a_recovery_nogold_tip), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(swap).getNextStartedActivity());
        // A second tap on goods 1 unpicks it before goods 0 is picked.
        tap(goods, 1);
        tap(goods, 0);
        exchange.performClick();
        SendWawaActivity send = Jobs.next(swap, SendWawaActivity.class);
        // Shipping shows the added address and the goods "Phone charger".
        Jobs.waitFor(() -> Jobs.texts(send.getWindow().getDecorView()).containsAll(Arrays.asList("Han Mei", "Phone charger")));
        send.findViewById(R.id.block_send_footer_btn).performClick();
        Jobs.waitFor(() -> shadowOf(send).peekNextStartedActivity() != null);
        assertEquals(MyWawaActivity.class.getName(), shadowOf(send).getNextStartedActivity().getComponent().getClassName());
        // Expected gold is 80, the starting 100 less two charges of 10.
        assertEquals(100 - 10 - 10, AppData.getInstance(send).getUserInfo().getGold());
    }

    /** Taps the picture of goods i, scrolled into view as a user swipes the row. */
    private static void tap(WgList<WawaInfo> goods, int i) {
        // RecyclerView gives no view holder for a position that is not laid out, so the row is
        // scrolled in and settled before findViewHolderForAdapterPosition, which would otherwise
        // return null.
        goods.getListView().scrollToPosition(i);
        Jobs.settle(100);
        goods.getListView().findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.item_recovery_img).performClick();
    }
}
