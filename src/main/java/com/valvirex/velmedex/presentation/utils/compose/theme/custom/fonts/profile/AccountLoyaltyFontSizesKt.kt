/*
 * Gives theme code direct access to the account loyalty sizes by reading the nested font size
 * chain on each access.
 */
package com.valvirex.velmedex.presentation.utils.compose.theme.custom.fonts.profile

import com.valvirex.velmedex.presentation.utils.compose.theme.custom.CustomVelmedexTheme

val CustomVelmedexTheme.accountLoyaltyFontSizes
    get() = customVelmedexFontSize.profileCustomFontSizes.accountLoyaltyFontSizes
