/*
 * Lays out three padded text views in a row and turns clicks on the two outer ones into ButtonType
 * values for one listener. The setters only change text and visibility, so they can be called in
 * any order and at any time.
 */
package com.appmysite.baselibrary.titlebar

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.cuentaspremiun.android.R

/** A title with an optional left button (menu/back) and right button (cart with its count). */
class AMSTitleBar(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    enum class LeftButtonType { MENU, NONE, BACK }
    enum class RightButtonType { CART, NONE }
    enum class ButtonType { LEFT, RIGHT }

    private fun text() = TextView(context).apply { setPadding(24, 24, 24, 24); textSize = 18f }
    val leftButton = text()
    val titleView = text()
    val rightButton = text()
    var listener: ((ButtonType) -> Unit)? = null

    init {
        addView(leftButton)
        // Zero width with weight 1 lets the title take all remaining space, which keeps the right
        // button at the end.
        addView(titleView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(rightButton)
        leftButton.setOnClickListener { listener?.invoke(ButtonType.LEFT) }
        rightButton.setOnClickListener { listener?.invoke(ButtonType.RIGHT) }
        setLeftButton(LeftButtonType.NONE)
    }

    fun setTitle(title: String) { titleView.text = title }

    fun setLeftButton(type: LeftButtonType) {
        // MENU gets one glyph and BACK the other; NONE also gets BACK's glyph, but its visibility
        // is set to gone on the next line.
        leftButton.text = if (type == LeftButtonType.MENU) "\u2630" else "\u2190"
        leftButton.visibility = if (type == LeftButtonType.NONE) View.GONE else View.VISIBLE
    }

    fun setRightButton(type: RightButtonType, count: String) {
        rightButton.text = context.getString(R.string.cart_count, count)
        rightButton.visibility = if (type == RightButtonType.NONE) View.GONE else View.VISIBLE
    }
}
