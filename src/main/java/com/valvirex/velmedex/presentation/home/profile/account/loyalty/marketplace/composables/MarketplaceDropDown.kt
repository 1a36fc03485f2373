/*
 * Draws the marketplace sort bar: a Spinner offering three fixed sort labels on the left and a
 * points box on the right. The current SortOrder is turned back into its label for display. A
 * label the user picks is mapped to its SortOrder and handed to the caller inside an
 * OnSortDropDownSelectedItem event. A preview wraps empty content in each brand's theme.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewParameter

import com.valvirex.velmedex.R
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace.MarketplaceViewModel.MarketplaceUpstreamEvent
import com.valvirex.velmedex.presentation.utils.compose.BrandPreviewProvider
import com.valvirex.velmedex.presentation.utils.compose.BrandsPreview
import com.valvirex.velmedex.presentation.utils.compose.components.Spinner
import com.valvirex.velmedex.presentation.utils.compose.Dimen10dp as dimen10dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen12dp as dimen12dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen16dp as dimen16dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen66dp as dimen66dp
import com.valvirex.velmedex.presentation.utils.compose.theme.LocalCustomTheme
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.fonts.profile.marketplaceFontSizes
import com.valvirex.profile.loyalty.domain.model.filter.SortOrder

/**
 * Holds no selection state itself: the caller passes in selectedOption and must feed the emitted
 * event back in for the Spinner to show the new choice.
 */
@Composable
fun MarketplaceDropDown(
    modifier: Modifier = Modifier,
    points: String,
    selectedOption: SortOrder,
    onSpinnerItemSelected: (MarketplaceUpstreamEvent.OnSortDropDownSelectedItem) -> Unit
) {
    // Insertion order of this map sets the Spinner's item order, since its keys become the titles
    // list.
    val spinnerItems = mapOf(
        "Featured" to SortOrder.Featured,
        "Low to High" to SortOrder.PointsLowToHigh,
        "High to Low" to SortOrder.PointsHighToLow,
    )
    // Reverse lookup by value; any SortOrder not listed here, such as a points order not in the
    // map, is displayed as "Featured".
    val selectedKey =
        spinnerItems.entries.find { it.value == selectedOption }?.key ?: "Featured"

    // Keeps the bodyMedium style but swaps in the marketplace dropdown font size from the custom
    // theme.
    val dropdownTextStyle = MaterialTheme.typography.bodyMedium.copy(
        fontSize = LocalCustomTheme.current.marketplaceFontSizes.dropDownFontSize
    )

    // Unknown labels fall back to the featured order
    val onItemSelected = remember(spinnerItems, onSpinnerItemSelected) {
        { itemSelected: String ->
            spinnerItems[itemSelected]?.let { order ->
                onSpinnerItemSelected(
                    MarketplaceUpstreamEvent.OnSortDropDownSelectedItem(
                        order
                    )
                )
            } ?: onSpinnerItemSelected(
                MarketplaceUpstreamEvent.OnSortDropDownSelectedItem(
                    SortOrder.Featured
                )
            )
            // Makes the lambda's type explicitly (String) -> Unit, whichever branch of the elvis
            // expression ran.
            Unit
        }
    }
    // Fixed 66dp height with 12dp top and bottom padding leaves 42dp for the Spinner and points
    // box.
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
        modifier = modifier
            .fillMaxWidth()
            .height(dimen66dp)
            .background(Color.White)
            .padding(start = dimen16dp, end = dimen16dp, top = dimen12dp, bottom = dimen12dp)
    ) {
        Spinner(
            list = spinnerItems.keys.toList(),
            selectedItem = selectedKey,
            onSelectionCallback = onItemSelected,
            style = dropdownTextStyle,
            textAlign = TextAlign.Start,
            shape = RoundedCornerShape(dimen10dp)
        )
        // Weight 1 takes up all free width, pushing the points box against the end padding.
        Spacer(modifier = Modifier.weight(1F))
        // Shows the points string under the localized "available" label.
        PointsDisplayBox(
            Modifier,
            stringResource(R.string.text_marketplace_available),
            points
        )
    }
}

/**
 * Runs once per Brand from BrandPreviewProvider; its content lambda is empty, so only the brand
 * theme wrapper renders.
 */
@Composable
fun SortDropDownPreview(
    @PreviewParameter(BrandPreviewProvider::class) brand: Brand
) {
    BrandsPreview(
        brand = brand
    ) {

    }
}
