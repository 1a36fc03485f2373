/*
 * Starts a card application: preApply fetches pre-apply data through a use case and, for each
 * successful response, starts ApplyCardWebViewActivity with the offer URL and a form body. The
 * returned flow emits Success(Unit) after that start, or a Failure for an invalid URL, a cleared
 * context or an upstream error. initialize must run first, because contextRef is lateinit and is
 * read on each success.
 */
package barclays.service

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.URLUtil
import app.bootstrap.PreApplyClient
import app.card.loyalty.CardApplicationUseCase
import app.result.Failure
import app.result.Result2
import app.result.Success
import app.ui.common.ApiBaseUrlProvider
import barclays.loyalty.apply.PreApplyDataRepository
import barclays.loyalty.gateway.PreApplyDataGateway
import services.SetNetworkClientLoader
import com.valvirex.wallet.barclays.app.presentation.card.applyCard.ApplyCardWebViewActivity
import com.valvirex.wallet.barclays.domain.card.loyalty.model.PreApplyDataResponse
import com.valvirex.wallet.barclays.domain.card.loyalty.model.PreApplySourceType
import com.valvirex.wallet.barclays.domain.utils.error.Error
import com.valvirex.wallet.barclays.domain.utils.model.BarclaysEnvironment
import com.valvirex.wallet.barclays.framework.locator.GetBarclaysServiceLocator
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import network.NetworkModule
import ro0.g_2
import java.lang.ref.WeakReference

class BarclaysCardApplicationServiceImpl : PreApplyClient {
    /**
     * Held weakly so the service does not keep the context alive; once it is collected, a
     * successful response becomes a Failure.
     */
    private lateinit var contextRef: WeakReference<Context>
    private var cardApplicationUseCase: CardApplicationUseCase? = null

    override fun initialize(context: Context) {
        contextRef = WeakReference(context)
    }

    /**
     * Maps each pre-apply result into the outer flow; it keeps the service so it can reach that
     * service's private URL, post-data and context members.
     */
    private class PreApplyResultCollector(
        private val preApplyService: BarclaysCardApplicationServiceImpl,
        private val environment: BarclaysEnvironment,
        private val collector: FlowCollector<Result2<Unit, Error>>
    ) : FlowCollector<Result2<PreApplyDataResponse, Error>> {
        override suspend fun emit(value: Result2<PreApplyDataResponse, Error>) {
            // Failures pass through unchanged; only a Success leads to a URL check or an activity
            // start.
            when (value) {
                is Success -> {
                    val baseUrl = preApplyService.baseUrlFor(environment)
                    val finalUrl = baseUrl + value.value.offerid
                    // The joined base URL and offer id must pass URLUtil.isValidUrl, otherwise no
                    // activity starts.
                    if (finalUrl.isEmpty() || !URLUtil.isValidUrl(finalUrl)) {
                        collector.emit(Failure(Error.Unknown("Url not valid")))
                    } else {
                        val context = preApplyService.contextRef.get()
                        if (context != null) {
                            val intent = Intent(context, ApplyCardWebViewActivity::class.java)
                            // The post body is stored under "POST_DATA_FORM" after g_2.d.d and
                            // J(), and the target URL under "url".
                            intent.putExtra(
                                "POST_DATA_FORM",
                                g_2.d.d(preApplyService.buildPostData(value.value)).J()
                            )
                            intent.putExtra("url", finalUrl)
                            context.startActivity(intent)
                            collector.emit(Success(Unit))
                        } else {
                            collector.emit(Failure(Error.Unknown("Context reference not available")))
                        }
                    }
                }
                is Failure -> collector.emit(value)
            }
        }
    }

    override fun preApply(
        environment: BarclaysEnvironment,
        codePromotion: String,
        preApplySourceType: PreApplySourceType
    ): Flow<Result2<Unit, Error>> {
        // Built once, with the first call's environment; later calls reuse it even with another
        // environment, while baseUrlFor uses each call's own environment.
        if (cardApplicationUseCase == null) {
            val repository = PreApplyDataRepository(
                service.walletService,
                ApiBaseUrlProvider(environment)
            )
            val gateway = PreApplyDataGateway(repository)
            cardApplicationUseCase = CardApplicationUseCase(gateway)
        }
        // Cold flow: nothing is fetched and no activity starts until it is collected, and each
        // collection calls getPreApplyData again.
        return flow {
            cardApplicationUseCase!!.getPreApplyData(
                preApplySourceType.sourceType, codePromotion
            ).collect(PreApplyResultCollector(this@BarclaysCardApplicationServiceImpl, environment, this))
        }
    }

    /**
     * Pairs are joined with '&'; only SECUREDDETAILS, SESSIONKEY and SIGNATURE go through
     * Uri.encode, so a signature "a+b=" is sent as "a%2Bb%3D" while the other values go in as they
     * are.
     */
    private fun buildPostData(dataPreApply: PreApplyDataResponse) =
        "RETURL=${dataPreApply.returl}&SESSIONSTATE=${dataPreApply.sessionstate}&CONFIRMATIONCODE=${dataPreApply.confirmationcode}&PRESCREENID=${dataPreApply.prescreenid}&MEMBERNUMBER=${dataPreApply.membernumber}&SOURCETYPE=${dataPreApply.sourcetype}&SITECODE=${dataPreApply.sitecode}&KEYID=${dataPreApply.keyid}&SESSION=${dataPreApply.session}&SECUREDDETAILS=${Uri.encode(
            dataPreApply.secureddetails
        )}&SESSIONKEY=${Uri.encode(dataPreApply.sessionkey)}&SIGNATURE=${Uri.encode(dataPreApply.signature)}&KEYVERSION=${dataPreApply.keyversion}&SIGNKEYVERSION=${dataPreApply.signkeyversion}&SIGNKEYID=${dataPreApply.signkeyid}"

    /**
     * PRODUCTION picks the production base URL; any other environment gets the other one.
     */
    private fun baseUrlFor(environment: BarclaysEnvironment): String = if (environment == BarclaysEnvironment.PRODUCTION) {
        "https://cards.barclaycardus.com/credit-card/"
    } else {
        "https://qa03-cards.barclaycardus.com/credit-card/"
    }

    private val locatorLazy = lazy(ApplyLocatorProvider)
    private val serviceLazy = lazy { locator.networkModule }
    private fun getLocator(): GetBarclaysServiceLocator = locatorLazy.value
    private val service: NetworkModule
        get() = serviceLazy.value
    private val locator: GetBarclaysServiceLocator
        get() = getLocator()

    private object ApplyLocatorProvider : () -> GetBarclaysServiceLocator {
        // Throws ClassCastException if the loader's network client does not implement
        // GetBarclaysServiceLocator.
        override fun invoke(): GetBarclaysServiceLocator = SetNetworkClientLoader.getInstance().getNetworkClient() as GetBarclaysServiceLocator
    }
}
