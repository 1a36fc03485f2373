/*
 * Lays out the Bounce Cash bottom sheet as one scrollable column: an optional barcode, an optional
 * code line, instruction text with a tappable terms part, a copy-code button and a close button.
 * The text comes from the BounceCashSheetData passed in, except the close label. Every user action
 * goes back through the three callbacks, so the composable keeps no state beyond its scroll
 * position.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.memberperks.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource

import com.valvirex.velmedex.R
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.memberperks.composables.common.SheetBodyText
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.memberperks.composables.common.SheetClickableBodyText
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.memberperks.composables.common.SheetPrimaryButton
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.memberperks.composables.common.SheetTextButton
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.memberperks.model.MemberPerksBottomSheetContent
import com.valvirex.velmedex.presentation.utils.compose.Dimen12dp as dimen12dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen16dp as dimen16dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen24dp as dimen24dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen36dp as dimen36dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen3dp as dimen3dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen69dp as dimen69dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen8dp as dimen8dp

@Composable
fun BounceCashSheetContent(
    bounceCashSheetData: MemberPerksBottomSheetContent.BounceCashSheetData,
    onDismiss: () -> Unit,
    onCopyCode: () -> Unit,
    onViewTerms: () -> Unit
) {
    // Padding is applied after verticalScroll, so the horizontal inset belongs to the scrolled
    // content rather than the viewport. Long instructions or large font scales scroll instead of
    // being cut off.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = dimen16dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(Modifier.height(dimen3dp))
        // When barcodeImage is null, both the image and its 12dp spacer are skipped, so the code
        // line comes directly after the 3dp top spacer.
        bounceCashSheetData.barcodeImage?.let { image ->
            Image(
                bitmap = image,
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(dimen69dp),
                contentScale = ContentScale.FillWidth
            )
            Spacer(Modifier.height(dimen12dp))
        }
        // A null codeUi leaves the line out entirely, so only the 8dp spacer separates the barcode
        // area from the instructions.
        bounceCashSheetData.codeUi?.let { code -> SheetBodyText(code) }
        Spacer(Modifier.height(dimen8dp))
        SheetClickableBodyText(
            bounceCashSheetData.instructionsWithTerms,
            onViewTerms
        )
        Spacer(Modifier.height(dimen36dp))
        SheetPrimaryButton(
            text = bounceCashSheetData.copyCodeCta,
            onClick = onCopyCode
        )
        Spacer(Modifier.height(dimen24dp))
        // The close label is the only string taken from resources rather than the sheet data.
        // Tapping it only calls onDismiss, so hiding the sheet is up to the caller.
        SheetTextButton(
            text = stringResource(R.string.text_close_bottomsheet_button),
            onClick = onDismiss
        )
        Spacer(Modifier.height(dimen12dp))
    }
}
