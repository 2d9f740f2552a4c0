/*
 * Puts a BlockGamePlayBt alone in a bare activity and turns each of its callbacks into a word in a
 * list. It then presses and cancels the left button, and expects exactly one move followed by one
 * stop.
 */
package com.gallania.amazing.view.block;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

import com.gallania.amazing.Jobs;
import com.gallania.amazing.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The claw moves while a direction is held: a release stops it, and so does a press that the screen
 * takes away (a cancel).
 */
@RunWith(RobolectricTestRunner.class)
public class ClawPadTest {

    @Test
    public void aCancelledPressStopsTheClaw() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BlockGamePlayBt pad = new BlockGamePlayBt(activity);
        activity.setContentView(pad);
        List<String> sent = new ArrayList<>();
        pad.setBlockPlayBtClick(new BlockGamePlayBt.BlockPlayBtClick() {
            @Override public void onCatch() { }
            @Override public void onAction_up() { sent.add("stop"); }
            @Override public void onAction_down(View v) { sent.add("move"); }
        });
        View left = pad.findViewById(R.id.a_game_left);
        Jobs.touch(left, MotionEvent.ACTION_DOWN);
        Jobs.touch(left, MotionEvent.ACTION_CANCEL);
        // Comparing the list's printed form checks count and order at once: a missing stop gives
        // "[move]", and an extra one gives "[move, stop, stop]".
        assertEquals("[move, stop]", sent.toString());
    }
}
