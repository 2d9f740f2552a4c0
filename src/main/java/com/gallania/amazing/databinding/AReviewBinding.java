/*
 * Binds the a_review video screen to a ReviewActivity view model: a loading label and its
 * visibility, the play image, a seek bar, a time label and the video view. The view model is also
 * set as the seek bar listener and the video view's completion, error and prepared listener, so
 * user and playback events go back to it. Each tracked property notification sets one bit in
 * mDirtyFlags. executeBindings reads only the properties whose bits are set, together with the
 * view-model and full-redraw bits, and pushes them to the views. The static inflate and bind
 * methods create the binding after checking the root tag.
 */
package com.gallania.amazing.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.SeekBarBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.gallania.amazing.R;
import com.gallania.amazing.bean.ReviewInfo;
import com.gallania.amazing.page.activity.game.ReviewActivity;
import com.gallania.amazing.BR;

public class AReviewBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only the title bar and the controller row are found by id, in slots 6 and 7. Slots 0 to
        // 5 come from binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.a_review_title, 6);
        sViewsWithIds.put(R.id.a_review_controller, 7);
    }
    // views
    @NonNull
    public final LinearLayout aReviewController;
    @NonNull
    public final TextView aReviewLoading;
    @NonNull
    public final ImageView aReviewPlay;
    @NonNull
    public final SeekBar aReviewSeek;
    @NonNull
    public final TextView aReviewTime;
    @NonNull
    public final RelativeLayout aReviewTitle;
    @NonNull
    public final VideoView aReviewVideo;
    @NonNull
    public final RelativeLayout aStartBody;
    // variables
    @Nullable
    private ReviewActivity mViewModel;
    // 状态
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * The eight slots are: 0, the root; 1 to 5, the bound views; 6 and 7, the views found by id.
     * Only the bound views have their tags cleared.
     */
    public AReviewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.aReviewController = (LinearLayout) bindings[7];
        this.aReviewLoading = (TextView) bindings[2];
        this.aReviewLoading.setTag(null);
        this.aReviewPlay = (ImageView) bindings[3];
        this.aReviewPlay.setTag(null);
        this.aReviewSeek = (SeekBar) bindings[4];
        this.aReviewSeek.setTag(null);
        this.aReviewTime = (TextView) bindings[5];
        this.aReviewTime.setTag(null);
        this.aReviewTitle = (RelativeLayout) bindings[6];
        this.aReviewVideo = (VideoView) bindings[1];
        this.aReviewVideo.setTag(null);
        this.aStartBody = (RelativeLayout) bindings[0];
        this.aStartBody.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 0x40 is the full-redraw bit. It is part of every mask in executeBindings (0x7f, 0x41,
     * 0x43, 0x45, 0x49, 0x51, 0x61), so it refreshes every view on its own.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * Returns true until executeBindings has consumed every dirty bit.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.viewModel is accepted. Other ids return false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((ReviewActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x1, which every mask includes. A new view model therefore re-reads all values and
     * is installed again as the listener and as the video source.
     */
    public void setViewModel(@Nullable ReviewActivity ViewModel) {
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Nullable
    public ReviewActivity getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ReviewActivity) object, fieldId);
        }
        return false;
    }
    /**
     * The bits are: 0x1 for _all, 0x2 loadingStr, 0x4 loading, 0x8 play, 0x10 progress, 0x20 time.
     * Any other property id returns false. The video source is therefore refreshed only through
     * 0x1 or 0x40.
     */
    private boolean onChangeViewModel(ReviewActivity ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.loadingStr) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.loading) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.play) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.progress) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.time) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the flags in one locked step, so changes made during this pass are kept
        // for the next one.
        long dirtyFlags = 0;
        int loadingViewVISIBLEViewGONE = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Field
        boolean viewModelLoading = false;
        ReviewInfo viewModelReviewInfo = null;
        int viewModelProgress = 0;
        int viewModelLoadingStr = 0;
        java.lang.String viewModelTime = null;
        Drawable viewModelPlay = null;
        // model
        ReviewActivity viewModel = mViewModel;
        // Other Fields
        Uri viewModelReviewInfoUri = null;


        // 0x7f covers every bit from 0x1 to 0x40. If none is set, nothing is read, and every
        // setter below is skipped as well, because each of their masks lies inside 0x7f.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x45 means a loading change, a new view model, or a full redraw.
            if ((dirtyFlags & 0x45L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelLoading = viewModel.isLoading();
                    }
                if ((dirtyFlags & 0x45L) != 0) {
                    if (viewModelLoading) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }

                    // read viewModel.loading ? View.VISIBLE : View.GONE
                    loadingViewVISIBLEViewGONE = ((viewModelLoading) ? (0) : (8));
            }
            // 0x41 means a new view model or a full redraw. If reviewInfo is null, the uri stays
            // null.
            if ((dirtyFlags & 0x41L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.reviewInfo
                        viewModelReviewInfo = viewModel.getReviewInfo();
                    }


                    if (viewModelReviewInfo != null) {
                        // read viewModel.reviewInfo.uri
                        viewModelReviewInfoUri = viewModelReviewInfo.getUri();
                    }
            }
            if ((dirtyFlags & 0x43L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loadingStr
                        viewModelLoadingStr = viewModel.getLoadingStr();
                    }
            }
            // For example, a progress notification sets 0x10. It passes 0x7f and 0x51 but fails
            // 0x41, 0x43, 0x45, 0x49 and 0x61, so only the seek bar is updated.
            if ((dirtyFlags & 0x51L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.progress
                        viewModelProgress = viewModel.getProgress();
                    }
            }
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.time
                        viewModelTime = viewModel.getTime();
                    }
            }
            if ((dirtyFlags & 0x49L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.play
                        viewModelPlay = viewModel.getPlay();
                    }
            }
        }
        if ((dirtyFlags & 0x43L) != 0) {
            // loadingStr goes to the setText overload that takes a string resource id, so it is
            // looked up as a resource, not shown as a number.
            this.aReviewLoading.setText(viewModelLoadingStr);
        }
        if ((dirtyFlags & 0x45L) != 0) {
            this.aReviewLoading.setVisibility(loadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.aReviewPlay, viewModelPlay);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            SeekBarBindingAdapter.setProgress(this.aReviewSeek, viewModelProgress);
        }
        // These calls pass the view model to the seek bar and video view as their listener. They
        // and setVideoURI run only on a new view model or a full redraw, so other property changes
        // never reload the video.
        if ((dirtyFlags & 0x41L) != 0) {
            this.aReviewSeek.setOnSeekBarChangeListener(viewModel);
            this.aReviewVideo.setOnCompletionListener(viewModel);
            this.aReviewVideo.setOnErrorListener(viewModel);
            this.aReviewVideo.setOnPreparedListener(viewModel);
            this.aReviewVideo.setVideoURI(viewModelReviewInfoUri);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            TextViewBindingAdapter.setText(this.aReviewTime, viewModelTime);
        }
    }

    @NonNull
    public static AReviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AReviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<AReviewBinding>inflate(inflater, R.layout.a_review, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AReviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AReviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then binds the root through the tag check in bind.
        return bind(inflater.inflate(R.layout.a_review, null, false), bindingComponent);
    }
    @NonNull
    public static AReviewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AReviewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root of this layout carries the tag layout/a_review_0. Any other view fails here
        // with a RuntimeException.
        if (!"layout/a_review_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AReviewBinding(bindingComponent, view);
    }
}
