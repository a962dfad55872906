package app.imageutil

import android.os.Build
import app.imagesize.ImageSize
import app.imagesize.SizeDimension

interface HardwareBitmapSupport {
    fun allowHardware(size: ImageSize): Boolean
}

/**
 * Gives the same answer for every size.
 */
class FixedHardwareBitmapSupport(private val allow: Boolean) : HardwareBitmapSupport {
    override fun allowHardware(size: ImageSize) = allow
}

/** API 26/27 limit file descriptors: small bitmaps are not worth one. */
class LimitedHardwareBitmapSupport : HardwareBitmapSupport {
    override fun allowHardware(size: ImageSize) = large(size.width) && large(size.height)

    /**
     * Undefined counts as large. For example, 100 x 300 px is refused and 101 x 300 px is allowed.
     */
    private fun large(d: SizeDimension) = d !is SizeDimension.Pixels || d.px > 100
}

/**
 * Computed once when first used. Model names match with or without the "SAMSUNG-" prefix.
 */
object DeviceQuirks {
    /** Samsung devices on API 26 draw hardware bitmaps wrongly. */
    val hardwareBitmapsBlocked: Boolean =
        Build.VERSION.SDK_INT == Build.VERSION_CODES.O && Build.MODEL.orEmpty().removePrefix("SAMSUNG-").startsWith("SM-")
}
