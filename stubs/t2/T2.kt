// Stand-ins for shrunk compose-unit names (t2.*): Dp and a class-init trigger
package t2

typealias f_2 = androidx.compose.ui.unit.Dp

object r_2 { val c = Unit }
