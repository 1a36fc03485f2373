/*
 * The customer service screen (customer_service_dest): the rows CustomerServiceScreen draws from
 * CustomerServiceViewModel's options, the delete-account row only while the customer is signed in.
 * A tapped row calls the number, texts it, opens its page in the web view or the privacy choices.
 */
package com.valvirex.velmedex.presentation.home.profile.account.customer

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.produceState
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.valvirex.common.utils.intents.PhoneIntentControllerImpl
import com.valvirex.velmedex.R
import com.valvirex.velmedex.di.BaseInjection
import com.valvirex.velmedex.di.containers.profile.CustomerServiceContainer
import com.valvirex.velmedex.domain.home.profile.account.customer.model.CustomerServiceOptions
import com.valvirex.velmedex.presentation.home.profile.account.composables.CustomerServiceScreen
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.velmedex.presentation.utils.compose.ComposeFragment
import com.valvirex.velmedex.presentation.utils.extensions.getOneTrustTitleTypeFaceKey
import com.valvirex.velmedex.presentation.utils.extensions.getOneTrustTypeFaceKey

/**
 * URI scheme for ACTION_SENDTO. For example, phone 5550100 becomes "smsto:5550100".
 */
private const val SMS_KEY = "smsto:"

class CustomerServiceFragment : ComposeFragment() {

    /**
     * Created on first access, which happens when viewModel is first read. It provides the view
     * model factory.
     */
    private val container by lazy { CustomerServiceContainer() }

    private val viewModel: CustomerServiceViewModel by viewModels { container.customerServiceViewModelFactory }

    /**
     * The dialer has no context of its own. dialPhoneNumber attaches the current one just before
     * each launch.
     */
    private val phoneDialer = PhoneIntentControllerImpl()

    @Composable
    override fun Content() {
        // Starts as an empty list, so no rows show until getCustomerServiceOptions returns. The
        // loading coroutine is tied to this composition.
        val options by produceState(emptyList<CustomerServiceOptions>()) {
            value = viewModel.getCustomerServiceOptions()
        }
        // Starts false, so the delete-account row stays hidden until the authentication status
        // arrives.
        val isAuthenticated by viewModel.authenticationStatusLiveData.observeAsState(false)
        // Non-authenticated customers lose only DeleteAccountOption. For example, a phone, an SMS
        // and a delete-account option leave two rows while signed out and three while signed in.
        CustomerServiceScreen(
            options = options.filter { isAuthenticated || it !is CustomerServiceOptions.DeleteAccountOption },
            onClick = ::onOptionSelected
        )
    }

    override fun onResume() {
        super.onResume()
        // Refreshed on every resume, so a sign-in or sign-out made elsewhere shows or hides the
        // delete-account row on return. For example, brand code "XY" gives the page name
        // "xy:profile:" followed by CUSTOMER_SERVICE_SCREEN.
        viewModel.getAuthenticationStatus()
        viewModel.customerServiceAnalytics.trackCustomerServiceScreenDisplayed(
            pageType = "Profile",
            pageName = "${BrandManager.INSTANCE.currentBrand.brandCode.lowercase()}:profile:$CUSTOMER_SERVICE_SCREEN"
        )
    }

    private fun onOptionSelected(option: CustomerServiceOptions) {
        // Any option type not listed falls to else and does nothing when tapped.
        when (option) {
            is CustomerServiceOptions.PhoneCallOption -> dialPhoneNumber(option.phone)
            is CustomerServiceOptions.SmsOption -> onSmsOptionSelected(option.phone)
            is CustomerServiceOptions.WebUrlOption -> showWebPage(option.url, option.text)
            is CustomerServiceOptions.DoNoSellMyInfoOption -> onDoNotSellMyInfoClicked()
            is CustomerServiceOptions.DeleteAccountOption -> onDeleteAccountOptionSelected(option.url)
            else -> Unit
        }
    }

    fun dialPhoneNumber(phoneNumber: String) {
        // The tap is tracked before the dialer launches.
        viewModel.customerServiceAnalytics.trackCustomerServiceNumberTapped()
        phoneDialer.attachContextToPhoneController(requireContext())
        phoneDialer.launchPhoneIntent(phoneNumber)
    }

    fun onSmsOptionSelected(phoneNumber: String) {
        try {
            // ACTION_SENDTO opens a messaging app addressed to the number with an empty message.
            // When no app handles it, the exception is caught and the tap has no visible effect.
            startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("$SMS_KEY$phoneNumber")))
        } catch (e: ActivityNotFoundException) {
            // No messaging app is installed on this device.
        }
    }

    fun showWebPage(url: String, title: String) {
        // Opens the web view destination with the given URL and toolbar title.
        findNavController().navigate(
            CustomerServiceFragmentDirections.actionCustomerServiceDestToWebViewDest(url = url, title = title)
        )
    }

    fun onDoNotSellMyInfoClicked() {
        viewModel.customerServiceAnalytics.trackCustomerServiceDoNotSellTapped()
        val activity = requireActivity()
        // Opens the OneTrust preference center over the activity. Text uses the default typefaces,
        // with the activity-derived font keys for body and title.
        BaseInjection.appContainer.oneTrustManager.showPreferenceCenter(
            activity,
            Typeface.DEFAULT,
            activity.getOneTrustTypeFaceKey(),
            activity.getOneTrustTitleTypeFaceKey(),
            Typeface.DEFAULT_BOLD
        )
    }

    fun onDeleteAccountOptionSelected(url: String) {
        // Account deletion is a web page like the other links, under a fixed title rather than the
        // option's own text.
        showWebPage(url, getString(R.string.text_title_delete_account))
    }
}
