/*
 * Pairs each button style's attribute integer with a color resource; fromValue maps an integer
 * back, returning null when no style matches.
 */
package com.valvirex.common.ui.view.button

import resources.ColorRes

enum class ButtonType(val value: Int, val color: Int) {
    Default(0, ColorRes.buttonDefault),
    Secondary(1, ColorRes.buttonSecondary),
    Destroy(2, ColorRes.buttonDestroy);

    companion object {
        fun fromValue(value: Int): ButtonType? {
            return values().firstOrNull { buttonType ->
                buttonType.value == value
            }
        }
    }
}
