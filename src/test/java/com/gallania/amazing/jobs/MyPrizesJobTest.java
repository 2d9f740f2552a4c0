package com.gallania.amazing.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.gallania.amazing.Jobs;
import com.gallania.amazing.R;
import com.gallania.amazing.bean.WawaInfo;
import com.gallania.amazing.page.activity.change.ChangeGoldActivity;
import com.gallania.amazing.page.activity.change.SendWawaActivity;
import com.gallania.amazing.page.activity.personal.BindingPhoneActivity;
import com.gallania.amazing.page.activity.personal.MyWawaActivity;
import com.gallania.amazing.page.activity.personal.PersonalActivity;

import java.util.List;

import lib.frame.view.recyclerView.WgList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 17, my prizes: from the profile an unbound phone leads to BindingPhoneActivity first; then
 * MyWawaActivity lists the prizes won (user/mywawa). Nothing picked is refused; one pick or "all"
 * goes on to shipping or to gold.
 */
@RunWith(RobolectricTestRunner.class)
public class MyPrizesJobTest {

    @Test
    public void pickSomeOrAll() {
        Jobs.login();
        Jobs.catchIn(101);
        Jobs.catchIn(102);
        PersonalActivity personal = Robolectric.buildActivity(PersonalActivity.class).setup().get();
        personal.findViewById(R.id.a_personal_wawa_bg).performClick();
        assertEquals(personal.getString(R.string.a_binding_go_str), ShadowToast.getTextOfLatestToast());
        BindingPhoneActivity bind = Robolectric.buildActivity(BindingPhoneActivity.class,
                shadowOf(personal).getNextStartedActivity()).setup().get();
        ((EditText) bind.findViewById(R.id.edit_phone)).setText("13800001234");
        bind.findViewById(R.id.tv_get_code).performClick();
        Jobs.settle(300);
        ((EditText) bind.findViewById(R.id.edit_code)).setText("1234");
        bind.findViewById(R.id.tv_binding).performClick();
        Jobs.waitFor(bind::isFinishing);

        personal.findViewById(R.id.a_personal_wawa_bg).performClick();
        MyWawaActivity mine = Robolectric.buildActivity(MyWawaActivity.class,
                shadowOf(personal).getNextStartedActivity()).setup().get();
        WgList<WawaInfo> list = mine.findViewById(R.id.a_list_body);
        Jobs.waitFor(() -> list.getList().size() == 2);
        Jobs.settle(100);
        mine.findViewById(R.id.a_wawa_send_wawa).performClick();
        assertEquals(mine.getString(R.string.a_wawa_choose_tip), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(mine).getNextStartedActivity());

        list.getListView().getChildAt(1).findViewById(R.id.item_my_wawa_root).performClick();
        assertTrue(Jobs.texts(mine.getWindow().getDecorView()).contains("1 selected"));
        mine.findViewById(R.id.a_wawa_send_wawa).performClick();
        List<WawaInfo> picked = picks(shadowOf(mine).getNextStartedActivity(), SendWawaActivity.class);
        assertEquals("Bunny", picked.get(0).getPname());
        assertEquals(1, picked.size());

        mine.findViewById(R.id.a_my_wawa_allcheck).performClick();
        mine.findViewById(R.id.a_wawa_change_gold).performClick();
        assertEquals(2, picks(shadowOf(mine).getNextStartedActivity(), ChangeGoldActivity.class).size());
    }

    @SuppressWarnings("unchecked")
    private static List<WawaInfo> picks(Intent next, Class<?> page) {
        assertEquals(page.getName(), next.getComponent().getClassName());
        return (List<WawaInfo>) ((Object[]) next.getSerializableExtra("values"))[0];
    }
}
