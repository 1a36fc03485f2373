/*
 * Composable helpers that read a theme attribute from the current Context and turn it into a
 * Compose font family, text size, color or Dp. Each one resolves the attribute with references
 * followed, takes the resource id it lands on and loads that id through the matching Compose
 * resource reader. The attribute must therefore point at a resource rather than hold a literal
 * value.
 */
package com.valvirex.velmedex.presentation.utils.compose

import android.annotation.SuppressLint
import android.util.TypedValue

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
@SuppressLint("ComposableNaming")
fun getFontFamilyFromAttr(attr: Int): FontFamily {
    val typedValue = TypedValue()
    val context = LocalContext.current
    context.theme.resolveAttribute(attr, typedValue, true)
    return FontFamily(Font(typedValue.resourceId))
}

@Composable
@SuppressLint("ComposableNaming")
fun getFontSizeFromAttr(attr: Int): TextUnit {
    val typedValue = TypedValue()
    val context = LocalContext.current
    context.theme.resolveAttribute(attr, typedValue, true)
    // The dimension's number is reused as sp, so a 16dp resource yields 16.sp.
    val fontSizeRes = dimensionResource(typedValue.resourceId).value
    return fontSizeRes.sp
}

@Composable
@SuppressLint("ComposableNaming")
fun getColorFromAttr(attr: Int): Color {
    val typedValue = TypedValue()
    val context = LocalContext.current
    context.theme.resolveAttribute(attr, typedValue, true)
    return colorResource(typedValue.resourceId)
}

@Composable
@SuppressLint("ComposableNaming")
fun getDimensionFromAttr(attr: Int): Dp {
    val typedValue = TypedValue()
    val context = LocalContext.current
    context.theme.resolveAttribute(attr, typedValue, true)
    return dimensionResource(typedValue.resourceId).value.dp
}
