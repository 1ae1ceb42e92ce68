/* Stand-in for the EasyImage picker library, which no registry serves: only the members the app calls.
 * It asks the system picker for an image and hands the picked image back as a file in the cache. */
package pl.aprilapps.easyphotopicker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;

public final class EasyImage {

  /** Request code of the chooser; the caller's type travels in the low bits. */
  static final int REQUEST_PICK = 0x3C00;

  public enum ImageSource { GALLERY, CAMERA_IMAGE }

  public interface Callbacks {
    void onImagePickerError(Exception e, ImageSource source, int type);

    void onImagesPicked(java.util.List<File> imageFiles, ImageSource source, int type);

    void onCanceled(ImageSource source, int type);
  }

  private EasyImage() {
  }

  private static Intent chooser(String title) {
    Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
    return Intent.createChooser(pick, title);
  }

  public static void openChooserWithGallery(Fragment fragment, String title, int type) {
    fragment.startActivityForResult(chooser(title), REQUEST_PICK | type);
  }

  public static void openChooserWithGallery(Activity activity, String title, int type) {
    activity.startActivityForResult(chooser(title), REQUEST_PICK | type);
  }

  /** No camera is offered by this picker, so no photo is ever left behind. */
  public static File lastlyTakenButCanceledPhoto(Context context) {
    return null;
  }

  public static void handleActivityResult(int requestCode, int resultCode, Intent data, Activity activity, Callbacks callbacks) {
    if ((requestCode & ~0xFF) != REQUEST_PICK) {
      return;
    }
    int type = requestCode & 0xFF;
    Uri uri = data == null ? null : data.getData();
    if (resultCode != Activity.RESULT_OK || uri == null) {
      callbacks.onCanceled(ImageSource.GALLERY, type);
      return;
    }
    try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
      if (in == null) {
        throw new java.io.FileNotFoundException(uri.toString());
      }
      File file = File.createTempFile("picked", ".jpg", activity.getCacheDir());
      try (OutputStream out = new FileOutputStream(file)) {
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
          out.write(buffer, 0, n);
        }
      }
      callbacks.onImagesPicked(Collections.singletonList(file), ImageSource.GALLERY, type);
    } catch (Exception e) {
      callbacks.onImagePickerError(e, ImageSource.GALLERY, type);
    }
  }
}
