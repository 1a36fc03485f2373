/*
 * Draws the parts of a multi-select banner in Jetpack Compose: an optional header, a scrollable
 * row of first-level department tabs and a second-level row of filter chips or images. Each part
 * is driven only by the UI model it receives and reports taps through callbacks, so selection
 * state lives with the caller and reaches these composables as isSelected flags.
 * MultiSelectBannerHeader and LevelTwoFiltersCarouselRouter choose a concrete renderer from the
 * model subtype, and the carousels then lay out one item composable per filter. Nothing is shared
 * between the composables except theme lookups and the constants below.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp.multiselectbanner.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.TabPosition
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.takeOrElse

import coil.compose.AsyncImage

import com.valvirex.velmedex.R
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.certona.compose.debugPlaceholder
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp.multiselectbanner.model.MsbFilterUiModel
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp.multiselectbanner.model.MsbHeaderUiModel
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp.multiselectbanner.model.MsbLvlOneFiltersUiModel
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp.multiselectbanner.model.MsbLvlTwoFilterUiModel
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp.multiselectbanner.model.MultiSelectBannerTapEvents
import com.valvirex.velmedex.presentation.utils.compose.*
import com.valvirex.velmedex.presentation.utils.compose.Dimen05dp as dimen05dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen0dp as dimen0dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen16dp as dimen16dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen18sp as dimen18sp
import com.valvirex.velmedex.presentation.utils.compose.Dimen1dp as dimen1dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen24dp as dimen24dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen2dp as dimen2dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen33dp as dimen33dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen3dp as dimen3dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen4dp as dimen4dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen6dp as dimen6dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen72dp as dimen72dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen8dp as dimen8dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen90dp as dimen90dp
import com.valvirex.velmedex.presentation.utils.compose.Dimens80dp as dimens80dp
import com.valvirex.velmedex.presentation.utils.compose.White as white
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.corners.shared.appCornerRadius
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.fonts.common.commonFontFamilies
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.fonts.home.homeCustomFontFamily
import com.valvirex.velmedex.presentation.utils.compose.theme.LocalCustomTheme as localCustomTheme
import com.valvirex.velmedex.presentation.utils.extensions.pxToDp

/**
 * Used as maxLines values for the filter labels: ONE for chips and single-line image labels, TWO
 * for image labels when any label in the row overflows.
 */
private const val ONE = 1
private const val TWO = 2
/**
 * Replaces the font size of the headlineSmall style for the text header title, which is also
 * forced to bold.
 */
private val HEADER_TEXT_SIZE = 24.sp

@Composable
fun MultiSelectBannerHeader(
    model: MsbHeaderUiModel?,
    modifier: Modifier = Modifier,
    onHeaderTap: (MultiSelectBannerTapEvents.OnHeaderTap) -> Unit = {}
) {
    // A null model, or any subtype other than the two handled here, draws nothing, so the caller
    // can pass the header without checking it first.
    when (model) {
        is MsbHeaderUiModel.MsbTextHeaderUiModel -> MsbTextHeader(model, modifier)
        is MsbHeaderUiModel.MsbImageHeaderUiModel -> MsbImageHeader(model, modifier, onHeaderTap)
        else -> Unit
    }
}

@Composable
fun MsbImageHeader(
    model: MsbHeaderUiModel.MsbImageHeaderUiModel,
    modifier: Modifier = Modifier,
    onHeaderTap: (MultiSelectBannerTapEvents.OnHeaderTap) -> Unit = {}
) {
    // Server-supplied pixel dimensions are converted with pxToDp. Without imageDimens the height
    // falls back to dimen90dp, and the width stays whatever the caller's modifier gives.
    val imageHeight = model.imageDimens?.let { Dp(it.height.pxToDp()) } ?: dimen90dp
    // The caller's modifier goes onto the image, not the clickable Box. A width is added only when
    // imageDimens and its width are both present.
    val imageModifier = model.imageDimens?.width?.let {
        modifier.width(
            Dp(
                it.pxToDp()
            )
        )
    } ?: modifier

    // The click target is built from a fresh Modifier, so sizing from the caller never reaches the
    // Box; the Box just wraps the image it contains.
    Box(
        modifier = Modifier.clickable {
            // Passes the image URL, deeplink and tap type together, so the handler has everything
            // it needs without looking the header up again.
            onHeaderTap.invoke(
                MultiSelectBannerTapEvents.OnHeaderTap(
                    model.imageUrl,
                    model.onTapDeeplink,
                    model.onTapType
                )
            )
        }
    ) {
        // Crop scaling fills the computed width and height even when the image's aspect ratio
        // differs, cutting off whatever falls outside.
        AsyncImage(
            model = model.imageUrl,
            contentDescription = model.accessibilityAltText,
            modifier = imageModifier
                .height(imageHeight),
            placeholder = debugPlaceholder(id = R.drawable.background_image_rewards_marketplace_br),
            contentScale = ContentScale.Crop
        )
    }
}

