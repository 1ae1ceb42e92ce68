/*
 * Lets the signed-in user edit the profile text fields and avatar shown from the session user, and
 * delete the account. The image picker result goes through Files.getResizedImageFile into
 * imageFile, which is previewed and later uploaded as multipart. On save, submit picks one of
 * three Rx pipelines depending on whether the text fields differ from the session user and whether
 * a picked file still exists: both requests zipped, profile only, or image only; with neither it
 * just finishes. The shared subscription field blocks double submits and is cancelled when the
 * progress dialog is cancelled or the activity is destroyed. A successful response replaces the
 * session user and closes the screen.
 */
package com.norsavia.android.ui.activities

import android.app.ProgressDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.MenuItem
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope

import com.amulyakhare.textdrawable.TextDrawable
import com.balysv.materialmenu.MaterialMenuDrawable
import com.norsavia.android.R
import com.norsavia.android.analytics.RootTracker
import com.norsavia.android.data.api.Api
import com.norsavia.android.data.models.User
import com.norsavia.android.data.models.request.ProfileRequest
import com.norsavia.android.data.models.response.UserResponse
import com.norsavia.android.data.repository.UserRepository
import com.norsavia.android.data.services.UserSession
import com.norsavia.android.databinding.ActivityProfileEditBinding
import com.norsavia.android.ui.home.MainActivity
import com.norsavia.android.utils.CircleTransform
import com.norsavia.android.utils.Files
import com.norsavia.android.utils.Preconditions
import com.norsavia.android.utils.Subscriptions
import com.norsavia.android.utils.Toaster
import com.bumptech.glide.Glide

import dagger.hilt.android.AndroidEntryPoint

import java.io.File

import javax.inject.Inject

import kotlinx.coroutines.launch

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

import pl.aprilapps.easyphotopicker.DefaultCallback
import pl.aprilapps.easyphotopicker.EasyImage

import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

import timber.log.Timber

@AndroidEntryPoint
class ProfileEditActivity : Hilt_ProfileEditActivity() {
    /**
     * Reused dialog; showProgressDialog builds a new one only when none is currently showing.
     */
    private var progressDialog: ProgressDialog? = null
    /**
     * The in-flight save pipeline; submit returns early while it is still subscribed, and both
     * dialog cancel and onDestroy unsubscribe it.
     */
    private var subscription: Subscription? = null
    /**
     * The picked image; only onImagesPicked sets it, and hasSelectedImage also requires the file
     * to exist, so deleting it makes later submits treat the image as not selected.
     */
    private var imageFile: File? = null

    @Inject
    lateinit var api: Api

    @Inject
    lateinit var tracker: RootTracker

    @Inject
    lateinit var session: UserSession

    @Inject
    lateinit var userRepository: UserRepository

    private lateinit var binding: ActivityProfileEditBinding

    /**
     * Forwards the result to EasyImage, which reports it through the callback below.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        EasyImage.handleActivityResult(requestCode, resultCode, data, this, object : DefaultCallback() {
            override fun onCanceled(source: EasyImage.ImageSource, type: Int) {
                if (source == EasyImage.ImageSource.CAMERA_IMAGE) {
                    // A cancelled camera capture can leave a photo file behind, so it is removed
                    // here.
                    val lastlyTakenButCanceledPhoto = EasyImage.lastlyTakenButCanceledPhoto(this@ProfileEditActivity)
                    lastlyTakenButCanceledPhoto?.delete()
                }
            }

            override fun onImagePickerError(e: Exception, source: EasyImage.ImageSource, type: Int) {
                Toaster.showMessage(this@ProfileEditActivity, getString(R.string.add_submission_error), -1)
                Timber.e(e, "error choosing image")
            }

            override fun onImagesPicked(imageFiles: List<File>, source: EasyImage.ImageSource, type: Int) {
                // The previous pick is deleted before being replaced, so at most one picked file
                // is kept on disk by this screen.
                deleteImageFile()
                if (imageFiles.isNotEmpty()) {
                    val pickedFile = imageFiles.getOrNull(0)
                    if (pickedFile != null) {
                        // The preview is shown only if the returned file is non-null and exists;
                        // any other outcome shows the same error message.
                        this@ProfileEditActivity.imageFile = Files.getResizedImageFile(pickedFile)
                        if (this@ProfileEditActivity.imageFile != null && this@ProfileEditActivity.imageFile!!.exists()) {
                            Glide.with(this@ProfileEditActivity)
                                .load(this@ProfileEditActivity.imageFile)
                                .transform(CircleTransform(this@ProfileEditActivity))
                                .into(binding.profileEditImage)
                        } else {
                            Toaster.showMessage(this@ProfileEditActivity, getString(R.string.add_submission_error), -1)
                        }
                    } else {
                        Toaster.showMessage(this@ProfileEditActivity, getString(R.string.add_submission_error), -1)
                    }
                } else {
                    Toaster.showMessage(this@ProfileEditActivity, getString(R.string.add_submission_error), -1)
                }
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be set before the setup calls below, since each of them reads views
        // from it.
        binding = ActivityProfileEditBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupClickListeners()
        bindAvatar()
        setupToolbar()
        populateFields()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unsubscribing stops a pending save from delivering results, such as saveUserAndFinish,
        // to a destroyed activity.
        Preconditions.runIfNotNull(subscription, this::unsubscribeSubscription)
        dismissProgressDialog()
        // Removes a picked file that was never uploaded.
        deleteImageFile()
    }

    override fun onResume() {
        super.onResume()
        tracker.trackScreen("Edit profile")
    }


    /**
     * View listeners
     */

