// Stand-in for the shrunk TypeAttributes.replaceAnnotations (fi.t_2)
package fi

object t_2 { fun I(a: ei.w0_2, h: qg.h) = if (a.h === h) a else a.copy(h = h) }
