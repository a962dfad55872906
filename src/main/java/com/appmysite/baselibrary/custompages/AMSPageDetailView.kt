/*
 * A page is drawn in Compose from the rows of a PageRegistry, given through setViewAdapter. render
 * takes a copy of the registry's items and sets the Compose content. Each row is drawn by its
 * viewType, and types other than 1, 2 and 14 are skipped. After the rows, the tags are drawn by
 * PageDetailContent when there are any. Changing the registry draws nothing until render is called
 * again.
 */
package com.appmysite.baselibrary.custompages

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.pagelist.PageDetailContent
import app.pagelist.PageDetailImageHeader
import app.pagelist.PageItemActions
import app.pagelist.PageRegistry
import app.pagemodel.PageTag

/** Renders a page's rows (1 title, 2 header image URL, 14 HTML body) and its tags, in Compose. */
class AMSPageDetailView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    var startPadding = 16.dp
    var endPadding = 16.dp
    var bottomPadding = 16.dp
    var tagTextStyle = TextStyle(fontSize = 13.sp)
    var pageListener: PageItemActions? = null
    var tags = ArrayList<PageTag>()
    /**
     * It starts as an empty registry, so a render before setViewAdapter draws only the tags.
     */
    private var registry = PageRegistry()
    private val composeView = ComposeView(context).also { addView(it) }

    fun setViewAdapter(registry: PageRegistry) {
        this.registry = registry
    }

    fun render() {
        // The rows are copied here, so items added to the registry later appear only after another
        // render.
        val rows = registry.items.toList()
        composeView.setContent {
            Column(Modifier.verticalScroll(rememberScrollState())) {
                for (row in rows) {
                    // A row with null content is drawn with empty text.
                    val text = row.content ?: ""
                    when (row.viewType) {
                        1 -> Text(text, Modifier.padding(startPadding, 16.dp, endPadding, 8.dp), fontSize = 22.sp, fontWeight = FontWeight.Bold)
                        2 -> PageDetailImageHeader(text, this@AMSPageDetailView, "page")
                        // The body is HTML, turned into styled text with AnnotatedString.fromHtml.
                        14 -> Text(AnnotatedString.fromHtml(text), Modifier.padding(startPadding, 0.dp, endPadding, bottomPadding))
                    }
                }
                // The tags and padding fields are read when the content composes, not when render
                // is called.
                if (tags.isNotEmpty()) PageDetailContent(this@AMSPageDetailView, tags)
            }
        }
    }

    companion object {
        @JvmStatic
        fun imageAspectRatio(pageKey: String) = 16f / 9f
    }
}
