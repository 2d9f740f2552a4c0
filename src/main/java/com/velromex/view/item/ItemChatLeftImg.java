/*
 * Left-side chat row for an image message. It adds an image view to the inherited bubble frame at
 * construction. setMsgInfo resolves the image payload through LogicTxIm, sizes the view to the
 * thumbnail dimensions and loads the image URL.
 */
package com.velromex.view.item;

import android.content.Context;
import android.util.AttributeSet;

import com.velromex.R;
import com.velromex.bean.MsgImgInfo;
import com.velromex.bean.MsgInfo;
import com.velromex.logic.LogicTxIm;

import lib.frame.utils.UIHelper;
import lib.frame.view.widget.WgImageViewTx;

public class ItemChatLeftImg extends ItemChatLeftBase {
    private WgImageViewTx vImg;
    private MsgImgInfo msgImgInfo;
    /**
     * Assigned in every constructor before initThis, because initThis builds the image view from
     * it once the base constructor has finished.
     */
    private Context mContext;

    @Override
    public void setMsgInfo(MsgInfo msgInfo) {
        super.setMsgInfo(msgInfo);
        // The cast only succeeds when the payload is a MsgImgInfo; binding any other kind of
        // message throws ClassCastException.
        msgImgInfo = (MsgImgInfo) LogicTxIm.getInstance(mContext).getMsgData(msgInfo).getObject();
        UIHelper.setView(vImg,msgImgInfo.getThumbnailWidth(),msgImgInfo.getThumbnailHeight());
        vImg.setImgUrl(msgImgInfo.getUrl());
    }

    private void initThis() {
        vImg = new WgImageViewTx(mContext);
        bodyLeft.addView(vImg);
        bodyLeft.setBackgroundResource(R.drawable.general_chatbubble_other_normal);
        bodyLeft.setPadding(getResources().getDimensionPixelSize(R.dimen.new_16px), getResources().getDimensionPixelSize(R.dimen.new_8px), getResources().getDimensionPixelSize(R.dimen.new_8px),getResources().getDimensionPixelSize(R.dimen.new_8px));
    }

    public ItemChatLeftImg(Context context) {
        super(context);
        mContext = context;
        initThis();
    }

    public ItemChatLeftImg(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initThis();
    }

    public ItemChatLeftImg(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initThis();
    }
}
