/*
 * Creates, anchors and shows Material Snackbars, and restyles a snackbar's action and message
 * TextViews, which it finds by the Material library's view ids. The show helpers build the
 * snackbar and anchor it, then pass it to the caller's lambda before showing it, so actions and
 * styling added there are in place when it appears. showAndGetSnackbarWithAction also runs a
 * callback on dismissal and returns the snackbar. The styling extensions return the same Snackbar
 * so calls can be chained.
 */
package com.valvirex.common.ui.extensions

import android.graphics.Paint
import android.view.View
import android.widget.TextView

import androidx.annotation.AttrRes
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.res.ResourcesCompat

import com.google.android.material.R
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar

private const val DEFAULT_ITEM = -1
private const val FIRST_ITEM = 0
private const val MULTIPLICATIVE_VALUE = 1.0f

fun View.showSnackbar(@StringRes messageRes: Int, anchorView: View) {
    // A positive duration that is not one of the LENGTH_ constants is taken as milliseconds, so
    // this shows for three seconds.
    val snackbar =
        Snackbar.make(this, messageRes, 3000)
    // The anchor makes the snackbar sit above that view instead of at the bottom edge of its
    // parent.
    snackbar.anchorView = anchorView
    snackbar.show()
}

fun View.showSnackbarWithAction(
    @StringRes messageRes: Int,
    anchorView: View,
    duration: Int = 3000,
    action: (Snackbar) -> Unit,
) {
    val snackbar =
        Snackbar.make(this, messageRes, duration)
    snackbar.anchorView = anchorView
    action.invoke(snackbar)
    snackbar.show()
}

fun View.showAndGetSnackbarWithAction(
    @StringRes messageRes: Int,
    anchorView: View,
    duration: Int = 3000,
    @DrawableRes backgroundColor: Int? = null,
    onDismiss: () -> Unit,
    action: (Snackbar) -> Unit,
): Snackbar {
    val snackbar =
        Snackbar.make(this, messageRes, duration)
    snackbar.anchorView = anchorView
    action.invoke(snackbar)
    // The background changes only when a drawable resource is given; with null the theme's default
    // stays.
    backgroundColor?.let {
        snackbar.view.setBackgroundResource(it)
    }
    snackbar.show()
    // The callback is added after show(), and onDismiss runs for every dismissal event (timeout,
    // swipe, action click or a manual dismiss) because the event code is not checked.
    snackbar.addCallback(object : BaseTransientBottomBar.BaseCallback<Snackbar>() {
        override fun onShown(snackbarData: Snackbar) {
            super.onShown(snackbarData)
        }

        override fun onDismissed(snackbarData: Snackbar, event: Int) {
            onDismiss.invoke()
            super.onDismissed(snackbarData, event)
        }
    })
    return snackbar
}

fun Snackbar.action(
    @StringRes actionRes: Int,
    @ColorRes color: Int? = null,
    listener: (View) -> Unit,
) {
    setAction(actionRes) {
        listener(it)
    }

    color?.let {
        setActionTextColor(ResourcesCompat.getColor(context.resources, it, context.theme))
    }
    // The action text is shown as written instead of in all caps.
    val snackbarAction = view.findViewById(R.id.snackbar_action) as TextView
    snackbarAction.isAllCaps = false
}

fun Snackbar.actionWithUnderLine(
    @StringRes actionRes: Int,
    @ColorRes color: Int? = null,
    isUnderLine: Boolean,
    listener: (View) -> Unit,
) {
    setAction(actionRes) {
        listener.invoke(it)
    }

    color?.let {
        setActionTextColor(ResourcesCompat.getColor(context.resources, it, context.theme))
    }
    // The nullable cast and let skip the styling when no action view is found.
    val snackbarAction = view.findViewById(R.id.snackbar_action) as TextView?
    snackbarAction?.let { action ->
        action.isAllCaps = false
        // When isUnderLine is false, the current paint flags are left untouched.
        if (isUnderLine) action.paintFlags =
            action.paintFlags or Paint.UNDERLINE_TEXT_FLAG
    }
}

/**
 * Resolves fontAttrRes against the snackbar's themed context and reads the resource id at index 0;
 * DEFAULT_ITEM (-1) comes back when the attribute does not resolve to a resource, and the typeface
 * is then kept.
 */
fun Snackbar.setFontAttr(@AttrRes fontAttrRes: Int): Snackbar {
    val textView: TextView? = view.findViewById(R.id.snackbar_text)
    if (textView != null) {
        val typedArray = context.obtainStyledAttributes(
            intArrayOf(fontAttrRes)
        )
        try {
            val fontFamilyId: Int = typedArray.getResourceId(FIRST_ITEM, DEFAULT_ITEM)
            if (fontFamilyId != DEFAULT_ITEM) {
                textView.typeface = ResourcesCompat.getFont(context, fontFamilyId)
            }
        } finally {
            // Runs in finally so the TypedArray is recycled even if loading the font throws.
            typedArray.recycle()
        }
    }
    return this
}

fun Snackbar.setLineSpacing(lineSpacing: Float): Snackbar {
    val textView: TextView? = view.findViewById(R.id.snackbar_text)
    // lineSpacing is extra spacing added to each line, and the multiplier of 1.0 keeps the normal
    // line height.
    textView?.setLineSpacing(lineSpacing, MULTIPLICATIVE_VALUE)
    return this
}
