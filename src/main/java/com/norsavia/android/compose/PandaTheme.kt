package com.norsavia.android.compose

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import com.norsavia.android.R

/**
 * Material theme of the app's Compose screens, in the app's red.
 */
@Composable
fun PandaTheme(content: @Composable () -> Unit) {
    MaterialTheme(
        colorScheme = lightColorScheme(primary = colorResource(R.color.panda_red)),
        content = content
    )
}
