/*
 * Renders a product page's expandable info rows, one per info tab, each with a tappable header and
 * a body that animates open below it. ProductDetailsMultipleLineTabsInfo builds the tab list,
 * optionally adds a reviews tab, sorts it by info group and hands each tab to
 * CollapsableMultipleLineProductDetailSection. Each row maps its title to a
 * FoundationDetailInfoGroup, and that group decides what a header tap does, whether the row
 * expands and what the body shows. Every navigation goes out through the caller's callbacks. The
 * private style helpers at the end pick font, weight, size, spacing and color per brand for header
 * titles and body text.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.foundation.components.productdetails

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em

import com.valvirex.velmedex.R
import com.valvirex.velmedex.common.extensions.toUnderlineClickableSpannable
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.ReviewSummary
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model.InfoTabsModel
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.framework.utils.Brand.OldNavy
import com.valvirex.velmedex.framework.utils.common.isPositive
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.genIA.AttributeBucketsSection
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.genIA.ShowReviewsBorderButton
import com.valvirex.velmedex.presentation.utils.compose.Blue64 as blue64
import com.valvirex.velmedex.presentation.utils.compose.Gray33 as gray33
import com.valvirex.velmedex.presentation.utils.compose.setAlpha
import com.valvirex.velmedex.presentation.utils.compose.Dimen4dp as dimen4dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen8dp as dimen8dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen12dp as dimen12dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen16dp as dimen16dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen24dp as dimen24dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen14sp as dimen14sp
import com.valvirex.velmedex.presentation.utils.compose.modifyIf
import com.valvirex.velmedex.presentation.utils.compose.clickableWithoutIndication
import com.valvirex.velmedex.presentation.utils.compose.annotatedString.annotatedStringFromHtmlStringWithBoldTags
import com.valvirex.velmedex.presentation.utils.compose.theme.LocalCustomTheme as localCustomTheme
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.colors.browse.pdpColors
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.weights.browse.pdpFontWeights
import com.valvirex.velmedex.presentation.utils.extensions.toTitleCase
import com.valvirex.velmedex.presentation.utils.extensions.toSentenceCase

/**
 * Tag that ties the law-label link text in the product-details body to its target; the tap handler
 * looks the annotation up by this same tag, so the two must match.
 */
private const val HYPERLINK_URL_TAG = "HYPERLINK"
private const val HYPERLINK_LINK_LABEL = "Law Label Lookup"
private const val HYPERLINK_LINK_REFERENCE = "https://prod.globalrsinc.com/lawlabellookup/search/gap"
/**
 * Plain lead-in placed before the underlined link label; taps on it find no annotation and do
 * nothing.
 */
private const val HYPERLINK_TEXT = "All quilted clothing (filled apparel & accessories) - To view a copy of the product\u2019s label, copy the style number above and search this database: "

/**
 * One collapsible row. The header tap runs a group-specific action and may then toggle expansion,
 * and the body lists the tab's sections plus reviews content. parseHtmlTextToAnnotatedString must
 * return the bullet text and a flag telling whether it holds "URL" annotations to make tappable.
 */
