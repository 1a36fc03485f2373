/*
 * Shared Compose size constants: named sizes for particular screen elements, a ladder of generic
 * dp spacings, sp text sizes, and letter-spacing values in both sp and em. Each is a top-level
 * immutable value, so all callers read the same unit-typed number.
 */
package com.valvirex.velmedex.presentation.utils.compose

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

/**
 * Dp values are density-independent, so they scale with screen density but not with the user's
 * font-size setting.
 */
val OrderConfirmationIconSize = 100.dp
val OrderConfirmationThankYouSectionSpacing = 7.dp
val CloseButtonSize = 30.dp
val ProductCardWidth = 60.dp
val ProductCardHeight = 80.dp
val BrandIconSize = 20.dp

/**
 * Fractional dp values are allowed; 0.5.dp covers one physical pixel only on a 2x density screen.
 */
val Dimen05dp = 0.5.dp
val Dimen0dp = 0.dp
val Dimen1dp = 1.dp
val Dimen2dp = 2.dp
val Dimen3dp = 3.dp
val Dimen4dp = 4.dp
val Dimen5dp = 5.dp
val Dimen5_5dp = 5.5.dp
val Dimen6dp = 6.dp
val Dimen8dp = 8.dp
val Dimen9dp = 9.dp
val Dimen10dp = 10.dp
val Dimen11dp = 11.dp
val Dimen12dp = 12.dp
val Dimen13dp = 13.dp
val Dimen14dp = 14.dp
val Dimen15dp = 15.dp
val Dimen16dp = 16.dp
val Dimen18dp = 18.dp
val Dimen19dp = 19.dp
val Dimen20dp = 20.dp
val Dimen22dp = 22.dp
val Dimen24dp = 24.dp
val Dimen25dp = 25.dp
val Dimen26dp = 26.dp
val Dimen28dp = 28.dp
val Dimen30dp = 30.dp
val Dimen32dp = 32.dp
val Dimen33dp = 33.dp
val Dimen34dp = 34.dp
val Dimen36dp = 36.dp
val Dimen38dp = 38.dp
val Dimen39dp = 39.dp
val Dimen40dp = 40.dp
val Dimen42dp = 42.dp
val Dimen43dp = 43.dp
val Dimen44dp = 44.dp
val Dimen45dp = 45.dp
val Dimen46dp = 46.dp
val Dimen48dp = 48.dp
val Dimen50dp = 50.dp
val Dimen52dp = 52.dp
val Dimen53dp = 53.dp
val Dimen54dp = 54.dp
val Dimen56dp = 56.dp
val Dimen58dp = 58.dp
val Dimen59dp = 59.dp
val Dimen60dp = 60.dp
val Dimen62dp = 62.dp
val Dimen64dp = 64.dp
val Dimen66dp = 66.dp
val Dimen69dp = 69.dp
val Dimen70dp = 70.dp
val Dimen72dp = 72.dp
val Dimen73dp = 73.dp
val Dimen74dp = 74.dp
val Dimen75dp = 75.dp
val Dimens80dp = 80.dp
val Dimen88dp = 88.dp
val Dimen90dp = 90.dp
val Dimen96dp = 96.dp
val Dimen98dp = 98.dp
val Dimen100dp = 100.dp
val Dimen103dp = 103.dp
val Dimen106dp = 106.dp
val Dimen112dp = 112.dp
val Dimen118dp = 118.dp
val Dimen128dp = 128.dp
val Dimen125dp = 125.dp
val Dimen126dp = 126.dp
val Dimen130dp = 130.dp
val Dimen132dp = 132.dp
val Dimen136dp = 136.dp
val Dimen150dp = 150.dp
val Dimen163dp = 163.dp
val Dimen166dp = 166.dp
val Dimen185dp = 185.dp
val Dimen196dp = 196.dp
val Dimen214dp = 214.dp
val Dimen220dp = 220.dp
val Dimen300dp = 300.dp
val Dimen102dp = 102.dp
val Dimen167dp = 167.dp
val Dimen171dp = 171.dp
val Dimen172dp = 172.dp
val Dimen175dp = 175.dp
val Dimen177dp = 177.dp
val Dimen228dp = 228.dp
val Dimen240dp = 240.dp
val Dimen520dp = 520.dp

/**
 * Sp sizes also scale with the user's font-size preference, unlike the dp values above.
 */
val Text10sp = 10.sp
val Text12sp = 12.sp
val Text14sp = 14.sp
val Text16sp = 16.sp
val Text17sp = 17.sp
val Text18sp = 18.sp
val Text20sp = 20.sp
val Text24sp = 24.sp

/**
 * Unspecified makes a text style fall back to the letter spacing it would otherwise inherit,
 * rather than forcing zero.
 */
val letterSpacingUnspecified = TextUnit.Unspecified
/**
 * This is an absolute sp amount, independent of the font size it is applied to.
 */
val letterSpacing002sp = 0.02.sp
val letterSpacing02sp = 0.2.sp
val letterSpacing1sp = 1.sp
val letterSpacing1_4sp = 1.4.sp
/**
 * A unitless Float, not a Dp or TextUnit.
 */
val BenefitIconAlignWeight = 1f

/**
 * Em is relative to the current font size. For example, with 16sp text, 0.02.em gives 0.32sp.
 */
val letterSPacing002em = 0.02.em
