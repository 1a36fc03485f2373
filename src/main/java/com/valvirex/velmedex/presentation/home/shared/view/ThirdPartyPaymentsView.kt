/*
 * Renders a one-line pay-later message in which the PayPal, Afterpay and Klarna names are
 * underlined, clickable links. ThirdPartyPaymentsView chooses the wording from the
 * MitaRoState. The below-threshold case goes to TextUnderQuantity with the minimum amount,
 * the between-threshold case goes to TextAboveQuantity with the installment, and the hidden case
 * draws nothing. Both builders append text to one AnnotatedString in order, registering each link
 * at the current length just before appending the name it covers, and show the result in a single
 * Text inside a FlowRow. getTextStyle supplies the per-brand default style.
 */
package com.valvirex.velmedex.presentation.home.shared.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp

import com.valvirex.velmedex.R
import com.valvirex.velmedex.domain.home.shared.buy.model.MitaRoState
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.wallet.barclays.app.presentation.extensions.dollarFormat
import com.valvirex.wallet.barclays.app.presentation.extensions.dollarFormatInt

/**
 * The separators keep their surrounding spaces so they can be appended directly between link
 * names. COMMA is used between the first two names only when a third, klarna name follows.
 */
const val TEXT_AND: String = " and "
const val COMMA: String = ", "
const val TEXT_OR: String = " or "

/**
 * onPaypalClick takes a Double, and the amount it receives depends on the state: minThreshold
 * below the threshold, installment between thresholds. When no style is passed, getTextStyle runs
 * on that call, so the style follows the brand current at that moment.
 */
@Composable
fun ThirdPartyPaymentsView(
    modifier: Modifier = Modifier,
    mitaRoState: MitaRoState,
    style: TextStyle = getTextStyle(),
    showKlarna: Boolean,
    onAfterpayClick: () -> Unit,
    onPaypalClick: (Double) -> Unit,
    onKlarnaClick: () -> Unit,
) {
    // HideMitaRo emits nothing, so the modifier is not applied and the view takes no space.
    when (mitaRoState) {
        is MitaRoState.MitaRoBelowThreshold -> {
            // This wraps onPaypalClick into the no-argument form the builders expect. It is keyed
            // on both the callback and the state, so a new minThreshold yields a new lambda
            // instead of one holding the old amount.
            val onPaypalClickBelowThreshold = remember(onPaypalClick, mitaRoState) {
                { onPaypalClick(mitaRoState.minThreshold) }
            }
            with(mitaRoState) {
                TextUnderQuantity(
                    modifier = modifier,
                    onAfterpayClick = onAfterpayClick,
                    onPaypalClick = onPaypalClickBelowThreshold,
                    onKlarnaClick = onKlarnaClick,
                    minThreshold = minThreshold,
                    style = style,
                    showKlarna = showKlarna
                )
            }
        }

        is MitaRoState.MitaRoBetweenThreshold -> {
            with(mitaRoState) {
                // Same wrapping as the below-threshold branch, but it forwards the installment
                // amount.
                val onPaypalClickBetweenThreshold = remember(onPaypalClick, mitaRoState) {
                    { onPaypalClick(mitaRoState.installment) }
                }
                TextAboveQuantity(
                    modifier = modifier,
                    onAfterpayClick = onAfterpayClick,
                    onPaypalClick = onPaypalClickBetweenThreshold,
                    onKlarnaClick = onKlarnaClick,
                    installment = installment,
                    style = style,
                    showKlarna = showKlarna
                )
            }
        }

        is MitaRoState.HideMitaRo -> Unit
    }
}

