/*
 * Renders an AI-generated review summary for a product detail page as titled rows of bordered
 * attribute chips, plus a full-width outlined button for showing reviews. AttributeBucketsSection
 * picks buckets from the list by label and decides which sections appear and in what order. It
 * hands each bucket to SectionWithAttributes, which draws a header and a horizontal row of
 * AttributeButton chips, or shows SectionWithNoTrendingDislikes as a fixed text placeholder. Every
 * color, font, size and corner radius is read from localCustomTheme at composition, so appearance
 * follows the active theme. Previews at the end exercise each piece with sample data.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.genIA

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview

import com.valvirex.velmedex.R
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.AttributeBucketsModel
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.utils.compose.Dimen8dp as dimen8dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen10dp as dimen10dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen12dp as dimen12dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen16dp as dimen16dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen24dp as dimen24dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen44dp as dimen44dp
import com.valvirex.velmedex.presentation.utils.compose.White as white
import com.valvirex.velmedex.presentation.utils.compose.theme.LocalCustomTheme as localCustomTheme
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.corners.shared.customBrowseCornerRadius
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.dimensions.browse.cummon.commonBrowseDimensions
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.fonts.browse.pdpFontSizes
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.weights.browse.pdpFontWeights

/**
 * Bucket labels are compared with these ignoring case, so "likes" or "LIKES" also match.
 * NO_TRENDING_DISLIKES is different: it is matched against an attribute entry inside the dislikes
 * bucket, not against a label.
 */
private const val LIKE = "Likes"
private const val DISLIKE = "Dislikes"
private const val MIXED = "Mixed Reviews"
private const val NO_TRENDING_DISLIKES = "No Trending Dislikes"



/**
 * A display-only chip with no click handling. It has a fixed 24dp height, a themed rounded border,
 * 12dp horizontal padding and centered text. The caller's modifier is applied first, so external
 * spacing sits outside the border.
 */
@Composable
fun AttributeButton(
    text: String,
    modifier: Modifier = Modifier
) {
    val attributesFontSize = localCustomTheme.current.pdpFontSizes.pdpGenAIAttributes
    val attributesColor = localCustomTheme.current.customVelmedexColors.browseCustomColors.pdpColors.genAIAttributesColor
    val attributesCornerRadius = localCustomTheme.current.customBrowseCornerRadius.pdpGenIABorderRadius
    val borderAttributeButton = localCustomTheme.current.commonBrowseDimensions.borderGenIAAttributes
    val attributesBorderColor = localCustomTheme.current.customVelmedexColors.browseCustomColors.pdpColors.genAIBorderColor
    val fontWeight = localCustomTheme.current.pdpFontWeights.genAIAttributesFontWeight
    val fontFamily = localCustomTheme.current.customVelmedexFontFamily.browseCustomFontFamilies.storeFontFamilies.titleStoreProduct
    Box(
        modifier = modifier
            .height(dimen24dp)
            .border(
                width = borderAttributeButton,
                color = attributesBorderColor,
                shape = RoundedCornerShape(attributesCornerRadius)
            )
            .padding(horizontal = dimen12dp),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = text,
            style = TextStyle(
                color = attributesColor,
                fontSize = attributesFontSize,
                fontWeight = fontWeight,
                fontFamily = fontFamily
            )
        )
    }
}

/**
 * Renders nothing for a null or empty list. Likes come first, then mixed, then either dislike
 * chips or the no-trending-dislikes placeholder. Every section after likes adds 16dp of top
 * spacing.
 */
