/*
 * Lists the visual tracker button choices; @Keep preserves the constant names under shrinking.
 */
package com.valvirex.velmedex.presentation.home.profile.account.myorders

import androidx.annotation.Keep

@Keep
enum class OrdersVisualTrackerButtonType {
    NONE,
    TRACK_ORDER,
    CANCEL_ORDER
}
