/*
 * Top bar of a game room. setmRoomInfo takes one RoomInfo and fans it out to several widgets: the
 * red-package and wallet panels, the red-package amount, the player count, the current player's
 * avatar, the user's own progress bar and the detail icon. Separate setters update the visitor
 * avatars, the wallet balance and the other player's progress bar. Clicks on the detail, doubt and
 * close buttons go to the BlockGameTopClick listener. The stored room info lets the detail click
 * report the room type, and the stored user list feeds getThumbList0 to getThumbList2 when they
 * build avatar URLs.
 */
package com.gallania.amazing.view.block;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gallania.amazing.R;
import com.gallania.amazing.base.BaseView;
import com.gallania.amazing.bean.RoomInfo;
import com.gallania.amazing.bean.UserInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import lib.frame.base.BaseFrameView;
import lib.frame.module.ui.BindView;
import lib.frame.module.ui.OnClick;
import lib.frame.utils.StringUtils;
import lib.frame.utils.UIHelper;
import lib.frame.view.widget.WgShapeImageView;

public class BlockGameTop extends BaseFrameView {
    /**
     * Callbacks for the host. The interface is package-private, so only code in this package can
     * implement it. onDetail receives the type of the last room passed to setmRoomInfo.
     */
    interface BlockGameTopClick {

        void onWillDoubt();

        void onDetail(int type);

        void onClose();
    }

    @BindView(R.id.re_redpackage)
    private RelativeLayout re_redpackage;

    @BindView(R.id.re_game_walle)
    private RelativeLayout re_game_walle;

    @BindView(R.id.re_visitor)
    private RelativeLayout re_visitor;

    @BindView(R.id.a_game_header)
    private WgShapeImageView header;

    @BindView(R.id.a_game_detail)
    private ImageView a_game_detail;

    @BindView(R.id.re_my_will)
    private RelativeLayout re_my_will;

    @BindView(R.id.tv_progress)
    private TextView tv_progress;

    @BindView(R.id.a_game_redpackage_price)
    private TextView a_game_redpackage_price;

    @BindView(R.id.a_game_walle_price)
    private TextView a_game_walle_price;

    @BindView(R.id.a_game_num)
    private TextView a_game_num;

    @BindView(R.id.a_game_visitor_1)
    private WgShapeImageView a_game_visitor_1;

    @BindView(R.id.a_game_visitor_2)
    private WgShapeImageView a_game_visitor_2;

    @BindView(R.id.a_game_visitor_3)
    private WgShapeImageView a_game_visitor_3;

    @BindView(R.id.will_progressbar)
    private ProgressBar will_progressbar;

    @BindView(R.id.re_other_will)
    private RelativeLayout re_other_will;
    @BindView(R.id.play_will_progressbar)
    private ProgressBar play_will_progressbar;
    @BindView(R.id.tv_play_progress)
    private TextView tv_play_progress;

    /**
     * Null until setBlockGameTopClick is called; while it is null, onClick drops all three
     * buttons.
     */
    private BlockGameTopClick blockGameTopClick;

    /**
     * Set by setmRoomInfo; while it is still null, the detail button does nothing.
     */
    private RoomInfo mRoomInfo;

    /**
     * Starts as an empty list, so the getThumbList methods work before setThumbList is called.
     * setThumbList replaces it with the caller's list reference.
     */
    private List<UserInfo> mUserList = new ArrayList<>();

    public BlockGameTop(Context context) {
        super(context);
    }

