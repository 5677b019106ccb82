/*
 * Both public methods filter the given permissions through missing, which keeps only those not
 * granted; an empty array therefore counts as all granted.
 */
package com.example.paidandemo.permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for the runtime permissions not yet granted; the action hears onGranted when none is missing.
 */
public class PermissionsManager {

    private static final int REQUEST_CODE = 1;
    private static PermissionsManager instance;

    /**
     * Lazily created under the class lock.
     */
    public static synchronized PermissionsManager getInstance() {
        if (instance == null) {
            instance = new PermissionsManager();
        }
        return instance;
    }

    public boolean hasAllPermissions(Context context, String[] permissions) {
        return missing(context, permissions).isEmpty();
    }

    public void requestPermissionsIfNecessaryForResult(Activity activity, String[] permissions, PermissionsResultAction action) {
        List<String> missing = missing(activity, permissions);
        if (missing.isEmpty()) {
            action.onGranted();
        } else {
            // Only the missing permissions are requested. The answer arrives in the activity's
            // onRequestPermissionsResult with request code 1, and nothing here calls the action on
            // that path.
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_CODE);
        }
    }

    private List<String> missing(Context context, String[] permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        return missing;
    }
}
