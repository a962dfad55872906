// Stand-ins for shrunk Sentry client-report names (io.sentry.clientreport.*)
package io.sentry.clientreport

import io.sentry.e2_2

interface f_2 {
    fun a(r: d_2, c: io.sentry.h)
    fun d(r: d_2, e: e2_2)
    fun f(e: e2_2): e2_2
    fun h(r: d_2, i: io.sentry.t2_2)
}

class d_2
