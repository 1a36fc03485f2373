/*
 * Shows a modal list of whole-dollar prices, taken from a float range, for choosing either a
 * minimum or a maximum price bound. The range is cut to integers and stepped upward for a minimum
 * or downward for a maximum. It is then thinned to multiples of five plus two boundary values. The
 * chosen value is kept only in local Compose state while the dialog is open. It is reported
 * through onOptionSelected, then onDismiss, only when OK is tapped; Cancel, back or an outside tap
 * just call onDismiss.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.filter.compose.price

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.window.Dialog

import com.valvirex.velmedex.R
import com.valvirex.velmedex.presentation.home.browse.shop.filter.compose.FilterPriceSeparator
import com.valvirex.velmedex.presentation.utils.compose.clickableWithoutIndication
import com.valvirex.velmedex.presentation.utils.compose.theme.LocalCustomTheme as localCustomTheme
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.fonts.browse.plpFontFamilies
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.fonts.browse.plpFontSizes
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.weights.browse.plpFontWeights

private const val NO_REMAINDER = 0
/**
 * Listed prices are whole multiples of this step, apart from the first value of the progression
 * and the value one step inside its far end; a range starting at 82 lists 82, 85, 90 and so on.
 */
private const val PRICE_DIALOG_MULTIPLIER_STEP = 5

/**
 * isMinPrice picks both the title text and the list direction. initialValue seeds the selection
 * and need not be one of the listed options. If it is not listed, no radio button shows as
 * selected until one is tapped, and OK reports initialValue as it was.
 */
