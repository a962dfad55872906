/*
 * A FrameLayout hosts a ComposeView. Each assignment to list replaces the content with
 * RefreshablePageList, built from this view and the two shared modifier holders. Rows are drawn by
 * PageItemRow, and each row's divider comes from pageListContent, a restart group that
 * PageListContentRestart can recompose by itself. showNoInternet swaps the whole content for an
 * image with its own pull-to-refresh, until list is set again.
 */
package com.appmysite.baselibrary.custompages

import android.content.Context
import android.text.Html
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.cuentaspremiun.android.R
import app.pagelist.PageItem
import app.pagelist.PageListContentRestart
import app.pagelist.RefreshablePageList
import app.pagelist.RefreshCallback
import kotlin.jvm.internal.Ref

/** A pull-to-refresh list of page titles in Compose. */
class AMSPageListComposeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    fun interface PageListListener {
        fun onPageRefresh()
    }

    var viewContext: Context? = context
    var composeView: ComposeView? = ComposeView(context).also { addView(it) }
    var listener: PageListListener? = null
    var backgroundColor = Color.White
    /**
     * The modifiers are kept in Ref.ObjectRef holders so RefreshablePageList and the rows share
     * the same instances; each element is set once, here.
     */
    private val itemModifier = Ref.ObjectRef<Modifier>().apply { element = Modifier.fillMaxWidth().padding(16.dp, 12.dp) }
    private val spacerModifier = Ref.ObjectRef<Modifier>().apply { element = Modifier.height(4.dp) }
    /**
     * The divider is a light grey line, invoked by hand in pageListContent.
     */
    private val divider: @Composable () -> Unit = { HorizontalDivider(color = Color(235, 235, 235)) }

    /** Setting the list shows it (again, after a refresh). */
    var list: List<PageItem> = emptyList()
        set(value) {
            field = value
            // Each assignment calls setContent again, which rebuilds the list, including after a
            // showNoInternet.
            composeView?.setContent { RefreshablePageList(this, itemModifier, spacerModifier)() }
        }

    init {
        // Assigning in init runs the setter, so the view has content before any list arrives. This
        // works because itemModifier and spacerModifier are declared, and so set, above this
        // block.
        list = emptyList()
    }

    @Composable
    fun PageItemRow(item: PageItem, itemModifier: Modifier, spacerModifier: Modifier) {
        // The title is decoded from HTML to plain text; a null title shows as empty.
        Text(Html.fromHtml(item.title ?: "", Html.FROM_HTML_MODE_LEGACY).toString(), itemModifier)
        Spacer(spacerModifier)
        // indexOf finds the first equal item. Every row but the last gets a divider. Example: with
        // 3 items, rows 0 and 1 get one and row 2 does not. An item not in the list gives -1,
        // which is below size - 1, so it gets a divider.
        val index = list.indexOf(item)
        pageListContent(index, index < list.size - 1, currentComposer, 0)
    }

    /** The divider under row [index] when [visible]; restartable by hand, PageListContentRestart recomposes it. */
    @Suppress("UNCHECKED_CAST")
    fun pageListContent(index: Int, visible: Boolean, composer: Composer, changed: Int) {
        // The group key has to stay the same on every composition so Compose can match this group.
        val c = composer.startRestartGroup(0x50a6e)
        // The divider is invoked directly with this group's composer and changed flags of 0.
        if (visible) (divider as (Composer, Int) -> Unit)(c, 0)
        // endRestartGroup gives null when nothing in the group read state. Otherwise the scope is
        // told to recompose through PageListContentRestart with the same index, visibility and
        // flags.
        c.endRestartGroup()?.updateScope(PageListContentRestart(this, index, visible, changed))
    }

    /** The no-internet image in place of the list; a pull on it refreshes as on the list (RefreshablePageList). */
    @OptIn(ExperimentalMaterialApi::class)
    fun showNoInternet() {
        composeView?.setContent {
            // The refreshing flag starts false on each new content and is handed to
            // RefreshCallback, which can set it.
            val refreshing = remember { mutableStateOf(false) }
            // pullRefresh reacts to nested scroll, so the image is made vertically scrollable to
            // give the pull gesture something to scroll.
            Image(painterResource(R.drawable.img_no_internet), null, Modifier.fillMaxSize()
                .pullRefresh(rememberPullRefreshState(refreshing.value, RefreshCallback(this, refreshing))).verticalScroll(rememberScrollState()))
        }
    }
}
