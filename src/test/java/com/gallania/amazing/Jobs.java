/*
 * Holds shared steps for Robolectric job tests. They drive the app the way a user would, against
 * the StandInServer, and then wait for the results. Most steps start the server, build activities
 * with Robolectric and click real views. Replies arrive on other threads and are posted to the
 * main looper, so waitFor and settle run that looper in 20 ms slices while real time passes.
 * enterRoom keeps the last room's controller in a static field, which leaveRoom later ends. Tests
 * are expected to call login before anything that needs the user's token. The IM helpers peer and
 * say add other participants through TIMManager.
 */
package com.gallania.amazing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gallania.amazing.base.AppData;
import com.gallania.amazing.bean.UserInfo;
import com.gallania.amazing.page.activity.game.GameActivity2;
import com.gallania.amazing.page.activity.login.LoginActivity;
import com.gallania.amazing.page.activity.main.MainActivity;
import com.gallania.amazing.server.StandInServer;
import com.gallania.amazing.view.item.ItemWawa;
import com.google.gson.JsonParser;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;
import com.velromex.bean.MsgInfo;
import com.velromex.utils.txcos.BizServer;
import com.zenbetia.logic.LogicControler;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.Callable;

import lib.frame.logic.LogicBase;
import lib.frame.utils.DateUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** What the job tests and the start share: the server stand-in, a logged-in user, waiting for replies. */
public final class Jobs {

    private Jobs() {
    }

    /** Starts the server stand-in (once per process) and points the app's HTTP at it. */
    public static void server() {
        // Every public step calls this first, so any of them can be the first one to run.
        StandInServer.start();
    }

    /**
     * Runs the main looper until the condition holds: replies come back on OkHttp's threads and the
     * stand-ins post to the main looper. The looper's clock moves with real time, so delayed posts run.
     */
    public static void waitFor(Callable<Boolean> condition) {
        try {
            // The loop runs at most 750 rounds of a 20 ms looper advance plus a 20 ms sleep, which
            // is at least 15 s of real time before fail.
            for (int i = 0; i < 750; i++) {
                // The looper runs before each check, so work that is already posted counts toward
                // the first check.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
                if (condition.call()) {
                    return;
                }
                Thread.sleep(20);
            }
        } catch (Exception e) {
            // Both an exception from the condition and an interrupt fail the test with the cause
            // attached.
            throw new AssertionError(e);
        }
        fail("timed out waiting");
    }

