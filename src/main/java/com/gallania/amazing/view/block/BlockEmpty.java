/*
 * Custom view inflated from block_empty that passes itself as the view model, so the layout gets
 * the picture and the text from its getters.
 */
package com.gallania.amazing.view.block;

import android.content.Context;
import android.util.AttributeSet;

import com.gallania.amazing.R;
import com.gallania.amazing.base.mvvm.BaseMvvmView;
import com.gallania.amazing.databinding.BlockEmptyBinding;

/**
 * What a list shows while it is empty: a picture and a line of text.
 */
public class BlockEmpty extends BaseMvvmView<BlockEmptyBinding> {
    /**
     * Int picture value read by the layout; it stays 0 until setImg is called.
     */
    private int img;
    private String text;

    public BlockEmpty(Context context) {
        super(context);
    }

    public BlockEmpty(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayout() {
        return R.layout.block_empty;
    }

    public void setImg(int img) {
        this.img = img;
        // Rebinding the view model makes the layout read the new picture.
        binding.setViewModel(this);
    }

    public int getImg() {
        return img;
    }

    /**
     * Rebinds like setImg, so each setter on its own refreshes the view.
     */
    public void setText(String text) {
        this.text = text;
        binding.setViewModel(this);
    }

    public String getText() {
        return text;
    }
}
