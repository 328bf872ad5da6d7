package app.animate.media

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class Debouncer(private val scope: CoroutineScope, private val delayMillis: Long = 500L) {
    private var job: Job? = null

    fun launch(overlap: Boolean, callback: () -> Unit) {
        // Passing overlap starts a new run even when one is active; the earlier job is not
        // cancelled, so both keep running.
        if (job?.isActive == true && !overlap) return
        job = scope.launch {
            // The callback runs in the caller's scope before the delay, so the first call fires at
            // once and later calls during the wait are dropped.
            callback()
            delay(delayMillis)
        }
    }
}
