/*
 * Shows an outgoing plain-text message: the message data is placed as-is in a TextView inside the
 * inherited bubble frame, built once by initThis and filled by setMsgInfo.
 */
package com.velromex.view.item;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.velromex.R;
import com.velromex.bean.MsgInfo;

import lib.frame.utils.UIHelper;

/*************************************************************************************************
 * 聊天单条-文本
 *************************************************************************************************/
public class ItemChatRightText extends ItemChatRightBase
{
    private TextView vContent;
    private Context  mContext;
    public ItemChatRightText(Context context)
    {
        super(context);
        mContext = context;
        initThis();
    }

    public ItemChatRightText(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        mContext = context;
        initThis();
    }

    public ItemChatRightText(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initThis();
    }

    /**********************************
     * 设置信息
     * @param msgInfo : info
     **********************************/
    @Override
    public void setMsgInfo(MsgInfo msgInfo)
    {
        // The bubble frame is reset to wrap content on each bind, so it grows and shrinks with the
        // text of whichever message is bound.
        super.setMsgInfo(msgInfo);
        vContent.setText(msgInfo.getData());
        UIHelper.setView(bodyFrame, FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
    }

    private void initThis()
    {
        // The TextView is built from mContext, so each constructor stores the context before
        // calling initThis; text bubbles get the new_16px padding on all four sides.
        vContent = new TextView(mContext);
        vContent.setTextAppearance(mContext, R.style.TEXT_WHITE_30PX_100A);
        bodyFrame.addView(vContent);
        bodyFrame.setBackgroundResource(R.drawable.general_chatbubble_me_normal);
        bodyFrame.setPadding(getResources().getDimensionPixelSize(R.dimen.new_16px),getResources().getDimensionPixelSize(R.dimen.new_16px),getResources().getDimensionPixelSize(R.dimen.new_16px),getResources().getDimensionPixelSize(R.dimen.new_16px));
    }
}
