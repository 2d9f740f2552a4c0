/*
 * Stands in for the app's server calls: one handler table, keyed by the
 * path as the app writes it, over state kept in memory (users by login and by token, the room
 * catalogue and its machines, prizes, addresses, orders, sign-in days, red packets). Every reply
 * is the envelope {status, code, msg, data}; data uses the Gson field names of the app's beans.
 * A call that needs a user and has a wrong or missing token gets code 1111. Failures carry the
 * business code in both status and code (2010: not enough gold; 2222: the machine is busy), but
 * for the grade list's status 10001 (no upgrade prizes), which comes with code 0.
 * Paying never happens here: the pay calls only answer an order.
 */
package com.gallania.amazing.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.velromex.bean.MsgInfo;
import com.zenbetia.bean.ContralInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;

import lib.frame.utils.DateUtil;

final class Api {
    /**
     * Shared by the envelope and by user() and room(), which turn beans into JSON trees; Gson
     * leaves transient fields out, so only the non-transient fields of User and Room reach the
     * app.
     */
    static final Gson GSON = new Gson();

    /** Seconds of a claw round (PayInfo.time); coin-pusher and pinball rounds (totalTime). */
    private static final int CLAW_TIME = 30, PUSHER_TIME = 60, PINBALL_TIME = 30;
    /** A paid round holds its machine at most this long. */
    private static final long HOLD_MS = 90_000;
    /**
     * Size of one red packet: credited to a winner in a room with rem_id != 0, and set as that
     * room's open packet.
     */
    private static final double RED_PACKET = 1.0;
    private static final String IMG = "http://img.example/", WEB = "http://www.example/", SHARE = "http://share.example/";

    private interface Call {
        Object run(Req q);
    }

    /**
     * Both maps are filled once by the static block under the same path strings, so every path
     * that CALLS knows also has a NEEDS_USER entry when call() reads it.
     */
    private static final Map<String, Call> CALLS = new HashMap<>();
    private static final Map<String, Boolean> NEEDS_USER = new HashMap<>();
    /**
     * All mutable data lives here and the code reaches it through s, so reset() replaces users,
     * rooms, counters and feedback in one step.
     */
    private static State s = new State();

    private Api() {
    }

    // ---- entry points ----

    /** The JSON reply of a call, or null when there is no such call. */
    static synchronized String call(String path, Map<String, String> form) {
        Call c = CALLS.get(path);
        if (c == null) {
            return null;
        }
        // The form's token picks the caller; no token or an unknown one leaves u null, which only
        // paths registered with needsUser true refuse.
        Req q = new Req(form, s.byToken.get(form.get("token")));
        int status = 0, code = 0;
        String msg = "";
        Object data = null;
        if (q.u == null && NEEDS_USER.get(path)) {
            status = code = 1111;
            msg = "Please log in again";
        } else {
            // Only a Fail becomes an error envelope; any other exception leaves this method.
            try {
                data = c.run(q);
            } catch (Fail f) {
                status = f.status;
                code = f.code;
                msg = f.getMessage();
            }
        }
        // The envelope is a LinkedHashMap, so its keys come out in this order.
        return GSON.toJson(m("status", status, "code", code, "msg", msg, "data", data));
    }

    /** The machines stay registered: a fresh state has the same rooms. */
    static synchronized void reset() {
        s = new State();
    }

    static synchronized void setVersion(int vid, int forceUpdate) {
        s.vid = vid;
        s.forceUpdate = forceUpdate;
    }

    static synchronized void registerMachines() {
        for (Room r : s.rooms.values()) {
            Machine.register(r.mid, r.groupId);
        }
    }

    /**
     * A control command from the app to machine {@code mid}. It counts only with the play token
     * the server handed that user for that room, while the round lasts. A start (cmd 0) is
     * answered 101 (or 102 without a valid token); moves need no answer; a catch (cmd 10) ends the
     * round.
     * <p>
     * Win rule: each room counts its catches, and its 1st, 4th, 7th, ... catch wins (catch number
     * n wins when n % 3 == 1), whoever plays. A win gives the room's prize to the player and, in a
     * red-packet room (rem_id != 0), RED_PACKET to the winner's balance and a packet of the same
     * size in the room for the first other player who grabs it.
     */
    static synchronized void command(long mid, long uid, String token, int cmd) {
        Room r = s.rooms.get(mid);
        // Only begin() sets playToken, and it also sets player, so a room never played stops at
        // the player check before playToken is read; a command after playUntil is invalid even
        // with the right token.
        boolean valid = r != null && r.player != null && r.player.uid == uid && r.playToken.equals(token)
                && DateUtil.getTime() < r.playUntil;
        String to = String.valueOf(uid);
        // A start is answered to the sender alone (C2C), valid or not.
        if (cmd == ContralInfo.CMD_COIN) {
            Machine.send(mid, TIMConversationType.C2C, to, 100, 0, m("mid", mid, "cmd", valid ? 101 : 102), false);
        }
        if (cmd != ContralInfo.CMD_CATCH || !valid) {
            return;
        }
        User u = r.player;
        // Cleared first, so a second catch with the same token finds no player and is ignored.
        r.player = null;
        // catches is raised before the test: the first catch makes it 1 and 1 % 3 == 1 wins, the
        // second and third lose, the fourth (4 % 3 == 1) wins again.
        boolean win = ++r.catches % 3 == 1;
        // csid comes from the counter that feeds every other id too, so it never equals a uid,
        // prize, address or order number.
        long csid = ++s.next;
        // Newest first in both lists; the review's csid is what nofity_vedio later matches to
        // attach a replay.
        r.grabs.add(0, m("csid", csid, "is_win", win ? 1 : 0));
        r.reviews.add(0, new Review(csid, u));
        double gain = 0;
        if (win) {
            // The prize's id is the next counter value and its worth (discount_price) is the
            // room's value, five full prices.
            u.prizes.add(new Prize(++s.next, r.pid, r.pname, r.pthumb, r.value));
            if (r.rem_id != 0) {
                gain = RED_PACKET;
                u.balance += gain;
                // Set, not added: an unclaimed packet from an earlier win is replaced by one of
                // the same size, and redWinner becomes the new winner.
                r.m_balance = RED_PACKET;
                r.redWinner = u;
            }
        }
        // The player hears the result privately; the whole group then hears that the machine is
        // free, with the outcome and the open packet.
        Machine.send(mid, TIMConversationType.C2C, to, 100, 0,
                m("mid", mid, "cmd", win ? 103 : 104, "gain", gain, "willProbability", r.willProbability), false);
        Map<String, Object> free = player(r, u);
        free.put("status", win ? 1 : 0);
        free.put("csid", csid);
        free.put("red_pack", r.m_balance);
        free.put("cosToken", "cos-" + csid);
        Machine.send(mid, TIMConversationType.Group, r.groupId, 100, 102, free, true);
    }

