// Stand-in for the shrunk Modifier companion (androidx.compose.ui.e_2)
package androidx.compose.ui

interface e_2 { companion object a_2 { val b: Modifier = Modifier } }
