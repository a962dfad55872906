// Stand-in for the shrunk NoWhenBranchMatchedException (lf.g_2): the real type
package lf

typealias g_2 = NoWhenBranchMatchedException
