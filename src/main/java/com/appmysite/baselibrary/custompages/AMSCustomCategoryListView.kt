/*
 * The whole layout is built in code in init, top to bottom. First comes a bar row with a left
 * button, a title that takes the spare width, a right button and a badge. Below it are a top ad
 * frame, a SwipeRefreshLayout around the category RecyclerView that fills the leftover height, a
 * hidden no-internet image and a bottom ad frame. Button taps and row events go to the
 * PageItemActions given to setPageListener, using the left and right types stored by the setters.
 * setPageListener also points listener at reloadPages.
 */
package com.appmysite.baselibrary.custompages

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.cuentaspremiun.android.R
import app.pagelist.CategoryAdapter
import app.pagelist.PageItem
import app.pagelist.PageItemActions
import app.pagelist.PageItemListener
import app.pagelist.RefreshListener
import com.appmysite.baselibrary.titlebar.AMSTitleBar

/** A title bar with a cart badge over a pull-to-refresh list of categories, with two ad slots. */
class AMSCustomCategoryListView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    fun interface CategoryListener {
        fun onCategoryRefresh()
    }

    var viewContext: Context? = context
    var listener: CategoryListener? = null
    /**
     * This stays null until setPageListener is called; taps and row events before that do nothing.
     */
    private var pageListener: PageItemActions? = null
    /**
     * With NONE the left button is hidden.
     */
    private var leftType = AMSTitleBar.LeftButtonType.NONE
    /**
     * While no right type is set, a tap on the right button is ignored.
     */
    private var rightType: AMSTitleBar.RightButtonType? = null
    private val leftButton = TextView(context)
    private val titleView = TextView(context)
    private val rightButton = TextView(context)
    private val badge = TextView(context)
    val topAdView = FrameLayout(context)
    val bottomAdView = FrameLayout(context)
    val pageItemsRecycler = RecyclerView(context)
    var swipeLayout: SwipeRefreshLayout? = SwipeRefreshLayout(context)
    var noInternetImage: ImageView? = ImageView(context)

    init {
        orientation = VERTICAL
        val bar = LinearLayout(context)
        bar.gravity = Gravity.CENTER_VERTICAL
        // View.setPadding takes pixels, so this padding does not scale with screen density.
        bar.setPadding(24, 24, 24, 24)
        titleView.textSize = 18f
        titleView.setPadding(24, 0, 24, 0)
        leftButton.textSize = 20f
        leftButton.visibility = GONE
        badge.visibility = GONE
        // Both click handlers read the stored type when tapped, so a later setLeftButton or
        // setRightButton takes effect without setting the listeners again.
        leftButton.setOnClickListener { pageListener?.setLeftAction(leftType) }
        rightButton.setOnClickListener { rightType?.let { pageListener?.setRightAction(it) } }
        bar.addView(leftButton)
        // A zero width with weight 1 makes the title take all the spare width, which pushes the
        // right button and badge to the end of the bar.
        bar.addView(titleView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        bar.addView(rightButton)
        bar.addView(badge)
        addView(bar)
        addView(topAdView)
        pageItemsRecycler.layoutManager = LinearLayoutManager(context)
        swipeLayout!!.addView(pageItemsRecycler)
        swipeLayout!!.setOnRefreshListener(RefreshListener(this))
        // A zero height with weight 1 makes the refresh layout fill the space left between the top
        // ad and the views below it.
        addView(swipeLayout, LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f))
        // The image is hidden until a caller makes it visible.
        noInternetImage!!.visibility = GONE
        addView(noInternetImage)
        addView(bottomAdView)
    }

    fun setLeftButton(type: AMSTitleBar.LeftButtonType) {
        leftType = type
        // MENU and BACK get a glyph, and any other type gets empty text.
        leftButton.text = when (type) {
            AMSTitleBar.LeftButtonType.MENU -> "\u2630"
            AMSTitleBar.LeftButtonType.BACK -> "\u2190"
            else -> ""
        }
        // Only NONE hides the button, so any other type besides MENU and BACK shows an empty but
        // clickable button.
        leftButton.visibility = if (type == AMSTitleBar.LeftButtonType.NONE) GONE else VISIBLE
    }

    fun setRightButton(type: AMSTitleBar.RightButtonType) {
        rightType = type
        // CART shows the localized cart string, and any other type shows its enum constant name.
        rightButton.text = if (type == AMSTitleBar.RightButtonType.CART) context.getString(R.string.cart) else type.name
    }

    fun setPageListener(listener: PageItemActions) {
        pageListener = listener
        // This replaces any CategoryListener set earlier with one that asks the page listener to
        // reload its pages.
        this.listener = CategoryListener { listener.reloadPages() }
    }

    fun setTitleHeading(title: String) {
        titleView.text = title
    }

    /** Shows ([visibility] View.VISIBLE) or hides (View.GONE) the cart badge with [count]. */
    fun setVisibility(visibility: Int, count: String) {
        badge.visibility = visibility
        badge.text = count
    }

    fun setItems(items: ArrayList<PageItem>) {
        // A new adapter is made on each call. Its "loaded" events go to openPage and its click
        // events go to showPage.
        pageItemsRecycler.adapter = CategoryAdapter(context, items).also {
            it.listener = object : PageItemListener {
                override fun onPageLoaded(item: PageItem) {
                    pageListener?.openPage(item)
                }

                override fun onPageClicked(item: PageItem) {
                    pageListener?.showPage(item)
                }
            }
        }
    }
}
