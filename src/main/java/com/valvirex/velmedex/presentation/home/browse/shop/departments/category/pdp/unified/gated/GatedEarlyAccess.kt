/*
 * Decides whether and how the early-access gate appears on a product page. It observes the view
 * model's UI state and user tier, maps the state to a UserInfo for the product's tier, and passes
 * that with the current brand to GateSectionV2 inside a padded, full-width box. Sign-in and
 * card-application clicks go straight through to the caller's callbacks. Nothing is drawn while
 * the state is Idle or when the user is signed in with a card. Whether the gate is unlocked goes to
 * the view model's allowed, which the product page's add to bag follows.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.unified.gated

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier

import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.ExclusiveEarlyAccessUiState
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.ExclusiveEarlyAccessViewModel
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.gate.GateSectionModel
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.gate.GateSectionV2
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.gate.ProductTier
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.gate.UserInfo
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.velmedex.presentation.utils.compose.Dimen16dp as dimen16dp

@Composable
fun PdpGatedEarlyAccessSection(gatedViewModel: ExclusiveEarlyAccessViewModel,
                               onSignIn: () -> Unit,
                               onApplyForCard: () -> Unit) {
    // Until the LiveData emits, observeAsState yields Idle, so the first composition maps to null
    // and draws nothing.
    val uiState = gatedViewModel.uiState.observeAsState(ExclusiveEarlyAccessUiState.Idle)
    val userTier = gatedViewModel.userTier.observeAsState(ProductTier.NONE)
    val productTier = gatedViewModel.productTier
    // Compares enum declaration order: a user tier with ordinal 1 against a product tier with
    // ordinal 2 gives true, while an equal or higher tier gives false. Only the loyalty branches
    // use this flag.
    val isBelowTier = userTier.value.ordinal < productTier.ordinal
    val state = when (uiState.value) {
        is ExclusiveEarlyAccessUiState.Idle -> null
        is ExclusiveEarlyAccessUiState.NotSignedIn -> UserInfo(false, false,  false, true, true, productTier)
        is ExclusiveEarlyAccessUiState.SignedInNotCardMember -> UserInfo(true, false, false, true, true, productTier)
        is ExclusiveEarlyAccessUiState.SignedInWithNewCard -> UserInfo(true, true, false, true, true, productTier)
        is ExclusiveEarlyAccessUiState.SignedInWithCard -> UserInfo(true, true, false, true, true, productTier)
        is ExclusiveEarlyAccessUiState.LoyaltyCore -> UserInfo(false, false, true, isBelowTier, false, ProductTier.CORE)
        is ExclusiveEarlyAccessUiState.LoyaltyEnthusiast -> UserInfo(false, false, true, isBelowTier, false, ProductTier.ENTHUSIAST)
        is ExclusiveEarlyAccessUiState.LoyaltyGuest -> UserInfo(false, false, true, isBelowTier, true, productTier)
        is ExclusiveEarlyAccessUiState.LoyaltyIcon -> UserInfo(false, false, true, isBelowTier, false, ProductTier.ICON)
    }
    LaunchedEffect(state) { state?.let { gatedViewModel.setAllowed(GateSectionModel(BrandManager.INSTANCE.getCurrentBrand(), it).isUnlocked) } }
    state?.let {
        // Both card-holder states still build a UserInfo above but are dropped here, so the gate
        // renders only for the other six non-Idle states.
        if(!(uiState.value is ExclusiveEarlyAccessUiState.SignedInWithCard ||
        uiState.value is ExclusiveEarlyAccessUiState.SignedInWithNewCard)) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentSize()
                    .padding(horizontal = dimen16dp)
            ) {
                GateSectionV2(
                    GateSectionModel(BrandManager.INSTANCE.getCurrentBrand(), it),
                    onSignIn,
                    onApplyForCard
                )

            }
        }
    }
}