@Composable
fun AttributeBucketsSection(
    modifier: Modifier,
    buckets: List<AttributeBucketsModel>?
) {
    if (buckets.isNullOrEmpty()) return

    // A bucket whose attributes are null or empty counts as absent. If two buckets share a label,
    // only the first is used. Because String?.equals returns false for a null receiver, a matched
    // bucket always has a non-null label.
    val likesBucket = buckets.firstOrNull { it.bucketLabel.equals(LIKE, ignoreCase = true) && !it.attributes.isNullOrEmpty() }
    val dislikeBucket = buckets.firstOrNull { it.bucketLabel.equals(DISLIKE, ignoreCase = true) && !it.attributes.isNullOrEmpty() }
    val mixedBucket = buckets.firstOrNull { it.bucketLabel.equals(MIXED, ignoreCase = true) && !it.attributes.isNullOrEmpty() }
    // This is non-null when the dislikes bucket carries the placeholder entry. For example, with
    // attributes ["Sizing", "No Trending Dislikes"] it is set, and the real "Sizing" entry is then
    // hidden as well.
    val noTrendingDislikes = dislikeBucket?.attributes?.firstOrNull { it.equals(NO_TRENDING_DISLIKES, ignoreCase = true) }

    // A dislikes bucket on its own is not shown
    if (likesBucket == null && mixedBucket == null && dislikeBucket != null) return

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {


        // The filters above guarantee a non-null label and non-empty attributes, so these !!
        // cannot throw. Likes get no top padding because this is always the first section when
        // present.
        likesBucket?.let { SectionWithAttributes( Modifier, it.bucketLabel!!, it.attributes!!) }

        mixedBucket?.let {
            SectionWithAttributes(
                Modifier.padding(top = dimen16dp),
                it.bucketLabel!!,
                it.attributes!!
            )
        }

        // Dislike chips appear only when the bucket exists and lacks the placeholder entry. The
        // else branch also runs when there is no dislikes bucket at all. In that case, if likes
        // exist, the placeholder text is still shown. With only mixed and no likes, nothing is
        // shown for dislikes.
        if (dislikeBucket != null && noTrendingDislikes == null) {
            SectionWithAttributes(
                Modifier.padding(top = dimen16dp),
                dislikeBucket.bucketLabel!!,
                dislikeBucket.attributes!!
            )
        } else {
            likesBucket?.let { SectionWithNoTrendingDislikes() }
        }
    }
}

/**
 * Draws the label with 8dp below it, then the chips. Callers pass vertical spacing through the
 * modifier, which is applied only to the outer column.
 */
@Composable
fun SectionWithAttributes(
    modifier: Modifier,
    label: String,
    attributes: List<String>
){
    val titleFontSize = localCustomTheme.current.pdpFontSizes.pdpGenIAHeader
    val titleColor = localCustomTheme.current.customVelmedexColors.browseCustomColors.pdpColors.genAIHeaderColor
    val fontWeight = localCustomTheme.current.pdpFontWeights.genAIHeaderFontWeight
    val fontFamily = localCustomTheme.current.customVelmedexFontFamily.browseCustomFontFamilies.storeFontFamilies.titleStoreProduct

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

            Text(
                text = label,
                modifier = Modifier.padding(bottom = dimen8dp),
                style = TextStyle(
                    color = titleColor,
                    fontSize = titleFontSize,
                    fontWeight = fontWeight,
                    fontFamily = fontFamily
                )
            )
            // Chips are laid out by index in a horizontally scrolling row, and only visible items
            // are composed. Duplicate strings produce separate chips. Each chip's 8dp end padding
            // also leaves a gap after the last chip.
            LazyRow(
                modifier = Modifier,
                content = {
                    items(attributes.size) { index ->
                        AttributeButton(
                            attributes[index],
                            modifier = Modifier.padding(end = dimen8dp)
                            )
                    }
                }
            )
        }
}

/**
 * Replaces the dislikes chips with a header and one line of plain text, both from string
 * resources. The text uses the chip text style but no border. Its 16dp top padding is fixed here
 * rather than passed in.
 */
@Composable
fun SectionWithNoTrendingDislikes(){
    val titleFontSize = localCustomTheme.current.pdpFontSizes.pdpGenIAHeader
    val titleColor = localCustomTheme.current.customVelmedexColors.browseCustomColors.pdpColors.genAIHeaderColor
    val fontWeight = localCustomTheme.current.pdpFontWeights.genAIHeaderFontWeight
    val fontFamily = localCustomTheme.current.customVelmedexFontFamily.browseCustomFontFamilies.storeFontFamilies.titleStoreProduct

    val attributesFontSize = localCustomTheme.current.pdpFontSizes.pdpGenAIAttributes
    val attributesColor = localCustomTheme.current.customVelmedexColors.browseCustomColors.pdpColors.genAIAttributesColor
    val attributesFontWeight = localCustomTheme.current.pdpFontWeights.genAIAttributesFontWeight
    val attributesFontFamily = localCustomTheme.current.customVelmedexFontFamily.browseCustomFontFamilies.storeFontFamilies.titleStoreProduct

    Column(
        modifier = Modifier.padding(top = dimen16dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.Dislikes),
            modifier = Modifier.padding(bottom = dimen8dp),
            style = TextStyle(
                color = titleColor,
                fontSize = titleFontSize,
                fontWeight = fontWeight,
                fontFamily = fontFamily
            )
        )
        Text(
            text = stringResource(R.string.no_trending_dislikes),
            style = TextStyle(
                color = attributesColor,
                fontSize = attributesFontSize,
                fontWeight = attributesFontWeight,
                fontFamily = attributesFontFamily
            )
        )
    }
}

