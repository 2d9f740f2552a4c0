/*
 * Stand-in for android.databinding.ViewDataBinding of the data-binding runtime
 * (com.android.databinding:library 3.1.x), which no registry serves. Written from the calls of the
 * app's generated binding classes in com.gallania.amazing.databinding.
 */
package android.databinding;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Base of the generated bindings: finds the views of a layout, listens to the observables the
 * binding reads and runs the binding's executeBindings again on the main thread after they change.
 * <p>
 * Layouts are in the processed form: the root carries the tag {@code layout/<name>_0}, other views
 * with expressions carry {@code binding_N}, and views only named by id are found through the
 * binding's id-to-slot map.
 */
public abstract class ViewDataBinding extends BaseObservable {

    private static final String LAYOUT_TAG_PREFIX = "layout/";
    private static final String BINDING_TAG_PREFIX = "binding_";

    /**
     * The binding of each bound root view. Weak both ways, so neither keeps the other alive.
     */
    private static final Map<View, WeakReference<ViewDataBinding>> ROOT_BINDINGS = new WeakHashMap<>();

    private final View mRoot;
    private final Handler mUiHandler = new Handler(Looper.getMainLooper());
    /** One listener per observable slot of the generated class. */
    private final FieldListener[] mLocalFieldObservers;
    private boolean mPendingRebind;
    private boolean mIsExecutingPendingBindings;

