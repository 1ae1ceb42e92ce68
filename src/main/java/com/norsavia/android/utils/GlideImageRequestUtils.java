/*
 * Wraps two Glide jobs: building a drawable request for a URL, and downloading a URL to a file and
 * copying it into the public Pictures folder. The copy runs in a Glide target callback; a read or
 * write error and a failed load both end in the same snackbar message, and only a finished copy is
 * passed to Files.getImageContentUri.
 */
package com.norsavia.android.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Environment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.norsavia.android.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Date;

public final class GlideImageRequestUtils {

  private GlideImageRequestUtils() {
  }

  /** The image at url, loaded at width x height when sized is true, else at its target's size. */
  public static RequestBuilder<Drawable> getGlideRequestByUrl(Context context, String url, int width, int height, boolean sized) {
    RequestBuilder<Drawable> request = Glide.with(context).load(url);
    // override fixes the decode size, so width and height only matter when sized is true.
    return sized ? request.override(width, height) : request;
  }

  /** Saves the image at url into the public Pictures folder and adds it to the media store. */
  public static void downloadAndSaveImage(Fragment fragment, String url) {
    Context context = fragment.requireContext().getApplicationContext();
    Glide.with(fragment).asFile().load(url).into(new CustomTarget<File>() {
      @Override
      public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
        File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // Named by the current time in milliseconds; the extension is .gif when the URL contains
        // .gif, otherwise .jpg.
        File file = new File(folder, new Date().getTime() + (UrlUtils.isGifUrl(url) ? ".gif" : ".jpg"));
        // Result ignored; if the folder cannot be made, the FileOutputStream below throws and the
        // catch reports it.
        folder.mkdirs();
        try (InputStream in = new FileInputStream(resource); OutputStream out = new FileOutputStream(file)) {
          byte[] buffer = new byte[8192];
          for (int read; (read = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, read);
          }
        } catch (IOException e) {
          // Reuses the failure message and returns, so a partial file is not registered with the
          // media store.
          onLoadFailed(null);
          return;
        }
        Files.getImageContentUri(context, file);
      }

      @Override
      public void onLoadFailed(@Nullable Drawable errorDrawable) {
        // -1 is Snackbar.LENGTH_SHORT; Toaster shows nothing when getActivity() is null.
        Toaster.showMessage(fragment.getActivity(), context.getString(R.string.image_download_fail), -1);
      }

      @Override
      public void onLoadCleared(@Nullable Drawable placeholder) {
      }
    });
  }
}
