/*
 * Runs the phone-binding screen through inputs it must refuse and checks the toast each one gives.
 * expect writes both fields, taps a button and polls until the expected toast appears. A toast of
 * 0 instead waits for the code button's countdown. The order matters: the cases before the code
 * request run with no code requested yet, and the last case sends a wrong code after one has been
 * requested.
 */
package com.gallania.amazing.jobs;

import static org.junit.Assert.assertFalse;

import android.widget.EditText;

import com.gallania.amazing.Jobs;
import com.gallania.amazing.R;
import com.gallania.amazing.page.activity.personal.BindingPhoneActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The phone binding's refusals: the input checks before each request, and a wrong code the server refuses. */
@RunWith(RobolectricTestRunner.class)
public class BindPhoneRefusalTest {

    /**
     * Set in the test and used by every expect call.
     */
    private BindingPhoneActivity bind;

    @Test
    public void refusesBadInput() {
        Jobs.login();
        bind = Robolectric.buildActivity(BindingPhoneActivity.class).setup().get();
        // An empty phone is refused by both buttons.
        expect(R.id.tv_get_code, "", "", R.string.a_binding_phone_null_hint_str);
        // A short phone, and one with a letter in it, are refused as invalid phones.
        expect(R.id.tv_get_code, "1380000", "", R.string.a_binding_ok_phone_str);
        expect(R.id.tv_binding, "", "1234", R.string.a_binding_phone_null_hint_str);
        expect(R.id.tv_binding, "1380000123x", "1234", R.string.a_binding_ok_phone_str);
        // A valid phone with no code is refused before anything is sent.
        expect(R.id.tv_binding, "13800001234", "", R.string.a_binding_code_null_hint_str);
        expect(R.id.tv_binding, "13800001234", "1234", R.string.a_binding_code_wuxiao_str);

        // A valid phone gets a code, so the countdown starts instead of a toast.
        expect(R.id.tv_get_code, "13800001234", "", 0);
        // The server refuses this code, and the screen stays open.
        expect(R.id.tv_binding, "13800001234", "4321", R.string.a_binding_bind_fail_str);
        assertFalse(bind.isFinishing());
    }

    /** Types the phone and code, taps the button and checks the toast it leads to (0: a reply). */
    private void expect(int button, String phone, String code, int toast) {
        // Needed because cases in a row can expect the same toast, as at 462 and 464; without it
        // the earlier toast would satisfy the wait.
        ShadowToast.reset();
        ((EditText) bind.findViewById(R.id.edit_phone)).setText(phone);
        ((EditText) bind.findViewById(R.id.edit_code)).setText(code);
        bind.findViewById(button).performClick();
        if (toast == 0) {
            // The code button's text ending in "s" is read as the countdown having started.
            Jobs.waitFor(() -> bind.<android.widget.TextView>findViewById(R.id.tv_get_code).getText().toString().endsWith("s"));
        } else {
            Jobs.waitFor(() -> bind.getString(toast).equals(ShadowToast.getTextOfLatestToast()));
        }
    }
}
