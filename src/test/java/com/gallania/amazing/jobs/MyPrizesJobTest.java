/*
 * Walks the prize flow from the personal page twice. The first tap, with no phone bound, shows the
 * binding toast and opens BindingPhoneActivity; a code request starts a countdown, and binding
 * stores the number in AppData's user. The second tap opens MyWawaActivity, whose grid must show
 * the two prizes caught earlier with their name, price and friendly time. Sending with nothing
 * selected only shows a toast; after the second card is picked, sending starts SendWawaActivity
 * with that single prize.
 */
package com.gallania.amazing.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.widget.EditText;
import android.widget.TextView;

import com.gallania.amazing.Jobs;
import com.gallania.amazing.R;
import com.gallania.amazing.base.AppData;
import com.gallania.amazing.bean.WawaInfo;
import com.gallania.amazing.page.activity.change.SendWawaActivity;
import com.gallania.amazing.page.activity.personal.BindingPhoneActivity;
import com.gallania.amazing.page.activity.personal.MyWawaActivity;
import com.gallania.amazing.page.activity.personal.PersonalActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import lib.frame.utils.DateUtil;
import lib.frame.view.recyclerView.WgList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Jobs 4 and 17, a phone and my prizes: from the profile an unbound phone leads to
 * BindingPhoneActivity first (user/getValidCode, then global_config/bindMobile with the SMS code);
 * then MyWawaActivity lists the prizes won (user/mywawa). Nothing picked is refused; a pick goes on
 * to shipping.
 */
@RunWith(RobolectricTestRunner.class)
public class MyPrizesJobTest {

    @Test
    public void bindPhoneThenPick() {
        Jobs.login();
        // Catches in rooms 101 and 102 give the user exactly two prizes, which is the size the
        // grid wait below expects.
        Jobs.catchIn(101);
        Jobs.catchIn(102);
        PersonalActivity personal = Robolectric.buildActivity(PersonalActivity.class).setup().get();
        personal.findViewById(R.id.a_personal_wawa_bg).performClick();
        assertEquals(personal.getString(R.string.a_binding_go_str), ShadowToast.getTextOfLatestToast());
        BindingPhoneActivity bind = Jobs.next(personal, BindingPhoneActivity.class);
        ((EditText) bind.findViewById(R.id.edit_phone)).setText("13800001234");
        TextView getCode = bind.findViewById(R.id.tv_get_code);
        getCode.performClick();
        // The code request counts as answered once the button shows the first countdown tick, 59s.
        Jobs.waitFor(() -> "59s".contentEquals(getCode.getText()));
        ((EditText) bind.findViewById(R.id.edit_code)).setText("1234");
        bind.findViewById(R.id.tv_binding).performClick();
        // The binding screen finishes on success, so isFinishing signals that the server accepted
        // the code.
        Jobs.waitFor(bind::isFinishing);
        assertEquals(bind.getString(R.string.a_binding_bind_suc_str), ShadowToast.getTextOfLatestToast());
        assertEquals("13800001234", AppData.getInstance(bind).getUserInfo().getMobile());

        personal.findViewById(R.id.a_personal_wawa_bg).performClick();
        MyWawaActivity mine = Jobs.next(personal, MyWawaActivity.class);
        WgList<WawaInfo> list = mine.findViewById(R.id.a_list_body);
        Jobs.waitFor(() -> list.getList().size() == 2);
        // The list data arrives first; the pause lets the RecyclerView bind its card views before
        // they are read.
        Jobs.settle(100);
        for (int i = 0; i < 2; i++) {
            // each card of the two-column grid shows its prize's name, price and time on screen
            WawaInfo prize = list.getList().get(i);
            List<String> shown = new ArrayList<>();
            for (TextView text : Jobs.views(list.getListView().getChildAt(i), TextView.class)) {
                // Only non-empty texts that are actually visible are kept, so hidden or blank
                // views in a card do not break the ordered comparison.
                if (text.length() > 0 && text.getGlobalVisibleRect(new Rect())) {
                    shown.add(text.getText().toString());
                }
            }
            assertEquals(Arrays.asList(prize.getPname(), String.valueOf(prize.getDiscount_price()),
                    DateUtil.getFriendTime(prize.getCreatetime())), shown);
        }
        mine.findViewById(R.id.a_wawa_send_wawa).performClick();
        assertEquals(mine.getString(R.string.a_wawa_choose_tip), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(mine).getNextStartedActivity());

        list.getListView().getChildAt(1).findViewById(R.id.item_my_wawa_root).performClick();
        assertTrue(Jobs.texts(mine.getWindow().getDecorView()).contains("1 selected"));
        mine.findViewById(R.id.a_wawa_send_wawa).performClick();
        Intent send = shadowOf(mine).getNextStartedActivity();
        assertEquals(SendWawaActivity.class.getName(), send.getComponent().getClassName());
        // SendWawaActivity gets its arguments as an Object array under "values", and the first
        // element is the list of picked prizes.
        List<?> picked = (List<?>) ((Object[]) send.getSerializableExtra("values"))[0];
        assertEquals(1, picked.size());
        assertEquals("Bunny", ((WawaInfo) picked.get(0)).getPname());
    }
}
