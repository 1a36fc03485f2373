package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.gate.LoyaltyTier
import app.result.Failure
import app.result.Success
import com.valvirex.velmedex.domain.home.shared.account.SignedInStatusUseCase
import com.valvirex.velmedex.domain.home.shared.wallet.WalletUseCase

/**
 * Maps the selected tier, sign-in status and wallet to an access state, and separately loads the
 * user's own tier.
 */
class ExclusiveEarlyAccessViewModel(
    private val signedInStatusUseCase: SignedInStatusUseCase,
    private val walletUseCase: WalletUseCase
) : ViewModel() {
    /**
     * Stays Loading until a tier is selected; selecting NONE sets it back to Loading.
     */
    private val _accessState = MutableLiveData<ReviewUiState>(ReviewUiState.Loading)
    private val _allowed = MutableLiveData<Boolean>()
    private val _userTier = MutableLiveData<LoyaltyTier>()

    val isAllowed: LiveData<Boolean> get() = _allowed
    val accessState: LiveData<ReviewUiState> get() = _accessState
    val userTier: LiveData<LoyaltyTier> get() = _userTier

    fun selectTier(tier: LoyaltyTier) {
        viewModelScope.launch {
            when (tier) {
                LoyaltyTier.NONE -> {
                    _accessState.value = ReviewUiState.Loading
                }

                LoyaltyTier.CARD_MEMBER -> {
                    //  1. Sign-in check
                    if (!signedInStatusUseCase.isSignedIn()) {
                        _accessState.value = ReviewUiState.Filtered
                    } else {
                        //  2. If signed in -> Wallet check
                        when (val result = walletUseCase.getWalletInformation()) {
                            is Success -> {
                                // A missing wallet value or a null hasCards counts as no cards.
                                _accessState.value = if (result.value?.hasCards == true) {
                                    ReviewUiState.Idle // wallet cards exist
                                } else {
                                    ReviewUiState.Submitting // no cards in wallet
                                }
                            }

                            is Failure -> {
                                // a failed wallet call leaves the state unchanged
                            }
                            // A null result is treated like a signed-out user.
                            null -> {_accessState.value = ReviewUiState.Filtered}
                            else -> {}
                        }
                    }
                }

                // Signed-out users get Loaded for every paid tier; only the signed-in states
                // differ.
                LoyaltyTier.CORE -> {
                    if (signedInStatusUseCase.isSignedIn()) {
                        _accessState.value = ReviewUiState.Empty //  CORE signed-in
                    } else {
                        _accessState.value = ReviewUiState.Loaded // CORE signed-out
                    }
                }
                LoyaltyTier.ENTHUSIAST -> {
                    if (signedInStatusUseCase.isSignedIn()) {
                        _accessState.value = ReviewUiState.Failed //  ENTHUSIAST signed-in
                    } else {
                        _accessState.value = ReviewUiState.Loaded //  ENTHUSIAST signed-out
                    }
                }
                LoyaltyTier.ICON -> {
                    if (signedInStatusUseCase.isSignedIn()) {
                        _accessState.value = ReviewUiState.Refreshing //  ICON signed-in
                    } else {
                        _accessState.value = ReviewUiState.Loaded //  ICON signed-out
                    }
                }

                else -> {
                }
            }
        }
        // Runs in its own coroutine on every selection, so userTier and accessState may update in
        // either order.
        loadUserTier()
    }

    fun setAllowed(allowed: Boolean) {
        _allowed.value = allowed
    }
    private fun loadUserTier() {
        viewModelScope.launch {
            // Signed-out users are NONE without a wallet call.
            if (!signedInStatusUseCase.isSignedIn()) {
                _userTier.value = LoyaltyTier.NONE
                return@launch
            }
            // Any non-Success result also gives NONE.
            when (val result = walletUseCase.getWalletInformation()) {
                is Success -> {
                    val tierLabel = result.value?.mtl?.tierStatus?.tier
                    // The label must match allCapsLabel() exactly; a null or any other label gives
                    // NONE.
                    val tier = when (tierLabel) {
                        LoyaltyTier.CORE.allCapsLabel() -> LoyaltyTier.CORE
                        LoyaltyTier.ENTHUSIAST.allCapsLabel() -> LoyaltyTier.ENTHUSIAST
                        LoyaltyTier.ICON.allCapsLabel() -> LoyaltyTier.ICON
                        else -> LoyaltyTier.NONE
                    }
                    _userTier.value = tier
                }
                else -> _userTier.value = LoyaltyTier.NONE
            }
        }
    }
}
