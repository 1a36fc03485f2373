/*
 * Lets composables read the store palette from CustomVelmedexTheme via
 * customVelmedexColors.browseCustomColors.storeColors.
 */
@file:JvmName("StoreColorsKt")

package com.valvirex.velmedex.presentation.utils.compose.theme.custom.colors.browse

import com.valvirex.velmedex.presentation.utils.compose.theme.custom.CustomVelmedexTheme

val CustomVelmedexTheme.storeColors: StoreColors
    get() = customVelmedexColors.browseCustomColors.storeColors
