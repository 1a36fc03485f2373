/*
 * Lets the theme expose member perks font sizes, read on each access from its profile font size
 * holder.
 */
@file:JvmName("MemberPerksFontSizesKt")

package com.valvirex.velmedex.presentation.utils.compose.theme.custom.fonts.profile.memberPerks

import com.valvirex.velmedex.presentation.utils.compose.theme.custom.CustomVelmedexTheme

val CustomVelmedexTheme.memberPerksFontSizes: MemberPerksFontSizes
    get() = customVelmedexFontSize.profileCustomFontSizes.memberPerksFontSizes
