// Stand-ins for shrunk material shape names (ic.*): corner treatments, MaterialShapeDrawable, ShapePath
package ic

import com.google.android.material.shape.MaterialShapeDrawable

class h : app.core.SharedUtils()
class d_2 : app.core.SharedUtils()

typealias l_2 = com.google.android.material.shape.ShapePath

open class f_2 : MaterialShapeDrawable() {
    val k = a_2()
    fun r() { parentAbsoluteElevation = k.m }
    class a_2 { var b: b_2? = null; var m = 0f }
    class b_2(val a: Boolean)
}