@Composable
fun CollapsableMultipleLineProductDetailSection(
    infoTab: InfoTabsModel,
    brand: Brand,
    rating: Float,
    reviewCount: Int,
    showLawLabel: Boolean,
    onHyperlinkClick: (String) -> Unit,
    onAssemblyInstructionsClick: (String) -> Unit,
    onReviewsClick: () -> Unit,
    onWriteReview: () -> Unit,
    parseHtmlTextToAnnotatedString: (String) -> Pair<AnnotatedString, Boolean>,
    writeFirstReviewButtonText: String = stringResource(id = R.string.write_fist_review_button_text),
    sanitizedSummary: ReviewSummary? = null,
    showReviewsByDefault: Boolean = false
) {
    // Resolved from the tab title; the remember block is keyed on the title, so the group is
    // resolved again whenever the title in this slot changes.
    val infoGroup by remember(infoTab.title) { derivedStateOf { FoundationDetailInfoGroup.getInfoGroupByTitle(title = infoTab.title) } }

    // Keyed on reviewCount, so a new count resets expansion. It starts open only for the reviews
    // group when showReviewsByDefault is set and the count isPositive; every other row starts
    // collapsed.
    var expandedState by remember(reviewCount) {
        mutableStateOf(
            infoGroup == FoundationDetailInfoGroup.REVIEWS && showReviewsByDefault && reviewCount.isPositive()
        )
    }
    // Drives the chevron: it animates to 180 degrees when expanded and back to 0 when collapsed.
    val rotationState by animateFloatAsState(
        targetValue = if (expandedState) 180f else 0f,
    )
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = dimen16dp, vertical = dimen12dp)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickableWithoutIndication {
                    // The group action runs before the expand toggle below, so a group with
                    // canExpand both fires its callback and opens or closes on the same tap.
                    when (infoGroup) {
                        // Passes the first bullet of the first section; if there are no sections
                        // or bullets the tap does nothing here.
                        FoundationDetailInfoGroup.ASSEMBLY_INSTRUCTIONS ->
                            infoTab.sections?.firstOrNull()?.bulletsList?.firstOrNull()?.let {
                                onAssemblyInstructionsClick(it)
                            }

                        // With exactly zero reviews the tap asks to write one. With reviews it
                        // opens the reviews screen only when they are not already shown inline.
                        FoundationDetailInfoGroup.REVIEWS -> {
                            if (reviewCount == 0) {
                                onWriteReview()
                            } else {
                                if (!showReviewsByDefault){
                                    onReviewsClick()
                                }
                            }
                        }

                        else -> {}
                    }
                    // Groups without canExpand never change expandedState, so their body stays in
                    // whatever state it started in.
                    if (infoGroup.canExpand) {
                        expandedState = !expandedState
                    }
                },
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Two brands show the title in title case and all others in sentence case; the same
            // rule feeds the write-review label below with a different pair of brands.
            Text(
                text = when (brand) {
                    Brand.GAP,
                    Brand.Athleta -> infoTab.title.toTitleCase()

                    else -> infoTab.title.toSentenceCase()
                },
                style = detailSectionTitleStyle(brand, MaterialTheme.typography),
            )
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                if (infoGroup == FoundationDetailInfoGroup.REVIEWS) {
                    FoundationReviewStarsRating(
                        rating = rating,
                        brand = brand
                    )
                    Spacer(modifier = Modifier.width(dimen4dp))
                    // With a positive count the label is just the number, e.g. 12 gives "12".
                    // Otherwise it is the write-first-review text, cased by brand and reduced back
                    // to a plain string for the Text below.
                    val reviewReference = if (reviewCount.isPositive()) {
                        "$reviewCount"
                    } else {
                        when (brand) {
                            Brand.OldNavy,
                            Brand.Athleta -> writeFirstReviewButtonText.toTitleCase()

                            else -> writeFirstReviewButtonText.toSentenceCase()
                        }.toUnderlineClickableSpannable(linkColor = android.graphics.Color.BLACK).toString()
                    }
                    // Underlined in every case, and colored blue64 for one brand and black for the
                    // rest.
                    Text(
                        text = reviewReference,
                        color = if (brand == Brand.OldNavy) blue64 else Color.Black,
                        textDecoration = TextDecoration.Underline,
                        style = detailSectionBulletStyle(brand, MaterialTheme.typography),
                    )
                }
                // The chevron is hidden only for a reviews row whose count is not positive; there
                // the write-review label stands alone.
                if (infoGroup != FoundationDetailInfoGroup.REVIEWS || reviewCount.isPositive()) {
                    Spacer(modifier = Modifier.width(dimen16dp))
                    val vector = ImageVector.vectorResource(id = R.drawable.foundation_product_detail_info_group_arrow)
                    // A reviews row that is not shown by default gets a fixed -90 degree turn,
                    // since its tap opens a separate screen. Every other row follows the animated
                    // expand rotation.
                    val getIsRotatable = infoGroup == FoundationDetailInfoGroup.REVIEWS && !showReviewsByDefault
                    Icon(
                        modifier = Modifier.modifyIf(
                            getIsRotatable,
                            { rotate(-90f) },
                            { rotate(rotationState) },
                        ),
                        imageVector = vector,
                        contentDescription = null,
                    )
                }
            }
        }
        // The body exists only while expanded. Sections render in list order, and each section
        // lays out its title, then its copy, then its bullets.
        AnimatedVisibility(visible = expandedState) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = dimen12dp, end = dimen8dp),
                verticalArrangement = Arrangement.spacedBy(dimen8dp)
            ) {
                // A null sections list renders nothing. Section titles appear only in the
                // shipping-and-returns group and only when not blank.
                infoTab.sections.orEmpty().forEach { section ->
                    if (infoGroup == FoundationDetailInfoGroup.SHIPPING_AND_RETURNS &&
                        section.title.isNullOrBlank().not()
                    ) {
                        Text(
                            text = section.title.orEmpty(),
                            style = detailSectionBulletStyle(brand, MaterialTheme.typography),
                        )
                    }
                    // Copy is read as HTML, so tags in it become styling instead of literal text.
                    if (section.copy.isNullOrBlank().not()) {
                        Text(
                            text = AnnotatedString.fromHtml(section.copy.orEmpty()),
                            style = detailSectionBulletStyle(brand, MaterialTheme.typography),
                        )
                    }
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        verticalArrangement = Arrangement.spacedBy(dimen8dp)
                    ) {
                        // Each bullet is a row holding a bullet glyph and the parsed text,
                        // top-aligned so wrapped lines sit under the first line.
                        section.bulletsList.forEach { bullet ->
                            Row(verticalAlignment = Alignment.Top) {
                                Text(
                                    modifier = Modifier.padding(end = dimen8dp),
                                    text = "\u2022",
                                    style = detailSectionBulletStyle(brand, MaterialTheme.typography),
                                )
                                // The pair's second value chooses between a tappable and a plain
                                // Text for this bullet.
                                val (annotatedString, isUrl) = parseHtmlTextToAnnotatedString(bullet)
                                if (isUrl) {
                                    // A tap at character offset n forwards the first "URL"
                                    // annotation spanning n. Taps on unannotated characters find
                                    // none and call nothing.
                                    ClickableText(
                                        text = annotatedString,
                                        style = detailSectionBulletStyle(brand, MaterialTheme.typography),
                                        onClick = { offset ->
                                            annotatedString.getStringAnnotations(
                                                "URL",
                                                offset,
                                                offset
                                            )
                                                .firstOrNull()
                                                ?.let { url ->
                                                    onHyperlinkClick(url.item)
                                                }
                                        }
                                    )
                                } else {
                                    Text(
                                        text = annotatedString,
                                        style = detailSectionBulletStyle(brand, MaterialTheme.typography),
                                    )
                                }
                            }
                        }
                    }
                    // This sits inside the per-section loop, but with showLawLabel on, a
                    // product-details tab emits the law-label paragraph only once, after its last
                    // section.
                    if (infoGroup == FoundationDetailInfoGroup.PRODUCT_DETAILS) {
                        if (showLawLabel && section === infoTab.sections?.lastOrNull()) {
                            val clickableText = buildAnnotatedString {
                                append(HYPERLINK_TEXT)
                                // Everything appended from here up to pop() carries the link
                                // annotation, which here is only the styled label, so only taps on
                                // the label resolve to the link.
                                pushStringAnnotation(
                                    tag = HYPERLINK_URL_TAG,
                                    annotation = HYPERLINK_LINK_REFERENCE
                                )
                                withStyle(
                                    SpanStyle(
                                        color = if (brand == Brand.OldNavy) blue64 else Color.Unspecified,
                                        textDecoration = TextDecoration.Underline
                                    )
                                ) {
                                    append(HYPERLINK_LINK_LABEL)
                                }
                                // Closes the annotation range opened by pushStringAnnotation;
                                // without it the range would stay open to the end of the text.
                                pop()
                            }
                            // Uses HYPERLINK_URL_TAG, not the "URL" tag of parsed bullets, so it
                            // only matches the annotation pushed above.
                            ClickableText(
                                text = clickableText,
                                style = detailSectionBulletStyle(brand, MaterialTheme.typography),
                                onClick = { offset ->
                                    clickableText.getStringAnnotations(
                                        HYPERLINK_URL_TAG,
                                        offset,
                                        offset
                                    )
                                        .firstOrNull()
                                        ?.let { url ->
                                            onHyperlinkClick(url.item)
                                        }
                                }
                            )
                        }
                    }
                }
                // Reviews content shows only with a positive count, so the zero-review row, which
                // writes a review on tap, has no reviews body.
                if (infoGroup == FoundationDetailInfoGroup.REVIEWS && reviewCount.isPositive()) {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                    ) {
                        // Without a summary, only the show-reviews button below is drawn.
                        sanitizedSummary?.let {
                            // Bold runs in the HTML summary use this theme weight instead of a
                            // fixed bold.
                            val boldFontWeight = localCustomTheme.current.pdpFontWeights.pdpReviewSummaryBoldFontWeight
                            Text(
                                text = it.formattedSummary.orEmpty().annotatedStringFromHtmlStringWithBoldTags(
                                    boldFontWeight
                                ),
                                modifier = Modifier.padding(top = dimen12dp),
                                style = MaterialTheme.typography.bodyMedium,
                            )
                            Text(
                                text = stringResource(R.string.gen_AI_disclaimer),
                                modifier = Modifier.padding(top = dimen4dp),
                                color = localCustomTheme.current.pdpColors.genAIDisclaimerTextColor,
                                style = MaterialTheme.typography.labelLarge
                            )
                            // Attribute buckets are shown for every brand except one, and only
                            // when the summary carries them.
                            if (brand != Brand.OldNavy) {
                                it.attributeBuckets?.let { attributeBuckets ->
                                    AttributeBucketsSection(
                                        modifier = Modifier.padding(top = dimen16dp),
                                        buckets = attributeBuckets,
                                    )
                                }
                            }
                        }
                        // The button is drawn whenever this block runs, whether or not a summary
                        // exists.
                        val modifier = Modifier.padding(top = dimen24dp)
                        ShowReviewsBorderButton(modifier, onReviewsClick, brand)
                    }
                }
            }
        }
    }
}

