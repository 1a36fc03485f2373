/*
 * Fetches the state of each card for a session through a chain built on the first request: the
 * locator's peek service for remote data, token storage for the access token, and a
 * database-backed local card source. The service locator comes from the provider singleton and is
 * resolved lazily. init must run before getCardPeekInformation, because the local source and the
 * token preference read the context when they are first used. The use case is kept in a field and
 * reused on every later call.
 */
package com.valvirex.wallet.barclays.app.gateway.services.impl

import android.content.Context
import com.valvirex.wallet.barclays.app.gateway.provider.BarclaysNetworkClientServiceLocatorProvider
import com.valvirex.wallet.barclays.app.gateway.services.BarclaysCardPeekService
import com.valvirex.wallet.barclays.data.card.summary.CardSummaryRepositoryImpl
import com.valvirex.wallet.barclays.domain.card.model.BarclaysCardState
import com.valvirex.wallet.barclays.domain.card.summary.CardSummaryUseCase
import com.valvirex.wallet.barclays.framework.card.CardDataSourceImpl
import com.valvirex.wallet.barclays.framework.card.summary.CardSummaryDataSourceImpl
import com.valvirex.wallet.barclays.framework.locator.GetBarclaysServiceLocator
import com.valvirex.wallet.barclays.framework.preferences.SecureStringPreferencesImpl
import com.valvirex.wallet.barclays.framework.room.BarclaysDatabase
import com.valvirex.wallet.barclays.framework.room.mapper.CardDetailDataMapper
import com.valvirex.wallet.barclays.framework.session.AccessTokenPreferenceImpl

class BarclaysCardPeekServiceImpl : BarclaysCardPeekService {

    /**
     * The cast throws ClassCastException if the provider's network client service does not
     * implement GetBarclaysServiceLocator.
     */
    private val barclaysServiceLocatorService: GetBarclaysServiceLocator by lazy {
        BarclaysNetworkClientServiceLocatorProvider.getInstance().getNetworkClientService()
            as GetBarclaysServiceLocator
    }

    private val barclaysServiceLocator by lazy {
        barclaysServiceLocatorService.getServiceLocator()
    }

    private var barclaysCardSummaryUseCase: CardSummaryUseCase? = null

    /**
     * Set only by init. Reading it before then throws UninitializedPropertyAccessException, which
     * fails both lazies below.
     */
    private lateinit var context: Context

    /**
     * Built once, on first access, so it keeps the context held at that moment. A later init with
     * another context does not replace it.
     */
    private val cardLocalDataSource by lazy {
        CardDataSourceImpl(
            BarclaysDatabase.getDatabase(context),
            CardDetailDataMapper()
        )
    }

    private val accessTokenPreference by lazy {
        AccessTokenPreferenceImpl(
            SecureStringPreferencesImpl(
                context
            )
        )
    }

    override fun init(context: Context) {
        this.context = context
    }

    override suspend fun getCardPeekInformation(
        sessionId: String,
        gapToken: String
    ): List<BarclaysCardState> {
        // The first call builds the use case chain and later calls reuse it, so the peek service
        // and token preference are fixed from then on.
        if (barclaysCardSummaryUseCase == null) {
            barclaysCardSummaryUseCase = CardSummaryUseCase(
                CardSummaryRepositoryImpl(
                    CardSummaryDataSourceImpl(
                        barclaysServiceLocator.providePeekService(),
                        accessTokenPreference,
                        cardLocalDataSource,
                    )
                )
            )
        }

        // The !! holds because the field was assigned above whenever it was null.
        return barclaysCardSummaryUseCase!!.getMultiCardSummaryInfo(sessionId, gapToken).orEmpty()
    }
}
