/*
 * Presses the send button of a BlockGamePachinkosBt and holds it until its PachinkosCircleBar has
 * swept at least 135, then releases it. It compares the strength sent to onSendQiu with the angle
 * it read. A second press released at once must send 1.
 */
package com.gallania.amazing.view.block;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.MotionEvent;

import com.gallania.amazing.Jobs;
import com.gallania.amazing.R;
import com.gallania.amazing.view.widget.PachinkosCircleBar;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The pinball strength follows the ring: the share of its 270 degrees held when the ball is let go,
 * times the machine's 255, and at least 1 for a tap.
 */
@RunWith(RobolectricTestRunner.class)
public class PinballStrengthTest {

    @Test
    public void strengthFollowsTheRing() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BlockGamePachinkosBt block = new BlockGamePachinkosBt(activity);
        activity.setContentView(block);
        List<Integer> sent = new ArrayList<>();
        block.setOnClickPksListener(new BlockGamePachinkosBt.OnClickPksListener() {
            @Override public void onSendQiu(int vigor) { sent.add(vigor); }
            @Override public void onUnderBall() { }
            @Override public void onGameGold() { }
            @Override public void onRepeat() { }
        });
        PachinkosCircleBar ring = block.findViewById(R.id.pks_circleBar);

        Jobs.touch(block.findViewById(R.id.iv_send), MotionEvent.ACTION_DOWN);
        Jobs.waitFor(() -> ring.getSweepAnglePer() >= 135);
        // The angle is read just before the release, so the expected strength assumes the ring
        // does not move between these two lines; held < 160 below checks that the wait did not
        // overshoot.
        int held = ring.getSweepAnglePer();
        Jobs.touch(block.findViewById(R.id.iv_send), MotionEvent.ACTION_UP);
        assertTrue(held < 160);
        // Integer arithmetic, multiplying first: held 135 gives 135 * 255 = 34425, and 34425 / 270
        // = 127 with the remainder dropped.
        assertEquals(held * 255 / 270, (int) sent.get(0));

        Jobs.touch(block.findViewById(R.id.iv_send), MotionEvent.ACTION_DOWN);
        Jobs.touch(block.findViewById(R.id.iv_send), MotionEvent.ACTION_UP);
        assertEquals(1, (int) sent.get(1));
    }
}
