/*
 * Renders a price-range filter: two tappable boxes showing the chosen minimum and maximum, and a
 * range slider beneath them. FilterPriceScreen reads the bounds and the current selection from
 * tagged FilterEntryModel entries, holds the live selection in remembered state and passes it down
 * through FilterPrice and PriceDisplay to PriceRangeSlider. Slider drags change only that local
 * state, and onRangeChange fires once a drag ends. Tapping a box opens PriceSelectionDialog for
 * one end of the range, and each value picked there is reported to onRangeChange straight away.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.filter.compose.price

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RangeSlider
import androidx.compose.material3.SliderColors
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import com.valvirex.velmedex.R
import com.valvirex.velmedex.domain.home.browse.search.model.FilterEntryModel
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.velmedex.presentation.utils.compose.GrayD9 as grayD9
import com.valvirex.velmedex.presentation.utils.compose.GrayE9 as grayE9
import com.valvirex.velmedex.presentation.utils.compose.GrayEE as grayEE
import com.valvirex.velmedex.presentation.utils.compose.WhiteF2 as whiteF2
import com.valvirex.velmedex.presentation.utils.compose.theme.LocalCustomTheme
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.fonts.browse.plpFontFamilies
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.fonts.browse.plpFontSizes
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.weights.browse.plpFontWeights
import com.valvirex.wallet.barclays.app.presentation.extensions.orZero
import com.valvirex.wallet.barclays.app.presentation.extensions.dollarFormatInt
import kotlin.math.floor

/**
 * Labels matched against FilterEntryModel.label to find the overall bounds and the current
 * selection among the entries.
 */
private const val MIN_TAG = "MIN"
private const val MAX_TAG = "MAX"
private const val MIN_SELECTED_TAG = "MIN_SELECTED"
private const val MAX_SELECTED_TAG = "MAX_SELECTED"
/**
 * Smallest gap forced between a lower and an upper bound, and the unit the slider's step count is
 * based on.
 */
private const val FILTER_STEP = 1f

/**
 * Read through BrandManager on every access, so each recomposition uses the brand that is current
 * at that moment.
 */
private val currentBrand: Brand
    get() = BrandManager.INSTANCE.currentBrand

