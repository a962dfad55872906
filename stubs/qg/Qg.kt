// Stand-ins for shrunk kotlin-reflect Annotations names (qg.*)
package qg

interface h {
    fun isEmpty(): Boolean
    companion object a_2 { val a: h = object : h { override fun isEmpty() = true } }
}

abstract class l_2 : h
