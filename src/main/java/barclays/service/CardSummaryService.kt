/*
 * Supplies card states for a session. On the first fetchCards call it builds a chain from the
 * local database, a secure-preference session store and the remote card account service, up
 * through a data source, repository and use case. Every dependency is created lazily from the
 * context given to initialize, so initialize must run before fetchCards or the lateinit context
 * read throws. Later calls reuse the same use case and its dependencies.
 */
package barclays.service

import android.content.Context
import app.bootstrap.CardStateSource
import app.barclays2.BarclaysSessionStore
import app.storage2.SecurePreferences
import services.SetNetworkClientLoader
import card.local.CardLocalDataSource
import card.summary.CardSummaryDataSourceImpl
import card.summary.repository.CardSummaryRepositoryImpl
import card.summary2.CardSummaryUseCase
import com.valvirex.wallet.barclays.domain.card.model.BarclaysCardState
import com.valvirex.wallet.barclays.framework.locator.GetBarclaysServiceLocator
import com.valvirex.wallet.barclays.framework.room.BarclaysDatabase
import com.valvirex.wallet.barclays.framework.room.mapper.CardDetailDataMapper
import network.NetworkModule

class CardSummaryService : CardStateSource {
    private var barclaysCardSummaryUseCase: CardSummaryUseCase? = null
    /**
     * Read only when a lazy dependency is first built; a later initialize call does not replace
     * dependencies already created.
     */
    private lateinit var context: Context

    // Database integration
    private val databaseLazy = lazy {
        val barclaysDatabase = BarclaysDatabase.getDatabase(context)
        val mapper = CardDetailDataMapper()
        CardLocalDataSource(barclaysDatabase, mapper)
    }

    private val summaryServiceLazy = lazy {
        val securePreferences = SecurePreferences(context)
        BarclaysSessionStore(securePreferences)
    }
    private val locatorLazy = lazy(SummaryLocatorProvider)
    /**
     * Resolved through the locator, which casts the loader's network client to
     * GetBarclaysServiceLocator and throws ClassCastException if it is another type.
     */
    private val serviceLazy = lazy { locator.networkModule }

    private fun getRemoteDataSource(): BarclaysSessionStore = summaryServiceLazy.value
    private fun getRemoteService(): NetworkModule = serviceLazy.value

    private fun getLocator(): GetBarclaysServiceLocator = locatorLazy.value
    private fun getDatabase(): CardLocalDataSource = databaseLazy.value
    private val remoteDataSource: BarclaysSessionStore
        get() = getRemoteDataSource()
    private val remoteService: NetworkModule
        get() = getRemoteService()
    private val locator: GetBarclaysServiceLocator
        get() = getLocator()
    private val database: CardLocalDataSource
        get() = getDatabase()

    override fun initialize(context: Context) {
        this.context = context
    }

    override suspend fun fetchCards(sessionId: String, gapToken: String): List<BarclaysCardState> {
        if (barclaysCardSummaryUseCase == null) {
            val dataSource =
                CardSummaryDataSourceImpl(remoteService.getCardAccountService(), remoteDataSource, database)
            val repository = CardSummaryRepositoryImpl(dataSource)
            barclaysCardSummaryUseCase = CardSummaryUseCase(repository)
        }
        // Returns whatever the use case yields for this session id and token; the chain itself is
        // not rebuilt per call.
        return barclaysCardSummaryUseCase!!.getMultiCardSummaryInfo(sessionId, gapToken)
    }

    private object SummaryLocatorProvider : () -> GetBarclaysServiceLocator {
        override fun invoke(): GetBarclaysServiceLocator = SetNetworkClientLoader.getInstance().getNetworkClient() as GetBarclaysServiceLocator
    }
}
