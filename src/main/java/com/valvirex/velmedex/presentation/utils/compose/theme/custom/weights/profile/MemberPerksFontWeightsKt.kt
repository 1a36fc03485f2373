/*
 * Lets theme code read member perks weights from CustomVelmedexTheme; JvmName sets the class name
 * Java callers see.
 */
@file:JvmName("MemberPerksFontWeightsKt")

package com.valvirex.velmedex.presentation.utils.compose.theme.custom.weights.profile

import com.valvirex.velmedex.presentation.utils.compose.theme.custom.CustomVelmedexTheme

val CustomVelmedexTheme.memberPerksFontWeights: MemberPerksFontWeights
    get() = customVelmedexFontWeights.profileCustomFontWeights.memberPerksFontWeights
