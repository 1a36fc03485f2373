/*
 * Picks one of four fixed checkbox drawings from the enabled and checked flags, and passes the
 * caller's modifier through unchanged.
 */
package com.valvirex.velmedex.presentation.utils.compose.layouts.customcheckbox

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun CustomCheckbox(checked: Boolean, enabled: Boolean, modifier: Modifier) {
    // For example, enabled=false with checked=true draws CheckboxDisabledChecked.
    if (enabled) {
        if (checked) {
            CheckboxEnabledChecked(modifier)
        } else {
            CheckboxEnabledUnchecked(modifier)
        }
    } else {
        if (checked) {
            CheckboxDisabledChecked(modifier)
        } else {
            CheckboxDisabledUnchecked(modifier)
        }
    }
}
