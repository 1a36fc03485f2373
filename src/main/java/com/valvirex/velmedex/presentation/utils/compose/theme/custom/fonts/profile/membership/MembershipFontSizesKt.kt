/*
 * Extension property letting code holding a CustomVelmedexTheme reach the membership font sizes
 * through its profile font-size group.
 */
@file:JvmName("MembershipFontSizesKt")

package com.valvirex.velmedex.presentation.utils.compose.theme.custom.fonts.profile.membership

import com.valvirex.velmedex.presentation.utils.compose.theme.custom.CustomVelmedexTheme

val CustomVelmedexTheme.membershipFontSizes
    get() = this.customVelmedexFontSize.profileCustomFontSizes.membershipFontSizes
