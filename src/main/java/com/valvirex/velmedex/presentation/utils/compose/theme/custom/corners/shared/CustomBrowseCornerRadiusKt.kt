/*
 * Exposes the browse radii held in the theme's corner radius object.
 */
package com.valvirex.velmedex.presentation.utils.compose.theme.custom.corners.shared

import com.valvirex.velmedex.presentation.utils.compose.theme.custom.CustomVelmedexTheme

/**
 * Each access returns the stored instance rather than a new one.
 */
val CustomVelmedexTheme.customBrowseCornerRadius: CustomBrowseCornerRadius
    get() = customVelmedexCornerRadius.browseCornerRadius
