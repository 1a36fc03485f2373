/*
 * Extension property that returns the theme's loyalty tier families by forwarding through
 * customVelmedexFontFamily.profileCustomFontFamilies on each read.
 */
package com.valvirex.velmedex.presentation.utils.compose.theme.custom.fonts.profile

import com.valvirex.velmedex.presentation.utils.compose.theme.custom.CustomVelmedexTheme

val CustomVelmedexTheme.accountLoyaltyFontFamilies: AccountLoyaltyFontFamilies
    get() = this.customVelmedexFontFamily.profileCustomFontFamilies.accountLoyaltyFontFamilies
