/*
 * Base row for chat messages drawn on the right as the user's own. Each constructor inflates
 * item_chat_right_base into this view and keeps the time, avatar, body frame, failure button and
 * progress bar. Subclasses add content into bodyFrame. setMsgInfo then hides the progress bar,
 * shows the current user's avatar from AppBase rather than one from the message, and shows the
 * failure button only when the message status is 3. Tapping that button reports the message to
 * AppBase as action 200, and a long press on the row reports it as action 201.
 */
package com.velromex.view.item;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velromex.R;
import com.velromex.bean.MsgInfo;

import lib.frame.base.AppBase;
import lib.frame.view.widget.WgImageViewTx;

/**
 * 右侧发送基础控件
 */
public class ItemChatRightBase extends RelativeLayout implements View.OnClickListener,View.OnLongClickListener {
    protected Context context;
    protected TextView timeText;
    protected WgImageViewTx headerImg;
    protected FrameLayout bodyFrame;
    protected ImageButton failButton;
    protected ProgressBar progressBar;
    protected AppBase app;
    protected MsgInfo msgInfo;

    public void setMsgInfo(MsgInfo msgInfo) {
        this.msgInfo = msgInfo;
        progressBar.setVisibility(GONE);
        headerImg.setRoundImg(app.getUserInfo().getHeader());
        failButton.setVisibility(msgInfo.getMsgStatus() == 3 ? VISIBLE : GONE);
    }

    /**
     * Runs after the context field is assigned, since the AppBase lookup and the inflation both
     * read it; the avatar is wired to onClick, but only the failure button is handled there.
     */
    private void initThis() {
        app = AppBase.getInstance(context);
        LayoutInflater.from(context).inflate(R.layout.item_chat_right_base,this);
        timeText = (TextView) findViewById(R.id.item_chat_right_base_time);
        headerImg = (WgImageViewTx) findViewById(R.id.item_chat_right_base_header);
        bodyFrame = (FrameLayout) findViewById(R.id.item_chat_right_base_body);
        failButton = (ImageButton) findViewById(R.id.item_chat_right_base_fail);
        progressBar = (ProgressBar) findViewById(R.id.item_chat_right_base_pb);
        failButton.setOnClickListener(this);
        headerImg.setOnClickListener(this);
        setOnLongClickListener(this);
    }

    public ItemChatRightBase(Context context) {
        super(context);
        this.context = context;
        initThis();
    }

    public ItemChatRightBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initThis();
    }

    public ItemChatRightBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initThis();
    }

    @Override
    public void onClick(View view) {
        if (view == failButton) {
            app.doAction(200, new Object[]{msgInfo});
        }
    }

    @Override
    public boolean onLongClick(View view) {
        app.doAction(201, new Object[]{msgInfo});
        return true;
    }
}
