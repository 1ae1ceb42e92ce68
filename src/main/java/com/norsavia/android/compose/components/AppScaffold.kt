package com.norsavia.android.compose.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable

/**
 * Screen frame with an optional top app bar; content gets the padding that keeps it clear of the bar.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppScaffold(
    showAppBar: Boolean,
    title: String,
    navigationIcon: @Composable () -> Unit,
    content: @Composable (PaddingValues) -> Unit,
) {
    Scaffold(
        topBar = {
            if (showAppBar) {
                TopAppBar(title = { Text(title) }, navigationIcon = navigationIcon)
            }
        },
        content = content
    )
}
