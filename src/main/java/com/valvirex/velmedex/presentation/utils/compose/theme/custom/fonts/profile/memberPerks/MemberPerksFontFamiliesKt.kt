/*
 * Lets the theme expose member perks font families, read on each access from its profile font
 * family holder.
 */
@file:JvmName("MemberPerksFontFamiliesKt")

package com.valvirex.velmedex.presentation.utils.compose.theme.custom.fonts.profile.memberPerks

import com.valvirex.velmedex.presentation.utils.compose.theme.custom.CustomVelmedexTheme

val CustomVelmedexTheme.memberPerksFontFamilies: MemberPerksFontFamilies
    get() = customVelmedexFontFamily.profileCustomFontFamilies.memberPerksFontFamilies
