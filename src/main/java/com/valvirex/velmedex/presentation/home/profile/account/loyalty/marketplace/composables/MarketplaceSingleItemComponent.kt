/*
 * Renders marketplace reward cards in Compose: a single card shows a badged image, the item name
 * and its points text, and a row lays out two cards side by side. A list of item models enters
 * through MarketplaceRowItemComponent, which hands each of its first two entries to
 * MarketplaceSingleItemComponent with the same click callback. Cards read their colours, font
 * sizes, weights and families from the current custom theme. A shimmer skeleton stands in while
 * items load, and the previews render both per brand.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace.composables

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.PreviewParameter

import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace.model.MarketplaceItemUiModel
import com.valvirex.velmedex.presentation.utils.compose.BrandPreviewProvider
import com.valvirex.velmedex.presentation.utils.compose.BrandsPreview
import com.valvirex.velmedex.presentation.utils.compose.Dimen0dp as dimen0dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen12dp as dimen12dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen171dp as dimen171dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen32dp as dimen32dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen43dp as dimen43dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen8dp as dimen8dp
import com.valvirex.velmedex.presentation.utils.compose.layouts.shimmer.ShimmerCard
import com.valvirex.velmedex.presentation.utils.compose.theme.LocalCustomTheme
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.CustomVelmedexTheme
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.colors.profile.marketplaceColors
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.fonts.profile.marketplaceFontFamilies
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.fonts.profile.marketplaceFontSizes
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.weights.profile.marketplaceFontWeights

private const val FIRST_ITEM_POSITION = 0
private const val SECOND_ITEM_POSITION = 1
/**
 * Long names are cut to two lines and end in an ellipsis.
 */
private const val DESCRIPTION_MAX_LINES = 2
/**
 * Reserving two lines for the points text keeps cards at a common height even when the text fits
 * on one line.
 */
private const val POINTS_MIN_LINES = 2
/**
 * Used when the model is null, so the placeholder card still lays out its text slots, only with
 * nothing in them.
 */
private const val EMPTY_STRING = ""

/**
 * Draws one card for a nullable model; with a null model every text is empty and clicks do
 * nothing, which is how the row's hidden placeholder behaves.
 */
@Composable
fun MarketplaceSingleItemComponent(
    modifier: Modifier = Modifier,
    model: MarketplaceItemUiModel?,
    onClick: (MarketplaceItemUiModel) -> Unit = {}
) {
    val customTheme: CustomVelmedexTheme = LocalCustomTheme.current
    val fontWeights = customTheme.marketplaceFontWeights
    val fontSizes = customTheme.marketplaceFontSizes
    val colors = customTheme.marketplaceColors
    val fonts = customTheme.marketplaceFontFamilies
    // The callback is remembered with model and onClick as keys, so it is rebuilt only when either
    // changes. A null model makes the click a no-op, so the card stays clickable without ever
    // calling onClick with null.
    val modifieronclic = modifier.clickable(onClick = remember(model, onClick) {
        {
            model?.let { onClick(it) }
        }
    })
    Column(
        modifier = modifieronclic,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The image receives its own copy of the same null-guarded callback, so it reports the
        // same model as a tap on the rest of the card.
        BadgedImage(
            imageUrl = model?.imageUrl,
            badgeText = model?.badge,
            onClick = remember(model, onClick) {
                {
                    model?.let { onClick(it) }
                }
            },
            badgeBackgroundColor = colors.badgeBackgroundColor,
            badgeTextColor = colors.badgeTextColor,
            badgeTextFontSize = fontSizes.badgeTextFontSize,
            badgeFontWeight = fontWeights.badgeTextFontWeight,
            badgeFontFamily = fonts.marketplaceFontFamily
        )

        Text(
            modifier = Modifier.padding(top = dimen12dp),
            text = model?.name ?: EMPTY_STRING,
            style = MaterialTheme.typography.bodyMedium.copy(
                fontSize = fontSizes.itemDescriptionFontSize,
                letterSpacing = fontSizes.itemDescriptionLetterSpacing
            ),
            overflow = TextOverflow.Ellipsis,
            maxLines = DESCRIPTION_MAX_LINES
        )

        // Unlike the name, this text sets no maximum lines or overflow, only the two-line minimum.
        Text(
            modifier = Modifier.padding(top = dimen8dp),
            text = model?.pointsRequiredText ?: EMPTY_STRING,
            style = MaterialTheme.typography.bodyMedium.copy(
                fontSize = fontSizes.itemPointsFontSize,
                fontWeight = fontWeights.itemPointsFontWeight,
                fontFamily = fonts.marketplaceFontFamily,
                letterSpacing = fontSizes.itemPointsLetterSpacing
            ),
            minLines = POINTS_MIN_LINES
        )
    }
}