    /** Lets the main looper and the server's delayed messages run for a while. */
    public static void settle(long millis) {
        // The loop runs millis / 20 rounds, rounded down, so settle(100) runs 5 rounds and
        // anything under 20 runs none.
        for (long i = 0; i < millis / 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Logs in as a user does: the WeChat button of LoginActivity, the sign-in stand-in, login/wechatLogin. */
    public static UserInfo login() {
        server();
        // Storage permissions are granted before LoginActivity is built, so its setup already sees
        // them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The click on a_login_wechat starts a login that finishes off the main thread.
        login.findViewById(R.id.a_login_wechat).performClick();
        AppData app = AppData.getInstance(login);
        // the IM login runs on a background thread after the app's; commands to a machine need it
        waitFor(() -> app.isLogin() && login.isFinishing() && !TIMManager.getInstance().getLoginUser().isEmpty());
        // The extra 100 ms lets callbacks posted right after the login conditions turned true run
        // before the test goes on.
        settle(100);
        return app.getUserInfo();
    }

    /**
     * Posts a form (url-encoded "k=v&..." pairs) to the server's path as the app's HTTP does and
     * gives the reply's JSON; for state a job needs before it starts (other users, a won round).
     */
    public static String post(String path, String form) {
        server();
        try {
            // The form is sent as the request body, with the server path appended under api/.
            HttpURLConnection c = (HttpURLConnection) new URL("http://api-host.example/api/" + path).openConnection();
            c.setDoOutput(true);
            c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
            // The \A delimiter makes the whole body a single token. An empty body makes next()
            // throw NoSuchElementException, which is not an IOException and is not wrapped.
            try (Scanner in = new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A")) {
                return in.next();
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * This holds the controller of the room entered last. It is null until enterRoom runs, and
     * each new room replaces it.
     */
    private static ActivityController<GameActivity2> room;

    /**
     * Enters a room as a user does: the home page, the room's tab, a tap on its item; builds the
     * GameActivity2 the tap starts and waits until the room's reply is shown and its video is ready.
     */
    public static GameActivity2 enterRoom(long mid) {
        server();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = main.findViewById(R.id.a_main_pager);
        // The pager's adapter and its pages arrive only after the home page's reply, so the tab
        // cannot be chosen earlier.
        waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() > 0);
        // the catalogue's tabs: claw rooms 1xx, coin pushers 2xx, pinball 3xx
        pager.setCurrentItem((int) (mid / 100) - 1);
        // The one-element array lets the lambda store the item it found.
        ItemWawa[] item = new ItemWawa[1];
        // scrollDown always returns false, so a poll succeeds only once the item is found. Every
        // poll that misses scrolls the lists half a screen further.
        waitFor(() -> (item[0] = roomItem(pager, mid)) != null || scrollDown(pager));
        item[0].findViewById(R.id.item_wawa_root).performClick();
        // The tap only records the started intent, so the room screen is built by hand from that
        // intent.
        Intent open = shadowOf(main).getNextStartedActivity();
        room = Robolectric.buildActivity(GameActivity2.class, open).setup();
        GameActivity2 game = room.get();
        String welcome = game.getString(R.string.a_game_welcome);
        // The room counts as entered once the welcome text appears anywhere in the visible tree.
        waitFor(() -> texts(game.getWindow().getDecorView()).contains(welcome));
        settle(100);
        return game;
    }

    /**
     * Plays one claw round in room mid as the logged-in user (enter, start, grab) and waits until
     * the round's end has given the app its COS sign, BizServer.cosToken.
     */
    public static GameActivity2 playRound(long mid) {
        // The room is entered the full way, through the home page.
        GameActivity2 game = enterRoom(mid);
        View grab = game.findViewById(R.id.a_game_do);
        game.findViewById(R.id.a_game_start).performClick();
        // the pad shows once the machine has started the round, and a grab before that is ignored
        waitFor(() -> grab.isShown() && grab.isEnabled());
        grab.performClick();
        // The round is done when BizServer.cosToken holds text. It should be empty before the
        // round so this wait does not pass early.
        waitFor(() -> !BizServer.cosToken.isEmpty());
        return game;
    }

    /** Ends the room screen entered last as the system does once it finished: pause, stop, destroy. */
    public static void leaveRoom() {
        // This throws if no room was entered. The same controller must not be ended twice.
        room.pause().stop().destroy();
    }

    /** Scrolls the lists under view down by half their height, as a user looks further; false. */
    private static boolean scrollDown(View view) {
        for (RecyclerView list : views(view, RecyclerView.class)) {
            // Lists that have not been laid out have height 0 and do not move.
            list.scrollBy(0, list.getHeight() / 2);
        }
        return false;
    }

    private static ItemWawa roomItem(View view, long mid) {
        for (ItemWawa item : views(view, ItemWawa.class)) {
            // Items whose info has not been bound yet are skipped.
            if (item.getInfo() != null && item.getInfo().getMid() == mid) {
                return item;
            }
        }
        return null;
    }

    /**
     * Plays one round of claw room mid for the logged-in user the cheap way: the round paid over
     * HTTP (user/CoinOperated), the catch sent to the machine as the game screen sends it. A
     * room's 1st, 4th... catch wins its prize.
     */
    public static void catchIn(long mid) {
        UserInfo me = AppData.getInstance(RuntimeEnvironment.getApplication()).getUserInfo();
        // double=1 and pid=0 are sent as given. The token is the logged-in user's, so login must
        // come first.
        String reply = post("user/CoinOperated", "mid=" + mid + "&double=1&pid=0&token=" + me.getToken());
        LogicControler machine = LogicControler.getInstance(RuntimeEnvironment.getApplication());
        machine.setTargetId(mid);
        // The pay token is read from data.token in the reply. A missing field or a non-JSON reply
        // fails here with an exception.
        machine.setPayToken(JsonParser.parseString(reply).getAsJsonObject().getAsJsonObject("data").get("token").getAsString());
        // The target and the pay token must both be set before doCatch.
        machine.doCatch();
        // The 200 ms let the machine's reply messages reach the app before the next step.
        settle(200);
    }

    /** The texts a view tree shows, in order, for printing and for assertions. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // A view that is INVISIBLE or GONE hides its whole subtree from the list.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are skipped, so blank labels do not add entries.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** Checks that a multiplier dialog's six preset buttons show the room's multipliers, 1 to 6. */
    public static void presets(Dialog dlg, String idPrefix) {
        for (int i = 0; i < 6; i++) {
            // The ids are idPrefix followed by 0 to 5, looked up by name in the app's package.
            TextView preset = dlg.findViewById(dlg.getContext().getResources().getIdentifier(idPrefix + i, "id", "com.gallania.amazing"));
            // The text must contain the digits of i + 1 with no other digits. For i = 2, "x3"
            // passes while "13" and "3.5" fail.
            assertTrue(preset.getText().toString(), preset.getText().toString().matches("\\D*" + (i + 1) + "\\D*"));
        }
    }

    /** The views of this type in a view tree, depth first, for fields that have no id and for items. */
    public static <V extends View> List<V> views(View view, Class<V> type) {
        List<V> out = new ArrayList<>();
        // The root counts too, and matches come in depth-first pre-order, parents before children.
        if (type.isInstance(view)) {
            out.add(type.cast(view));
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            out.addAll(views(((ViewGroup) view).getChildAt(i), type));
        }
        return out;
    }

    /** Builds the screen that {@code from} started last, as the system does, after checking it is a {@code page}. */
    public static <A extends Activity> A next(Activity from, Class<A> page) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // The failure message compares the expected class name with the class of the next started
        // intent.
        assertEquals(page.getName(), intent.getComponent().getClassName());
        // The new screen is built and set up from the started intent, so it sees the extras its
        // caller put there.
        return Robolectric.buildActivity(page, intent).setup().get();
    }

    /** Hands a finished screen's result to the screen that started it for one, as the system does. */
    public static void returnResult(Activity done, Activity caller) {
        // The finished screen's own intent identifies the request, and its result code and data go
        // to the caller's onActivityResult.
        shadowOf(caller).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
    }

    /** A finger on the view (ACTION_DOWN) or off it (ACTION_UP), now. */
    public static void touch(View view, int action) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both now. The touch lands at (1, 1) in the view's
        // coordinates with no meta state.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 1, 1, 0));
    }

    /**
     * Registers another participant of the IM relay (a second player, a watcher) that keeps every
     * message it gets, and joins it to the groups given.
     */
    public static List<MsgInfo> peer(String id, String... groups) {
        List<MsgInfo> heard = new ArrayList<>();
        // Each message's first element is read as text and parsed into MsgInfo. A message whose
        // first element is not a TIMTextElem fails the cast.
        TIMManager.registerPeer(id, msgs -> {
            for (TIMMessage m : msgs) {
                heard.add(LogicBase.getInstance().handleData(((TIMTextElem) m.getElement(0)).getText(), MsgInfo.class));
            }
            // Every batch is reported as handled.
            return true;
        });
        for (String group : groups) {
            TIMManager.joinGroupAs(id, group);
        }
        // The list is live: it fills as messages reach the peer, so tests read it after waiting.
        return heard;
    }

    /** Sends a message as peer {@code from} to user or group {@code to}, as the app's IM code sends one. */
    public static void say(String from, TIMConversationType type, String to, MsgInfo info) {
        // The time is set before serialisation, so the JSON carries it.
        info.setTime(DateUtil.getTime());
        TIMTextElem text = new TIMTextElem();
        text.setText(info.toJsonStr());
        TIMMessage msg = new TIMMessage();
        msg.addElement(text);
        TIMManager.sendAs(from, type, to, msg);
    }
}
