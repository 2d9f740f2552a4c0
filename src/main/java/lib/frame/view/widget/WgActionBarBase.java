/*
 * Builds a title bar by inflating a fixed layout into this RelativeLayout and keeping its three
 * text views. The left and right views act as buttons: each carries an optional icon in its left
 * drawable slot plus optional text, and it is hidden when it has neither. Initial button contents
 * come from layout attributes, and later calls to setBarLeft, setBarRight or setTitleRight replace
 * them. Clicks on either button reach one listener as a position number.
 */
package lib.frame.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import lib.frame.R;

/**
 * Title bar with a left button, a centred title and a right button; a button shows when it has an
 * icon or text. Clicks reach the listener as position 1 (left) and 3 (right). Layouts may set the
 * lfLeftIcon, lfLeftText and lfRightText attributes; the title is set in code. The views exist
 * when the constructor returns.
 */
public class WgActionBarBase extends RelativeLayout implements View.OnClickListener {
    /**
     * There is no position 2, because the title takes no clicks.
     */
    private static final int POSITION_LEFT = 1;
    private static final int POSITION_RIGHT = 3;

    protected Context mContext;
    protected TextView tvLeft;
    protected TextView tvTitle;
    protected TextView tvRight;
    private OnWgActionBarBaseListener listener;

    public WgActionBarBase(Context context) {
        this(context, null);
    }

    public WgActionBarBase(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WgActionBarBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        // The layout is inflated into this view, so the views found below are its children.
        LayoutInflater.from(context).inflate(R.layout.lf_action_bar, this, true);
        tvLeft = (TextView) findViewById(R.id.lf_action_bar_left);
        tvTitle = (TextView) findViewById(R.id.lf_action_bar_title);
        // The right button's id does not follow the lf_action_bar naming of the other two.
        tvRight = (TextView) findViewById(R.id.title_header_right_text);
        tvLeft.setOnClickListener(this);
        tvRight.setOnClickListener(this);

        // When attrs is null, as with the one-argument constructor, the defaults apply: icon 0 and
        // text null. Both buttons then start hidden.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.WgActionBarBase);
        setBarLeft(a.getResourceId(R.styleable.WgActionBarBase_lfLeftIcon, 0),
                a.getString(R.styleable.WgActionBarBase_lfLeftText));
        // The right icon cannot be set from layout attributes; it starts as none.
        setBarRight(0, a.getString(R.styleable.WgActionBarBase_lfRightText));
        // The TypedArray must be recycled after its values are read.
        a.recycle();
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    /** The right button's text, keeping its icon. */
    public void setTitleRight(String text) {
        tvRight.setText(text);
        // Unlike setBarRight, this keeps the current icon. It hides the button only when the text
        // is empty and no drawable sits in the left slot, where setButton places the icon.
        tvRight.setVisibility(TextUtils.isEmpty(text) && tvRight.getCompoundDrawables()[0] == null ? GONE : VISIBLE);
    }

    /** The left button: iconRes (0 for none) and text (null for none). */
    public void setBarLeft(int iconRes, String text) {
        setButton(tvLeft, iconRes, text);
    }

    /** The right button: iconRes (0 for none) and text (null for none). */
    public void setBarRight(int iconRes, String text) {
        setButton(tvRight, iconRes, text);
    }

    private static void setButton(TextView button, int iconRes, String text) {
        // The icon always goes in the left drawable slot, and 0 clears it.
        button.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0);
        button.setText(text);
        // Icon 0 with an empty or null text hides the button. Either an icon or a text shows it.
        button.setVisibility(iconRes == 0 && TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }

    public void setOnWgActionBarBaseListener(OnWgActionBarBaseListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            // Only the two buttons have this as their listener, so any view other than tvLeft is
            // the right button.
            listener.onActionBarClick(v == tvLeft ? POSITION_LEFT : POSITION_RIGHT);
        }
    }

    public interface OnWgActionBarBaseListener {
        /** position: 1 the left button, 3 the right button. */
        void onActionBarClick(int position);
    }
}
