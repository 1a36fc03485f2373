/*
 * Material typography for ComposeVelmedexTheme: body text one step larger on tablets.
 */
package com.valvirex.velmedex.presentation.utils.compose

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle

val VelmedexTypography = Typography(
    bodyLarge = TextStyle(fontSize = Dimen16sp, lineHeight = LineHeight24, letterSpacing = DefaultLetterSpacing),
    bodyMedium = TextStyle(fontSize = Dimen14sp, letterSpacing = DefaultLetterSpacing),
    bodySmall = TextStyle(fontSize = Dimen12sp, letterSpacing = DefaultLetterSpacing)
)

val VelmedexTabletTypography = Typography(
    bodyLarge = TextStyle(fontSize = Dimen18sp, lineHeight = LineHeight24, letterSpacing = DefaultLetterSpacing),
    bodyMedium = TextStyle(fontSize = Dimen16sp, letterSpacing = DefaultLetterSpacing),
    bodySmall = TextStyle(fontSize = Dimen14sp, letterSpacing = DefaultLetterSpacing)
)
