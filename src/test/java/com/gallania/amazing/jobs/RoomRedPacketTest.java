/*
 * Runs a second account in room 102 beside the logged-in player. That account is created by
 * posting to login/wechatLogin, joined to the relay, and made to pay for rounds and send catch
 * commands as its machine's client would. The player's side is seen only through dialogs, followed
 * with ShadowDialog.getLatestDialog, so their order matters: a DlgRedPackage, then a
 * DlgRedPackageResult whose amount also shows in the balance and the room. The second half waits
 * on the same two dialog objects and expects them shown again.
 */
package com.gallania.amazing.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import com.gallania.amazing.Jobs;
import com.gallania.amazing.R;
import com.gallania.amazing.base.AppData;
import com.gallania.amazing.page.activity.game.GameActivity2;
import com.gallania.amazing.view.dlg.DlgRedPackage;
import com.gallania.amazing.view.dlg.DlgRedPackageResult;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.imsdk.TIMConversationType;
import com.velromex.bean.MsgInfo;
import com.zenbetia.bean.ContralInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * In the red-packet room (102) another player's win pops the red packet; a tap within its
 * 3 s gets the packet the server left for the first other player, a late one gets nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomRedPacketTest {

    @Test
    public void grabAnotherPlayersPacket() {
        Jobs.login();
        GameActivity2 game = Jobs.enterRoom(102);
        View root = game.getWindow().getDecorView();
        // The reply's data object supplies the second account's uid and token.
        JsonObject other = data(Jobs.post("login/wechatLogin", "accessToken=t&openId=other&unionid=other&channel=test"));
        // The relay login lets Jobs.say send as that uid.
        Jobs.peer(other.get("uid").getAsString());

        // the other player's round is the room's 1st catch: a win
        otherPlayerCatches(other);
        Jobs.waitFor(() -> ShadowDialog.getLatestDialog() instanceof DlgRedPackage);
        Dialog packet = ShadowDialog.getLatestDialog();
        Jobs.settle(200);
        packet.findViewById(R.id.dlg_redpackage_bg).performClick();
        Jobs.waitFor(() -> ShadowDialog.getLatestDialog() instanceof DlgRedPackageResult);
        Dialog result = ShadowDialog.getLatestDialog();
        Jobs.settle(200);
        assertTrue(Jobs.texts(result.getWindow().getDecorView()).contains("¥1.00"));
        // Delta 0.001 allows for floating-point error on the balance of 1.0.
        assertEquals(1.0, AppData.getInstance(game).getUserInfo().getBalance(), 0.001);
        assertTrue(Jobs.texts(root).contains("¥1.00"));
        result.findViewById(R.id.dlg_redpackage_close).performClick();

        // the 2nd and 3rd catches fail, the 4th wins; nobody taps its packet within the 3 s
        otherPlayerCatches(other);
        otherPlayerCatches(other);
        otherPlayerCatches(other);
        // Passes only if these same instances are showing again; a new dialog object would not
        // count.
        Jobs.waitFor(() -> packet.isShowing());
        Jobs.waitFor(result::isShowing);
        assertTrue(Jobs.texts(result.getWindow().getDecorView()).contains(game.getString(R.string.dlg_redpackage_gold_fail_title)));
        // The balance stays at 1.0, so the untapped packet paid nothing.
        assertEquals(1.0, AppData.getInstance(game).getUserInfo().getBalance(), 0.001);
    }

    /** The other player pays a round (HTTP) and sends its machine the catch (the IM relay). */
    private static void otherPlayerCatches(JsonObject other) {
        // Pays one round in room 102 with the other account's login token; the token in this
        // reply, not the login token, goes into the catch command.
        JsonObject pay = data(Jobs.post("user/CoinOperated", "mid=102&double=1&pid=0&token=" + other.get("token").getAsString()));
        ContralInfo control = new ContralInfo();
        control.setuId(other.get("uid").getAsLong());
        control.setToken(pay.get("token").getAsString());
        control.setCmd(ContralInfo.CMD_CATCH);
        MsgInfo info = new MsgInfo();
        info.setT0(100);
        info.setData(control.toJsonStr());
        // t0 100 carrying the control JSON, sent C2C to conversation "102" instead of to the room
        // group.
        Jobs.say(other.get("uid").getAsString(), TIMConversationType.C2C, "102", info);
        // The settle spaces the rounds so each catch is handled before the next payment.
        Jobs.settle(500);
    }

    private static JsonObject data(String reply) {
        // Returns the reply's "data" object; a reply that is not a JSON object makes
        // getAsJsonObject throw, and a missing "data" field gives null, which makes the callers
        // fail.
        return JsonParser.parseString(reply).getAsJsonObject().getAsJsonObject("data");
    }
}
