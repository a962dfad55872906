/*
 * Lambda that reads the review pager's item count when it is called and passes that count to the
 * given scope, together with a ReviewItemContent for the same pager.
 */
package blog

import androidx.paging.compose.LazyPagingItems
import app.cuentaspremiun.android.network.models.reviews.ReviewDataItem
import kotlin.jvm.internal.Lambda

class ReviewListBuilder(val reviews: LazyPagingItems<ReviewDataItem>) : Lambda<Unit>(1), (c0.d0_2) -> Unit {
    override fun invoke(scope: c0.d0_2) {
        val count = reviews.itemCount
        val itemContent = ReviewItemContent(reviews)
        // One composable row per review
        c0.d0_2.b(scope, count, null, z0.a_2(612165388, itemContent, true), 6)
    }
}
