/*
 * Compose pieces for a reward details screen: a title, an image with a gray placeholder, a shimmer
 * skeleton for the loading state, and a footer that pairs a description with a CriticalButton.
 * Fonts, weights and letter spacing come from localCustomTheme, so the same code renders
 * differently per brand. RewardBottomNav builds its text through RedeemRewardFooterText and passes
 * the footer model's button fields to CriticalButton. Each preview function renders one piece
 * inside BrandsPreview, using a Brand supplied by BrandPreviewProvider.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace.details.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.Dp

import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter

import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace.details.model.RewardsFooterButtonUiModel
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace.details.model.RewardsFooterUiModel
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.membership.composables.CriticalButton
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.membership.composables.CriticalButtonState
import com.valvirex.velmedex.presentation.utils.compose.BrandPreviewProvider
import com.valvirex.velmedex.presentation.utils.compose.BrandsPreview
import com.valvirex.velmedex.presentation.utils.compose.Dimen0dp as dimen0dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen12dp as dimen12dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen16dp as dimen16dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen163dp as dimen163dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen175dp as dimen175dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen220dp as dimen220dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen26dp as dimen26dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen42dp as dimen42dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen48dp as dimen48dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen52dp as dimen52dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen69dp as dimen69dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen6dp as dimen6dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen70dp as dimen70dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen8dp as dimen8dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen98dp as dimen98dp
import com.valvirex.velmedex.presentation.utils.compose.Gray66 as gray66
import com.valvirex.velmedex.presentation.utils.compose.components.Separator
import com.valvirex.velmedex.presentation.utils.compose.layouts.shimmer.ShimmerCard
import com.valvirex.velmedex.presentation.utils.compose.theme.LocalCustomTheme as localCustomTheme
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.fonts.profile.marketplaceFontFamilies
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.fonts.profile.marketplaceFontSizes
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.spacing.profile.common.commonProfileSpacing
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.weights.profile.marketplaceFontWeights

/**
 * Width-to-height ratio reserved for the image before it loads; a 320dp-wide slot gets about 197dp
 * of height (320 / 1.625).
 */
private const val IMAGE_RATIO = 1.625f

@Composable
fun RewardTitleBodyComponent(
    modifier: Modifier = Modifier,
    rewardTitle: String,
) {
    // The 52dp minimum height keeps the title's slot stable even for a one-line title. The
    // caller's modifier comes first, so its own padding sits outside the 16dp horizontal, 6dp top
    // and 16dp bottom padding added here.
    Text(
        text = rewardTitle,
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = dimen52dp)
            .padding(horizontal = dimen16dp)
            .padding(
                top = dimen6dp,
                bottom = dimen16dp
            ),
        style = MaterialTheme.typography.headlineLarge.copy(
            fontSize = localCustomTheme.current.marketplaceFontSizes.rewardTitleFontSize,
            fontWeight = localCustomTheme.current.marketplaceFontWeights.rewardTitleFontWeight,
            fontFamily = localCustomTheme.current.marketplaceFontFamilies.rewardTitleFont
        )
    )
}

@Composable
fun RewardTitleBodyComponentPreview(@PreviewParameter(BrandPreviewProvider::class) brand: Brand) {
    BrandsPreview(brand) {
        RewardTitleBodyComponent(
            rewardTitle = "Reward title"
        )
    }
}

@Composable
fun RewardImageComponent(
    modifier: Modifier = Modifier,
    imageUrl: String?,
) {
    // The painter loads imageUrl asynchronously. The component reads its state to choose the
    // aspect ratio and to decide whether the placeholder covers the image.
    val painter = rememberAsyncImagePainter(imageUrl)
    val state = painter.state

    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // Once loaded, the image keeps its own ratio; until then IMAGE_RATIO reserves the space
        val imageAspect = (state as? AsyncImagePainter.State.Success)?.let {
            // After a successful load the ratio comes from the image's intrinsic size; an 800x400
            // image gives 2.0, so a 320dp-wide slot becomes 160dp tall.
            Modifier.aspectRatio(painter.intrinsicSize.width / painter.intrinsicSize.height)
        } ?: Modifier.aspectRatio(IMAGE_RATIO)

        // Fit with full width scales the whole image into the slot without cropping. Because the
        // slot's ratio matches the image after loading, no letterboxing appears.
        Image(
            painter = painter,
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .then(imageAspect),
            contentScale = ContentScale.Fit
        )

        // The gray overlay shows in every state except Success, so loading, error and empty states
        // look the same. It is declared after the Image, so it draws on top. matchParentSize sizes
        // it to the Box without affecting the Box's own measurement, so the Image alone decides
        // the height.
        if (state !is AsyncImagePainter.State.Success) {
            Box(modifier = Modifier
                .matchParentSize()
                .background(gray66))
        }
    }
}

@Composable
fun RewardImageComponentPreview(@PreviewParameter(BrandPreviewProvider::class) brand: Brand) {
    BrandsPreview(brand) {
        RewardImageComponent(
            imageUrl = "https://images.example/reward.webp"
        )
    }
}

