/*
 * Turns lightly tagged strings into Compose AnnotatedString values in two ways.
 * annotatedStringFromParsing renders the segment lists from HtmlTagManager.getParsingHtml, where
 * each inner list runs from the outermost tag down to plain text.
 * annotatedStringFromHtmlStringWithBoldTags scans for <b> pairs with its own regex instead. Styles
 * are scoped with withStyle, and links are attached as string annotations.
 */
package com.valvirex.velmedex.presentation.utils.compose.annotatedString

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import com.valvirex.velmedex.R
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.utils.BrandManager

/**
 * Key looked up in an anchor's parameter map to find its link.
 */
private const val ANCHOR_REF_PARAMETER = "href"
/**
 * Public so that readers of the result can find link annotations under the same tag.
 */
const val ANCHOR_ANNOTATION_URL_TAG = "URL"

// Builds an annotated string from the output of HtmlTagManager.getParsingHtml, applying
// underline, bold and URL annotations for the tags found in each nested chain.
fun List<List<HtmlText>>.annotatedStringFromParsing(): AnnotatedString {
    val builder = AnnotatedString.Builder()
    this.forEach { listItem ->
        if (listItem.size == 1) {
            // A one-element chain is a lone NONE entry from getHtmlTags, so it is appended without
            // styling.
            builder.append(listItem.first().tagContent)
        } else {
            val isAnchorTag = listItem.any { it.tag == HtmlTag.A }
            val anchorTag = listItem.firstOrNull { it.tag == HtmlTag.A }
            // An anchor with no href still gets an annotation, with an empty string as its value.
            val anchorLink: String = anchorTag?.tagParameters?.get(ANCHOR_REF_PARAMETER) ?: ""
            // Underline applies if any tag in the chain is U; null leaves the decoration unset.
            val weight =
                when {
                    listItem.any { it.tag == HtmlTag.U } -> TextDecoration.Underline
                    else -> null
                }
            val fontWeight =
                when {
                    listItem.any { it.tag == HtmlTag.B } -> FontWeight.Bold
                    else -> null
                }
            // The last entry is always the innermost plain text, e.g. [B "<u>x</u>", U "x", NONE
            // "x"] appends "x" both bold and underlined.
            val text = listItem.last().tagContent
            // The push and the pop bracket exactly the styled text, so the annotation covers only
            // that segment.
            if (isAnchorTag) builder.pushStringAnnotation(ANCHOR_ANNOTATION_URL_TAG, anchorLink)
            builder.withStyle(SpanStyle(fontWeight = fontWeight, textDecoration = weight)) {
                builder.append(text)
            }
            if (isAnchorTag) builder.pop()
        }
    }
    return builder.toAnnotatedString()
}

/**
 * Example: for "a <b>b</b> c", the match spans 2..9, so "a " is copied, "b" is styled,
 * lastEndIndex becomes 10, and " c" is copied.
 */
fun String.annotatedStringFromHtmlStringWithBoldTags(
    fontWeight: FontWeight = FontWeight.Medium
): AnnotatedString {
    // The lazy group makes each <b>…</b> pair match separately rather than from the first open tag
    // to the last close tag.
    val boldTagRegex = "<b>(.*?)</b>".toRegex()
    val builder = AnnotatedString.Builder()
    var lastEndIndex = 0

    boldTagRegex.findAll(this).forEach { matchResult ->
        val boldText = matchResult.groupValues[1]
        val startIndex = matchResult.range.first
        // range.last is inclusive, so adding one gives the exclusive end used by substring.
        val endIndex = matchResult.range.last + 1

        // Copies the unstyled text between the previous match and this one.
        if (startIndex > lastEndIndex) {
            builder.append(this.substring(lastEndIndex, startIndex))
        }

        builder.withStyle(
            if (BrandManager.INSTANCE.getCurrentBrand() == Brand.OldNavy) {
                val fontFamily = FontFamily(Font(R.font.on_sans_bold))
                SpanStyle(
                    fontWeight = fontWeight,
                    fontFamily = fontFamily
                )
            } else {
                SpanStyle(fontWeight = fontWeight)
            }
        ) {
            builder.append(boldText)
        }

        lastEndIndex = endIndex
    }

    // Appends text after the last match; with no matches, the whole string is appended unchanged.
    if (lastEndIndex < this.length) {
        builder.append(this.substring(lastEndIndex))
    }

    return builder.toAnnotatedString()
}
