/*
 * Gives static access to the shared Glide instance and its photo cache directory, and narrows the
 * request managers returned by Glide.with to GlideRequests so callers get typed request builders.
 * Each method forwards its arguments unchanged to the Glide method of the same name and keeps no
 * state of its own; the init and tearDown methods replace or clear the shared instance and are
 * marked for test use.
 */
package lib.frame.view.glidetransform;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.VisibleForTesting;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;

import java.io.File;

/**
 * Static entry points that delegate to {@link Glide} and return the typed
 * <code>GlideRequests</code> instead of a plain request manager.
 */
public final class GlideApp {
    /**
     * The private constructor stops instances from being made, so only the static methods are
     * used.
     */
    private GlideApp() {
    }


  /**
   * @see Glide#getPhotoCacheDir(Context)
   */
  @Nullable
  public static File getPhotoCacheDir(@NonNull Context context) {
    // The Nullable annotation allows a null result when no cache directory is available, so
    // callers must check it.
    return Glide.getPhotoCacheDir(context);
  }

  /**
   * @see Glide#getPhotoCacheDir(Context, String)
   */
  @Nullable
  public static File getPhotoCacheDir(@NonNull Context context, @NonNull String cacheName) {
    return Glide.getPhotoCacheDir(context, cacheName);
  }

  /**
   * @see Glide#get(Context)
   */
  @NonNull
  public static Glide get(@NonNull Context context) {
    // Returns the shared instance and creates it on first use.
    return Glide.get(context);
  }

  /**
   * @see com.bumptech.glide.Glide#init(Glide)
   */
  @SuppressLint("VisibleForTests")
  @Deprecated
  @VisibleForTesting
  public static void init(Glide glide) {
    Glide.init(glide);
  }

  /**
   * @see com.bumptech.glide.Glide#init(Context, GlideBuilder)
   */
  @SuppressLint("VisibleForTests")
  @VisibleForTesting
  public static void init(@NonNull Context context, @NonNull GlideBuilder builder) {
    Glide.init(context, builder);
  }

  /**
   * @see com.bumptech.glide.Glide#tearDown()
   */
  @SuppressLint("VisibleForTests")
  @VisibleForTesting
  public static void tearDown() {
    // Clears the shared instance so the next call to get builds a new one, for example between
    // tests.
    Glide.tearDown();
  }

  /**
   * @see Glide#with(Context)
   */
  // Public API.
  @SuppressWarnings("unused")
  @NonNull
  public static GlideRequests with(@NonNull Context context) {
    // The cast throws ClassCastException if the request manager Glide supplies is not a
    // GlideRequests, and every with overload below depends on the same condition.
    return (GlideRequests) Glide.with(context);
  }

  /**
   * @see Glide#with(Activity)
   */
  // Public API.
  @SuppressWarnings("unused")
  @NonNull
  public static GlideRequests with(@NonNull Activity activity) {
    return (GlideRequests) Glide.with(activity);
  }

  /**
   * @see Glide#with(FragmentActivity)
   */
  // Public API.
  @SuppressWarnings("unused")
  @NonNull
  public static GlideRequests with(@NonNull FragmentActivity activity) {
    return (GlideRequests) Glide.with(activity);
  }

  /**
   * @see Glide#with(Fragment)
   */
  // Public API.
  @SuppressWarnings("unused")
  @NonNull
  public static GlideRequests with(@NonNull Fragment fragment) {
    return (GlideRequests) Glide.with(fragment);
  }

  /**
   * @see Glide#with(android.support.v4.app.Fragment)
   */
  // Public API.
  @SuppressWarnings("unused")
  @NonNull
  public static GlideRequests with(@NonNull android.support.v4.app.Fragment fragment) {
    return (GlideRequests) Glide.with(fragment);
  }

  /**
   * @see Glide#with(View)
   */
  // Public API.
  @SuppressWarnings("unused")
  @NonNull
  public static GlideRequests with(@NonNull View view) {
    return (GlideRequests) Glide.with(view);
  }
}
