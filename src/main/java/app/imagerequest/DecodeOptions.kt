package app.imagerequest

import android.content.Context
import android.graphics.Bitmap
import android.graphics.ColorSpace
import app.imagesize.ImageSize
import coil.request.Parameters
import coil.request.Tags
import okhttp3.Headers

/** Cache policies are LoadRequest.ENABLED..DISABLED; scale 1 = fill, 2 = fit. */
class DecodeOptions(
    val context: Context, val config: Bitmap.Config, val colorSpace: ColorSpace?, val size: ImageSize, val scale: Int,
    val allowInexactSize: Boolean, val allowRgb565: Boolean, val premultipliedAlpha: Boolean, val diskCacheKey: String?,
    val headers: Headers, val tags: Tags, val parameters: Parameters,
    val memoryCachePolicy: Int, val diskCachePolicy: Int, val networkCachePolicy: Int,
)
