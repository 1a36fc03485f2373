/*
 * Private constants for order-related string keys, a starting position of 0 and a size of 1.
 */
package com.valvirex.velmedex.presentation.home.profile.account.newAccountDesign

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.createViewModelLazy
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.valvirex.velmedex.R
import com.valvirex.velmedex.databinding.FragmentAccountBinding
import com.valvirex.velmedex.databinding.ItemAccountHeaderSignedBinding
import com.valvirex.velmedex.databinding.ItemAccountHeaderUnsignedBinding
import com.valvirex.velmedex.di.BaseInjection
import com.valvirex.velmedex.di.FrameworkInjection
import com.valvirex.velmedex.di.UseCasesInjection
import com.valvirex.velmedex.di.containers.profile.AccountContainer
import com.valvirex.velmedex.di.containers.profile.wallet.BarclaysContainer
import com.valvirex.velmedex.presentation.home.profile.account.AccountViewModel
import com.valvirex.velmedex.presentation.home.profile.account.AccountViewModel.AccountEvent
import com.valvirex.velmedex.presentation.home.profile.account.AccountViewModel.AccountState
import com.valvirex.velmedex.presentation.home.profile.account.AccountViewModel.BiometricsStatus
import com.valvirex.velmedex.presentation.home.profile.account.adapter.AccountOptionsAdapter
import com.valvirex.velmedex.presentation.home.profile.account.adapter.AccountWalletAdapter
import com.valvirex.velmedex.presentation.home.profile.account.options.AccountOptionViewType
import com.valvirex.velmedex.presentation.home.profile.account.options.impl.AccountOptions
import com.valvirex.velmedex.presentation.home.profile.account.signout.SignOutViewModel
import com.valvirex.velmedex.presentation.home.profile.wallet.barclays.OpenBarclaysCardViewImpl
import com.valvirex.velmedex.presentation.home.shared.WalletItem
import com.valvirex.velmedex.presentation.home.shared.model.BarclaysCardsModel
import com.valvirex.velmedex.presentation.home.shared.viewmodel.WalletSharedViewModel
import com.valvirex.velmedex.presentation.session.profile.SessionFragment.Companion.SessionTabs
import com.valvirex.velmedex.presentation.session.profile.biometrics.BiometricPromptManagerImpl
import com.valvirex.velmedex.presentation.session.profile.biometrics.BiometricPromptManagerImpl.BiometricEncryptionStatus
import com.valvirex.velmedex.presentation.session.profile.signin.password.biometrics.PasswordForBiometricsBottomSheetFragment
import com.valvirex.velmedex.presentation.session.profile.signin.password.biometrics.PasswordForBiometricsBottomSheetFragment.PasswordForBiometricsResult
import com.valvirex.velmedex.presentation.utils.getBarclaysEnvironment
import com.valvirex.wallet.barclays.app.gateway.provider.BarclaysCardPeekProvider
import kotlinx.coroutines.launch

private const val ORDER_PURCHASE_TYPE = "orderPurchaseType"
private const val ORDER_ID_KEY = "orderId"
private const val INITIAL_POSITION = 0
private const val SIZE_ONE = 1
private const val PASSWORD_FOR_BIOMETRICS_RESULT_KEY = "PASSWORD_FOR_BIOMETRICS_RESULT_KEY"

/**
 * The account tab's screen when loyalty isn't shown in the profile (account_dest): a greeting for
 * the signed-in customer (or sign-in and create-account buttons), then the account menu that
 * [AccountContainer]'s options factory builds; each row's tap goes where
 * [AccountFragmentDirections] says.
 */
class AccountFragment : Fragment() {

    private val args: AccountFragmentArgs by NavArgsLazy(AccountFragmentArgs::class, ArgumentsProvider(this))

    private val container: AccountContainer by lazy { AccountContainer(requireContext()) }

    private val owner = lazy(LazyThreadSafetyMode.NONE, ViewModelOwnerProvider1(ViewModelFragmentProvider1(this)))

    private val viewModel: AccountViewModel by createViewModelLazy(
        AccountViewModel::class,
        ViewModelStoreProvider1(owner),
        ViewModelExtrasProvider1(null, owner),
        { container.accountViewModelFactory }
    )

    private val signOutViewModel: SignOutViewModel by viewModels { container.signOutViewModelFactory }

    private val walletSharedViewModel: WalletSharedViewModel by activityViewModels()

    private val biometricPromptManager = BiometricPromptManagerImpl()

    private val barclaysCardsAdapter by lazy { AccountWalletAdapter(::onBarclaysCardClick) {} }

    internal lateinit var binding: FragmentAccountBinding

    private var signedHeader: ItemAccountHeaderSignedBinding? = null
    private var unsignedHeader: ItemAccountHeaderUnsignedBinding? = null

