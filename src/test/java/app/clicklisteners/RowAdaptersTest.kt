/*
 * Checks that a grid row's click reaches the adapter's listener with that row's item, and that a
 * click with no listener records nothing.
 */
package app.clicklisteners

import android.app.Activity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import itemdata.ListItem
import itemlist.ItemGridAdapter
import itemlist.ItemClickListener
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class RowAdaptersTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    private fun show(adapter: RecyclerView.Adapter<*>) = RecyclerView(activity).also {
        it.layoutManager = LinearLayoutManager(activity)
        it.adapter = adapter
        activity.setContentView(it)
        // Idling the main looper lets layout run, so the rows exist as children before a tap.
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun gridRowHandsItsItemToTheListenerAndNothingWithoutOne() {
        val items = listOf(ListItem("Hello world"), ListItem("Summer sale"))
        val clicks = mutableListOf<String?>()
        val grid = ItemGridAdapter(items)
        // No listener yet: this tap must neither fail nor record anything.
        show(grid).getChildAt(1).performClick()
        grid.listener = ItemClickListener { clicks += it.title }
        // A fresh view binds the rows again after the listener is set; only this tap may reach it.
        show(grid).getChildAt(1).performClick()
        assertEquals(listOf("Summer sale"), clicks)
    }
}
