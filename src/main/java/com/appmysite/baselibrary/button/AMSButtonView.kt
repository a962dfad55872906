package com.appmysite.baselibrary.button

import android.content.Context
import android.util.AttributeSet
import android.view.animation.Animation
import android.view.animation.CycleInterpolator
import android.view.animation.TranslateAnimation
import androidx.appcompat.widget.AppCompatButton

/** A button whose animation is a short shake unless another one is set. */
class AMSButtonView(context: Context, attrs: AttributeSet? = null) : AppCompatButton(context, attrs) {
    /**
     * Only a fallback when no animation is set. It is not stored, so each call builds a new one: a
     * 12 px sideways move that cycles 3 times over 400 ms.
     */
    override fun getAnimation(): Animation = super.getAnimation()
        ?: TranslateAnimation(0f, 12f, 0f, 0f).apply { duration = 400; interpolator = CycleInterpolator(3f) }
}
