// Stand-in for a shrunk outline (androidx.fragment.app.c1_2): run the materializer, then open the content group
package androidx.fragment.app

object c1_2 { fun d(ch: Int, m: z0.a_2, u: r0.o2_2<*>, c: r0.j_2, key: Int) { m.e(u, c, ch); c.e(key) } }
