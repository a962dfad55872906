// Stand-in for the shrunk TextUtils outline (ff.d_2)
package ff

object d_2 { fun b(s: String?) = !android.text.TextUtils.isEmpty(s) }