/**
 * Builds the ordered list of rows and renders each one with the same callbacks and review data.
 */
@Composable
fun ProductDetailsMultipleLineTabsInfo(
    infoTabs: List<InfoTabsModel>,
    brand: Brand,
    rating: Float,
    reviewCount: Int,
    showLawLabel: Boolean,
    showReviewsTab: Boolean,
    onHyperlinkClick: (String) -> Unit,
    onAssemblyInstructionsClick: (String) -> Unit,
    onReviewsClick: () -> Unit,
    onWriteReview: () -> Unit,
    parseHtmlTextToAnnotatedString: (String) -> Pair<AnnotatedString, Boolean>,
    sanitizedSummary: ReviewSummary? = null,
    shouldRemoveReviewButton: Boolean = false
) {
    // With showReviewsTab set, a reviews tab with no sections is put at the front, titled with the
    // first title of the REVIEWS group so that it maps back to that group. The list is then sorted
    // by each title's group, so the reviews row lands by its group's order and not by where it was
    // added. sortedBy is stable, so tabs in the same group keep their input order.
    val infoTabsList by remember(infoTabs, showReviewsTab) {
        derivedStateOf {
            (
                if (showReviewsTab) listOf(
                    InfoTabsModel(
                        title = FoundationDetailInfoGroup.REVIEWS.title.first(),
                        sections = emptyList()
                    )
                ) + infoTabs else {
                    infoTabs
                }
                ).sortedBy { FoundationDetailInfoGroup.getInfoGroupByTitle(title = it.title) }
        }
    }

    Column {
        // shouldRemoveReviewButton is passed as showReviewsByDefault. When true, the reviews row
        // starts open, its header tap skips onReviewsClick and its chevron animates instead of
        // staying sideways. writeFirstReviewButtonText is not passed, so each row uses its
        // string-resource default.
        infoTabsList.forEach { tab ->
            CollapsableMultipleLineProductDetailSection(
                infoTab = tab,
                brand = brand,
                rating = rating,
                reviewCount = reviewCount,
                showLawLabel = showLawLabel,
                onHyperlinkClick = onHyperlinkClick,
                onAssemblyInstructionsClick = onAssemblyInstructionsClick,
                onReviewsClick = onReviewsClick,
                parseHtmlTextToAnnotatedString = parseHtmlTextToAnnotatedString,
                onWriteReview = onWriteReview,
                sanitizedSummary = sanitizedSummary,
                showReviewsByDefault = shouldRemoveReviewButton,
            )
        }
    }
}