@Composable
fun MsbTextHeader(
    model: MsbHeaderUiModel.MsbTextHeaderUiModel,
    modifier: Modifier = Modifier
) {
    val commonFontsTheme = localCustomTheme.current.commonFontFamilies
    val typography = MaterialTheme.typography
    val colorScheme = MaterialTheme.colorScheme

    // A zero spacing keeps title and subtitle flush; the only gap between them is the explicit
    // Spacer added when a subtitle exists.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(
            space = dimen0dp,
            alignment = Alignment.Top,
        ),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = model.title,
            color = colorScheme.primary,
            textAlign = TextAlign.Center,
            style = typography.headlineSmall.copy(
                fontFamily = commonFontsTheme.toolbarTitleFontFamily,
                fontSize = HEADER_TEXT_SIZE,
                fontWeight = FontWeight.Bold
            )
        )
        // With a null subtitle, neither the spacer nor the second Text is emitted, so the column
        // shrinks to the title alone.
        model.subtitle?.let {
            Spacer(Modifier.height(dimen8dp))
            Text(
                text = it,
                color = colorScheme.primary,
                textAlign = TextAlign.Center,
                style = typography.bodyMedium
            )
        }
    }
}

@Composable
fun MsbLvlOneFiltersCarousel(
    levelOneFiltersModel: MsbLvlOneFiltersUiModel,
    modifier: Modifier = Modifier,
    onFilterTap: (MsbFilterUiModel.MsbDepartmentFilterModel) -> Unit
) {
    val colorScheme = MaterialTheme.colorScheme
    // indexOfFirst yields -1 when no filter is flagged selected. When several are flagged, only
    // the first counts for the row and the indicator.
    val selectedTabIndex = levelOneFiltersModel.filters.indexOfFirst { it.isSelected }
    ScrollableTabRow(
        selectedTabIndex = selectedTabIndex,
        modifier = modifier,
        containerColor = Color.Transparent,
        edgePadding = dimen16dp,
        indicator = { tabPositions: List<TabPosition> ->
            if (selectedTabIndex >= 0) {
                with(TabRowDefaults) {
                    SecondaryIndicator(
                        Modifier.tabIndicatorOffset(tabPositions[selectedTabIndex]),
                        color = colorScheme.primary,
                        height = dimen4dp
                    )
                }
            }
        },
        divider = {
            HorizontalDivider(
                modifier = Modifier.padding(horizontal = dimen16dp),
                thickness = dimen05dp,
                color = colorScheme.primary
            )
        }
    ) {
        // Every filter becomes one Tab in list order, so the tab index matches the filter index
        // used for selectedTabIndex.
        levelOneFiltersModel.filters.forEach { filterModel ->
            Tab(
                selected = filterModel.isSelected,
                onClick = { onFilterTap.invoke(filterModel) },
                modifier = Modifier.padding(dimen0dp),
                text = {
                    MsbLevelOneFilterItem(
                        filter = filterModel,
                        onFilterTap = onFilterTap
                    )
                }
            )
        }
    }
}

/**
 * The label text has its own clickable as well as the Tab's onClick, and both call the same
 * callback with the same filter. A tap on the text is therefore handled by the text, and a tap
 * elsewhere in the tab by the Tab.
 */
