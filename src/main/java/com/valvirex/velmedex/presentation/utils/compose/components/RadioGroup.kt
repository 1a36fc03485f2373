/*
 * Renders a list of RadioOption values as a left-aligned column and passes each option, with the
 * shared colors and label style, to RadioButtonWithLabel. When no colors are supplied, the
 * selected color comes from the brand that BrandManager reports at composition time, and the
 * unselected color is black. RadioGroup holds no state of its own, so callers must rebuild the
 * options with updated isChecked flags when an onClick fires.
 */
package com.valvirex.velmedex.presentation.utils.compose.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.RadioButtonColors
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit

import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.velmedex.presentation.utils.compose.Blue64 as blue64

/**
 * A composable that displays a group of radio buttons, one for each of the given options.
 * Each option contains an [onClick] action, the item's [label], an optional drawable to the left
 * and/or right of the text, and a flag to indicate whether the item is selected. Changes in
 * selection must be handled via the [onClick] action.
 *
 * @param options The options (each containing its [onClick] action, label, selection status,
 * and optional contentDescription, drawableLeft, and drawableRight parameters) to display as a column
 * of radio buttons.
 *
 * @param modifier The composable modifier to be applied to this [Column].
 *
 * @param verticalArrangement The vertical arrangement of the options in the [Column].
 *
 * @param colors The color set for selected and unselected states of the radio buttons. Defaults to
 * values specific to the current brand.
 *
 * @param style The style to provide for radio button labels.
 *
 * @param content Optional content lambda; it is not passed on to the radio options.
 *
 */
@Composable
fun RadioGroup(
    options: List<RadioOption>,
    modifier: Modifier = Modifier,
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    colors: RadioButtonColors = RadioButtonDefaults.colors(
        // Set the color depending on which brand we are in.
        selectedColor = getRadioButtonRegularSelectedColor(getCurrentBrand()),
        unselectedColor = Color.Black
    ),
    style: TextStyle = LocalTextStyle.current,
    content: (@Composable () -> Unit)? = null
    ) {
    // Horizontal alignment is fixed to Alignment.Start, so callers can adjust only the modifier
    // and the vertical arrangement.
    Column(
        modifier = modifier,
        verticalArrangement = verticalArrangement,
        horizontalAlignment = Alignment.Start
    ) {
        // Options are emitted in list order without keys; an empty list yields an empty column.
        options.forEach { option ->
            RadioButtonWithLabel(
                option = option,
                colors = colors,
                style = style)
        }
    }
}

/**
 * Read on every call, so a default colors set picks up whichever brand is current when RadioGroup
 * composes.
 */
private fun getCurrentBrand(): Brand {
    return BrandManager.INSTANCE.currentBrand
}

/**
 * Maps a brand to the selected radio color: Brand.OldNavy gets blue64 and every other brand gets
 * Color.Black.
 */
@Composable
internal fun getRadioButtonRegularSelectedColor(brand: Brand): Color {
    return when (brand) {
        Brand.OldNavy -> blue64
        else -> Color.Black
    }
}


/**
 * Uses the same mapping as the selected color: Brand.OldNavy yields blue64 and any other brand
 * yields Color.Black.
 */
@Composable
internal fun getRadioButtonRegularUnselectedColor(brand: Brand): Color {
    return when (brand) {
        Brand.OldNavy -> blue64
        else -> Color.Black
    }
}


/**
 * Both branches return typography.bodyMedium.fontSize, so the result depends only on the
 * typography passed in, whatever the brand.
 */
internal fun getRadioButtonFontSize(brand: Brand, typography: Typography): TextUnit =
    when (brand) {
        Brand.Athleta -> typography.bodyMedium.fontSize
        else -> typography.bodyMedium.fontSize
    }
