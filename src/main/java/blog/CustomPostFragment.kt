/*
 * Uses a bare WebView as its whole view and loads the "url" argument into it. If there are no
 * arguments or no url, the page stays blank.
 */
package blog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.fragment.app.Fragment

/** Shows the web page of its "url" argument. */
class CustomPostFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        WebView(requireContext()).apply { arguments?.getString("url")?.let(::loadUrl) }
}
