// The start command's host (not app code): starts the store stand-in, runs HomeActivity under Robolectric,
// prints the texts of the visible views one per line and saves the screen as target/start.png.
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.cuentaspremiun.android.R
import app.cuentaspremiun.android.ui.activities.HomeActivity
import blog.DashboardFragment
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import store.StoreServer

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        val server = StoreServer.start()
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        for (i in 0 until 500) {
            ShadowLooper.idleMainLooper()
            if (activity.supportFragmentManager.findFragmentById(R.id.container) is DashboardFragment) break
            Thread.sleep(20)
        }
        ShadowLooper.idleMainLooper()
        val root = activity.window.decorView
        fun texts(v: View): List<String> = when {
            !v.isShown -> emptyList()
            v is TextView -> listOf(v.text.toString()).filter { it.isNotBlank() }
            v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
            else -> emptyList()
        }
        texts(root).forEach(::println)
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val png = File("target/start.png")
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen saved to ${png.absolutePath}")
        server.shutdown()
    }
}
