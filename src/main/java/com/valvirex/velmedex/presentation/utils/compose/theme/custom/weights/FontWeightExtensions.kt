package com.valvirex.velmedex.presentation.utils.compose.theme.custom.weights

import androidx.compose.ui.text.font.FontWeight

/// Custom font weights are defined to use when brand requires custom weight that doesn't exist in FontWeight class.
/**
 * Custom Weight 350 or Book (between regular 400 and light 300)
 */
val FontWeight.Companion.Book: FontWeight
    get() = FontWeight(350)

/**
 * Custom Weight 325 or Book Light (between regular 400 and light 300)
 */
val FontWeight.Companion.BookLight: FontWeight
    get() = FontWeight(325)
