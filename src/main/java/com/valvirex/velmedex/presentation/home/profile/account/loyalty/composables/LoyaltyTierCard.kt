/*
 * Renders the loyalty tier card on the account profile screen from a sealed UI state. While
 * loading it shows a shimmer placeholder, when hidden it shows nothing, and when shown it draws a
 * clickable card laid out with ConstraintLayout. That card holds a badge image, title, status,
 * description, a circular progress ring with a percentage, and a caret. A click sends one upstream
 * event through the caller-supplied events callback. FullCircleProgressIndicator draws the ring on
 * a Canvas and is reused inside the card, and two previews render the loading state and the shown
 * state for each brand.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.composables

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import coil.compose.AsyncImage
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.AccountLoyaltyTierTrackerUiInfo
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.AccountLoyaltyTierUiState
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.AccountLoyaltyViewModel
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.GoalSpendProgress
import com.valvirex.velmedex.presentation.utils.compose.BrandPreviewProvider
import com.valvirex.velmedex.presentation.utils.compose.BrandsPreview
import com.valvirex.velmedex.presentation.utils.compose.Dimen12dp as dimen12dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen16dp as dimen16dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen20dp as dimen20dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen40dp as dimen40dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen4dp as dimen4dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen6dp as dimen6dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen8dp as dimen8dp
import com.valvirex.velmedex.presentation.utils.compose.Dimens80dp as dimens80dp
import com.valvirex.velmedex.presentation.utils.compose.GrayEE as grayEE
import com.valvirex.velmedex.presentation.utils.compose.GrayF7 as grayF7
import com.valvirex.velmedex.presentation.utils.compose.layouts.shimmer.ShimmerCard
import com.valvirex.velmedex.presentation.utils.compose.theme.LocalCustomTheme
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.colors.profile.accountLoyaltyColors
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.corners.shared.appCornerRadius
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.fonts.profile.accountLoyaltyFontFamilies
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.fonts.profile.accountLoyaltyFontSizes
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.weights.profile.accountLoyaltyFontWeights

/**
 * Picks what to draw from the state type alone. The modifier parameter is applied only to the Card
 * in the shown state, while the shimmer branch builds its own Modifier, so caller modifiers have
 * no effect while loading.
 */
