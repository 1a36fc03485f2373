/*
 * Wraps the shared casing rules in one holder that the theme carries.
 */
package com.valvirex.velmedex.presentation.utils.compose.theme.custom.casing

import com.valvirex.velmedex.presentation.utils.compose.theme.custom.casing.common.CommonCustomCasing

class CustomVelmedexCasing(
    val commonCustomCasing: CommonCustomCasing
)
