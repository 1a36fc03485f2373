/*
 * Resolves theme attributes into Compose values. Each function reads the theme from LocalContext,
 * resolves the attribute into a fresh TypedValue, then loads the resource it points to as a font
 * family, a text size, a color or a dimension.
 */
package app.compose

import android.annotation.SuppressLint
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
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

@ReadOnlyComposable
@Composable
fun getFontFamilyFromAttr(@AttrRes attrRes: Int): FontFamily {
    val context = LocalContext.current
    val outValue = TypedValue()
    // Passing true follows references, so resourceId names the resource the attribute finally
    // points to, not an intermediate attribute.
    context.theme.resolveAttribute(attrRes, outValue, true)
    return FontFamily(Font(outValue.resourceId))
}

@ReadOnlyComposable
@Composable
@SuppressLint("ResourceType")
fun getFontSizeFromAttr(@AttrRes attrRes: Int): TextUnit {
    val context = LocalContext.current
    val outValue = TypedValue()
    context.theme.resolveAttribute(attrRes, outValue, true)
    // dimensionResource yields Dp, and its raw number is reused as sp, so a 14dp resource becomes
    // 14.sp.
    return dimensionResource(id = outValue.resourceId).value.sp
}

@SuppressLint("ResourceType")
@ReadOnlyComposable
@Composable
fun getColorFromAttr(@AttrRes attrRes: Int): Color {
    val context = LocalContext.current
    val outValue = TypedValue()
    context.theme.resolveAttribute(attrRes, outValue, true)
    return colorResource(id = outValue.resourceId)
}

@ReadOnlyComposable
@Composable
fun getDimensionFromAttr(@AttrRes attrRes: Int): Dp {
    val context = LocalContext.current
    val outValue = TypedValue()
    context.theme.resolveAttribute(attrRes, outValue, true)
    // Unwrapping and rewrapping keeps the number unchanged: a 16dp resource returns 16.dp.
    return dimensionResource(id = outValue.resourceId).value.dp
}
