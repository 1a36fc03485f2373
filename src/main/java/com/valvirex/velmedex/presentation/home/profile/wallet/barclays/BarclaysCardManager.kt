/*
 * Decides what the wallet's Barclays card section shows and builds it. The section is hidden when
 * the flag helper reports Barclays digital servicing disabled. It shows a single sign-in tile when
 * a context is available but no Barclays session exists. Otherwise it shows the peeked cards
 * mapped into UI models. getBarclaysCardsUiState is the entry point: it calls fetchBarclaysCards,
 * which passes the current session id and authorization header to the peek service, then hands the
 * result to getListCards or getBarclaysSignIn to build the ShowSection list.
 */
package com.valvirex.velmedex.presentation.home.profile.wallet.barclays

import android.content.Context
import androidx.core.content.ContextCompat
import com.valvirex.velmedex.R
import com.valvirex.velmedex.domain.session.shared.access.LocalAccessTokenUseCase
import com.valvirex.velmedex.framework.profile.wallet.WalletFeatureFlagsHelper
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.AccountLoyaltyBarclaysCardUiState
import com.valvirex.velmedex.presentation.home.profile.account.mapper.BarclaysCardUiMapper
import com.valvirex.velmedex.presentation.home.profile.account.model.AccountWalletUiModel
import com.valvirex.velmedex.presentation.home.profile.account.model.CardUiModel
import com.valvirex.velmedex.presentation.home.shared.model.BarclaysCardsModel
import com.valvirex.wallet.authentication.app.config.gateway.services.SessionServiceManager
import com.valvirex.wallet.barclays.app.gateway.provider.BarclaysSessionProvider
import com.valvirex.wallet.barclays.app.gateway.services.BarclaysCardPeekService
import com.valvirex.wallet.barclays.domain.card.model.BarclaysCardState
import java.lang.ref.WeakReference

class BarclaysCardManager(
    private val walletFeatureFlagsHelper: WalletFeatureFlagsHelper,
    private val cardPeekService: BarclaysCardPeekService,
    private val sessionServiceManager: SessionServiceManager,
    private val localAccessTokenUseCase: LocalAccessTokenUseCase,
    private val barclaysCardMapper: BarclaysCardUiMapper,
    private val barclaysSessionProvider: BarclaysSessionProvider,
    private val brand: Brand,
    context: Context,
) {
    /**
     * The context is held weakly, so once it has been collected get() returns null here.
     */
    private val contextRef: WeakReference<Context> = WeakReference(context)

    suspend fun getBarclaysCardsUiState(): AccountLoyaltyBarclaysCardUiState {
        return if (walletFeatureFlagsHelper.isBarclaysDigitalServicingDisabled) {
            AccountLoyaltyBarclaysCardUiState.HideSection
        } else {
            val context = contextRef.get()
            // A null context skips the sign-in check entirely and falls through to fetching cards,
            // so a collected context never yields the sign-in tile.
            if (context != null && !barclaysSessionProvider.isLoggedInBarclays(context)) {
                AccountLoyaltyBarclaysCardUiState.ShowSection(getBarclaysSignIn(context))
            } else {
                val barclaysCardInfo = fetchBarclaysCards()
                // A null result and an empty list both hide the section, just like the disabled
                // flag.
                if (!barclaysCardInfo.isNullOrEmpty()) {
                    getListCards(barclaysCardInfo)
                } else {
                    AccountLoyaltyBarclaysCardUiState.HideSection
                }
            }
        }
    }

    private suspend fun fetchBarclaysCards(): List<BarclaysCardState>? {
        // The session id and authorization header are read on every call and converted with
        // toString before being sent to the peek service.
        val sessionId = sessionServiceManager.getSessionId().toString()
        val clientToken = localAccessTokenUseCase.getAuthorizationHeader().toString()
        return cardPeekService.getCardPeekInformation(sessionId, clientToken)
    }


        /**
         * The mapper receives the states wrapped in BarclaysCardsModel together with brand.name.
         * Each mapped card becomes one BarclaysCardUiModel, and map keeps the mapper's order.
         */
        private fun getListCards(barclaysCardStateList: List<BarclaysCardState>): AccountLoyaltyBarclaysCardUiState.ShowSection {
        val barclaysCardModelList = barclaysCardMapper.getBarclaysCards(
            BarclaysCardsModel(barclaysCardStateList),
            brand.name
        )
        return AccountLoyaltyBarclaysCardUiState.ShowSection(
            barclaysCardModelList.map { barclaysCard ->
                AccountWalletUiModel.BarclaysCardUiModel(barclaysCard)
            }
        )
    }

    private fun getBarclaysSignIn(context: Context): List<AccountWalletUiModel> {
        // The tile's CardUiModel uses zero for its first two values and the light_white colour
        // resource, resolved against the given context.
        val cardUiModel = CardUiModel(0.0f, 0, ContextCompat.getColor(context, R.color.light_white))

        // The result always holds exactly one BarclaysSignIn item, whose status is
        // OnBarclaysNavNoActionRequired.
        return listOf(
            AccountWalletUiModel.BarclaysSignIn(
                OnBarclaysDeepLinkNavStatus.OnBarclaysNavNoActionRequired,
                cardUiModel
            )
        )
    }
}