@Composable
internal fun LoyaltyTierCard(
    modifier: Modifier = Modifier,
    tierUi: AccountLoyaltyTierUiState,
    events: (AccountLoyaltyViewModel.AccountLoyaltyUpstreamEvent) -> Unit,
) {
    // ═══════════════════════════════════════════════════
    // Theme Configuration Setup and preset
    // ═══════════════════════════════════════════════════
    val theme = LocalCustomTheme.current
    // These tokens are resolved from LocalCustomTheme on every composition, whatever the state,
    // but only the ShowSection branch reads them.
    val profileTypography = theme.accountLoyaltyFontSizes
    val profileCorner = theme.appCornerRadius
    val profileFontWeight = theme.accountLoyaltyFontWeights
    val profileFont = theme.accountLoyaltyFontFamilies
    val profileColors = theme.accountLoyaltyColors
    //  State orchestrator
    when (tierUi) {
        is AccountLoyaltyTierUiState.ShimmerLoading -> {
            // dimens80dp is the same value the loaded card uses as its minimum height, so the
            // placeholder and the card share that size token.
            ShimmerCard(modifier = Modifier.padding(vertical = dimen8dp), dimens80dp)
        }

        is AccountLoyaltyTierUiState.HideSection -> {
            // hide banner loyalty
        }

        is AccountLoyaltyTierUiState.ShowSection -> {
            // Every child below reads its text, image, and progress from this one data object.
            val data = tierUi.data
            // This version's tier info carries spend progress as progress of max; the ring and its
            // label read it as a fraction.
            val progressFraction = if (data.tierProgress.max > 0) data.tierProgress.progress.toFloat() / data.tierProgress.max else 0f


            // This will be trigger when only click on the item
            Card(
                onClick = remember(events) {
                    {
                        // The enclosing lambda is remembered with events as its key.
                        // Recompositions reuse the same onClick instance until a different events
                        // callback is passed, and the whole card surface is the only click target.
                        events(AccountLoyaltyViewModel.AccountLoyaltyUpstreamEvent.LoyaltyEvents.OnTierTrackerItemClick)
                    }
                },
                modifier = modifier
                    .fillMaxWidth()
                    .heightIn(min = dimens80dp)
                    .padding(horizontal = dimen16dp),
                shape = RoundedCornerShape(profileCorner.generalCornerRadius),
                colors = CardDefaults.cardColors(containerColor = grayF7),
                elevation = CardDefaults.cardElevation(
                    defaultElevation = 0.dp
                )

            ) {
                // Children are placed by constraints rather than by rows and columns, so each
                // one's position depends on the refs it links to.
                ConstraintLayout(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(dimen16dp)
                ) {
                    // Refs are bound to children through constrainAs. A child may link to a ref
                    // whose composable is declared further down, as the title does with progress.
                    val (badge, tiertext, status, pointsToNext, descriptions, progress, caret) = createRefs()

                    // Badge
                    AsyncImage(
                        model = null, // the tier info of this version carries no badge url
                        contentDescription = null,
                        contentScale = ContentScale.Fit,
                        modifier = Modifier
                            .size(dimen40dp)
                            .constrainAs(badge) {
                                // Linking both top and bottom to the parent centres the 40dp badge
                                // vertically at the start edge.
                                start.linkTo(parent.start)
                                top.linkTo(parent.top)
                                bottom.linkTo(parent.bottom)
                            }
                    )

                    // Tier Title
                    Text(
                        text = data.tierTitle,
                        fontSize = profileTypography.levelTierTitleSize,
                        fontFamily = profileFont.loyaltyStatusTierFontFamily,
                        fontWeight = profileFontWeight.loyaltyTierTitleWeight,
                        color = profileColors.outlinedOptionTitleColor,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        modifier = Modifier
                            .padding(start = dimen20dp, end = dimen16dp)
                            .constrainAs(tiertext) {
                                // The title spans from the badge's end, plus a 12dp margin, to the
                                // ring's start. fillToConstraints makes its width equal that
                                // span, so a long title is cut with an ellipsis instead of pushing
                                // the caret out.
                                linkTo(badge.end, progress.start, startMargin = dimen12dp)
                                top.linkTo(parent.top)
                                // Title and status link to each other and to the parent's top and
                                // bottom. This centres the pair vertically as one group, with the
                                // title above the status.
                                bottom.linkTo(status.top)
                                width = Dimension.fillToConstraints
                            }
                    )

                    // status
                    Text(
                        text = data.tierCallToAction,
                        fontSize = profileTypography.loyaltyTierDetailsSize,
                        fontFamily = profileFont.loyaltyStatusTierFontFamily,
                        fontWeight = profileFontWeight.outlinedOptionSubtitleWeight,
                        color = profileColors.loyaltyTierDescriptionColor,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        modifier = Modifier
                            .constrainAs(status) {
                                // The status takes its horizontal edges from the title, but its
                                // width is fixed at 123dp. It is centred inside the title's span,
                                // and text wider than 123dp is ellipsized on one line.
                                start.linkTo(tiertext.start)
                                end.linkTo(tiertext.end)
                                top.linkTo(tiertext.bottom)
                                bottom.linkTo(parent.bottom)
                                width = Dimension.value(123.dp)
                            }
                    )

                    //  ///////////////
                    // ProgressBar
                    ///////////////
                    Box(
                        modifier = Modifier
                            .wrapContentSize()
                            .padding(end = dimen4dp)
                            .constrainAs(progress) {
                                // The ring is centred vertically with 4dp margins above and below.
                                // Its end is pinned to the caret's start, so it sits directly left
                                // of the caret.
                                linkTo(
                                    top = parent.top,
                                    bottom = parent.bottom,
                                    topMargin = dimen4dp,
                                    bottomMargin = dimen4dp,
                                )
                                end.linkTo(caret.start)
                                // The fixed 40dp box matches the indicator's default 40dp canvas,
                                // so the percentage text centred by contentAlignment lands in the
                                // middle of the ring.
                                width = Dimension.value(dimen40dp)
                                height = Dimension.value(dimen40dp)
                            },
                        contentAlignment = Alignment.Center
                    ) {
                        // The ring draws the same progress value that the text below converts to a
                        // percentage, so the arc and the label always agree.
                        FullCircleProgressIndicator(
                            progress = progressFraction,
                            progressColor = profileColors.percentageTierColor,
                            trackColor = grayEE // Light gray track

                        )
                        // toInt truncates, so 0.5 shows 50% and 0.999 shows 99%, never rounding up
                        // to 100%.
                        Text(
                            text = "${(progressFraction * 100).toInt()}%",
                            fontSize = 9.sp,
                            color = Color.Black,
                            fontWeight = FontWeight.Bold
                        )
                    }

                    // Caret Icon
                    Icon(
                        imageVector = Icons.Default.KeyboardArrowRight,
                        contentDescription = null,
                        tint = profileColors.loyaltyTierDescriptionColor,
                        modifier = Modifier
                            .size(18.dp)
                            .padding(start = dimen4dp)
                            .constrainAs(caret) {
                                // The caret's start links to the ring's end, and the ring's end
                                // links to the caret's start. This mutual link keeps the ring and
                                // caret together at the right edge. The caret's 4dp start padding
                                // falls inside its 18dp size.
                                start.linkTo(progress.end)
                                end.linkTo(parent.end)
                                top.linkTo(parent.top)
                                bottom.linkTo(parent.bottom)
                            }
                    )


                    // Points to Next
                    Text(
                        text = data.tierDescription,
                        fontSize = profileTypography.progressSmallTextSize,
                        fontFamily = profileFont.loyaltyStatusTierFontFamily,
                        fontWeight = profileFontWeight.loyaltyTierTitleWeight,
                        color = profileColors.loyaltyTierDescriptionColor,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        modifier = Modifier
                            .constrainAs(pointsToNext) {
                                // The description sits 12dp below the parent's top and above the
                                // status, centred over the ring's horizontal span.
                                // preferredWrapContent sizes it to its text but no wider than that
                                // span, so longer text is ellipsized.
                                top.linkTo(parent.top, dimen12dp)
                                bottom.linkTo(status.top)
                                start.linkTo(progress.start)
                                end.linkTo(progress.end)
                                width = Dimension.preferredWrapContent
                            }
                    )

                }
            }
        }
    }
}


