/*
 * Resolves a color resource during composition and wraps it in a ColorPainter that fills its
 * bounds with that color.
 */
@file:JvmName("ColorPainterKt")

package com.valvirex.velmedex.presentation.utils.compose.drawing

import androidx.annotation.ColorRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource

@Composable
fun painterFromColorResource(@ColorRes id: Int): ColorPainter = ColorPainter(colorResource(id))