    private fun openImageChooser(view: View) {
        // Request code 0 is passed back as the type in the callbacks above.
        EasyImage.openChooserWithGallery(this, getString(R.string.post_open_list_choose_image), 0)
    }

    fun onSaveClicked(view: View) {
        // Tracking runs even if submit then returns early for an in-flight request or a short
        // name.
        tracker.trackEditProfileSaveClick()
        submit()
    }

    fun onRemoveAccountClicked(view: View) {
        // The deletion runs only from the dialog's positive button; cancel just dismisses.
        showDeleteAccountConfirmation {
            deleteAccount()
        }
    }

    private fun setupToolbar() {
        val menuDrawable = MaterialMenuDrawable(this, Color.WHITE, MaterialMenuDrawable.Stroke.THIN)
        menuDrawable.iconState = MaterialMenuDrawable.IconState.ARROW
        binding.profileEditToolbar.navigationIcon = menuDrawable
        binding.profileEditToolbar.navigationIcon = menuDrawable
        binding.profileEditToolbar.setNavigationOnClickListener(this::onNavigationClicked)
        binding.profileEditToolbar.inflateMenu(R.menu.menu_general_report_problem)
        binding.profileEditToolbar.setOnMenuItemClickListener(this::onMenuItemClicked)
    }

    fun onNavigationClicked(view: View) {
        onBackPressed()
    }

    /**
     * Only the report-problem item is consumed; returning false for any other id leaves it
     * unhandled.
     */
    fun onMenuItemClicked(item: MenuItem): Boolean {
        val id = item.itemId
        when (id) {
            R.id.action_report_problem -> {
                ReportProblemActivity.startActivity(this, ReportSource(mapOf("page" to "edit profile")))
                return true
            }
        }
        return false
    }

    private fun unsubscribeSubscription(subscription: Subscription) {
        subscription.unsubscribe()
    }

    fun showDeleteAccountConfirmation(onConfirmClicked: () -> Unit) {
        AlertDialog.Builder(this, R.style.App_Dialog)
            .setTitle(R.string.profile_edit_delete_account_confirmation_dialog_title)
            .setMessage(R.string.profile_edit_delete_account_confirmation_dialog_message)
            .setPositiveButton(getString(R.string.profile_edit_delete_account_confirmation_dialog_remove)) { dialog, id ->
                onConfirmClicked()
                dialog.dismiss()
            }
            .setNegativeButton(getString(R.string.profile_edit_delete_account_confirmation_dialog_cancel)) { dialog, id ->
                dialog.dismiss()
            }
            .create().show()
    }


    /**
     * Storing the user returned by the server lets screens that read the session see the updated
     * profile.
     */
    fun saveUserAndFinish(user: User) {
        session.setUser(user)
        finish()
    }

    private fun showProgressDialog() {
        // Prevents a second dialog from stacking on top of a visible one when another request
        // starts.
        if (progressDialog?.isShowing == true) return // don't do anything if already showing

        progressDialog = ProgressDialog(this)
        progressDialog!!.setTitle("")
        progressDialog!!.setMessage(getString(R.string.login_loading))
        progressDialog!!.setIndeterminate(true)
        // Back cancels the dialog, which triggers onProgressDialogCancel, while taps outside it
        // are ignored.
        progressDialog!!.setCancelable(true)
        progressDialog!!.setCanceledOnTouchOutside(false)
        progressDialog!!.setOnCancelListener(this::onProgressDialogCancel)
        progressDialog!!.show()
    }

