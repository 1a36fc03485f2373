/*
 * Shared sp values for text size, letter spacing and line height.
 */
package com.valvirex.velmedex.presentation.utils.compose

import androidx.compose.ui.unit.sp

val XXSTextSize = 10.sp

val DefaultLetterSpacing = 0.01.sp

val LineHeight24 = 24.sp

val Dimen12sp = 12.sp
val Dimen14sp = 14.sp
val Dimen16sp = 16.sp
val Dimen18sp = 18.sp
val Dimen20sp = 20.sp
