package app.imageutil

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Build
import android.widget.ImageView
import androidx.core.content.ContextCompat
import app.imagerequest.LoadRequest
import app.imagetarget.ViewTarget
import coil.size.Precision

object BitmapConfigs {
    /**
     * RGBA_F16 exists only from API 26, so older devices allow ARGB_8888 alone.
     */
    val transformationConfigs: Set<Bitmap.Config?> =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) setOf(Bitmap.Config.ARGB_8888, Bitmap.Config.RGBA_F16) else setOf(Bitmap.Config.ARGB_8888)
}

object RequestUtils {
    /** The drawable if set, else the resource (0 = none), else the default. */
    fun getDrawable(request: LoadRequest, drawable: Drawable?, resId: Int?, default: Drawable?): Drawable? = when {
        // An explicit drawable wins over both the resource id and the default.
        drawable != null -> drawable
        // An id of 0 yields null, not the default, so 0 clears the drawable.
        resId != null -> if (resId == 0) null else ContextCompat.getDrawable(request.context, resId)
        else -> default
    }

    /** Automatic precision is inexact when no view sizes it or the view is an ImageView. */
    fun allowInexactSize(request: LoadRequest): Boolean = when (request.precision) {
        Precision.EXACT -> false
        Precision.INEXACT -> true
        // Any target that is not a ViewTarget counts as inexact.
        Precision.AUTOMATIC -> request.target.let { it !is ViewTarget || it.view is ImageView }
    }
}
