/*
 * Hosts a Compose debug screen inside a fragment and carries out the side effects its view model
 * asks for. DebugScreen collects the view model's state, draws DebugScreenUi and any dialog, and
 * passes each one-shot event to the fragment's handleViewEvent after clearing it from state.
 * Clicks in the UI call view model methods, which write an event or a dialog into that state. The
 * fragment then navigates up, opens the AppLovin mediation debugger or copies text to the
 * clipboard. HeaderRow and InfoRow are the row pieces the list is built from.
 */
package com.norsavia.android.ui.fragments.debugscreen

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.applovin.sdk.AppLovinSdk
import com.norsavia.android.R
import com.norsavia.android.compose.PandaTheme
import com.norsavia.android.compose.components.AppScaffold
import com.norsavia.android.compose.components.HorizontalSpacer
import com.norsavia.android.compose.components.VerticalSpacer
import com.norsavia.android.utils.navigateUpSafely
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DebugScreenFragment : Hilt_DebugScreenFragment() {

  /**
   * Builds the view in code: a ComposeView whose content is the themed DebugScreen, with its
   * events routed back to handleViewEvent.
   */
  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    return ComposeView(requireContext()).also { view ->
      view.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
      view.setContent {
        PandaTheme {
          DebugScreen(onViewEvent = ::handleViewEvent)
        }
      }
    }
  }

  /**
   * Runs the side effects for events that DebugScreen has already cleared from state, so each
   * event that is set reaches here once.
   */
  private fun handleViewEvent(event: DebugScreenViewEvent) {
    // Kotlin requires a when over the sealed DebugScreenViewEvent to cover every subtype, so a new
    // event type will not compile until it has a branch here.
    when (event) {
      NavigateBack -> navigateUpSafely()
      ShowApplovinDebugger -> AppLovinSdk.getInstance(context).showMediationDebugger()
      is CopyToClipBoard -> {
        // The safe cast gives null if the service is not a ClipboardManager, and the ?. on
        // setPrimaryClip then skips the copy instead of throwing.
        val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
        // "text" is only the clip's label; the copied content is event.text.
        val clip = ClipData.newPlainText("text", event.text)
        clipboard?.setPrimaryClip(clip)
        Toast.makeText(requireContext(), R.string.text_copied_message, Toast.LENGTH_SHORT).show()
      }
    }
  }
}

/**
 * A section heading: 20 dp of space above, the bold label, a black divider, then 5 dp before the
 * section's rows.
 */
@Composable
fun HeaderRow(label: String) {
    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        VerticalSpacer(height = 20.dp)
        Text(label, fontWeight = FontWeight.Bold)
        Divider(color = Color.Black)
        VerticalSpacer(5.dp)
    }
}

/**
 * Connects the view model to the stateless DebugScreenUi: it reads the state, delivers pending
 * events, shows the dialog and maps each UI callback to a view model method. The model defaults to
 * the Hilt-provided instance, so callers normally pass only onViewEvent.
 */
