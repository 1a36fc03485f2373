/*
 * Lets theme code read membership weights from CustomVelmedexTheme; JvmName sets the class name Java
 * callers see.
 */
@file:JvmName("MembershipFontWeightsKt")

package com.valvirex.velmedex.presentation.utils.compose.theme.custom.weights.profile

import com.valvirex.velmedex.presentation.utils.compose.theme.custom.CustomVelmedexTheme

val CustomVelmedexTheme.membershipFontWeights: MembershipFontWeights
    get() = customVelmedexFontWeights.profileCustomFontWeights.membershipFontWeights
