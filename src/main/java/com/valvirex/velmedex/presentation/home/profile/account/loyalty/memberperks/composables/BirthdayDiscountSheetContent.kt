/*
 * Renders the body of the birthday discount bottom sheet. From top to bottom it shows a barcode
 * image, the code text, a tappable instructions-and-terms line, a copy button and a close link.
 * All displayed values come from BirthdayDiscountSheetData. The three callbacks are handed
 * straight to the clickable pieces, so copying the code, showing terms and dismissing are left
 * entirely to the caller. The composable holds no state of its own.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.memberperks.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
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
import com.valvirex.velmedex.presentation.utils.compose.Dimen69dp as dimen69dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen8dp as dimen8dp

@Composable
fun BirthdayDiscountSheetContent(
    birthdayDiscountSheetData: MemberPerksBottomSheetContent.BirthdayDiscountSheetData,
    onDismiss: () -> Unit,
    onCopyCode: () -> Unit,
    onViewTerms: () -> Unit,
) {
    // Full width with 16dp side padding, and children left-aligned. Vertical gaps come only from
    // the explicit Spacers, not from the arrangement.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = dimen16dp,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The null contentDescription makes accessibility services treat the barcode as
        // decorative. The code itself is readable in the text below it.
        Image(
            bitmap = birthdayDiscountSheetData.barcodeImage,
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .height(dimen69dp),
            contentScale = ContentScale.FillWidth,
        )

        // The gaps between items are 12, 8, 36, 24 and then a trailing 12 dp. Change them here to
        // adjust the sheet rhythm.
        Spacer(modifier = Modifier.height(dimen12dp))
        SheetBodyText(text = birthdayDiscountSheetData.codeUi)

        Spacer(modifier = Modifier.height(dimen8dp))
        // The whole text is one click target, and any tap on it calls onViewTerms.
        SheetClickableBodyText(
            annotatedString = birthdayDiscountSheetData.instructionsWithTerms,
            onViewTerms = onViewTerms,
        )

        Spacer(modifier = Modifier.height(dimen36dp))
        // The button only fires onCopyCode. The clipboard work happens in the caller.
        SheetPrimaryButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(id = R.string.text_copy_code_button),
            onClick = onCopyCode,
        )

        Spacer(modifier = Modifier.height(dimen24dp))
        SheetTextButton(
            text = stringResource(id = R.string.text_close_bottomsheet_button),
            onClick = onDismiss,
        )

        // The trailing spacer keeps a 12dp gap below the close link at the bottom of the sheet.
        Spacer(modifier = Modifier.height(dimen12dp))
    }
}
