/*
 * Plays one round in room 101 so the account has a record, then enters the room again and opens
 * its detail page. The detail activity is built by hand from the intent the room started, after a
 * Parcel round trip, so the room data has to survive serialization. The test then moves through
 * the detail pager: the third page lists rooms and a tap opens one, and the second page lists the
 * record, whose replay button leads to a video screen.
 */
package com.gallania.amazing.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import com.gallania.amazing.Jobs;
import com.gallania.amazing.R;
import com.gallania.amazing.page.activity.game.GameActivity2;
import com.gallania.amazing.page.activity.game.GameDetailActivity;
import com.gallania.amazing.page.activity.game.ReviewActivity;
import com.gallania.amazing.view.item.ItemReview;
import com.gallania.amazing.view.item.ItemWawa;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowVideoView;

/** A claw room's details (prize pictures, records, more rooms) and the replay of a record. */
@RunWith(RobolectricTestRunner.class)
public class RoomDetailJobTest {

    @Test
    public void detailsRecordsAndReplay() {
        // The nickname is kept to find the record row below.
        String me = Jobs.login().getNick_name();
        Jobs.playRound(101);
        // Leaving first ends the round, so its record exists before the detail page asks for
        // records.
        Jobs.leaveRoom();
        GameActivity2 game = Jobs.enterRoom(101);
        game.findViewById(R.id.a_game_detail).performClick();
        // the room's GameInfo goes to the detail page as a phone sends it: through a Parcel
        Parcel parcel = Parcel.obtain();
        // getNextStartedActivity takes the intent the detail tap started; writing it out and
        // reading it back through Intent.CREATOR sends every extra through its Parcelable code
        // instead of passing the same objects along.
        shadowOf(game).getNextStartedActivity().writeToParcel(parcel, 0);
        // Rewinds to the start, or createFromParcel would read from the end of what was just
        // written.
        parcel.setDataPosition(0);
        Activity detail = Robolectric.buildActivity(GameDetailActivity.class, Intent.CREATOR.createFromParcel(parcel))
                .setup().get();
        View root = detail.getWindow().getDecorView();
        // Two children under fm_detail_root is the sign the page has finished building before the
        // pager is touched.
        Jobs.waitFor(() -> ((ViewGroup) root.findViewById(R.id.fm_detail_root)).getChildCount() == 2);
        ViewPager pager = root.findViewById(R.id.a_game_detail_pager);
        // More: every room (home/gettablist 14); a tap opens that room
        pager.setCurrentItem(2);
        // Index 3 below is the fourth room, so at least four items must be present.
        Jobs.waitFor(() -> Jobs.views(root, ItemWawa.class).size() >= 4);
        Jobs.views(root, ItemWawa.class).get(3).findViewById(R.id.item_wawa_root).performClick();
        Intent room = shadowOf(detail).getNextStartedActivity();
        assertEquals(GameActivity2.class.getName(), room.getComponent().getClassName());
        // Records: the round just played, whose replay button plays its video
        pager.setCurrentItem(1);
        // Exactly one record: the single round played above.
        Jobs.waitFor(() -> Jobs.views(root, ItemReview.class).size() == 1);
        ItemReview record = Jobs.views(root, ItemReview.class).get(0);
        assertTrue(Jobs.texts(record).contains(me));
        record.findViewById(R.id.item_review_btn).performClick();
        Activity review = Jobs.next(detail, ReviewActivity.class);
        ShadowVideoView video = shadowOf(Jobs.views(review.getWindow().getDecorView(), VideoView.class).get(0));
        // The video view must be given the record's own uri.
        assertEquals(record.getInfo().getUri().toString(), video.getVideoURIString());
        review.findViewById(R.id.a_review_play).performClick();
        // After the play tap, the shadow reports the START state.
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
    }
}