/**
 * With showKlarna true this builds "<intro><paypal>, <afterpay> or <klarna>", and with it false
 * "<intro><paypal> or <afterpay>". The intro is a string resource formatted with
 * installment.dollarFormat(), and the paypal link starts right after it.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun TextAboveQuantity(
    modifier: Modifier = Modifier,
    onAfterpayClick: () -> Unit,
    onPaypalClick: () -> Unit,
    onKlarnaClick: () -> Unit,
    installment: Double,
    style: TextStyle,
    showKlarna: Boolean
) {
    FlowRow(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
    ) {
        // These accessibility strings serve as the visible link text and as each link's tag, so
        // every link range is measured from the same string that is appended.
        val paypalContentDescription = stringResource(id = R.string.text_accessibility_paypal)
        val afterpayContentDescription = stringResource(id = R.string.text_accessibility_afterpay)
        val klarnaContentDescription = stringResource(id = R.string.text_accessibility_klarna)

        // Each link gets start = current length and end = length + name length, and only then is
        // the name appended, so the range lands exactly on the underlined name. Appending first
        // would push the range past the name. Example: a 20-character intro and a 6-character name
        // give the range 20 to 26.
        val payLaterAnnotated = buildAnnotatedString {
            append(stringResource(R.string.text_my_bag_totals_afterpay, installment.dollarFormat()))
            // Set click listener for PayPal
            addLink(
                LinkAnnotation.Clickable(
                    tag = paypalContentDescription,
                    linkInteractionListener = remember(onPaypalClick) {
                        // remember keeps one listener per callback across recompositions; calling
                        // it here works because buildAnnotatedString is inline and runs inside
                        // this composable.
                        LinkInteractionListener {
                            onPaypalClick()
                        }
                    }
                ),
                length,
                length + paypalContentDescription.length
            )
            withStyle(SpanStyle(textDecoration = TextDecoration.Underline)) {
                append(paypalContentDescription)
            }
            // With Klarna this separator is a comma and "or" moves before the last name, giving
            // "A, B or C"; without it the text reads "A or B".
            append(if (showKlarna) COMMA else TEXT_OR)

            // Set click listener for Afterpay
            addLink(
                LinkAnnotation.Clickable(
                    tag = afterpayContentDescription,
                    linkInteractionListener = remember(onAfterpayClick) {
                        LinkInteractionListener {
                            onAfterpayClick()
                        }
                    }
                ),
                length,
                length + afterpayContentDescription.length
            )
            withStyle(SpanStyle(textDecoration = TextDecoration.Underline)) {
                append(afterpayContentDescription)
            }

            // Set click listener for Klarna if Klarna is supported
            if (showKlarna) {
                // This is reached only when showKlarna is true, so the remember in this branch
                // enters and leaves composition along with it.
                append(TEXT_OR)

                addLink(
                    LinkAnnotation.Clickable(
                        tag = klarnaContentDescription,
                        linkInteractionListener = remember(onKlarnaClick) {
                            LinkInteractionListener {
                                onKlarnaClick()
                            }
                        }
                    ),
                    length,
                    length + klarnaContentDescription.length
                )
                withStyle(SpanStyle(textDecoration = TextDecoration.Underline)) {
                    append(klarnaContentDescription)
                }
            }
        }
        // The whole message is one Text, so the FlowRow holds a single child and line wrapping
        // happens inside the Text.
        Text(
            text = payLaterAnnotated,
            style = style
        )
    }
}

/**
 * This builds "<paypal>, <afterpay> and <klarna><threshold text>", or "<paypal> and
 * <afterpay><threshold text>" without Klarna. The names come first and the threshold sentence is
 * appended last, the reverse of TextAboveQuantity, where the amount leads.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun TextUnderQuantity(
    modifier: Modifier = Modifier,
    onAfterpayClick: () -> Unit,
    onPaypalClick: () -> Unit,
    onKlarnaClick: () -> Unit,
    minThreshold: Double,
    style: TextStyle,
    showKlarna: Boolean
) {
    // The paypal name comes from text_paypal_pay rather than the accessibility string used in
    // TextAboveQuantity, while the afterpay and klarna names use the same resources in both
    // builders.
    val paypalContentDescription = stringResource(id = R.string.text_paypal_pay)
    val afterpayContentDescription = stringResource(id = R.string.text_accessibility_afterpay)
    val klarnaContentDescription = stringResource(id = R.string.text_accessibility_klarna)

    // Nothing has been appended when the first link is added, so the paypal range runs from 0 to
    // the name's length, matching the length-based offsets used for later links.
    val payLaterAnnotated = buildAnnotatedString {
        // Set click listener for PayPal
        addLink(
            LinkAnnotation.Clickable(
                tag = paypalContentDescription,
                linkInteractionListener = remember(onPaypalClick) {
                    LinkInteractionListener {
                        onPaypalClick()
                    }
                }
            ),
            0,
            paypalContentDescription.length
        )
        withStyle(SpanStyle(textDecoration = TextDecoration.Underline)) {
            append(paypalContentDescription)
        }

        // " and " joins the last two names. With Klarna a comma goes here instead, and " and " is
        // placed before the klarna name.
        append(if (showKlarna) COMMA else TEXT_AND)
        // Set click listener for Afterpay
        addLink(
            LinkAnnotation.Clickable(
                tag = afterpayContentDescription,
                linkInteractionListener = remember(onAfterpayClick) {
                    LinkInteractionListener {
                        onAfterpayClick()
                    }
                }
            ),
            length,
            length + afterpayContentDescription.length
        )
        withStyle(SpanStyle(textDecoration = TextDecoration.Underline)) {
            append(afterpayContentDescription)
        }

        // Set click listener for Klarna if Klarna is supported
        if (showKlarna) {
            append(TEXT_AND)

            addLink(
                LinkAnnotation.Clickable(
                    tag = klarnaContentDescription,
                    linkInteractionListener = remember(onKlarnaClick) {
                        LinkInteractionListener {
                            onKlarnaClick()
                        }
                    }
                ),
                length,
                length + klarnaContentDescription.length
            )
            withStyle(SpanStyle(textDecoration = TextDecoration.Underline)) {
                append(klarnaContentDescription)
            }
        }

        // The threshold passes through dollarFormat and then dollarFormatInt before filling the
        // resource placeholder. The sentence is appended after the last link, so it carries no
        // link range.
        append(
            stringResource(
                R.string.text_my_bag_totals_afterpay_below_threshold,
                minThreshold.dollarFormat().dollarFormatInt()
            )
        )
    }
    // Unlike TextAboveQuantity, the strings are resolved and the text is built outside the
    // FlowRow. The FlowRow still holds just one Text.
    FlowRow(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
    ) {
        Text(
            text = payLaterAnnotated,
            style = style
        )
    }
}

/**
 * The when is an expression with no else branch, so it must cover every Brand value, and a new
 * value would fail to compile until it gets a branch. Sizes are 12sp except for one brand at 14sp,
 * and two brands add bold weight. Each call builds new FontFamily and TextStyle objects.
 */
