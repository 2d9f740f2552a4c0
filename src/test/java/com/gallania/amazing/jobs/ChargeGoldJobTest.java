/*
 * Covers charging gold from two places. The profile's charge entry must load the pay page with the
 * user's token. On the gold screen, an Alipay attempt with no result set ends in the cancel toast.
 * The same attempt set to "9000" ends in the success toast and a reload to 110. A WeChat attempt
 * changes nothing until WXAPIFactory is set to 0, and only then does the balance reload to 120.
 */
package com.gallania.amazing.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.gallania.amazing.Jobs;
import com.gallania.amazing.R;
import com.gallania.amazing.bean.UserInfo;
import com.gallania.amazing.page.activity.H5PageActivity;
import com.gallania.amazing.page.activity.personal.MyGoldActivity;
import com.gallania.amazing.page.activity.personal.PersonalActivity;
import com.gallania.everyday.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import lib.frame.view.wgwebkitbase.WgSwipeWebView;

/**
 * Charging gold, on the pay page and on the gold screen with Alipay and WeChat; only a paid
 * answer reloads the balances.
 */
@RunWith(RobolectricTestRunner.class)
public class ChargeGoldJobTest {

    @Test
    public void chargeGold() {
        UserInfo me = Jobs.login();
        PersonalActivity personal = Robolectric.buildActivity(PersonalActivity.class).setup().get();
        personal.findViewById(R.id.a_personal_charge).performClick();
        H5PageActivity page = Jobs.next(personal, H5PageActivity.class);
        WebView web = ((WgSwipeWebView) page.findViewById(R.id.a_h5_webview)).getvWebView();
        // The pay page URL carries the logged-in user's token.
        assertEquals("http://pay.example/pay/index?token=" + me.getToken(), shadowOf(web).getLastLoadedUrl());

        MyGoldActivity gold = Robolectric.buildActivity(MyGoldActivity.class).setup().get();
        TextView num = gold.findViewById(R.id.a_my_gold_num);
        // The footer is looked up too, since it can be missing until the screen has loaded.
        Jobs.waitFor(() -> "100".contentEquals(num.getText()) && gold.findViewById(R.id.block_my_gold_footer_mygold) != null);
        // With no result set, PayTask's answer ends in the cancel toast and no reload.
        gold.findViewById(R.id.block_my_gold_footer_mygold).performClick();
        Jobs.waitFor(() -> gold.getString(R.string.tip_pay_cancel).equals(ShadowToast.getTextOfLatestToast()));

        // Raises the server's gold, so the reload after a paid answer shows 110.
        Jobs.post("user/saveSign", "token=" + me.getToken());
        PayTask.setNextResult("9000");
        gold.findViewById(R.id.block_my_gold_footer_mygold).performClick();
        Jobs.waitFor(() -> "110".contentEquals(num.getText()));
        assertEquals(gold.getString(R.string.tip_pay_suc), ShadowToast.getTextOfLatestToast());

        // WeChat: the server's gold is raised to 120; an unpaid answer reloads nothing
        Jobs.post("wawaplay/shareReport", "token=" + me.getToken());
        wxPay(gold);
        // An unpaid answer must leave the shown balance at 110 even after this wait.
        Jobs.settle(500);
        assertEquals("110", num.getText().toString());
        WXAPIFactory.setNextResult(0);
        wxPay(gold);
        Jobs.waitFor(() -> "120".contentEquals(num.getText()));
    }

    /** Taps the WeChat option; the WeChat stand-in answers by starting WXPayEntryActivity, which finishes. */
    private static void wxPay(MyGoldActivity gold) {
        gold.findViewById(R.id.block_my_gold_footer_mywawa).performClick();
        // An array, so the lambda can keep the intent it found.
        Intent[] answer = new Intent[1];
        // getNextStartedActivity takes the intent off the list, so the one found is kept rather
        // than asked for again.
        Jobs.waitFor(() -> (answer[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(WXPayEntryActivity.class.getName(), answer[0].getComponent().getClassName());
        // Starting the entry activity with that intent lets it handle the answer, after which it
        // finishes at once.
        assertTrue(Robolectric.buildActivity(WXPayEntryActivity.class, answer[0]).setup().get().isFinishing());
    }
}
