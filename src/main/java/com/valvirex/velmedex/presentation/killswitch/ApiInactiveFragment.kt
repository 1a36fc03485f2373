/*
 * The kill switch's "API inactive" screen (api_inactive_dest), opened by the kill-switch observer
 * when the status service says the API is inactive or can't be reached. It shows the service's
 * message, hides the bottom navigation and asks the service again every retryInterval seconds:
 * once the API is active again it goes back to where the user was; a forced update shows the
 * update dialog. Back leaves the app.
 */
package com.valvirex.velmedex.presentation.killswitch

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.findNavController
import com.valvirex.common.utils.observers.KillSwitchObserver
import com.valvirex.velmedex.R
import com.valvirex.velmedex.config.AppContainer
import com.valvirex.velmedex.data.killswitch.KillSwitchRepositoryImpl
import com.valvirex.velmedex.databinding.FragmentApiInactiveBinding
import com.valvirex.velmedex.domain.killswitch.KillSwitchUseCase
import com.valvirex.velmedex.domain.killswitch.model.KillSwitch
import com.valvirex.velmedex.framework.killswitch.ConfigurationsService
import com.valvirex.velmedex.framework.killswitch.KillSwitchDataSourceImpl
import com.valvirex.velmedex.presentation.home.shared.DialogDetails
import com.valvirex.velmedex.presentation.utils.BrandManager
import java.util.Locale

/**
 * Started by the kill-switch observer with the message to show and the retry interval; its view
 * model keeps asking the status service while this screen is shown.
 */
class ApiInactiveFragment : Fragment() {

    /**
     * Arguments are read lazily on first use, in onViewCreated and in killSwitchUseCase.
     */
    private val args: ApiInactiveFragmentArgs by NavArgsLazy(ApiInactiveFragmentArgs::class, ArgumentsProvider(this))

    /**
     * The initializer runs only when the view model is first created, so killSwitchUseCase is not
     * called again while the view model is retained.
     */
    private val viewModel: ApiInactiveViewModel by viewModels {
        viewModelFactory { initializer { ApiInactiveViewModel(killSwitchUseCase()) } }
    }

    private var _binding: FragmentApiInactiveBinding? = null
    private val binding get() = _binding!!

    /**
     * Null when the activity is not a KillSwitchObserver; the hide and restore calls are then
     * skipped.
     */
    private val bottomNavigationView get() = (activity as? KillSwitchObserver)?.bottomNavigationView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is bound to this fragment's lifecycle, so it handles back only while this
        // screen is active.
        requireActivity().onBackPressedDispatcher.addCallback(this, BackPressCallback(this))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentApiInactiveBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts with the message passed in; later statuses that carry a message replace it.
        binding.messageText.text = args.userMessage
        // Hidden for this screen and restored in onDestroyView.
        bottomNavigationView?.visibility = View.GONE
        // Only an explicit false pops back; a null apiInactive leaves the user on this screen.
        viewModel.apiInActive.observe(viewLifecycleOwner, FunctionObserver { killSwitch ->
            if ((killSwitch as KillSwitch).apiInactive == false) {
                findNavController().popBackStack()
            } else {
                // A status with no message keeps the text already shown.
                killSwitch.userMessage?.let { binding.messageText.text = it }
            }
        })
        // The message may be null. The activity must be an AppCompatActivity, or the cast throws.
        viewModel.forceUpdate.observe(viewLifecycleOwner, FunctionObserver { userMessage ->
            DialogDetails.showForceUpdateDialog(userMessage as String?, requireActivity() as AppCompatActivity)
        })
        viewModel.getKillSwitchStatus(BrandManager.INSTANCE.currentBrand.versionName)
    }

    override fun onDestroyView() {
        // Restored before the binding is cleared, so the navigation reappears whenever this view
        // goes away.
        bottomNavigationView?.visibility = View.VISIBLE
        _binding = null
        super.onDestroyView()
    }

    /**
     * The status service as the kill-switch observer asks it, polled every retryInterval seconds.
     */
    private fun killSwitchUseCase(): KillSwitchUseCase {
        val brand = BrandManager.INSTANCE.currentBrand
        val appContainer = AppContainer.getInstance(requireContext())
        // For example, brand name "Shop", version "1.2.3", Android release "14" and build 120 give
        // "Shop/1.2.3 (Android Version 14 (Build 120))".
        val userAgent = brand.userAgentBrandName + "/" + brand.versionName + " (Android Version " + Build.VERSION.RELEASE + " (Build " + brand.versionCode + "))"
        // The brand prefix is upper-cased with Locale.ROOT, so the result does not depend on the
        // device language.
        val dataSource = KillSwitchDataSourceImpl(
            appContainer.gapNetworkClient.create(ConfigurationsService::class.java),
            BrandManager.INSTANCE.currentBrandPrefix.uppercase(Locale.ROOT),
            userAgent,
            appContainer.environmentManager.androidOSUrlParam
        )
        // The retry interval from the arguments goes to the repository. The default message covers
        // statuses that arrive without one.
        return KillSwitchUseCase(
            KillSwitchRepositoryImpl(dataSource, args.retryInterval),
            defaultUserMessage = getString(R.string.text_api_inactive_message)
        )
    }
}
