/*
 * A LinearLayout that inflates its own layout and fills a WgDynamicPage pager with chat option
 * entries. By default it shows an album entry and a camera entry; initFunc swaps in other entries
 * later.
 */
package com.velromex.view.block;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.velromex.R;

import lib.frame.base.AppBase;
import lib.frame.view.DynamicPage.WgDynamicPage;

/**
 * @类别 聊天底部的功能选项
 */

public class BlockChatOptionBase extends LinearLayout {

    public static final int TYPE_WK = 1991;
    private Context mContext;

    /**
     * Paired with funcTitle by index: photo goes with 相册, shoot with 拍照.
     */
    private int[] funcIcons = new int[]{R.mipmap.photo, R.mipmap.shoot};

    private String[] funcTitle = new String[]{"相册", "拍照"};


    private WgDynamicPage vPager;
    private AppBase mAppBase;


    public BlockChatOptionBase(Context context) {
        // 第一种初始化方式:在代码中实例化View
        super(context);
        this.mContext = context;
        // All three constructors end in initThis, so the pager is filled however the view is
        // created.
        initThis();
    }

    public BlockChatOptionBase(Context context, AttributeSet attrs) {
        // 第二种初始化方式:在XML布局文件中使用
        super(context, attrs);
        this.mContext = context;
        initThis();
    }

    public BlockChatOptionBase(Context context, AttributeSet attrs, int defStyleAttr) {
        // 第三种初始化方式:在XML布局文件中使用，并且引用到了style样式
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initThis();
    }

    private void initThis() {
        mAppBase = AppBase.getInstance(mContext);

        // 把XML布局资源文件跟View类进行绑定
        LayoutInflater.from(mContext).inflate(R.layout.block_chat_option_base, this);

        this.vPager = (WgDynamicPage) findViewById(R.id.block_chat_option_base_pager);
        // TYPE_WK, 4 and 2 are passed the same way here and in initFunc.
        vPager.setData(TYPE_WK, 4, 2, this.funcIcons, this.funcTitle);
    }


    /**
     * This replaces the stored arrays. The pager was already given the defaults in initThis
     * and is given the new arrays here, so the new options show.
     */
    public void initFunc(int[] icons, String[] title) {
        // The caller's arrays are stored by reference, so changing them afterwards also changes
        // these fields.
        this.funcIcons = icons;
        this.funcTitle = title;
        vPager.setData(TYPE_WK, 4, 2, this.funcIcons, this.funcTitle);
    }


}
