// Stand-in for a shrunk string-concat outline (androidx.activity.p_2)
package androidx.activity

object p_2 { fun f(s: String, i: Int): Any = s + i }
