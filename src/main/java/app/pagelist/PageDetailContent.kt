/*
 * Lays out the lower part of a page detail screen: a thin light-gray divider strip, then a
 * wrapping row of tag chips. The bottom inset and the chips' side insets come from the page view,
 * not from fixed values.
 */
package app.pagelist

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.pagemodel.PageTag
import app.pageui.TagFlowLayout
import com.appmysite.baselibrary.custompages.AMSPageDetailView

@Composable
fun PageDetailContent(pageView : AMSPageDetailView, tags: ArrayList<PageTag>) {

    Column(
        modifier = Modifier
            .padding(0.dp, 0.dp, 0.dp, pageView.bottomPadding)
    ) {
        // Padding comes before height and background, so the 20dp gap sits below the 9dp tinted
        // strip and stays untinted.
        Spacer(
            modifier = Modifier
                .padding(0.dp, 0.dp, 0.dp, 20.dp)
                .height(9.dp)
                .fillMaxWidth()
                .background(Color(249, 249, 249))
        )

        // Chips wrap from the start edge and use 10dp for both spacing arguments.
        TagFlowLayout.Content(
            Modifier
                .padding(pageView.startPadding, 0.dp, pageView.endPadding, 0.dp),
            Alignment.Start,
            10.dp,
            10.dp
        ) {
            TagChips(pageView, tags)
        }
    }
}