@Composable
fun PriceSelectionDialog(
    onDismiss: () -> Unit = {},
    isMinPrice: Boolean = true,
    range: ClosedFloatingPointRange<Float>,
    initialValue: Int = 0,
    onOptionSelected: (Int) -> Unit = {},
) {
    // Fonts, sizes and weights come from the custom theme composition local, so the dialog follows
    // whatever theme encloses it.
    val plpFontFamilies = localCustomTheme.current.plpFontFamilies
    val plpFontSizes = localCustomTheme.current.plpFontSizes
    val plpFontWeights = localCustomTheme.current.plpFontWeights

    // remember has no key, so a different initialValue passed while the dialog stays composed does
    // not reset the current selection.
    var optionSelected by remember { mutableStateOf(initialValue) }

    // Min prices are listed ascending, max prices descending
    val progression = if (isMinPrice) {
        // toInt truncates toward zero, so a range of 80.9F..170.6F becomes 80..170; both ends are
        // included.
        range.start.toInt()..range.endInclusive.toInt()
    } else {
        // For a maximum the list starts at the top price, so progression.first is the upper end
        // and progression.last the lower end.
        range.endInclusive.toInt() downTo range.start.toInt()
    }

    // Since && binds tighter than ||, a value is kept if it is a multiple of five other than the
    // far end, or is the first value, or lies one step inside the far end. For 80..170 as a
    // minimum this gives 80, 85 … 165, 169; as a maximum it gives 170, 165 … 85, 81. The far end
    // itself is never offered. filter keeps the progression's order.
    val options = progression.filter {
        it % PRICE_DIALOG_MULTIPLIER_STEP == NO_REMAINDER && it != progression.last || it == progression.first ||
            it == (if (isMinPrice) progression.last - 1 else progression.last + 1)
    }.toList()

    // onDismissRequest fires on back press or a tap outside, and the selection is dropped just as
    // with Cancel.
    Dialog(onDismissRequest = onDismiss) {
        // The fixed width and height from dimension resources bound the dialog; the options list
        // below has its own fixed height and scrolls inside it.
        Column(
            modifier = Modifier
                .size(
                    width = dimensionResource(R.dimen.price_opts_dialog_width),
                    height = dimensionResource(R.dimen.price_opts_dialog_height)
                )
                .background(
                    color = Color.White, shape = RoundedCornerShape(
                        dimensionResource(R.dimen.price_opts_dialog_corner_radius)
                    )
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The title reads min_price or max_price depending on isMinPrice, and its size, weight
            // and family are overridden from the theme on top of headlineSmall.
            Text(
                text = stringResource(id = if (isMinPrice) R.string.min_price else R.string.max_price),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = dimensionResource(R.dimen.dimen_32),
                        vertical = dimensionResource(R.dimen.tv_title_price_options_margin)
                    ),
                color = Color.Black,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.headlineSmall.copy(
                    fontSize = plpFontSizes.plpFilterPriceOptionMinMaxTitleFontSize,
                    fontWeight = plpFontWeights.plpFilterPriceTitleFontWeight,
                    fontFamily = plpFontFamilies.plpFilterPriceFontFamily
                )
            )

            FilterPriceSeparator()

            // Only the option rows scroll; the title and the Cancel/OK row stay fixed above and
            // below the separators.
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(dimensionResource(R.dimen.price_opts_recycler_view_height))
            ) {
                // Rows are addressed by position in options, with no item keys; each row renders
                // the price with a leading dollar sign.
                items(options.size) { index ->
                    val item = options[index]

                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                    ) {
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(
                                    horizontal = dimensionResource(R.dimen.dimen_30)
                                ),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(
                                text = "$$item",
                                modifier = Modifier.padding(
                                    vertical = dimensionResource(R.dimen.dimen_20)
                                ),
                                style = MaterialTheme.typography.headlineSmall.copy(
                                    fontSize = plpFontSizes.plpFilterPriceTitleFontSize,
                                    fontWeight = plpFontWeights.plpFilterPriceTitleFontWeight,
                                    fontFamily = plpFontFamilies.plpFilterPriceFontFamily
                                ),
                            )

                            // A radio is marked when its price equals the current selection;
                            // tapping it only updates local state and reports nothing until OK.
                            RadioButton(
                                selected = item == optionSelected,
                                onClick = { optionSelected = item },
                                modifier = Modifier
                                    .size(dimensionResource(R.dimen.dimen_16))
                            )
                        }
                    }
                }
            }

            FilterPriceSeparator()

            // Arrangement.End pushes both actions to the right edge, with Cancel placed before OK.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = dimensionResource(R.dimen.dimen_24),
                        vertical = dimensionResource(R.dimen.dimen_24)
                    ),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // clickableWithoutIndication makes the padded box the tap target for Cancel, which
                // only calls onDismiss and leaves onOptionSelected uncalled.
                Box(
                    modifier = Modifier
                        .wrapContentWidth()
                        .padding(
                            horizontal = dimensionResource(R.dimen.dimen_20),
                            vertical = dimensionResource(R.dimen.dimen_10)
                        )
                        .clickableWithoutIndication(onClick = onDismiss),
                    contentAlignment = Alignment.CenterEnd
                ) {
                    Text(
                        text = stringResource(R.string.text_cancel),
                        style = MaterialTheme.typography.headlineSmall.copy(
                            fontSize = plpFontSizes.plpFilterPriceTitleFontSize,
                            fontWeight = FontWeight.Bold,
                            fontFamily = plpFontFamilies.plpFilterPriceFontFamily
                        )
                    )
                }

                // OK first reports the selected price and then dismisses, so the caller receives
                // the value before onDismiss runs.
                Box(
                    modifier = Modifier
                        .wrapContentWidth()
                        .padding(
                            horizontal = dimensionResource(R.dimen.dimen_12),
                            vertical = dimensionResource(R.dimen.dimen_10)
                        )
                        .clickableWithoutIndication(onClick = {
                            onOptionSelected(optionSelected)
                            onDismiss()
                        }),
                    contentAlignment = Alignment.CenterEnd
                ) {
                    Text(
                        text = stringResource(R.string.text_ok),
                        style = MaterialTheme.typography.headlineSmall.copy(
                            fontSize = plpFontSizes.plpFilterPriceTitleFontSize,
                            fontWeight = FontWeight.Bold,
                            fontFamily = plpFontFamilies.plpFilterPriceFontFamily
                        )
                    )
                }
            }
        }
    }
}


/**
 * With 80F..170F as a minimum the list runs 80, 85 … 165, 169. initialValue 5 is not among them,
 * so no option shows as selected at first.
 */
@Preview(showBackground = true)
@Composable
private fun PriceDialogPreview() {

    Surface(
        content = {
            PriceSelectionDialog(
                isMinPrice = true,
                range = 80F..170F,
                initialValue = 5
            )
        }
    )
}
