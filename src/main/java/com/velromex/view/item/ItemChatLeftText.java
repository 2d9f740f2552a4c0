/*
 * Left-side chat row for a text message. Construction adds a styled TextView to the inherited
 * bubble frame with a bubble background and padding, and setMsgInfo binds the avatar and name
 * through the base class before showing the message data as the text.
 */
package com.velromex.view.item;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.velromex.R;
import com.velromex.bean.MsgInfo;

/**
 * 左侧文字
 */
public class ItemChatLeftText extends ItemChatLeftBase {
    private TextView vContent;
    /**
     * Assigned before initThis in every constructor, since initThis builds the TextView from it.
     */
    private Context mContext;

    @Override
    public void setMsgInfo(MsgInfo msgInfo) {
        super.setMsgInfo(msgInfo);
        // The text view is created once per row, so rebinding the row only replaces its text.
        vContent.setText(msgInfo.getData());
    }


    private void initThis() {
        vContent = new TextView(mContext);
        vContent.setTextAppearance(mContext,R.style.TEXT_BLACK_30PX_87A);
        bodyLeft.addView(vContent);
        bodyLeft.setBackgroundResource(R.drawable.general_chatbubble_other_normal);
        bodyLeft.setPadding(getResources().getDimensionPixelSize(R.dimen.new_26px), getResources().getDimensionPixelSize(R.dimen.new_16px), getResources().getDimensionPixelSize(R.dimen.new_16px),getResources().getDimensionPixelSize(R.dimen.new_16px));
    }

    public ItemChatLeftText(Context context) {
        super(context);
        this.mContext = context;
        initThis();
    }

    public ItemChatLeftText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initThis();
    }

    public ItemChatLeftText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initThis();
    }
}
