/*
 * Renders a read-only, themed exposed dropdown whose options, selection and open/closed state all
 * come from a DropdownState, with user actions reported back as DropdownEvent values. The
 * composable never changes state itself. Taps on the field, dismissals and item picks each emit an
 * event, and the caller must pass a new state back before anything on screen changes. Colors,
 * fonts, weights, spacing, height and corner radius come from the custom theme read through
 * LocalCustomTheme, and a preview shows the menu open for each brand.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.composables.dropdown

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter

import com.valvirex.velmedex.R
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.utils.compose.BrandPreviewProvider
import com.valvirex.velmedex.presentation.utils.compose.BrandsPreview
import com.valvirex.velmedex.presentation.utils.compose.theme.LocalCustomTheme
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.colors.common.commonProfileColors
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.corners.shared.appCornerRadius
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.dimensions.profile.common.commonProfileDimensions
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.fonts.common.commonFontFamilies
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.spacing.profile.common.commonProfileSpacing
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.weights.common.commonProfileFontWeights

/**
 * Generic over the option type; state.displayOption turns an option into its label, both for the
 * field text and for every menu row.
 */
@ExperimentalMaterial3Api
@Composable
fun <T> Dropdown(
    state: DropdownState<T>,
    onEvent: (DropdownEvent<T>) -> Unit,
    modifier: Modifier = Modifier,
    placeholder: String = stringResource(R.string.select_amount),
) {
    val theme = LocalCustomTheme.current
    val commonColors = theme.commonProfileColors
    val commonFontFamilies = theme.commonFontFamilies
    val commonFontWeights = theme.commonProfileFontWeights
    val commonSpacing = theme.commonProfileSpacing
    val commonDimensions = theme.commonProfileDimensions

    val selectedOption = state.selectedOption
    // Shows the selected option's label, or the placeholder when nothing is selected; e.g.
    // selectedOption "Greek" shows displayOption("Greek"), while null shows the select_amount
    // string.
    val displayedText = selectedOption?.let { state.displayOption(it) } ?: placeholder
    // The menu is open only when the state is both expanded and enabled, so a disabled dropdown
    // stays closed even if isExpanded is true.
    val isDropdownExpanded = state.isExpanded && state.enabled

    // The requested expanded value passed to onExpandedChange is ignored; only a Toggle event is
    // sent, and only while enabled, so the caller's handling of Toggle decides the new expansion.
    ExposedDropdownMenuBox(
        expanded = isDropdownExpanded,
        onExpandedChange = {
            if (state.enabled) onEvent(DropdownEvent.Toggle)
        },
        modifier = modifier
    ) {
        // The field cannot be edited, and onValueChange does nothing; menuAnchor makes the menu
        // position itself against this field. Its text color switches between the empty and filled
        // label colors according to whether an option is selected.
        OutlinedTextField(
            value = displayedText,
            onValueChange = { },
            modifier = Modifier
                .fillMaxWidth()
                .menuAnchor()
                .height(commonDimensions.dropdownHeight),
            enabled = false,
            readOnly = true,
            textStyle = MaterialTheme.typography.titleMedium.copy(
                color = if (state.selectedOption == null) commonColors.dropdownTextEmptyLabel else commonColors.dropdownTextFilledLabel,
                fontWeight = commonFontWeights.dropdownTextWeight,
                fontFamily = commonFontFamilies.dropdownFontFamily,
                letterSpacing = commonSpacing.dropdownLetterSpacing,
            ),
            trailingIcon = {
                Icon(
                    imageVector = if (isDropdownExpanded)
                        Icons.Filled.KeyboardArrowUp
                    else
                        Icons.Default.KeyboardArrowDown,
                    contentDescription = null
                )
            },
            shape = RoundedCornerShape(theme.appCornerRadius.dropdownCornerRadius),
            colors = ExposedDropdownMenuDefaults.outlinedTextFieldColors(),
        )
        // Dismissing the menu also sends Toggle, so the caller must treat Toggle as flipping
        // isExpanded for both opening and closing to work.
        ExposedDropdownMenu(
            expanded = isDropdownExpanded,
            onDismissRequest = { onEvent(DropdownEvent.Toggle) },
            containerColor = Color.White
        ) {
            // Builds one centered row per option, in list order. A click sends Select carrying the
            // option object itself, and whether the menu then closes depends on how the caller
            // handles Select.
            state.options.forEach { option ->
                DropdownMenuItem(
                    text = {
                        val optionText = state.displayOption(option)
                        Text(
                            text = optionText,
                            modifier = Modifier.fillMaxWidth(),
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.titleMedium.copy(
                                color = commonColors.dropdownTextFilledLabel,
                                fontWeight = commonFontWeights.dropdownTextWeight,
                                fontFamily = commonFontFamilies.dropdownFontFamily,
                                letterSpacing = commonSpacing.dropdownLetterSpacing,
                            ),
                        )
                    },
                    onClick = { onEvent(DropdownEvent.Select(option)) },
                    contentPadding = ExposedDropdownMenuDefaults.ItemContentPadding,
                )
            }
        }
    }
}

/**
 * Renders once per brand from BrandPreviewProvider, with "Greek" selected and the menu open;
 * onEvent is a no-op, so interactions change nothing.
 */
@Preview(showBackground = true)
@Composable
fun DropdownComponentPreview(@PreviewParameter(provider = BrandPreviewProvider::class) brand: Brand) {
    BrandsPreview(brand = brand) {
    Dropdown(
        state = DropdownState(
            options = listOf("Default", "American", "Greek", "English"),
            selectedOption = "Greek",
            isExpanded = true,
            enabled = true
        ),
        onEvent = {}
    )
    }
}
