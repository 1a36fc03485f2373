/*
 * Draws the account loyalty header: a cropped background image with a rounded card of text laid
 * over it, or a shimmer placeholder while the state is loading. HeaderAccountLoyalty reads the
 * AccountLoyaltyHeaderUiState it is given and picks the layout. Both welcome states go to
 * WelcomeHeader, which shows a title and a description. The signed-in user state goes to
 * UserInfoHeader, which adds an icon line, points and a link. Only that link raises an event,
 * passed up through onUpstreamEvent. getImageResourceForHeader maps each Brand to its background
 * drawable, and the sample composables at the end use it to render each state with fixed data.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp

import com.valvirex.velmedex.R
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.AccountLoyaltyHeaderUiState
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.AccountLoyaltyViewModel
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.toAnnotatedString
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.model.CustomerInfoBanner
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.model.HeaderMessageUiModel
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.model.HeaderUserUiModel
import com.valvirex.velmedex.presentation.utils.compose.BrandPreviewProvider
import com.valvirex.velmedex.presentation.utils.compose.BrandsPreview
import com.valvirex.velmedex.presentation.utils.compose.White as white
import com.valvirex.velmedex.presentation.utils.compose.Dimen0dp as dimen0dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen4dp as dimen4dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen6dp as dimen6dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen8dp as dimen8dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen12dp as dimen12dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen16dp as dimen16dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen20dp as dimen20dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen128dp as dimen128dp
import com.valvirex.velmedex.presentation.utils.compose.layouts.shimmer.ShimmerCard
import com.valvirex.velmedex.presentation.utils.compose.theme.LocalCustomTheme as localCustomTheme
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.colors.profile.accountLoyaltyColors
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.fonts.profile.accountFontFamilies
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.weights.profile.accountLoyaltyFontWeights

/**
 * Entry point for the header; holds no state of its own, so what it shows changes only when the
 * caller passes a new uiState. Clicks from the user card are forwarded unchanged through
 * onUpstreamEvent.
 */
@Composable
fun HeaderAccountLoyalty(
    modifier: Modifier = Modifier,
    uiState: AccountLoyaltyHeaderUiState,
    onUpstreamEvent: (AccountLoyaltyViewModel.AccountLoyaltyUpstreamEvent) -> Unit
) {
    // wrapContentHeight drops any incoming minimum height, so defaultMinSize always applies. The
    // 8dp bottom padding sits inside that 128dp minimum, which leaves at least 120dp above the gap
    // for the image or shimmer. Children sized with matchParentSize do not add to this size, so
    // only the overlaid card can make the header taller.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .defaultMinSize(minHeight = dimen128dp)
            .padding(bottom = dimen8dp)

    ) {
        // The loading state still carries a header image resource, but it is never drawn here. The
        // shimmer takes the whole area in its place.
        if (uiState is AccountLoyaltyHeaderUiState.ShimmerLoading) {
            ShimmerCard(
                modifier = Modifier.matchParentSize(),
                height = dimen128dp,
                horizontalPadding = dimen0dp,
                cornerRadius = dimen6dp
            )
        } else {
            // Drawn first so the card from the when block below is stacked on top of it.
            // ContentScale.Crop fills the header without distortion and trims whatever overflows,
            // whatever height the card gives the Box.
            Image(
                painter = painterResource(id = uiState.headerImageResource),
                contentDescription = null,
                modifier = Modifier.matchParentSize(),
                contentScale = ContentScale.Crop
            )

            // ShimmerLoading was handled above, so the else branch only covers states without a
            // card, which show the image alone.
            when (uiState) {
                is AccountLoyaltyHeaderUiState.ShowWelcomeSignIn -> {
                    // The caller's modifier is applied to the outer Box only. The card gets the
                    // default Modifier, as in the user branch below.
                    WelcomeHeader(
                        modifier = Modifier,
                        uiState = uiState.headerSignIn
                    )
                }
                is AccountLoyaltyHeaderUiState.ShowWelcomeUser -> {
                    UserInfoHeader(
                        headerUserUiModel = uiState.headerUserUiModel,
                        onUpstreamEvent = onUpstreamEvent
                    )
                }
                is AccountLoyaltyHeaderUiState.ShowWelcomeBack -> {
                    WelcomeHeader(
                        modifier = Modifier,
                        uiState = uiState.headerWelcomeBack
                    )
                }
                else -> {}
            }
        }
    }
}