@Composable
fun FilterPriceScreen(
    prices: List<FilterEntryModel>,
    onRangeChange: (Float, Float) -> Unit
) {
    // A missing entry or a value that does not parse as a float falls back through orZero.
    val minPrice = prices.find { it.label.equals(MIN_TAG) }?.value?.toFloatOrNull().orZero()

    // Without a usable MAX entry the upper bound becomes one step above the minimum, for example
    // MIN "40" gives 41.
    val maxPrice = prices.find { it.label.equals(MAX_TAG) }?.value?.toFloatOrNull() ?: (minPrice + FILTER_STEP)

    // Each selected end defaults to the matching overall bound, so the whole range is selected
    // when no selection is present.
    val selectedMin = prices.find { it.label.equals(MIN_SELECTED_TAG) }?.value?.toFloatOrNull() ?: minPrice
    val selectedMax = prices.find { it.label.equals(MAX_SELECTED_TAG) }?.value?.toFloatOrNull() ?: maxPrice

    // Coercion keeps the upper bound at least FILTER_STEP above the lower one, for example MIN 50
    // and MAX 50 become 50..51, so the slider's value range is never empty or reversed.
    val range = Pair(minPrice, maxPrice.coerceAtLeast(minPrice + FILTER_STEP))
    val selectedRange = Pair(selectedMin, selectedMax.coerceAtLeast(selectedMin + FILTER_STEP))

    // Which dialog is open and which end it edits survive recomposition but are not keyed, so they
    // persist while this composable stays in the tree.
    val showDialog = remember { mutableStateOf(false) }
    val isMinSelection = remember { mutableStateOf(true) }

    // Keyed on the incoming selection, so new selected values from the caller replace the local
    // state while the user's edits persist until then.
    val selectedRangeState = remember(selectedRange) { mutableStateOf(selectedRange) }

    val updatedSelectedRange = { filterSelectedRange: ClosedFloatingPointRange<Float> ->
        selectedRangeState.value = Pair(filterSelectedRange.start, filterSelectedRange.endInclusive)
    }

    // Reports the local state, which holds the latest drag position, so the caller hears about a
    // drag only once it finishes.
    val onRangeFinished = { onRangeChange(selectedRangeState.value.first, selectedRangeState.value.second) }

    val onMinSelectionOpen = {
        showDialog.value = true
        isMinSelection.value = true
    }

    val onMaxSelectionOpen = {
        showDialog.value = true
        isMinSelection.value = false
    }

    // onDialogDismiss ends up as the slider's onValueChangeFinished, so it carries the end-of-drag
    // callback rather than a dialog event.
    FilterPrice(
        range = range,
        selectedRange = selectedRangeState.value,
        onSelectedRangeChange = updatedSelectedRange,
        onMinDialogOpen = onMinSelectionOpen,
        onMaxDialogOpen = onMaxSelectionOpen,
        onDialogDismiss = onRangeFinished
    )

    if (showDialog.value) {
        // The dialog range is the overlap of the bounds and the incoming selection, for example
        // bounds 0..100 with selection 20..80 gives 20..80.
        val selectionRange = Math.max(range.first, selectedRange.first)..
            Math.min(range.second, selectedRange.second)

        // Closing the dialog only hides it, because each picked value has already been reported by
        // onValueChange.
        val onDismiss = { showDialog.value = false }
        // Replaces only the end being edited and keeps the other end from the live state, then
        // notifies the caller at once instead of waiting for a dismiss.
        val onValueChange = { value: Int ->
            val updatedRange = if (isMinSelection.value) Pair(value.toFloat(), selectedRangeState.value.second)
            else Pair(selectedRangeState.value.first, value.toFloat())

            selectedRangeState.value = updatedRange
            onRangeChange(selectedRangeState.value.first, selectedRangeState.value.second)
        }

        // The starting value is the lower end of the overlap when editing the minimum and the
        // upper end when editing the maximum, truncated by toInt.
        PriceSelectionDialog(
            onDismiss = onDismiss,
            isMinPrice = isMinSelection.value,
            range = selectionRange,
            initialValue = if (isMinSelection.value) selectionRange.start.toInt() else selectionRange.endInclusive.toInt(),
            onOptionSelected = onValueChange
        )
    }
}

/**
 * Stateless wrapper that only puts PriceDisplay in a full-width column; the empty default
 * callbacks let the previews pass just the two ranges.
 */
@Composable
fun FilterPrice(
    range: Pair<Float, Float>,
    selectedRange: Pair<Float, Float>,
    onSelectedRangeChange: (ClosedFloatingPointRange<Float>) -> Unit = {},
    onDialogDismiss: () -> Unit = {},
    onMinDialogOpen: () -> Unit = {},
    onMaxDialogOpen: () -> Unit = {}
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
    ) {
        PriceDisplay(
            range,
            selectedRange,
            onSelectedRangeChange = onSelectedRangeChange,
            onDialogDismiss = onDialogDismiss,
            onMinDialogOpen = onMinDialogOpen,
            onMaxDialogOpen = onMaxDialogOpen
        )
    }
}

/**
 * Shows the clamped selection in two labelled boxes above the slider; tapping a box calls the
 * matching dialog-open callback.
 */
