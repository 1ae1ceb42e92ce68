/*
 * Shows and edits the user's email and push notification preferences as ten switches backed by
 * NotificationsApi. onCreate loads the settings and swaps between the progress, content and error
 * views; if the response carries no settings data, all-true defaults are saved and then loaded
 * again. Each switch's last known value is kept in switchStates, which lets programmatic updates
 * through setSwitchState be told apart from user taps. A user tap posts the full state of all ten
 * switches, and a failed save puts that switch back.
 */
package com.norsavia.android.ui.activities

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import com.balysv.materialmenu.MaterialMenuDrawable
import com.norsavia.android.R
import com.norsavia.android.analytics.RootTracker
import com.norsavia.android.data.api.NotificationsApi
import com.norsavia.android.data.models.Settings
import com.norsavia.android.data.models.request.SaveSettingsRequest
import com.norsavia.android.data.models.response.SettingsResponse
import com.norsavia.android.databinding.ActivitySettingsBinding
import com.norsavia.android.utils.Toaster
import dagger.hilt.android.AndroidEntryPoint
import java.util.HashMap
import javax.inject.Inject
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import timber.log.Timber

@AndroidEntryPoint
class SettingsActivity : Hilt_SettingsActivity() {
    @Inject
    lateinit var api: NotificationsApi
    @Inject
    lateinit var tracker: RootTracker

