/*
 * Gives theme code direct access to the manage account sizes by reading the nested font size chain
 * on each access.
 */
package com.valvirex.velmedex.presentation.utils.compose.theme.custom.fonts.profile

import com.valvirex.velmedex.presentation.utils.compose.theme.custom.CustomVelmedexTheme

val CustomVelmedexTheme.manageAccountFontSizes
    get() = customVelmedexFontSize.profileCustomFontSizes.manageAccountFontSizes
