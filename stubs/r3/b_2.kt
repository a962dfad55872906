// Stand-in for the shrunk HtmlCompat.fromHtml (r3.b_2)
package r3

object b_2 { fun a(s: String, f: Int) = androidx.core.text.HtmlCompat.fromHtml(s, f) }
