/*
 * Renders the product-detail option picker. FitSize stacks one titled block per option group: fit,
 * size, inseam, then any named variant groups. FitSizeContainer builds each block as a header row
 * over a wrapping grid of SizeFitButton tiles. Each tile's border, fill, text color and strike
 * line are looked up on every call from the option's AdapterState and from
 * BrandManager.INSTANCE.currentBrand, so no styling is stored. Taps leave only through the
 * callbacks as option ids, and the tiles hold no selection state, so a tap shows only after the
 * caller passes new option lists.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.size.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.valvirex.velmedex.R
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.adapter.ProductOptionAdapter
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.model.ProductOptionsUIModel
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.velmedex.presentation.utils.compose.contentDescription
import com.valvirex.velmedex.presentation.utils.compose.Dimen11dp as dimen11dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen12dp as dimen12dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen13dp as dimen13dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen20dp as dimen20dp
import com.valvirex.velmedex.presentation.utils.compose.GrayF7 as grayF7
import com.valvirex.velmedex.presentation.utils.compose.GrayGapCC as grayGapCC

/**
 * The fit block is shown only when there are more than this many fit options, so a single fit or
 * none hides it.
 */
const val MIN_FIT_SIZE = 1

/**
 * Blocks always appear in the order fit, size, inseam, variants. The size block is always
 * composed, even with an empty list or a null title, while the other blocks depend on their
 * inputs. onHeightChanged receives the column's y offset in its parent, in pixels.
 */
