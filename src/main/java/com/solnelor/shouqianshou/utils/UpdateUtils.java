package com.solnelor.shouqianshou.utils;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import solnelor.com.asyhttp.AsyHttpClicenUtils;

/**
 * 版本更新: downloads the new apk with the system download manager; its notification opens the
 * installer when the file is there.
 */
public class UpdateUtils {
    public static void doloadAPK(String url, Context context) {
        String name = url.substring(url.lastIndexOf('/') + 1);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(AsyHttpClicenUtils.resolve(url)));
        request.setTitle(name);
        request.setMimeType("application/vnd.android.package-archive");
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, name);
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        manager.enqueue(request);
    }
}