    private lateinit var binding: ActivitySettingsBinding
    /**
     * Holds the most recently started request; each load or save replaces it, and onDestroy
     * cancels it.
     */
    private var subscription: Subscription? = null
    /**
     * Last recorded checked value per switch view id; hasSwitchChanged compares against it to
     * decide whether a checked-state change came from the user.
     */
    private val switchStates: HashMap<Int, Boolean> = HashMap()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar()
        setupSwitchListeners()
        // Retry repeats the full load, including showing the loading state again.
        binding.settingsError.setRetryAction { loadSettings() }
        loadSettings()
    }

    override fun onResume() {
        super.onResume()
        // Runs every time the screen comes to the foreground, not only on first creation.
        tracker.trackScreen("Notifications Settings")
    }

    override fun onDestroy() {
        super.onDestroy()
        subscription?.unsubscribe()
    }

    private fun setupToolbar() = with(binding.settingsToolbar) {
        val materialMenuDrawable =
            MaterialMenuDrawable(this@SettingsActivity, Color.WHITE, MaterialMenuDrawable.Stroke.THIN)
        materialMenuDrawable.iconState = MaterialMenuDrawable.IconState.ARROW
        navigationIcon = materialMenuDrawable
        setNavigationOnClickListener { onBackPressed() }
        setTitle(R.string.activity_settings_title)
        inflateMenu(R.menu.menu_general_report_problem)
        setOnMenuItemClickListener {
            if (it.itemId == R.id.action_report_problem) {
                ReportProblemActivity.startActivity(this@SettingsActivity,
                    ReportSource(hashMapOf("page" to "notification settings")))
                return@setOnMenuItemClickListener true
            }

            // Returning false leaves any item other than report-problem unhandled.
            return@setOnMenuItemClickListener false
        }
    }

    /**
     * Every switch goes to the same handler; the new value passed to the listener is ignored
     * because saveSwitchChange reads isChecked from the views themselves.
     */
    fun setupSwitchListeners() = with(binding) {
        switchEmailOpenListAuthor.setOnCheckedChangeListener { compoundButton, _ ->
            saveSwitchChange(compoundButton)
        }

        switchEmailPostComment.setOnCheckedChangeListener { compoundButton, _ ->
            saveSwitchChange(compoundButton)
        }

        switchEmailCommentReply.setOnCheckedChangeListener { compoundButton, _ ->
            saveSwitchChange(compoundButton)
        }

        switchEmailOpenListContributor.setOnCheckedChangeListener { compoundButton, _ ->
            saveSwitchChange(compoundButton)
        }

        switchEmailPostAuthor.setOnCheckedChangeListener { compoundButton, _ ->
            saveSwitchChange(compoundButton)
        }

        switchPushOpenListAuthor.setOnCheckedChangeListener { compoundButton, _ ->
            saveSwitchChange(compoundButton)
        }

        switchPushPostComment.setOnCheckedChangeListener { compoundButton, _ ->
            saveSwitchChange(compoundButton)
        }

        switchPushCommentReply.setOnCheckedChangeListener { compoundButton, _ ->
            saveSwitchChange(compoundButton)
        }

        switchPushOpenListContributor.setOnCheckedChangeListener { compoundButton, _ ->
            saveSwitchChange(compoundButton)
        }

        switchPushPostAuthor.setOnCheckedChangeListener { compoundButton, _ ->
            saveSwitchChange(compoundButton)
        }
    }

    /**
     * Posts the whole email and push configuration, not just the toggled switch. For example, if
     * email post-comment is recorded as true and the user turns it off, isChecked is false against
     * true in switchStates, so both Settings are rebuilt from the current switches and sent.
     */
    fun saveSwitchChange(compoundButton: CompoundButton) {
        if (hasSwitchChanged(compoundButton)) {
            // Arguments are positional, so their order must match the Settings constructor; the
            // push block below uses the same order.
            val emailSettings = Settings(binding.switchEmailCommentReply.isChecked,
                binding.switchEmailOpenListAuthor.isChecked,
                binding.switchEmailOpenListContributor.isChecked,
                binding.switchEmailPostAuthor.isChecked,
                binding.switchEmailPostComment.isChecked)

            val pushSettings = Settings(binding.switchPushCommentReply.isChecked,
                binding.switchPushOpenListAuthor.isChecked,
                binding.switchPushOpenListContributor.isChecked,
                binding.switchPushPostAuthor.isChecked,
                binding.switchPushPostComment.isChecked)

            subscription =
                api.settings(SaveSettingsRequest(emailSettings, pushSettings))
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe {
                        // Runs at subscription on the calling thread, because it sits below
                        // subscribeOn, and records the new value so the switch counts as unchanged
                        // from now on.
                        setSwitchState(compoundButton, compoundButton.isChecked)
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        // nothing to do on success
                    }, {
                        // Inside this lambda `this` is the activity, since the error callback has
                        // no receiver of its own.
                        Toaster.showMessage(this,
                            getString(R.string.error_title),
                            -1)
                        // Reverts both the map and the switch; the listener call this causes finds
                        // them equal and sends nothing.
                        setSwitchState(compoundButton, !compoundButton.isChecked)
                    })
        }
    }

    fun loadSettings() {
        subscription = api.settings()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doAfterTerminate { hideProgress() }
            .doOnSubscribe { showLoading() }
            .subscribe({ showSettings(it) }, { showError(it) })
    }

    private fun showLoading() {
        binding.settingsProgress.visibility = View.VISIBLE
        binding.settingsContainer.visibility = View.GONE
        hideError()
    }

    private fun hideProgress() {
        binding.settingsProgress.visibility = View.GONE
    }

    /**
     * The error view stays visible until a retry calls showLoading, which hides it.
     */
    fun showError(throwable: Throwable) {
        Timber.e(throwable, "settings get failed")
        binding.settingsContainer.visibility = View.GONE
        binding.settingsError.visibility = View.VISIBLE
    }

    fun hideError() {
        binding.settingsError.visibility = View.GONE
    }

    fun showSettings(response: SettingsResponse) {
        binding.settingsContainer.visibility = View.VISIBLE
        val settingsWrapper = response.data

        if (settingsWrapper != null) {
            applyEmailSettings(settingsWrapper.email())
            // Push switches take their values from the android() entry of the response data.
            applyPushSettings(response.data.android())
        } else {
            // With no stored settings, all-true defaults are posted and, on success, loadSettings
            // runs again to display them.
            sendFirstSettings()
        }
    }

    fun sendFirstSettings() {
        subscription = api.settings(SaveSettingsRequest(Settings(true, true, true, true, true),
            Settings(true, true, true, true, true)))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { showLoading() }
            .subscribe({ loadSettings() }, { showError(it) })
    }

    fun applyEmailSettings(emailSettings: Settings) {
        setSwitchState(binding.switchEmailOpenListContributor, emailSettings.openListContributor)
        setSwitchState(binding.switchEmailOpenListAuthor, emailSettings.openListAuthor)
        setSwitchState(binding.switchEmailCommentReply, emailSettings.commentReply)
        setSwitchState(binding.switchEmailPostComment, emailSettings.postComment)
        setSwitchState(binding.switchEmailPostAuthor, emailSettings.postAuthor)
    }

    fun applyPushSettings(pushSettings: Settings) {
        setSwitchState(binding.switchPushOpenListContributor, pushSettings.openListContributor)
        setSwitchState(binding.switchPushOpenListAuthor, pushSettings.openListAuthor)
        setSwitchState(binding.switchPushCommentReply, pushSettings.commentReply)
        setSwitchState(binding.switchPushPostComment, pushSettings.postComment)
        setSwitchState(binding.switchPushPostAuthor, pushSettings.postAuthor)
    }

    /**
     * The map is written before isChecked, so the listener that fires sees matching values,
     * hasSwitchChanged returns false and no save is sent.
     */
    fun setSwitchState(switch: CompoundButton, state: Boolean) {
        switchStates[switch.id] = state
        switch.isChecked = state
    }

    fun hasSwitchChanged(switch: CompoundButton?): Boolean {
        switch ?: return false
        // A switch with no recorded entry is compared against null, so any tap on it counts as a
        // change.
        return switch.isChecked != switchStates[switch.id]
    }

    companion object {
        fun startActivity(activity: FragmentActivity) {
            activity.startActivity(
                Intent(activity, SettingsActivity::class.java)
            )

            // Replaces the default transition: the new screen slides up while the calling screen
            // stays in place.
            activity.overridePendingTransition(R.anim.slide_in_up, R.anim.stay)
        }
    }
}
