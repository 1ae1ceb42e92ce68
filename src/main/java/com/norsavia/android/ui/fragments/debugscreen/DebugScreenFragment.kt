package com.norsavia.android.ui.fragments.debugscreen

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.applovin.sdk.AppLovinSdk
import com.norsavia.android.R
import com.norsavia.android.compose.PandaTheme
import com.norsavia.android.utils.navigateUpSafely
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DebugScreenFragment : Hilt_DebugScreenFragment() {

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    return ComposeView(requireContext()).also { view ->
      view.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
      view.setContent {
        PandaTheme {
          DebugScreen(onEvent = ::handleViewEvent)
        }
      }
    }
  }

  /**
   * Runs each one-shot event that DebugScreen passes up.
   */
  private fun handleViewEvent(event: DebugScreenViewEvent) {
    when (event) {
      NavigateBack -> navigateUpSafely()
      ShowApplovinDebugger -> AppLovinSdk.getInstance(context).showMediationDebugger()
      is CopyToClipBoard -> {
        // If the service is not a ClipboardManager, nothing is copied, but the toast below still
        // shows.
        val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
        val clip = ClipData.newPlainText("text", event.text)
        clipboard?.setPrimaryClip(clip)
        Toast.makeText(requireContext(), R.string.text_copied_message, Toast.LENGTH_SHORT).show()
      }
    }
  }
}
