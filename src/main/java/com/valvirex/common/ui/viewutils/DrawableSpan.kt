package com.valvirex.common.ui.viewutils

import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

/**
 * Draws the drawable in place of the spanned text, aligned as verticalAlignment says
 * (a DynamicDrawableSpan ALIGN_ constant); the drawable's bounds must be set by the caller.
 */
class DrawableSpan(drawable: Drawable, verticalAlignment: Int) : ImageSpan(drawable, verticalAlignment)
