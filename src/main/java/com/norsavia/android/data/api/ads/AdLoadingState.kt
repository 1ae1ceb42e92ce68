/*
 * Load state of an ad wrapper, read by getMrec when choosing a backfill.
 */
package com.norsavia.android.data.api.ads

enum class AdLoadingState {
    Loading, Success, Failed
}