/**
 * Renders a title over a description, both in white, on the shared header card styling. Used for
 * both the sign-in prompt and the welcome-back message.
 */
@Composable
fun WelcomeHeader(
    modifier: Modifier = Modifier,
    uiState: HeaderMessageUiModel,
) {
    // Modifier order matters here. The first padding acts as an outer margin (16dp sides, 12dp
    // top, 16dp bottom), so it stays outside the rounded clip and the background. The second 12dp
    // padding is inner spacing between the card edge and the text. fillMaxWidth comes last, so the
    // card spans the width left after the margin.
    Box(
        modifier = modifier
            .padding(
                start = dimen16dp,
                top = dimen12dp,
                end = dimen16dp,
                bottom = dimen16dp
            )
            .clip(RoundedCornerShape(size = dimen6dp))
            .background(color = localCustomTheme.current.accountLoyaltyColors.alphaHeaderColor)
            .padding(all = dimen12dp)
            .fillMaxWidth()
    ) {
        // The card wraps its height, so SpaceBetween has no spare room to share out. The spacers
        // alone set the gaps between rows.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.TopStart),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start
        ) {

            Text(
                text = uiState.title,
                style = MaterialTheme.typography.headlineSmall.copy(
                    color = white,
                    fontWeight = localCustomTheme.current.accountLoyaltyFontWeights.greetingInfoHeaderWeight,
                    fontFamily = localCustomTheme.current.accountFontFamilies.titleHeaderFontFamily
                )
            )
            // Fixed 8dp gap between title and description. UserInfoHeader uses the same gap
            // between each of its rows.
            Spacer(modifier = Modifier.height(dimen8dp))

            Text(
                text = uiState.description,
                style = MaterialTheme.typography.bodyMedium.copy(
                    color = white,
                    fontWeight = localCustomTheme.current.accountLoyaltyFontWeights.customerDescriptionHeaderWeight,
                    fontFamily = localCustomTheme.current.accountFontFamilies.descriptionHeaderFontFamily
                )
            )

        }

    }
}


/**
 * Same card frame as WelcomeHeader, with three rows: the greeting, an icon beside the customer
 * description, and the points beside a link. The Text rows in this card use the weight named for
 * customer descriptions. The points row uses its own font family.
 */
@Composable
fun UserInfoHeader(
    modifier: Modifier = Modifier,
    headerUserUiModel: HeaderUserUiModel,
    onUpstreamEvent: (AccountLoyaltyViewModel.AccountLoyaltyUpstreamEvent) -> Unit
) {
    Box(
        modifier = modifier
            .padding(
                start = dimen16dp,
                top = dimen12dp,
                end = dimen16dp,
                bottom = dimen16dp
            )
            .clip(RoundedCornerShape(size = dimen6dp))
            .background(color = localCustomTheme.current.accountLoyaltyColors.alphaHeaderColor)
            .padding(all = dimen12dp)
            .fillMaxWidth()
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.TopStart),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = headerUserUiModel.customerInfoBanner.greeting,
                style = MaterialTheme.typography.headlineSmall.copy(
                    color = white,
                    fontWeight = localCustomTheme.current.accountLoyaltyFontWeights.greetingInfoHeaderWeight,
                    fontFamily = localCustomTheme.current.accountFontFamilies.titleHeaderFontFamily
                )
            )
            Spacer(modifier = Modifier.height(dimen8dp))
            // The icon row is centred vertically, so the 20dp icon lines up with the middle of the
            // description text.
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // contentDescription is null, so accessibility services skip the icon and only the
                // text next to it is read. The tint turns the drawable white to match the text.
                Icon(
                    painter = painterResource(id = headerUserUiModel.customerInfoBanner.icon),
                    contentDescription = null,
                    modifier = Modifier
                        .height(dimen20dp),
                    tint = white
                )
                Spacer(modifier = Modifier.width(dimen4dp))

                Text(
                    text = headerUserUiModel.customerInfoBanner.customerDescription,
                    style = MaterialTheme.typography.bodyMedium.copy(
                        color = white,
                        fontWeight = localCustomTheme.current.accountLoyaltyFontWeights.customerDescriptionHeaderWeight,
                        fontFamily = localCustomTheme.current.accountFontFamilies.descriptionHeaderFontFamily
                    )
                )
            }
            Spacer(modifier = Modifier.height(dimen8dp))
            // Points and link share one row with a 4dp gap. A long points string pushes the link
            // to the right.
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = headerUserUiModel.points,
                    style = MaterialTheme.typography.bodyMedium.copy(
                        color = white,
                        fontWeight = localCustomTheme.current.accountLoyaltyFontWeights.customerDescriptionHeaderWeight,
                        fontFamily = localCustomTheme.current.accountFontFamilies.pointsHeaderFontFamily
                    )
                )
                Spacer(modifier = Modifier.width(dimen4dp))
                // linkText is an AnnotatedString, so any styling in it is kept. The clickable area
                // covers only this Text, not the whole card.
                Text(
                    text = headerUserUiModel.linkText,
                    modifier = Modifier.clickable {
                        // Sends the same event on every tap. The header does nothing else with the
                        // click.
                        onUpstreamEvent(AccountLoyaltyViewModel.AccountLoyaltyUpstreamEvent.OnClickViewMore)
                    },
                    style = MaterialTheme.typography.bodyMedium.copy(
                        color = white,
                        fontWeight = localCustomTheme.current.accountLoyaltyFontWeights.customerDescriptionHeaderWeight,
                        fontFamily = localCustomTheme.current.accountFontFamilies.pointsHeaderFontFamily
                    )
                )
            }

        }

    }
}