@Composable
fun MsbLevelOneFilterItem(
    filter: MsbFilterUiModel.MsbDepartmentFilterModel,
    onFilterTap: (MsbFilterUiModel.MsbDepartmentFilterModel) -> Unit,
    modifier: Modifier = Modifier
) {
    val homeFontsTheme = localCustomTheme.current.homeCustomFontFamily
    val colorScheme = MaterialTheme.colorScheme
    val typography = MaterialTheme.typography
    // A selected tab is always bold; otherwise the weight comes from bodyLarge, which may be null
    // and then leaves the style's own weight in place.
    val contentFontWeight = when {
        filter.isSelected -> FontWeight.Bold
        else -> typography.bodyLarge.fontWeight
    }
    Text(
        text = filter.label,
        modifier = modifier.clickable { onFilterTap.invoke(filter) },
        fontWeight = contentFontWeight,
        style = typography.bodyLarge.copy(
            color = colorScheme.primary,
            fontSize = dimen18sp,
            fontFamily = homeFontsTheme.homeFontFamilyWithBoldOn,
            textAlign = TextAlign.Center
        )
    )
}

@Composable
fun LevelTwoFiltersCarouselRouter(
    levelTwoFiltersModel: MsbLvlTwoFilterUiModel,
    modifier: Modifier = Modifier,
    onFilterTap: (MsbFilterUiModel) -> Unit
) {
    // Each subtype gets its own carousel. The single (MsbFilterUiModel) -> Unit callback can be
    // handed to the narrower callback types because Kotlin function types are contravariant in
    // their parameters.
    when (levelTwoFiltersModel) {
        is MsbLvlTwoFilterUiModel.Text -> TextOnlyLevelTwoFilterCarousel(
            levelTwoFiltersModel,
            modifier,
            onFilterTap
        )

        is MsbLvlTwoFilterUiModel.Image -> MsbImageFilters(
            levelTwoFiltersModel,
            modifier,
            onFilterTap
        )

        is MsbLvlTwoFilterUiModel.SmallImage -> MsbSmallImageFilters(
            levelTwoFiltersModel,
            modifier,
            onFilterTap
        )
    }
}

@Composable
fun TextOnlyLevelTwoFilterCarousel(
    levelTwoFiltersModel: MsbLvlTwoFilterUiModel.Text,
    modifier: Modifier = Modifier,
    onFilterTap: (MsbFilterUiModel.TextOnlyFilterUiModel) -> Unit
) {
    // Items are spaced 8 dp apart with 16 dp of padding at both ends, and only visible chips are
    // composed.
    LazyRow(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(dimen8dp),
        contentPadding = PaddingValues(horizontal = dimen16dp)
    ) {
        items(levelTwoFiltersModel.filters) {
            TextOnlyLevelTwoFacet(textFilterModel = it, onFilterTap = onFilterTap)
        }
    }
}