/**
 * Header title style; every part comes from its own per-brand helper below.
 */
private fun detailSectionTitleStyle(brand: Brand, typography: Typography): TextStyle =
    TextStyle(
        fontSize = detailSectionTitleSize(brand, typography),
        fontWeight = detailSectionTitleWeight(brand),
        fontFamily = detailSectionTitleFont(brand),
        letterSpacing = detailSectionTitleLetterSpacing(brand),
    )

/**
 * Every branch returns titleMedium's size. The when has no else, so a new Brand value fails to
 * compile until each helper gets its case.
 */
private fun detailSectionTitleSize(brand: Brand, typography: Typography) =
    when (brand) {
        OldNavy -> typography.titleMedium.fontSize
        Brand.GAP -> typography.titleMedium.fontSize
        Brand.Athleta,
        Brand.BananaRepublic -> typography.titleMedium.fontSize
    }

private fun detailSectionTitleFont(brand: Brand) =
    when (brand) {
        OldNavy -> FontFamily(Font(R.font.on_sans_regular))
        Brand.GAP -> FontFamily(Font(R.font.gap_sans_regular))
        Brand.Athleta -> FontFamily(Font(R.font.phantom_medium))
        Brand.BananaRepublic -> FontFamily(Font(R.font.lynstone_semibold))
    }

