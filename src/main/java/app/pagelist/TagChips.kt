/*
 * Emits one clickable gray pill per tag, labelled "#" plus the tag name, with ellipsis on
 * overflow. Tapping a pill asks the page listener to open that tag's link.
 */
package app.pagelist

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.pagemodel.PageTag
import com.appmysite.baselibrary.custompages.AMSPageDetailView

@Composable
fun TagChips(
    pageView: AMSPageDetailView,
    tags: ArrayList<PageTag>
) {
    tags.forEach {
        Text(
            text = "#" + it.name,
            color = Color(111, 111, 111),
            overflow = TextOverflow.Ellipsis,
            style = pageView.tagTextStyle,
            modifier = Modifier
                .background(Color(235, 235, 235), RoundedCornerShape(20.dp))
                .padding(15.dp, 5.dp)
                .clickable {
                    // Does the same as PageItemClick: the id and name are asserted non-null, and
                    // the tap does nothing when no listener is set.
                    pageView.pageListener?.openLink(it.id!!, it.name!!, false)
                })
    }}
