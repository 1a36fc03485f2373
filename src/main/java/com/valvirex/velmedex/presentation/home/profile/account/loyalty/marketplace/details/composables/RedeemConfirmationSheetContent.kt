/*
 * Renders the body of a reward-redemption confirmation bottom sheet: a subtitle, a separator, a
 * confirm button and an optional cancel text button, stacked top to bottom. The texts come from a
 * RewardRedemptionBottomSheetContent, while the caller owns both click callbacks and the
 * CriticalButtonState that drives the confirm button. The cancel handler reads that same state, so
 * the sheet cannot be closed from here while a redemption is loading. A preview hosts the content
 * inside LoyaltyModalBottomSheet for each brand.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace.details.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp

import com.valvirex.velmedex.R
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.composables.LoyaltyModalBottomSheet
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace.details.model.RewardRedemptionBottomSheetContent
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.memberperks.composables.common.SheetBodyText
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.memberperks.composables.common.SheetPrimaryButton
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.memberperks.composables.common.SheetTextButton
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.membership.composables.CriticalButtonState
import com.valvirex.velmedex.presentation.utils.compose.BrandPreviewProvider
import com.valvirex.velmedex.presentation.utils.compose.BrandsPreview
import com.valvirex.velmedex.presentation.utils.compose.Dimen8dp as dimen8dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen12dp as dimen12dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen16dp as dimen16dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen24dp as dimen24dp
import com.valvirex.velmedex.presentation.utils.compose.components.Separator

/**
 * Holds no state of its own, so the caller must pass each new CriticalButtonState back in for both
 * buttons to follow the redemption's progress; cancelText defaults to the shared cancel string
 * resource.
 */
@Composable
fun RedeemConfirmationSheetContent(
    modifier: Modifier = Modifier,
    onCloseButtonClick: () -> Unit,
    onConfirmButtonClick: () -> Unit,
    state: CriticalButtonState = CriticalButtonState.Init,
    showCancelButton: Boolean,
    bottomSheetContent: RewardRedemptionBottomSheetContent,
    cancelText: String = stringResource(id = R.string.text_cancel)
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(Modifier.height(dimen8dp))
        SheetBodyText(
            bottomSheetContent.subTitle,
            Modifier.padding(horizontal = dimen16dp, vertical = 0.dp)
        )
        // Vertical rhythm: 8dp above the subtitle, 24dp before the separator, then 12dp after it
        // and again after the last button.
        Spacer(Modifier.height(dimen24dp))
        Separator()
        Spacer(Modifier.height(dimen12dp))
        // The confirm button gets state directly, so it shows whatever phase the caller is in.
        SheetPrimaryButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = dimen16dp, vertical = 0.dp),
            text = bottomSheetContent.ctaButtonText,
            onClick = onConfirmButtonClick,
            state = state
        )
        // When false, the confirm button is followed directly by the 12dp bottom spacer.
        if (showCancelButton) {
            // state is a remember key because the lambda captures it; keyed only on the callback,
            // a lambda built while state was Init would keep calling onCloseButtonClick after
            // state became Loading.
            SheetTextButton(
                text = cancelText,
                // Closing is ignored while the redemption is in progress
                onClick = remember(state, onCloseButtonClick) {
                    {
                        if (state != CriticalButtonState.Loading) onCloseButtonClick()
                    }
                },
                modifier = Modifier.padding(horizontal = dimen16dp, vertical = 0.dp),
            )
        }
        Spacer(Modifier.height(dimen12dp))
    }
}

/**
 * Shows the sheet content inside LoyaltyModalBottomSheet once per Brand from BrandPreviewProvider,
 * with literal texts and no-op callbacks.
 */
@BrandsPreview
@Composable
fun RedeemConfirmationSheetContentPreview(
    @PreviewParameter(BrandPreviewProvider::class) brand: Brand
) {
    val sheetState = rememberModalBottomSheetState()
    BrandsPreview(brand = brand) {
        LoyaltyModalBottomSheet(
            title = "Ready To redeem?",
            sheetState = sheetState,
            onDismissRequest = {}
        ) {
            // state is left at its Init default, so the cancel button here always calls its
            // callback.
            RedeemConfirmationSheetContent(
                showCancelButton = true,
                bottomSheetContent = RewardRedemptionBottomSheetContent.RedeemConfirmationBottomSheetData(
                    ctaButtonText = "Redeem",
                    subTitle = "Subtitle",
                    title = "Title",
                ),
                onCloseButtonClick = {},
                onConfirmButtonClick = {}
            )
        }
    }
}
