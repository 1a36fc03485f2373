/*
 * Extension property that forwards to customVelmedexFontSize.profileCustomFontSizes.accountFontSizes
 * on every read.
 */
package com.valvirex.velmedex.presentation.utils.compose.theme.custom.fonts.profile

import com.valvirex.velmedex.presentation.utils.compose.theme.custom.CustomVelmedexTheme

val CustomVelmedexTheme.accountFontSizes: AccountFontSizes
    get() = this.customVelmedexFontSize.profileCustomFontSizes.accountFontSizes
