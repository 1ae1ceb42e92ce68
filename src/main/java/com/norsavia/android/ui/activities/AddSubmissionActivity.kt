/*
 * Collects a text or image submission for a post, sends it to the API and returns the created post
 * to whoever launched it. The companion launcher puts the post id, title, image file and mode into
 * the intent. onCreate reads them, picks the live input field, and closes the screen when the
 * image or its resized copy is missing or fails to load. submit checks the text, builds an Rx
 * chain (image upload then submission, or a single text submission) and keeps its Subscription so
 * the progress dialog's cancel and onDestroy can stop it. On success the public shareSubmission
 * and viewSubmission act on the stored post.
 */
package com.norsavia.android.ui.activities

import android.app.Activity
import android.app.ProgressDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.balysv.materialmenu.MaterialMenuDrawable
import com.norsavia.android.R
import com.norsavia.android.analytics.RootTracker
import com.norsavia.android.data.api.Api
import com.norsavia.android.data.models.Post
import com.norsavia.android.data.models.request.ImageUploadRequest
import com.norsavia.android.data.models.request.SubmissionRequest
import com.norsavia.android.data.models.response.PostResponse
import com.norsavia.android.data.models.response.UploadImageResponse
import com.norsavia.android.databinding.ActivityAddSubmissionBinding
import com.norsavia.android.ui.fragments.AddSubmissionSuccessFragment
import com.norsavia.android.utils.Files
import com.norsavia.android.utils.Keyboard
import com.norsavia.android.utils.ShareUtils
import com.norsavia.android.utils.Strings
import com.norsavia.android.utils.Toaster
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import timber.log.Timber

@AndroidEntryPoint
class AddSubmissionActivity : Hilt_AddSubmissionActivity() {
    @Inject
    lateinit var api: Api

    @Inject
    lateinit var tracker: RootTracker

    private lateinit var binding: ActivityAddSubmissionBinding

    /**
     * Caption length cap, set in onCreate: a resource integer in image mode, 10,000 in text mode.
     * Only the image caption field gets a filter and counter for it.
     */
    private var maxDescriptionSize = 0
    private var progressDialog: ProgressDialog? = null
    /**
     * The running submit request, replaced on each submit; the dialog's cancel listener and
     * onDestroy unsubscribe it.
     */
    private var subscription: Subscription? = null

    /**
     * The original image, used only for the preview; the resized copy below is what gets uploaded.
     */
    private var imageFile: File? = null
    private var resizedImageFile: File? = null
    /**
     * -1 means no post id; onCreate refuses to continue with that value.
     */
    private var postId = -1
    private var postTitle: String? = null
    /**
     * Set only by onPostCreated; until then share does nothing and view just finishes.
     */
    private var post: Post? = null
    private var isImageSubmission = false

