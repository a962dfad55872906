/*
 * Mirrors the manager's detach cleanup, cancelling the job before removing observers, but also
 * empties the current-request slot.
 */
package app.imagerequest

import androidx.lifecycle.LifecycleObserver

/** Cancels the current request of a [ViewTargetRequestManager] and clears it. */
class ViewTargetDisposer(private val manager: ViewTargetRequestManager) {
    fun dispose() {
        // With the slot null, the manager's attach and detach callbacks return early.
        val delegate = manager.currentRequest ?: return

        delegate.job.cancel(null)

        val target = delegate.target
        val lifecycle = delegate.lifecycle

        if (target is LifecycleObserver) lifecycle.removeObserver(target)
        lifecycle.removeObserver(delegate)

        manager.currentRequest = null
    }
}
