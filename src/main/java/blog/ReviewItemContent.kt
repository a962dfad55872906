/*
 * One row of a lazily shown, paged review list is drawn for the given index. Reading
 * reviews[index] from LazyPagingItems also tells paging which item is being accessed, so scrolling
 * near the end can load the next page. A placeholder item is null, and its fields fall back to an
 * empty name, no stars and empty text.
 */
package blog

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import app.cuentaspremiun.android.network.models.reviews.ReviewDataItem
import r0.j_2
import r0.show
import ui.postlist.PostRenderer

/** One row of a paged review list: reviewer, rating (stars) and review text. */
class ReviewItemContent(val reviews: LazyPagingItems<ReviewDataItem>) : Function4<Any?, Int, j_2, Int, Unit> {
    override fun invoke(scope: Any?, index: Int, composer: j_2, changed: Int) = composer.show {
        val review = reviews[index]
        Column(Modifier.fillMaxWidth().padding(10.dp)) {
            Text(review?.reviewer ?: "", fontWeight = FontWeight.Bold)
            // The rating is drawn as that many star characters. A negative rating makes repeat
            // throw IllegalArgumentException.
            Text("★".repeat(review?.rating ?: 0))
            Text(PostRenderer.formatText(review?.review ?: ""))
        }
    }
}