    // The biometrics row's setter, kept until the view model answers the switch.
    private var setBiometricsSwitch: ((Boolean) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        biometricPromptManager.initBiometricPromptManager(
            context = requireContext(),
            activity = requireActivity(),
            newRelicClient = FrameworkInjection.newRelicClient,
            profileFeatureFlagsHelper = FrameworkInjection.profileFeatureFlags,
            encryptionStatusCallback = ::onEncryptionStatusCallback,
            decryptionStatusCallback = null
        )
        // The password sheet publishes its result on the activity's fragment manager.
        requireActivity().supportFragmentManager.setFragmentResultListener(
            PasswordForBiometricsBottomSheetFragment.TAG, this
        ) { _, bundle ->
            BundleCompat.getParcelable(bundle, PASSWORD_FOR_BIOMETRICS_RESULT_KEY, PasswordForBiometricsResult::class.java)
                ?.let(viewModel::onPasswordForBiometricsResult)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentAccountBinding.inflate(inflater, parent, false)
        signedHeader = null
        unsignedHeader = null
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recycler.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerBarclaysCards.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerBarclaysCards.adapter = barclaysCardsAdapter
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { viewModel.getAccountState().collect(::onAccountState) }
                launch { viewModel.getAccountEvents().collect(::onAccountEvent) }
                launch { viewModel.getBiometricsStatus().collect(::onBiometricsStatus) }
                launch {
                    viewModel.getWalletItems().collect { cards ->
                        barclaysCardsAdapter.submitList(cards)
                        binding.recyclerBarclaysCards.isVisible = cards.isNotEmpty()
                    }
                }
                launch {
                    viewModel.getEditAccountEvents().collect { url ->
                        findNavController().navigate(
                            AccountFragmentDirections.actionAccountDestToWebViewDest(
                                url = url,
                                title = getString(R.string.signed_edit_account_info)
                            )
                        )
                    }
                }
            }
        }
        signOutViewModel.onDisplayLoader.observe(viewLifecycleOwner) { binding.loaderLayout.root.isVisible = it }
        signOutViewModel.onUserSignedOut.observe(viewLifecycleOwner) { viewModel.refreshAccountState() }
        // The store card's tile, from the card module's peek (none while the customer isn't signed in to it).
        viewLifecycleOwner.lifecycleScope.launch {
            runCatching {
                BarclaysCardPeekProvider.getInstance().getCardPeekService(requireContext()).getCardPeekInformation(
                    FrameworkInjection.sessionServiceManager.getSessionId(),
                    UseCasesInjection.localAccessTokenUseCase.getAuthorizationHeader()
                )
            }.getOrNull()?.let { viewModel.setBarclaysCards(BarclaysCardsModel(it)) }
        }
    }

    // On every return, as from the session screen a sign-in is started from.
    override fun onResume() {
        super.onResume()
        viewModel.getAccountInfo()
    }

    private fun onBarclaysCardClick(action: Int, card: WalletItem.BarclaysCardItem) {
        viewModel.selectBarclaysCard(
            action, card, BaseInjection.appContainer.environmentManager.getBarclaysEnvironment(), FrameworkInjection.getBrandMarketHeader()
        )
    }

    private fun onAccountState(state: AccountState) {
        when (state) {
            is AccountState.OnLoggedOrRecognizedUser -> {
                val header = signedHeader
                    ?: ItemAccountHeaderSignedBinding.bind(binding.accountHeaderSignedStub.inflate()).also { signedHeader = it }
                header.root.isVisible = true
                unsignedHeader?.root?.isVisible = false
                header.textAccountHelloName.text = state.account.userName?.takeIf { it.isNotBlank() }
                    ?.let { getString(R.string.text_account_hello_name, it) } ?: getString(R.string.text_account_hello)
                header.textAccountEmail.text = state.account.userEmail.orEmpty()
                header.textEditAccount.text = state.editAccountSpannable
                header.textEditAccount.setOnClickListener { viewModel.editAccountClick() }
                showOptions(
                    container.accountOptionsFactory.getSignedInOptions(
                        container.currentBrand,
                        false,
                        biometricPromptManager.isBiometricAuthenticationSupported(),
                        container.biometricPreferences.isBiometricsEnabled()
                    )
                )
            }
            AccountState.OnNotLoggedUser, AccountState.OnSignOutUser -> {
                val header = unsignedHeader
                    ?: ItemAccountHeaderUnsignedBinding.bind(binding.accountHeaderUnsignedStub.inflate()).also { unsignedHeader = it }
                header.root.isVisible = true
                signedHeader?.root?.isVisible = false
                header.buttonSignInAccount.setOnClickListener {
                    findNavController().navigate(AccountFragmentDirections.actionAccountDestToSessionDest())
                }
                header.buttonCreateAccount.setOnClickListener {
                    findNavController().navigate(
                        AccountFragmentDirections.actionAccountDestToSessionDest(preselectedTab = SessionTabs.REGISTER_TAB)
                    )
                }
                showOptions(container.accountOptionsFactory.getUnsignedOptions())
            }
            AccountState.Idle -> Unit
        }
    }

    private fun showOptions(options: List<AccountOptionViewType>) {
        binding.recycler.adapter = AccountOptionsAdapter(options, ::onItemClick, ::onSwitchItemClick)
    }

    fun onItemClick(option: Int) {
        val navController = findNavController()
        when (option) {
            AccountOptions.OPTION_FAVORITES ->
                navController.navigate(AccountFragmentDirections.actionAccountDestToMyFavoritesDest())
            AccountOptions.OPTION_WALLET -> goToWallet()
            AccountOptions.OPTION_MY_ORDERS, AccountOptions.OPTION_PURCHASE_HISTORY -> onViewAllPurchaseHistoryClicked()
            AccountOptions.OPTION_SHIPPING_ADDRESS ->
                navController.navigate(AccountFragmentDirections.actionAccountDestToAddressesFragment())
            AccountOptions.OPTION_PAYMENT_METHODS ->
                navController.navigate(AccountFragmentDirections.actionAccountDestToPaymentMethodsDest())
            AccountOptions.OPTION_STORE_LOCATOR ->
                navController.navigate(AccountFragmentDirections.actionAccountDestToStoreLocatorDest())
            AccountOptions.OPTION_CUSTOMER_SERVICE ->
                navController.navigate(AccountFragmentDirections.actionAccountDestToCustomerServiceDest())
            AccountOptions.OPTION_FEEDBACK ->
                navController.navigate(
                    AccountFragmentDirections.actionAccountDestToWebViewDest(
                        url = viewModel.getFeedbackUrl(),
                        title = getString(R.string.text_title_send_feedback)
                    )
                )
            AccountOptions.OPTION_SECURITY ->
                navController.navigate(AccountFragmentDirections.actionAccountDestToAccountSecurityDest())
            AccountOptions.OPTION_PUSH_NOTIFICATIONS -> openNotificationSettings()
            AccountOptions.OPTION_SIGN_OUT ->
                signOutViewModel.signOutUser(requireContext()) {
                    // The signed-out customer's wallet goes with the session.
                    walletSharedViewModel.clearWalletInformation()
                }
        }
    }

    fun onSwitchItemClick(option: Int, isChecked: Boolean, setSwitchValue: (Boolean) -> Unit) {
        if (option == AccountOptions.OPTION_BIOMETRICS) {
            setBiometricsSwitch = setSwitchValue
            viewModel.onBiometricsSwitchChanged(isChecked)
        }
    }

    fun goToWallet() {
        findNavController().navigate(AccountFragmentDirections.actionAccountDestToWalletDest(args.isCardSummaryDeeplink))
    }

    fun onViewAllPurchaseHistoryClicked() {
        findNavController().navigate(AccountFragmentDirections.actionLoadPurchaseHistory())
    }

    fun onEncryptionStatusCallback(status: BiometricEncryptionStatus) {
        viewModel.onBiometricEncryptionStatus(status)
    }

    private fun onBiometricsStatus(status: BiometricsStatus) {
        when (status) {
            BiometricsStatus.BiometricsEnabled -> setBiometricsSwitch?.invoke(true)
            BiometricsStatus.BiometricsDisabled, BiometricsStatus.BiometricsError -> setBiometricsSwitch?.invoke(false)
            BiometricsStatus.Idle -> Unit
        }
    }

    private fun onAccountEvent(event: AccountEvent) {
        when (event) {
            is AccountEvent.NavigateToBarclays ->
                OpenBarclaysCardViewImpl().apply {
                    initBarclaysCardView(requireContext(), BarclaysContainer().barclaysActivityService)
                }.goToBarclaysFlow(event.openBarclaysFlowModel)
            AccountEvent.ShowPasswordForBiometricsBottomSheet ->
                findNavController().navigate(AccountFragmentDirections.actionAccountDestToBiometricsPasswordDest())
            is AccountEvent.ShowBiometricsPrompt -> biometricPromptManager.showBiometricPromptForEncryption(event.password)
            AccountEvent.PasswordResetNeeded -> {
                // The password sheet asks for this while it is still the current destination:
                // it is closed first, so that the action is taken from this screen.
                findNavController().popBackStack(R.id.account_dest, false)
                findNavController().navigate(
                    AccountFragmentDirections.actionAccountDestToResetPasswordDest(isMustResetPassword = true, showToolbar = true)
                )
            }
            AccountEvent.ShowPasswordForBiometricsGenericError, AccountEvent.Idle -> return
        }
        viewModel.resetAccountEvent()
    }

    private fun openNotificationSettings() {
        val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            .putExtra(Settings.EXTRA_APP_PACKAGE, requireContext().packageName)
        startActivity(intent)
    }
}
