/*
 * Handles the outcomes of an EasyImage pick for one post. A successful pick records the image
 * source, then checks that the post has an id and that the first image passes the quality check
 * before opening the submission screen with that file. Every other outcome shows an error toast. A
 * camera shot that is rejected or cancelled has its leftover photo file deleted. The fragment
 * supplies the context, the strings and the launch target for all of these callbacks.
 */
package com.norsavia.android.ui.utils;

import androidx.fragment.app.Fragment;

import com.norsavia.android.R;
import com.norsavia.android.analytics.RootTracker;
import com.norsavia.android.data.models.Post;
import com.norsavia.android.ui.activities.AddSubmissionActivity;
import com.norsavia.android.utils.Files;
import com.norsavia.android.utils.Toaster;

import java.io.File;
import java.util.List;

import pl.aprilapps.easyphotopicker.DefaultCallback;
import pl.aprilapps.easyphotopicker.EasyImage;

import timber.log.Timber;

public class ImagePickCallback extends  DefaultCallback {
    private final Fragment fragment;
    private final RootTracker rootTracker;
    private final Post post;

    public ImagePickCallback(Fragment fragment, RootTracker rootTracker, Post post) {
        this.fragment = fragment;
        this.rootTracker = rootTracker;
        this.post = post;
    }

    @Override
    public void onImagePickerError(Exception e, EasyImage.ImageSource source, int type) {
        // The toast is shown first, then the exception is logged to Timber with its stack trace.
        Toaster.showMessage(fragment.getActivity(), fragment.getString(R.string.add_submission_error), -1);
        Timber.e(e, "error choosing image");
    }

    @Override
    public void onImagesPicked(List<File> imageFiles, EasyImage.ImageSource source, int type) {
        // Only the first file is used, and any further picks are ignored; an empty list counts as
        // a failure and shows the generic error.
        if (imageFiles.size() > 0) {
            File pickedImage = imageFiles.get(0);
            rootTracker.trackImagePickerClick(source);
            // A null post or an id of 0 means there is no post to submit to, so the submission
            // screen is not opened.
            if (post != null && post.getId() != 0) {
                if (Files.isImageQualityGood(pickedImage)) {
                    AddSubmissionActivity.Companion.startActivityForResult(fragment, post.getId(), post.getNonNullTitle(), pickedImage, 111, true);
                } else {
                    Toaster.showMessage(fragment.getActivity(), fragment.getString(R.string.small_image_error), 0);
                }
            } else {
                // For camera sources, the photo that EasyImage kept as the last one taken is
                // deleted, so a shot that can't be used does not stay on disk.
                if (source == EasyImage.ImageSource.CAMERA_IMAGE) {
                    File photoFile = EasyImage.lastlyTakenButCanceledPhoto(fragment.getContext());
                    if (photoFile != null) photoFile.delete();
                }
                Toaster.showMessage(fragment.getActivity(), fragment.getString(R.string.add_submission_error), -1);
            }
        } else {
            Toaster.showMessage(fragment.getActivity(), fragment.getString(R.string.add_submission_error), -1);
        }
    }

    @Override
    public void onCanceled(EasyImage.ImageSource source, int type) {
        if (source == EasyImage.ImageSource.CAMERA_IMAGE) {
            File photoFile = EasyImage.lastlyTakenButCanceledPhoto(fragment.getContext());
            if (photoFile != null) photoFile.delete();
        }
    }
}
