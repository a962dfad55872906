// Stand-ins for shrunk kotlin-reflect type names (ei.*): KotlinType, SimpleType, FlexibleType, TypeAttributes, KotlinTypeFactory
package ei

abstract class b0_2 {
    abstract fun T0(): List<*>
    abstract fun U0(): w0_2
    abstract fun Y0(): b0_2
    abstract val annotations: qg.h
}

abstract class j0_2 : b0_2() {
    abstract fun V0(): Any?
    abstract fun W0(): Boolean
    abstract fun d1_3(a: w0_2): j0_2
}

abstract class v_2(val l: j0_2, val m: j0_2) : b0_2()

data class w0_2(val h: qg.h = qg.h.a_2.a)

object c0_2 {
    private data class Simple(val at: w0_2, val ctor: Any?, val args: List<*>, val nullable: Boolean) : j0_2() {
        override fun T0() = args
        override fun U0() = at
        override fun Y0() = this
        override val annotations get() = at.h
        override fun V0() = ctor
        override fun W0() = nullable
        override fun d1_3(a: w0_2): j0_2 = copy(at = a)
    }

    fun f(a: w0_2, ctor: Any?, args: List<*>, nullable: Boolean, r: Nothing?): j0_2 = Simple(a, ctor, args, nullable)

    fun c(l: j0_2, u: j0_2): b0_2 = object : v_2(l, u) {
        override fun T0() = l.T0()
        override fun U0() = l.U0()
        override fun Y0() = this
        override val annotations get() = l.annotations
    }
}
