/*
 * Follows a ViewTargetRequestManager through the attach, detach and dispose of its ImageView. The
 * manager listens for the view's attach state, holds the current ViewTargetRequestDelegate and
 * hands out disposables, while the delegate observes a LifecycleRegistry and owns a Job. An
 * interceptor answers every load with an error result and counts it, so the count shows whether a
 * request was enqueued.
 */
package app.imagerequest

import android.content.Context
import android.os.Looper
import android.view.WindowManager
import android.widget.ImageView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.test.core.app.ApplicationProvider
import app.imageloader.Loader
import coil.ImageLoader
import coil.intercept.Interceptor
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Job
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ViewTargetRequestManagerTest {
    private val ctx: Context = ApplicationProvider.getApplicationContext()
    /**
     * Number of times the interceptor ran, one for each enqueued request.
     */
    private var loads = 0
    private val images = ImageLoader.Builder(ctx).components {
        add(Interceptor { loads++; coil.request.ErrorResult(null, it.request, IllegalStateException()) })
    }.build()
    private val view = ImageView(ctx)
    /**
     * Registering the manager as the view's attach state listener lets window add and remove calls
     * reach it.
     */
    private val manager = ViewTargetRequestManager(view).also { view.addOnAttachStateChangeListener(it) }
    private val lifecycle = LifecycleRegistry(object : LifecycleOwner { override val lifecycle get() = throw Error() })
    private val job = Job()
    private val delegate = ViewTargetRequestDelegate(Loader(images), LoadRequest(ctx, "a.png"), null, lifecycle, job)
    private val wm = ctx.getSystemService(WindowManager::class.java)!!

    /**
     * Adds the view to a window and idles the looper so the attach callback runs.
     */
    private fun attach() = wm.addView(view, WindowManager.LayoutParams()).also { shadowOf(Looper.getMainLooper()).idle() }

    @Test
    fun attachReEnqueuesDetachCancelsDisposeForgets() {
        manager.currentRequest = delegate
        lifecycle.addObserver(delegate)
        // The first disposable after attach is the one handed out before attach, now pointing at
        // the new job. The call after that creates a new disposable.
        val first = manager.getDisposable(CompletableDeferred<Unit>())
        attach()
        assertEquals(1, loads)
        val restarted = CompletableDeferred<Unit>()
        assertSame(first, manager.getDisposable(restarted))
        assertSame(restarted, first.job)
        assertNotSame(first, manager.getDisposable(CompletableDeferred<Unit>()))
        // Detaching cancels the delegate's job and removes it from the lifecycle, yet the manager
        // keeps it as the current request.
        wm.removeViewImmediate(view)
        assertTrue(job.isCancelled)
        assertEquals(0, lifecycle.observerCount)
        assertSame(delegate, manager.currentRequest)

        lifecycle.addObserver(delegate)
        // Disposing also removes the observer and clears the current request. A later attach
        // therefore enqueues nothing, and the count stays at 1.
        ViewTargetDisposer(manager).dispose()
        assertEquals(0, lifecycle.observerCount)
        assertNull(manager.currentRequest)
        attach()
        assertEquals(1, loads)
    }
}