    /**
     * Unsubscribing cancels the request; in RxJava 1 doAfterTerminate does not run on unsubscribe,
     * so the picked file stays until the next pick or onDestroy.
     */
    fun onProgressDialogCancel(dialogInterface: DialogInterface) {
        Preconditions.runIfNotNull<Subscription>(subscription) { subscription -> unsubscribeQuietly(subscription) }
    }

    private fun unsubscribeQuietly(subscription: Subscription) {
        subscription.unsubscribe()
    }

    private fun dismissDialog(progressDialog: ProgressDialog) {
        progressDialog.dismiss()
    }

    /**
     * The imageFile reference is kept after deletion, so hasSelectedImage turns false because the
     * file no longer exists.
     */
    private fun deleteImageFile() {
        Timber.i("v1: doing cleanup")
        if (imageFile != null) {
            if (imageFile!!.exists()) {
                imageFile!!.delete()
            }
        }
    }

    private fun dismissProgressDialog() {
        Preconditions.runIfNotNull<ProgressDialog>(progressDialog) { progressDialog -> dismissDialog(progressDialog) }
    }

    fun setupClickListeners() {
        binding.profileEditImage.setOnClickListener(this::openImageChooser)
        binding.actionSubmit.setOnClickListener(this::onSaveClicked)
        binding.removeAccountButton.setOnClickListener(this::onRemoveAccountClicked)
    }

    /**
     * A round initials drawable serves both as the plain avatar and as Glide's error image; the
     * error handlers also call this to replace a picked-image preview with the saved avatar.
     */
    fun bindAvatar() {
        val user = session.getUser()
        val drawable = TextDrawable.builder()
            .beginConfig()
            .bold()
            .endConfig()
            .buildRound(
                user?.getInitials(),
                ContextCompat.getColor(this, R.color.default_user_background)
            )

        if (user != null && user.hasAvatar()) {
            Glide
                .with(this)
                .load(user.avatarUrl())
                .error(drawable)
                .transform(CircleTransform(this))
                .into(binding.profileEditImage)
        } else {
            binding.profileEditImage.setImageDrawable(drawable)
        }
    }


    /**
     * Runs on lifecycleScope, so the work is cancelled if the activity is destroyed first.
     */
    fun deleteAccount() {
        lifecycleScope.launch {
            val result = userRepository.deleteAccount()
            if (result.isSuccess) {
                // On success the session is cleared, then MainActivity starts as a fresh task;
                // NEW_TASK is needed when starting from the application context, and CLEAR_TASK
                // removes this screen from the back stack.
                session.logout()
                val intent = Intent(applicationContext, MainActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                }
                applicationContext.startActivity(intent)
            } else {
                // Any failed result only shows a toast and leaves the screen open.
                Toaster.showToast(this@ProfileEditActivity, getString(R.string.error_title), -1)
            }
        }
    }

    fun populateFields() {
        val user = session.getUser()
        binding.profileEditName.setText(user?.displayName())
        binding.profileEditWebsite.setText(user?.homepage())
        binding.profileEditInfo.setText(user?.description())
        binding.profileTwitter.setText(user?.twitter())
        binding.profileEditFacebook.setText(user?.facebook())
    }

    fun hasSelectedImage(): Boolean {
        return imageFile != null && imageFile!!.exists()
    }

    /**
     * Compares each trimmed field with the session user. trim removes every char up to a space,
     * control chars included, so a name field of "  Ann " against "Ann" counts as unchanged.
     */
    fun hasChanges(): Boolean {
        val user = session.getUser()
        return binding.profileEditName.text.toString().trim { it <= ' ' } != user?.displayName() ||
                binding.profileEditWebsite.text.toString().trim { it <= ' ' } != user.homepage() ||
                binding.profileEditInfo.text.toString().trim { it <= ' ' } != user.description() ||
                binding.profileTwitter.text.toString().trim { it <= ' ' } != user.twitter() ||
                binding.profileEditFacebook.text.toString().trim { it <= ' ' } != user.facebook()
    }


