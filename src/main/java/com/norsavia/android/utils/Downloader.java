package com.norsavia.android.utils;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;

public final class Downloader {

  private Downloader() {
  }

  /** Hands url to the system's download manager, which saves it as fileName in the public Pictures folder. */
  public static void downloadFile(Context context, String fileName, String description, String url) {
    DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url))
        .setTitle(fileName)
        .setDescription(description)
        .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        .setDestinationInExternalPublicDir(Environment.DIRECTORY_PICTURES, fileName);
    ((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
  }
}
