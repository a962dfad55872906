// Stand-in for the shrunk flow NULL marker (pa.b_2)
package pa

object b_2 { val l = Any() }