    private final Runnable mRebindRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (ViewDataBinding.this) {
                mPendingRebind = false;
            }
            // Runs even when the root is detached from its window; the library instead waits for
            // the root to be attached again before binding.
            executePendingBindings();
        }
    };

    protected ViewDataBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        // bindingComponent is not kept, and a thread without a looper is accepted, where the
        // library throws IllegalStateException.
        mRoot = root;
        mLocalFieldObservers = new FieldListener[localFieldCount];
    }

    /**
     * Writes the dirty expressions to the views.
     */
    protected abstract void executeBindings();

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    public abstract boolean setVariable(int variableId, Object value);

    /**
     * Marks what the change of property {@code fieldId} of the observable in slot
     * {@code localFieldId} makes dirty; true asks for a rebind.
     */
    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    public View getRoot() {
        return mRoot;
    }

    /**
     * Runs executeBindings now if anything is pending. Called from within a binding pass, it
     * schedules another pass instead.
     */
    public void executePendingBindings() {
        if (mIsExecutingPendingBindings) {
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) {
            return;
        }
        mIsExecutingPendingBindings = true;
        try {
            executeBindings();
        } finally {
            mIsExecutingPendingBindings = false;
        }
    }

    /**
     * Schedules executePendingBindings on the main looper, once however often it is asked before it
     * runs.
     */
    protected void requestRebind() {
        synchronized (this) {
            if (mPendingRebind) {
                return;
            }
            mPendingRebind = true;
        }
        // Always a main-looper message; on API 16 and later the library posts a Choreographer
        // frame callback instead.
        mUiHandler.post(mRebindRunnable);
    }

    /**
     * Makes slot {@code localFieldId} listen to {@code observable} (none when null) instead of what it
     * listened to before. Returns whether the slot changed.
     */
    protected boolean updateRegistration(int localFieldId, Observable observable) {
        FieldListener old = mLocalFieldObservers[localFieldId];
        if (old != null) {
            if (old.target == observable) {
                return false;
            }
            old.target.removeOnPropertyChangedCallback(old);
            mLocalFieldObservers[localFieldId] = null;
        }
        if (observable == null) {
            return old != null;
        }
        FieldListener listener = new FieldListener(this, localFieldId, observable);
        mLocalFieldObservers[localFieldId] = listener;
        observable.addOnPropertyChangedCallback(listener);
        return true;
    }

    /**
     * Attaches this binding to its root view, whose layout tag the generated code has just cleared.
     */
    protected void setRootTag(View view) {
        synchronized (ROOT_BINDINGS) {
            // The library keeps the binding as a tag on the root view, so it lives as long as the
            // view. Here only the caller's reference keeps the binding alive, and once it is
            // collected its views stop updating.
            ROOT_BINDINGS.put(view, new WeakReference<>(this));
        }
    }

    /**
     * The binding whose root is {@code view}, or null.
     */
    private static ViewDataBinding getBinding(View view) {
        synchronized (ROOT_BINDINGS) {
            WeakReference<ViewDataBinding> ref = ROOT_BINDINGS.get(view);
            return ref == null ? null : ref.get();
        }
    }

    /**
     * Collects the views of a bound layout into {@code numBindings} slots: the root by its
     * {@code layout/<name>_N} tag, other views by their {@code binding_N} tag, and untagged views by
     * their id in {@code viewsWithIds}. Views under a root that has its own binding are left to it.
     * The app's layouts include no bound layouts, so {@code includes} is always null.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
                                          IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        // includes is never read, unlike the library, which creates the bindings of the included
        // layouts it lists.
        mapBindings(root, bindings, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(View view, Object[] bindings, SparseIntArray viewsWithIds, boolean isRoot) {
        if (getBinding(view) != null) {
            return;
        }
        int index = -1;
        Object tag = view.getTag();
        if (tag instanceof String) {
            String s = (String) tag;
            if (isRoot && s.startsWith(LAYOUT_TAG_PREFIX)) {
                index = parseIndex(s, s.lastIndexOf('_') + 1);
            } else if (s.startsWith(BINDING_TAG_PREFIX)) {
                index = parseIndex(s, BINDING_TAG_PREFIX.length());
            }
        }
        if (index < 0 && viewsWithIds != null && view.getId() > 0) {
            index = viewsWithIds.get(view.getId(), -1);
        }
        if (index >= 0 && bindings[index] == null) {
            bindings[index] = view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapBindings(group.getChildAt(i), bindings, viewsWithIds, false);
            }
        }
    }

    /**
     * The number from {@code start} to the end of {@code tag}, or -1 when that is not all digits.
     */
    private static int parseIndex(String tag, int start) {
        if (start <= 0 || start >= tag.length()) {
            return -1;
        }
        for (int i = start; i < tag.length(); i++) {
            if (!Character.isDigit(tag.charAt(i))) {
                return -1;
            }
        }
        return Integer.parseInt(tag.substring(start));
    }

    protected static <T> T getFromList(List<T> list, int index) {
        if (list == null || index < 0 || index >= list.size()) {
            return null;
        }
        return list.get(index);
    }

    protected static Drawable getDrawableFromResource(View view, int resourceId) {
        // Context.getDrawable needs API 21; the library falls back to Resources.getDrawable below
        // that.
        return view.getContext().getDrawable(resourceId);
    }

    protected static int getBuildSdkInt() {
        return Build.VERSION.SDK_INT;
    }

    /**
     * Layouts brought in by {@code <include>} that have their own binding. None of the app's
     * layouts has one.
     */
    public static class IncludedLayouts {
    }

    /**
     * Passes the changes of one observable to its binding's onFieldChange. Holds the binding
     * weakly, so a long-lived observable does not keep dropped bindings and their views alive.
     */
    private static final class FieldListener extends Observable.OnPropertyChangedCallback {
        private final WeakReference<ViewDataBinding> mBinding;
        private final int mLocalFieldId;
        final Observable target;

        FieldListener(ViewDataBinding binding, int localFieldId, Observable target) {
            mBinding = new WeakReference<>(binding);
            mLocalFieldId = localFieldId;
            this.target = target;
        }

        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            ViewDataBinding binding = mBinding.get();
            if (binding == null) {
                sender.removeOnPropertyChangedCallback(this);
                return;
            }
            if (binding.onFieldChange(mLocalFieldId, sender, propertyId)) {
                binding.requestRebind();
            }
        }
    }
}
