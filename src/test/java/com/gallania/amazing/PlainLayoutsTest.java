/*
 * Inflates each listed layout under a themed Robolectric activity and checks that every listed id
 * is present and is an instance of the class paired with it. The ids and classes are the lookups
 * the app's classes make on those layouts, so a renamed id or a changed view type fails here
 * rather than at run time. Rows share a compact format that the test loop expands. Two structural
 * facts that the classes depend on, beyond id and type, are checked at the end.
 */
package com.gallania.amazing;

import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.gallania.amazing.view.block.BlockBanner;
import com.gallania.amazing.view.block.BlockEmpty;
import com.gallania.amazing.view.block.BlockInvite;
import com.gallania.amazing.view.widget.PachinkosCircleBar;
import com.gallania.amazing.view.widget.WgActionBar;
import com.gallania.amazing.view.widget.WgBackActionBar;
import com.lhh.apst.library.AdvancedPagerSlidingTabStrip;
import com.tencent.rtmp.ui.TXCloudVideoView;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import lib.frame.view.DynamicPage.WgDynamicPage;
import lib.frame.view.pickerview.lib.WheelView;
import lib.frame.view.recyclerView.RecyclerView;
import lib.frame.view.recyclerView.WgList;
import lib.frame.view.swipeRefresh.SwipyRefreshLayout;
import lib.frame.view.wgwebkitbase.WgSwipeWebView;
import lib.frame.view.widget.WgImageViewTx;
import lib.frame.view.widget.WgShapeImageView;

import static org.junit.Assert.assertTrue;

/**
 * The plain layouts hold every view their classes look up (@BindView, @OnClick, findViewById), in
 * the type the code casts to.
 */
@RunWith(RobolectricTestRunner.class)
public class PlainLayoutsTest {
    /**
     * These short constants hold the classes most rows pair with, to keep each row on few lines.
     */
    private static final Class<?> V = View.class;
    private static final Class<?> T = TextView.class;
    private static final Class<?> I = ImageView.class;
    private static final Class<?> RL = RelativeLayout.class;
    private static final Class<?> LL = LinearLayout.class;
    /**
     * The shape image view is checked by its own class, so a plain ImageView in a layout fails
     * where SI is expected.
     */
    private static final Class<?> SI = WgShapeImageView.class;
    /**
     * The list screens share these two pairs. A row may list this array as one entry, and the loop
     * expands it into both pairs.
     */
    private static final Object[] LIST = {R.id.a_list_actionbar, WgBackActionBar.class, R.id.a_list_body, WgList.class};

