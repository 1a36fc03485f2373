@file:JvmName("ScrollDepthExtension")

package com.garnora.granifysdk.extensions

import android.widget.ScrollView

/**
 * The scroll depth of scrollView as a percentage, capped at 100.
 */
fun getScrollDepth(scrollView: ScrollView): Double = scrollView.scrollDepth
