/*
 * Goes through the whole address book as a user would: add one, rename it, delete it, then meet
 * the limit. Each edit page closes and its result is handed back to the list page through done.
 * The list is then polled until the server's answer shows. The ten-address limit is set up with
 * direct server posts rather than the UI.
 */
package com.gallania.amazing.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.gallania.amazing.Jobs;
import com.gallania.amazing.R;
import com.gallania.amazing.page.activity.personal.AddressActivity;
import com.gallania.amazing.page.activity.personal.AddressEditActivity;
import com.gallania.amazing.page.activity.personal.PersonalActivity;

import java.util.List;

import lib.frame.view.recyclerView.WgList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Addresses: from the profile, AddressActivity lists them (user/getaddress); the add
 * button opens AddressEditActivity, whose save stays off until name, phone, region (DlgLocPicker
 * on its assets) and street are all filled (user/addaddress); a row's edit saves changes
 * (user/editaddress) or deletes it after a confirm (user/deladdress). At most 10.
 */
@RunWith(RobolectricTestRunner.class)
public class AddressesJobTest {

    @Test
    public void addEditDeleteAndLimit() {
        // Kept as a query string for the direct posts at the end.
        String token = "token=" + Jobs.login().getToken();
        PersonalActivity personal = Robolectric.buildActivity(PersonalActivity.class).setup().get();
        AddressActivity book = openBook(personal);
        // The header's right-hand text is the add button on the list page.
        book.findViewById(R.id.title_header_right_text).performClick();
        AddressEditActivity edit = Jobs.next(book, AddressEditActivity.class);
        View save = edit.findViewById(R.id.a_address_edit_btn);
        // The EditTexts come in layout order, so 0 is the name, 1 the phone and 2 the street.
        List<EditText> fields = Jobs.views(edit.getWindow().getDecorView(), EditText.class);
        fields.get(0).setText("Li Lei");
        fields.get(1).setText("13800001234");
        fields.get(2).setText("No. 1 Main Street");
        // Save stays off while the region is still empty, even with the other three fields filled.
        assertFalse(save.isEnabled());
        edit.findViewById(R.id.a_address_edit_location).performClick();
        // Moving the first wheel two rows and committing should give the region "Guangdong
        // Guangzhou Tianhe".
        dragUp(ShadowDialog.getLatestDialog().findViewById(R.id.dlg_loc_picker_wheel1), 2);
        ShadowDialog.getLatestDialog().findViewById(R.id.dlg_loc_picker_commit).performClick();
        // Lets the picker's choice reach the edit page's views before they are read.
        Jobs.settle(100);
        assertTrue(Jobs.texts(edit.getWindow().getDecorView()).contains("Guangdong Guangzhou Tianhe"));
        assertTrue(save.isEnabled());
        save.performClick();
        // The list should then hold just the new address.
        WgList<?> list = done(edit, book);
        Jobs.waitFor(() -> list.getList().size() == 1);
        // Lets the list's row views be laid out, because the steps below tap getChildAt(0).
        Jobs.settle(100);

        list.getListView().getChildAt(0).findViewById(R.id.item_address_edit).performClick();
        edit = Jobs.next(book, AddressEditActivity.class);
        // Only the name changes, so the saved row must now show "Han Mei".
        Jobs.views(edit.getWindow().getDecorView(), EditText.class).get(0).setText("Han Mei");
        edit.findViewById(R.id.a_address_edit_btn).performClick();
        done(edit, book);
        Jobs.waitFor(() -> Jobs.texts(book.getWindow().getDecorView()).contains("Han Mei"));

        list.getListView().getChildAt(0).findViewById(R.id.item_address_edit).performClick();
        edit = Jobs.next(book, AddressEditActivity.class);
        // On an existing address the same header text deletes, and this asks for a confirmation
        // first.
        edit.findViewById(R.id.title_header_right_text).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        done(edit, book);
        Jobs.waitFor(() -> list.getList().isEmpty());

        // Fills the book to ten through the server: names A0 to A9 and phones 13900000000 to
        // 13900000009.
        for (int i = 0; i < 10; i++) {
            Jobs.post("user/addaddress", token + "&aname=A" + i + "&amobile=1390000000" + i + "&province=P&city=C&area=D&address=S");
        }
        // A new list page is opened so that it loads all ten addresses.
        AddressActivity full = openBook(personal);
        Jobs.waitFor(() -> ((WgList<?>) full.findViewById(R.id.a_list_body)).getList().size() == 10);
        full.findViewById(R.id.title_header_right_text).performClick();
        // At ten, the add button shows the limit toast and opens no edit page.
        assertEquals(full.getString(R.string.a_address_num_limit), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(full).getNextStartedActivity());
    }

    private static AddressActivity openBook(PersonalActivity personal) {
        personal.findViewById(R.id.a_personal_address).performClick();
        AddressActivity book = Jobs.next(personal, AddressActivity.class);
        // Gives the new page time to start loading its list.
        Jobs.settle(300);
        return book;
    }

    /** Waits for the edit page to close and hands its result to the list. */
    private static WgList<?> done(Activity edit, Activity book) {
        // Saving and deleting finish the edit page only after the server answers, so this waits
        // for that.
        Jobs.waitFor(edit::isFinishing);
        Jobs.returnResult(edit, book);
        return book.findViewById(R.id.a_list_body);
    }

    /** Drags a wheel up by the given number of rows, as a finger does. */
    private static void dragUp(View wheel, int rows) {
        // One row is taken as 14 sp times 2.2; at a scaled density of 1 that is 30.8 px, so two
        // rows move 61.6 px.
        float row = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
                wheel.getResources().getDisplayMetrics()) * 2.2f;
        long t = SystemClock.uptimeMillis();
        // The drag starts in the middle of the wheel, 10 px from its left edge.
        float y = wheel.getHeight() / 2f;
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        // All three events share the same down time; the move comes 500 ms after the down and the
        // up 1000 ms after it.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_MOVE, 10, y - rows * row, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, 10, y - rows * row, 0));
    }
}
