/*
 * Emits 0 through duration in order, each after a tickTime delay; duration 3 gives four values
 * over four ticks.
 */
package com.norsavia.android.ui.utils

import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.onEach

class FlowCountDownTimer @Inject constructor() {

    suspend fun timer(duration: Long, tickTime: Long = 1000): Flow<Long> =
        (0..duration).asSequence().asFlow()
            .onEach { delay(tickTime) }

}
