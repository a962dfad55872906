/*
 * Composes the pull-to-refresh page list: a Box with the list view's background and vertical
 * padding hosts a LazyColumn of page rows, with a refresh indicator drawn on top at the centre.
 * Pulling runs RefreshCallback, which flips the remembered refreshing flag.
 */
package app.pagelist

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.appmysite.baselibrary.custompages.AMSPageListComposeView
import kotlin.jvm.internal.Ref

@OptIn(ExperimentalMaterialApi::class)
class RefreshablePageList(
    private val listView: AMSPageListComposeView,
    private val itemModifier: Ref.ObjectRef<Modifier>,
    private val spacerModifier: Ref.ObjectRef<Modifier>
) {
    @Composable
    operator fun invoke() {
        // Remembered so the flag survives recomposition; RefreshCallback writes it, and this
        // composable reads it for both the state and the indicator.
        val refreshing = remember { mutableStateOf(false) }
        val pullRefreshState = rememberPullRefreshState(refreshing.value, RefreshCallback(listView, refreshing))

        // Background comes before padding in the chain, so the colour also fills the 10dp top and
        // bottom bands.
        Box(
            Modifier
                .background(listView.backgroundColor)
                .padding(0.dp, 10.dp, 0.dp, 10.dp)
                .fillMaxSize()
                .pullRefresh(pullRefreshState)
        ) {
            LazyColumn(
                contentPadding = PaddingValues(0.dp, 0.dp, 0.dp, 100.dp),
                content = LazyColumnContent(
                    listView,
                    itemModifier,
                    spacerModifier
                )
            )
            PullRefreshIndicator(refreshing.value, pullRefreshState, Modifier.align(Alignment.TopCenter))
        }
    }
}
