/*
 * Fetches pre-apply data for a card application and, on each success, starts a web view activity
 * with a target URL and a form body, then emits Success(Unit); failures pass through unchanged.
 * The use case chain is built on the first getPreApplyData call, and init must run before the
 * returned flow is collected.
 */
package com.valvirex.wallet.barclays.app.gateway.services.impl

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.URLUtil
import app.result.Failure
import app.result.Result
import app.result.Success
import com.valvirex.wallet.barclays.app.gateway.provider.BarclaysNetworkClientServiceLocatorProvider
import com.valvirex.wallet.barclays.app.gateway.services.BarclaysCardApplicationService
import com.valvirex.wallet.barclays.app.presentation.card.applyCard.ApplyCardWebViewActivity
import com.valvirex.wallet.barclays.app.presentation.utils.BaseUrlProvider
import com.valvirex.wallet.barclays.data.card.loyalty.CardApplicationRepositoryImpl
import com.valvirex.wallet.barclays.domain.card.loyalty.CardApplicationUseCase
import com.valvirex.wallet.barclays.domain.card.loyalty.model.PreApplyDataResponse
import com.valvirex.wallet.barclays.domain.card.loyalty.model.PreApplySourceType
import com.valvirex.wallet.barclays.domain.utils.error.Error
import com.valvirex.wallet.barclays.domain.utils.model.BarclaysEnvironment
import com.valvirex.wallet.barclays.framework.card.loyalty.CardApplicationDataSourceImpl
import com.valvirex.wallet.barclays.framework.locator.GetBarclaysServiceLocator
import java.lang.ref.WeakReference
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okio.ByteString.Companion.encodeUtf8

private const val ERROR_MESSAGE_CONTEXT_NOT_AVAILABLE = "Context reference not available"

private const val ERROR_MESSAGE_URL_NOT_VALID = "Url not valid"

/**
 * Extra key under which the web view activity receives the target URL.
 */
private const val URL = "url"

class BarclaysCardApplicationServiceImpl : BarclaysCardApplicationService {
    /**
     * Public and lateinit: reading it before init throws UninitializedPropertyAccessException.
     */
    lateinit var contextRef: WeakReference<Context>

    /**
     * Resolved on first use; throws ClassCastException if the registered network client service is
     * not a GetBarclaysServiceLocator.
     */
    private val barclaysServiceLocatorService by lazy {
        BarclaysNetworkClientServiceLocatorProvider.getInstance().getNetworkClientService() as GetBarclaysServiceLocator
    }

    private val barclaysServiceLocator by lazy {
        barclaysServiceLocatorService.getServiceLocator()
    }

    /**
     * Built once, by the first getPreApplyData call, from that call's environment, and reused by
     * all later calls.
     */
    private var cardApplicationUseCase: CardApplicationUseCase? = null

    override fun init(context: Context) {
        contextRef = WeakReference(context)
    }

    override fun getPreApplyData(
        environment: BarclaysEnvironment,
        codePromotion: String,
        preApplySourceType: PreApplySourceType,
        onCalledCard: () -> Unit
    ): Flow<Result<Unit, Error>> {
        if (cardApplicationUseCase == null) {
            cardApplicationUseCase = CardApplicationUseCase(
                CardApplicationRepositoryImpl(
                    CardApplicationDataSourceImpl(
                        barclaysServiceLocator.providePreApplyDataService(),
                        BaseUrlProvider(environment)
                    )
                )
            )
        }
        // Nothing below runs until the returned flow is collected.
        return flow {
            cardApplicationUseCase!!.getPreApplyData(
                preApplySourceType.sourceType,
                codePromotion
            ).collect { result ->
                when (result) {
                    is Success -> {
                        // The offer id is appended to the environment's base path, so offer id 123
                        // becomes the base path followed by 123.
                        val urlPreApply = getUrlPreApply(environment) + result.value.offerid

                        if (urlPreApply.isEmpty() || !URLUtil.isValidUrl(urlPreApply)) {
                            emit(Failure(Error.Unknown(ERROR_MESSAGE_URL_NOT_VALID)))
                            // Ends handling of this result only; collection of later results
                            // continues.
                            return@collect
                        }

                        // The context may have been garbage-collected since init, in which case no
                        // screen is launched.
                        val context = contextRef.get()

                        if (context == null) {
                            emit(Failure(Error.Unknown(ERROR_MESSAGE_CONTEXT_NOT_AVAILABLE)))
                        } else {
                            // Registered on the activity class before the launch so the callback
                            // is in place when the screen starts.
                            ApplyCardWebViewActivity.setOnCardCalledListener(onCalledCard)
                            Intent(context, ApplyCardWebViewActivity::class.java).apply {
                                putExtra(
                                    "POST_DATA_FORM",
                                    getFormDataCard(result.value).encodeUtf8().toByteArray()
                                )
                                putExtra(URL, urlPreApply)
                                context.startActivity(this)
                            }
                            // Emitted after startActivity returns, so Success means the launch was
                            // requested, not that the application finished.
                            emit(Success(Unit))
                        }
                    }
                    is Failure -> emit(result)
                }
            }
        }
    }

    /**
     * Builds an ampersand-joined key=value form body in which only secureddetails, sessionkey and
     * signature are percent-encoded; a signature of a+b/c= is therefore sent as a%2Bb%2Fc%3D,
     * while the other fields are inserted as they are.
     */
    private fun getFormDataCard(dataPreApply: PreApplyDataResponse): String = with(dataPreApply) {
        return "RETURL=$returl&SESSIONSTATE=$sessionstate&CONFIRMATIONCODE=$confirmationcode" +
                "&PRESCREENID=$prescreenid&MEMBERNUMBER=$membernumber&SOURCETYPE=" +
                "$sourcetype&SITECODE=$sitecode&KEYID=$keyid&SESSION=$session&SECUREDDETAILS=" +
                Uri.encode(secureddetails) + "&SESSIONKEY=" + Uri.encode(sessionkey) + "&SIGNATURE=" +
                Uri.encode(signature) + "&KEYVERSION=$keyversion&SIGNKEYVERSION=$signkeyversion&SIGNKEYID=$signkeyid"
    }

    /**
     * Only PRODUCTION gets the production base path; every other environment gets the QA path.
     */
    private fun getUrlPreApply(environment: BarclaysEnvironment): String {
        return if (environment == BarclaysEnvironment.PRODUCTION) {
            "https://cards.barclaycardus.com/credit-card/"
        } else {
            "https://qa03-cards.barclaycardus.com/credit-card/"
        }
    }
}
