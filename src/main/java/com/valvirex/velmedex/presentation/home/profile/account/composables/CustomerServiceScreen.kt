/*
 * Renders a vertically scrolling customer-service list from a list of options, choosing a title, a
 * tappable label or an app-version footer by each option's type. Every tappable row passes its own
 * option object back through one onClick callback, so the caller tells taps apart by type. The
 * previews set the current brand on a shared BrandManager singleton before opening VelmedexTheme, so
 * the theme is built for that brand.
 */
package com.valvirex.velmedex.presentation.home.profile.account.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import com.valvirex.velmedex.domain.home.profile.account.customer.model.CustomerServiceOptions
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.velmedex.presentation.utils.compose.Dimen20dp as dimen20dp
import com.valvirex.velmedex.presentation.utils.compose.theme.VelmedexTheme
import com.valvirex.velmedex.presentation.utils.compose.WhiteFB as whiteFB

/**
 * Rows appear in list order, and an empty list yields an empty column. The default onClick ignores
 * taps.
 */
@Composable
fun CustomerServiceScreen(
    options: List<CustomerServiceOptions>,
    onClick: (CustomerServiceOptions) -> Unit = {},
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Title, label and else branches each add a divider after their row. The app-version
        // branch adds none, so the footer closes its section.
        options.forEach { option ->
            when (option) {
                is CustomerServiceOptions.TitleSection -> {
                    CustomerServiceTitle(
                        title = option.text,
                    )
                    ColoredHorizontalDivider()
                }
                is CustomerServiceOptions.WebUrlOption -> {
                    // Web links are the only rows drawn with hasIcon set.
                    CustomerServiceLabel(option.text, showIcon = true) {
                        onClick(option)
                    }
                    ColoredHorizontalDivider()
                }
                is CustomerServiceOptions.DoNoSellMyInfoOption -> {
                    // Privacy choices show both the indicator and the arrow.
                    CustomerServiceLabel(option.text, showIndicator = true, showIcon = true) {
                        onClick(option)
                    }
                    ColoredHorizontalDivider()
                }
                is CustomerServiceOptions.PhoneCallOption -> {
                    CustomerServiceLabel(option.text) {
                        onClick(option)
                    }
                    ColoredHorizontalDivider()
                }
                is CustomerServiceOptions.DeleteAccountOption -> {
                    CustomerServiceLabel(option.text) {
                        onClick(option)
                    }
                    ColoredHorizontalDivider()
                }
                is CustomerServiceOptions.AppVersionOption -> {
                    // The version box fills the width and centers its content on a whiteFB
                    // background. Its weight is the Column scope's weight modifier.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f, fill = true)
                            .background(color = whiteFB),
                        contentAlignment = Alignment.Center
                    ) {
                        CustomerServiceAppVersion(text = option.text) {
                            onClick(option)
                        }
                    }
                }
                else -> {
                    // Any other option is rendered as a spacer-style separator
                    ColoredHorizontalDivider(
                        color = whiteFB,
                        thickness = dimen20dp,
                    )
                    // The else branch catches every other option type, such as EmptySpace. Each
                    // becomes a 20dp whiteFB band followed by a standard divider.
                    ColoredHorizontalDivider()
                }
            }
        }
    }
}


/**
 * Each preview differs only in the brand handed to the shared preview body.
 */
@Preview(showBackground = true, name = "Old Navy")
@Composable
private fun PreviewCustomerServiceScreenOldNavy() {
    CustomerServiceScreenPreview(Brand.OldNavy)
}

@Preview(showBackground = true, name = "GAP")
@Composable
private fun PreviewCustomerServiceScreenGap() {
    CustomerServiceScreenPreview(Brand.GAP)
}

@Preview(showBackground = true, name = "Banana Republic")
@Composable
private fun PreviewCustomerServiceScreenBananaRepublic() {
    CustomerServiceScreenPreview(Brand.BananaRepublic)
}

@Preview(showBackground = true, name = "Athleta")
@Composable
private fun PreviewCustomerServiceScreenAthleta() {
    CustomerServiceScreenPreview(Brand.Athleta)
}

@Composable
private fun CustomerServiceScreenPreview(brand: Brand) {
    // This runs before VelmedexTheme so the theme reads the brand just set. The setting stays on the
    // singleton after the preview.
    BrandManager.INSTANCE.setCurrentBrand(brand)
    VelmedexTheme {
        // The sample list covers the title, web-link, app-version and else branches.
        CustomerServiceScreen(
            options = listOf(
                CustomerServiceOptions.TitleSection(text = "Preview Title"),
                CustomerServiceOptions.EmptySpace,
                CustomerServiceOptions.WebUrlOption(text = "WebUrl", url = "https://www.example.com"),
                CustomerServiceOptions.EmptySpace,
                CustomerServiceOptions.EmptySpace,
                CustomerServiceOptions.AppVersionOption(text = "15.2"),
                CustomerServiceOptions.EmptySpace,
            )

        )
    }
}