/**
 * Loading skeleton made of two shimmer blocks, 171dp and 43dp wide, separated by a 12dp spacer,
 * with 32dp of bottom padding.
 */
@Composable
fun MarketplaceShimmerItemComponent(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier.padding(bottom = dimen32dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ShimmerCard(
            modifier = Modifier.width(dimen171dp),
            height = dimen0dp
        )

        Spacer(modifier = Modifier.height(dimen12dp))

        ShimmerCard(
            modifier = Modifier.width(dimen43dp),
            height = dimen0dp
        )
    }
}

/**
 * Lays out two cards in a full-width row. rowItems must hold at least one item, and items after
 * the second are ignored. The caller's modifier is applied to each card rather than to the Row
 * itself.
 */
@Composable
fun MarketplaceRowItemComponent(
    modifier: Modifier = Modifier,
    rowItems: List<MarketplaceItemUiModel>,
    onClick: (MarketplaceItemUiModel) -> Unit = {}
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        // Indexing with [] throws on an empty list, unlike the getOrNull used for the second slot.
        val firstItem = rowItems[FIRST_ITEM_POSITION]
        MarketplaceSingleItemComponent(
            modifier = modifier
                .weight(1f)
                .padding(horizontal = dimen8dp, vertical = dimen8dp),
            model = firstItem,
            onClick = onClick
        )

        // Invisible placeholder when the row has only one item
        val secondItem = rowItems.getOrNull(SECOND_ITEM_POSITION)
        // With a one-item list, secondItem is null, so this card is drawn at alpha 0 with empty
        // texts and a no-op click. It still takes weight 1f, so the lone first card fills half the
        // row instead of stretching across all of it.
        MarketplaceSingleItemComponent(
            modifier = modifier
                .alpha(if (secondItem != null) 1f else 0f)
                .weight(1f)
                .padding(horizontal = dimen8dp, vertical = dimen8dp),
            model = secondItem,
            onClick = onClick
        )
    }
}

/**
 * Preview of the loading skeleton at full width with 8dp padding.
 */
@Composable
@BrandsPreview
fun MarketplaceShimmerItemComponentPreview() {
    MarketplaceShimmerItemComponent(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = dimen8dp, vertical = dimen8dp),
    )
}

/**
 * Preview of a full two-card row for each brand from BrandPreviewProvider, using two identical
 * models.
 */
@Composable
@BrandsPreview
fun MarketplacePreviewNew(
    @PreviewParameter(BrandPreviewProvider::class) brand: Brand
) {
    // Wraps the row in the chosen brand so the theme lookups inside the cards resolve for that
    // brand.
    BrandsPreview(brand) {
        MarketplaceRowItemComponent(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = dimen8dp, vertical = dimen8dp),
            rowItems = listOf(
                MarketplaceItemUiModel(
                    id = "1",
                    name = "Olive Hat",
                    imageUrl = "",
                    badge = "OUT OF STOCK",
                    pointsRequiredText = "105755 Points Required"
                ),
                MarketplaceItemUiModel(
                    id = "1",
                    name = "Olive Hat",
                    imageUrl = "",
                    badge = "OUT OF STOCK",
                    pointsRequiredText = "105755 Points Required"
                )
            )
        )
    }
}
