/*
 * Builds image requests whose option setters all return this typed request, so a chain such as
 * load, placeholder and centerCrop keeps access to every method here. Each option setter makes
 * sure the builder's requestOptions field holds a GlideOptions, applies one change to it and
 * returns this builder, so the builder itself is changed and returned rather than copied. The
 * remaining overrides forward to RequestBuilder and cast its result back to this type. asFile and
 * getDownloadOnlyRequest derive a second request that copies this builder and retargets it to
 * produce a File.
 */
package lib.frame.view.glidetransform;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.CheckResult;
import android.support.annotation.DrawableRes;
import android.support.annotation.FloatRange;
import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;

/**
 * Request builder whose option methods apply their settings through {@link GlideOptions}
 * and return this typed request.
 */
public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType>
    implements Cloneable {
    // Builds the file request as a GlideRequest.
    @Override
    @CheckResult
    @NonNull
    protected RequestBuilder getDownloadOnlyRequest() {
        // The superclass's download paths call this to build their request, and delegating to
        // asFile makes that request a GlideRequest that copies this builder's model and options.
        return asFile();
    }

    // Not publicly visible.
    GlideRequest(@NonNull Class<TranscodeType> transcodeClazz,
                 @NonNull RequestBuilder<?> other) {
        // This copying constructor gives the new builder other's model and settings but makes it
        // produce transcodeClazz, and asFile uses it to switch the output type to File.
        super(transcodeClazz, other);
    }

    // Not publicly visible.
    GlideRequest(@NonNull Glide glide,
                 @NonNull RequestManager requestManager,
                 @NonNull Class<TranscodeType> transcodeClass,
                 @NonNull Context context) {
        // Starts a fresh builder tied to a request manager and context with no model set, so load
        // must be called before the request can be started.
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * The download-only options are applied after the copy, so wherever they set a value, that
     * value replaces the one copied from this builder.
     */
    @CheckResult
    @NonNull
    protected GlideRequest<File> asFile() {
        // The file request copies this builder's options and adds the download-only defaults.
        return new GlideRequest<File>(File.class, this).apply(DOWNLOAD_ONLY_OPTIONS);
    }

    /**
     * The annotation limits value to between 0 and 1 inclusive, and Glide scales the target size
     * by it, so 0.5 on a 200 by 100 target loads about 100 by 50.
     */
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> sizeMultiplier(
            @FloatRange(from = 0.0 /* inclusive */, to = 1.0 /* inclusive */) float value) {
        // Every option method follows the same pattern. If the current options are already
        // GlideOptions, the change is applied to them; otherwise they are first copied into a new
        // GlideOptions so the result keeps the typed methods. In both branches the result is
        // stored in requestOptions, and this builder is returned for chaining.
        if (getMutableOptions() instanceof GlideOptions) {
            // The typed call's return value is written back into requestOptions, so the builder
            // holds whatever options object that call hands back.
            requestOptions = ((GlideOptions) getMutableOptions()).sizeMultiplier(value);
        } else {
            // Copying the current options into a new GlideOptions first keeps every earlier
            // setting. For example, placeholder followed by centerCrop on a builder holding plain
            // RequestOptions copies them once here and adds the placeholder, leaving
            // requestOptions as a GlideOptions for the centerCrop call that follows.
            requestOptions = new GlideOptions().apply(requestOptions).sizeMultiplier(value);
        }
        return this;
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> useUnlimitedSourceGeneratorsPool(boolean flag) {
        // When flag is true, source loads may use an unbounded thread pool instead of the default
        // limited one.
        if (getMutableOptions() instanceof GlideOptions) {
            requestOptions = ((GlideOptions) getMutableOptions()).useUnlimitedSourceGeneratorsPool(flag);
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).useUnlimitedSourceGeneratorsPool(flag);
        }
        return this;
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> useAnimationPool(boolean flag) {
        // When flag is true, the load runs on Glide's animation executor instead of the source
        // executor.
        if (getMutableOptions() instanceof GlideOptions) {
            requestOptions = ((GlideOptions) getMutableOptions()).useAnimationPool(flag);
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).useAnimationPool(flag);
        }
        return this;
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> onlyRetrieveFromCache(boolean flag) {
        // With flag true, the request fails rather than fetching from the source when neither
        // cache holds the resource.
        if (getMutableOptions() instanceof GlideOptions) {
            requestOptions = ((GlideOptions) getMutableOptions()).onlyRetrieveFromCache(flag);
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).onlyRetrieveFromCache(flag);
        }
        return this;
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        // The strategy decides whether source data, transformed resources, both or neither are
        // written to the disk cache.
        if (getMutableOptions() instanceof GlideOptions) {
            requestOptions = ((GlideOptions) getMutableOptions()).diskCacheStrategy(strategy);
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).diskCacheStrategy(strategy);
        }
        return this;
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> priority(@NonNull Priority priority) {
        if (getMutableOptions() instanceof GlideOptions) {
            requestOptions = ((GlideOptions) getMutableOptions()).priority(priority);
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).priority(priority);
        }
        return this;
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> placeholder(@Nullable Drawable drawable) {
        if (getMutableOptions() instanceof GlideOptions) {
            requestOptions = ((GlideOptions) getMutableOptions()).placeholder(drawable);
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).placeholder(drawable);
        }
        return this;
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> placeholder(@DrawableRes int resourceId) {
        if (getMutableOptions() instanceof GlideOptions) {
            requestOptions = ((GlideOptions) getMutableOptions()).placeholder(resourceId);
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).placeholder(resourceId);
        }
        return this;
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> fallback(@Nullable Drawable drawable) {
        // The fallback is shown only when the model passed to load is null, and if none is set the
        // error drawable is used instead.
        if (getMutableOptions() instanceof GlideOptions) {
            requestOptions = ((GlideOptions) getMutableOptions()).fallback(drawable);
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).fallback(drawable);
        }
        return this;
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> fallback(@DrawableRes int resourceId) {
        if (getMutableOptions() instanceof GlideOptions) {
            requestOptions = ((GlideOptions) getMutableOptions()).fallback(resourceId);
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).fallback(resourceId);
        }
        return this;
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> error(@Nullable Drawable drawable) {
        // Unlike error(RequestBuilder) below, this sets only a drawable shown on failure and goes
        // through the options rather than starting a second request.
        if (getMutableOptions() instanceof GlideOptions) {
            requestOptions = ((GlideOptions) getMutableOptions()).error(drawable);
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).error(drawable);
        }
        return this;
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> error(@DrawableRes int resourceId) {
        if (getMutableOptions() instanceof GlideOptions) {
            requestOptions = ((GlideOptions) getMutableOptions()).error(resourceId);
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).error(resourceId);
        }
        return this;
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> theme(@Nullable Resources.Theme theme) {
        // The theme is used when resolving drawable resources for this request, such as a themed
        // placeholder.
        if (getMutableOptions() instanceof GlideOptions) {
            requestOptions = ((GlideOptions) getMutableOptions()).theme(theme);
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).theme(theme);
        }
        return this;
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> skipMemoryCache(boolean skip) {
        // Skipping the memory cache leaves disk caching as set by diskCacheStrategy.
        if (getMutableOptions() instanceof GlideOptions) {
            requestOptions = ((GlideOptions) getMutableOptions()).skipMemoryCache(skip);
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).skipMemoryCache(skip);
        }
        return this;
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> override(int width, int height) {
        // Fixes the load size in pixels instead of waiting for the target's measured size.
        if (getMutableOptions() instanceof GlideOptions) {
            requestOptions = ((GlideOptions) getMutableOptions()).override(width, height);
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).override(width, height);
        }
        return this;
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> override(int size) {
        // Uses the same value for width and height, so override(300) acts as override(300, 300).
        if (getMutableOptions() instanceof GlideOptions) {
            requestOptions = ((GlideOptions) getMutableOptions()).override(size);
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).override(size);
        }
        return this;
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> signature(@NonNull Key signature) {
        // The key becomes part of the cache keys, so changing it makes earlier cached results for
        // the same model miss.
        if (getMutableOptions() instanceof GlideOptions) {
            requestOptions = ((GlideOptions) getMutableOptions()).signature(signature);
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).signature(signature);
        }
        return this;
    }

    @CheckResult
    @NonNull
    public <T> GlideRequest<TranscodeType> set(@NonNull Option<T> option,
                                               @NonNull T value) {
        if (getMutableOptions() instanceof GlideOptions) {
            // This generic hook takes any Option, and the value's type is tied to the option's
            // type parameter T at compile time.
            requestOptions = ((GlideOptions) getMutableOptions()).set(option, value);
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).set(option, value);
        }
        return this;
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> decode(@NonNull Class<?> clazz) {
        if (getMutableOptions() instanceof GlideOptions) {
            requestOptions = ((GlideOptions) getMutableOptions()).decode(clazz);
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).decode(clazz);
        }
        return this;
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> encodeFormat(@NonNull Bitmap.CompressFormat format) {
        if (getMutableOptions() instanceof GlideOptions) {
            requestOptions = ((GlideOptions) getMutableOptions()).encodeFormat(format);
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).encodeFormat(format);
        }
        return this;
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> encodeQuality(
            @IntRange(from = 0 /* inclusive */, to = 100 /* inclusive */) int value) {
        // The annotation limits quality to 0 through 100 inclusive, and it applies when bitmaps
        // are encoded with the chosen encodeFormat.
        if (getMutableOptions() instanceof GlideOptions) {
            requestOptions = ((GlideOptions) getMutableOptions()).encodeQuality(value);
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).encodeQuality(value);
        }
        return this;
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> frame(@IntRange(from = 0 /* inclusive */) long value) {
        // The annotation requires zero or more, and Glide reads the value as the time of the video
        // frame to decode, in microseconds.
        if (getMutableOptions() instanceof GlideOptions) {
            requestOptions = ((GlideOptions) getMutableOptions()).frame(value);
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).frame(value);
        }
        return this;
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> format(@NonNull DecodeFormat format) {
        if (getMutableOptions() instanceof GlideOptions) {
            requestOptions = ((GlideOptions) getMutableOptions()).format(format);
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).format(format);
        }
        return this;
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> disallowHardwareConfig() {
        // Keeps decoded bitmaps out of hardware-backed memory, so their pixels stay readable in
        // software.
        if (getMutableOptions() instanceof GlideOptions) {
            requestOptions = ((GlideOptions) getMutableOptions()).disallowHardwareConfig();
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).disallowHardwareConfig();
        }
        return this;
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> downsample(@NonNull DownsampleStrategy strategy) {
        if (getMutableOptions() instanceof GlideOptions) {
            requestOptions = ((GlideOptions) getMutableOptions()).downsample(strategy);
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).downsample(strategy);
        }
        return this;
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> timeout(@IntRange(from = 0 /* inclusive */) int value) {
        // The annotation requires zero or more, and Glide applies the value as the HTTP timeout in
        // milliseconds for URL loads.
        if (getMutableOptions() instanceof GlideOptions) {
            requestOptions = ((GlideOptions) getMutableOptions()).timeout(value);
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).timeout(value);
        }
        return this;
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> optionalCenterCrop() {
        // Optional transforms skip resource types that have no matching transformation, whereas
        // the plain centerCrop below fails for such types.
        if (getMutableOptions() instanceof GlideOptions) {
            requestOptions = ((GlideOptions) getMutableOptions()).optionalCenterCrop();
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).optionalCenterCrop();
        }
        return this;
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> centerCrop() {
        // Scales the image to fill the target, then crops the overflow: a 400 by 200 image in a
        // 100 by 100 target scales to 200 by 100 and loses 50 pixels on each side.
        if (getMutableOptions() instanceof GlideOptions) {
            requestOptions = ((GlideOptions) getMutableOptions()).centerCrop();
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).centerCrop();
        }
        return this;
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> optionalFitCenter() {
        if (getMutableOptions() instanceof GlideOptions) {
            requestOptions = ((GlideOptions) getMutableOptions()).optionalFitCenter();
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).optionalFitCenter();
        }
        return this;
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> fitCenter() {
        // Scales the image so all of it fits inside the target while keeping its ratio, so 400 by
        // 200 in a 100 by 100 target becomes 100 by 50.
        if (getMutableOptions() instanceof GlideOptions) {
            requestOptions = ((GlideOptions) getMutableOptions()).fitCenter();
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).fitCenter();
        }
        return this;
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> optionalCenterInside() {
        if (getMutableOptions() instanceof GlideOptions) {
            requestOptions = ((GlideOptions) getMutableOptions()).optionalCenterInside();
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).optionalCenterInside();
        }
        return this;
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> centerInside() {
        // Works like fitCenter but never scales up, so an image already smaller than the target
        // keeps its size.
        if (getMutableOptions() instanceof GlideOptions) {
            requestOptions = ((GlideOptions) getMutableOptions()).centerInside();
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).centerInside();
        }
        return this;
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> optionalCircleCrop() {
        if (getMutableOptions() instanceof GlideOptions) {
            requestOptions = ((GlideOptions) getMutableOptions()).optionalCircleCrop();
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).optionalCircleCrop();
        }
        return this;
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> circleCrop() {
        // Crops the image to a centred circle whose diameter is the shorter side, leaving the
        // corners transparent.
        if (getMutableOptions() instanceof GlideOptions) {
            requestOptions = ((GlideOptions) getMutableOptions()).circleCrop();
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).circleCrop();
        }
        return this;
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> transform(@NonNull Transformation<Bitmap> transformation) {
        // A single bitmap transformation replaces any transformations set earlier rather than
        // adding to them.
        if (getMutableOptions() instanceof GlideOptions) {
            requestOptions = ((GlideOptions) getMutableOptions()).transform(transformation);
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).transform(transformation);
        }
        return this;
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> transforms(
            @NonNull Transformation<Bitmap>... transformations) {
        // The transformations run in the order given, each one working on the output of the one
        // before.
        if (getMutableOptions() instanceof GlideOptions) {
            requestOptions = ((GlideOptions) getMutableOptions()).transforms(transformations);
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).transforms(transformations);
        }
        return this;
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> optionalTransform(
            @NonNull Transformation<Bitmap> transformation) {
        if (getMutableOptions() instanceof GlideOptions) {
            requestOptions = ((GlideOptions) getMutableOptions()).optionalTransform(transformation);
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).optionalTransform(transformation);
        }
        return this;
    }

    @CheckResult
    @NonNull
    public <T> GlideRequest<TranscodeType> optionalTransform(@NonNull Class<T> clazz,
                                                             @NonNull Transformation<T> transformation) {
        // Registers the transformation only for resources of clazz and leaves other resource types
        // untouched.
        if (getMutableOptions() instanceof GlideOptions) {
            requestOptions = ((GlideOptions) getMutableOptions()).optionalTransform(clazz, transformation);
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).optionalTransform(clazz, transformation);
        }
        return this;
    }

    @CheckResult
    @NonNull
    public <T> GlideRequest<TranscodeType> transform(@NonNull Class<T> clazz,
                                                     @NonNull Transformation<T> transformation) {
        // Works like the optional form above, but marks the transformations as required, so a
        // resource type with none registered fails.
        if (getMutableOptions() instanceof GlideOptions) {
            requestOptions = ((GlideOptions) getMutableOptions()).transform(clazz, transformation);
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).transform(clazz, transformation);
        }
        return this;
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> dontTransform() {
        if (getMutableOptions() instanceof GlideOptions) {
            // Clears every transformation set so far, including those from earlier calls in this
            // chain.
            requestOptions = ((GlideOptions) getMutableOptions()).dontTransform();
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).dontTransform();
        }
        return this;
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> dontAnimate() {
        if (getMutableOptions() instanceof GlideOptions) {
            // Turns off animation of animated resources such as GIFs, so only a still image is
            // shown.
            requestOptions = ((GlideOptions) getMutableOptions()).dontAnimate();
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).dontAnimate();
        }
        return this;
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> apply(@NonNull RequestOptions o) {
        // The overrides from here on forward to RequestBuilder and narrow its result with a cast
        // so chains keep this type, and each cast relies on the superclass returning this same
        // builder.
        return (GlideRequest<TranscodeType>) super.apply(o);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> transition(
            @NonNull TransitionOptions<?, ? super TranscodeType> o) {
        // The transition controls how the loaded resource is animated onto the target, not the
        // resource itself.
        return (GlideRequest<TranscodeType>) super.transition(o);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> listener(@Nullable RequestListener<TranscodeType> listener) {
        // The listener is told when the load succeeds or fails.
        return (GlideRequest<TranscodeType>) super.listener(listener);
    }

    @Override
    @NonNull
    public GlideRequest<TranscodeType> error(@Nullable RequestBuilder<TranscodeType> errorBuilder) {
        // Starts errorBuilder as a separate request only when this one fails, unlike the drawable
        // forms of error above.
        return (GlideRequest<TranscodeType>) super.error(errorBuilder);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> thumbnail(@Nullable RequestBuilder<TranscodeType> thumbnailRequest) {
        // The thumbnail request runs alongside this one, and its result is shown until the full
        // resource arrives.
        return (GlideRequest<TranscodeType>) super.thumbnail(thumbnailRequest);
    }

    @SafeVarargs
    @Override
    @CheckResult
    @NonNull
    public final GlideRequest<TranscodeType> thumbnail(@Nullable RequestBuilder<TranscodeType>... thumbnails) {
        // The method is final because SafeVarargs is only allowed on methods that cannot be
        // overridden.
        return (GlideRequest<TranscodeType>) super.thumbnail(thumbnails);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> thumbnail(float sizeMultiplier) {
        // Loads the same model at sizeMultiplier times the target size as a thumbnail, so 0.25 on
        // a 400 by 400 target loads about 100 by 100.
        return (GlideRequest<TranscodeType>) super.thumbnail(sizeMultiplier);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> load(@Nullable Object model) {
        // Accepts any model type Glide has a loader for, and a null model does not throw here but
        // later shows the fallback, or the error drawable if no fallback is set.
        return (GlideRequest<TranscodeType>) super.load(model);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> load(@Nullable Bitmap bitmap) {
        return (GlideRequest<TranscodeType>) super.load(bitmap);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> load(@Nullable Drawable drawable) {
        return (GlideRequest<TranscodeType>) super.load(drawable);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> load(@Nullable String string) {
        // The string may be a URL, a file path or a content URI, and Glide picks the loader from
        // its form.
        return (GlideRequest<TranscodeType>) super.load(string);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> load(@Nullable Uri uri) {
        return (GlideRequest<TranscodeType>) super.load(uri);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> load(@Nullable File file) {
        return (GlideRequest<TranscodeType>) super.load(file);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> load(@DrawableRes @Nullable @RawRes Integer resourceId) {
        return (GlideRequest<TranscodeType>) super.load(resourceId);
    }

    @Override
    @Deprecated
    @CheckResult
    public GlideRequest<TranscodeType> load(@Nullable URL url) {
        return (GlideRequest<TranscodeType>) super.load(url);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> load(@Nullable byte[] model) {
        return (GlideRequest<TranscodeType>) super.load(model);
    }

    @Override
    @CheckResult
    public GlideRequest<TranscodeType> clone() {
        // Gives a separate copy whose options can be changed without affecting this builder, which
        // lets one configured request serve as a base for several loads.
        return (GlideRequest<TranscodeType>) super.clone();
    }
}
