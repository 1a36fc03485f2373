/*
 * Builds the body of a bottom sheet from one sheet-data object. From top to bottom, the sheet
 * shows an optional barcode image, an optional code line, an instruction text with a tappable
 * terms link, a copy-code button and a close button, all in a padded full-width column. The
 * composable holds no state. Copying, opening the terms and dismissing are all handed back to the
 * caller through the three callbacks, which run only when the user taps.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.memberperks.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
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
import com.valvirex.velmedex.presentation.utils.compose.Dimen12dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen16dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen24dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen36dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen3dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen69dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen8dp

@Composable
fun ChooseYourOwnDaySheetContent(
    chooseYourOwnSaleDaySheetData: MemberPerksBottomSheetContent.ChooseYourOwnSaleDaySheetData,
    onDismiss: () -> Unit,
    onCopyCode: () -> Unit,
    onViewTerms: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = Dimen16dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Spacer(modifier = Modifier.height(Dimen3dp))
        // A null barcodeImage skips both the image and the 12dp spacer after it. The code line
        // then sits right under the 3dp top spacer. The bitmap is drawn at full width and a fixed
        // 69dp height, scaled to match the width with its aspect ratio kept.
        chooseYourOwnSaleDaySheetData.barcodeImage?.let { barcodeBitmap ->
            Image(
                bitmap = barcodeBitmap,
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(Dimen69dp),
                contentScale = ContentScale.FillWidth,
            )
            Spacer(modifier = Modifier.height(Dimen12dp))
        }
        // A null codeUi draws nothing, but the 8dp spacer below still applies.
        chooseYourOwnSaleDaySheetData.codeUi?.let {
            SheetBodyText(text = it)
        }
        Spacer(modifier = Modifier.height(Dimen8dp))
        // SheetClickableBodyText decides which part of the text reacts to a tap; this call only
        // wires that tap to onViewTerms.
        SheetClickableBodyText(annotatedString = chooseYourOwnSaleDaySheetData.instructionsWithTerms, onViewTerms = onViewTerms)
        Spacer(modifier = Modifier.height(Dimen36dp))
        SheetPrimaryButton(
            modifier = Modifier.fillMaxWidth(),
            text = chooseYourOwnSaleDaySheetData.copyCodeCta,
            onClick = onCopyCode,
        )
        Spacer(modifier = Modifier.height(Dimen24dp))
        // The close label comes from string resources, while every other text on the sheet comes
        // from the sheet data.
        SheetTextButton(stringResource(R.string.text_close_bottomsheet_button), onDismiss)
        Spacer(modifier = Modifier.height(Dimen12dp))
    }
}
