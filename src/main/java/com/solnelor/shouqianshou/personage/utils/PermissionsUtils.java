package com.solnelor.shouqianshou.personage.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permission checks. Each getter answers true when some permission is still missing, after
 * asking the user for the missing ones; false means everything is granted.
 */
public class PermissionsUtils {

    private static final int REQUEST_CODE = 100;

    private Activity mActivity;

    public PermissionsUtils(Activity activity) {
        mActivity = activity;
    }

    public boolean getPermissionLisr(String[] permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(mActivity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            return false;
        }
        ActivityCompat.requestPermissions(mActivity, missing.toArray(new String[missing.size()]), REQUEST_CODE);
        return true;
    }

    public boolean getPermissionRead() {
        return getPermissionLisr(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE});
    }
}
