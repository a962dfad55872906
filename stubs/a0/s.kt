// Stand-in for the shrunk mutableStateOf outline (a0.s)
package a0

object s { fun q(v: Boolean) = androidx.compose.runtime.mutableStateOf(v) }
