/*
 * Draws a labelled radio option. RadioButtonWithLabel builds a full-width clickable row from a
 * RadioOption and hands the indicator to CustomRadioButton, which paints it on a Canvas centred in
 * a fixed-size touch box. Both the row and the box call the same option.onClick, and the checked
 * state comes only from option.isChecked, so the caller owns selection state.
 * getRadioButtonFontWeight separately maps each Brand to a numeric font weight.
 */
package com.valvirex.velmedex.presentation.utils.compose.components

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.RadioButtonColors
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.utils.compose.contentDescription

/**
 * Touch-target size of the indicator box; the smaller drawn circle (SizeCircleRadioButton) is
 * centred inside it.
 */
val BoxSizeRadioButton = 48.dp
val SizeCircleRadioButton = 15.dp

@Composable
fun RadioButtonWithLabel(
    option: RadioOption,
    modifier: Modifier = Modifier,
    colors: RadioButtonColors = RadioButtonDefaults.colors(),
    style: TextStyle = LocalTextStyle.current,
    trailing: @Composable (() -> Unit)? = null,
) {
    // The whole row is clickable, so tapping the label or drawables also fires option.onClick.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable { option.onClick() }
            .contentDescription(option.contentDescription ?: ""),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Only colors.selectedColor is read from the colors; an unselected border is always drawn
        // black.
        CustomRadioButton(
            selected = option.isChecked,
            color = colors.selectedColor,
            onClick = option.onClick
        )
        // Optional slots are emitted in order (left drawable, label, right drawable), and any that
        // are null are skipped.
        option.drawableLeft?.invoke()
        option.label?.let {
            Text(
                text = it,
                style = style
            )
        }
        option.drawableRight?.invoke()
    }
    // Emitted after the Row closes, so trailing content goes into the caller's layout rather than
    // inside the row.
    trailing?.invoke()
}

@Composable
fun CustomRadioButton(
    selected: Boolean,
    modifier: Modifier = Modifier,
    size: Dp = BoxSizeRadioButton,
    color: Color = Color.Black,
    onClick: () -> Unit
) {
    Box(
        modifier = modifier
            .size(size)
            .clickable { onClick() },
        contentAlignment = Alignment.Center
    ) {
        // Custom drawing of the radio indicator
        Canvas(
            modifier = Modifier.size(SizeCircleRadioButton)
        ) {
            // With the 15.dp canvas, radius is 7.5.dp in pixels, so the inner fill radius comes to
            // about 4.2.dp.
            val radius = this.size.minDimension / 2
            val centerPrimaryCircle = 0.56133336f

            val innerRadius = radius * centerPrimaryCircle

            // Outer Circle (Border)
            drawCircle(
                color = if (selected) color else Color.Black,
                radius = radius,
                center = center,
                style = Stroke(width = 1.dp.toPx())
            )

            // Inner Circle (Fill) if Selected
            if (selected) {
                drawCircle(
                    color = color,
                    radius = innerRadius,
                    center = center
                )
            }
        }
    }
}

@Suppress("MagicNumber")
fun getRadioButtonFontWeight(brand: Brand): Int {
    // This when has no else branch, so a new Brand value stops compilation until a weight is added
    // here.
    return when (brand) {
        Brand.BananaRepublic -> 320
        Brand.GAP -> 500
        Brand.OldNavy -> 325
        Brand.Athleta -> 400
    }
}
