/*
 * Checks each permission and answers synchronously when none is missing. Otherwise it attaches a
 * headless RequestFragment that carries the listener and the full list and asks only for the
 * missing permissions. The answer arrives in the fragment's onRequestPermissionsResult, which
 * detaches the fragment and then calls the listener once.
 */
package com.gallania.amazing.permission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permissions: answers at once when all are held, otherwise asks the user (through
 * ActivityCompat, from a window-less fragment that receives the answer) and then answers.
 */
public class PermissionUtils {
    /**
     * Tag of the request fragment in the activity's fragment manager.
     */
    private static final String TAG = "PermissionUtils";

    /**
     * Calls listener.permissionGranted(permissions) when every permission is held or the user
     * grants the missing ones, else permissionDenied with the refused ones. The activity must be
     * a FragmentActivity (every screen of the app is).
     */
    public static void dealPermission(Activity activity, PermissionListener listener, String... permissions) {
        String[] missing = missing(activity, permissions);
        if (missing.length == 0) {
            // permissionGranted always receives the full list passed in, not only the missing
            // ones.
            listener.permissionGranted(permissions);
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.listener = listener;
        fragment.permissions = permissions;
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                .add(fragment, TAG).commitNowAllowingStateLoss();
        // The fragment was committed with commitNow, so it is already attached here, which
        // requestPermissions needs. Request code 1 is not checked by the result handler.
        fragment.requestPermissions(missing, 1);
    }

    private static String[] missing(Activity activity, String[] permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        return missing.toArray(new String[0]);
    }

    /** Asks for the permissions and passes the answer on; removes itself once answered. */
    public static class RequestFragment extends Fragment {
        private PermissionListener listener;
        private String[] permissions;

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] asked, @NonNull int[] results) {
            // Removing the fragment first means it never lingers, even when the listener is gone.
            if (getFragmentManager() != null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
            // A listener is lost when the activity was re-created meanwhile.
            if (listener == null) {
                return;
            }
            List<String> denied = new ArrayList<>();
            for (int i = 0; i < asked.length; i++) {
                // A result array shorter than asked counts the extra permissions as refused. Asked
                // [A, B] with results [granted, denied] gives permissionDenied([B]).
                if (i >= results.length || results[i] != PackageManager.PERMISSION_GRANTED) {
                    denied.add(asked[i]);
                }
            }
            // An empty answer, which the platform gives when the request is interrupted, counts as
            // a denial of the whole list.
            if (asked.length > 0 && denied.isEmpty()) {
                listener.permissionGranted(permissions);
            } else {
                listener.permissionDenied(denied.isEmpty() ? permissions : denied.toArray(new String[0]));
            }
        }
    }
}
