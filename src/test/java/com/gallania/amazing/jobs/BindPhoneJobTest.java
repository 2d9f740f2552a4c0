package com.gallania.amazing.jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.TextView;

import com.gallania.amazing.Jobs;
import com.gallania.amazing.R;
import com.gallania.amazing.base.AppData;
import com.gallania.amazing.page.activity.main.MainActivity;
import com.gallania.amazing.page.activity.personal.BindingPhoneActivity;
import com.gallania.amazing.page.activity.personal.MyWawaActivity;
import com.gallania.amazing.page.activity.personal.PersonalActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job 4: "my prizes" without a phone leads to binding one by SMS code; then it opens the prizes. */
@RunWith(RobolectricTestRunner.class)
public class BindPhoneJobTest {

    @Test
    public void bindPhone() {
        Jobs.login();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.lf_action_bar_left).performClick();
        PersonalActivity personal = Robolectric.buildActivity(PersonalActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        personal.findViewById(R.id.a_personal_wawa_bg).performClick();
        assertEquals(personal.getString(R.string.a_binding_go_str), ShadowToast.getTextOfLatestToast());
        BindingPhoneActivity bind = Robolectric.buildActivity(BindingPhoneActivity.class,
                shadowOf(personal).getNextStartedActivity()).setup().get();

        ((EditText) bind.findViewById(R.id.edit_phone)).setText("13800001234");
        TextView getCode = bind.findViewById(R.id.tv_get_code);
        getCode.performClick();
        Jobs.waitFor(() -> "59s".contentEquals(getCode.getText()));
        ((EditText) bind.findViewById(R.id.edit_code)).setText("1234");
        bind.findViewById(R.id.tv_binding).performClick();
        Jobs.waitFor(bind::isFinishing);
        assertEquals(bind.getString(R.string.a_binding_bind_suc_str), ShadowToast.getTextOfLatestToast());
        assertEquals("13800001234", AppData.getInstance(bind).getUserInfo().getMobile());

        personal.findViewById(R.id.a_personal_wawa_bg).performClick();
        assertEquals(MyWawaActivity.class.getName(), shadowOf(personal).getNextStartedActivity().getComponent().getClassName());
    }
}
