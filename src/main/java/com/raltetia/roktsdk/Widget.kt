package com.raltetia.roktsdk

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.compose.ui.platform.ComposeView
import com.raltetia.core.models.PartnerAppConfigMode
import com.raltetia.roktsdk.ui.RoktScreen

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

    /**
     * Shows an embedded placement of the current SDK in this placeholder; a legacy one goes
     * through addView(isLegacy) as before.
     */
    internal fun addView(
        isLegacy: Boolean,
        viewName: String,
        pluginId: String,
        executeId: String,
        timeStampedViewName: String?,
        partnerAppConfigMode: PartnerAppConfigMode?,
    ) {
        if (isLegacy) {
            addView(isLegacy)
            return
        }
        addView(
            ComposeView(context).apply {
                setContent {
                    RoktScreen(
                        viewName = viewName,
                        executeId = executeId,
                        pluginId = pluginId,
                        timeStampedViewName = timeStampedViewName,
                        partnerAppConfigMode = partnerAppConfigMode,
                    )
                }
            },
            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        )
    }
}
