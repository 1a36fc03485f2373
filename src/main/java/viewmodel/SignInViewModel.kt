/*
 * Runs a browser-based sign-in. startSignIn publishes a sign-in URL from the injected builder, and
 * handleRedirect takes the "code" query parameter from the returning URI and exchanges it for
 * tokens through the access-token use case's flow. Each emitted result goes to the inner
 * TokenCollector, which either saves the session through the token store and then sets signedIn to
 * true, or posts an error and sets it to false. UI state is held in private MutableLiveData and
 * exposed as read-only LiveData, and errors go out through the delegated ErrorTriggerSource.
 */
package viewmodel

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.breadcrumbs.Breadcrumbs
import com.valvirex.wallet.barclays.domain.session.model.BarclaysAccessToken
import com.valvirex.wallet.barclays.domain.session.model.IdToken
import com.valvirex.wallet.barclays.domain.utils.error.Error
import signin.config.ScopesSource
import app.barclays.errors.ErrorTriggerSource
import app.barclays.errors.ErrorTriggerSourceImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import app.result.Failure
import app.result.Result2
import app.result.Success
import app.session.AccessTokenBarclaysUseCase
import app.session.AccessTokenStore
import signin.url.SignInUrlBuilder

class SignInViewModel(
    private val signInUrlUseCase: SignInUrlBuilder,
    private val getAccessTokenBarclaysUseCase: AccessTokenBarclaysUseCase,
    private val localSessionTokenUseCase: AccessTokenStore,
    private val signInScopesDataSource: ScopesSource,
) : ViewModel(),
    ErrorTriggerSource by ErrorTriggerSourceImpl() {

    private val signInUrl = MutableLiveData<String?>()
    private val loading = MutableLiveData<Boolean>()
    private val signedIn = MutableLiveData<Boolean>()
    private val navigationUrl = MutableLiveData<String?>()

    val getSignedIn: LiveData<Boolean> = signedIn
    val getSignInUrl: LiveData<String?> = signInUrl

    val getNavigationUrl: LiveData<String?> = navigationUrl

    val getLoading: LiveData<Boolean> = loading

    /**
     * Turns loading on before publishing the URL. Uses setValue, so it must be called on the main
     * thread.
     */
    fun startSignIn() {
        showLoading()
        signInUrl.value = signInUrlUseCase.buildSignInUrl()
    }

    fun hideLoading() {
        loading.value = false
    }

    fun handleRedirect(uri: Uri) {
        showLoading()

        // getQueryParameter returns null when the parameter is absent, so both a missing and an
        // empty code take the else branch.
        val code = uri.getQueryParameter("code")
        when {
            !code.isNullOrEmpty() -> retrieveAccessTokenBarclays(code)
            else -> {
                // A redirect with no code is silent only when its URI contains "loginAssist" in
                // any letter case. Any other redirect without a code is reported as Error.Unknown.
                if (!uri.toString().contains("loginAssist", ignoreCase = true)) {
                    showError(error = Error.Unknown()) {}
                }
                hideLoading()
            }
        }
    }

    fun postNavigationUrl(navigateUrl: String) {
        // postValue can be called from any thread. If several values are posted before the main
        // thread runs, observers may see only the last one.
        navigationUrl.postValue(navigateUrl)
    }

    fun showError(
        error: Error,
        retryAction: () -> Unit,
    ) {
        postError(error, retryAction)
    }

    private fun retrieveAccessTokenBarclays(code: String) {
        // viewModelScope runs on the main dispatcher and is cancelled when the ViewModel is
        // cleared, which also stops the token flow.
        viewModelScope.launch {
            val redirectUri = signInUrlUseCase.getRedirectUri()
            val clientId = signInScopesDataSource.getScopes()

            getAccessTokenBarclaysUseCase
                .getAccessToken(code, redirectUri, "authorization_code", clientId)
                .onStart {
                    showLoading()
                }.catch {
                    hideLoading()
                }.collect(
                    TokenCollector(this@launch),
                )
        }
    }

    private inner class TokenCollector(private val scope: CoroutineScope) :
        FlowCollector<Result2<Pair<BarclaysAccessToken, IdToken?>, Error>> {
        override suspend fun emit(value: Result2<Pair<BarclaysAccessToken, IdToken?>, Error>) {
            handleResult(value)
        }

        /**
         * Every result sets signedIn, to true or false, so observers get exactly one sign-in
         * outcome per emission.
         */
        private suspend fun handleResult(result: Result2<Pair<BarclaysAccessToken, IdToken?>, Error>) {
            when (result) {
                is Success -> {
                    val accessToken = result.value.first
                    val idToken = result.value.second
                    // The customer id is the id token's sub claim. A null id token or an empty sub
                    // counts as a failed sign-in, even when an access token arrived.
                    val customerId = idToken?.sub
                    when {
                        customerId.isNullOrEmpty() -> {
                            showError(Error.Unknown()) {}
                            signedIn.value = false
                        }
                        else -> {
                            // The session is stored before sign-in is reported.
                            scope.async {
                                // async followed at once by await runs saveSession inside the
                                // collector's coroutine and waits for it to finish.
                                saveSession(accessToken, customerId)
                            }.await()
                            signedIn.value = true
                        }
                    }
                }

                is Failure -> {
                    showError(result.reason) {}
                    // Logs the failure reason as a tagged breadcrumb in addition to posting it as
                    // an error.
                    Breadcrumbs.addTaggedBreadcrumb(
                        "Retrieve Barclays Token Error",
                        "Failure:${result.reason}",
                    )
                    signedIn.value = false
                }
            }
        }
    }

    private fun saveSession(
        barclaysAccessToken: BarclaysAccessToken,
        customerId: String,
    ) {
        localSessionTokenUseCase.setRefreshToken(barclaysAccessToken.accessToken)
        localSessionTokenUseCase.setIdToken(barclaysAccessToken.refreshToken)
        // expiresIn is stored as text, so readers of the store must parse it back into a number.
        localSessionTokenUseCase.setExpiresIn(barclaysAccessToken.expiresIn.toString())
        localSessionTokenUseCase.setCustomerId(customerId)
    }

    fun showLoading() {
        loading.value = true
    }
}
