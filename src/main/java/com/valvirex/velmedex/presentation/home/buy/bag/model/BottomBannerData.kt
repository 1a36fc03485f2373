/*
 * Bundles a bottom banner's background, its enter and exit animations, its message text and an
 * auto-dismiss flag.
 */
package com.valvirex.velmedex.presentation.home.buy.bag.model

import android.view.animation.TranslateAnimation

data class BottomBannerData(
    val backgroundResource: Int,
    val enterAnimation: TranslateAnimation,
    val exitAnimation: TranslateAnimation,
    val message: String,
    val autoDismiss: Boolean
)
