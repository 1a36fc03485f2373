/*
 * Renders an HTML string as Compose text. asHTML parses the string with HtmlCompat, rewrites the
 * text under each span through applyTextTransform, and maps each span to a SpanStyle through the
 * to*Style helpers, recording link targets as URL annotations. HtmlText puts that AnnotatedString
 * under one base TextStyle. It shows ClickableText, which resolves taps through those annotations,
 * when a link callback is given, and plain Text otherwise.
 */
package designsystem.html

import android.graphics.Typeface
import android.text.style.BackgroundColorSpan
import android.text.style.BulletSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.SubscriptSpan
import android.text.style.SuperscriptSpan
import android.text.style.URLSpan
import android.text.style.UnderlineSpan
import android.widget.TextView
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.ExperimentalTextApi
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.UrlAnnotation
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import androidx.core.text.HtmlCompat

/**
 * fontSize also scales RelativeSizeSpan sizes, and flags are passed unchanged to
 * HtmlCompat.fromHtml. Both branches turn off soft wrapping, stop at maxLines and ellipsize
 * overflow.
 */
@OptIn(ExperimentalTextApi::class)
@Composable
fun HtmlText(
    text: String,
    color: Color,
    fontSize: TextUnit,
    lineHeight: TextUnit,
    maxLines: Int,
    letterSpacing: TextUnit,
    modifier: Modifier = Modifier,
    fontFamily: FontFamily? = FontFamily.Default,
    fontWeight: FontWeight? = null,
    textAlign: TextAlign? = null,
    baselineShift: BaselineShift? = null,
    fontStyle: FontStyle? = null,
    textDecoration: TextDecoration? = null,
    onLinkClick: ((String) -> Unit)? = null,
    flags: Int = 63,
    linkStyle: SpanStyle = SpanStyle(
        color = linkTextColor(),
        textDecoration = TextDecoration.Underline
    ),
    textTransform: TextTransform = TextTransform.None
) {
    // Parsed again on every recomposition, because the result is not remembered.
    val styledText = asHTML(text, fontSize, flags, linkStyle, textTransform)
    // A null textAlign falls back to TextAlign.Start. Span styles from the HTML override these
    // base values within their own ranges.
    val style = TextStyle(
        color = color,
        fontSize = fontSize,
        fontWeight = fontWeight,
        fontStyle = fontStyle,
        fontFamily = fontFamily,
        letterSpacing = letterSpacing,
        baselineShift = baselineShift,
        textDecoration = textDecoration,
        textAlign = textAlign ?: TextAlign.Start,
        lineHeight = lineHeight,
    )
    // A tap looks up the URL annotations asHTML added at that offset and uses only the first one.
    // Taps outside any link do nothing.
    if (onLinkClick != null) {
        ClickableText(
            text = styledText,
            modifier = modifier,
            style = style,
            softWrap = false,
            overflow = TextOverflow.Ellipsis,
            maxLines = maxLines,
            onClick = { offset ->
                styledText.getUrlAnnotations(offset, offset)
                    .firstOrNull()?.item?.url?.let { onLinkClick.invoke(it) }
            }
        )
    } else {
        // Without a callback, links still get linkStyle but cannot be tapped.
        Text(
            text = styledText,
            modifier = modifier,
            style = style,
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = maxLines
        )
    }
}

/**
 * Style and URL ranges reuse the offsets of the parsed Spanned text. BulletSpans get no style.
 */
