/*
 * Keeps the posts in a snapshot state list that the ComposeView reads while composing, so setPosts
 * redraws the content. A click on a card looks up the item's index and toggles it in the
 * PositionAdapter. The adapter then reports the item, its new selected state and that index to the
 * selection handler built from this view.
 */
package com.appmysite.baselibrary.custompost

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.ui.platform.ComposeView
import positions.PositionAdapter
import r0.j_2
import ui.postlist.*

/** Posts as cards in a list, or the no-products image when there are none; selection changes go to [listener]. */
class AMSPostListView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var listener: PostListCallbacks? = null
    private val posts = mutableStateListOf<PositionItem>()
    private val adapter = PositionAdapter(PostSelectionHandler(this))
    // Items compare by value, so for two equal posts indexOf gives the first one's index and both
    // share one selected state.
    private val renderer = PostRenderer { adapter.toggle(it, posts.indexOf(it)) }

    init {
        addView(ComposeView(context).apply {
            setContent {
                if (posts.isEmpty()) EmptyStateComposables.noProductsLambda.content()
                else LazyColumn {
                    items(posts.size) { i ->
                        PostItemContent(renderer, posts[i])(j_2(currentComposer), 0)
                        PostItemComposables.postItemLambda.content()
                    }
                }
            }
        })
    }

    // Clearing and refilling the same list keeps the instance the composition observes; selections
    // held by the adapter are not reset.
    fun setPosts(items: List<PositionItem>) {
        posts.clear()
        posts.addAll(items)
    }
}
