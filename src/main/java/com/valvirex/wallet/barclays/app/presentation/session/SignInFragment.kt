/*
 * The store card's sign-in screen: the card issuer's OAuth page in a secure web view. The page's
 * redirect reaches SignInViewModel, which exchanges its code for the tokens and stores them. Then
 * the screen goes back to the screen a forced sign-in interrupted, on to the summary of the card it
 * was opened for, or back to the app when it was opened for no card.
 */
package com.valvirex.wallet.barclays.app.presentation.session

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.valvirex.common.utils.fragment.viewBinding
import com.valvirex.wallet.barclays.R
import com.valvirex.wallet.barclays.app.presentation.messageHandler.ShowMessageTriggerView
import com.valvirex.wallet.barclays.app.presentation.messageHandler.ShowMessageTriggerViewImpl
import com.valvirex.wallet.barclays.app.presentation.session.delegate.SignInWebViewController
import com.valvirex.wallet.barclays.app.presentation.session.delegate.SignInWebViewControllerImpl
import com.valvirex.wallet.barclays.app.presentation.session.viewmodel.SignInViewModel
import com.valvirex.wallet.barclays.data.session.AccessTokenBarclaysRepositoryImpl
import com.valvirex.wallet.barclays.data.session.SaveTokensRepositoryImpl
import com.valvirex.wallet.barclays.data.session.url.SignInBaseUrlDataSourceImpl
import com.valvirex.wallet.barclays.data.session.url.SignInClientIdDataSourceImpl
import com.valvirex.wallet.barclays.data.session.url.SignInProductDataSourceImpl
import com.valvirex.wallet.barclays.data.session.url.SignInRedirectUriDataSourceImpl
import com.valvirex.wallet.barclays.data.session.url.SignInScopesDataSource
import com.valvirex.wallet.barclays.data.session.url.SignInScopesDataSourceImpl
import com.valvirex.wallet.barclays.data.session.url.SignInUrlRepositoryImpl
import com.valvirex.wallet.barclays.domain.session.AccessTokenBarclaysUseCase
import com.valvirex.wallet.barclays.domain.session.LocalSessionTokenUseCase
import com.valvirex.wallet.barclays.domain.session.url.SignInUrlUseCase
import com.valvirex.wallet.barclays.framework.locator.GetBarclaysServiceLocator
import com.valvirex.wallet.barclays.framework.preferences.SecureStringPreferencesImpl
import com.valvirex.wallet.barclays.framework.session.AccessTokenPreferenceImpl
import com.valvirex.wallet.barclays.framework.session.mapper.AuthTokenMapper
import com.valvirex.wallet.barclays.framework.session.mapper.IdTokenMapper
import com.valvirex.wallet.barclays.framework.session.token.GetTokenDataSourceImpl
import com.valvirex.wallet.barclays.framework.utils.JwtSignInBarclaysAndroidDecoder

/**
 * Key for the card id. It is read from the start arguments and passed under the same key to the
 * summary screen.
 */
private const val CARD_ID_KEY = "cardId"
private const val LOCALE_COUNTRY_KEY = "localeCountry"
/**
 * The market country arrives under this key and is passed on under localeCountry.
 */
private const val MARKET_COUNTRY_KEY = "ARG_MARKET_COUNTRY"
/**
 * Set when the sign-in interrupted another screen. On success, the navigation stack is popped back
 * to that screen.
 */
private const val FORCED_SIGN_IN_KEY = "isForcedSignInFlow"

/**
 * Web view handling and message display are delegated. The delegates are created with the
 * fragment, so they outlive view recreation.
 */
