/* Stand-in for the EasyImage picker library, which no registry serves: only the members the app calls.
 * It asks the system picker for an image and hands the picked image back as a file in the cache. */
package pl.aprilapps.easyphotopicker;

public abstract class DefaultCallback implements EasyImage.Callbacks {

  @Override
  public void onImagePickerError(Exception e, EasyImage.ImageSource source, int type) {
  }

  @Override
  public void onCanceled(EasyImage.ImageSource source, int type) {
  }
}