@Composable
internal fun PriceDisplay(
    range: Pair<Float, Float>,
    selectedRange: Pair<Float, Float>,
    onSelectedRangeChange: (ClosedFloatingPointRange<Float>) -> Unit = {},
    onDialogDismiss: () -> Unit = {},
    onMinDialogOpen: () -> Unit = {},
    onMaxDialogOpen: () -> Unit = {}
) {
    // Clamps the displayed ends into the bounds, for example selection 5..120 with bounds 10..100
    // displays 10 and 100.
    val selectionMinValue = if (selectedRange.first < range.first) range.first else selectedRange.first
    val sectionMaxValue = if (range.second < selectedRange.second) range.second else selectedRange.second

    // Spoken descriptions use the same clamped, truncated and dollar-formatted values that the
    // boxes display.
    val minAccessibilityDescription = stringResource(
        id = R.string.text_accessibility_price_filter_min_price_short,
        selectionMinValue.toInt().toString().dollarFormatInt()
    )
    val maxAccessibilityDescription = stringResource(
        id = R.string.text_accessibility_price_filter_max_price_short,
        sectionMaxValue.toInt().toString().dollarFormatInt()
    )

    // Font family, size and weight come from the custom theme in the composition, not from
    // MaterialTheme.
    val fontFamilies = LocalCustomTheme.current.plpFontFamilies
    val fontSizes = LocalCustomTheme.current.plpFontSizes
    val fontWeights = LocalCustomTheme.current.plpFontWeights

    // Background of both value boxes depends on the brand; this is an exhaustive when expression,
    // so each Brand value needs a branch here.
    val boxColor: Color =
        when (currentBrand) {
            Brand.GAP -> { grayE9 }
            Brand.OldNavy -> { whiteF2 }
            Brand.Athleta -> { whiteF2 }
            Brand.BananaRepublic -> { grayEE }
        }

    // Corner radius of the value boxes per brand: square for two brands and rounded for the
    // others.
    val radius: Dp =
        when (currentBrand) {
            Brand.GAP -> {
                dimensionResource(id = R.dimen.dimen_0)
            }
            Brand.OldNavy -> {
                dimensionResource(id = R.dimen.dimen_6)
            }
            Brand.Athleta -> {
                dimensionResource(id = R.dimen.dimen_6)
            }
            Brand.BananaRepublic -> {
                dimensionResource(id = R.dimen.dimen_0)
            }
        }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = dimensionResource(id = R.dimen.dimen_32),
                vertical = dimensionResource(id = R.dimen.dimen_20),
            )
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(
                horizontalAlignment = Alignment.Start
            ) {
                // Replaces the spoken text of the visible "min" label with a fuller accessibility
                // string.
                val minLabelDescription =
                    stringResource(id = R.string.text_accessibility_price_filter_min_price_label)
                Text(
                    text = stringResource(id = R.string.min),
                    Modifier.padding(bottom = dimensionResource(R.dimen.dimen_10))
                        .semantics { contentDescription = minLabelDescription },
                    style = MaterialTheme.typography.headlineSmall.copy(
                        fontSize = fontSizes.plpFilterPriceTitleFontSize,
                        fontWeight = FontWeight.Bold,
                        fontFamily = fontFamilies.plpFilterPriceFontFamily
                    )
                )
                // The whole fixed-size box is the touch target and is announced as a button that
                // opens the minimum dialog.
                Box(
                    modifier = Modifier
                        .size(
                            width = dimensionResource(
                                id = R.dimen.rectangle_width_size
                            ),
                            height = dimensionResource(
                                id = R.dimen.rectangle_height_size
                            )
                        )
                        .background(
                            color = boxColor,
                            shape = RoundedCornerShape(radius)
                        )
                        .clickable(
                            role = Role.Button,
                            onClick = onMinDialogOpen
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    // toInt truncates before formatting, so a stored 19.99 is shown as 19.
                    Text(
                        text = selectionMinValue.toInt().toString().dollarFormatInt(),
                        style = MaterialTheme.typography.headlineSmall.copy(
                            fontSize = fontSizes.plpFilterPriceTitleFontSize,
                            fontWeight = fontWeights.plpFilterPriceTitleFontWeight,
                            fontFamily = fontFamilies.plpFilterPriceFontFamily
                        ),
                        color = Color.Black,
                        modifier = Modifier.semantics { contentDescription = minAccessibilityDescription }
                    )
                }
            }
            // Mirrors the minimum column, with the maximum label, value and dialog callback.
            Column(
                horizontalAlignment = Alignment.Start
            )
            {
                val maxLabelDescription =
                    stringResource(id = R.string.text_accessibility_price_filter_max_price_label)
                Text(
                    text = stringResource(id = R.string.max),
                    Modifier.padding(bottom = dimensionResource(R.dimen.dimen_10))
                        .semantics { contentDescription = maxLabelDescription },
                    style = MaterialTheme.typography.headlineSmall.copy(
                        fontSize = fontSizes.plpFilterPriceTitleFontSize,
                        fontWeight = FontWeight.Bold,
                        fontFamily = fontFamilies.plpFilterPriceFontFamily
                    )
                )
                // Same size, colour and shape as the minimum box, so the two stay visually paired.
                Box(
                    modifier = Modifier
                        .size(
                            width = dimensionResource(
                                R.dimen
                                    .rectangle_width_size
                            ),
                            height =
                            dimensionResource(
                                R.dimen
                                    .rectangle_height_size
                            )
                        )
                        .background(
                            color = boxColor,
                            shape = RoundedCornerShape(radius)
                        )
                        .clickable(
                            role = Role.Button,
                            onClick = onMaxDialogOpen
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    // Shows the clamped maximum, truncated to a whole number like the minimum.
                    Text(
                        text = sectionMaxValue.toInt().toString().dollarFormatInt(),
                        style = MaterialTheme.typography.headlineSmall.copy(
                            fontSize = fontSizes.plpFilterPriceTitleFontSize,
                            fontWeight = fontWeights.plpFilterPriceTitleFontWeight,
                            fontFamily = fontFamilies.plpFilterPriceFontFamily
                        ),
                        color = Color.Black,
                        modifier = Modifier.semantics { contentDescription = maxAccessibilityDescription }
                    )
                }
            }
        }
        // Top padding separates the slider from the value boxes.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = dimensionResource(id = R.dimen.dimen_24)),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            PriceRangeSlider(
                modifier = Modifier,
                onSelectedRangeChange = onSelectedRangeChange,
                onDialogDismiss = onDialogDismiss,
                range = range,
                selectedRange = selectedRange
            )
        }
    }
}