class SignInFragment :
    Fragment(R.layout.fragment_sign_in_barclays),
    SignInWebViewController by SignInWebViewControllerImpl(),
    ShowMessageTriggerView by ShowMessageTriggerViewImpl() {

    private val binding by viewBinding(SignInBindingFunction)

    /**
     * The graph's start arguments from MainActivity, or those of the forced sign-in after a refresh
     * token expired.
     */
    private val signInArguments: Bundle by lazy { SignInArgumentsProvider(this).invoke() }

    private val serviceLocator: GetBarclaysServiceLocator by lazy { ServiceLocatorProvider() }

    /**
     * Builds the token store over secure preferences. Its first read calls requireContext, so it
     * must happen while the fragment is attached.
     */
    internal val localSessionTokenUseCase: LocalSessionTokenUseCase by lazy {
        LocalSessionTokenUseCase(
            SaveTokensRepositoryImpl(AccessTokenPreferenceImpl(SecureStringPreferencesImpl(requireContext())))
        )
    }

    /**
     * A single instance is given to the sign-in URL repository and also returned by
     * getSignInScopesDataSource, so both share the same scopes source.
     */
    private val signInScopesDataSource: SignInScopesDataSource = SignInScopesDataSourceImpl()

    /**
     * Created with the fragment. The token-response observer calls it with the result of each code
     * exchange.
     */
    private val tokenResponseHandler = TokenResponseHandler(this)

    /**
     * Built lazily, so its requireContext call happens only when the view model is first read in
     * onViewCreated.
     */
    private val viewModel: SignInViewModel by viewModels {
        SignInViewModelFactory(
            SignInUrlUseCase(
                SignInUrlRepositoryImpl(
                    SignInBaseUrlDataSourceImpl(requireContext().applicationContext),
                    signInScopesDataSource,
                    SignInClientIdDataSourceImpl(),
                    SignInRedirectUriDataSourceImpl(),
                    SignInProductDataSourceImpl()
                )
            ),
            AccessTokenBarclaysUseCase(
                AccessTokenBarclaysRepositoryImpl(
                    JwtSignInBarclaysAndroidDecoder(IdTokenMapper()),
                    GetTokenDataSourceImpl(serviceLocator.getServiceLocator().provideGetTokenService(), AuthTokenMapper())
                )
            ),
            this
        )
    }

    fun getSignInScopesDataSource(): SignInScopesDataSource = signInScopesDataSource

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpToolbar()
        attachAndInitWebView(binding.webView)
        attachViewModel(viewModel)
        // The error observers and the state observers are bound to the view lifecycle, so they
        // stop when the view is destroyed.
        initErrorObservers(listOf(viewModel), viewLifecycleOwner)
        initObservers()
        // The page is asked for once per view model; a recreated view gets it again from
        // onGetSignInUrl.
        if (viewModel.onGetSignInUrl.value == null) {
            viewModel.getSignInUrl()
        }
    }

    override fun onDestroyView() {
        // Web view data is cleared whenever the view goes, including on navigation to the summary.
        clearWebViewData()
        super.onDestroyView()
    }

    private fun initObservers() {
        // The emitted value is cast to String before loading it.
        viewModel.onGetSignInUrl.observe(viewLifecycleOwner, SignInFunctionObserver { url ->
            binding.webView.loadUrl(url as String)
        })
        // A null value hides the loader.
        viewModel.onDisplayLoader.observe(viewLifecycleOwner, SignInFunctionObserver { isVisible ->
            binding.loader.root.isVisible = isVisible == true
        })
        // A null result counts as a failure, so the page is requested again.
        viewModel.onBarclaysTokenResponseSuccess.observe(viewLifecycleOwner, SignInFunctionObserver { isSuccess ->
            tokenResponseHandler(isSuccess == true)
        })
        // The address is handed to any app that handles ACTION_VIEW. If none does, startActivity
        // throws ActivityNotFoundException.
        viewModel.onLaunchInExternalBrowser.observe(viewLifecycleOwner, SignInFunctionObserver { url ->
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url as String)))
        })
    }

    /**
     * Chooses the next step in a fixed order: the forced flag first, then the card id, then
     * finishing the activity. Forced true with cardId "42" pops back. Not forced with cardId "42"
     * opens that card's summary. Not forced with cardId absent or "" finishes with RESULT_OK.
     */
    fun handleTokenResponse(isSuccess: Boolean) {
        if (!isSuccess) {
            // A code is exchanged once only, so a failed exchange starts the page over.
            viewModel.getSignInUrl()
            return
        }
        // Null when the start arguments have no card id.
        val cardId = signInArguments.getString(CARD_ID_KEY)
        when {
            signInArguments.getBoolean(FORCED_SIGN_IN_KEY) -> findNavController().popBackStack()
            // popUpTo the sign-in destination, inclusive, takes sign-in off the back stack, so
            // Back from the summary skips it.
            !cardId.isNullOrEmpty() -> findNavController().navigate(
                R.id.credit_card_summary_fragment,
                bundleOf(
                    CARD_ID_KEY to cardId,
                    LOCALE_COUNTRY_KEY to signInArguments.getString(MARKET_COUNTRY_KEY).orEmpty()
                ),
                NavOptions.Builder().setPopUpTo(R.id.sign_in_barclays_fragment, true).build()
            )
            else -> requireActivity().run {
                // Reports success to whatever started this activity for a result, then closes it.
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }

    private fun setUpToolbar() {
        // The title goes into the toolbar's own title view, and the action bar's built-in title is
        // hidden.
        binding.toolbar.titleView.text = getString(R.string.sign_in)
        (requireActivity() as AppCompatActivity).run {
            // The binding's toolbar becomes the activity's action bar and shows the up arrow.
            setSupportActionBar(binding.toolbar.toolbar)
            supportActionBar?.setDisplayShowTitleEnabled(false)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }
    }
}
