// Stand-in for the shrunk Alignment companion (d1.a_2.a_3); k, i and c are plain picks (not decidable from the callers)
package d1

import androidx.compose.ui.Alignment

interface a_2 {
    object a_3 {
        val a = Alignment.TopStart
        val e = Alignment.Center
        val k = Alignment.Start
        val i = Alignment.CenterVertically
        val c = Alignment.Center
    }
}
