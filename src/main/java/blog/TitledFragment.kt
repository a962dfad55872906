package blog

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.cuentaspremiun.android.R

/** A screen that shows the title it was opened with (argument [key]). */
open class TitledFragment(private val key: String) : Fragment(R.layout.fragment_title) {
    /**
     * The layout root must be a TextView, or the cast throws. A missing argument gives empty text.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (view as TextView).text = arguments?.getString(key)
    }
}