/**
 * FontWeight(350) is a custom weight between the library's Light (300) and Normal (400).
 */
private fun detailSectionTitleWeight(brand: Brand) =
    when (brand) {
        OldNavy -> FontWeight(350)
        Brand.GAP -> FontWeight.Medium
        Brand.Athleta -> FontWeight.Medium
        Brand.BananaRepublic -> FontWeight.SemiBold
    }

private fun detailSectionTitleLetterSpacing(brand: Brand) =
    when (brand) {
        OldNavy -> TextUnit.Unspecified
        Brand.GAP -> .02.em
        Brand.Athleta -> TextUnit.Unspecified
        Brand.BananaRepublic -> .01.em
    }

/**
 * Body style shared by section titles, copy, bullets, the law label and the review count. Unlike
 * the title style, it also sets color and line height.
 */
private fun detailSectionBulletStyle(brand: Brand, typography: Typography): TextStyle =
    TextStyle(
        color = detailSectionBulletColor(brand),
        fontSize = detailSectionBulletSize(brand, typography),
        fontWeight = detailSectionBulletWeight(brand),
        fontFamily = detailSectionBulletFont(brand),
        letterSpacing = detailSectionBulletLetterSpacing(brand),
        lineHeight = detailSectionBulletLineSpacing(brand),
    )

/**
 * Both branches return labelLarge's size, so every brand gets the same body size.
 */
private fun detailSectionBulletSize(brand: Brand, typography: Typography) =
    when (brand) {
        Brand.Athleta -> typography.labelLarge.fontSize
        else -> typography.labelLarge.fontSize
    }

private fun detailSectionBulletFont(brand: Brand) =
    when (brand) {
        OldNavy -> FontFamily(Font(R.font.on_sans_regular))
        Brand.GAP -> FontFamily(Font(R.font.gap_sans_regular))
        Brand.Athleta -> FontFamily(Font(R.font.phantom_regular))
        Brand.BananaRepublic -> FontFamily(Font(R.font.lynstone_book))
    }

private fun detailSectionBulletWeight(brand: Brand) =
    when (brand) {
        OldNavy -> FontWeight(350)
        Brand.GAP -> FontWeight.Medium
        Brand.Athleta -> FontWeight.Normal
        Brand.BananaRepublic -> FontWeight(350)
    }

private fun detailSectionBulletLetterSpacing(brand: Brand) =
    when (brand) {
        OldNavy -> TextUnit.Unspecified
        Brand.GAP -> .02.em
        Brand.Athleta -> TextUnit.Unspecified
        Brand.BananaRepublic -> .01.em
    }

/**
 * Two brands get a fixed line height. The other two leave it Unspecified, so the line height comes
 * from the font and style.
 */
private fun detailSectionBulletLineSpacing(brand: Brand) =
    when (brand) {
        OldNavy -> dimen14sp
        Brand.GAP -> dimen14sp
        Brand.Athleta -> TextUnit.Unspecified
        Brand.BananaRepublic -> TextUnit.Unspecified
    }

/**
 * Color.Unspecified lets the Text fall back to its inherited color. An explicit color passed to a
 * Text call, as for the review count, takes priority over this style color.
 */
private fun detailSectionBulletColor(brand: Brand) =
    when (brand) {
        OldNavy -> gray33
        Brand.GAP -> gray33
        Brand.Athleta -> Color.Unspecified
        Brand.BananaRepublic -> Color.Black.setAlpha(191)
    }
