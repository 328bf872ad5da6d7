/*
 * Ignores clicks while the last accepted click's coroutine is still active. Each accepted click
 * runs the action on the main dispatcher and then waits delayMillis, so repeat clicks inside that
 * window are dropped.
 */
package app.animate.media

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class DebounceClickListener(private val action: () -> Unit) : View.OnClickListener {
    private var job: Job? = null
    var delayMillis: Long = 500
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.Main)

    override fun onClick(v: View?) {
        if (job?.isActive == true) return
        job = scope.launch {
            if (v != null) {
                action()
                delay(delayMillis)
            }
        }
    }
}
