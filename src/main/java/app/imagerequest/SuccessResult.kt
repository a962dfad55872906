/*
 * Carries a successful load's drawable and request, with its sample size, cache keys, and sampling
 * and placeholder flags.
 */
package app.imagerequest

import android.graphics.drawable.Drawable
import app.imagecache.MemoryCache

data class SuccessResult(
    override val drawable: Drawable,
    override val request: LoadRequest,
    val sampleSize: Int,
    val key: MemoryCache.Key?,
    val diskKey: String?,
    val sampled: Boolean,
    val placeholderCached: Boolean,
) : RequestResult()