private fun getTextStyle(): TextStyle {
    return when (BrandManager.INSTANCE.getCurrentBrand()) {
        Brand.BananaRepublic -> {
            TextStyle(
                fontSize = 12.sp,
                fontFamily = FontFamily(
                    Font(R.font.lynstone_regular)
                )
            )
        }
        Brand.Athleta -> {
            TextStyle(
                fontSize = 14.sp,
                fontFamily = FontFamily(
                    Font(R.font.phantom_regular)
                ),
                fontWeight = FontWeight.Bold
            )
        }
        Brand.GAP -> {
            TextStyle(
                fontSize = 12.sp,
                fontFamily = FontFamily(
                    Font(R.font.gap_sans_regular)
                )
            )
        }
        Brand.OldNavy -> {
            TextStyle(
                fontSize = 12.sp,
                fontFamily = FontFamily(
                    Font(R.font.on_sans_regular)
                ),
                fontWeight = FontWeight.Bold
            )
        }
    }
}

/**
 * The builder previews pass remembered no-op callbacks and fixed amounts, with showKlarna true so
 * all three links appear.
 */
@Preview(showSystemUi = true)
@Composable
fun TextAboveQuantityPreview() {
    TextAboveQuantity(
        onAfterpayClick = remember { {} },
        onPaypalClick = remember { {} },
        onKlarnaClick = remember { {} },
        installment = 14.99,
        style = getTextStyle(),
        showKlarna = true
    )
}

@Preview(showSystemUi = true)
@Composable
fun TextBelowQuantityPreview() {
    TextUnderQuantity(
        onAfterpayClick = remember { {} },
        onPaypalClick = remember { {} },
        onKlarnaClick = remember { {} },
        minThreshold = 35.0,
        style = getTextStyle(),
        showKlarna = true
    )
}

@Preview(showSystemUi = true)
@Composable
fun ThirdPartyPaymentsWithKlarnaViewPreview() {
    // Both dispatcher previews use the between-threshold state and differ only in showKlarna. They
    // show the comma-then-or wording against the plain "or" wording.
    ThirdPartyPaymentsView(
        mitaRoState = MitaRoState.MitaRoBetweenThreshold(installment = 14.99),
        showKlarna = true,
        onAfterpayClick = remember { {} },
        onPaypalClick = remember { { _: Double -> } },
        onKlarnaClick = remember { {} }
    )
}

@Preview(showSystemUi = true)
@Composable
fun ThirdPartyPaymentsWithoutKlarnaViewPreview() {
    ThirdPartyPaymentsView(
        mitaRoState = MitaRoState.MitaRoBetweenThreshold(installment = 14.99),
        showKlarna = false,
        onAfterpayClick = remember { {} },
        onPaypalClick = remember { { _: Double -> } },
        onKlarnaClick = remember { {} }
    )
}
