/*
 * Exposes the shared app radii stored in the theme's corner radius object.
 */
package com.valvirex.velmedex.presentation.utils.compose.theme.custom.corners.shared

import com.valvirex.velmedex.presentation.utils.compose.theme.custom.CustomVelmedexTheme

/**
 * Returns the held instance on each access without building a new one.
 */
val CustomVelmedexTheme.appCornerRadius: CustomAppCornerRadius
    get() = customVelmedexCornerRadius.appCornerRadius
