/*
 * Image file helpers for uploads and the media store. In getResizedImageFile, loadScaledBitmap
 * calls loadOrientedBitmap, which turns the decoded bitmap upright from its EXIF orientation, then
 * caps the width at 1000 px; saveBitmapAsJpeg writes the result beside the source. A bitmap is
 * recycled once its replacement exists. Failures are printed and reported as null or false rather
 * than thrown.
 */
package com.norsavia.android.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class Files {

    public static boolean isJpegUri(Uri uri) {
        // This is a case-sensitive substring test on the path: /a/b.jpg and /a/b.jpg.png give
        // true, while /a/b.JPG and /a/b.jpeg give false.
        return uri.getPath().contains(".jpg");
    }

    public static boolean isImageQualityGood(@NonNull File imageFile) {
        FileInputStream input = null;
        try {
            input = new FileInputStream(imageFile);
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Only the header is read, so outWidth is filled in without allocating pixels.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(input, null, options);
            // Only width counts: a 900x100 image passes and an 800x4000 one fails. If decoding
            // fails, outWidth is -1 and the result is false.
            return options.outWidth >= 880;
        }
        catch (IOException e) {
            e.printStackTrace();
        }
        finally {
            if (input != null) {
                try {
                    input.close();
                }
                catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return false;
    }

    @Nullable
    public static File getResizedImageFile(@NonNull File inputFile) {
        Uri uri = Uri.fromFile(inputFile);
        // The output sits in the same folder with a c- prefix and a .jpg ending: /x/photo.png
        // becomes /x/c-photo.png.jpg, while /x/photo.jpg becomes /x/c-photo.jpg.
        File resultFile = new File(inputFile.getParent() + File.separator + "c-" +
                inputFile.getName() + (isJpegUri(uri) ? "" : ".jpg"));
        // A leftover result is removed first, since createNewFile returns false for an existing
        // file and that would end the method with null.
        if (resultFile.exists()) {
            resultFile.delete();
        }

        try {
            if (!resultFile.createNewFile()) {
                return null;
            }

            Bitmap bitmap = loadScaledBitmap(inputFile);
            if (bitmap == null) {
                return null;
            }

            boolean success = saveBitmapAsJpeg(resultFile, bitmap);
            if (success) {
                return resultFile;
            }
            else {
                // On a failed write, the partial file is removed and the bitmap freed before
                // returning null.
                resultFile.delete();
                bitmap.recycle();
                return null;
            }
        }
        catch (IOException e) {
            e.printStackTrace();
        }

        return null;
    }

    public static Bitmap rotateBitmap(Bitmap bitmap, float degrees) {
        // CW rotation by given degrees
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        // The source is recycled, so callers must use only the returned bitmap.
        bitmap.recycle();
        return rotated;
    }

    public static boolean saveBitmapAsJpeg(File file, Bitmap bitmap) {
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // Quality 100 is the highest JPEG setting. The result is compress's own success flag,
            // and any exception while opening or writing also yields false.
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        finally {
            if (out != null) {
                try {
                    out.close();
                }
                catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Nullable
    public static Bitmap loadScaledBitmap(File inputFile) {
        Bitmap bitmap = loadOrientedBitmap(inputFile);
        if (bitmap == null) {
            return null;
        }

        // Scale bitmap
        if (bitmap.getWidth() > 1000) {
            int targetHeight;
            if (bitmap.getWidth() > bitmap.getHeight()) {
                // Both branches compute height over width, then truncate: 4000x3000 gives 0.75 and
                // a 1000x750 result, while 3000x4000 gives 1.333 and 1000x1333.
                double scaleRatio = (double) bitmap.getHeight() / bitmap.getWidth();
                targetHeight = (int) (1000 * scaleRatio);
            }
            else if (bitmap.getHeight() > bitmap.getWidth()) {
                double scaleRatio = (double) bitmap.getHeight() / bitmap.getWidth();
                targetHeight = (int) (1000 * scaleRatio);
            }
            else {
                targetHeight = 1000;
            }

            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, 1000, targetHeight, true);
            bitmap.recycle();
            return scaled;
        }

        return bitmap;
    }

    public static Bitmap loadOrientedBitmap(File inputFile) {
        FileInputStream input = null;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            input = new FileInputStream(inputFile);
            ExifInterface ei = new ExifInterface(inputFile.getAbsolutePath());
            // Orientation is read from the file by path, while decoding uses the separate stream;
            // a missing tag gives ORIENTATION_UNDEFINED.
            int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
            Bitmap bitmapSource = null;
            // Only the three rotation values trigger a turn; normal, undefined and the mirrored
            // EXIF orientations all decode as stored.
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    bitmapSource = rotateBitmap(BitmapFactory.decodeStream(input, null, options), 90);
                    break;

                case ExifInterface.ORIENTATION_ROTATE_180:
                    bitmapSource = rotateBitmap(BitmapFactory.decodeStream(input, null, options), 180);
                    break;

                case ExifInterface.ORIENTATION_ROTATE_270:
                    bitmapSource = rotateBitmap(BitmapFactory.decodeStream(input, null, options), 270);
                    break;

                case ExifInterface.ORIENTATION_NORMAL:
                default:
                    bitmapSource = BitmapFactory.decodeStream(input, null, options);
                    break;
            }
            return bitmapSource;
        }
        catch (IOException e) {
            e.printStackTrace();
        }
        finally {
            if (input != null) {
                try {
                    input.close();
                }
                catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    public static Uri getImageContentUri(Context context, File imageFile) {
        String filePath = imageFile.getAbsolutePath();
        // Looks for a media store image row whose DATA column equals the file's absolute path,
        // asking only for its _ID.
        Cursor cursor = context.getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID},
                MediaStore.Images.Media.DATA + "=? ",
                new String[]{filePath}, null);
        if (cursor != null && cursor.moveToFirst()) {
            int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
            cursor.close();
            // An id of 42 gives the external images content URI with /42 appended.
            return Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "" + id);
        }
        else {
            if (cursor != null) {
                cursor.close();
            }
            // With no matching row, an existing file is registered by inserting a row holding just
            // its path, and the new row's URI is returned; a missing file gives null.
            if (imageFile.exists()) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DATA, filePath);
                return context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            }
            else {
                return null;
            }
        }
    }
}
