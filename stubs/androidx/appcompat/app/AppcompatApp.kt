// Stand-ins for shrunk merged statics (androidx.appcompat.app.x_2, w_2): applier check, prefs writes, node outlines
@file:Suppress("UNCHECKED_CAST")
package androidx.appcompat.app

import android.content.Context

object x_2 {
    fun E0(): Nothing = error("Invalid applier")
    private fun prefs(c: Context) = c.getSharedPreferences("CMS_SHARED_PREFERENCES", Context.MODE_PRIVATE)
    @JvmStatic fun R0(c: Context, key: String, v: Boolean) = prefs(c).edit().putBoolean(key, v).apply()
    @JvmStatic fun N0(c: Context, key: String) = prefs(c).edit().remove(key).apply()
}

object w_2 {
    fun g(h: Int, c: r0.j_2, v: Int, b: Function2<*, *, *>) { c.B(h); c.c.apply(v, b as Any?.(Any?) -> Unit) }
    fun h(c: r0.j_2) { c.D(); c.E(); c.D(); c.D() }
}
