package app.imagerequest

import android.os.Looper
import android.view.View
import androidx.lifecycle.LifecycleObserver
import app.disposable.RequestDisposable
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job

/** Disposes of the current request when the view is detached from a window. */
class ViewTargetRequestManager(view: View) : View.OnAttachStateChangeListener {

    /** The current [ViewTargetRequestDelegate] for the view. */
    var currentRequest: ViewTargetRequestDelegate? = null

    /**
     * Set when the view is attached to a window, so that the next call to [getDisposable]
     * on the main thread reuses [disposable].
     */
    var attached: Boolean = false

    /** A pending job that is cancelled when a new request is registered. */
    var pendingJob: Job? = null

    /** The disposable of the current request. */
    var disposable: RequestDisposable? = null

    /** Register a new request. This cancels the pending job. */
    @Synchronized
    fun getDisposable(job: Deferred<*>): RequestDisposable {
        // Reuse the current disposable if the view was re-attached and this runs on the main thread.
        val oldDisposable = disposable
        // Reuse needs the main thread and a preceding re-attach. The flag is consumed, so a second
        // call creates a new disposable. The reused disposable tracks the new job.
        if (oldDisposable != null && Looper.myLooper() == Looper.getMainLooper() && attached) {
            attached = false
            oldDisposable.job = job
            return oldDisposable
        }

        // Cancel the pending job.
        pendingJob?.cancel(null)
        pendingJob = null

        // The new disposable becomes the one returned after the next re-attach.
        return RequestDisposable(job).also { disposable = it }
    }

    override fun onViewAttachedToWindow(view: View) {
        val delegate = currentRequest ?: return

        // Makes the next main-thread getDisposable return the existing disposable instead of
        // a new one.
        attached = true
        delegate.imageLoader.enqueue(delegate.initialRequest)
    }

    override fun onViewDetachedFromWindow(view: View) {
        // Unlike ViewTargetDisposer.dispose, currentRequest is kept, so the next attach can
        // enqueue initialRequest again.
        val delegate = currentRequest ?: return

        // Cancel any in-progress work.
        delegate.job.cancel(null)

        // Unregister lifecycle observers.
        val target = delegate.target
        val lifecycle = delegate.lifecycle
        if (target is LifecycleObserver) lifecycle.removeObserver(target)
        lifecycle.removeObserver(delegate)
    }
}
