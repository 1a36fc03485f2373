/*
 * Renders the review-score filter as a single-choice radio list. FilterReviewScoreScreen puts a
 * synthetic "all reviewed products" entry ahead of the incoming options. FilterReviewScore turns
 * every entry into a RadioOption with display text, accessibility text and, when the entry has a
 * value, rating stars. It then lays the options out in a RadioGroup styled by the brand.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.filter.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight

import com.valvirex.velmedex.R
import com.valvirex.velmedex.domain.home.browse.search.model.FilterEntryModel
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.utils.compose.Dimen10dp as dimen10dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen5dp as dimen5dp
import com.valvirex.velmedex.presentation.utils.compose.getColorFromAttr
import com.valvirex.velmedex.presentation.utils.compose.components.RadioGroup
import com.valvirex.velmedex.presentation.utils.compose.components.RadioOption
import com.valvirex.velmedex.presentation.utils.compose.components.RatingStars
import com.valvirex.velmedex.presentation.utils.compose.components.getRadioButtonFontSize
import com.valvirex.velmedex.presentation.utils.compose.components.getRadioButtonFontWeight
import com.valvirex.velmedex.presentation.utils.compose.components.getRadioButtonRegularSelectedColor
import com.valvirex.velmedex.presentation.utils.compose.components.getRadioButtonRegularUnselectedColor
import com.valvirex.wallet.barclays.app.presentation.extensions.orZero

/**
 * Synthetic first row. Its empty value is what FilterReviewScore checks to show the
 * all-reviewed-products text and to skip the stars.
 */
private val allReviewedProductsOption = FilterEntryModel("", "", 0, "", false)

@Composable
fun FilterReviewScoreScreen(
    ratingOptions: List<FilterEntryModel>,
    onClick: (FilterEntryModel) -> Unit,
    brand: Brand,
) {
    // With three unselected options the list has four rows and only the first is selected. Once
    // any option is selected, the first row is shown unselected.
    val shouldShowNoReviewOption = ratingOptions.none { it.isSelected }
    FilterReviewScore(
        ratingOptions = listOf(allReviewedProductsOption.copy(isSelected = shouldShowNoReviewOption)) + ratingOptions,
        onItemClick = onClick,
        brand = brand,
    )
}

@Composable
fun FilterReviewScore(
    ratingOptions: List<FilterEntryModel>,
    onItemClick: (filterItem: FilterEntryModel) -> Unit,
    brand: Brand,
) {
    val radioOptions: List<RadioOption> =
        ratingOptions.map { filterItem ->
            val ratingValue = filterItem.value
            val text =
                if (ratingValue.isNullOrEmpty()) {
                    stringResource(id = R.string.all_reviewed_products)
                } else {
                    // The text is the label with the value text removed from its start, so value
                    // "4" and label "4 & Up" give " & Up", and the stars show the number. A null
                    // label gives null text.
                    filterItem.label?.removePrefix(filterItem.value.toString())
                }
            // The accessibility text keeps the full label, value included, and
            // getFilterCheckedAccessibilityString combines it with the checked state.
            val accessibilityLabel: String =
                if (ratingValue.isNullOrEmpty()) {
                    getFilterCheckedAccessibilityString(
                        stringResource(id = R.string.all_reviewed_products),
                        filterItem.isSelected,
                    )
                } else {
                    getFilterCheckedAccessibilityString(filterItem.label ?: "", filterItem.isSelected)
                }
            // Tapping a row that is already selected does nothing, so onItemClick only reports a
            // change of choice.
            RadioOption(
                onClick = { if (!filterItem.isSelected) onItemClick.invoke(filterItem) },
                label = text,
                isChecked = filterItem.isSelected,
                contentDescription = accessibilityLabel,
            ) {
                // Stars are drawn only for entries with a value. A value that isn't a number
                // parses to null and goes through orZero.
                if (!ratingValue.isNullOrEmpty() && ratingValue.isNotEmpty()) {
                    RatingStars(
                        starSize = STAR_SIZE_IN_FILTERS,
                        rating = ratingValue.toDoubleOrNull().orZero(),
                        color = getColorFromAttr(R.attr.productListItemRatingBarColor),
                    )
                }
            }
        }
    // The brand sets the colors and the font size, weight and family. The trailing content lambda
    // is empty.
    RadioGroup(
        options = radioOptions,
        modifier = Modifier.padding(
            horizontal = dimen10dp,
            vertical = dimen5dp,
        ),
        colors = RadioButtonDefaults.colors(
            selectedColor = getRadioButtonRegularSelectedColor(brand),
            unselectedColor = getRadioButtonRegularUnselectedColor(brand),
        ),
        verticalArrangement = Arrangement.spacedBy(dimen5dp),
        style =
            LocalTextStyle.current.copy(
                color = colorResource(id = R.color.black_color),
                fontSize = getRadioButtonFontSize(brand, MaterialTheme.typography),
                fontWeight = FontWeight(getRadioButtonFontWeight(brand)),
                fontFamily = FontFamily(Font(brand.brandRegularFontFamily)),
            ),
    ) {}
}

private const val STAR_SIZE_IN_FILTERS = 16