@Composable
fun RewardShimmerComponent() {
    // Skeleton for the whole details screen: a column of shimmer blocks with a footer-shaped
    // placeholder pinned to the bottom of the same Box.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxSize()
    ) {
        // The 69dp bottom padding equals the footer placeholder's height, so the last shimmer
        // block is never hidden under it.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = dimen69dp),
            verticalArrangement = Arrangement.spacedBy(dimen8dp),
            horizontalAlignment = Alignment.Start
        ) {
            ShimmerCard(Modifier.padding(top = dimen8dp), dimen42dp, cornerRadius = dimen6dp)

            // spacedBy also adds 8dp on each side of every Spacer. Two cards separated by an 8dp
            // Spacer therefore end up 24dp apart (8 + 8 + 8), not 8dp.
            Spacer(modifier = Modifier.height(dimen8dp))

            ShimmerCard(Modifier.padding(end = dimen98dp), dimen26dp, cornerRadius = dimen6dp)
            Spacer(modifier = Modifier.height(dimen8dp))
            ShimmerCard(Modifier, dimen220dp, dimen0dp)
            Spacer(modifier = Modifier.height(dimen8dp))
            ShimmerCard(Modifier.padding(end = dimen98dp), dimen70dp, dimen16dp)

            // With spacedBy, this shorter Spacer gives a 22dp gap (8 + 6 + 8).
            Spacer(modifier = Modifier.height(dimen6dp))

            ShimmerCard(Modifier, dimen163dp, dimen16dp)
        }

        // The Box has a fixed 69dp height and bottom-center alignment. This matches the
        // separator-plus-padded-row shape of RewardBottomNav.
        Box(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .height(dimen69dp)
                .fillMaxWidth()) {

            Separator()

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = dimen16dp, vertical = dimen12dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // The weighted block takes whatever width the fixed 175dp block leaves, minus an
                // 8dp gap. This mirrors the text and button split in RewardBottomNav.
                ShimmerCard(Modifier
                    .padding(end = dimen8dp)
                    .weight(1f), dimen48dp, dimen0dp)

                ShimmerCard(Modifier.width(dimen175dp), dimen48dp, dimen0dp)
            }
        }
    }
}

@Composable
fun RewardShimmerComponentPreview(@PreviewParameter(BrandPreviewProvider::class) brand: Brand) {
    BrandsPreview(brand) {
        RewardShimmerComponent()
    }
}

@Composable
fun RewardBottomNav(
    modifier: Modifier = Modifier,
    rewardsFooterUiModel: RewardsFooterUiModel,
    showSeparator: Boolean = true,
    buttonWidth: Dp? = null,
    onClick: () -> Unit = {},
) {
    // A white background keeps the footer opaque over any scrolling content behind it.
    // wrapContentHeight lets the Row decide the height.
    Box(
        modifier = modifier
            .wrapContentHeight()
            .background(color = Color.White)
            .fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        // The Separator and the Row are both children of the Box at TopStart, so they stack at the
        // same top edge rather than one below the other.
        if (showSeparator) {
            Separator()
        }

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = dimen16dp, vertical = dimen12dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // weight(1f) gives the text all the Row width left after the button is measured. The
            // 8dp end padding keeps the text off the button. The fillMaxWidth inside
            // RedeemRewardFooterText only fills that weighted slot.
            RedeemRewardFooterText(
                modifier = Modifier
                    .weight(1f)
                    .padding(end = dimen8dp),
                rewardFooterText = rewardsFooterUiModel.description
            )

            // Text, visual state and enabled flag all come from the footer model's button. Only
            // onClick and buttonWidth come from the caller, and buttonWidth is passed through as dp
            // unchanged even when it is null.
            CriticalButton(
                modifier = Modifier,
                text = rewardsFooterUiModel.button.text,
                state = rewardsFooterUiModel.button.criticalButtonState,
                onClick = onClick,
                dp = buttonWidth,
                enabled = rewardsFooterUiModel.button.enabled
            )
        }
    }
}

@Composable
fun RedeemRewardFooterText(
    modifier: Modifier = Modifier,
    rewardFooterText: String,
) {
    // The color is fixed to black rather than taken from the theme, matching the footer's fixed
    // white background.
    Text(
        text = rewardFooterText,
        modifier = modifier
            .fillMaxWidth(),
        style = MaterialTheme.typography.titleMedium.copy(
            color = Color.Black,
            fontWeight = localCustomTheme.current.marketplaceFontWeights.rewardFooterFontWeight,
            fontFamily = localCustomTheme.current.marketplaceFontFamilies.rewardFooterFont,
            letterSpacing = localCustomTheme.current.commonProfileSpacing.commonLetterSpacing
        )
    )
}

/**
 * The preview's 175dp button width matches the fixed-width block in the shimmer footer, so the
 * loaded and loading footers line up.
 */
@Composable
fun RewardBottomNavPreview(@PreviewParameter(BrandPreviewProvider::class) brand: Brand) {
    BrandsPreview(brand) {
        RewardBottomNav(
            rewardsFooterUiModel = RewardsFooterUiModel(
                description = "Redeem this reward",
                button = RewardsFooterButtonUiModel(
                    text = "Redeem now",
                    criticalButtonState = CriticalButtonState.Init,
                    enabled = true
                )
            ),
            buttonWidth = dimen175dp
        )
    }
}
