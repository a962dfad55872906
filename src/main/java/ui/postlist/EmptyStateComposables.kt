/*
 * Exposes two composable lambdas, each built by z0.a_2 from an object that takes a composer and a
 * changed mask. EmptyLambda never emits anything. NoProductsLambda builds one layout node whose
 * modifier fills the available size, sets that node's measure policy, locals and composite hash on
 * the composer, and then emits the ic_no_products image centred inside it at 218 by 119.8 dp.
 */
package ui.postlist

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Applier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.fragment.app.c1_2

import app.cuentaspremiun.android.R

import r0.j3_2
import r0.j_2
import r0.o2_2

import y.o0_2

/**
 * Compose lambdas for the post list's empty states.
 */
object EmptyStateComposables {

    /** Lambda that renders nothing. */
    @JvmField
    val emptyStateLambda = z0.a_2(-1104163751, EmptyLambda, false)

    /** Lambda that shows the "no products" image centered in a full-size box. */
    @JvmField
    val noProductsLambda = z0.a_2(1474961270, NoProductsLambda, false)

    /**
     * Emits nothing in every case: when changed masked with 0xb is 2 and composer.r() is true it
     * calls composer.w(), and otherwise it returns at once. For example, changed 6 gives 6 and 0xb
     * = 2, while changed 3 gives 3.
     */
    object EmptyLambda : Function2<j_2, Int, Unit> {
        override fun invoke(composer: j_2, changed: Int) {
            if ((changed and 0xb) == 2 && composer.r()) {
                composer.w()
            }
        }
    }

    /**
     * Lays out one box that fills its space and places the ic_no_products image in its centre.
     */
    object NoProductsLambda : Function2<j_2, Int, Unit> {
        override fun invoke(composer: j_2, changed: Int) {
            // Uses the same skip test as EmptyLambda, so the layout below is built only when the
            // test fails, for example when changed is 3 or composer.r() is false.
            if ((changed and 0xb) == 2 && composer.r()) {
                composer.w()
            } else {
                val modifier = Modifier
                val fillModifier = Modifier.fillMaxSize()
                composer.e(733328855)
                val measurePolicy = b0.i_2.c(Alignment.TopStart, false, composer)
                composer.e(-1323940314)
                val compositeHash = composer.C()
                val locals = composer.y()
                val nodeFactory = y1.f_2.a_2.b_4
                val content = w1.t_2.a(fillModifier)
                // E0() is reached whenever composer.u() is not an Applier, before any node is
                // added.
                if (composer.u() !is Applier<*>) {
                    androidx.appcompat.app.x_2.E0()
                }
                composer.q()
                // composer.m() picks the path: true creates the node through G(nodeFactory), and
                // false calls A() instead.
                if (composer.m()) {
                    composer.G(nodeFactory)
                } else {
                    composer.A()
                }
                j3_2.a(composer, measurePolicy, y1.f_2.a_2.f_4)
                j3_2.a(composer, locals, y1.f_2.a_2.e_4)
                val setHash = y1.f_2.a_2.i
                // The hash goes to w_2.g only when m() is true or f() differs from compositeHash,
                // so an unchanged hash is not passed again.
                if (composer.m() || composer.f() != compositeHash) {
                    androidx.appcompat.app.w_2.g(compositeHash, composer, compositeHash, setHash)
                }
                c1_2.d(0, content, o2_2<Any>(composer), composer, 2058660585)
                val boxScope = androidx.compose.foundation.layout.c_2.a
                o0_2.a(
                    c2.d_2.a(R.drawable.ic_no_products, composer),
                    "",
                    boxScope.a(modifier, Alignment.Center).width(218.dp).height(119.8.dp),
                    null,
                    null,
                    0.0f,
                    null,
                    composer,
                    56,
                    120
                )
                androidx.appcompat.app.w_2.h(composer)
            }
        }
    }
}
