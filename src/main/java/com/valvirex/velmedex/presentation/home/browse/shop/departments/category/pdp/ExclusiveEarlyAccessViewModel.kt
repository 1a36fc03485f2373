/*
 * Decides which early-access message a product page shows, using the product's gating tier, the
 * user's sign-in status and, for card-member products, whether the wallet holds cards. It also
 * works out the user's own loyalty tier from wallet data. selectTier is the entry point: it
 * records productTier, launches one coroutine that sets uiState, then calls loadUserTier, which
 * launches a second coroutine that sets userTier. The two coroutines call the use cases
 * independently, and nothing here orders their results against each other. isAllowed changes only
 * when setAllowed is called from outside.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.gate.ProductTier
import app.result.Failure
import app.result.Success
import com.valvirex.velmedex.domain.home.shared.account.SignedInStatusUseCase
import com.valvirex.velmedex.domain.home.shared.wallet.WalletUseCase

class ExclusiveEarlyAccessViewModel(
    private val signedInStatusUseCase: SignedInStatusUseCase,
    private val walletUseCase: WalletUseCase
) : ViewModel() {
    /**
     * Stays Idle until a tier is selected; selecting NONE sets it back to Idle.
     */
    private val _accessState = MutableLiveData<ExclusiveEarlyAccessUiState>(ExclusiveEarlyAccessUiState.Idle)
    /**
     * Has no value until setAllowed is first called, so observers of isAllowed receive nothing
     * before then.
     */
    private val _allowed = MutableLiveData<Boolean>()
    /**
     * Written only by loadUserTier, which runs again on every selectTier call.
     */
    private val _userTier = MutableLiveData<ProductTier>()

    val isAllowed: LiveData<Boolean> get() = _allowed
    val uiState: LiveData<ExclusiveEarlyAccessUiState> get() = _accessState
    val userTier: LiveData<ProductTier> get() = _userTier

    /** The tier the product is gated for, as the last selectTier gave it. */
    var productTier: ProductTier = ProductTier.NONE
        private set

    fun selectTier(tier: ProductTier) {
        // Assigned before the coroutine starts, so productTier already holds the new tier while
        // uiState may still show the previous result.
        productTier = tier
        viewModelScope.launch {
            when (tier) {
                ProductTier.NONE -> {
                    _accessState.value = ExclusiveEarlyAccessUiState.Idle
                }

                ProductTier.CARD_MEMBER -> {
                    //  1. Sign-in check
                    if (!signedInStatusUseCase.isSignedIn()) {
                        _accessState.value = ExclusiveEarlyAccessUiState.NotSignedIn
                    } else {
                        //  2. If signed in -> Wallet check
                        when (val result = walletUseCase.getWalletInformation()) {
                            is Success -> {
                                // A Success whose value is null, or whose hasCards is false or
                                // null, ends in SignedInNotCardMember.
                                _accessState.value = if (result.value?.hasCards == true) {
                                    ExclusiveEarlyAccessUiState.SignedInWithCard // wallet cards exist
                                } else {
                                    ExclusiveEarlyAccessUiState.SignedInNotCardMember // no cards in wallet
                                }
                            }

                            is Failure -> {
                                // a failed wallet call leaves the state unchanged
                            }
                            // A null wallet result is shown as NotSignedIn even though the sign-in
                            // check just passed.
                            null -> {_accessState.value = ExclusiveEarlyAccessUiState.NotSignedIn}
                            else -> {}
                        }
                    }
                }

                ProductTier.CORE -> {
                    if (signedInStatusUseCase.isSignedIn()) {
                        _accessState.value = ExclusiveEarlyAccessUiState.LoyaltyCore //  CORE signed-in
                    } else {
                        _accessState.value = ExclusiveEarlyAccessUiState.LoyaltyGuest // CORE signed-out
                    }
                }
                ProductTier.ENTHUSIAST -> {
                    if (signedInStatusUseCase.isSignedIn()) {
                        _accessState.value = ExclusiveEarlyAccessUiState.LoyaltyEnthusiast //  ENTHUSIAST signed-in
                    } else {
                        _accessState.value = ExclusiveEarlyAccessUiState.LoyaltyGuest //  ENTHUSIAST signed-out
                    }
                }
                ProductTier.ICON -> {
                    if (signedInStatusUseCase.isSignedIn()) {
                        _accessState.value = ExclusiveEarlyAccessUiState.LoyaltyIcon //  ICON signed-in
                    } else {
                        _accessState.value = ExclusiveEarlyAccessUiState.LoyaltyGuest //  ICON signed-out
                    }
                }

                else -> {
                }
            }
        }
        // Runs outside the launched block, so user-tier loading starts alongside the access check
        // rather than after it finishes.
        loadUserTier()
    }

    /**
     * Only writes isAllowed; nothing in this class reads the value back or ties it to uiState.
     */
    fun setAllowed(allowed: Boolean) {
        _allowed.value = allowed
    }
    private fun loadUserTier() {
        viewModelScope.launch {
            // A signed-out user gets NONE without the wallet being queried.
            if (!signedInStatusUseCase.isSignedIn()) {
                _userTier.value = ProductTier.NONE
                return@launch
            }
            // Fetches the wallet separately from the CARD_MEMBER branch of selectTier, and any
            // result that is not a Success sets NONE.
            when (val result = walletUseCase.getWalletInformation()) {
                is Success -> {
                    val tierLabel = result.value?.mtl?.tierStatus?.tier
                    // Compares the wallet's tier string exactly with each tier's allCapsLabel(),
                    // so a null label, an unknown string or one differing only in letter case maps
                    // to NONE.
                    val tier = when (tierLabel) {
                        ProductTier.CORE.allCapsLabel() -> ProductTier.CORE
                        ProductTier.ENTHUSIAST.allCapsLabel() -> ProductTier.ENTHUSIAST
                        ProductTier.ICON.allCapsLabel() -> ProductTier.ICON
                        else -> ProductTier.NONE
                    }
                    _userTier.value = tier
                }
                else -> _userTier.value = ProductTier.NONE
            }
        }
    }
}
