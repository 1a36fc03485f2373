/*
 * Small view helpers: visibility setters, accessibility focus, and a click listener that drops
 * repeat taps within a time window.
 */
package com.valvirex.wallet.barclays.app.presentation.extensions

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes

import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

/**
 * Default debounce time for button
 */
const val DEFAULT_DEBOUNCE_TIME = 2000L

/**
 * Sets click listener and ignores further clicks for [debounceTime] milliseconds to prevent double click
 */
fun View.debounceClick(
    debounceTime: Long = DEFAULT_DEBOUNCE_TIME,
    onClickAction: () -> Unit
) {
    // Each debounceClick call captures its own flag, so separate listeners never block each other;
    // with 2000 ms, a second tap at 500 ms is ignored and one at 2100 ms runs.
    var enabled = true
    setOnClickListener {
        if (enabled) {
            enabled = false
            onClickAction()
            postDelayed({ enabled = true }, debounceTime)
        }
    }
}

/**
 * Make view visible
 */
fun View.visible(): Unit {
    visibility = View.VISIBLE
}

/**
 * Make view gone
 */
fun View.gone(): Unit {
    visibility = View.GONE
}

/**
 * Make view invisible
 */
fun View.invisible(): Unit{
    visibility = View.INVISIBLE
}


/**
 * Requests accessibility focus, so a screen reader moves to this view and announces it.
 */
fun View.performAccessibilityFocus(){
    ViewCompat.performAccessibilityAction(this, AccessibilityNodeInfoCompat.ACTION_ACCESSIBILITY_FOCUS, null)
}

/**
 * Sets click listener and ignores further clicks for 2 seconds to prevent double click
 */
fun View.debounceClick(
    onClickAction: () -> Unit
) {
    debounceClick(DEFAULT_DEBOUNCE_TIME, onClickAction)
}

/**
 * Inflates [layoutRes] with this group as parent, unattached unless [attachToRoot] is set
 */
fun ViewGroup.inflate(@LayoutRes layoutRes: Int, attachToRoot: Boolean = false): View =
    LayoutInflater.from(context).inflate(layoutRes, this, attachToRoot)