/**
 * Draws the slider and sends in-bounds drag positions to onSelectedRangeChange, with
 * onDialogDismiss called when a drag ends.
 */
@Composable
private fun PriceRangeSlider(
    modifier: Modifier = Modifier,
    onSelectedRangeChange: (ClosedFloatingPointRange<Float>) -> Unit = {},
    onDialogDismiss: () -> Unit = {},
    range: Pair<Float, Float>,
    selectedRange: Pair<Float, Float>
) {
    // Falls back to 99 steps when the range is too wide to fit in an Int
    val steps = (range.second - range.first - FILTER_STEP).let {
        if (it > Int.MAX_VALUE) {
            99
        } else {
            it.toInt()
        }
    }

    // Same clamping as in PriceDisplay, applied again here for the slider's spoken texts.
    val selectionMinValue = if (selectedRange.first < range.first) range.first else selectedRange.first
    val sectionMaxValue = if (range.second < selectedRange.second) range.second else selectedRange.second
    val minAccessiblePriceText = selectionMinValue.toInt().toString().dollarFormatInt()
    val maxAccessiblePriceText = sectionMaxValue.toInt().toString().dollarFormatInt()
    // One combined description for the slider, built from the clamped and formatted minimum and
    // maximum.
    val accessibilityDescription = stringResource(
        id = R.string.text_accessibility_price_filter,
        minAccessiblePriceText,
        maxAccessiblePriceText
    )
    // The slider's value range is the union of the bounds and the selection, for example bounds
    // 10..100 with selection 5..80 give 5..100, so the thumbs stay within the track.
    val fullRange = if (selectedRange.first < range.first) selectedRange.first else range.first
    val fullEnd = if (selectedRange.second > range.second) selectedRange.second else range.second
    val fullSelectedRange = Pair(fullRange, fullEnd)

    // The slider is drawn only when both selected ends fall inside that union, with its start
    // floored.
    if (selectedRange.isSelectedRangeWithinRange(fullSelectedRange)) {
        Box(
            modifier = modifier.fillMaxWidth()
            ) {
            // Thumbs are placed at the unclamped selection, which the union track above always
            // covers.
            RangeSlider(
                value = selectedRange.first..selectedRange.second,
                onValueChange = { newRange: ClosedFloatingPointRange<Float> ->
                    if(newRange.isSelectedRangeWithinRange(range)){
                        onSelectedRangeChange(newRange)
                    }
                },
                modifier=Modifier.semantics {
                    // Sets the spoken description of the whole slider to the combined minimum and
                    // maximum string.
                    contentDescription = accessibilityDescription
                },
                steps = steps,
                valueRange = fullSelectedRange.first..fullSelectedRange.second,
                onValueChangeFinished = onDialogDismiss,
                colors = SliderColors(
                    thumbColor = Color.White,
                    activeTrackColor = Color.Black,
                    activeTickColor = Color.Transparent,
                    inactiveTrackColor = grayD9,
                    inactiveTickColor = Color.Transparent,
                    disabledThumbColor = Color.Black,
                    disabledActiveTrackColor = Color.Black,
                    disabledActiveTickColor = Color.Black,
                    disabledInactiveTrackColor = Color.Black,
                    disabledInactiveTickColor = Color.Black
                ),
                startThumb = {
                    PriceSliderThumb(
                        modifier = Modifier.semantics(mergeDescendants = true) {
                            contentDescription = minAccessiblePriceText
                        }
                    )
                },
                endThumb = {
                    PriceSliderThumb(
                        modifier = Modifier.semantics {
                                // The end thumb is announced as the formatted maximum price.
                                contentDescription = maxAccessiblePriceText
                            }
                    )
                }
            )
        }
    }
}

