/*
 * Customizes Material Snackbars and builds them. The action helpers add an action with an optional
 * text color and turn off all-caps, and one can also underline the label. Two helpers set the
 * message font from a theme attribute or add line spacing. The customizers find the inner action
 * or message TextView by the Material library's ids, and the font and spacing helpers return the
 * Snackbar so calls can be chained. The builders anchor the bar to a given view and let the
 * caller's lambda configure it before it is shown; makeSnackbar also reports dismissal through a
 * callback.
 */
package app.ui.extensions2

import android.graphics.Paint
import android.view.View
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar

fun Snackbar.setAction(actionRes: Int, color: Int?, listener: (view: View) -> Unit) {
    setAction(actionRes) {
        listener(it)
    }
    color?.let {
        setActionTextColor(it)
    }
    val tv = view.findViewById<TextView>(com.google.android.material.R.id.snackbar_action)
    // Turning off all-caps keeps the label in the casing of the string resource.
    tv.isAllCaps = false
}

fun Snackbar.setActionUnderlined(
    actionRes: Int,
    color: Int?,
    isUnderLine: Boolean,
    listener: (view: View) -> Unit
) {
    setAction(actionRes) {
        listener(it)
    }
    color?.let {
        setActionTextColor(it)
    }
    val tv = view.findViewById<TextView>(com.google.android.material.R.id.snackbar_action)
    tv?.let {
        tv.isAllCaps = false
        if (isUnderLine) {
            // ORs the flag in, so other paint flags on the label are kept.
            tv.paintFlags = tv.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        }
    }
}

fun Snackbar.setFontFromAttr(fontAttrRes: Int): Snackbar {
    val textView = view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
    textView?.let {
        // Resolves the attribute against the snackbar's context theme. -1 marks a missing or
        // non-resource value, so the current typeface stays.
        val a = context.obtainStyledAttributes(intArrayOf(fontAttrRes))
        try {
            val fontResId = a.getResourceId(0, -1)
            if (fontResId != -1) {
                textView.typeface = ResourcesCompat.getFont(context, fontResId)
            }
        } finally {
            // Recycling in finally returns the TypedArray even if loading the font throws.
            a.recycle()
        }
    }
    return this
}

fun Snackbar.setLineSpacing(lineSpacing: Float): Snackbar {
    val textView = view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
    // Adds lineSpacing pixels of extra space with a multiplier of 1, so the base line height is
    // kept.
    textView?.setLineSpacing(lineSpacing, 1f)
    return this
}

fun View.makeSnackbar(
    messageRes: Int,
    anchorView: View,
    duration: Int,
    backgroundColor: Int?,
    onDismiss: () -> Unit,
    action: (snackbar: Snackbar) -> Unit
): Snackbar {
    val snackbar = Snackbar.make(this, messageRes, duration)
    snackbar.setAnchorView(anchorView)
    // The caller's lambda runs before the background is set and before show, so it can attach
    // actions or styling.
    action.invoke(snackbar)
    backgroundColor?.let {
        // backgroundColor is used as a drawable or color resource id, not as a color value.
        snackbar.view.setBackgroundResource(backgroundColor)
    }
    snackbar.show()
    // Registered after show. onDismiss runs for every dismissal, whatever the event code.
    snackbar.addCallback(object : BaseTransientBottomBar.BaseCallback<Snackbar>() {
        override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
            onDismiss()
            super.onDismissed(transientBottomBar, event)
        }

        override fun onShown(transientBottomBar: Snackbar?) {
            super.onShown(transientBottomBar)
        }
    })

    return snackbar
}

fun View.showSnackbar(
    messageRes: Int,
    anchorView: View,
    duration: Int = 3000,
    action: (snackbar: Snackbar) -> Unit
) {
    val snackbar = Snackbar.make(this, messageRes, duration)
    snackbar.setAnchorView(anchorView)
    action.invoke(snackbar)
    snackbar.show()
}
