/*
 * Shows the sort options as a single-choice radio group whose colors, font size, weight and family
 * are chosen per brand. FilterSortByScreen picks which option is selected and hands it to
 * FilterSortBy. FilterSortBy maps each SortOption to a RadioOption that carries a click handler, a
 * display name and a selected flag, then passes them to RadioGroup.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.filter.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight

import com.valvirex.velmedex.R
import com.valvirex.velmedex.domain.home.browse.search.model.SortOption
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.utils.compose.Dimen10dp as dimen10dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen5dp as dimen5dp
import com.valvirex.velmedex.presentation.utils.compose.components.RadioOption
import com.valvirex.velmedex.presentation.utils.compose.components.RadioGroup
import com.valvirex.velmedex.presentation.utils.compose.components.getRadioButtonFontSize
import com.valvirex.velmedex.presentation.utils.compose.components.getRadioButtonFontWeight
import com.valvirex.velmedex.presentation.utils.compose.components.getRadioButtonRegularSelectedColor
import com.valvirex.velmedex.presentation.utils.compose.components.getRadioButtonRegularUnselectedColor

@Composable
fun FilterSortByScreen(
    sortingOptions: List<SortOption>,
    onClick: (SortOption) -> Unit,
    brand: Brand,
) {
    // The first option flagged isSelected wins, so if several are flagged, later ones are ignored.
    var selectedOption = sortingOptions.firstOrNull { it.isSelected  }
    if(selectedOption == null){
        // With no flagged option the first one is used; an empty list makes first() throw
        // NoSuchElementException.
        selectedOption = sortingOptions.first()
    }
    // A non-null option is always passed from here, so the index-based fallback in FilterSortBy is
    // never reached through this path.
    FilterSortBy(sortingOptions, selectedOption, onClick, brand)
}

@Composable
fun FilterSortBy(
    sortOptions: List<SortOption>,
    option: SortOption?,
    onItemClick: (SortOption) -> Unit,
    brand: Brand
) {
    // withIndex keeps each position available, so a null option can fall back to marking index 0.
    val options: List<RadioOption> = sortOptions.withIndex().map {
        // The key is the option value plus the callback, so the same lambda object is kept across
        // recompositions while both stay equal.
        val onSelected = remember(it.value, onItemClick) {
            {
                // Tapping the option that is already selected does nothing; the callback fires
                // only for an option whose isSelected is false.
                if (!it.value.isSelected)
                    onItemClick(it.value)
            }
        }
        // Only a label exactly equal to "New" is renamed, and the check is case-sensitive, so
        // "new" passes through unchanged.
        val name = if(it.value.label == NEW) NEWEST else it.value.label
        // Without a given option, the first entry is shown as selected
        val selected = if (option != null) it.value == option else (it.index == FIRST_INDEX)
        RadioOption(onSelected, name, selected)
    }

    RadioGroup(
        options = options,
        modifier = Modifier.padding(horizontal = dimen10dp, vertical = dimen5dp),
        colors = RadioButtonDefaults.colors(
            selectedColor = getRadioButtonRegularSelectedColor(brand),
            unselectedColor = getRadioButtonRegularUnselectedColor(brand)
        ),
        verticalArrangement = Arrangement.spacedBy(dimen5dp),
        style = LocalTextStyle.current.copy(
            color = colorResource(R.color.black_color),
            fontSize = getRadioButtonFontSize(brand, typography = MaterialTheme.typography),
            fontWeight = FontWeight(getRadioButtonFontWeight(brand)),
            fontFamily = FontFamily(Font(brand.brandRegularFontFamily))
        )
    ) { }
}

/**
 * The fallback position used when FilterSortBy receives a null option.
 */
private const val FIRST_INDEX = 0
private const val NEW = "New"
private const val NEWEST = "Newest"