    /**
     * A greeting (101/100) or heartbeat (101/101002) in a room's group makes its sender a viewer, a
     * bye (101/103) ends that; each change sends the group the viewers (101/101001, [UserInfo]).
     */
    static synchronized void presence(long mid, MsgInfo info) {
        Room r = s.rooms.get(mid);
        // Viewers are keyed by uid, so repeated greetings or heartbeats from a listed viewer
        // change nothing and send nothing, and a bye from someone not listed sends nothing either.
        boolean changed = info.getT1() == 103 ? r.viewers.remove(info.getuId()) != null
                : r.viewers.put(info.getuId(), m("uid", info.getuId(), "nick_name", info.getNickName(), "thumb", info.getHeader())) == null;
        if (changed) {
            Machine.send(mid, TIMConversationType.Group, r.groupId, 101, 101001, new ArrayList<>(r.viewers.values()), true);
        }
    }

    // ---- the handler table ----

    private static void on(String path, boolean needsUser, Call c) {
        // A path registered twice keeps its last handler.
        CALLS.put(path, c);
        NEEDS_USER.put(path, needsUser);
    }

    static {
        // Fixed content, the same for every caller.
        on("home/home", false, q -> m("detail", Arrays.asList(
                m("athumb", IMG + "banner/1.png", "aparam", WEB + "activity?id=1"),
                m("athumb", IMG + "banner/2.png", "aparam", "")),
                "list", Arrays.asList(m("id", 1, "name", "Claw"), m("id", 2, "name", "Coin pusher"), m("id", 3, "name", "Pinball"))));
        // tabs 1-3 hold the rooms of type 0-2; any other tab (the detail page's "more" asks for 14) all rooms
        on("home/gettablist", false, q -> {
            // A missing or non-numeric id fails with "Bad id" before any room is listed.
            long tab = q.n("id");
            List<JsonObject> list = new ArrayList<>();
            for (Room r : s.rooms.values()) {
                // Example: tab 2 keeps the rooms of type 1, the coin pushers; tab 0 or 14 keeps
                // every room, in the order the State constructor added them.
                if (tab < 1 || tab > 3 || r.type == tab - 1) {
                    list.add(room(r, q.u));
                }
            }
            return list;
        });
        on("home/getEdition", false, q -> m("vid", s.vid, "vurl", "http://download.example/amazing-" + s.vid + ".apk",
                "force_update", s.forceUpdate, "content", "Version " + s.vid));
        on("third_reg/getGlobalCfg", false, q -> m("is_reg", 1, "url", WEB + "activity?id=2", "image_url", IMG + "activity/2.png"));
        on("login/wechatLogin", false, q -> login(q, "wx:"));
        on("login/qqlog", false, q -> login(q, "qq:"));
        on("user/index", true, q -> user(q.u));
        // a number is 1 and ten digits; no SMS is sent: the code to enter is the number's last four digits
        on("global_config/getValidCode", true, q -> {
            // Exactly eleven digits starting with 1; Req.s has already trimmed surrounding spaces.
            if (!q.s("mobile").matches("1\\d{10}")) {
                throw new Fail(1, "Not a phone number");
            }
            q.u.smsMobile = q.s("mobile");
            // Each request makes a fresh sign, so only the latest requested number and sign can be
            // bound.
            q.u.smsSign = token();
            return m("mobile", q.u.smsMobile, "valid_sign", q.u.smsSign, "valid_time", 60);
        });
        on("global_config/bindMobile", true, q -> {
            String mobile = q.s("mobile");
            // For 12345678901 the code is "8901"; the number must equal the one last requested,
            // which guarantees eleven digits before substring(7).
            if (!mobile.equals(q.u.smsMobile) || !q.s("valid_sign").equals(q.u.smsSign) || !q.s("valid_code").equals(mobile.substring(7))) {
                throw new Fail(1, "Wrong code");
            }
            q.u.mobile = mobile;
            return q.u.uid;
        });
        on("user/getaddress", true, q -> q.u.addresses);
        // at most 10 addresses; the first one is the default (aid), and deleting the default makes
        // the first one left the default
        on("user/addaddress", true, q -> {
            if (q.u.addresses.size() >= 10) {
                throw new Fail(1, "At most 10 addresses");
            }
            // aid comes from the shared counter; fill() refuses the call before the list changes
            // when a required field is empty.
            Address a = q.fill(new Address(++s.next));
            q.u.addresses.add(a);
            // An address added while there is no default (aid 0) becomes the default.
            if (q.u.aid == 0) {
                q.u.aid = a.aid;
            }
            return String.valueOf(a.aid);
        });
        // Edits in place: the aid, and so the default, stay the same.
        on("user/editaddress", true, q -> String.valueOf(q.fill(q.address()).aid));
        on("user/deladdress", true, q -> {
            // address() fails on an aid the caller lacks, so nothing is removed then.
            q.u.addresses.remove(q.address());
            // u.address() finds nothing only when the removed address was the default; then the
            // oldest remaining one, or none (aid 0), takes its place.
            if (q.u.address() == null) {
                q.u.aid = q.u.addresses.isEmpty() ? 0 : q.u.addresses.get(0).aid;
            }
            return "";
        });
        // the 20 users with the most prizes, the earliest first on a tie
        on("ranking/index", false, q -> {
            // byToken holds each user once, in creation order.
            List<User> users = new ArrayList<>(s.byToken.values());
            // Example: users with 3, 5 and 5 prizes come out as the 5 with the lower uid, the
            // other 5, then the 3.
            users.sort((a, b) -> b.prizes.size() != a.prizes.size() ? b.prizes.size() - a.prizes.size() : Long.compare(a.uid, b.uid));
            List<Object> list = new ArrayList<>();
            for (User u : users.subList(0, Math.min(20, users.size()))) {
                list.add(m("uid", u.uid, "nick_name", u.nick_name, "thumb", u.thumb, "wawanum", u.prizes.size()));
            }
            return list;
        });
        on("user/invitation", true, q -> m("detail", share("Invite your friends", SHARE + "invite?code=" + q.u.code, q.u.code),
                "list", q.u.invitees));
        // an invite code (another user's) gives 50 gold to the new user and to the user who invited;
        // a user redeems one code
        on("user/activation", true, q -> {
            User inviter = null;
            for (User u : s.byToken.values()) {
                // The caller's own code is skipped, so nobody can redeem it; codes are "I" plus
                // the uid, so at most one user matches.
                inviter = u != q.u && u.code.equals(q.s("code")) ? u : inviter;
            }
            // invite_code stays empty until a code is redeemed, which makes redeeming a one-time
            // step.
            if (inviter == null || !q.u.invite_code.isEmpty()) {
                throw new Fail(1, inviter == null ? "No such code" : "A code was already used");
            }
            q.u.invite_code = q.s("code");
            q.u.gold += 50;
            inviter.gold += 50;
            inviter.invitees.add(m("nick_name", q.u.nick_name, "thumb", q.u.thumb, "in_gold", 50));
            return q.u.gold;
        });
        on("Wawaplay/playwawa", false, q -> {
            // Any room type is accepted.
            Room r = q.room(-1);
            return m("detail", room(r, q.u), "keywords", Arrays.asList("cheat", "scam"), "grab_items", r.grabs,
                    "dbl", Arrays.asList(1, 2, 3, 4, 5, 6), "list", r.reviews);
        });
        on("user/mywawa", true, q -> q.u.prizes);
        // a round costs the room's price (its discount when it has one) times the multiplier; pid (an
        // upgrade prize) needs no handling: the only prize a room offers in place is its own
        on("user/CoinOperated", true, q -> {
            Room r = q.room(0);
            // Example: Bunny costs its discount 15, so double=2 charges 30; a double of 0 or below
            // counts as 1, while a missing double fails as "Bad double".
            begin(r, q.u, r.price() * Math.max(1, q.n("double")));
            // Built now, while the caller is the player, for the message sent later.
            Map<String, Object> playing = player(r, q.u);
            playing.put("willProbability", r.willProbability);
            // Kept for comparison later: begin() gives every new round a fresh token.
            String token = r.playToken;
            // told only while this round still holds the machine: a quick catch may have ended it
            Machine.afterCall(() -> {
                // A catch clears player and a new round changes playToken; either one stops this
                // round's start announcement.
                if (token.equals(r.playToken) && r.player != null) {
                    Machine.send(r.mid, TIMConversationType.Group, r.groupId, 100, 101, playing, true);
                }
            });
            return m("time", CLAW_TIME, "gold", q.u.gold, "diamonds", q.u.diamonds, "token", r.playToken);
        });
        on("user/getgoldlist", true, q -> m("detail", m("gold", q.u.gold, "diamonds", q.u.diamonds),
                "list", s.goldList.subList(0, 3), "list2", s.goldList.subList(3, 4)));
        // Counts the comma-separated ids without looking them up: two ids cost 10, three or more
        // 0.
        on("user/getPostage", true, q -> postage(q.list("ids").size()));
        on("user/sendwawa", true, q -> {
            Address a = q.address();
            List<Prize> prizes = q.prizes();
            // order() charges postage and fails before any change when gold is short; the prizes
            // leave the user only after it succeeds, and the order keeps these same Prize objects.
            order(q.u, 0, a, prizes);
            q.u.prizes.removeAll(prizes);
            return q.u.gold;
        });
        // each prize gives its worth (discount_price) in gold
        on("user/exchangegoldtowawa", true, q -> {
            // q.prizes() resolves every cid first, so an unknown cid fails the call before any
            // gold is given.
            for (Prize p : q.prizes()) {
                q.u.gold += p.discount_price;
                q.u.prizes.remove(p);
            }
            return q.u.gold;
        });
        on("user/exchangeCashToWawa", true, q -> m("detail", m(), "list", s.shop));
        // prizes for goods worth no more than they are; the goods ship as an order, postage as for prizes
        on("user/exchangeCashToWawaFun", true, q -> {
            Address a = q.address();
            List<Prize> prizes = q.prizes();
            List<Prize> goods = new ArrayList<>();
            long worth = 0;
            // Example: a Teddy bear (worth 50) and a Bunny (100) give 150; Headphones (120) leave
            // 30, which passes, while the Backpack (200) would leave -50 and fail.
            for (Prize p : prizes) {
                worth += p.discount_price;
            }
            // npid values that match no shop item are skipped; an item named twice counts twice.
            for (String pid : q.list("npid")) {
                for (Prize g : s.shop) {
                    if (String.valueOf(g.pid).equals(pid)) {
                        goods.add(g);
                        worth -= g.discount_price;
                    }
                }
            }
            if (goods.isEmpty() || worth < 0) {
                throw new Fail(1, "The prizes are worth less than the goods");
            }
            // The goods, not the prizes, ship as order type 1, with postage by the goods' count.
            order(q.u, 1, a, goods);
            q.u.prizes.removeAll(prizes);
            return q.u.gold;
        });
        on("user/getconsumption", true, q -> q.u.orders);
        on("pay/zfbpay", true, q -> {
            Map<String, Object> g = q.gold();
            // Only builds an order string from the chosen offer; no gold is credited here.
            return "app_id=stand-in&out_trade_no=" + ++s.next + "&total_amount=" + g.get("rpay") + "&subject=" + g.get("rgold") + "+gold";
        });
        on("pay/wechatPay", true, q -> {
            // Called only so an unknown rid fails.
            q.gold();
            return m("appid", "wx-stand-in", "partnerid", "stand-in", "prepayid", "prepay" + ++s.next, "noncestr", token(),
                    "timestamp", String.valueOf(DateUtil.getTime() / 1000), "packages", "Sign=WXPay", "sign", "unsigned");
        });
        // day i of the 7 gives 10 * (i + 1) gold; a missed day or a full week starts again at day 1
        on("user/signList", true, q -> {
            // done is the days already signed in the running week; today is 1 while today is still
            // open and 0 once signed.
            int done = q.u.signStreak(), today = q.u.signDay == day() ? 0 : 1;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < 7; i++) {
                // Example: 3 days signed, the last yesterday: days 1-3 show 2, day 4 shows 1, days
                // 5-7 show 0; after signing today done is 4 and day 5 shows 0.
                list.add(m("name", "Day " + (i + 1), "status", i < done ? 2 : i == done ? today : 0, "gift", String.valueOf(10 * (i + 1))));
            }
            return list;
        });
        on("user/saveSign", true, q -> {
            if (q.u.signDay == day()) {
                throw new Fail(1, "Already signed in today");
            }
            // Example: a streak of 3 makes this day 4, worth 40 gold; after a missed day the
            // streak is 0, so this is day 1 and worth 10.
            q.u.signed = q.u.signStreak() + 1;
            q.u.signDay = day();
            q.u.gold += 10 * q.u.signed;
            return m("msg", "+" + 10 * q.u.signed + " gold", "gold", q.u.gold, "thumb", IMG + "sign/gold.png");
        });
        on("User/getGenerationList", true, q -> m("detail", share("Help me pay", SHARE + "help?uid=" + q.u.uid, q.u.code),
                "list", Collections.emptyList()));
        on("wawaplay/getMusicList", false, q -> {
            Map<String, Object> bgm = m();
            for (String kind : new String[]{"bgm", "move", "catch", "fail", "success", "start"}) {
                bgm.put(kind + "_url", "http://media.example/sound/" + kind + "19.wav");
                bgm.put(kind + "_version", 19);
            }
            return bgm;
        });
        // sharing gives 10 gold once a day
        on("wawaplay/shareReport", true, q -> {
            // shareDay starts at -9, so a user's first share always pays.
            if (q.u.shareDay != day()) {
                q.u.shareDay = day();
                q.u.gold += 10;
            }
            return q.u.gold;
        });
        on("apply/getlist", true, q -> m("balance", q.u.balance, "withdraw_txt", "Withdraw from 1.00", "list", q.u.cashRecords));
        // the whole balance (at least 1.00) becomes a code to withdraw it with
        on("apply/applyCash", true, q -> {
            // Below 1.00 nothing changes and status 1 comes back.
            if (q.u.balance < 1) {
                return m("balance", q.u.balance, "code", "", "status", 1);
            }
            // The record keeps the balance as it was before zeroing; records are newest first.
            Map<String, Object> cash = m("balance", 0.0, "code", "RC" + ++s.next, "status", 0);
            q.u.cashRecords.add(0, m("type", 0, "code", cash.get("code"), "cashInfo", m("balance", q.u.balance, "code", cash.get("code"), "status", 0)));
            q.u.balance = 0;
            return cash;
        });
        // the whole balance becomes diamonds, 10 for each 1.00
        on("apply/exchangeCash", true, q -> {
            // Example: 1.25 gives Math.round(12.5) = 13 diamonds; any balance is taken, even one
            // below 1.00.
            q.u.diamonds += Math.round(q.u.balance * 10);
            q.u.balance = 0;
            return m("balance", 0.0, "code", "", "status", 0);
        });
        // a room's packet goes whole to the first player other than its winner who grabs it
        on("user/getRedPack", true, q -> {
            Room r = q.room(-1);
            // The winner gets 0 and the packet stays; the first other caller takes all of it,
            // leaving 0 for everyone after until the next win sets it again.
            double gain = r.redWinner == q.u ? 0 : r.m_balance;
            r.m_balance -= gain;
            q.u.balance += gain;
            return m("gain", gain);
        });
        // the uploaded recording becomes the replay of game csid
        on("wawaplay/nofity_vedio", true, q -> {
            for (Room r : s.rooms.values()) {
                for (Review v : r.reviews) {
                    // csid is compared as text; the first review with that csid in any room gets
                    // the url.
                    if (String.valueOf(v.csid).equals(q.s("csid"))) {
                        v.uri = q.s("url");
                        return null;
                    }
                }
            }
            throw new Fail(1, "No such game");
        });
        // a graded room offers the prize of every claw room; the others jump to their room
        on("home/getGradeProductList", false, q -> {
            Room r = q.room(0);
            if (r.is_grade == 0) {
                // status 10001 with code 0, unlike the other failures, which repeat the status as
                // code.
                throw new Fail(10001, 0, "No upgrade prizes");
            }
            List<Object> products = new ArrayList<>();
            for (Room o : s.rooms.values()) {
                if (o.type == 0) {
                    // The graded room's own prize has is_jump 0; each other claw room's prize has
                    // 1, with that room's price.
                    products.add(m("pid", o.pid, "mid", o.mid, "is_jump", o == r ? 0 : 1, "pname", o.pname, "pthumb", o.pthumb, "price", o.price()));
                }
            }
            return m("product_list", products, "record", m("content", "Catch it and pick a bigger prize", "pthumb", IMG + "grade.png"));
        });
        // Accepted and answered with null data.
        on("home/cancelUpGrade", false, q -> null);
        // taking a coin pusher costs nothing: each coin is paid as it goes in
        on("coins_play/CoinLogin", true, q -> {
            Room r = q.room(1);
            // Nothing is charged, but the machine must still be free or held by the caller, and
            // begin() resets coins and score.
            begin(r, q.u, 0);
            Map<String, Object> playing = player(r, q.u);
            Machine.afterCall(() -> Machine.send(r.mid, TIMConversationType.Group, r.groupId, 889, 889002, playing, true));
            return m("totalTime", PUSHER_TIME);
        });
        // each coin costs the room's price; every second coin of a round pushes out twice that
        on("coins_play/PutCoin", true, q -> {
            Room r = q.room(1);
            // Only the current player may insert coins; mine() does not look at the time.
            mine(r, q.u);
            // Gold first, then diamonds, in a gold room; only diamonds in a diamond room, the same
            // currency credit() pays back in.
            charge(r, q.u, r.price());
            Map<String, Object> reply = m("gold", q.u.gold, "diamonds", q.u.diamonds, "totalTime", PUSHER_TIME);
            // Example: in Gold coins (price 10) coins 1 and 2 cost 10 each and coin 2 returns 20,
            // so each pair costs nothing net.
            long gain = ++r.coins % 2 == 0 ? 2 * r.price() : 0;
            credit(r, q.u, gain);
            r.score += gain;
            // Every coin extends the hold from now, so the round lasts while coins keep coming
            // within HOLD_MS of each other.
            r.playUntil = DateUtil.getTime() + HOLD_MS;
            Map<String, Object> coins = m("score", r.score, "gain_coin", gain, "gold", q.u.gold, "diamonds", q.u.diamonds);
            Machine.afterCall(() -> Machine.send(r.mid, TIMConversationType.Group, r.groupId, 888, 888005, coins, true));
            return reply;
        });
        // the player leaves the machine, which tells the room it is free
        on("coins_play/CoinNextPlay", true, q -> {
            Room r = q.room(1);
            mine(r, q.u);
            // Freed before the message is built; player() takes the user as an argument, so the
            // message still names the caller.
            r.player = null;
            Map<String, Object> free = player(r, q.u);
            Machine.afterCall(() -> Machine.send(r.mid, TIMConversationType.Group, r.groupId, 889, 889003, free, true));
            return m("gold", q.u.gold, "diamonds", q.u.diamonds, "totalTime", 0);
        });
        on("user/getWawaList", false, q -> {
            List<Object> list = new ArrayList<>();
            for (Room r : s.rooms.values()) {
                // every machine, its IM and both its streams are up (1)
                list.add(m("mid", r.mid, "pname", r.pname, "machineStatus", 1, "imstatus", 1, "stream0Status", 1, "stream1Status", 1));
            }
            return list;
        });
        // a pinball round costs the room's price times the points multiplier
        on("pinball/inMachLogin", true, q -> {
            Room r = q.room(2);
            // Example: Big pinball (20) with double 3 charges 60, which begin() stores as charged
            // for SendBall.
            begin(r, q.u, r.price() * Math.max(1, q.n("double")));
            Map<String, Object> playing = player(r, q.u);
            Machine.afterCall(() -> Machine.send(r.mid, TIMConversationType.Group, r.groupId, 1001, 1001001, playing, true));
            return m("totalTime", PINBALL_TIME);
        });
        on("pinball/underBall", true, q -> {
            // Answers 0 whenever the caller holds the machine, and changes nothing.
            mine(q.room(2), q.u);
            return 0L;
        });
        // a full-strength ball (range 128 or more) scores twice the round's charge; each room's
        // 3rd, 6th, ... scoring ball is the grand prize, ten times the charge
        on("pinball/SendBall", true, q -> {
            Room r = q.room(2);
            mine(r, q.u);
            // One ball ends the round.
            r.player = null;
            boolean hit = q.n("range") >= 128;
            // hits rises only on a hit, since && skips the increment otherwise, and it counts per
            // room across all rounds and players.
            boolean grand = hit && ++r.hits % 3 == 0;
            // Example: a round charged 30 (price 10, double 3) gives 60 for a hit, 300 when that
            // hit is the room's 3rd, 6th, ..., and 0 for a range below 128.
            long gain = hit ? r.charged * (grand ? 10 : 2) : 0;
            credit(r, q.u, gain);
            Map<String, Object> result = m("mid", r.mid, "status", hit ? 1 : 0, "gain_coin", gain, "is_grand_prize", grand ? 1 : 0,
                    "gold", q.u.gold, "diamonds", q.u.diamonds);
            Map<String, Object> free = player(r, q.u);
            String to = String.valueOf(q.u.uid);
            Machine.afterCall(() -> {
                Machine.send(r.mid, TIMConversationType.C2C, to, 1001, 1001002, result, true);
                Machine.send(r.mid, TIMConversationType.Group, r.groupId, 1001, 1001003, free, true);
            });
            return gain;
        });
        // empty feedback is refused
        on("user/userFeedBack", true, q -> {
            if (q.s("content").isEmpty()) {
                throw new Fail(1, "Write something first");
            }
            s.feedback.add(q.u.uid + ": " + q.s("content"));
            // The running count of all users' feedback.
            return (long) s.feedback.size();
        });
        on("promote.example/login/getPromoteList", false, q -> m());
    }

    // ---- helpers of the handlers ----

    /**
     * A platform's unionid (else its openId) names one user for good; is_first is 1 only in the
     * reply to that user's first login.
     */
    private static Object login(Req q, String platform) {
        // Example: an empty unionid with openId "abc" logs in as "qq:abc" or "wx:abc", so the same
        // id on two platforms makes two users.
        String id = q.s("unionid").isEmpty() ? q.s("openId") : q.s("unionid");
        if (id.isEmpty()) {
            throw new Fail(1, "Login failed");
        }
        User u = s.byLogin.get(platform + id);
        if (u == null) {
            // The new user's tokens are random from its field initialisers; it is then found by
            // login key and by token.
            u = new User(++s.next);
            s.byLogin.put(platform + id, u);
            s.byToken.put(u.token, u);
        }
        JsonObject reply = user(u);
        // The reply is already a JSON tree, so it still carries is_first 1; every later login of
        // this user sends 0.
        u.is_first = 0;
        return reply;
    }

    /** UserInfo: the user's fields, its prize count and its default address. */
    private static JsonObject user(User u) {
        // Gold, diamonds and the other non-transient fields; lists, sign-in data and code are left
        // out.
        JsonObject o = GSON.toJsonTree(u).getAsJsonObject();
        o.addProperty("wawanum", u.prizes.size());
        o.addProperty("isHasWa", u.prizes.isEmpty() ? 0 : 1);
        if (u.address() != null) {
            // Copies the default address's fields (aid, aname, province, ...) to the top level;
            // with no default those keys are absent.
            for (Map.Entry<String, JsonElement> e : GSON.toJsonTree(u.address()).getAsJsonObject().entrySet()) {
                o.add(e.getKey(), e.getValue());
            }
        }
        return o;
    }

    /** RoomInfo, with the user's balances when the caller is logged in. */
    private static JsonObject room(Room r, User u) {
        JsonObject o = GSON.toJsonTree(r).getAsJsonObject();
        // One less than the IM group's member count, never below 0.
        o.addProperty("count", Math.max(0, TIMManager.memberCount(r.groupId) - 1));
        // An empty object when nobody holds the machine or the hold has lapsed.
        o.add("cur_player", GSON.toJsonTree(r.busy() ? player(r, r.player) : m()));
        if (u != null) {
            o.addProperty("usergold", u.gold);
            o.addProperty("userdiamonds", u.diamonds);
            o.addProperty("userbalance", u.balance);
            o.addProperty("share_status", u.shareDay == day() ? 1 : 0);
        }
        return o;
    }

    /** ResultInfo naming the room and the player. */
    private static Map<String, Object> player(Room r, User u) {
        return m("mid", r.mid, "uid", u.uid, "nick_name", u.nick_name, "thumb", u.thumb);
    }

    private static Map<String, Object> share(String title, String url, String code) {
        return m("qrcode", code, "title", title, "text", "Catch prizes at home", "url", url);
    }

    /** Takes the machine for the user, charging {@code price}; a machine in another's round is busy. */
    private static void begin(Room r, User u, long price) {
        // A lapsed hold frees the machine for anyone; the holder may take it again, which charges
        // again and starts a new round.
        if (r.busy() && r.player != u) {
            throw new Fail(2222, "Someone is playing, please wait");
        }
        // Charging comes first, so a failed charge leaves the room untouched.
        charge(r, u, price);
        r.player = u;
        // A fresh token voids every command sent with the old one.
        r.playToken = token();
        r.playUntil = DateUtil.getTime() + HOLD_MS;
        r.charged = price;
        r.coins = 0;
        r.score = 0;
    }

    /** A call in a round must come from the machine's player. */
    private static void mine(Room r, User u) {
        if (r.player != u) {
            throw new Fail(2222, "Your round is over");
        }
    }

    /** Diamond rooms take diamonds; gold rooms take gold first, then diamonds. */
    private static void charge(Room r, User u, long price) {
        // Example: gold 30 and diamonds 50 buy a 40 round in a gold room, using all 30 gold and 10
        // diamonds; a diamond room would need 40 diamonds.
        if (r.vip != 0 ? u.diamonds < price : u.gold + u.diamonds < price) {
            throw new Fail(2010, "Not enough gold");
        }
        long gold = r.vip != 0 ? 0 : Math.min(u.gold, price);
        u.gold -= gold;
        u.diamonds -= price - gold;
    }

    private static void credit(Room r, User u, long gain) {
        if (r.vip != 0) {
            u.diamonds += gain;
        } else {
            u.gold += gain;
        }
    }

    /** Three or more items ship free; fewer cost 10 gold. */
    private static long postage(int items) {
        return items >= 3 ? 0 : 10;
    }

    private static void order(User u, int type, Address a, List<Prize> items) {
        // Postage is paid in gold only, even when the user has diamonds.
        long price = postage(items.size());
        if (u.gold < price) {
            throw new Fail(2010, "Not enough gold for the postage");
        }
        u.gold -= price;
        u.orders.add(0, new Order("SO" + ++s.next, type, price, a, items));
    }

    private static String token() {
        // A random UUID's 32 hex digits without the dashes.
        return UUID.randomUUID().toString().replace("-", "");
    }

    /** Today as a day number in the local time zone. */
    private static long day() {
        long now = DateUtil.getTime();
        // Adding the zone offset makes the day change at local midnight; dividing by a day's
        // milliseconds gives the day number.
        return (now + TimeZone.getDefault().getOffset(now)) / 86_400_000L;
    }

    /**
     * Keys and values alternate; LinkedHashMap keeps their order in the JSON, and an odd count or
     * a non-String key throws.
     */
    static Map<String, Object> m(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    // ---- state ----

    private static final class Fail extends RuntimeException {
        /**
         * status goes to the envelope's status and code to its code; the two-argument constructor
         * makes them equal.
         */
        final int status, code;

        Fail(int status, String msg) {
            this(status, status, msg);
        }

        Fail(int status, int code, String msg) {
            super(msg);
            this.status = status;
            this.code = code;
        }
    }

    /** One call's form fields and caller. */
    private static final class Req {
        final Map<String, String> form;
        final User u;

        Req(Map<String, String> form, User u) {
            this.form = form;
            this.u = u;
        }

        String s(String key) {
            String v = form.get(key);
            // A missing field reads as an empty string; values are trimmed.
            return v == null ? "" : v.trim();
        }

        long n(String key) {
            try {
                // Empty or non-numeric text gives a Fail with code 1 that names the field.
                return Long.parseLong(s(key));
            } catch (NumberFormatException e) {
                throw new Fail(1, "Bad " + key);
            }
        }

        List<String> list(String key) {
            // Wrapped in an ArrayList so remove works; split already drops trailing empty strings.
            List<String> list = new ArrayList<>(Arrays.asList(s(key).split(",")));
            // Removes one empty entry, so an empty or missing field gives an empty list.
            list.remove("");
            return list;
        }

        /** The room named by mid, of the given type (-1: any). */
        Room room(int type) {
            Room r = s.rooms.get(n("mid"));
            // && binds tighter than ||, so with type -1 only an unknown mid fails.
            if (r == null || type >= 0 && r.type != type) {
                throw new Fail(1, "No such machine");
            }
            return r;
        }

        Address address() {
            for (Address a : u.addresses) {
                // Only the caller's own addresses are searched; a missing aid fails in n().
                if (a.aid == n("aid")) {
                    return a;
                }
            }
            throw new Fail(1, "Choose an address");
        }

        Address fill(Address a) {
            // province, city and area may stay empty.
            if (s("aname").isEmpty() || s("amobile").isEmpty() || s("address").isEmpty()) {
                throw new Fail(1, "Name, phone and address are needed");
            }
            a.aname = s("aname");
            a.amobile = s("amobile");
            a.province = s("province");
            a.city = s("city");
            a.area = s("area");
            a.address = s("address");
            return a;
        }

        /** The user's prizes named by cid in "pids". */
        List<Prize> prizes() {
            List<Prize> found = new ArrayList<>();
            for (String cid : list("pids")) {
                Prize hit = null;
                for (Prize p : u.prizes) {
                    // Only the caller's prizes are searched; one unknown cid fails the whole call
                    // before any caller changes anything.
                    hit = String.valueOf(p.cid).equals(cid) ? p : hit;
                }
                if (hit == null) {
                    throw new Fail(1, "No such prize");
                }
                found.add(hit);
            }
            return found;
        }

        Map<String, Object> gold() {
            for (Map<String, Object> g : s.goldList) {
                // rid is compared as text, so "1" matches the offer whose rid is 1.
                if (String.valueOf(g.get("rid")).equals(s("rid"))) {
                    return g;
                }
            }
            throw new Fail(1, "No such offer");
        }
    }

    private static final class State {
        /**
         * Keyed by platform prefix plus id, so one id on two platforms gives two users.
         */
        final Map<String, User> byLogin = new HashMap<>();
        /**
         * Insertion-ordered, so users come out in creation order; a user's token never changes.
         */
        final Map<String, User> byToken = new LinkedHashMap<>();
        final Map<Long, Room> rooms = new LinkedHashMap<>();
        /**
         * Shop goods have cid 0; their discount_price is what exchangeCashToWawaFun subtracts from
         * the prizes' worth.
         */
        final List<Prize> shop = Arrays.asList(new Prize(0, 901, "Phone charger", IMG + "shop/901.png", 40),
                new Prize(0, 902, "Headphones", IMG + "shop/902.png", 120), new Prize(0, 903, "Backpack", IMG + "shop/903.png", 200));
        /** Gold offers: three of list, then the first-pay offer of list2. */
        final List<Map<String, Object>> goldList = Arrays.asList(m("rid", 1, "rpay", 6.0, "rgold", 60),
                m("rid", 2, "rpay", 30.0, "rgold", 330), m("rid", 3, "rpay", 98.0, "rgold", 1100), m("rid", 11, "rpay", 1.0, "rgold", 100));
        final List<String> feedback = new ArrayList<>();
        /**
         * One counter feeds uids, addresses, prizes, catches, orders, trade numbers and cash
         * codes, so these ids never repeat.
         */
        long next = 10_000;
        /** The latest version: the app's own (the manifest's versionCode) until a test sets a newer one. */
        int vid = 1, forceUpdate;

        State() {
            // Arguments: mid, type (0 claw, 1 pusher, 2 pinball), prize name, full price, discount
            // (0 for none), vip (1 for diamonds).
            room(101, 0, "Teddy bear", 10, 0, 0);
            Room bunny = room(102, 0, "Bunny", 20, 15, 0);
            bunny.rem_id = 1;
            bunny.cumulative = 1; // the player picks a multiplier before the first round
            // Panda is a diamond room and the only graded one.
            room(103, 0, "Panda", 5, 0, 1).is_grade = 1;
            room(201, 1, "Gold coins", 10, 0, 0);
            room(202, 1, "Diamond coins", 5, 0, 1);
            room(301, 2, "Pinball", 10, 0, 0);
            room(302, 2, "Big pinball", 20, 0, 0);
        }

        private Room room(long mid, int type, String pname, long mprice, long mdiscount, int vip) {
            Room r = new Room(mid, type, pname, mprice, mdiscount, vip);
            rooms.put(mid, r);
            return r;
        }
    }

    /** A user; its non-transient fields are UserInfo's. */
    private static final class User {
        final long uid;
        /**
         * Both tokens are fresh for each user; token is its key in byToken.
         */
        final String token = token(), im_token = "sig-" + token(), nick_name, thumb, about = WEB + "about";
        /** The user's own code to invite others; invite_code is the code the user redeemed. */
        transient final String code;
        String invite_code = "";
        String mobile = "";
        /**
         * A new user starts with 100 gold; aid 0 means no default address.
         */
        long gold = 100, diamonds, aid;
        double balance;
        int sex, is_first = 1, is_deposit;
        transient final List<Address> addresses = new ArrayList<>();
        transient final List<Prize> prizes = new ArrayList<>();
        transient final List<Order> orders = new ArrayList<>();
        transient final List<Object> invitees = new ArrayList<>(), cashRecords = new ArrayList<>();
        transient int signed;
        /**
         * -9 lies before any real day, so a new user can sign in and share at once and starts with
         * a streak of 0.
         */
        transient long signDay = -9, shareDay = -9;
        transient String smsMobile, smsSign;

        User(long uid) {
            this.uid = uid;
            nick_name = "Player " + uid;
            thumb = IMG + "avatar/" + uid + ".png";
            code = "I" + uid;
        }

        Address address() {
            for (Address a : addresses) {
                if (a.aid == aid) {
                    return a;
                }
            }
            return null;
        }

        /** Days signed in the running week, 0 when a day was missed or the week is full. */
        int signStreak() {
            // Example: signed 7 with the last day yesterday gives 0, so today is day 1 again;
            // signed 4 with the last day two days ago also gives 0.
            return signDay < day() - 1 || signed == 7 && signDay < day() ? 0 : signed;
        }
    }

    /** A room of the catalogue and its machine; the non-transient fields are RoomInfo's. */
    private static final class Room {
        final long mid, mprice, mdiscount;
        /**
         * Fixed values every room reports.
         */
        final int type, vip, mstatus = 0, usedChannel = 1, dbl = 6, bing = 0, willProbability = 0;
        int rem_id, is_grade, cumulative;
        double m_balance;
        final String groupId, streamTx0, streamTx1, pthumb, mparam, bing_desc = "";
        final List<String> thumb, thumb_list;
        final Map<String, Object> share_info, share_msg, marked_message;
        transient final int pid;
        transient final String pname;
        transient final long value;
        transient final List<Object> grabs = new ArrayList<>();
        transient final List<Review> reviews = new ArrayList<>();
        transient final Map<Long, Object> viewers = new LinkedHashMap<>();
        transient User player, redWinner;
        transient String playToken;
        transient long playUntil, charged, score;
        transient int catches, coins, hits;

        Room(long mid, int type, String pname, long mprice, long mdiscount, int vip) {
            this.mid = mid;
            this.type = type;
            this.pname = pname;
            this.mprice = mprice;
            this.mdiscount = mdiscount;
            this.vip = vip;
            // Example: mid 101 gives pid 1101.
            pid = (int) mid + 1000;
            value = mprice * 5; // a prize is worth five plays at the full price
            // The IM group name; registerMachines and every room message use it.
            groupId = "room_" + mid;
            streamTx0 = "rtmp://live.example/room/" + mid + "_0";
            streamTx1 = "rtmp://live.example/room/" + mid + "_1";
            pthumb = IMG + "prize/" + pid + ".png";
            mparam = pname;
            thumb = Arrays.asList(IMG + "prize/" + pid + "_1.png", IMG + "prize/" + pid + "_2.png");
            thumb_list = thumb;
            share_info = share("Come and play " + pname, SHARE + "room?mid=" + mid, "");
            share_msg = share_info;
            Map<String, Object> texts = m("succ_msg", "You caught the " + pname + "!", "fail_msg", "So close!");
            marked_message = m("normal", texts, "upgrade", texts,
                    "pinball", m("succ_msg", "You won xxx coins!", "fail_msg", "No score this time"));
        }

        long price() {
            // A non-zero discount replaces the full price: Bunny costs 15 instead of 20.
            return mdiscount != 0 ? mdiscount : mprice;
        }

        boolean busy() {
            // A room whose hold has lapsed counts as free even while player is still set.
            return player != null && DateUtil.getTime() < playUntil;
        }
    }

    /** AddressInfo. */
    private static final class Address {
        final long aid;
        String aname, amobile, province, city, area, address;

        Address(long aid) {
            this.aid = aid;
        }
    }

    /** WawaInfo: a prize won (cid set) or goods of the exchange shop (cid 0). */
    private static final class Prize {
        final int cid, pid;
        final String pname, pthumb;
        /**
         * createtime in seconds, fixed when the prize is made.
         */
        final long discount_price, createtime = DateUtil.getTime() / 1000;

        Prize(long cid, int pid, String pname, String pthumb, long discountPrice) {
            // Narrowed to int from the shared long counter.
            this.cid = (int) cid;
            this.pid = pid;
            this.pname = pname;
            this.pthumb = pthumb;
            this.discount_price = discountPrice;
        }
    }

    /** OrderInfo. */
    private static final class Order {
        final String osn, express = "", transportid = "";
        final int type, status = 0;
        final long price;
        final Address address;
        final List<Prize> child;

        Order(String osn, int type, long price, Address address, List<Prize> child) {
            this.osn = osn;
            this.type = type;
            this.price = price;
            this.address = address;
            this.child = child;
        }
    }

    /** ReviewInfo: a room's past round and its replay video. */
    private static final class Review {
        /**
         * Transient, so the app never sees csid; it only matches uploads in nofity_vedio.
         */
        transient final long csid;
        String uri;
        final String nick_name, thumb;
        final long createtime = DateUtil.getTime() / 1000;

        Review(long csid, User u) {
            this.csid = csid;
            uri = "http://video.example/replay/" + csid + ".mp4";
            nick_name = u.nick_name;
            thumb = u.thumb;
        }
    }
}
