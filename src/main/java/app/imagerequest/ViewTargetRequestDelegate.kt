/*
 * Cancels a request's job when its lifecycle is destroyed. It only does so once added as an
 * observer of that lifecycle, which this class does not do itself.
 */
package app.imagerequest

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.imageloader.Loader
import kotlinx.coroutines.Job

class ViewTargetRequestDelegate(
    val imageLoader: Loader, val initialRequest: LoadRequest, val target: Any?, val lifecycle: Lifecycle, val job: Job,
) : DefaultLifecycleObserver {
    override fun onDestroy(owner: LifecycleOwner) = job.cancel()
}
