/*
 * Turns a LoadRequest into a coil ImageRequest, enqueues it on the wrapped ImageLoader and returns
 * its job. Along the way it maps the request's int settings onto coil's enums.
 */
package app.imageloader

import app.imagerequest.LoadRequest
import app.imageutil.RequestUtils
import coil.ImageLoader
import coil.request.CachePolicy
import coil.request.ImageRequest
import coil.request.ImageResult
import coil.size.Scale
import coil.target.Target
import kotlinx.coroutines.Deferred

/** Hands loads on to coil. */
class Loader(val imageLoader: ImageLoader) {
    /**
     * A target that is not a coil Target becomes null, and a colour space is set only when one is
     * given.
     */
    fun enqueue(request: LoadRequest): Deferred<ImageResult> = with(request) {
        // The policy and scale ints are 1-based indexes into the enum entries. For example,
        // diskCachePolicy READ_ONLY (2) picks policies[1], and scale 2 picks Scale.entries[1].
        // Values outside the range throw.
        val policies = CachePolicy.entries
        imageLoader.enqueue(
            ImageRequest.Builder(context).data(data).target(target as? Target)
                .bitmapConfig(bitmapConfig).allowHardware(allowHardware).allowRgb565(allowRgb565)
                .premultipliedAlpha(premultipliedAlpha).transformations(transformations)
                .precision(precision).scale(Scale.entries[scale - 1])
                .memoryCachePolicy(policies[memoryCachePolicy - 1]).diskCachePolicy(policies[diskCachePolicy - 1])
                .networkCachePolicy(policies[networkCachePolicy - 1])
                .diskCacheKey(diskCacheKey).headers(headers).tags(tags).parameters(parameters)
                .error(RequestUtils.getDrawable(this, errorDrawable, errorResId, defaultDrawables.error))
                .fallback(RequestUtils.getDrawable(this, fallbackDrawable, fallbackResId, defaultDrawables.fallback))
                .apply { colorSpace?.let { colorSpace(it) } }
                .build()
        ).job
    }
}
