/*
 * Holds the debug screen's state in a single StateFlow and turns clicks into one-shot events or a
 * dialog stored in that state. Device, app and user fields are filled once at construction, and
 * the push and installation tokens arrive later from a coroutine. Only resetEvent and
 * dismissDialog set event and dialog back to null, so the UI must call them.
 */
package com.norsavia.android.ui.fragments.debugscreen

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norsavia.android.data.api.RemoteConfigHandler
import com.norsavia.android.data.services.UserSession
import com.norsavia.android.notifications.MessagingTokenManager
import com.norsavia.android.utils.ReportInfoProvider
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
internal class DebugScreenViewModel @Inject constructor(
  private val tokenManager: MessagingTokenManager,
  reportInfoProvider: ReportInfoProvider,
  userSession: UserSession,
  private val remoteConfigHandler: RemoteConfigHandler
) :
  ViewModel() {

  /**
   * Only this class writes to the mutable flow; viewState gives the UI a read-only view of it.
   */
  private val mutableViewState = MutableStateFlow(DebugScreenViewState())
  val viewState: StateFlow<DebugScreenViewState> = mutableViewState.asStateFlow()

  init {
    val reportInfo = reportInfoProvider.reportInfo
    val user = userSession.getUser()
    // deviceModel keeps at most its first 40 characters, so a 52-character model string shows
    // characters 1 to 40. A missing user shows "-" for both name and email.
    mutableViewState.update { state ->
      state.copy(
          deviceModel = reportInfo.model.take(40),
          screenResolution = reportInfo.screenResolution,
          osVersion = reportInfo.osInfo,
          appVersion = reportInfo.appVersion,
          userName = user?.displayName() ?: "-",
          userEmail = user?.email() ?: "-"
      )
    }
    loadTokens()
  }

  private fun loadTokens() {
    viewModelScope.launch {
      // Any failure while loading shows both tokens as "unknown"
      try {
        // The installation token is requested only after the push token call returns. A null
        // result becomes "unknown" for that token alone.
        val fcmToken = tokenManager.getPushToken()
        val installationToken = tokenManager.getInstallationToken()
        mutableViewState.update { state ->
          state.copy(
              fcmToken = fcmToken ?: "unknown",
              installationToken = installationToken ?: "unknown"
          )
        }
      } catch (e: Exception) {
        mutableViewState.update { state ->
          state.copy(
              fcmToken = "unknown",
              installationToken = "unknown"
          )
        }
      }
    }
  }

  fun dismissDialog() {
    mutableViewState.update { state ->
      state.copy(dialog = null)
    }
  }

  fun onBackClicked() {
    mutableViewState.update { state ->
      state.copy(event = NavigateBack)
    }
  }

  fun onFcmTokenClicked() {
    // "unknown" is not blank, so it is copied like a real token; only a blank value leaves the
    // event unchanged.
    if (viewState.value.fcmToken.isNotBlank()) {
      mutableViewState.update { state ->
        state.copy(event = CopyToClipBoard(viewState.value.fcmToken))
      }
    }
  }

  fun onInstallationTokenClicked() {
    if (viewState.value.installationToken.isNotBlank()) {
      mutableViewState.update { state ->
        state.copy(event = CopyToClipBoard(viewState.value.installationToken))
      }
    }
  }

  fun onShowAppLovinDebuggerClicked() {
    mutableViewState.update { state ->
      state.copy(event = ShowApplovinDebugger)
    }
  }

  fun onShowRemoteConfigsClicked() {
    // The remote-config string is read on each press, so the dialog shows the value at that
    // moment.
    mutableViewState.update { state ->
      val config = remoteConfigHandler.getStringValue("ads_config_android_v3")
      state.copy(dialog = ShowDialogWithContent(config))
    }
  }

  /**
   * This must run before the event is acted on, or the composable would fire it again on each
   * recomposition.
   */
  fun resetEvent() {
    mutableViewState.update { state ->
      state.copy(event = null)
    }
  }
}
