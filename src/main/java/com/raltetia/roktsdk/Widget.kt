package com.raltetia.roktsdk

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Placeholder view the partner app puts in its layout for an embedded placement. The placement
 * itself is drawn by the WidgetLegacy it holds.
 */
class Widget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val widget: WidgetLegacy = WidgetLegacy(context, attrs, defStyleAttr)

    internal fun getWidget(): WidgetLegacy = widget

    /**
     * Puts the legacy widget into this placeholder once; later calls leave it where it is.
     */
    internal fun addView(isLegacy: Boolean) {
        if (isLegacy && widget.parent == null) {
            addView(widget, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        }
    }
}
