/*
 * Shows a page's header image, loaded asynchronously with Coil, with a placeholder drawable until
 * the image arrives. The aspect ratio is looked up per page key from AMSPageDetailView. The image
 * is cropped into a 6dp rounded rectangle inside the page view's side and bottom padding.
 */
package app.pagelist

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.cuentaspremiun.android.R
import app.pageui.loadingEffect
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter
import com.appmysite.baselibrary.custompages.AMSPageDetailView

@Composable
fun PageDetailImageHeader(imageUrl: String, pageView: AMSPageDetailView, pageKey: String) {
    val painter = rememberAsyncImagePainter(
        model = imageUrl,
        placeholder = painterResource(R.drawable.img_placeholder)
    )
    val modifier = Modifier
        .padding(
            start = pageView.startPadding,
            top = 0.dp,
            end = pageView.endPadding,
            bottom = pageView.bottomPadding
        )
        .aspectRatio(AMSPageDetailView.imageAspectRatio(pageKey))
        .fillMaxWidth()
        .clip(RoundedCornerShape(6.dp))
    // The modifier is chosen from painter.state on each recomposition, so the loading effect goes
    // away once Coil leaves the Loading state. Every other state, including a failed load, uses
    // the plain modifier.
    Image(
        painter = painter,
        contentDescription = "",
        modifier = when (painter.state) {
            // while the image loads the header gets the loading effect
            is AsyncImagePainter.State.Loading -> {
                modifier.loadingEffect()
            }
            else -> modifier.fillMaxWidth()
        },
        contentScale = ContentScale.Crop
    )
}