@OptIn(ExperimentalTextApi::class)
@Composable
private fun asHTML(
    text: String,
    fontSize: TextUnit,
    flags: Int,
    linkStyle: SpanStyle,
    textTransform: TextTransform = TextTransform.None
): AnnotatedString {
    val builder = AnnotatedString.Builder()
    val spannedString = HtmlCompat.fromHtml(text, flags)
    // Asking for Any returns every span type, so unhandled spans reach the else branch and add no
    // style.
    val spans = spannedString.getSpans(0, spannedString.length, Any::class.java)
    // Working copy of the text: only characters under at least one non-bullet span are
    // transformed, and overlapping spans transform the same characters again.
    var spannedText = spannedString.toString()
    spans.filter { it !is BulletSpan }.forEach { span ->
        val start = spannedString.getSpanStart(span)
        val end = spannedString.getSpanEnd(span)
        // The covered text is transformed in place, then the span is mapped to a compose style
        val transformedText = applyTextTransform(spannedText.substring(start, end), textTransform)
        spannedText = spannedText.replaceRange(start, end, transformedText).toString()
        when (span) {
            is RelativeSizeSpan -> toRelativeSizeStyle(span, fontSize)
            is StyleSpan -> toStyleSpanStyle(span)
            is UnderlineSpan -> toUnderlineStyle(span)
            is BackgroundColorSpan -> toBackgroundStyle(span)
            is ForegroundColorSpan -> toForegroundStyle(span)
            is StrikethroughSpan -> toStrikethroughStyle(span)
            is SuperscriptSpan -> toSuperscriptStyle(span)
            is SubscriptSpan -> toSubscriptStyle(span)
            is URLSpan -> {
                // The same range gets both a URL annotation for tap lookup and linkStyle.
                val url = span.url
                builder.addUrlAnnotation(UrlAnnotation(url), start, end)
                linkStyle
            }

            else -> null
        }?.let { spanStyle ->
            builder.addStyle(spanStyle, start, end)
        }
    }
    // The text is appended after all ranges are registered. Because the builder starts empty,
    // those ranges line up with this text.
    builder.append(spannedText)
    return builder.toAnnotatedString()
}

/**
 * A null transform behaves like None. Capitalize splits on single spaces, so "hello  world" splits
 * into "hello", "" and "world" and becomes "Hello  World".
 */
fun applyTextTransform(text: String, textTransform: TextTransform?): String =
    textTransform?.let { transform ->
        when (transform) {
            TextTransform.Capitalize -> text.split(" ").joinToString(" ", transform = FirstLetterCapitalizer)
            TextTransform.UpperCase -> text.uppercase()
            TextTransform.Lowercase -> text.lowercase()
            TextTransform.None -> text
        }
    } ?: text

/**
 * Reads the default link color from a TextView built on the current context.
 */
@Composable
private fun linkTextColor(): Color = Color(TextView(LocalContext.current).linkTextColors.defaultColor)

fun toBackgroundStyle(span: BackgroundColorSpan) =
    SpanStyle(background = Color(span.backgroundColor))

fun toForegroundStyle(span: ForegroundColorSpan) =
    SpanStyle(color = Color(span.foregroundColor))

fun toStrikethroughStyle(span: StrikethroughSpan) =
    SpanStyle(textDecoration = TextDecoration.LineThrough)

/**
 * Only bold, italic and their combination map to a style. Any other value, such as
 * Typeface.NORMAL, returns null.
 */
fun toStyleSpanStyle(span: StyleSpan): SpanStyle? = when (span.style) {
    Typeface.BOLD -> SpanStyle(fontWeight = FontWeight.Bold)
    Typeface.ITALIC -> SpanStyle(fontStyle = FontStyle.Italic)
    (Typeface.BOLD or Typeface.ITALIC) ->
        SpanStyle(fontWeight = FontWeight.Bold, fontStyle = FontStyle.Italic)

    else -> null
}

fun toSubscriptStyle(span: SubscriptSpan) =
    SpanStyle(baselineShift = BaselineShift.Subscript)

fun toSuperscriptStyle(span: SuperscriptSpan) =
    SpanStyle(baselineShift = BaselineShift.Superscript)

fun toUnderlineStyle(span: UnderlineSpan) =
    SpanStyle(textDecoration = TextDecoration.Underline)

/**
 * Multiplies the numeric size and always returns sp: for example, 16.sp with sizeChange 1.25 gives
 * 20.sp.
 */
fun toRelativeSizeStyle(span: RelativeSizeSpan, fontSize: TextUnit): SpanStyle =
    SpanStyle(fontSize = (fontSize.value * span.sizeChange).sp)
