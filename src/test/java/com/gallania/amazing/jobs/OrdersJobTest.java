/*
 * Builds two orders through the HTTP API, then checks how OrderActivity lists them. After two
 * catches, the user adds an address, ships the first prize with user/sendwawa and exchanges the
 * second for item 901 with user/exchangeCashToWawaFun, both to that address. The page must show
 * each order's number, unsent status, item, name, phone and joined address, with the later order
 * first.
 */
package com.gallania.amazing.jobs;

import static org.junit.Assert.assertEquals;

import com.gallania.amazing.Jobs;
import com.gallania.amazing.R;
import com.gallania.amazing.page.activity.order.OrderActivity;
import com.gallania.amazing.page.activity.personal.PersonalActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Orders: the profile's order entry opens OrderActivity, which lists each order
 * (user/getconsumption) with its number, shipping status, items and address, newest first.
 */
@RunWith(RobolectricTestRunner.class)
public class OrdersJobTest {

    @Test
    public void ordersWithTheirStatus() {
        String token = "token=" + Jobs.login().getToken();
        Jobs.catchIn(101);
        Jobs.catchIn(102);
        // user/addaddress returns the new address id as the string in data, and both shipping
        // calls reuse it.
        String aid = JsonParser.parseString(Jobs.post("user/addaddress", token
                + "&aname=Han+Mei&amobile=13900001111&province=Shanghai&city=Shanghai&area=Xuhui&address=2+Road"))
                .getAsJsonObject().get("data").getAsString();
        JsonArray won = JsonParser.parseString(Jobs.post("user/mywawa", token)).getAsJsonObject().getAsJsonArray("data");
        Jobs.post("user/sendwawa", token + "&aid=" + aid + "&pids=" + won.get(0).getAsJsonObject().get("cid"));
        // The exchange order is the later one, SO10008, and it lists the exchanged item rather
        // than the prize.
        Jobs.post("user/exchangeCashToWawaFun", token + "&aid=" + aid + "&npid=901&pids=" + won.get(1).getAsJsonObject().get("cid"));

        PersonalActivity personal = Robolectric.buildActivity(PersonalActivity.class).setup().get();
        personal.findViewById(R.id.a_personal_order).performClick();
        OrderActivity orders = Jobs.next(personal, OrderActivity.class);
        // Waiting for the older order's item confirms the list has loaded before the full, ordered
        // comparison is made.
        Jobs.waitFor(() -> Jobs.texts(orders.getWindow().getDecorView()).contains("Teddy bear"));
        String unsent = orders.getString(R.string.order_status_unsend);
        assertEquals(Arrays.asList("Order no. SO10008", unsent, "Phone charger", "Han Mei", "13900001111",
                "ShanghaiShanghaiXuhui2 Road", "Order no. SO10007", unsent, "Teddy bear", "Han Mei", "13900001111",
                "ShanghaiShanghaiXuhui2 Road"), Jobs.texts(orders.getWindow().getDecorView()));
    }
}
