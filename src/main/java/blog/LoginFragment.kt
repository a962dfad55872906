package blog

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.cuentaspremiun.android.R

class LoginFragment : Fragment(R.layout.fragment_title) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = (view as TextView).setText(R.string.sign_in)
}
