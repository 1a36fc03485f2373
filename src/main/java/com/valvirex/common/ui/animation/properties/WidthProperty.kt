/*
 * Exposes a view's width as an animatable Int property: reads give its width, 0 for a null view,
 * and writes set its layout params width.
 */
package com.valvirex.common.ui.animation.properties

import android.util.Property
import android.view.View
import com.valvirex.common.ui.constants.Constants

class WidthProperty : Property<View, Int>(Int::class.java, Constants.PROPERTY_NAME) {

    override fun get(view: View?): Int {
        return view?.width ?: Constants.DEFAULT_WIDTH
    }

    override fun set(view: View?, value: Int) {
        view?.layoutParams?.width = value
        view?.requestLayout()
    }
}
