package blog

import androidx.core.os.bundleOf

/** A plain screen titled with an item (an order, an app, a product) that has no screen of its own here. */
class ItemFragment : TitledFragment("itemTitle") {
    companion object {
        /**
         * A null title leaves the screen's text empty.
         */
        fun of(title: String?) = ItemFragment().apply { arguments = bundleOf("itemTitle" to title) }
    }
}