    /** Each row: a layout, then its ids, each followed by the type its class needs. */
    private static final Object[][] LAYOUTS = {
            {R.layout.a_list_base, LIST}, {R.layout.a_address, LIST}, {R.layout.a_msg, LIST}, {R.layout.a_rank, LIST},
            {R.layout.a_invite, LIST, R.id.a_invite_header, BlockInvite.class, R.id.a_list_title, T},
            {R.layout.a_my_wawa, LIST, R.id.a_my_wawa_allcheck, CheckBox.class, R.id.a_wawa_check_num, T,
                    R.id.a_wawa_send_wawa, V, R.id.a_wawa_change_gold, V, R.id.a_wawa_change_cash, V},
            {R.layout.a_binding_phone, R.id.a_list_actionbar, WgBackActionBar.class, R.id.edit_phone, EditText.class,
                    R.id.edit_code, EditText.class, R.id.tv_get_code, T, R.id.tv_binding, V},
            {R.layout.a_feedback, R.id.a_list_actionbar, WgBackActionBar.class, R.id.lin_feedback_0, V,
                    R.id.lin_feedback_1, V, R.id.lin_feedback_2, V, R.id.lin_feedback_3, V,
                    R.id.checkbox_feed_0, CheckBox.class, R.id.checkbox_feed_1, CheckBox.class,
                    R.id.checkbox_feed_2, CheckBox.class, R.id.checkbox_feed_3, CheckBox.class,
                    R.id.edit_feedback_content, EditText.class, R.id.tv_num, T},
            {R.layout.a_game, R.id.a_game_list, android.support.v7.widget.RecyclerView.class},
            {R.layout.a_game_detail, R.id.a_game_detail_tab, AdvancedPagerSlidingTabStrip.class,
                    R.id.a_game_detail_pager, ViewPager.class},
            {R.layout.a_h5_page, R.id.a_h5_action_bar, WgActionBar.class, R.id.a_h5_webview, WgSwipeWebView.class},
            {R.layout.a_main, R.id.a_main_actionbar, WgActionBar.class, R.id.a_main_refresh, SwipeRefreshLayout.class,
                    R.id.a_main_banner, BlockBanner.class, R.id.a_main_tab, MagicIndicator.class,
                    R.id.a_main_pager, ViewPager.class},
            {R.layout.a_my_gold, R.id.a_my_gold_num, T, R.id.a_my_damend_num, T,
                    R.id.a_my_gold_tab, AdvancedPagerSlidingTabStrip.class, R.id.a_my_gold_pager, ViewPager.class,
                    R.id.a_my_gold_helppay, V},
            {R.layout.a_order, R.id.a_order_refresh, SwipeRefreshLayout.class,
                    R.id.a_order_list, ExpandableListView.class, R.id.a_order_empty, BlockEmpty.class},
            {R.layout.act_list_with_actionbar_base, R.id.act_list_with_actionbar_base_root, LL,
                    R.id.act_list_with_actionbar_base_actionbar, WgActionBar.class,
                    R.id.act_list_with_actionbar_base_body, SwipyRefreshLayout.class,
                    R.id.act_list_with_actionbar_base_list, RecyclerView.class},
            {R.layout.act_list_without_actionbar_base, R.id.act_list_without_actionbar_base_root, LL,
                    R.id.act_list_without_actionbar_base_body, SwipyRefreshLayout.class,
                    R.id.act_list_without_actionbar_base_list, RecyclerView.class},
            {R.layout.fm_list_base, R.id.fm_list_base_root, LL, R.id.fm_list_base_body, SwipyRefreshLayout.class,
                    R.id.fm_list_base_list, RecyclerView.class},
            {R.layout.fm_list_with_actionbar_base, R.id.fm_list_with_actionbar_base_root, LL,
                    R.id.fm_list_with_actionbar_base_actionbar, WgActionBar.class,
                    R.id.fm_list_with_actionbar_base_body, SwipyRefreshLayout.class,
                    R.id.fm_list_with_actionbar_base_list, RecyclerView.class},
            {R.layout.fm_detail, R.id.fm_detail_root, LL},
            {R.layout.block_banner, R.id.block_banner_body, ConvenientBanner.class},
            {R.layout.block_chat_option_base, R.id.block_chat_option_base_pager, WgDynamicPage.class},
            {R.layout.block_game_bt, R.id.iv_share_gold, I, R.id.re_will_pro, RL, R.id.tv_willProbability, T,
                    R.id.a_game_gold_icon, I, R.id.tv_coin, T, R.id.a_game_start, I, R.id.re_game_turn, RL,
                    R.id.tv_turn, T, R.id.tv_gold, T, R.id.re_game_points, RL, R.id.tv_points, T,
                    R.id.re_game_gold, V, R.id.a_game_chat, V, R.id.a_game_share, V},
            {R.layout.block_game_footer, R.id.block_game_footer, LL, R.id.block_game_footer_holder, LL},
            {R.layout.block_game_pachinkos_bt, R.id.a_game_gold_icon, I, R.id.tv_gold, T,
                    R.id.pks_circleBar, PachinkosCircleBar.class, R.id.iv_send, SI, R.id.iv_circle_w, SI,
                    R.id.iv_circle_n, SI, R.id.re_game_gold, V},
            {R.layout.block_game_play_bt, R.id.a_game_do, I, R.id.a_game_left, I, R.id.a_game_right, I,
                    R.id.a_game_up, I, R.id.a_game_down, I},
            {R.layout.block_game_tb_bt, R.id.a_game_gold_icon, I, R.id.tv_coin, T, R.id.tv_gold, T,
                    R.id.my_game_gold_icon, I, R.id.tv_my_gold, T, R.id.re_tb, RL, R.id.iv_tb_deplane, I,
                    R.id.re_game_gold, V, R.id.a_game_play_tb, V, R.id.re_my_game_gold, V},
            {R.layout.block_game_top, R.id.re_redpackage, RL, R.id.re_game_walle, RL, R.id.re_visitor, RL,
                    R.id.a_game_header, SI, R.id.a_game_detail, I, R.id.re_my_will, RL, R.id.tv_progress, T,
                    R.id.a_game_redpackage_price, T, R.id.a_game_walle_price, T, R.id.a_game_num, T,
                    R.id.a_game_visitor_1, SI, R.id.a_game_visitor_2, SI, R.id.a_game_visitor_3, SI,
                    R.id.will_progressbar, ProgressBar.class, R.id.re_other_will, RL,
                    R.id.play_will_progressbar, ProgressBar.class, R.id.tv_play_progress, T,
                    R.id.iv_will_doubt, V, R.id.a_game_close, V, R.id.a_game_redpackage, V, R.id.a_game_walle, V},
            {R.layout.block_helppay, R.id.block_helppay_wechat, V, R.id.block_helppay_circle, V,
                    R.id.block_helppay_qq, V, R.id.block_helppay_qzone, V},
            {R.layout.block_my_gold_footer, R.id.block_my_gold_footer_mywawa, V, R.id.block_my_gold_footer_mygold, V},
            {R.layout.block_my_gold_header, R.id.a_my_gold_num, T, R.id.a_my_gold_helppay, V},
            {R.layout.block_tx_player, R.id.block_tx_player_0, TXCloudVideoView.class,
                    R.id.block_tx_player_1, TXCloudVideoView.class, R.id.block_tx_player_status, T},
            {R.layout.block_tx_player_one, R.id.block_tx_player_0, TXCloudVideoView.class, R.id.block_tx_player_status, T},
            {R.layout.dlg_exit, R.id.dlg_exit_close, V, R.id.dlg_exit_cancel, V, R.id.dlg_exit_ok, V},
            {R.layout.dlg_invite_tip, R.id.dlg_invitecode_close, V, R.id.dlg_invite_tip_share, V},
            {R.layout.dlg_nogold, R.id.dlg_invitecode_close, V, R.id.dlg_nogold_invite, V, R.id.dlg_nogold_charge, V},
            {R.layout.dlg_share, R.id.share_weixin_icon, V, R.id.share_friends_icon, V, R.id.share_qq_icon, V,
                    R.id.share_space_icon, V, R.id.dlg_share_cancel, V},
            {R.layout.dlg_loc_picker, R.id.dlg_loc_picker_bg, V, R.id.dlg_loc_picker_holder, LL,
                    R.id.dlg_loc_picker_wheel1, WheelView.class, R.id.dlg_loc_picker_wheel2, WheelView.class,
                    R.id.dlg_loc_picker_wheel3, WheelView.class, R.id.dlg_loc_picker_cancel, T,
                    R.id.dlg_loc_picker_commit, T},
            {R.layout.item_chat_left_base, R.id.item_chat_left_base_time, T, R.id.item_chat_left_base_header,
                    WgImageViewTx.class, R.id.item_chat_left_base_name, T,
                    R.id.item_chat_left_base_body_left, FrameLayout.class, R.id.item_chat_left_base_unreaded_dot, I},
            {R.layout.item_chat_right_base, R.id.item_chat_right_base_time, T, R.id.item_chat_right_base_header,
                    WgImageViewTx.class, R.id.item_chat_right_base_body, FrameLayout.class,
                    R.id.item_chat_right_base_fail, ImageButton.class, R.id.item_chat_right_base_pb, ProgressBar.class},
            {R.layout.item_suc_will_pro_wawa, R.id.will_pro_wawa, SI, R.id.wawa_select_bg, I, R.id.will_wawa_name, T},
    };