    /**
     * Returns the caption field in image mode and the body field in text mode, so focus, keyboard
     * and the Done action target the visible one. Reading it before onCreate sets
     * isImageSubmission picks the wrong field.
     */
    private val submissionInput: EditText
        get() = if (isImageSubmission) binding.addImageSubmissionText else binding.addTextSubmissionText

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddSubmissionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Defaults to true, so an intent without this extra is treated as an image submission.
        isImageSubmission = intent.getBooleanExtra(IS_IMAGE_SUBMISSION_EXTRA, true)
        imageFile = intent.getSerializableExtra(IMAGE_FILE_EXTRA) as File?
        postTitle = intent.getStringExtra(POST_TITLE_EXTRA)
            ?: savedInstanceState?.getString(POST_TITLE_EXTRA)
        // For the post id, restored state wins and the intent is only consulted when that gives
        // -1. The title above is the reverse: intent first, then saved state.
        if (savedInstanceState != null) {
            postId = savedInstanceState.getInt(POST_ID_EXTRA, -1)
        }
        if (postId == -1) {
            postId = intent.getIntExtra(POST_ID_EXTRA, -1)
        }
        // check throws IllegalStateException, so the activity crashes rather than submitting
        // against post -1.
        check(postId != -1) { "Can't create AddSubmissionActivity with no post id provided." }
        if (isImageSubmission) {
            this.maxDescriptionSize = resources.getInteger(R.integer.add_submission_max_description_size)
            // showErrorAndFinish only schedules finish and does not stop onCreate, so the rest of
            // setup still runs; that is why the resize below is null-safe.
            if (imageFile == null || !imageFile!!.exists()) {
                showErrorAndFinish()
            }
            imageFile?.let {
                this.resizedImageFile = Files.getResizedImageFile(it)
            }
            if (resizedImageFile == null || !resizedImageFile!!.exists()) {
                showErrorAndFinish()
            }
        } else {
            maxDescriptionSize = 10_000
        }
        if (isImageSubmission) {
            // Glide shows the original image in the preview and closes the screen if the load
            // fails. Returning false in both callbacks leaves Glide's normal handling of the
            // target in place.
            Glide.with(this)
                .load(imageFile)
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        showErrorAndFinish()
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        return false
                    }
                })
                .into(binding.addSubmissionContent)
            binding.addSubmissionContent.visibility = View.VISIBLE
            binding.addImageSubmissionText.visibility = View.VISIBLE
            binding.addTextSubmissionText.visibility = View.GONE
            setupTextLimit()
        } else {
            binding.addSubmissionContent.visibility = View.GONE
            binding.addImageSubmissionText.visibility = View.GONE
            binding.addTextSubmissionText.visibility = View.VISIBLE
        }
        // The keyboard's Done action submits like the button; the tracker gets true here and false
        // from the button so the two can be told apart.
        submissionInput.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                tracker.trackSubmissionSubmitClick(true)
                submit()
                return@setOnEditorActionListener true
            }
            false
        }
        setupToolbar()
        setupSubmitButton()
    }

    override fun onDestroy() {
        Keyboard.hideIfPossible(this, submissionInput)
        super.onDestroy()
        // Temporary images are deleted only when the activity is really ending. On rotation the
        // recreated activity gets the same intent with the same file paths and still needs the
        // files.
        if (!isChangingConfigurations && imageFile != null && imageFile!!.exists()) {
            imageFile?.delete()
        }
        if (!isChangingConfigurations && resizedImageFile != null && resizedImageFile!!.exists()) {
            resizedImageFile?.delete()
        }
        dismissProgress()
        // Unsubscribing stops the success or error callbacks from running against a destroyed
        // activity.
        if (subscription != null) {
            subscription!!.unsubscribe()
        }
    }

    override fun onResume() {
        super.onResume()
        submissionInput.requestFocus()
        Keyboard.show(this, submissionInput)
        tracker.trackScreen("Add Submission")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putInt(POST_ID_EXTRA, postId)
        outState.putString(POST_TITLE_EXTRA, postTitle)
        outState.putBoolean(IS_IMAGE_SUBMISSION_EXTRA, isImageSubmission)
        super.onSaveInstanceState(outState)
    }

    private fun showProgress() {
        // Keeps a second submit from stacking another dialog while one is showing.
        if (progressDialog != null && progressDialog!!.isShowing) {
            return
        }
        progressDialog = ProgressDialog(this).apply {
            setTitle("")
            setMessage(getString(R.string.login_loading))
            isIndeterminate = true
            // Back cancels the dialog but outside taps do not; cancelling unsubscribes, so no
            // success or error callback follows.
            setCancelable(true)
            setCanceledOnTouchOutside(false)
            setOnCancelListener {
                if (subscription != null) {
                    subscription!!.unsubscribe()
                }
            }
        }
        progressDialog!!.show()
    }

    private fun dismissProgress() {
        progressDialog?.dismiss()
    }

    private fun submit() {
        // Strips leading and trailing control characters and spaces
        val input = submissionInput.text.toString().trim { it <= ' ' }
        // Trimming runs first, so "  ab  " becomes "ab" (length 2) and is rejected with a toast,
        // while " abc " passes as "abc".
        if (Strings.isBlank(input) || input.length < 3) {
            Toaster.showMessage(
                this,
                getString(R.string.add_submission_description_too_short),
                -1
            )
            return
        }
        Keyboard.hideIfPossible(this, submissionInput)
        // Stays null only in image mode when resizedImageFile is null; submit then returns with no
        // message.
        var observable: Observable<PostResponse>? = null
        if (isImageSubmission) {
            resizedImageFile?.also {
                val filePart = MultipartBody.Part.createFormData(
                    "file",
                    it.name,
                    it.asRequestBody("image/*".toMediaTypeOrNull())
                )
                // flatMap sends the submission only after the upload succeeds, passing on the
                // upload response's data. An upload error goes straight to the error handler. In
                // image mode the user text takes the position that holds the title in text mode,
                // and the next argument is empty.
                observable = api.uploadSubmissionImage(filePart, ImageUploadRequest("android"))
                    .flatMap { response: UploadImageResponse ->
                        api.submission(SubmissionRequest(postId, input, "", "image", response.data))
                    }
            }
        } else {
            observable = api.submission(SubmissionRequest(postId, postTitle.orEmpty(), input, "text"))
        }
        if (null == observable) {
            return
        }
        // The 60-second timeout covers the whole chain, upload included, and a timeout reaches the
        // error handler. Network work runs on io, and results come back on the main thread.
        // doOnSubscribe shows the dialog as subscribe is called here. doAfterTerminate hides it
        // after success or error, but not after an unsubscribe.
        subscription = observable!!.timeout(60, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { showProgress() }
            .doAfterTerminate { dismissProgress() }
            .subscribe(
                {
                    onPostCreated(it.data)
                }
            ) {
                Toaster.showMessage(this, getString(R.string.add_submission_failed), -1)
                Timber.e(it, "error uploading image")
            }
    }

    /**
     * Keeps the post for share and view, and lays the success fragment over android.R.id.content
     * so the form stays underneath.
     */
    private fun onPostCreated(submissionResponse: Post) {
        post = submissionResponse
        Toaster.showMessage(this, getString(R.string.add_submission_success), -1)
        supportFragmentManager.beginTransaction()
            .add(android.R.id.content, AddSubmissionSuccessFragment.newInstance())
            .commit()
    }

    /**
     * Does nothing until a post exists; the share url passed on may be null.
     */
    fun shareSubmission() {
        post?.also {
            tracker.trackSubmissionShareClick()
            ShareUtils.sharePost(it.sharableUrls?.url, this@AddSubmissionActivity)
        }
    }

    /**
     * Text posts get their title blanked before return. The caller gets RESULT_OK with the post
     * marked as new. With no post, finish runs without setResult, so the caller gets the default
     * cancelled result.
     */
    fun viewSubmission() {
        post?.also {
            if (!isImageSubmission) {
                this.post = it.withTitle("")
            }
            val intent = Intent()
            intent.putExtra(SUBMISSION_EXTRA, post?.withIsNew(true))
            setResult(Activity.RESULT_OK, intent)
        }
        finish()
    }

    private fun showErrorAndFinish() {
        Toaster.showToast(this, getString(R.string.add_submission_error), Toast.LENGTH_SHORT)
        finish()
    }

    /**
     * The length filter caps typed and pasted text. With a cap of 500 and 120 characters entered,
     * the counter reads 380; it never shows below 0.
     */
    private fun setupTextLimit() {
        binding.addImageSubmissionText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxDescriptionSize))
        binding.addImageSubmissionText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val charsLeft = maxDescriptionSize - binding.addImageSubmissionText.text.toString().length
                binding.addSubmissionCount.text = maxOf(charsLeft, 0).toString()
            }

            override fun afterTextChanged(s: Editable) {}
        })
        // Starting value before any typing: the full cap.
        binding.addSubmissionCount.text = maxDescriptionSize.toString()
    }

    private fun setupToolbar() {
        // Arrow icon whose click goes through the back dispatcher, so it behaves like the system
        // back action.
        val materialMenu = MaterialMenuDrawable(this, Color.WHITE, MaterialMenuDrawable.Stroke.THIN)
        materialMenu.iconState = MaterialMenuDrawable.IconState.ARROW
        binding.addSubmissionToolbar.also { toolbar ->
            toolbar.navigationIcon = materialMenu
            toolbar.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }
            toolbar.setTitle(R.string.add_submission_title)
        }
    }

    private fun setupSubmitButton() {
        binding.actionSubmit.setOnClickListener {
            tracker.trackSubmissionSubmitClick(false)
            submit()
        }
    }

    companion object {
        /**
         * Request code for callers to pass to startActivityForResult; nothing in this class reads
         * it.
         */
        const val ADD_SUBMISSION_REQUEST_CODE = 111
        const val POST_ID_EXTRA = "addSubmissionActivityPostIdExtra"
        const val POST_TITLE_EXTRA = "addSubmissionActivityPostTitleExtra"
        const val IMAGE_FILE_EXTRA = "addSubmissionActivityImageFileExtra"
        const val SUBMISSION_EXTRA = "addSubmissionActivitySubmissionExtra"
        const val IS_IMAGE_SUBMISSION_EXTRA = "addSubmissionActivityIsImageSubmissionExtra"

        /**
         * Launches from a fragment so the result goes to that fragment's onActivityResult. The
         * File travels as a Serializable extra, and postTitle may be null.
         */
        fun startActivityForResult(
            fragment: Fragment,
            postId: Int,
            postTitle: String?,
            imageFile: File?,
            requestCode: Int,
            isImageSubmission: Boolean
        ) {
            val intent = Intent(fragment.context, AddSubmissionActivity::class.java).apply {
                putExtra(POST_ID_EXTRA, postId)
                putExtra(IMAGE_FILE_EXTRA, imageFile)
                putExtra(IS_IMAGE_SUBMISSION_EXTRA, isImageSubmission)
                putExtra(POST_TITLE_EXTRA, postTitle)
            }
            fragment.startActivityForResult(intent, requestCode)
        }
    }
}
