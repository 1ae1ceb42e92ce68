/*
 * Keeps the debug screen's fixed composable content as single shared lambdas: a white close icon,
 * section header rows, button labels and a preview. They are built once, when the object is first
 * used. Each label or header reads its text through stringResource during composition, so it
 * follows the current locale and configuration.
 */
package com.norsavia.android.ui.fragments.debugscreen

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.stringResource
import com.norsavia.android.R

object ComposableSingletons {
  @JvmField
  val `lambda-1`: @Composable () -> Unit = {
    Image(
      imageVector=	Icons.Default.Close,
      contentDescription = null,
      colorFilter = ColorFilter.tint(Color.White)
    )
  }

  /**
   * These four headers differ only in their string resource. Their LazyItemScope receiver means
   * they run as item content inside a lazy list.
   */
  @JvmField
  val `lambda-2`: @Composable LazyItemScope.() -> Unit = {
    HeaderRow(stringResource(R.string.debug_screen_user_info_header))
  }

  @JvmField
  val `lambda-3`: @Composable LazyItemScope.() -> Unit = {
    HeaderRow(stringResource(R.string.debug_screen_device_info_header))
  }

  @JvmField
  val `lambda-4`: @Composable LazyItemScope.() -> Unit = {
    HeaderRow(stringResource(R.string.debug_screen_app_info_header))
  }

  @JvmField
  val `lambda-5`: @Composable LazyItemScope.() -> Unit = {
    HeaderRow(stringResource(R.string.debug_screen_actions_header))
  }

  /**
   * Their RowScope receiver fits row-based slots such as a Button's content.
   */
  @JvmField
  val `lambda-6`: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.debug_screen_show_applovin_button))
  }

  @JvmField
  val `lambda-7`: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.debug_screen_show_remote_configs_button))
  }

  // Preview content with sample data and no-op callbacks.
  @JvmField
  val `lambda-8`: @Composable () -> Unit = {
    DebugScreenUi(
      debugScreenViewState = DebugScreenViewState(
        fcmToken = "duNYzuXsSqCPqxQzAqQomC:APA91bHwLZpoSJDlm6MUMmbbbA1w2_qpBwOndpswpaEXNOM92KwpummfHQ_0Yjnhi16lmDTE62UaXdnqGnSH2Ijj0WuPEDUOMkM8i_jcjoLbL-iiURnTGB-Q2uTyT3-FbuBd_8oQ_YjT",
        advertisingId = "f9wRfeYHR8Sm0Dgt7cjhPz",
        loginState = true,
        deviceModel = "Google Pixel 6",
        deviceResolution = "2209x1080",
        deviceSystemVersion = "Android 14, API 34",
        appVersionName = "0.89.4 (89400)",
        userName = "John",
        userEmail = "email@mail.com",
        adsImpressionCount = 3,
      ),
      onCloseTapped = {},
      onFacebookTapped = {},
      onAppLovinTapped = {},
      onRemoteConfigTapped = {},
      onEditProfileTapped = {}
    )
  }
}