    /**
     * The test stops at the first failing id. Its message names the layout and the id, for example
     * "a_invite / a_list_title".
     */
    @Test
    public void everyPlainLayoutHasTheViewsItsClassesUse() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The app theme is set before any inflation, so theme attributes in the layouts resolve
        // against it.
        activity.setTheme(R.style.AppTheme);
        // The parent is used only so each root gets layout params from a FrameLayout. Nothing is
        // attached to it, because inflate is called with attachToRoot false.
        FrameLayout parent = new FrameLayout(activity);
        for (Object[] row : LAYOUTS) {
            // The entry name is used only to build the failure messages.
            String layout = activity.getResources().getResourceEntryName((Integer) row[0]);
            // A fresh tree is inflated for each row, so ids are found only within that row's
            // layout.
            View root = LayoutInflater.from(activity).inflate((Integer) row[0], parent, false);
            // Index 0 is the layout, so the loop walks from index 1.
            for (int i = 1; i < row.length; i++) {
                // An array entry is taken as a whole list of pairs. Otherwise the id and the class
                // after it form one pair, and ++i skips the class. In the a_invite row, i = 1
                // expands LIST into two pairs, and i = 2 pairs a_invite_header with
                // BlockInvite.class and leaves i at 3 before the loop moves to 4.
                Object[] pairs = row[i] instanceof Object[] ? (Object[]) row[i] : new Object[]{row[i], row[++i]};
                // Pairs are read two at a time: an even index holds an id, and the next index
                // holds the class it must be.
                for (int p = 0; p < pairs.length; p += 2) {
                    View v = root.findViewById((Integer) pairs[p]);
                    String what = layout + " / " + activity.getResources().getResourceEntryName((Integer) pairs[p]);
                    // isInstance also accepts subclasses, so a layout may use a more specific view
                    // than the code casts to.
                    assertTrue(what, v != null && ((Class<?>) pairs[p + 1]).isInstance(v));
                }
            }
        }
        // BlockGameTop casts the header's layout params; BlockGameTbBt anchors views added to re_tb.
        View top = LayoutInflater.from(activity).inflate(R.layout.block_game_top, parent, false);
        // The header's params must be RelativeLayout params, which also means its direct parent is
        // a RelativeLayout.
        assertTrue(top.findViewById(R.id.a_game_header).getLayoutParams() instanceof RelativeLayout.LayoutParams);
        View tb = LayoutInflater.from(activity).inflate(R.layout.block_game_tb_bt, parent, false);
        // The comparison is by identity: re_my_game_gold must be a direct child of this re_tb, not
        // merely somewhere in the same tree.
        assertTrue(tb.findViewById(R.id.re_my_game_gold).getParent() == tb.findViewById(R.id.re_tb));
    }
}
