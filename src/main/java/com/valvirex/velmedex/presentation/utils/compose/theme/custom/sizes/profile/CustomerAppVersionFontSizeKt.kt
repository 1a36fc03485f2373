/*
 * Extension property letting code holding a CustomVelmedexTheme reach the app-version font size
 * through its profile font-size group.
 */
@file:JvmName("CustomerAppVersionFontSizeKt")

package com.valvirex.velmedex.presentation.utils.compose.theme.custom.sizes.profile

import com.valvirex.velmedex.presentation.utils.compose.theme.custom.CustomVelmedexTheme

val CustomVelmedexTheme.customerAppVersionFontSize
    get() = this.customVelmedexFontSize.profileCustomFontSizes.customerAppVersionFontSize
