/*
 * Renders the brand-exclusives bottom sheet: each title as body text, then a terms link and a
 * full-width close button, with fixed spacers between them. The link and the button only call the
 * supplied callbacks, so showing the terms and hiding the sheet are up to the caller. The preview
 * function runs BrandsPreview once for each brand that BrandPreviewProvider supplies.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.memberperks.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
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
import com.valvirex.velmedex.presentation.utils.compose.Dimen1dp as dimen1dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen24dp as dimen24dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen38dp as dimen38dp

@Composable
fun BrandExclusivesSheetContent(
    titles: List<String>,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    onViewTerms: () -> Unit = {},
) {
    // Unlike the Bounce Cash sheet, this column does not scroll and uses the caller's modifier, so
    // the caller sets its width and any scrolling container.
    Column(
        modifier = modifier.padding(vertical = dimen1dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(Modifier.height(dimen12dp))
        // Each title is followed by a 24dp spacer, including the last one. An empty list leaves
        // only the 12dp top spacer above the terms link.
        titles.forEach { title ->
            SheetBodyText(title)
            Spacer(Modifier.height(dimen24dp))
        }
        // onViewTerms defaults to an empty lambda, so when the caller omits it the link is still
        // shown but tapping it does nothing.
        SheetTermsLink(
            onViewTerms,
            text = stringResource(R.string.text_brand_exclusive_view_terms)
        )
        Spacer(Modifier.height(dimen38dp))
        SheetPrimaryButton(
            Modifier.fillMaxWidth(),
            text = stringResource(R.string.text_close_bottomsheet_button),
            onClick = onDismiss
        )
        Spacer(Modifier.height(dimen12dp))
    }
}

@Composable
fun BrandExclusivePreview(
    @PreviewParameter(BrandPreviewProvider::class) brand: Brand
) = BrandsPreview(brand) {
}
