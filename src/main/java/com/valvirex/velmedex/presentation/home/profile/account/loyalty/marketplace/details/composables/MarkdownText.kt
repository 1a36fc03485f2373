/*
 * Renders marketplace reward text for the details screen. MarkdownText hosts a classic TextView
 * inside Compose and uses Markwon to turn markdown into styled text, sending link taps to
 * WebViewActivity. MarkdownTextDescription and MarkdownTextLegalTerms read font, size and color
 * from LocalCustomTheme and pass them to MarkdownText, so they must run under a theme that
 * provides it. OfficialRulesText draws plain underlined Compose text instead and reports taps
 * upward as an event that carries the rules URL.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace.details.composables

import android.content.Context
import android.content.Intent
import android.widget.TextView
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.viewinterop.AndroidView
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace.details.RewardRedemptionUpStreamEvent
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace.details.model.OfficialRulesUiModel
import com.valvirex.velmedex.presentation.utils.compose.BrandPreviewProvider
import com.valvirex.velmedex.presentation.utils.compose.BrandsPreview
import com.valvirex.velmedex.presentation.utils.compose.Dimen16dp as dimen16dp
import com.valvirex.velmedex.presentation.utils.compose.theme.LocalCustomTheme
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.colors.profile.marketplaceColors
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.fonts.profile.marketplaceFontFamilies
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.fonts.profile.marketplaceFontSizes
import com.valvirex.velmedex.presentation.utils.compose.toFontFamily
import com.valvirex.velmedex.presentation.webview.WebViewActivity
import io.noties.markwon.AbstractMarkwonPlugin
import io.noties.markwon.LinkResolver
import io.noties.markwon.Markwon
import io.noties.markwon.MarkwonConfiguration
import io.noties.markwon.SoftBreakAddsNewLinePlugin

@Composable
fun MarkdownText(
    modifier: Modifier = Modifier,
    markdown: String,
    fontRes: Int,
    fontSize: TextUnit,
    color: Color
) {
    val context: Context = LocalContext.current

    // The factory runs only when the view is first created, so the size, color and font set there
    // are not reapplied on recomposition. Only the update block runs again, and it re-renders the
    // markdown each time.
    AndroidView(
        factory = { ctx ->
            TextView(ctx).apply {
                // TextView reads this raw number as sp, so a fontSize of 14.sp gives 14sp. A value
                // given in em would still be read as sp.
                textSize = fontSize.value
                setTextColor(color.toArgb())
                typeface = ctx.resources.getFont(fontRes)
                setTypeface(typeface)
            }
        },
        modifier = modifier
            .fillMaxWidth()
            .padding(start = dimen16dp, top = dimen16dp, end = dimen16dp),
        update = { textView ->

            // Links inside the markdown open in the in-app web view
            val resolver = LinkResolver { _, link ->
                val intent = Intent(context, WebViewActivity::class.java).apply {
                    // The link string is passed on exactly as Markwon hands it to the resolver.
                    putExtra("url", link)
                }
                context.startActivity(intent)
            }

            Markwon.builder(context)
                .usePlugin(object : AbstractMarkwonPlugin() {
                    // Markwon calls this while build() runs. Setting the resolver here replaces
                    // Markwon's default handling, which would open links through a view intent.
                    // The soft-break plugin added after it turns single newlines into line breaks
                    // instead of spaces.
                    override fun configureConfiguration(builder: MarkwonConfiguration.Builder) {
                        builder.linkResolver(resolver)
                    }
                })
                .usePlugin(SoftBreakAddsNewLinePlugin.create())
                .build()
                .setMarkdown(textView, markdown)
        }
    )
}

@Composable
fun MarkdownTextDescription(
    markdownText: String
) {
    val theme = LocalCustomTheme.current

    // This uses the description size and color. Only these two values differ from the legal-terms
    // variant.
    MarkdownText(
        markdown = markdownText,
        fontRes = theme.marketplaceFontFamilies.markdownFont,
        fontSize = theme.marketplaceFontSizes.itemDescriptionMarkdownFontSize,
        color = theme.marketplaceColors.markdownDescriptionColor
    )
}

@Composable
fun MarkdownTextLegalTerms(
    markdownText: String
) {
    val theme = LocalCustomTheme.current

    // This shares the markdown font with the description but uses the legal-terms size and color.
    MarkdownText(
        markdown = markdownText,
        fontRes = theme.marketplaceFontFamilies.markdownFont,
        fontSize = theme.marketplaceFontSizes.itemLegalTermsMarkdownFontSize,
        color = theme.marketplaceColors.markdownLegalTermsColor
    )
}

@Composable
fun OfficialRulesText(
    officialRules: OfficialRulesUiModel,
    onEvent: (RewardRedemptionUpStreamEvent) -> Unit = {}
) {
    // These are the same font, size and color as MarkdownTextLegalTerms, so the rules line has the
    // same look as the terms text.
    val theme = LocalCustomTheme.current
    val font = theme.marketplaceFontFamilies.markdownFont
    val fontSize = theme.marketplaceFontSizes.itemLegalTermsMarkdownFontSize
    val color = theme.marketplaceColors.markdownLegalTermsColor

    // This is plain text, not markdown. The underline marks it as tappable, and a tap sends
    // OnOfficialRulesClicked with the rules URL to the caller, which decides where to go. With the
    // default onEvent, taps do nothing.
    Text(
        text = officialRules.text,
        modifier = Modifier
            .padding(start = dimen16dp, top = dimen16dp, end = dimen16dp)
            .clickable { onEvent(RewardRedemptionUpStreamEvent.OnOfficialRulesClicked(officialRules.url)) },
        style = MaterialTheme.typography.bodyMedium.copy(
            color = color,
            fontSize = fontSize,
            fontFamily = font.toFontFamily(),
            textDecoration = TextDecoration.Underline
        )
    )
}

@Preview(showBackground = true)
@Composable
fun MarkdownTextDescriptionPreview(
    @PreviewParameter(BrandPreviewProvider::class) brand: Brand
) {
    // The sample covers bold text, a blank-line paragraph break and two links, so the previews
    // show each kind of styling.
    val sampleText = "**Bold text**\n\n Click [here](https://shop.example) to visit our official " +
        "website. Terms and Conditions: All purchases are subject to our [refund policy](https://shop.example/returns). Return window is 7 days."

    // The preview renders once for each brand from BrandPreviewProvider, so theme values can be
    // compared across brands.
    BrandsPreview(brand = brand) {
        MarkdownTextDescription(sampleText)
    }
}

@Preview(showBackground = true)
@Composable
fun MarkdownTextLegalTermsPreview(
    @PreviewParameter(BrandPreviewProvider::class) brand: Brand
) {
    // This is the same sample as the description preview, so the two variants can be compared
    // directly.
    val sampleText = "**Bold text**\n\n Click [here](https://shop.example) to visit our official " +
            "website. Terms and Conditions: All purchases are subject to our [refund policy](https://shop.example/returns). Return window is 7 days."

    BrandsPreview(brand = brand) {
        MarkdownTextLegalTerms(sampleText)
    }
}
