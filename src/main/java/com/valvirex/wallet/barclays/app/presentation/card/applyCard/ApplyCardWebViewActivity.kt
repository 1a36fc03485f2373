/*
 * The Barclays card application web page: posts the pre-apply form to the application address,
 * and when the page calls back with a refId, adds the new card, tells the registered listener and
 * closes.
 */
package com.valvirex.wallet.barclays.app.presentation.card.applyCard

import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import com.valvirex.wallet.barclays.app.presentation.card.applyCard.delegate.ApplyCardWebViewController
import com.valvirex.wallet.barclays.app.presentation.card.applyCard.delegate.ApplyCardWebViewControllerImpl
import com.valvirex.wallet.barclays.data.card.loyalty.AddBarclaysCardRepositoryImpl
import com.valvirex.wallet.barclays.databinding.ActivityWebCardBinding
import com.valvirex.wallet.barclays.domain.card.loyalty.model.AddBarclaysCardUseCase

/**
 * Keys of the bundle from ApplyCardExtrasProvider. One holds the address to post to, the other the
 * form body.
 */
private const val URL_EXTRA = "url"
private const val POST_DATA_FORM_EXTRA = "POST_DATA_FORM"

/**
 * Web view setup and callback interception are delegated. Each activity instance gets its own
 * ApplyCardWebViewControllerImpl.
 */
class ApplyCardWebViewActivity : AppCompatActivity(),
    ApplyCardWebViewController by ApplyCardWebViewControllerImpl() {

    internal val addCardUseCase: AddBarclaysCardUseCase by lazy {
        AddBarclaysCardUseCase(
            AddBarclaysCardRepositoryImpl(
                ServiceLocatorProvider().getServiceLocator().providePreApplyDataService()
            )
        )
    }

    private lateinit var binding: ActivityWebCardBinding

    private val viewModel: ApplyCardWebViewViewModel by viewModels { ViewModelFactory(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWebCardBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The view model is attached before the web view starts loading. The web view client
        // passes callback addresses only to an attached view model and drops them otherwise.
        attachViewModel(viewModel)
        attachAndInitWebView(binding.webView)
        viewModel.onDisplayLoader.observe(this, FunctionObserver { show: Boolean -> showLoader(show) })
        // cardResponse fires once the card has been added. The activity then notifies the listener
        // registered beforehand and closes.
        viewModel.cardResponse.observe(this, FunctionObserver {
            onCardCalledListener?.invoke()
            finish()
        })

        // Missing extras give an empty address and an empty body rather than a null.
        val extras = ApplyCardExtrasProvider(this).invoke()
        binding.webView.postUrl(
            extras.getString(URL_EXTRA).orEmpty(),
            extras.getByteArray(POST_DATA_FORM_EXTRA) ?: ByteArray(0)
        )
    }

    fun showLoader(show: Boolean) {
        binding.loader.root.isVisible = show
    }

    override fun onDestroy() {
        // The listener is cleared only when the activity is really finishing. A configuration
        // change recreates the activity, and the new instance still needs the listener.
        if (isFinishing) {
            onCardCalledListener = null
        }
        super.onDestroy()
    }

    companion object {
        /**
         * Stored in the companion, so it outlives any single activity instance. It must be set
         * before the activity is started.
         */
        private var onCardCalledListener: (() -> Unit)? = null

        fun setOnCardCalledListener(listener: () -> Unit) {
            onCardCalledListener = listener
        }
    }
}