/**
 * Renders the signed-in user state with fixed sample values for each brand from
 * BrandPreviewProvider. The white padded Surface stands in for the screen behind the header.
 */
@Composable
fun HeaderUserInfoPreview(@PreviewParameter(BrandPreviewProvider::class) brand: Brand) {
    BrandsPreview(brand) {
        Surface(
            modifier = Modifier.padding(
                start = 16.dp,
                top = 12.dp,
                end = 16.dp,
                bottom = 8.dp
            ),
            color = Color.White
        ) {
            HeaderAccountLoyalty(
                uiState = AccountLoyaltyHeaderUiState.ShowWelcomeUser(
                    HeaderUserUiModel(
                        customerInfoBanner = CustomerInfoBanner(
                            greeting = "Hi, Alex",
                            icon = R.drawable.ic_core_loyalty_hub,
                            customerDescription = "Enthusiast Member"
                        ),
                        points = "100 Points",
                        linkText = "View More".toAnnotatedString(),
                    ),
                    getImageResourceForHeader(brand)
                ),
                onUpstreamEvent = {}
            )
        }
    }
}

/**
 * Renders the loading shimmer for each brand. The image resource is passed even though the shimmer
 * state never draws it.
 */
@Composable
fun HeaderShimmerPreview(@PreviewParameter(BrandPreviewProvider::class) brand: Brand) {
    BrandsPreview(brand) {
        Surface(
            modifier = Modifier.padding(
                start = 16.dp,
                top = 12.dp,
                end = 16.dp,
                bottom = 8.dp
            ),
            color = Color.White
        ) {
            HeaderAccountLoyalty(
                uiState = AccountLoyaltyHeaderUiState.ShimmerLoading(
                    getImageResourceForHeader(brand)
                ),
                onUpstreamEvent = {}
            )
        }
    }
}

/**
 * Renders the welcome-back message for each brand, with the same frame as the other samples.
 */
@Composable
fun HeaderWelcomeBackPreview(@PreviewParameter(BrandPreviewProvider::class) brand: Brand) {
    BrandsPreview(brand) {
        Surface(
            modifier = Modifier.padding(
                start = 16.dp,
                top = 12.dp,
                end = 16.dp,
                bottom = 8.dp
            ),
            color = Color.White
        ) {
            HeaderAccountLoyalty(
                uiState = AccountLoyaltyHeaderUiState.ShowWelcomeBack(
                    headerWelcomeBack = HeaderMessageUiModel(
                        title = "Welcome Back",
                        description = "Pull down to refresh for your current benefits"
                    ),
                    getImageResourceForHeader(brand)
                ),
                onUpstreamEvent = {}
            )
        }
    }
}

/**
 * Returns the drawable drawn behind the header for a brand. For example, Brand.OldNavy gives
 * R.drawable.account_background_image_on.
 */
fun getImageResourceForHeader(brand: Brand): Int {
    // The when has no else branch, so it is exhaustive. Adding a Brand constant stops compilation
    // until that constant gets its own drawable here.
    return when (brand) {
        Brand.GAP -> R.drawable.account_background_image_gp
        Brand.OldNavy -> R.drawable.account_background_image_on
        Brand.BananaRepublic -> R.drawable.account_background_image_br
        Brand.Athleta -> R.drawable.account_background_image_at
    }
}
