package app.imagerequest

import android.graphics.Bitmap
import android.os.Build
import app.imageloader.Loader
import app.imagesize.ImageSize
import app.imagesize.SizeDimension
import app.imagetarget.ViewTarget
import app.imageutil.BitmapConfigs
import app.imageutil.ConnectivityCallbacks
import app.imageutil.DeviceQuirks
import app.imageutil.FixedHardwareBitmapSupport
import app.imageutil.HardwareBitmapSupport
import app.imageutil.LimitedHardwareBitmapSupport
import app.imageutil.RequestUtils

class RequestDelegateFactory(
    val loader: Loader,
    val connectivity: ConnectivityCallbacks,
) {
    /**
     * Chosen once per factory. Hardware bitmaps are never allowed on devices in
     * DeviceQuirks.hardwareBitmapsBlocked. They are limited on API 26 and 27 and always allowed
     * elsewhere.
     */
    val strategy: HardwareBitmapSupport =
        if (DeviceQuirks.hardwareBitmapsBlocked) FixedHardwareBitmapSupport(false)
        else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O || Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1) LimitedHardwareBitmapSupport()
        else FixedHardwareBitmapSupport(true)

    companion object {
        /** Convert [throwable] into an [ErrorResult]. */
        @JvmStatic
        fun createErrorResult(request: LoadRequest, throwable: Throwable): ErrorResult {
            // A MissingDataException prefers the fallback drawable and uses the error drawable
            // only when no fallback resolves. Every other failure uses the error drawable alone.
            if (throwable is MissingDataException) {
                val drawable = RequestUtils.getDrawable(request, request.fallbackDrawable, request.fallbackResId, request.defaultDrawables.fallback)
                    ?: RequestUtils.getDrawable(request, request.errorDrawable, request.errorResId, request.defaultDrawables.error)
                return ErrorResult(drawable, request, throwable)
            }
            val drawable = RequestUtils.getDrawable(request, request.errorDrawable, request.errorResId, request.defaultDrawables.error)
            return ErrorResult(drawable, request, throwable)
        }

        /**
         * Return 'true' if [config] can be used in [request].
         * [Bitmap.Config.HARDWARE] is not used in the following scenarios:
         * - A) The request doesn't allow hardware bitmaps.
         * - B) The request's view is attached to a window that is not hardware accelerated.
         */
        @JvmStatic
        fun allowHardwareConfig(request: LoadRequest, config: Bitmap.Config?): Boolean {
            // Only HARDWARE is restricted; every other config, including null, passes.
            if (config != Bitmap.Config.HARDWARE) return true

            // A non-view target, or a view not attached to a window, still allows hardware. Only
            // an attached, non-accelerated view rejects it.
            return request.allowHardware && request.target.let { it !is ViewTarget || !it.view.run { isAttachedToWindow && !isHardwareAccelerated } }
        }
    }

    /** Create [DecodeOptions] for [request]. */
    fun createOptions(request: LoadRequest, size: ImageSize): DecodeOptions {
        val config = when {
            // With transformations, any config outside BitmapConfigs.transformationConfigs becomes
            // ARGB_8888. This branch is checked before the hardware one, so it wins.
            request.transformations.isNotEmpty() && request.bitmapConfig !in BitmapConfigs.transformationConfigs -> Bitmap.Config.ARGB_8888

            // Fall back to ARGB_8888 if hardware bitmaps can't be used.
            request.bitmapConfig == Bitmap.Config.HARDWARE && (!allowHardwareConfig(request, request.bitmapConfig) || !strategy.allowHardware(size)) -> {
                Bitmap.Config.ARGB_8888
            }

            else -> request.bitmapConfig
        }

        // When offline, the request's own network policy is replaced by DISABLED.
        val networkCachePolicy = if (connectivity.isOnline) request.networkCachePolicy else LoadRequest.DISABLED

        val scale = when {
            // If either dimension is Undefined, scale is 2 (fit) whatever request.scale is.
            size.width == SizeDimension.Undefined || size.height == SizeDimension.Undefined -> 2
            else -> request.scale
        }

        // Off whenever there are transformations or the config is ALPHA_8.
        val allowRgb565 =
            request.allowRgb565 && request.transformations.isEmpty() && config != Bitmap.Config.ALPHA_8

        return DecodeOptions(
            request.context,
            config,
            request.colorSpace,
            size,
            scale,
            RequestUtils.allowInexactSize(request),
            allowRgb565,
            request.premultipliedAlpha,
            request.diskCacheKey,
            request.headers,
            request.tags,
            request.parameters,
            request.memoryCachePolicy,
            request.diskCachePolicy,
            networkCachePolicy,
        )
    }
}
