/*
 * Helpers on RecyclerView. With an accessibility service on, item animations are dropped so that
 * a screen reader's focus stays on the item it is reading.
 */
package com.valvirex.common.utils.extensions

import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.turnOffItemAnimatorWhenAccessibilityEnabled() {
    if (context.isAccessibilityServiceEnabled()) {
        itemAnimator = null
    }
}
