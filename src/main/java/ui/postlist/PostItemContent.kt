/*
 * Draws one post card for a PositionItem, or hands the item to renderer.render when
 * renderer.showCardLayout is false. The card is a column node, and inside it an image box, a row
 * for the category and a row for the date and featured icon. Each of these is built with the same
 * steps: measure policy, composite hash, locals, and then G(nodeFactory) or A() depending on
 * composer.m(). The item's showCategory, showDate and isFeatured flags, and whether its text
 * fields are null or empty, decide which parts are emitted. Tapping the card runs
 * PostItemClickHandler with the renderer and the item.
 */
package ui.postlist

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Applier
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.fragment.app.c1_2

import app.cuentaspremiun.android.R

import b0.e1_2
import b0.g1_2

import l0.h5_2

import r0.j3_2
import r0.j_2
import r0.o2_2

import y.o0_2

/**
 * Post card content: image, optional category row, title, description and an optional
 * date / featured row. Falls back to the renderer's own layout when the card layout is off.
 */
class PostItemContent(
    val renderer: PostRenderer,
    val item: PositionItem
) : Function2<j_2, Int, Unit> {
    override fun invoke(composer: j_2, changed: Int) {
        // This is the same skip test as the other composables. For example, changed 6 with
        // composer.r() true only calls w(), while changed 3 always builds the content.
        if ((changed and 0xb) == 2 && composer.r()) {
            composer.w()
        } else {
            composer.e(-492369756)
            // mutableStateOf(false) is built only when composer.f() returns the j_2.a_2.a sentinel and is
            // then handed to B(); on later passes the value from f() is reused.
            var remembered = composer.f()
            if (remembered === j_2.a_2.a) {
                remembered = mutableStateOf(false)
                composer.B(remembered)
            }
            composer.D()
            val imageLoadedState = remembered as MutableState<*>
            // The remember step above runs before this check, so it happens for both layouts; only
            // the card layout builds the column below.
            if (renderer.showCardLayout) {
                composer.e(1208191616)
                // The painter gets item.itemImage and the img_placeholder painter. Its B.value is
                // read further down to choose the image modifier.
                val asyncImagePainter = ad.f_2.y(
                    item.itemImage,
                    null,
                    c2.d_2.a(R.drawable.img_placeholder, composer),
                    composer,
                    512,
                    506
                )
                val modifier = Modifier
                val paddedModifier = modifier.padding(1.dp)
                val cardColor = j1.w_2.e(255, 255, 255)
                // This single value of 10 is reused as dp for the corner radius of the card and of
                // the image, for most paddings and for the width of the featured icon. For
                // example, the title padding is 10, 0, 10, 6.
                val spacing = 10f
                // clickable is applied after padding(1.dp), so the 1 dp margin lies outside the
                // click area, and every tap on the card runs PostItemClickHandler(renderer, item).
                val cardModifier = androidx.compose.foundation.c_2.b(paddedModifier, cardColor, RoundedCornerShape(spacing.dp))
                    .clickable(onClick = PostItemClickHandler(renderer, item))
                val columnArrangement = Arrangement.Top
                val columnAlignment = Alignment.Start
                composer.e(-483455358)
                // The column stacks its children from the top and aligns them to the start: first
                // the image box, then the optional category row, the title, the optional
                // description and the optional info row.
                val columnMeasurePolicy = b0.q.a(columnArrangement, columnAlignment, composer)
                composer.e(-1323940314)
                val columnHash = composer.C()
                val columnLocals = composer.y()
                // This one factory is used for the column, the image box and both rows.
                val nodeFactory = y1.f_2.a_2.b_4
                val columnContent = w1.t_2.a(cardModifier)
                // E0() is reached whenever composer.u() is not an Applier; the column, box and row
                // setups all repeat this guard.
                if (composer.u() !is Applier<*>) {
                    androidx.appcompat.app.x_2.E0()
                }
                composer.q()
                if (composer.m()) {
                    composer.G(nodeFactory)
                } else {
                    composer.A()
                }
                // These three values are held in locals so that the box and both rows reuse the
                // same setters without looking them up again.
                val setMeasurePolicy = y1.f_2.a_2.f_4
                j3_2.a(composer, columnMeasurePolicy, setMeasurePolicy)
                val setLocals = y1.f_2.a_2.e_4
                j3_2.a(composer, columnLocals, setLocals)
                val setHash = y1.f_2.a_2.i
                // The hash reaches w_2.g only on the m() path or when f() differs from columnHash.
                // The box and rows below repeat this test with their own hashes.
                if (composer.m() || composer.f() != columnHash) {
                    androidx.appcompat.app.w_2.g(columnHash, composer, columnHash, setHash)
                }
                columnContent.e(o2_2<Any>(composer), composer, 0)
                composer.e(2058660585)
                // The box modifier has no padding or size of its own. Its height comes from the
                // 130 dp image inside it.
                val imageBoxModifier = o8.g_2.c(
                    androidx.compose.foundation.c_2.b(
                        Modifier,
                        j1.u_2.d,
                        RoundedCornerShape(spacing.dp)
                    )
                )
                composer.e(733328855)
                // The box places its content from TopStart, but the image overrides this through
                // the Alignment.Center passed to c_2.a.a just below.
                val boxMeasurePolicy = b0.i_2.c(Alignment.TopStart, false, composer)
                composer.e(-1323940314)
                val boxHash = composer.C()
                val boxLocals = composer.y()
                val boxContent = w1.t_2.a(imageBoxModifier)
                if (composer.u() !is Applier<*>) {
                    androidx.appcompat.app.x_2.E0()
                }
                composer.q()
                if (composer.m()) {
                    composer.G(nodeFactory)
                } else {
                    composer.A()
                }
                j3_2.a(composer, boxMeasurePolicy, setMeasurePolicy)
                j3_2.a(composer, boxLocals, setLocals)
                if (composer.m() || composer.f() != boxHash) {
                    androidx.appcompat.app.w_2.g(boxHash, composer, boxHash, setHash)
                }
                c1_2.d(0, boxContent, o2_2<Any>(composer), composer, 2058660585)
                // The image is 130 dp high and fills the width. It is clipped to the same 10 dp
                // corner radius as the card, so the picture follows the card's rounded edges.
                val imageModifier = androidx.compose.foundation.layout.c_2.a.a(modifier.height(130.dp), Alignment.Center)
                    .clip(RoundedCornerShape(spacing.dp))
                    .fillMaxWidth()
                // The modifier depends on the painter's state: when B.value is a p6.c_2.b_2.c_3,
                // imageModifier is wrapped by o8.g_2.c; otherwise a padding of 0.dp is applied.
                o0_2.a(
                    asyncImagePainter,
                    "",
                    if (asyncImagePainter.B.value is p6.c_2.b_2.c_3) {
                        o8.g_2.c(imageModifier)
                    } else {
                        imageModifier.padding(0.dp)
                    },
                    null,
                    ContentScale.Crop,
                    0.0f,
                    null,
                    composer,
                    24624,
                    104
                )
                // This run of calls sits between the image and the text, outside every item check,
                // so it runs for each card whatever the flags are.
                composer.e(-916462974)
                composer.D()
                composer.D()
                composer.E()
                composer.D()
                composer.D()
                composer.e(-916461210)
                val rowAlignment = Alignment.CenterVertically
                // When showCategory is true the row is built even when itemCategory is null or
                // empty. In that case an empty row still adds its 10 dp top and 8 dp bottom
                // padding.
                if (item.showCategory) {
                    val categoryRowModifier = modifier.padding(spacing.dp, spacing.dp, 6.dp, 8.dp)
                    composer.e(693286680)
                    val rowMeasurePolicy = e1_2.a(Arrangement.Start, rowAlignment, composer)
                    composer.e(-1323940314)
                    val rowHash = composer.C()
                    val rowLocals = composer.y()
                    val rowContent = w1.t_2.a(categoryRowModifier)
                    if (composer.u() !is Applier<*>) {
                        androidx.appcompat.app.x_2.E0()
                    }
                    composer.q()
                    if (composer.m()) {
                        composer.G(nodeFactory)
                    } else {
                        composer.A()
                    }
                    j3_2.a(composer, rowMeasurePolicy, setMeasurePolicy)
                    j3_2.a(composer, rowLocals, setLocals)
                    if (composer.m() || composer.f() != rowHash) {
                        androidx.appcompat.app.w_2.g(rowHash, composer, rowHash, setHash)
                    }
                    rowContent.e(o2_2<Any>(composer), composer, 0)
                    composer.e(2058660585)
                    composer.e(1420726671)
                    composer.D()
                    // The category text is drawn only when itemCategory holds at least one
                    // character. It uses renderer.metaStyle and has 4 dp of end padding.
                    if (!item.itemCategory.isNullOrEmpty()) {
                        val categoryText = item.itemCategory ?: ""
                        val categoryModifier = g1_2.b(modifier.padding(0.dp, 0.dp, 4.dp, 0.dp))
                        val metaStyle = renderer.metaStyle
                        h5_2.b(
                            categoryText,
                            categoryModifier,
                            j1.w_2.e(111, 111, 111),
                            0L,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            metaStyle,
                            composer,
                            384,
                            0,
                            65528
                        )
                    }
                    androidx.appcompat.app.w_2.h(composer)
                }
                // This runs whether or not showCategory is set, matching the e(-916461210) call
                // made before the check.
                composer.D()
                // A null itemTitle falls back to "" before formatText. The title is always
                // emitted, so every card has this text node with its 6 dp bottom padding.
                val titleText = PostRenderer.formatText(item.itemTitle ?: "")
                h5_2.b(
                    titleText,
                    modifier.padding(spacing.dp, 0.dp, spacing.dp, 6.dp),
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    2,
                    false,
                    3,
                    0,
                    null,
                    renderer.titleStyle,
                    composer,
                    48,
                    3120,
                    55292
                )
                composer.e(-916458676)
                // The description is skipped when itemDesc is null or empty. Otherwise it goes
                // through formatText like the title, with 8 dp of bottom padding instead of 6.
                if (!item.itemDesc.isNullOrEmpty()) {
                    h5_2.b(
                        PostRenderer.formatText(item.itemDesc ?: ""),
                        modifier.padding(spacing.dp, 0.dp, spacing.dp, 8.dp),
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        2,
                        false,
                        3,
                        0,
                        null,
                        renderer.descriptionStyle,
                        composer,
                        48,
                        3120,
                        55292
                    )
                }
                composer.D()
                // The info row is built when either flag is set. For example, showDate false with
                // isFeatured true gives a row that holds only the featured icon, with 10 dp start
                // padding and 14 dp bottom padding.
                if (item.showDate || item.isFeatured) {
                    val infoRowModifier = modifier.padding(spacing.dp, 0.dp, 0.dp, 14.dp)
                    composer.e(693286680)
                    val rowMeasurePolicy = e1_2.a(Arrangement.Start, rowAlignment, composer)
                    composer.e(-1323940314)
                    val rowHash = composer.C()
                    val rowLocals = composer.y()
                    val rowContent = w1.t_2.a(infoRowModifier)
                    if (composer.u() !is Applier<*>) {
                        androidx.appcompat.app.x_2.E0()
                    }
                    composer.q()
                    if (composer.m()) {
                        composer.G(nodeFactory)
                    } else {
                        composer.A()
                    }
                    j3_2.a(composer, rowMeasurePolicy, setMeasurePolicy)
                    j3_2.a(composer, rowLocals, setLocals)
                    if (composer.m() || composer.f() != rowHash) {
                        androidx.appcompat.app.w_2.g(rowHash, composer, rowHash, setHash)
                    }
                    rowContent.e(o2_2<Any>(composer), composer, 0)
                    composer.e(2058660585)
                    composer.e(1420730041)
                    if (item.showDate) {
                        // When showDate is true, a null itemDate still emits a text node, with ""
                        // as its text.
                        val dateText = item.itemDate ?: ""
                        val dateModifier = g1_2.b(modifier.padding(0.dp, 0.dp, 5.dp, 0.dp))
                        val metaStyle = renderer.metaStyle
                        h5_2.b(
                            dateText,
                            dateModifier,
                            j1.w_2.e(176, 176, 176),
                            0L,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            metaStyle,
                            composer,
                            384,
                            0,
                            65528
                        )
                    }
                    composer.D()
                    // The featured icon is nc_featured at 10 by 9.5 dp. It follows the date in the
                    // row because the row is arranged from the start.
                    if (item.isFeatured) {
                        o0_2.a(
                            c2.d_2.a(R.drawable.nc_featured, composer),
                            "",
                            modifier.width(spacing.dp).height(9.5.dp),
                            null,
                            null,
                            0.0f,
                            null,
                            composer,
                            440,
                            120
                        )
                    }
                    // This runs only inside the info row branch, after the date and icon checks,
                    // just as the category row has its own matching call.
                    androidx.appcompat.app.w_2.h(composer)
                }
                // These closing calls run after the last optional row, so they are reached
                // whichever of the category, description and info parts were emitted.
                composer.D()
                composer.E()
                composer.D()
                composer.D()
                composer.D()
            } else {
                composer.e(1208199768)
                // When showCardLayout is false, none of the card is built. The item is drawn
                // entirely by renderer.render, which gets the same composer and 72.
                renderer.render(item, composer, 72)
                composer.D()
            }
        }
    }
}
