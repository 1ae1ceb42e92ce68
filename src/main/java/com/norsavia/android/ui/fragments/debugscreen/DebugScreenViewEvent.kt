/*
 * Events the fragment acts on: navigating back and opening the AppLovin mediation debugger.
 */
package com.norsavia.android.ui.fragments.debugscreen

internal sealed interface DebugScreenViewEvent

internal data object NavigateBack : DebugScreenViewEvent

internal data object ShowApplovinDebugger : DebugScreenViewEvent
