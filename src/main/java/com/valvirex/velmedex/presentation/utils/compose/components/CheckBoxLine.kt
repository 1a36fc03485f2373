/*
 * Draws a tappable row with a canvas-drawn checkbox and one or two text labels, styled by the
 * current brand read from BrandManager. CheckBoxLine sends taps on the whole row and on the box
 * itself to the same onClick. The caller therefore owns the checked state and must pass the new
 * value back in. CustomCheckbox scales its drawing from a 16-unit design grid, and the helper
 * functions map each Brand to a fill colour, font size or font weight through exhaustive when
 * expressions.
 */
package com.valvirex.velmedex.presentation.utils.compose.components

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.integerResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

import com.valvirex.velmedex.R
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.framework.utils.Brand.Athleta
import com.valvirex.velmedex.framework.utils.Brand.BananaRepublic
import com.valvirex.velmedex.framework.utils.Brand.GAP
import com.valvirex.velmedex.framework.utils.Brand.OldNavy
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.velmedex.presentation.utils.compose.Blue64 as blue64

/**
 * Per-brand font weights returned by getSelectorFontWeight as plain Ints, so turning them into a
 * text weight is left to the caller.
 */
private const val FontWeightBananaRepublicCheckBox = 350
private const val FontWeightGAPCheckBox = 500
private const val FontWeightOldNavyCheckBox = 325
private const val FontWeightAthletaCheckBox = 400

/**
 * 🔥 CheckBoxLine - CHECKBOX + TEXT + MODIFIER
 */
@Composable
fun CheckBoxLine(
    label: String,
    modifier: Modifier = Modifier,
    subLabel: String? = null,
    checked: Boolean = true,
    padding: PaddingValues = PaddingValues(),
    textStyle: androidx.compose.ui.text.TextStyle = LocalTextStyle.current,
    onClick: () -> Unit
) {
    // Clickable comes before padding in the chain, so the tappable area also covers the padded
    // margin.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable { onClick() }
            .padding(padding),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The box has its own clickable, so a tap on it is handled there and reaches onClick once,
        // and the Boolean it passes is ignored. Only two brands get the rounded, outlined shape.
        CustomCheckbox(
            checked = checked,
            onCheckedChange = { onClick() },
            fillColor = getRegularSelectedCheckBoxFillColor(getCurrentBrand()),
            isOulined = getCurrentBrand() == OldNavy || getCurrentBrand() == Athleta
        )

        // Fixed gap between the box and the text column, taken from a dimension resource.
        Spacer(modifier = Modifier.width(dimensionResource(R.dimen.padding_all_20)))

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // A small top spacer shifts the label down slightly relative to the box.
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.padding_all_3)))
            Text(text = label, style = textStyle)

            // A null or empty subLabel draws nothing, and a non-empty one is cut to the resource
            // line limit with an ellipsis.
            subLabel?.takeIf { it.isNotEmpty() }?.let {
                Text(
                    text = it,
                    maxLines = integerResource(R.integer.max_lines_all_3),
                    overflow = TextOverflow.Ellipsis,
                    style = textStyle
                )
            }
        }
    }
}

/**
 * 🔥 CustomCheckbox - 16dp checkbox drawn on a Canvas
 */
@Composable
fun CustomCheckbox(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    fillColor: Color = Color.Black,
    isOulined: Boolean = false,
) {
    // The box is always 16dp, whatever the caller's layout.
    val baseModifier = Modifier.size(16.dp)

    Canvas(
        modifier = baseModifier.clickable { onCheckedChange(!checked) }
    ) {
        // Converts design units to pixels, so at density 2 the width is 32px and the factor is 2,
        // giving an 8px corner radius and a 4px checkmark stroke.
        val scaleFactor = size.width / 16f
        if (checked) {
            // When checked, the outlined style fills a rounded rectangle, and the other style
            // fills square corners.
            if (isOulined) {
                drawRoundRect(
                    color = fillColor,
                    size = size,
                    cornerRadius = androidx.compose.ui.geometry.CornerRadius(4f * scaleFactor, 4f * scaleFactor)
                )
            } else {
                drawRoundRect(
                    color = fillColor,
                    size = size
                )
            }

            // Checkmark blanco
            drawPath(
                path = Path().apply {
                    // The checkmark runs from (4, 8.19) down to (6.22, 10.5), then up to (12, 4.5)
                    // in the 16-unit grid, drawn in white with round caps.
                    moveTo(4f * scaleFactor, 8.19231f * scaleFactor)
                    lineTo(6.22222f * scaleFactor, 10.5f * scaleFactor)
                    lineTo(12f * scaleFactor, 4.5f * scaleFactor)
                },
                color = Color.White,
                style = Stroke(width = 2f * scaleFactor, cap = StrokeCap.Round)
            )
        } else {
            // An unchecked box is always a 1-unit black outline and ignores fillColor.
            if (isOulined) {
                // Unchecked outlined
                drawRoundRect(
                    color = Color.Black,
                    size = size,
                    cornerRadius = androidx.compose.ui.geometry.CornerRadius(4f * scaleFactor, 4f * scaleFactor),
                    style = androidx.compose.ui.graphics.drawscope.Stroke(width = 1f * scaleFactor)
                )
            } else {
                // Unchecked square border
                drawRoundRect(
                    color = Color.Black,
                    size = size,
                    style = androidx.compose.ui.graphics.drawscope.Stroke(width = 1f * scaleFactor)
                )
            }
        }
    }
}

/**
 * The when has no else, so adding a Brand constant fails to compile until it is mapped here. Only
 * one brand gets blue64, and the rest get black.
 */
fun getRegularSelectedCheckBoxFillColor(brand: Brand): Color {
    return when (brand) {
        GAP -> { Color.Black }
        OldNavy -> { blue64 }
        BananaRepublic -> { Color.Black }
        Athleta -> { Color.Black }
    }
}

/**
 * Every branch returns bodyMedium's size, so the result is the same for all brands.
 */
fun getSelectorFontSize(brand: Brand, typography: Typography): TextUnit {
    return when (brand) {
        Athleta -> { typography.bodyMedium.fontSize }
        OldNavy -> { typography.bodyMedium.fontSize }
        GAP -> { typography.bodyMedium.fontSize }
        BananaRepublic -> { typography.bodyMedium.fontSize }
    }
}

fun getSelectorFontWeight(brand: Brand): Int {
    return when (brand) {
        Athleta -> { FontWeightAthletaCheckBox }
        OldNavy -> { FontWeightOldNavyCheckBox }
        GAP -> { FontWeightGAPCheckBox }
        BananaRepublic -> { FontWeightBananaRepublicCheckBox }
    }
}

/**
 * The brand is read from the singleton on every call and is never cached here.
 */
private fun getCurrentBrand() : Brand {
    return BrandManager.INSTANCE.currentBrand
}
