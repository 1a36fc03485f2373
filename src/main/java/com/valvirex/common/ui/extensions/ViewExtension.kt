/*
 * Three helpers install an AccessibilityDelegateCompat that edits the view's node info after the
 * default info is filled in. Each call replaces any delegate already on the view, so announcement,
 * clearing and role settings do not stack: only the last one applied takes effect. removeSelf
 * detaches a view from its parent.
 */
package com.valvirex.common.ui.extensions

import android.view.View
import android.view.ViewGroup
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

/**
 * Adds a click action whose label is customMessage. Accessibility services then describe the click
 * with that text instead of the default wording.
 */
fun View.overrideAccessibilityActionAnnouncement(customMessage: String) {
    ViewCompat.setAccessibilityDelegate(
        this,
        object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(
                host: View,
                info: AccessibilityNodeInfoCompat
            ) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.addAction(
                    AccessibilityNodeInfoCompat.AccessibilityActionCompat(
                        AccessibilityNodeInfoCompat.ACTION_CLICK,
                        customMessage
                    )
                )
            }
        }
    )
}

/**
 * Every action in the node's list is removed after the defaults are added, so the view exposes no
 * actions to accessibility services.
 */
fun View.clearAccessibilityActionAnnouncement() {
    ViewCompat.setAccessibilityDelegate(
        this,
        object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(
                host: View,
                info: AccessibilityNodeInfoCompat
            ) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.actionList?.forEach { info.removeAction(it) }
            }
        }
    )
}

/**
 * The node's className is overwritten with role, which services use to describe what kind of
 * element the view is.
 */
fun View.setAccessibilityRole(role: String) {
    ViewCompat.setAccessibilityDelegate(
        this,
        object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(
                host: View,
                info: AccessibilityNodeInfoCompat
            ) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.className = role
            }
        }
    )
}

/**
 * Nothing happens for a null view or when the parent is not a ViewGroup, for example when the view
 * is detached.
 */
fun View?.removeSelf() {
    this ?: return
    val parent = parent as? ViewGroup ?: return
    parent.removeView(this)
}
