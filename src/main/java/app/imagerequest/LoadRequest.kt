/*
 * Describes one image load for Loader, with defaults for every setting except context and data.
 * The defaults are hardware bitmaps on API 26 and later (ARGB_8888 before that), scale 2 (fit),
 * all cache policies enabled, and no headers, tags or parameters. Error and fallback each carry a
 * drawable, a resource id and defaultDrawables for Loader to pass on.
 */
package app.imagerequest

import android.content.Context
import android.graphics.Bitmap
import android.graphics.ColorSpace
import android.graphics.drawable.Drawable
import android.os.Build
import coil.request.DefaultRequestOptions
import coil.request.Parameters
import coil.request.Tags
import coil.size.Precision
import coil.transform.Transformation
import okhttp3.Headers

/** One image load. Cache policies are [ENABLED]..[DISABLED]; scale 1 = fill, 2 = fit. */
class LoadRequest(
    val context: Context,
    val data: Any?,
    val target: Any? = null,
    val bitmapConfig: Bitmap.Config = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) Bitmap.Config.HARDWARE else Bitmap.Config.ARGB_8888,
    val colorSpace: ColorSpace? = null,
    val allowHardware: Boolean = true,
    val allowRgb565: Boolean = false,
    val premultipliedAlpha: Boolean = true,
    val transformations: List<Transformation> = emptyList(),
    val precision: Precision = Precision.AUTOMATIC,
    val scale: Int = 2,
    val memoryCachePolicy: Int = ENABLED,
    val diskCachePolicy: Int = ENABLED,
    val networkCachePolicy: Int = ENABLED,
    val diskCacheKey: String? = null,
    val headers: Headers = Headers.headersOf(),
    val tags: Tags = Tags.EMPTY,
    val parameters: Parameters = Parameters.EMPTY,
    val errorDrawable: Drawable? = null,
    val errorResId: Int? = null,
    val fallbackDrawable: Drawable? = null,
    val fallbackResId: Int? = null,
    val defaultDrawables: DefaultRequestOptions = DefaultRequestOptions(),
) {
    companion object {
        /**
         * Loader subtracts one and indexes coil's CachePolicy entries, so these values must stay 1
         * to 4 in that enum's order.
         */
        const val ENABLED = 1
        const val READ_ONLY = 2
        const val WRITE_ONLY = 3
        const val DISABLED = 4
    }
}
