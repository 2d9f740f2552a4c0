/*
 * Base row for chat messages drawn on the left. Each constructor stores the context and inflates
 * item_chat_left_base into this view, keeping references to the time, avatar, name, body frame and
 * unread-dot children. Subclasses add their content into bodyLeft during their own construction,
 * and setMsgInfo then binds the avatar and nick name from the message. A long press forwards the
 * bound message to the shared AppBase as action 201. Avatar taps reach onClick, which is empty
 * here and which subclasses may override.
 */
package com.velromex.view.item;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velromex.R;
import com.velromex.bean.MsgInfo;

import lib.frame.base.AppBase;
import lib.frame.view.widget.WgImageViewTx;

/**
 * 左侧聊天基础控件
 */
public class ItemChatLeftBase extends RelativeLayout implements View.OnClickListener,View.OnLongClickListener {
    protected Context context;
    protected TextView timeText;
    protected WgImageViewTx headerImg;
    protected TextView nameText;
    protected FrameLayout bodyLeft;
    protected ImageView unreadDot;
    protected AppBase app;
    /**
     * Message last passed to setMsgInfo; null until then, so a long press before binding sends a
     * null element in the action array.
     */
    protected MsgInfo msgInfo;

    public void setMsgInfo(MsgInfo msgInfo) {
        this.msgInfo = msgInfo;
        headerImg.setRoundImg(msgInfo.getHeader());
        nameText.setText(msgInfo.getNickName());
    }


    /**
     * Must run after the context field is set, since both the AppBase lookup and the inflation
     * read it.
     */
    private void initThis() {
        app = AppBase.getInstance(context);
        LayoutInflater.from(context).inflate(R.layout.item_chat_left_base,this);
        timeText = (TextView) findViewById(R.id.item_chat_left_base_time);
        headerImg = (WgImageViewTx) findViewById(R.id.item_chat_left_base_header);
        nameText = (TextView) findViewById(R.id.item_chat_left_base_name);
        bodyLeft = (FrameLayout) findViewById(R.id.item_chat_left_base_body_left);
        unreadDot = (ImageView) findViewById(R.id.item_chat_left_base_unreaded_dot);
        headerImg.setOnClickListener(this);
        setOnLongClickListener(this);
    }

    public ItemChatLeftBase(Context context) {
        super(context);
        this.context = context;
        initThis();
    }

    public ItemChatLeftBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initThis();
    }

    public ItemChatLeftBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initThis();
    }


    @Override
    public void onClick(View view) {
    }

    @Override
    public boolean onLongClick(View view) {
        app.doAction(201, new Object[]{msgInfo});
        return true;
    }
}
