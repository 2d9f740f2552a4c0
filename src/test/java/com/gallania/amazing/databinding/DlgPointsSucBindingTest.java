package com.gallania.amazing.databinding;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.LayoutInflater;

import com.gallania.amazing.view.dlg.DlgPointsSuc;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The points dialog's binding writes the title and message again after the dialog announces them. */
@RunWith(RobolectricTestRunner.class)
public class DlgPointsSucBindingTest {

    @Test
    public void rebindsAfterSetInfo() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DlgPointsSucBinding binding = DlgPointsSucBinding.inflate(LayoutInflater.from(activity));
        DlgPointsSuc dlg = new DlgPointsSuc(activity);
        binding.setViewModel(dlg);
        shadowOf(Looper.getMainLooper()).idle();

        dlg.setInfo("Exchanged", "50 gold");
        // The rebind runs on the main looper, not inside setInfo.
        assertEquals("", binding.dlgPointsTitle.getText().toString());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Exchanged", binding.dlgPointsTitle.getText().toString());
        assertEquals("50 gold", binding.dlgPointsMsg.getText().toString());
    }
}
