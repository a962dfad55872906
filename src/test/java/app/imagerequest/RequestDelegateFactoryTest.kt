/*
 * Checks how RequestDelegateFactory builds error results and decode options from a LoadRequest.
 * The tests cover which drawable an error picks, when a HARDWARE bitmap config becomes ARGB_8888,
 * and how connectivity changes the network cache policy and the scale. The factory wraps a Coil
 * ImageLoader in a Loader and takes a ConnectivityCallbacks on the application context.
 * createOptions reads a request with a 200 by 200 pixel size, while the companion functions are
 * called without a factory.
 */
package app.imagerequest

import android.content.Context
import android.content.pm.ApplicationInfo
import android.graphics.Bitmap.Config.*
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET
import android.os.Looper
import android.view.WindowManager
import android.widget.ImageView
import androidx.test.core.app.ApplicationProvider
import app.imageloader.Loader
import app.imagerequest.RequestDelegateFactory.Companion.allowHardwareConfig
import app.imagerequest.RequestDelegateFactory.Companion.createErrorResult
import app.imagesize.ImageSize
import app.imagesize.SizeDimension.*
import app.imageutil.ConnectivityCallbacks
import coil.ImageLoader
import coil.target.ImageViewTarget
import coil.transform.CircleCropTransformation
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RequestDelegateFactoryTest {
    private val ctx: Context = ApplicationProvider.getApplicationContext()
    /**
     * Two distinct drawables, compared by identity with assertSame, so each check can tell which
     * one the result picked.
     */
    private val error = ColorDrawable(1)
    private val fallback = ColorDrawable(2)
    private val factory = RequestDelegateFactory(Loader(ImageLoader(ctx)), ConnectivityCallbacks(ctx))
    private val size = ImageSize(Pixels(200), Pixels(200))
    /**
     * Returns only the bitmap config from the options built for a request at the fixed size.
     */
    private fun config(r: LoadRequest) = factory.createOptions(r, size).config

    @Test
    fun errorResultTakesFallbackOnlyForMissingData() {
        val req = LoadRequest(ctx, null, errorDrawable = error, fallbackDrawable = fallback)
        // The fallback drawable is used only for a MissingDataException. Any other exception gives
        // the error drawable, and a request without a fallback also gets the error drawable for
        // missing data.
        assertSame(fallback, createErrorResult(req, MissingDataException()).drawable)
        assertSame(error, createErrorResult(req, IllegalStateException()).drawable)
        assertSame(error, createErrorResult(LoadRequest(ctx, null, errorDrawable = error), MissingDataException()).drawable)
    }

    @Test
    fun hardwareRefusedWhereRulesSay() {
        // HARDWARE is kept when nothing forbids it. allowHardware = false turns it into ARGB_8888,
        // and any transformation does the same even when RGB_565 was requested.
        assertEquals(HARDWARE, config(LoadRequest(ctx, "x", bitmapConfig = HARDWARE)))
        assertEquals(ARGB_8888, config(LoadRequest(ctx, "x", bitmapConfig = HARDWARE, allowHardware = false)))
        assertEquals(ARGB_8888, config(LoadRequest(ctx, "x", bitmapConfig = RGB_565, transformations = listOf(CircleCropTransformation()))))
        val view = ImageView(ctx)
        val onView = LoadRequest(ctx, "x", target = ImageViewTarget(view))
        // While its ImageView target is not in a window, the request allows HARDWARE.
        assertTrue(allowHardwareConfig(onView, HARDWARE))
        // Clearing the app's hardware acceleration flag and then adding the view to a window makes
        // the check refuse HARDWARE for this target. A non-hardware config such as ARGB_8888 still
        // passes.
        ctx.applicationInfo.flags = ctx.applicationInfo.flags and ApplicationInfo.FLAG_HARDWARE_ACCELERATED.inv()
        ctx.getSystemService(WindowManager::class.java)!!.addView(view, WindowManager.LayoutParams())
        // Idling delivers the attach to the view before the check reads it.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(allowHardwareConfig(onView, HARDWARE))
        assertTrue(allowHardwareConfig(onView, ARGB_8888))
    }

    @Test
    fun decodeOptionsTurnNetworkCacheOffWhenOffline() {
        // With the default shadow network, a READ_ONLY network cache policy comes out as DISABLED.
        val req = LoadRequest(ctx, "x", bitmapConfig = ARGB_8888, allowRgb565 = true, scale = 1, networkCachePolicy = LoadRequest.READ_ONLY)
        assertEquals(LoadRequest.DISABLED, factory.createOptions(req, size).networkCachePolicy)
        val cm = ctx.getSystemService(ConnectivityManager::class.java)!!
        // Once the active network reports the internet capability, the policy passes through
        // unchanged and the scale of 1 is kept.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, NetworkCapabilities.Builder().addCapability(NET_CAPABILITY_INTERNET).build())
        val online = factory.createOptions(req, size)
        assertEquals(LoadRequest.READ_ONLY, online.networkCachePolicy)
        assertEquals(1, online.scale)
        // The same request with a size of 5 pixels wide and an Undefined height gets a scale of 2.
        assertEquals(2, factory.createOptions(req, ImageSize(Pixels(5), Undefined)).scale)
    }
}
