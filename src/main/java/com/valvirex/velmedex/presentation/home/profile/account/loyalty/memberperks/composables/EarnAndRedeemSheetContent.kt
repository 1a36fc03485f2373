/*
 * Renders the static body of the earn-and-redeem member perks bottom sheet: four localized
 * paragraphs, a terms link and a full-width close button, with click handling passed in by the
 * caller.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.memberperks.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewParameter

import com.valvirex.velmedex.R
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.memberperks.composables.common.SheetBodyText
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.memberperks.composables.common.SheetPrimaryButton
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.memberperks.composables.common.SheetTermsLink
import com.valvirex.velmedex.presentation.utils.compose.BrandPreviewProvider
import com.valvirex.velmedex.presentation.utils.compose.BrandsPreview
import com.valvirex.velmedex.presentation.utils.compose.Dimen12dp as dimen12dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen24dp as dimen24dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen36dp as dimen36dp

/**
 * Keeps no state, so the caller owns dismissing the sheet and opening the terms. The modifier is
 * applied only to the outer Column; children get their own fresh modifiers.
 */
@Composable
fun EarnAndRedeemSheetContent(
    modifier: Modifier = Modifier,
    onCloseButtonClick: () -> Unit,
    onViewTermsClick: () -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The 12dp spacers here and at the end frame the content, while 24dp spacers separate the
        // paragraphs, the last paragraph and the terms link.
        Spacer(Modifier.height(dimen12dp))

        SheetBodyText(text = stringResource(id = R.string.text_member_perks_earn_and_redeem_line_1))

        Spacer(Modifier.height(dimen24dp))

        SheetBodyText(text = stringResource(id = R.string.text_member_perks_earn_and_redeem_line_2))

        Spacer(Modifier.height(dimen24dp))

        SheetBodyText(text = stringResource(id = R.string.text_member_perks_earn_and_redeem_line_3))

        Spacer(Modifier.height(dimen24dp))

        SheetBodyText(text = stringResource(id = R.string.text_member_perks_earn_and_redeem_line_4))

        Spacer(Modifier.height(dimen24dp))

        SheetTermsLink(onViewTermsClick)

        // This gap before the button is larger, 36dp rather than 24dp.
        Spacer(Modifier.height(dimen36dp))

        // fillMaxWidth lets the button stretch to the full width the Column's constraints allow.
        SheetPrimaryButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(id = R.string.text_close_bottomsheet_button),
            onClick = onCloseButtonClick
        )

        Spacer(Modifier.height(dimen12dp))
    }
}

@Composable
fun EarnAndRedeemSheetContentPreview(
    @PreviewParameter(BrandPreviewProvider::class) brand: Brand
) {
    // BrandsPreview wraps the content for each Brand supplied by BrandPreviewProvider, and no-op
    // lambdas stand in for the callbacks.
    BrandsPreview(brand = brand) {
        EarnAndRedeemSheetContent(
            onCloseButtonClick = {},
            onViewTermsClick = {}
        )
    }
}
