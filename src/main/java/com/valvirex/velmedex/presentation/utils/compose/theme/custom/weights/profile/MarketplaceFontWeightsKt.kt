/*
 * Lets theme code read marketplace weights from CustomVelmedexTheme; JvmName sets the class name
 * Java callers see.
 */
@file:JvmName("MarketplaceFontWeightsKt")

package com.valvirex.velmedex.presentation.utils.compose.theme.custom.weights.profile

import com.valvirex.velmedex.presentation.utils.compose.theme.custom.CustomVelmedexTheme

val CustomVelmedexTheme.marketplaceFontWeights: MarketplaceFontWeights
    get() = customVelmedexFontWeights.profileCustomFontWeights.marketplaceFontWeights