/**
 * A thin black rounded bar used as both slider thumbs instead of the default round thumb.
 */
@Composable
private fun PriceSliderThumb(
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier
            .size(
                width = dimensionResource(id = R.dimen.dimen_4),
                height = dimensionResource(id = R.dimen.dimen_44)
            )
            .background(
                color = Color.Black,
                shape = RoundedCornerShape(dimensionResource(id = R.dimen.dimen_2))
            )
    )
}

/**
 * Checks a slider range against bounds given as a pair, using the same floored-start test per end.
 */
private fun ClosedFloatingPointRange<Float>.isSelectedRangeWithinRange(
    range: Pair<Float, Float>
):
    Boolean {
    return this.start.isValueInRange(range) && this.endInclusive.isValueInRange(range)
}

/**
 * Pair version of the same check, used for the incoming selection before the slider is drawn.
 */
private fun Pair<Float, Float>.isSelectedRangeWithinRange(
    range: Pair<Float, Float>
):
    Boolean {
    return this.first.isValueInRange(range) && this.second.isValueInRange(range)
}

private fun Float.isValueInRange(range: Pair<Float, Float>): Boolean {
    // Only the start is floored, so bounds 10.5..100 accept 10.2 but reject 100.4.
    val flooredStart = floor(range.first)
    return this in flooredStart..range.second
}

/**
 * Slider alone with bounds 0..100 and selection 25..75, using the default no-op callbacks.
 */
@Preview
@Composable
private fun PriceRangeSliderPreview() {
    PriceRangeSlider(
        range = Pair(0f, 100f),
        selectedRange = Pair(25f, 75f)
    )
}

/**
 * Value boxes and slider with bounds 0..100 and selection 20..80.
 */
@Preview
@Composable
private fun PriceDisplayPreview() {
    Surface {
        FilterPrice(
            range = Pair(0f, 100f),
            selectedRange = Pair(20f, 80f)
        )
    }
}

/**
 * Full screen fed from tagged entries, so the parsing, fallbacks and state wiring run as they do
 * in use.
 */
@Preview
@Composable
private fun FilterPriceScreenPreview() {
    Surface {
        FilterPriceScreen(
            prices = listOf(
                FilterEntryModel(value = "0", label = MIN_TAG, quantity = 0, hex = null),
                FilterEntryModel(value = "100", label = MAX_TAG, quantity = 0, hex = null),
                FilterEntryModel(value = "20", label = MIN_SELECTED_TAG, quantity = 0, hex = null),
                FilterEntryModel(value = "80", label = MAX_SELECTED_TAG, quantity = 0, hex = null)
            ),
            onRangeChange = { _, _ -> }
        )
    }
}
