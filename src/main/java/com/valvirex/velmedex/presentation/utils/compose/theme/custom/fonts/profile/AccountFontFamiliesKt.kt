/*
 * Extension property that reaches the account families through
 * customVelmedexFontFamily.profileCustomFontFamilies. It only forwards and builds nothing.
 */
package com.valvirex.velmedex.presentation.utils.compose.theme.custom.fonts.profile

import com.valvirex.velmedex.presentation.utils.compose.theme.custom.CustomVelmedexTheme

val CustomVelmedexTheme.accountFontFamilies: AccountFontFamilies
    get() = this.customVelmedexFontFamily.profileCustomFontFamilies.accountFontFamilies
