package ui.postlist

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.text.HtmlCompat
import r0.j_2
import r0.show

/** How post cards look (card layout or a plain title row, text styles) and what a card click does. */
class PostRenderer(val showCardLayout: Boolean = true, val onClick: (PositionItem) -> Unit = {}) {
    val metaStyle = TextStyle(fontSize = 12.sp)
    val titleStyle = TextStyle(color = Color.Black, fontSize = 16.sp, fontWeight = FontWeight.Bold)
    val descriptionStyle = TextStyle(color = Color.DarkGray, fontSize = 14.sp)

    /** The plain row shown when the card layout is off. */
    fun render(item: PositionItem, composer: j_2, changed: Int) = composer.show {
        // A null title shows as empty text; a tap goes through PostItemClickHandler to onClick.
        Text(formatText(item.itemTitle ?: ""), Modifier.clickable(onClick = PostItemClickHandler(this, item)).padding(10.dp), style = titleStyle)
    }

    // Compact mode puts one line break between blocks, and trim then removes whitespace at both
    // ends.
    companion object {
        /** Post titles and excerpts come as HTML: plain text of it. */
        fun formatText(text: String) = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_COMPACT).toString().trim()
    }
}
