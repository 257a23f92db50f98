package com.talnelia.fenbeitong.Utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import java.io.File;

/**
 * File sharing across the Android N file-uri rules.
 */
public class PermissionUtil {

    /**
     * A uri for file that intent may hand to another app: a content uri from the app's
     * FileProvider (authority package + ".fileprovider") on N and later, with read and write
     * granted, a file uri before N.
     */
    public static Uri getUriForSDK(Intent intent, Context context, File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        }
        return Uri.fromFile(file);
    }
}