@Composable
fun MsbSmallImageFilters(
    imageFiltersUiModel: MsbLvlTwoFilterUiModel.SmallImage,
    modifier: Modifier = Modifier,
    onFilterTap: (MsbFilterUiModel) -> Unit
) {
    // Spacing with CenterHorizontally centers the chips when their total width is less than the
    // row; once they overflow, the row scrolls as usual.
    LazyRow(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(dimen8dp, Alignment.CenterHorizontally),
        contentPadding = PaddingValues(horizontal = dimen16dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        items(imageFiltersUiModel.filters) {
            // The click modifier is built here and is the first modifier in the item's chain, so
            // the whole chip, padding included, responds to taps.
            SingleSmallImageFacetFilter(
                imageFilterModel = it,
                modifier = Modifier.clickable { onFilterTap.invoke(it) }
            )
        }
    }
}

@Composable
fun MsbImageFilters(
    imageFiltersUiModel: MsbLvlTwoFilterUiModel.Image,
    modifier: Modifier = Modifier,
    onFilterTap: (MsbFilterUiModel.ImageFilterUiModel) -> Unit
) {
    // The theme's general corner radius clips each image item, so the ripple from clickable
    // follows the rounded outline.
    val cornerRadius = localCustomTheme.current.appCornerRadius.generalCornerRadius
    val textMeasurer = rememberTextMeasurer()
    val typography = MaterialTheme.typography
    val imageSize = dimens80dp
    // The label width limit equals the item width, converted to pixels for the text measurer. For
    // example, at density 2.0 an 80 dp item allows 160 px.
    val maxLabelWidthPx = with(LocalDensity.current) { imageSize.toPx() }

    // when any label does not fit on one line under the image, every item reserves two lines
    val hasTextWithOverflow = imageFiltersUiModel.filters.any {
        // Each label is measured as one unwrapped line in bodyMedium, and hasVisualOverflow is
        // true when it would need more width than the item has. A single overflowing label makes
        // the result true for the whole row.
        textMeasurer.measure(
            text = it.label,
            style = typography.bodyMedium,
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1,
            constraints = Constraints(
                maxWidth = maxLabelWidthPx.toInt()
            )
        ).hasVisualOverflow
    }

    LazyRow(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(
            dimen2dp,
            Alignment.CenterHorizontally
        ),
        verticalAlignment = Alignment.CenterVertically,
        contentPadding = PaddingValues(horizontal = dimen16dp)
    ) {
        // Every item gets the same multiLine flag. If one label of three overflows, all three
        // reserve two label lines, so the images and labels line up across the row.
        items(imageFiltersUiModel.filters) {
            SingleImageFacetFilter(
                imageFilterModel = it,
                modifier = Modifier
                    .width(imageSize)
                    .clip(RoundedCornerShape(cornerRadius))
                    .clickable { onFilterTap.invoke(it) },
                multiLine = hasTextWithOverflow
            )
        }
    }
}

/**
 * The caller's modifier sets the column's width and click behavior; this composable adds only
 * vertical padding and its inner layout.
 */
@Composable
fun SingleImageFacetFilter(
    imageFilterModel: MsbFilterUiModel.ImageFilterUiModel,
    modifier: Modifier = Modifier,
    multiLine: Boolean = false
) {
    val colorScheme = MaterialTheme.colorScheme
    Column(
        modifier = modifier
            .padding(vertical = dimen2dp),
        verticalArrangement = Arrangement.spacedBy(dimen6dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Only a selected filter gets a primary-colored circular outline; unselected filters use
        // an empty Modifier so the chain stays the same shape.
        val borderModifier = if (imageFilterModel.isSelected) {
            Modifier.border(
                width = dimen1dp,
                color = colorScheme.primary,
                shape = CircleShape
            )
        } else Modifier
        // The border comes before the clip, so the outline follows the same circle that the clip
        // then applies to the image.
        Box(
            modifier = Modifier
                .height(dimen72dp)
                .width(dimen72dp)
                .then(other = borderModifier)
                .clip(shape = CircleShape),
            contentAlignment = Alignment.TopStart
        ) {
            // The image fills the whole 72 dp circle and is cropped to it, keeping every thumbnail
            // the same size whatever the source aspect ratio.
            AsyncImage(
                model = imageFilterModel.imageUrl,
                contentDescription = imageFilterModel.label,
                modifier = Modifier.fillMaxWidth().fillMaxHeight(),
                placeholder = debugPlaceholder(id = R.drawable.background_image_rewards_marketplace_br),
                contentScale = ContentScale.Crop
            )
        }
        val typography = MaterialTheme.typography
        // multiline labels reserve the height of two lines,
        // a single line keeps its height based on font size
        val lineHeight = typography.bodyMedium.lineHeight.takeOrElse {
            20.sp
        }
        // In multi-line mode the label box gets a minimum height of twice the line-height number
        // taken as dp. A 20 sp line height gives 40 dp, so one-line labels take the same space as
        // two-line ones.
        val overflowBoxModifier = if (multiLine) {
            Modifier.heightIn(
                min = Dp(lineHeight.value * 2)
            )
        } else Modifier
        Box(
            modifier = overflowBoxModifier,
            contentAlignment = Alignment.TopStart
        ) {
            Text(
                text = imageFilterModel.label,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = if (multiLine) TWO else ONE,
                style = typography.bodyMedium.copy(
                    color = colorScheme.primary,
                    textAlign = TextAlign.Center,
                )
            )
        }
    }
}

@Composable
fun SingleSmallImageFacetFilter(
    imageFilterModel: MsbFilterUiModel.ImageFilterUiModel,
    modifier: Modifier = Modifier
) {
    val colorScheme = MaterialTheme.colorScheme
    val shape = RoundedCornerShape(dimen4dp)
    // Selection inverts the chip: a primary fill with white text when selected, a transparent fill
    // with primary text otherwise. The border is primary in both states.
    val highlightBgColor = if (imageFilterModel.isSelected) {
        colorScheme.primary
    } else Color.Transparent
    val secondaryTextColor = if (imageFilterModel.isSelected) {
        Color.White
    } else colorScheme.primary

    // The height is fixed at dimen33dp, while the width only has a minimum, so a chip grows past
    // dimens80dp to fit its icon and label. Border and background use the same shape, so the fill
    // stays inside the outline.
    Box(
        modifier = modifier
            .height(dimen33dp)
            .defaultMinSize(
                minWidth = dimens80dp
            )
            .border(
                width = dimen1dp,
                color = colorScheme.primary,
                shape = shape
            )
            .background(
                color = highlightBgColor,
                shape = shape
            )
            .padding(
                horizontal = dimen8dp,
                vertical = dimen4dp
            ),
        contentAlignment = Alignment.Center
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(dimen3dp)
        ) {
            // The 24 dp circular icon sits 3 dp in front of the label and is cropped to the
            // circle.
            AsyncImage(
                model = imageFilterModel.imageUrl,
                contentDescription = imageFilterModel.label,
                modifier = Modifier
                    .size(dimen24dp)
                    .clip(CircleShape),
                placeholder = debugPlaceholder(id = R.drawable.background_image_rewards_marketplace_br),
                contentScale = ContentScale.Crop
            )
            // A label too long for the chip's width is cut to one line with an ellipsis.
            Text(
                text = imageFilterModel.label,
                overflow = TextOverflow.Ellipsis,
                maxLines = ONE,
                style = MaterialTheme.typography.bodyMedium.copy(
                    color = secondaryTextColor,
                    textAlign = TextAlign.Center,
                )
            )
        }
    }
}

@Composable
fun TextOnlyLevelTwoFacet(
    textFilterModel: MsbFilterUiModel.TextOnlyFilterUiModel,
    onFilterTap: (MsbFilterUiModel.TextOnlyFilterUiModel) -> Unit
) {
    val colorScheme = MaterialTheme.colorScheme
    val shape = RoundedCornerShape(dimen4dp)
    val highlightBgColor = if (textFilterModel.isSelected) {
        colorScheme.primary
    } else Color.Transparent
    val secondaryTextColor = if (textFilterModel.isSelected) {
        Color.White
    } else colorScheme.primary

    // Here the clickable sits after border and background and before padding, so the whole chip is
    // tappable and the ripple covers the padded area.
    Box(
        modifier = Modifier
            .height(dimen33dp)
            .defaultMinSize(
                minWidth = dimens80dp
            )
            .border(
                width = dimen1dp,
                color = colorScheme.primary,
                shape = shape
            )
            .background(
                color = highlightBgColor,
                shape = shape
            )
            .clickable { onFilterTap.invoke(textFilterModel) }
            .padding(
                horizontal = dimen8dp,
                vertical = dimen4dp
            ),
        contentAlignment = Alignment.Center
    ) {
        // The label is limited to one line with Visible overflow, so it is never ellipsized. Since
        // the chip width is only a minimum, the chip normally widens to fit the label.
        Text(
            text = textFilterModel.label,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Visible,
            maxLines = ONE,
            style = MaterialTheme.typography.bodyMedium.copy(
                color = secondaryTextColor,
                textAlign = TextAlign.Center,
            )
        )
    }
}

@Composable
fun TextHeaderPreview(
    @PreviewParameter(BrandPreviewProvider::class) brand: Brand
) = BrandsPreview(brand = brand) {

}
