package lib.frame.view.glidetransform;

import com.bumptech.glide.request.RequestOptions;

/**
 * The request options GlideRequest applies its option methods to; all of them come from
 * RequestOptions.
 */
public final class GlideOptions extends RequestOptions implements Cloneable {
}
