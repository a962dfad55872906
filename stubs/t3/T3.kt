// Stand-ins for shrunk ViewCompat names (t3.*)
package t3

import android.view.View
import androidx.core.view.ViewCompat
import java.util.WeakHashMap

typealias v0_2 = androidx.core.view.ViewPropertyAnimatorCompat

object i0_2 {
    val a = WeakHashMap<View, v0_2>()
    object i_2 { fun i(v: View) = ViewCompat.getElevation(v) }
}