    private fun submit() {
        // Ignores repeated taps while a save is still running.
        if (Subscriptions.isSubscribed(subscription)) {
            return
        }

        // The length check applies only when some text differs, even if the name itself did not
        // change. For example, name "Al" with an edited website is rejected with a message, while
        // "Al" with only a new image is sent unchecked.
        if (hasChanges()) {
            val name = binding.profileEditName.text.toString().trim { it <= ' ' }
            if (name.length < 3) {
                Toaster.showMessage(this, getString(R.string.profile_edit_name_short), -1)
                return
            }
        }

        // build the request observable
        val profileObservable = api.updateProfile(
            ProfileRequest(
                binding.profileEditName.text.toString().trim { it <= ' ' },
                binding.profileEditInfo.text.toString().trim { it <= ' ' },
                binding.profileEditWebsite.text.toString().trim { it <= ' ' },
                binding.profileEditFacebook.text.toString().trim { it <= ' ' },
                binding.profileTwitter.text.toString().trim { it <= ' ' }
            )
        )

        // new image upload observable
        var uploadObservable: Observable<UserResponse>? = null
        // The upload is built only if the picked file still exists; its doAfterTerminate deletes
        // the file once the upload completes or fails.
        if (hasSelectedImage()) {
            imageFile?.let { imageFile ->
                uploadObservable = api.uploadProfileImage(
                    MultipartBody.Part.createFormData(
                        "file",
                        imageFile.name, RequestBody.create("image/*".toMediaTypeOrNull(), imageFile)
                    )
                )
                    .doAfterTerminate(this::cleanupAfterImageUpload)
            }
        }

        // Each of the four change/image combinations maps to exactly one branch, and hasChanges
        // and hasSelectedImage are re-evaluated for each condition.
        if (hasChanges() && hasSelectedImage()) {
            // zip subscribes to both requests and emits one pair once both respond; only the
            // profile response, second, is saved, and a failure in either goes to
            // onImageUploadError.
            subscription = Observable
                .zip(uploadObservable, profileObservable) { s1, s2 -> Pair(s1, s2) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(this::showProgressOnSubscribe)
                .doAfterTerminate(this::dismissProgressOnTerminate)
                .subscribe(
                    { result -> forwardUploadResult({ it.second?.data?.let { user -> saveUserAndFinish(user) } }, result) },
                    this::onImageUploadError
                )
        } else if (hasChanges() && !hasSelectedImage()) {
            // Text changes only: the single profile response supplies the user to save.
            subscription = profileObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(this::showProgressOnProfileSubscribe)
                .doAfterTerminate(this::dismissProgressOnProfileTerminate)
                .subscribe(
                    { result -> forwardProfileResult({ saveUserAndFinish(it.data) }, result) },
                    this::onProfileUpdateError
                )
        } else if (!hasChanges() && hasSelectedImage()) {
            // Non-null here because the upload branch above assigned it under the same
            // hasSelectedImage condition.
            subscription = uploadObservable!!
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(this::showProgressOnImageSubscribe)
                .doAfterTerminate(this::dismissProgressOnImageTerminate)
                .subscribe(
                    { result: UserResponse -> forwardImageResult({ saveUserAndFinish(it.data) }, result) },
                    this::onImageUpdateError
                )
        } else {
            // no changes
            finish()
        }
    }

    private fun cleanupAfterImageUpload() {
        deleteImageFile()
    }

    private fun showProgressOnSubscribe() {
        showProgressDialog()
    }

    private fun dismissProgressOnTerminate() {
        dismissProgressDialog()
    }

    /**
     * Passes the zipped pair to the success action.
     */
    private fun forwardUploadResult(next: (Pair<UserResponse?, UserResponse?>) -> Unit, result: Pair<UserResponse?, UserResponse?>) {
        next(result)
    }

    /**
     * Restores the saved avatar over the picked-image preview, because the save failed.
     */
    private fun onImageUploadError(error: Throwable) {
        bindAvatar()
        Toaster.showMessage(this, getString(R.string.profile_edit_error), -1)
        Timber.e(error, "error doing image upload and profile update")
    }

    private fun showProgressOnProfileSubscribe() {
        showProgressDialog()
    }

    private fun dismissProgressOnProfileTerminate() {
        dismissProgressDialog()
    }

    /**
     * Passes the profile response to the success action.
     */
    private fun forwardProfileResult(next: (UserResponse) -> Unit, result: UserResponse) {
        next(result)
    }

    /**
     * The avatar is not reset here, because this path sends no image.
     */
    private fun onProfileUpdateError(error: Throwable) {
        Toaster.showMessage(this, getString(R.string.profile_edit_error), -1)
        Timber.e(error, "error updating profile")
    }

    private fun showProgressOnImageSubscribe() {
        showProgressDialog()
    }

    private fun dismissProgressOnImageTerminate() {
        dismissProgressDialog()
    }

    /**
     * Passes the upload response to the success action.
     */
    private fun forwardImageResult(next: (UserResponse) -> Unit, result: UserResponse) {
        next(result)
    }

    /**
     * Reverts the preview to the saved avatar, because the upload failed.
     */
    private fun onImageUpdateError(error: Throwable) {
        bindAvatar()
        Toaster.showMessage(this, getString(R.string.profile_edit_error), -1)
        Timber.e(error, "error updating profile image")
    }

    companion object
}
