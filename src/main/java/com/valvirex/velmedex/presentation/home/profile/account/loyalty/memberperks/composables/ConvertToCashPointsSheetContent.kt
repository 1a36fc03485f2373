/*
 * Renders the body of a bottom sheet where the user types a value into a single-line field and
 * submits it through a primary button. The field text and a "full" flag live in remembered Compose
 * state, are updated together on every edit, and drive the button's enabled state. The button
 * click passes the current text to onConvertCashToPoints, and buttonState plus onSuccess are
 * handed straight to SheetPrimaryButton. A brand-parameterised preview builds sample sheet data,
 * including an annotated description.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.memberperks.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.tooling.preview.PreviewParameter
import com.valvirex.velmedex.R
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.memberperks.composables.common.SheetBodyText
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.memberperks.composables.common.SheetClickableBodyText
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.memberperks.composables.common.SheetPrimaryButton
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.memberperks.composables.common.SheetTextButton
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.memberperks.model.MemberPerksBottomSheetContent
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.membership.composables.CriticalButtonState
import com.valvirex.velmedex.presentation.utils.compose.BrandPreviewProvider
import com.valvirex.velmedex.presentation.utils.compose.BrandsPreview
import com.valvirex.velmedex.presentation.utils.compose.Dimen12dp as dimen12dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen16dp as dimen16dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen24dp as dimen24dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen39dp as dimen39dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen44dp as dimen44dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen48dp as dimen48dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen64dp as dimen64dp
import com.valvirex.velmedex.presentation.utils.compose.theme.LocalCustomTheme

/**
 * The input must be exactly this long before the button enables. Pasting 15 characters keeps the
 * first 12 and enables it, while 11 characters leave it disabled.
 */
private const val TEXT_MAX_LENGTH = 12

/**
 * The field starts empty, so with the flag below also false the button begins disabled.
 */
private const val EMPTY_STRING = ""

/**
 * The raw field text is passed to onConvertCashToPoints untrimmed. onSuccess defaults to a no-op
 * and is forwarded as the button's onAnimationComplete.
 */
@Composable
fun ConvertToCashPointsSheetContent(
    convertToCashPointsSheetData: MemberPerksBottomSheetContent.ConvertToCashPointsSheetData,
    buttonState: CriticalButtonState,
    onDismiss: () -> Unit,
    onConvertCashToPoints: (String) -> Unit,
    onViewTerms: () -> Unit,
    onSuccess: () -> Unit = {},
) {
    // remember keeps the text across recompositions but not after the composable leaves
    // composition, so the field is empty each time the sheet content is shown anew.
    var cashPointsTextField by remember { mutableStateOf(EMPTY_STRING) }
    // This is derived from the text and set only inside onValueChange, so the two always change in
    // the same step.
    var isCashPointsFull by remember { mutableStateOf(false) }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier =
        Modifier
            .fillMaxWidth()
            .padding(
                start = dimen16dp,
                top = dimen12dp,
                end = dimen16dp
            ),
    ) {
        Spacer(modifier = Modifier.height(dimen12dp))

        SheetBodyText(convertToCashPointsSheetData.subTitle)

        Spacer(modifier = Modifier.height(dimen24dp))

        // Example: typing the twelfth character sets the text length to 12 and the flag to true.
        // Deleting one character drops the length to 11 and turns the flag back off.
        OutlinedTextField(
            value = cashPointsTextField,
            onValueChange = {
                // Input is capped at TEXT_MAX_LENGTH; the button is enabled only once that length is reached
                cashPointsTextField = it.take(TEXT_MAX_LENGTH)
                isCashPointsFull = cashPointsTextField.length == TEXT_MAX_LENGTH
            },
            modifier =
            Modifier
                .fillMaxWidth()
                .heightIn(min = dimen48dp, max = dimen64dp),
            label = {
                Text(stringResource(id = R.string.text_points_mypoints_bottomsheet_card))
            },
            singleLine = true,
            shape =
            RoundedCornerShape(
                size = LocalCustomTheme.current.customVelmedexCornerRadius.appCornerRadius.generalCornerRadius
            ),
        )

        Spacer(modifier = Modifier.height(dimen24dp))

        // The annotated description and onViewTerms go to SheetClickableBodyText together, so the
        // terms link raises this callback.
        SheetClickableBodyText(convertToCashPointsSheetData.description, onViewTerms)

        Spacer(modifier = Modifier.height(dimen39dp))

        // The click lambda reads cashPointsTextField when it fires, so it always submits the
        // latest text. The enable check applies alongside whatever buttonState the caller
        // supplies.
        SheetPrimaryButton(
            modifier = Modifier
                .fillMaxWidth()
                .height(dimen44dp),
            convertToCashPointsSheetData.ctaText,
            onClick = { onConvertCashToPoints(cashPointsTextField) },
            state = buttonState,
            enabled = isCashPointsFull,
            onSecondaryClick = onSuccess,
        )

        Spacer(modifier = Modifier.height(dimen24dp))

        // The close button only calls onDismiss and leaves the entered text untouched.
        SheetTextButton(stringResource(id = R.string.text_close_bottomsheet_button), onDismiss)

        Spacer(modifier = Modifier.height(dimen12dp))
    }
}

/**
 * The preview renders the sheet once per brand from BrandPreviewProvider, using the Init button
 * state and no-op callbacks.
 */
@Composable
fun ConvertToCashPointsSheetContentPreview(
    @PreviewParameter(BrandPreviewProvider::class) brand: Brand,
) {
    val previewViewTerms = buildAnnotatedString {
        append("Terms and conditions apply. ")
        // The "view_terms" tag is opened here and covers every character appended until pop().
        pushStringAnnotation(
            "view_terms",
            "View terms"
        )
        append("View terms.")
        // Closing the annotation here confines the tag to "View terms." and keeps it off the
        // leading sentence.
        pop()
    }
    BrandsPreview(brand) {
        ConvertToCashPointsSheetContent(
            convertToCashPointsSheetData = MemberPerksBottomSheetContent.ConvertToCashPointsSheetData(
                title = "Convert to Cash Points",
                subTitle = "Convert your cash to points",
                description = previewViewTerms,
                ctaText = "Convert Now"
            ),
            buttonState =
            CriticalButtonState.Init,
            onConvertCashToPoints = {},
            onViewTerms = {},
            onDismiss = {},
        )
    }
}