/**
 * Reusable composable displaying circle progress
 */
@Composable
fun FullCircleProgressIndicator(
    progress: Float, // A value between 0f and 1f
    progressColor: Color,
    trackColor: Color,
    strokeWidth: Dp = dimen6dp,
    modifier: Modifier = Modifier.size(dimen40dp)
) {
    // The stroke is converted to pixels once, because the inset and Stroke width inside the Canvas
    // are computed in pixels.
    val stroke = with(LocalDensity.current) { strokeWidth.toPx() }
    // Both arcs share one rectangle. First comes a full 360° track, then the progress arc painted
    // over it. The progress arc starts at -90° (12 o'clock) and sweeps clockwise 360 × progress
    // degrees, so 0.25 sweeps 90° and ends at 3 o'clock.
    Canvas(modifier = modifier) {
        // Reusable variables
        val sizeValue = size.minDimension - stroke
        // A stroke is centred on the arc's edge, so the rectangle is shrunk by one stroke and
        // shifted by half a stroke. At 2x density, a 40dp canvas is 80px and a 6dp stroke is 12px.
        // That gives a 68px rectangle at offset 6, and the stroke then spans exactly 0 to 80px.
        // minDimension keeps the circle round on a non-square canvas.
        val inset = stroke / 2
        val rectSize = Size(sizeValue, sizeValue)
        val topLeft = Offset(inset, inset)
        // Background circle
        drawArc(
            color = trackColor,
            startAngle = 0f,
            sweepAngle = 360f,
            useCenter = false,
            size = rectSize,
            topLeft = topLeft,
            style = Stroke(width = stroke)
        )
        // Progress arc
        drawArc(
            color = progressColor,
            startAngle = -90f,
            sweepAngle = 360f * progress,
            useCenter = false,
            size = rectSize,
            topLeft = topLeft,
            style = Stroke(width = stroke)
        )
    }
}

// Previews
@Preview
@Composable
fun LoyaltyTierCardPreview() {
    // Renders only the loading branch, wrapped in MaterialTheme.
    MaterialTheme {
        LoyaltyTierCard(
            modifier = Modifier,
            tierUi = AccountLoyaltyTierUiState.ShimmerLoading,
            events = {}
        )
    }
}

/**
 * This overload shares the name of the preview above but takes a Brand, so each brand from
 * BrandPreviewProvider gets its own preview. Progress 0.5 shows a half-filled ring labelled 50%.
 */
@Preview
@Composable
fun LoyaltyTierCardPreview(
    @PreviewParameter(BrandPreviewProvider::class) brand: Brand,
) {
    BrandsPreview(brand) {
        LoyaltyTierCard(
            modifier = Modifier,
            tierUi = AccountLoyaltyTierUiState.ShowSection(
                data = AccountLoyaltyTierTrackerUiInfo(
                    tierTitle = "title",
                    tierDescription = "description",
                    tierCallToAction = AnnotatedString("status"),
                    tierProgress = GoalSpendProgress(50, 100)
                )
            ),
            events = {}
        )
    }
}
