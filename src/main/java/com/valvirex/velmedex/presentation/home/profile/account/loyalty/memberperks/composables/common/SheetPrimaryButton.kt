/*
 * Wraps CriticalButton so that main sheet actions fill the width and use a rounded shape whose
 * radius comes from the custom theme's criticalButtonRadius. Text, click handler, state, enabled
 * flag and secondary click pass through unchanged, and the secondary click defaults to a no-op.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.memberperks.composables.common

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.membership.composables.CriticalButton
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.membership.composables.CriticalButtonState
import com.valvirex.velmedex.presentation.utils.compose.theme.LocalCustomTheme as localCustomTheme
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.corners.profile.accountLoyaltyBorderRadius

/**
 * Primary button used in sheets for main actions.
 */
@Composable
fun SheetPrimaryButton(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit,
    state: CriticalButtonState = CriticalButtonState.Init,
    enabled: Boolean = true,
    shape: RoundedCornerShape = RoundedCornerShape(localCustomTheme.current.accountLoyaltyBorderRadius.criticalButtonRadius),
    onSecondaryClick: () -> Unit = {}
) {
    // fillMaxWidth is appended after the caller's modifier, so a fixed width set earlier in the
    // chain still bounds the button. Without one, the button spans its parent.
    CriticalButton(
        modifier = modifier.fillMaxWidth(),
        text = text,
        onClick = onClick,
        state = state,
        enabled = enabled,
        shape = shape,
        onSuccessCompleted = onSecondaryClick
    )
}