@Composable
fun FitSize(
    fitOptions: List<ProductOptionsUIModel>,
    sizeOptions: List<ProductOptionsUIModel>,
    inseamOptions: List<ProductOptionsUIModel> = emptyList(),
    onFitSelectionCallback: (String) -> Unit,
    onSizeSelectionCallback: (String) -> Unit,
    onSizeGuideClick: (() -> Unit)? = null,
    onInseamSelectionCallback: (String) -> Unit,
    sizeTitle: String? = null,
    inseamTitle: String? = null,
    showAmount: Boolean = false,
    showSizeGuide: Boolean = true,
    variantOptions: Map<String, List<ProductOptionsUIModel>> = emptyMap(),
    onVariantSelectionCallback: (String, String) -> Unit,
    onHeightChanged: (currentValue: Float) -> Unit = {}
) {
    // animateContentSize turns any change in the column's height into an 800 ms linear resize, for
    // example when the inseam block goes from hidden to shown.
    Column(
        modifier = Modifier
            .padding(
                start = dimen20dp,
                end = 16.dp
            )
            .animateContentSize(
                animationSpec = tween(durationMillis = 800, easing = LinearEasing)
            )
            .onGloballyPositioned { layoutCoordinates ->
                val positionY = layoutCoordinates.positionInParent().y
                // This fires whenever the column's layout coordinates are recomputed, so the
                // caller can receive the same y value many times and must tolerate repeats.
                onHeightChanged(positionY)
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        //Fit options
        if (fitOptions.size > MIN_FIT_SIZE) {
            // If any fit option is disabled, the whole fit block is passed isVariant = true.
            // Out-of-stock fits then get the gray variant fill and ignore taps, instead of showing
            // the diagonal strike.
            val isDisabled = fitOptions.any { it.isDisabled }
            FitSizeContainer(
                stringResource(R.string.fit),
                fitOptions,
                onFitSelectionCallback,
                isVariant = isDisabled

            )
        }
        //Size options
        FitSizeContainer(
            sizeTitle ?: "",
            sizeOptions,
            onSizeSelectionCallback,
            if (showSizeGuide) stringResource(R.string.size_guide) else null,
            showAmount,
            onSizeGuideClick
        )
        //Inseam options
        AnimatedVisibility(
            visible = inseamOptions.isNotEmpty(),
        ) {
            // The title falls back to an empty string when inseamTitle is null. When inseamOptions
            // turns empty, the block animates out instead of disappearing at once.
            FitSizeContainer(
                inseamTitle ?: "",
                inseamOptions,
                onInseamSelectionCallback
            )
        }
        //Variant options
        if (variantOptions.isNotEmpty()) {
            // Each map entry becomes its own block titled by its key. The wrapping lambda adds
            // that key, so a tap on id "7" in the "Length" group reports ("Length", "7"). Blocks
            // follow the map's iteration order.
            variantOptions.forEach { (optionLabel, optionsUiModel) ->
                FitSizeContainer(
                    title = optionLabel,
                    options = optionsUiModel,
                    onSelectionCallback = { optionId ->
                        onVariantSelectionCallback(optionLabel, optionId)
                    },
                    isVariant = true
                )
            }
        }
    }
}

/**
 * The isVariant flag applies to every button in the grid. It switches out-of-stock tiles from the
 * strike line to a gray fill and blocks taps on them.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun FitSizeContainer(
    title: String,
    options: List<ProductOptionsUIModel>,
    onSelectionCallback: (String) -> Unit,
    rightLabel: String? = null,
    showAmount: Boolean = false,
    onRightLabelClick: (() -> Unit)? = null,
    isVariant: Boolean = false,
) {

    // This 16 dp end padding adds to the 16 dp end padding FitSize already applies, so buttons
    // stop 32 dp short of the end of FitSize's parent.
    Column(
        modifier = Modifier.padding(
                top = 12.dp,
                end = 16.dp
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // SpaceBetween keeps the title at the start and pushes the optional right label to the far
        // end of the full-width row.
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // With showAmount set, the amount string replaces the caller's title, which is then
            // ignored.
            Text(
                text = if (showAmount) stringResource(R.string.amount) else title,
                style = getTitleStyle()
            )
            // In amount mode the right label and its click handler are dropped entirely, whatever
            // rightLabel holds.
            if (!showAmount) {
                rightLabel?.let {
                    Text(
                        modifier = Modifier.clickable {
                            // A label passed without a click handler still renders and takes
                            // clicks, but a click does nothing.
                            onRightLabelClick?.invoke()
                        },
                        text = rightLabel,
                        style = getRightLabelStyle(),
                        textDecoration = TextDecoration.Underline,
                        textAlign = TextAlign.End,
                    )
                }
            }
        }

        // FlowRow wraps buttons onto a new line when the next one does not fit the width. It keeps
        // 8 dp gaps both between buttons and between lines.
        FlowRow(
            modifier = Modifier
                .padding(top = 12.dp, bottom = 12.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp
        )) {
            // Positions are 1-based for accessibility: the third of seven buttons is described
            // with index 3 and total 7.
            options.forEachIndexed { index, productOptionsUIModel ->
                SizeFitButton(
                    option = productOptionsUIModel,
                    onSelectionCallback = onSelectionCallback,
                    textColor = getButtonTextColor(productOptionsUIModel.state, isVariant),
                    lineUnavailableColor = getLineUnavailableColor(productOptionsUIModel.state),
                    shape = getButtonShape(),
                    stroke = getButtonBorder(productOptionsUIModel.state, isVariant),
                    backgroundColor = getButtonBackgroundColor(productOptionsUIModel.state, isVariant),
                    contentDescription = getSizeAccessibilityString(
                        option = productOptionsUIModel,
                        index = index + 1,
                        totalSize = options.size
                    ),
                    isVariant = isVariant
                )
            }
        }
    }
}

/**
 * Draws one option tile. The outer Box draws the border and the fill in the given shape. The inner
 * Box holds the click, the 53 by 44 dp minimum size and the clip, and layers the strike line
 * beneath the label.
 */
@Composable
fun SizeFitButton(
    option: ProductOptionsUIModel,
    onSelectionCallback: (String) -> Unit,
    textColor: Color = Color.Black,
    lineUnavailableColor: Color = Color.Black,
    shape: Shape = RectangleShape,
    stroke: BorderStroke = BorderStroke(1.dp, Color.Black),
    backgroundColor: Color = Color.White,
    contentDescription: String = "",
    isVariant: Boolean = false
) {
    Box(
        modifier = Modifier
            .border(
                stroke,
                shape
            )
            .background(backgroundColor, shape),
        contentAlignment = Alignment.TopStart
    ) {
        // This is read here because getDiagonalStrokeWidth reads LocalDensity and must run in
        // composition, not inside the Canvas draw lambda.
        val lineWeight = getDiagonalStrokeWidth()
        Box(
            contentAlignment = Alignment.Center,
            modifier = Modifier
                .clickable {
                    // Prevent click on variant product that is out of stock
                    if (!(isVariant && (
                                option.state == ProductOptionAdapter.AdapterState.OUT_OF_STOCK ||
                                        option.state == ProductOptionAdapter.AdapterState.SELECTED_OUT_OF_STOCK))
                    ) {
                        // Only the option id is reported; the caller decides the new state and
                        // sends back updated options.
                        onSelectionCallback(option.id)
                    }
                }
                .defaultMinSize(minWidth = 53.dp, minHeight = 44.dp)
                .clip(shape),
        ) {
            // Non-variant out-of-stock tiles stay clickable but get a diagonal line from the
            // top-right to the bottom-left corner. Variant tiles never draw it and rely on their
            // gray fill instead.
            if (!isVariant &&
                (option.state == ProductOptionAdapter.AdapterState.OUT_OF_STOCK ||
                        option.state == ProductOptionAdapter.AdapterState.SELECTED_OUT_OF_STOCK)
            ) {
                // matchParentSize lets the canvas take the tile's measured size without growing
                // the tile, so size.width and size.height mark the tile's corners.
                Canvas(modifier = Modifier.matchParentSize()) {
                    drawLine(
                        color = lineUnavailableColor,
                        start = Offset(size.width, 0f),
                        end = Offset(0f, size.height),
                        strokeWidth = lineWeight
                    )
                }
            }
            // A null label shows as empty text, and the tile still keeps its minimum size. The
            // bottom padding is 11 dp for the brand checked below and 12 dp for all others.
            Text(
                text = option.label ?: "",
                modifier = Modifier
                    .padding(
                        start = dimen12dp,
                        top = dimen13dp,
                        end = dimen12dp,
                        bottom = if (BrandManager.INSTANCE.currentBrand == Brand.GAP) dimen11dp else dimen12dp
                    )
                    .contentDescription(content = contentDescription),
                color = textColor,
                textAlign = TextAlign.Center,
                style = getButtonTextStyle()
            )
        }
    }
}

/**
 * Only the last branch sets a color; the others leave the color unspecified, so Text falls back to
 * its default content color. Each style function uses when without else, so adding a Brand value
 * won't compile until every function handles it.
 */
private fun getRightLabelStyle(): TextStyle =
    when (BrandManager.INSTANCE.currentBrand) {
        Brand.Athleta -> TextStyle(
            fontFamily = FontFamily(Font(R.font.phantom_regular)),
            fontSize = 16.sp
        )
        Brand.BananaRepublic -> TextStyle(
            fontFamily = FontFamily(Font(R.font.lynstone_regular)),
            fontSize = 14.sp
        )
        Brand.GAP -> TextStyle(
            fontFamily = FontFamily(Font(R.font.gap_sans_regular)),
            fontSize = 14.sp
        )
        Brand.OldNavy -> TextStyle(
            color = Color(0XFF003764),
            fontFamily = FontFamily(Font(R.font.on_sans_regular)),
            fontSize = 14.sp
        )
    }

/**
 * These match the button text styles except that the first two branches use medium-weight fonts
 * for titles.
 */
private fun getTitleStyle(): TextStyle =
    when (BrandManager.INSTANCE.currentBrand) {
        Brand.Athleta -> TextStyle(
            fontFamily = FontFamily(Font(R.font.phantom_medium)),
            fontSize = 16.sp
        )
        Brand.BananaRepublic -> TextStyle(
            fontFamily = FontFamily(Font(R.font.lynstone_medium)),
            fontSize = 14.sp
        )
        Brand.GAP -> TextStyle(
            fontFamily = FontFamily(Font(R.font.gap_sans_regular)),
            fontSize = 14.sp
        )
        Brand.OldNavy -> TextStyle(
            fontFamily = FontFamily(Font(R.font.on_sans_regular)),
            fontSize = 14.sp
        )
    }

/**
 * The font and size for each brand match the right-label style, but no branch sets a color, so the
 * text color comes only from the textColor argument.
 */
private fun getButtonTextStyle(): TextStyle =
    when (BrandManager.INSTANCE.currentBrand) {
        Brand.Athleta -> TextStyle(
            fontFamily = FontFamily(Font(R.font.phantom_regular)),
            fontSize = 16.sp
        )
        Brand.BananaRepublic -> TextStyle(
            fontFamily = FontFamily(Font(R.font.lynstone_regular)),
            fontSize = 14.sp
        )
        Brand.GAP -> TextStyle(
            fontFamily = FontFamily(Font(R.font.gap_sans_regular)),
            fontSize = 14.sp
        )
        Brand.OldNavy -> TextStyle(
            fontFamily = FontFamily(Font(R.font.on_sans_regular)),
            fontSize = 14.sp
        )
    }

/**
 * Two brands get 6 dp rounded corners and the others get square ones. SizeFitButton uses this one
 * shape for the border, the fill and the clip, so all three line up.
 */
private fun getButtonShape(): Shape =
    when (BrandManager.INSTANCE.currentBrand) {
        Brand.Athleta, Brand.OldNavy -> RoundedCornerShape(6.dp)
        Brand.BananaRepublic, Brand.GAP -> RectangleShape
    }

/**
 * Returns pixels: density times 1 or times 2, which is the pixel width of 1 dp or 2 dp. At density
 * 2.75 that gives 2.75 px or 5.5 px.
 */
@Composable
fun getDiagonalStrokeWidth(): Float =
    LocalDensity.current.density.run {
        when (BrandManager.INSTANCE.currentBrand) {
            Brand.Athleta, Brand.BananaRepublic, Brand.OldNavy -> this.times(1)
            Brand.GAP -> this.times(2)
        }
    }

/**
 * The isVariant flag matters only for OUT_OF_STOCK, where it gives a 2 dp grayF7 border. For every
 * brand, a non-variant out-of-stock border matches the NORMAL one, so only the strike line and
 * text color mark it as unavailable.
 */
private fun getButtonBorder(
    state: ProductOptionAdapter.AdapterState,
    isVariant: Boolean = false
): BorderStroke =
    when (state) {
        ProductOptionAdapter.AdapterState.NORMAL -> when (BrandManager.INSTANCE.currentBrand) {
            Brand.Athleta ->
                BorderStroke(1.dp, Color.Black)
            Brand.BananaRepublic ->
                BorderStroke(1.dp, Color.Transparent)
            Brand.GAP ->
                BorderStroke(2.dp, Color(0XFFE9E9E9))
            Brand.OldNavy ->
                BorderStroke(1.dp, Color(0XFFD3D3D3))
        }
        ProductOptionAdapter.AdapterState.SELECTED ->  when (BrandManager.INSTANCE.currentBrand) {
            Brand.Athleta, Brand.BananaRepublic ->
                BorderStroke(1.dp, Color.Black)
            Brand.GAP ->
                BorderStroke(2.dp, Color.Black)
            Brand.OldNavy ->
                BorderStroke(1.dp, Color(0XFF003764))
        }
        ProductOptionAdapter.AdapterState.OUT_OF_STOCK ->
            if (isVariant) BorderStroke(2.dp, grayF7)
            else when (BrandManager.INSTANCE.currentBrand) {
                Brand.Athleta ->
                    BorderStroke(1.dp, Color.Black)
                Brand.BananaRepublic ->
                    BorderStroke(1.dp, Color.Transparent)
                Brand.GAP ->
                    BorderStroke(2.dp, Color(0XFFE9E9E9))
                Brand.OldNavy ->
                    BorderStroke(1.dp, Color(0XFFD3D3D3))
            }
        // For most brands a selected out-of-stock tile keeps the SELECTED border, so the selection
        // stays visible while the strike line marks the tile unavailable.
        ProductOptionAdapter.AdapterState.SELECTED_OUT_OF_STOCK -> when (BrandManager.INSTANCE.currentBrand) {
            Brand.Athleta ->
                BorderStroke(1.dp, Color(0XFF757575))
            Brand.BananaRepublic ->
                BorderStroke(1.dp, Color.Black)
            Brand.GAP ->
                BorderStroke(2.dp, Color.Black)
            Brand.OldNavy ->
                BorderStroke(1.dp, Color(0XFF003764))
        }
    }

/**
 * NORMAL and SELECTED fall to else and get Transparent; the line is drawn only for out-of-stock
 * states anyway. The one brand whose selected out-of-stock tile is filled gets a white line that
 * shows against that fill.
 */
private fun getLineUnavailableColor(state: ProductOptionAdapter.AdapterState): Color =
    when (state) {
        ProductOptionAdapter.AdapterState.OUT_OF_STOCK ->
            when (BrandManager.INSTANCE.currentBrand) {
                Brand.BananaRepublic, Brand.Athleta -> Color.Black
                Brand.GAP -> Color(0XFFE9E9E9)
                Brand.OldNavy -> Color(0XFFCCCCCC)
            }
        ProductOptionAdapter.AdapterState.SELECTED_OUT_OF_STOCK -> when (BrandManager.INSTANCE.currentBrand) {
            Brand.Athleta -> Color.White
            Brand.BananaRepublic, Brand.GAP -> Color.Black
            Brand.OldNavy -> Color(0XFF003764)
        }
        else -> Color.Transparent
    }

/**
 * Only one brand fills selected tiles; the others show selection through the border alone. Variant
 * out-of-stock tiles get grayF7 instead of white, which matches their border.
 */
private fun getButtonBackgroundColor(
    state: ProductOptionAdapter.AdapterState,
    isVariant: Boolean = false
): Color =
    when (state) {
        ProductOptionAdapter.AdapterState.NORMAL -> Color.White
        ProductOptionAdapter.AdapterState.SELECTED -> when (BrandManager.INSTANCE.currentBrand) {
            Brand.Athleta -> Color.Black
            Brand.BananaRepublic, Brand.GAP, Brand.OldNavy -> Color.White
        }
        ProductOptionAdapter.AdapterState.OUT_OF_STOCK -> if (isVariant) grayF7 else Color.White
        ProductOptionAdapter.AdapterState.SELECTED_OUT_OF_STOCK -> when (BrandManager.INSTANCE.currentBrand) {
            Brand.Athleta -> Color(0XFF757575)
            Brand.BananaRepublic, Brand.GAP, Brand.OldNavy -> Color.White
        }
    }

/**
 * The branches pair with getButtonBackgroundColor: wherever a brand fills a selected tile, the
 * text is white so it stays readable. Variant out-of-stock text uses grayGapCC whatever the brand.
 */
private fun getButtonTextColor(
    state: ProductOptionAdapter.AdapterState,
    isVariant: Boolean = false
): Color =
    when (state) {
        ProductOptionAdapter.AdapterState.NORMAL ->
            when (BrandManager.INSTANCE.currentBrand) {
                Brand.Athleta, Brand.BananaRepublic, Brand.GAP -> Color.Black
                Brand.OldNavy -> Color(0XFF003764)
            }
        ProductOptionAdapter.AdapterState.SELECTED -> when (BrandManager.INSTANCE.currentBrand) {
            Brand.Athleta -> Color.White
            Brand.BananaRepublic, Brand.GAP -> Color.Black
            Brand.OldNavy -> Color(0XFF003764)
        }
        ProductOptionAdapter.AdapterState.OUT_OF_STOCK ->
            if (isVariant) grayGapCC
            else when (BrandManager.INSTANCE.currentBrand) {
                Brand.BananaRepublic, Brand.Athleta -> Color.Black
                Brand.GAP -> Color(0XFF767676)
                Brand.OldNavy -> Color(0XFF003764)
            }
        ProductOptionAdapter.AdapterState.SELECTED_OUT_OF_STOCK -> when (BrandManager.INSTANCE.currentBrand) {
            Brand.Athleta -> Color.White
            Brand.BananaRepublic, Brand.GAP -> Color.Black
            Brand.OldNavy -> Color(0XFF003764)
        }
    }

@Preview
@Composable
fun FitPreview() {
    // Previews the fit block with one selected option. The callback is a no-op, so taps change
    // nothing.
    FitSizeContainer(
        title = "Fit",
        options = listOf(
            ProductOptionsUIModel("1", ProductOptionAdapter.AdapterState.SELECTED, "Regular"),
            ProductOptionsUIModel("2", ProductOptionAdapter.AdapterState.NORMAL, "Tall"),
            ProductOptionsUIModel("3", ProductOptionAdapter.AdapterState.NORMAL, "Petite"),
        ),
        onSelectionCallback = {}
    )
}

@Preview
@Composable
fun SizePreview() {
    // Covers all four states in one grid, including both out-of-stock forms with their strike
    // lines. Ids are empty because the no-op callback never reads them.
    FitSizeContainer(
        title = "Size", options = listOf(
            ProductOptionsUIModel("", ProductOptionAdapter.AdapterState.OUT_OF_STOCK, "XXS"),
            ProductOptionsUIModel("", ProductOptionAdapter.AdapterState.SELECTED_OUT_OF_STOCK, "XS"),
            ProductOptionsUIModel("", ProductOptionAdapter.AdapterState.OUT_OF_STOCK, "S"),
            ProductOptionsUIModel("", ProductOptionAdapter.AdapterState.NORMAL, "M"),
            ProductOptionsUIModel("", ProductOptionAdapter.AdapterState.NORMAL, "L"),
            ProductOptionsUIModel("", ProductOptionAdapter.AdapterState.NORMAL, "XL"),
            ProductOptionsUIModel("", ProductOptionAdapter.AdapterState.NORMAL, "XXL"),
        ),
        onSelectionCallback = {},
        rightLabel = "Size guide",
    )
}

@Preview
@Composable
fun SizeAsGiftCardPreview() {
    // Uses the same data with showAmount set, so the amount title replaces "Size" and the "Size
    // guide" label is hidden.
    FitSizeContainer(
        title = "Size", options = listOf(
            ProductOptionsUIModel("", ProductOptionAdapter.AdapterState.OUT_OF_STOCK, "XXS"),
            ProductOptionsUIModel("", ProductOptionAdapter.AdapterState.SELECTED_OUT_OF_STOCK, "XS"),
            ProductOptionsUIModel("", ProductOptionAdapter.AdapterState.OUT_OF_STOCK, "S"),
            ProductOptionsUIModel("", ProductOptionAdapter.AdapterState.NORMAL, "M"),
            ProductOptionsUIModel("", ProductOptionAdapter.AdapterState.NORMAL, "L"),
            ProductOptionsUIModel("", ProductOptionAdapter.AdapterState.NORMAL, "XL"),
            ProductOptionsUIModel("", ProductOptionAdapter.AdapterState.NORMAL, "XXL"),
        ),
        onSelectionCallback = {},
        rightLabel = "Size guide",
        showAmount = true
    )
}