@Composable
internal fun DebugScreen(
    model: DebugScreenViewModel = hiltViewModel(),
    onViewEvent: (DebugScreenViewEvent) -> Unit,
) {
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, so
    // updates made in the background appear when the screen returns.
    val state = model.viewState.collectAsStateWithLifecycle()

    // Events are consumed during composition, and resetEvent runs before the handler so the next
    // recomposition sees no event and does not fire it again. For example, a back click sets
    // NavigateBack, this block clears it, and the fragment navigates up once.
    state.value.event?.let {
        model.resetEvent()
        onViewEvent(it)
    }

    state.value.dialog?.let {
        // Only ShowDialogWithContent is drawn; any other dialog value leaves the screen without a
        // dialog.
        if (it is ShowDialogWithContent) {
            // Tapping outside or pressing back clears dialog in state, which removes this Dialog
            // on the next recomposition.
            Dialog(onDismissRequest = { model.dismissDialog() }) {
                Column(
                    modifier = Modifier
                        .background(Color.White, shape = RoundedCornerShape(20.dp))
                        .padding(20.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Shows the raw remote-config string as plain, unformatted text.
                    Text(it.content)
                }
            }
        }
    }

    DebugScreenUi(state = state.value,
        onBackClick = model::onBackClicked,
        onShowAppLovinDebuggerClick = model::onShowAppLovinDebuggerClicked,
        onFcmTokenClick = model::onFcmTokenClicked,
        onInstallationTokenClick = model::onInstallationTokenClicked,
        onShowRemoteConfigsClick = model::onShowRemoteConfigsClicked
    )
}

/**
 * A stateless layout: everything it shows comes from state, and every action leaves through a
 * callback, so it can run without a view model.
 */
@Composable
internal fun DebugScreenUi(
    state: DebugScreenViewState,
    onBackClick: () -> Unit,
    onShowAppLovinDebuggerClick: () -> Unit,
    onFcmTokenClick: () -> Unit,
    onInstallationTokenClick: () -> Unit,
    onShowRemoteConfigsClick: () -> Unit,
) {
    // Sends the system back gesture through onBackClick, so it takes the same path as the toolbar
    // arrow: a NavigateBack event that the fragment turns into navigateUpSafely.
    BackHandler {
        onBackClick()
    }

    AppScaffold(
        showAppBar = true,
        title = stringResource(R.string.debug_screen_title),
        navigationIcon = {
            IconButton(
                onClick = onBackClick,
            ) {
                Icon(Icons.Default.ArrowBack, null)
            }
        },
    ) {
        // The padding from AppScaffold's content lambda is applied as contentPadding, on top of
        // the 16 dp outer padding.
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(16.dp),
            contentPadding = it
        ) {
            item {
                // Section titles are literal strings, while the row labels below come from string
                // resources.
                HeaderRow("App info")
            }

            item {
                InfoRow(
                    label = stringResource(R.string.debug_screen_user_name_label),
                    value = state.userName,
                )
            }

            item {
                InfoRow(
                    label = stringResource(R.string.debug_screen_user_email_label),
                    value = state.userEmail,
                )
            }

            item {
                HeaderRow("Device info")
            }

            item {
                InfoRow(
                    label = stringResource(R.string.debug_screen_model_label),
                    value = state.deviceModel,
                )
            }

            item {
                InfoRow(
                    label = stringResource(R.string.debug_screen_resolution_label),
                    value = state.screenResolution,
                )
            }

            item {
                InfoRow(
                    label = stringResource(R.string.debug_screen_os_label),
                    value = state.osVersion,
                )
            }

            item {
                HeaderRow("Connection info")
            }

            item {
                InfoRow(
                    label = stringResource(R.string.debug_screen_app_version_label),
                    value = state.appVersion,
                )
            }

            // Only the token rows are clickable. A tap asks the view model to copy the token,
            // which it does only when the value is not blank.
            item {
                InfoRow(label = stringResource(R.string.debug_screen_installation_token_label),
                    value = state.installationToken,
                    onClick = onInstallationTokenClick
                )
            }

            item {
                InfoRow(label = stringResource(R.string.debug_screen_fcm_token_label),
                    value = state.fcmToken,
                    onClick = onFcmTokenClick
                )
            }

            item {
                HeaderRow("Actions")
            }

            // When the flag is false, the AppLovin button is left out of the list entirely rather
            // than shown disabled.
            if (state.showAppLovinDebugger) {
                item {
                    Button(
                        onClick = onShowAppLovinDebuggerClick,
                        modifier = Modifier.fillMaxWidth(),
                    ) {
                        Text(stringResource(R.string.debug_screen_show_app_lovin_debugger_button))
                    }
                }
            }

            // Opens a dialog with the ads remote-config string that the view model reads.
            item {
                Button(onClick = onShowRemoteConfigsClick, modifier = Modifier.fillMaxWidth()) {
                    Text(stringResource(R.string.debug_screen_show_remote_configs_button))
                }
            }
        }
    }
}

/**
 * The preview draws a single HeaderRow, not the full screen, so it needs no view model or state.
 */
@Preview
@Composable
fun DebugScreenUiPreview() {
    PandaTheme {
        HeaderRow("App info")
    }
}

/**
 * Puts a bold label, a 4 dp gap and the value in one row. The row is clickable only when onClick
 * is given, so read-only rows give no click feedback.
 */
@Composable
fun InfoRow(
    label: String,
    value: String,
    onClick: (() -> Unit)? = null
) {
    val modifier = Modifier
        .fillMaxWidth()
        .padding(vertical = 6.dp)
    // Top alignment keeps the label beside the first line when a long value, such as a token,
    // wraps.
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
        modifier = if (onClick != null) modifier.clickable { onClick() } else modifier
    ) {
        Text(label, fontWeight = FontWeight.Bold)
        HorizontalSpacer(4.dp)
        Text(value)
    }
}