/**
 * Outlined, full-width, 44dp-high button that is clickable over its whole area. A null brand, like
 * any brand other than the two listed, falls to the else branch and gets the alternate string.
 */
@Composable
fun ShowReviewsBorderButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    brand: Brand? = Brand.BananaRepublic
) {
    val titleFontSize = localCustomTheme.current.pdpFontSizes.pdpGenIAButton
    val titleColor = localCustomTheme.current.customVelmedexColors.browseCustomColors.pdpColors.genAIButtonColor
    val fontWeight = localCustomTheme.current.pdpFontWeights.genAIAttributesFontWeight
    val fontFamily = localCustomTheme.current.customVelmedexFontFamily.browseCustomFontFamilies.pdpFontFamilies.pdpGatedFontFamily

    val borderColor = localCustomTheme.current.customVelmedexColors.browseCustomColors.pdpColors.genAIBorderButtonColor
    val borderButtonGenIA = localCustomTheme.current.commonBrowseDimensions.borderButtonGenIA
    val borderCornerRadius = localCustomTheme.current.customBrowseCornerRadius.pdpGenIABorderRadius

    // Modifier order matters here. The border draws after its content, so it stays visible over
    // the white background, which is clipped to the same rounded shape. Because clickable comes
    // last, the press indication appears inside that shape.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(dimen44dp)
            .border(
                width = borderButtonGenIA,
                color = borderColor,
                shape = RoundedCornerShape(borderCornerRadius)
            )
            .background(color = white, shape = RoundedCornerShape(borderCornerRadius))
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        // BananaRepublic and GAP share one label resource, and every other brand uses the
        // camel-case resource.
        val buttonTextId = when (brand) {
            Brand.BananaRepublic, Brand.GAP -> R.string.ShowReviews
            else -> R.string.show_reviews_camelcase
        }

        Text(
            text = stringResource(buttonTextId),
            modifier = Modifier
                .padding(horizontal = dimen24dp, vertical = dimen10dp),
            style = TextStyle(
                color = titleColor,
                fontSize = titleFontSize,
                fontWeight = fontWeight,
                fontFamily = fontFamily
            )
        )
    }
}

/**
 * Preview of the reviews button with the default brand and a no-op click.
 */
@Preview
@Composable
fun ButtonPreview2() {
    Surface {
        ShowReviewsBorderButton(onClick = {  })
    }
}

/**
 * Preview of a single chip with sample text.
 */
@Preview
@Composable
fun AttributeButtonPreview(){
    Surface {
        AttributeButton(text = "hola")
    }
}


/**
 * Preview in which all three buckets have real entries, so three chip rows render: likes, mixed
 * and dislikes.
 */
@Composable
@Preview
fun PreviewAttributeBucketsSection() {
    val buckets = listOf(
        AttributeBucketsModel("Likes", listOf("Soft Material", "Good Fit", "Vibrant Colors"),true),
        AttributeBucketsModel("Mixed Reviews", listOf("Durability", "Sizing"),true),
        AttributeBucketsModel("Dislikes", listOf("Durability", "Sizing"), true)
    )
    Surface {
    AttributeBucketsSection(buckets = buckets, modifier = Modifier)
    }
}

/**
 * Preview in which the dislikes bucket holds only the placeholder entry. The placeholder text
 * appears instead of dislike chips, with the button 24dp below.
 */
@Composable
@Preview
fun PreviewAttributeBucketsSectionFull() {
    val buckets = listOf(
        AttributeBucketsModel("Likes", listOf("Soft Material", "Good Fit", "Vibrant Colors"),true),
        AttributeBucketsModel("Mixed Reviews", listOf("Durability", "Sizing"),true),
        AttributeBucketsModel("Dislikes", listOf("No Trending Dislikes"), true)
    )
    Surface {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            AttributeBucketsSection(buckets = buckets, modifier = Modifier)
            ShowReviewsBorderButton(onClick = {}, modifier = Modifier.padding(top = dimen24dp))
        }
    }
}
