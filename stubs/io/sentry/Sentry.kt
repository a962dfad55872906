// Stand-ins for shrunk Sentry names (io.sentry.*): serializer interface and envelope types
package io.sentry

import java.io.*

interface j0_2 {
    fun c(e: e2_2, s: OutputStream)
    fun <T> e(r: Reader, t: Class<T>): T?
    fun g(s: BufferedInputStream): e2_2?
    fun i(m: Map<String, Any>): String
    fun <T> j(r: BufferedReader, t: Class<T>, d: e_2.a_2<*>?): T?
    fun <T> k(w: BufferedWriter, v: T)
}

class e2_2
class t2_2
class h
interface e_2 { interface a_2<T> }