    public BlockGameTop(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BlockGameTop(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayout() {
        return R.layout.block_game_top;
    }

    @Override
    protected void initView() {
        super.initView();
        // Moves the avatar below the status bar: top margin = UIHelper.statusBarH + new_8px. The
        // cast throws ClassCastException if the header's params are not
        // RelativeLayout.LayoutParams.
        RelativeLayout.LayoutParams layoutParams= (RelativeLayout.LayoutParams) header.getLayoutParams();
        layoutParams.topMargin=UIHelper.statusBarH+getResources().getDimensionPixelOffset(R.dimen.new_8px);
        header.setLayoutParams(layoutParams);
    }

    @Override
    @OnClick({R.id.a_game_detail, R.id.iv_will_doubt, R.id.a_game_close})
    public void onClick(View v) {
        super.onClick(v);

        if (blockGameTopClick != null) {
            switch (v.getId()) {
                case R.id.a_game_detail:
                    // The detail callback needs the room type, so the click is ignored until room
                    // info exists.
                    if (mRoomInfo != null)
                        blockGameTopClick.onDetail(mRoomInfo.getType());

                    break;

                case R.id.a_game_close:
                    blockGameTopClick.onClose();
                    break;

                case R.id.iv_will_doubt:
                    blockGameTopClick.onWillDoubt();
                    break;
            }
        }
    }

    public void setBlockGameTopClick(BlockGameTopClick blockGameTopClick) {
        this.blockGameTopClick = blockGameTopClick;
    }

    public void setmRoomInfo(RoomInfo mRoomInfo) {
        this.mRoomInfo = mRoomInfo;

        // The argument is dereferenced at once, so it must not be null. A rem_id of 0 hides both
        // the red-package and wallet panels; INVISIBLE keeps their space in the layout.
        int flag=mRoomInfo.getRem_id()==0?View.INVISIBLE:View.VISIBLE;
        re_redpackage.setVisibility(flag);
        re_game_walle.setVisibility(flag);
        // For example, a balance of 12.5 shows as "¥12.50". Locale.getDefault() can render the
        // decimal separator as a comma in some locales.
        setRedPackage(String.format(Locale.getDefault(), "¥%.2f", mRoomInfo.getM_balance()));

        setCount(mRoomInfo.getCount());

        // With no current player, an empty thumb is passed to getCosUrl.
        setThumb(mRoomInfo.getCur_player() != null ? mRoomInfo.getCur_player().getThumb() : "");

        setProgress(mRoomInfo.getWillProbability());

        // getBing() is mapped by setProVisibility: 1 shows the user's own progress row, and any
        // other value removes it.
        setProVisibility(mRoomInfo.getBing());


        setIsTbRoom(mRoomInfo.getType());
    }

    /**
     * Type 1 and type 2 each get their own detail icon; every other value falls back to the
     * default icon.
     */
    public void setIsTbRoom(int type) {
        if (type == 1) {
            a_game_detail.setImageResource(R.mipmap.a_game_tb_detail);
        } else if(type == 2) {
            a_game_detail.setImageResource(R.mipmap.a_game_points_detail);
        }else {
            a_game_detail.setImageResource(R.mipmap.a_game_detail);
        }
    }

    public void setRedPackage(String price) {
        a_game_redpackage_price.setText(price);
    }

    public void setBalance(String price) {
        a_game_walle_price.setText(price);
    }

    public void setCount(long num) {
        // Fills the a_game_usernum format string with the player count.
        a_game_num.setText(String.format(getString(R.string.a_game_usernum), num));
    }

    public void setThumb(String thumb) {
        // Builds the avatar URL for the new_64px size in pixels.
        header.setUrl(BaseView.getCosUrl(thumb, getResources().getDimensionPixelOffset(R.dimen.new_64px)));
    }

    public void setHeaderVisibility(int flag) {
        header.setVisibility(flag);
    }

    /**
     * Avatars fill in reverse list order, so list entry 0 always lands in the last visible slot.
     * Size 1 gives slot1=entry0. Size 2 gives slot1=entry1 and slot2=entry0. Size 3 or more gives
     * slot1=entry2, slot2=entry1, slot3=entry0, and further entries are ignored. An empty list
     * matches no branch, so the slots keep their previous URLs and visibility. A null list throws
     * at size().
     */
    public void setThumbList(List<UserInfo> mUserList) {
        this.mUserList = mUserList;
        if (mUserList.size() == 1) {
            a_game_visitor_1.setUrl(getThumbList0());
            a_game_visitor_1.setVisibility(View.VISIBLE);

            a_game_visitor_2.setVisibility(View.GONE);
            a_game_visitor_3.setVisibility(View.GONE);
        } else if (mUserList.size() == 2) {
            a_game_visitor_1.setUrl(getThumbList1());
            a_game_visitor_1.setVisibility(View.VISIBLE);
            a_game_visitor_2.setUrl(getThumbList0());
            a_game_visitor_2.setVisibility(View.VISIBLE);

            a_game_visitor_3.setVisibility(View.GONE);
        } else if (mUserList.size() >= 3) {
            a_game_visitor_1.setUrl(getThumbList2());
            a_game_visitor_2.setUrl(getThumbList1());
            a_game_visitor_3.setUrl(getThumbList0());

            a_game_visitor_1.setVisibility(View.VISIBLE);
            a_game_visitor_2.setVisibility(View.VISIBLE);
            a_game_visitor_3.setVisibility(View.VISIBLE);
        }
    }

    public void setVisitorVisibility(int flag) {
        re_visitor.setVisibility(flag);
    }

    public void setDetailVisibility(int flag) {
        a_game_detail.setVisibility(flag);
    }

    public void setProgress(int progress) {
        will_progressbar.setProgress(progress);
        // Shows the same number as text; for example, 45 becomes "45%".
        tv_progress.setText(String.valueOf(progress) + "%");
    }

    public void setProVisibility(int flag) {
        // The parameter is reused for the visibility result: 1 becomes VISIBLE and any other value
        // becomes GONE.
        flag = flag == 1 ? View.VISIBLE : View.GONE;
        re_my_will.setVisibility(flag);
    }

    public void setIsShowPlayWillProbability(boolean isShowPlayWillProbability) {
        int flag = isShowPlayWillProbability ? View.VISIBLE : View.GONE;
        re_other_will.setVisibility(flag);
    }

    /**
     * The same pattern as setProgress, applied to the other player's bar and label.
     */
    public void setPlayWillProbability(int progress) {
        play_will_progressbar.setProgress(progress);
        tv_play_progress.setText(String.valueOf(progress) + "%");
    }

    public String getThumbList0() {
        // The isEmptyList guard turns a missing first entry into an empty thumb. The URL is sized
        // at new_32px.
        return BaseView.getCosUrl(!StringUtils.isEmptyList(mUserList) ? mUserList.get(0).getThumb() : "", getResources().getDimensionPixelOffset(R.dimen.new_32px));
    }

    public String getThumbList1() {
        // Needs at least two entries; otherwise it uses an empty thumb, as getThumbList2 does for
        // three.
        return BaseView.getCosUrl(!StringUtils.isEmptyList(mUserList) && mUserList.size() > 1 ? mUserList.get(1).getThumb() : "", getResources().getDimensionPixelOffset(R.dimen.new_32px));
    }

    public String getThumbList2() {
        return BaseView.getCosUrl(!StringUtils.isEmptyList(mUserList) && mUserList.size() > 2 ? mUserList.get(2).getThumb() : "", getResources().getDimensionPixelOffset(R.dimen.new_32px));
    }
}
