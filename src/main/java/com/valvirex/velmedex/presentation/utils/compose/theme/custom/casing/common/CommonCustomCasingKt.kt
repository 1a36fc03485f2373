/*
 * Adds a shortcut so callers read theme.commonCustomCasing instead of going through
 * customVelmedexCasing; JvmName sets the Java class name for this file.
 */
@file:JvmName("CommonCustomCasingKt")

package com.valvirex.velmedex.presentation.utils.compose.theme.custom.casing.common

import com.valvirex.velmedex.presentation.utils.compose.theme.custom.CustomVelmedexTheme

val CustomVelmedexTheme.commonCustomCasing: CommonCustomCasing
    get() = customVelmedexCasing.commonCustomCasing
