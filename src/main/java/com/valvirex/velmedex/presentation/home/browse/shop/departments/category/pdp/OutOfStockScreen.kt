/*
 * Renders an out-of-stock screen inside a white, full-size box. A title and subtitle sit above the
 * vertical center. Lower down, a full-width button is followed by a disclaimer in which the
 * customer service hint and the phone number are bold and tappable. OutOfStockContainer lays out
 * both columns and passes its three callbacks down: OutOfStockButton receives onButtonClick, and
 * OutOfStockCustomerService attaches the other two to link spans. Those spans rest on character
 * ranges computed from the formatted disclaimer, which must end with the phone number.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview

import com.valvirex.velmedex.R
import com.valvirex.velmedex.presentation.utils.compose.Black as black
import com.valvirex.velmedex.presentation.utils.compose.Dimen12sp as dimen12sp
import com.valvirex.velmedex.presentation.utils.compose.Dimen16dp as dimen16dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen16sp as dimen16sp
import com.valvirex.velmedex.presentation.utils.compose.Dimen6dp as dimen6dp
import com.valvirex.velmedex.presentation.utils.compose.White as white

// Characters between the end of the customer service hint and the start of the phone number in the disclaimer text
private const val CHARS_BETWEEN_CUSTOMER_AND_PHONE = 9

/**
 * Every callback defaults to a no-op, so callers such as the preview need only pass the phone
 * number.
 */
@Composable
fun OutOfStockContainer(
    customerServicePhoneNumber: String,
    onCustomerServiceClick: () -> Unit = {},
    onPhoneClick: () -> Unit = {},
    onButtonClick: () -> Unit = {}
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(white)
            .padding(horizontal = dimen16dp)
    ) {
        // A vertical bias of -0.3 places this column a little above the box's center, and the
        // horizontal bias of 0 centers it.
        Column(
            modifier = Modifier
                .align(BiasAlignment(0f, -0.3f)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The title centers itself with its own align modifier, overriding the column's Start
            // alignment.
            Text(
                text = stringResource(id = R.string.text_cdp_sold_out_title),
                modifier = Modifier.align(Alignment.CenterHorizontally),
                fontSize = dimen16sp,
                fontWeight = FontWeight.Medium,
                style = MaterialTheme.typography.bodyMedium,
            )

            Spacer(modifier = Modifier.height(dimen16dp))

            // The subtitle has no width modifier, so TextAlign.Center centers its lines only
            // within the width the text itself takes.
            Text(
                text = stringResource(id = R.string.text_out_of_stock_subtitle),
                fontSize = dimen12sp,
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.labelSmall,
            )
        }

        // A vertical bias of 0.7 places the button and disclaimer most of the way toward the
        // bottom of the box.
        Column(
            modifier = Modifier
                .align(BiasAlignment(0f, 0.7f)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            OutOfStockButton(onButtonClick)

            Spacer(modifier = Modifier.height(dimen16dp))

            OutOfStockCustomerService(
                customerServicePhoneNumber,
                onCustomerServiceClick,
                onPhoneClick
            )
        }
    }
}

@Composable
private fun OutOfStockButton(onClick: () -> Unit) {
    // Text button colors give the button a transparent container, so the black rounded background
    // drawn by the modifier is what shows.
    Button(
        onClick = onClick,
        modifier = Modifier
            .fillMaxWidth()
            .background(black, RoundedCornerShape(dimen6dp)),
        colors = ButtonDefaults.textButtonColors(),
    ) {
        Text(
            text = stringResource(id = R.string.text_cdp_select_size),
            fontSize = dimen12sp,
            fontWeight = FontWeight.Normal,
            style = MaterialTheme.typography.labelMedium,
        )
    }
}

@Composable
private fun OutOfStockCustomerService(customerServicePhoneNumber: String, onCustomerServiceClick: () -> Unit, onPhoneClick: () -> Unit) {
    // The phone number is substituted into the disclaimer as a format argument, so its length
    // counts toward text.length.
    val text: String = stringResource(id = R.string.text_out_of_stock_disclaimer, customerServicePhoneNumber)
    val customerServiceHint: String = stringResource(id = R.string.option_customer_service)

    // The phone number ends the text; the customer service hint sits a fixed distance before it
    val customerStartIndex = text.length - customerServicePhoneNumber.length - customerServiceHint.length - CHARS_BETWEEN_CUSTOMER_AND_PHONE
    // With a 60-character text, a 10-character number and a 16-character hint, the hint starts at
    // 60 - 10 - 16 - 9 = 25 and ends at 41. These ranges hold only if the disclaimer ends with the
    // number and exactly nine characters separate it from the hint, and a negative start would be
    // rejected when the style is added.
    val customerEndIndex = customerStartIndex + customerServiceHint.length

    // The tag only labels the annotation, and tapping is handled by the listener.
    val customerServiceTag: String = customerServiceHint
    // With the same example numbers, the phone span runs from 50 to the exclusive end at 60.
    val phoneNumberStartIndex: Int = text.length - customerServicePhoneNumber.length
    val phoneNumberEndIndex: Int = text.length

    val annotatedString: AnnotatedString = buildAnnotatedString {
        append(text)
        addStyle(SpanStyle(fontWeight = FontWeight.Medium), customerStartIndex, customerEndIndex)
        // A Clickable link annotation makes the bold hint tappable inside Text without a separate
        // click modifier, and the listener forwards the tap to onCustomerServiceClick.
        addLink(
            clickable = LinkAnnotation.Clickable(
                tag = customerServiceTag,
                linkInteractionListener = {
                    onCustomerServiceClick()
                }
            ),
            start = customerStartIndex,
            end = customerEndIndex
        )
        addStyle(SpanStyle(fontWeight = FontWeight.Medium), phoneNumberStartIndex, phoneNumberEndIndex)
        // A second link covers the phone number and forwards its taps to onPhoneClick.
        addLink(
            clickable = LinkAnnotation.Clickable(
                tag = customerServicePhoneNumber,
                linkInteractionListener = {
                    onPhoneClick()
                }
            ),
            start = phoneNumberStartIndex,
            end = phoneNumberEndIndex
        )
        toAnnotatedString()
    }

    // The bold spans add to the Normal weight set here, so only the two linked ranges render
    // Medium.
    Text(
        text = annotatedString,
        modifier = Modifier.padding(horizontal = dimen16dp),
        fontWeight = FontWeight.Normal,
        fontSize = dimen12sp,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.labelSmall
    )
}

@Preview(showSystemUi = true)
@Composable
fun OutOfStockContainerPreview() {
    // The preview passes a ten-digit number and relies on the no-op callbacks.
    OutOfStockContainer("1234567890")
}
