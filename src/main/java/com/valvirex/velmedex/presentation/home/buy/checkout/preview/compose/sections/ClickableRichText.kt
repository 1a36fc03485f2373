/*
 * Shows a list of plain and link text segments as one styled Text and turns taps on the link parts
 * into LinkType callbacks. The annotated string is built once for each segment list, and every
 * link span is tagged with its enum name. Each layout pass stores its TextLayoutResult in state.
 * The tap handler uses that result to turn a touch position into a character offset, then finds
 * the annotation at that offset and turns it back into a LinkType.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.preview.compose.sections

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview

import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.home.buy.checkout.preview.uimapper.model.LinkType
import com.valvirex.velmedex.presentation.home.buy.checkout.preview.uimapper.model.TextSegment
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.velmedex.presentation.utils.compose.theme.VelmedexTheme
import com.valvirex.velmedex.presentation.utils.compose.theme.LocalCustomTheme as localCustomTheme
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.colors.buy.CheckoutColors
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.colors.buy.checkoutColors

@Composable
fun ClickableRichText(
    segments: List<TextSegment>,
    colors: CheckoutColors,
    textDecoration: TextDecoration,
    onLinkClick: (LinkType) -> Unit
) {
    // The string is rebuilt only when the segments change, so recompositions caused by anything
    // else reuse the same string.
    val annotatedString = remember(segments) {
        buildAnnotatedString {
            segments.forEach { segment ->
                when (segment) {
                    is TextSegment.Text -> {
                        // Plain text gets no annotation and no extra style, so taps on it fall
                        // through without a callback.
                        append(segment.text)
                    }

                    is TextSegment.Link -> {
                        // The annotation carries the LinkType name so a tap can be mapped back to it
                        pushStringAnnotation(
                            tag = segment.type.name,
                            annotation = segment.type.name
                        )
                        withStyle(
                            style = SpanStyle(
                                color = colors.checkoutPreviewSignInJoinLineActionsColor,
                                textDecoration = textDecoration
                            )
                        ) {
                            append(segment.text)
                        }
                        // This closes the annotation pushed above, so the text that follows
                        // carries no tag; withStyle removes its own style when its block ends.
                        pop()
                    }
                }
            }
        }
    }

    // This holds the most recent layout from onTextLayout. It stays null until the first layout,
    // so a tap before then does nothing.
    val layoutResult = remember { mutableStateOf<TextLayoutResult?>(null) }

    Text(
        text = annotatedString,
        modifier = Modifier.pointerInput(annotatedString) {
            detectTapGestures { tapOffset ->
                layoutResult.value?.let { layoutResult ->
                    val offset = layoutResult.getOffsetForPosition(tapOffset)
                    // Only annotations whose range covers the offset come back. A tap on " or "
                    // returns none, while a tap inside "Sign In" returns "SignIn", which valueOf
                    // turns into LinkType.SignIn.
                    val linkType = annotatedString
                        .getStringAnnotations(offset, offset)
                        .firstOrNull()
                        ?.item
                        ?.let { LinkType.valueOf(it) }

                    linkType?.let { onLinkClick(it) }
                }
            }
        },
        style = MaterialTheme.typography.labelLarge,
        onTextLayout = { layoutResult.value = it }
    )
}

@Preview
@Composable
private fun PreviewAT() = ClickableRichTextPreview(brand = Brand.Athleta, textDecoration = TextDecoration.Underline)

@Preview
@Composable
private fun PreviewBR() = ClickableRichTextPreview(brand = Brand.BananaRepublic, textDecoration = TextDecoration.Underline)

@Preview
@Composable
private fun PreviewGAP() = ClickableRichTextPreview(brand = Brand.GAP, textDecoration = TextDecoration.Underline)

@Preview
@Composable
private fun PreviewON() = ClickableRichTextPreview(brand = Brand.OldNavy, textDecoration = TextDecoration.None)

@Composable
private fun ClickableRichTextPreview(brand: Brand, textDecoration: TextDecoration) {
    // The brand is set before VelmedexTheme is composed and checkoutColors is read.
    BrandManager.INSTANCE.setCurrentBrand(brand)
    VelmedexTheme {
        val colors = localCustomTheme.current.checkoutColors
        // The sample text reads "Sign In or Join Now", with two links around plain text, and taps
        // on it do nothing.
        ClickableRichText(
            segments = listOf(
                TextSegment.Link(text = "Sign In", type = LinkType.SignIn),
                TextSegment.Text(" or "),
                TextSegment.Link(text = "Join Now", type = LinkType.JoinNow)
            ),
            colors = colors,
            textDecoration = textDecoration,
            onLinkClick = { }
        )
    }
}
