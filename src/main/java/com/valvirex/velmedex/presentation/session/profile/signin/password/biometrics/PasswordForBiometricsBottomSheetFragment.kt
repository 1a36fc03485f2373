/*
 * Shows a bottom sheet that asks the user to re-enter their password before biometrics are
 * enabled, and reports back one PasswordForBiometricsResult. The typed password and the account
 * email from SignInNativeViewModel start a sign-in, and the states emitted on navigationEventFlow
 * decide which result is published. Results go through setFragmentResult on the activity's
 * fragment manager, keyed by this class's simple name, and resultPublished records that one was
 * sent. onCreateView must run first because it creates the binding and the dismiss listener.
 * onViewCreated then sets up the sheet behaviour, the views and the observers, in that order,
 * since the observers and views read the binding.
 */
package com.valvirex.velmedex.presentation.session.profile.signin.password.biometrics

import android.content.Context
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.activity.OnBackPressedCallback
import androidx.annotation.StringRes
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.fragment.findNavController
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.databinding.BottomSheetFragmentBiometricsPasswordBinding
import com.valvirex.velmedex.presentation.session.profile.signin.SignInNativeViewModel
import com.valvirex.velmedex.presentation.session.profile.signin.SignInNativeViewModel.SignInState
import com.valvirex.mobile.bananarepublic.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.snackbar.Snackbar
import app.ui.common2.BrandConfig
import com.valvirex.common.utils.extensions.autoCleared
import app.ext.hideKeyboard
import ext.onEditorAction
import extensions.attachPasswordToggle
import extensions.setToolbarTitleColor
import extensions.setupToolbar
import com.valvirex.velmedex.di.containers.profile.SignInContainer
import kotlinx.parcelize.Parcelize
import app.ui.feedback.LoaderController
import app.ui.feedback.LottieLoaderController
import snackbar.SnackbarBuilder
import form.FieldType2 as FieldType

class PasswordForBiometricsBottomSheetFragment : BottomSheetDialogFragment(), LoaderController {

    /**
     * The LoaderController overrides show, hide and clear all forward to this controller, which
     * draws into the container bound in setupViews.
     */
    private val lottieLoaderController = LottieLoaderController()

    private val snackbarBuilder: SnackbarBuilder = SnackbarBuilder()

    /**
     * Read once from the BrandConfig singleton, on first use in setupViews.
     */
    private val currentBrand: Brand by lazy { BrandConfig.getInstance().brand }

    /**
     * Built lazily because it reads binding, so it must not be touched before onCreateView. The
     * first access comes through the viewModel factory in setupViews.
     */
    private val signInViewModelHost by lazy {
        SignInContainer(
            listOf(
                binding.textInputPassword.id
            )
        )
    }

    // The fragment itself owns the view model store
    private val owner: Lazy<ViewModelStoreOwner> = lazy(LazyThreadSafetyMode.NONE) { this }
    /**
     * Scoped to this fragment's own ViewModelStore, so the view model lives only as long as the
     * sheet. It is built by the factory that signInViewModelHost provides, with the default
     * creation extras or Empty.
     */
    private val viewModel: SignInNativeViewModel by createViewModelLazy(
        SignInNativeViewModel::class,
        { owner.value.viewModelStore },
        { (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty },
        { signInViewModelHost.signInNativeViewModelFactory }
    )

    /**
     * Attached only to error snackbars that should close the sheet. A swipe or a timeout publishes
     * CancelledByError before dismissing, so the dismiss listener sees resultPublished and skips
     * CancelledByUser. Other dismiss events, such as an action click, are ignored.
     */
    private val snackbarCallback = object : Snackbar.Callback() {
        override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
            when (event) {
                DISMISS_EVENT_SWIPE, DISMISS_EVENT_TIMEOUT -> {
                    publishResult(PasswordForBiometricsResult.CancelledByError)
                    if (isVisible) dismiss()
                }
            }
        }
    }

    sealed class PasswordForBiometricsResult : Parcelable {
        /**
         * Parcelable by hand, writing only the password. createFromParcel asserts non-null, so
         * reading a null string throws.
         */
        data class Success(val password: String) : PasswordForBiometricsResult() {
            override fun describeContents(): Int = 0
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(password)
            }

            /**
             * The companion is named CREATOR so the Parcelable machinery can find it when a Bundle
             * is unparcelled.
             */
            companion object CREATOR : Parcelable.Creator<Success> {
                override fun createFromParcel(parcel: Parcel) = Success(parcel.readString()!!)
                override fun newArray(size: Int) = arrayOfNulls<Success?>(size)
            }
        }
        @Parcelize
        object ResetPasswordNeeded : Parcelable, PasswordForBiometricsResult()
        @Parcelize
        object CancelledByUser : Parcelable, PasswordForBiometricsResult()
        @Parcelize
        object CancelledByError : Parcelable, PasswordForBiometricsResult()
        @Parcelize
        object Error : Parcelable, PasswordForBiometricsResult()
    }

    /**
     * Valid only between onCreateView and the destruction of the view, so it must not be read
     * after onDestroyView.
     */
    private var binding: BottomSheetFragmentBiometricsPasswordBinding by autoCleared()

    /**
     * Kept because SignInState.Success carries no password, and the caller needs the one that
     * actually signed in.
     */
    private var lastPassword: String? = null

    /**
     * Set by publishResult and checked by the dismiss listener, so each dismissal path publishes
     * at most one fallback result.
     */
    private var resultPublished = false

    private var backCallback: OnBackPressedCallback? = null

    override fun clear() {
        lottieLoaderController.clear()
    }

    override fun show() {
        lottieLoaderController.show()
    }

    override fun hide() {
        lottieLoaderController.hide()
    }

    fun bindLoaderContainer(fragmentContainer: ViewGroup) {
        lottieLoaderController.bindContainer(fragmentContainer)
    }

    fun createSnackbar(view: View, text: String, lineSpacingMultiplier: Float): Snackbar {
        return snackbarBuilder.build(view, text, lineSpacingMultiplier)
    }

    /**
     * The local flag really means that a sign-in was started. With no cached account email, Error
     * is published but the sheet stays open. Otherwise the outcome arrives later on
     * navigationEventFlow.
     */
    private fun submitPassword() {
        var publishedResult = false
        val userEmail = viewModel.accountFlow.value?.userEmail
        if (userEmail != null) {
            val password = binding.textInputPassword.editText?.text.toString()
            viewModel.signInWithCredentials(
                userEmail = userEmail,
                userPassword = password
            )
            publishedResult = true
            // Stored after the call is made, so a Success handled later sends exactly this text.
            lastPassword = password
        }
        if (!publishedResult) {
            publishResult(PasswordForBiometricsResult.Error)
        }
    }

    private fun initObservers() {
        // Called before observers are attached.
        viewModel.checkRecentLocalUser()
        // Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed, not
        // when the fragment is.
        viewModel.navigationEventFlow.observe(viewLifecycleOwner) { signInStatus ->
            handleOnSignInStatusReceived(signInStatus)
        }
        viewModel.loadingFlow.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading) {
                show()
            } else {
                hide()
            }
        }
    }

    /**
     * Locked, temporarily locked and Idle states show a snackbar that closes the sheet when it
     * times out or is swiped. Wrong credentials show a snackbar that keeps the sheet open so the
     * user can retry.
     */
    private fun handleOnSignInStatusReceived(signInStatus: SignInState) {
        when (signInStatus) {
            is SignInState.Idle -> {
                showErrorSnackbar(R.string.text_akamai_forbidden_error, true)
            }
            is SignInState.WrongCredentials -> {
                showErrorSnackbar(R.string.text_sign_in_credentials_password_for_biometrics_error)
            }
            is SignInState.AccountLocked -> {
                showErrorSnackbar(R.string.text_sign_in_account_locked_error, true)
            }
            is SignInState.TemporaryAccountLocked -> {
                showErrorSnackbar(R.string.text_sign_in_account_temporary_locked_error_no_reset_field, true)
            }
            is SignInState.PasswordResetRequired -> {
                publishResult(PasswordForBiometricsResult.ResetPasswordNeeded)
                dismiss()
            }
            is SignInState.Success -> {
                // With no remembered password, Success is turned into Error rather than sending an
                // empty password.
                val success = lastPassword?.let { PasswordForBiometricsResult.Success(it) } ?: PasswordForBiometricsResult.Error
                publishResult(success)
                dismiss()
            }
            else -> {
                publishResult(PasswordForBiometricsResult.Error)
                dismiss()
            }
        }
    }

    private fun setupBottomSheetBehavior() {
        // Does nothing if the dialog is not a BottomSheetDialog.
        val dialog = dialog as? BottomSheetDialog ?: return
        dialog.behavior.apply {
            // Opens fully expanded. A collapsed or hidden state dismisses, so dragging down closes
            // the sheet rather than leaving it at peek height.
            state = BottomSheetBehavior.STATE_EXPANDED
            addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    if (newState == BottomSheetBehavior.STATE_HIDDEN || newState == BottomSheetBehavior.STATE_COLLAPSED) {
                        dismiss()
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    // No-op
                }
            })
        }
    }

    private fun setupViews() {
        binding.toolbar.apply {
            val titleDescription = getString(R.string.text_biometrics_password_toolbar_title)
            setupToolbar(toolBar = this, title = titleDescription)
            setToolbarTitleFont(currentBrand == Brand.BananaRepublic)
            setToolbarTitleColor(this, currentBrand.getToolbarTitleTextColorByBrand())
            setNavigationOnClickListener {
                publishResult(PasswordForBiometricsResult.CancelledByUser)
                dismiss()
            }
            elevation = 0f
        }
        bindLoaderContainer(binding.loader.root)
        binding.editTextPasswordInput.apply {
            requestFocus()
            // Focus is requested at once, but the keyboard is requested 500 ms later, posted on
            // the input view.
            postDelayed({
                showSoftKeyboard()
            }, 500)
            // Returning true consumes the editor action. Each IME action submits one sign-in.
            onEditorAction {
                submitPassword()
                this@PasswordForBiometricsBottomSheetFragment.hideKeyboard()
                true
            }
        }

        binding.textInputPassword.attachPasswordToggle(FieldType.PASSWORD) { _, _, _ -> }
        binding.textInputPassword.attachPasswordToggle(FieldType.MATCH_PASSWORD, viewModel::onFieldChanged)

    }

    /**
     * The flag is set before sending. The key matches TAG, and the bundle key
     * "PASSWORD_FOR_BIOMETRICS_RESULT_KEY" must match what the receiving listener reads.
     */
    private fun publishResult(result: PasswordForBiometricsResult) {
        resultPublished = true
        requireActivity().supportFragmentManager.setFragmentResult(
            PasswordForBiometricsBottomSheetFragment::class.java.simpleName,
            Bundle().apply {
                putParcelable("PASSWORD_FOR_BIOMETRICS_RESULT_KEY", result)
            }
        )
    }

    private fun showSoftKeyboard() {
        (binding.editTextPasswordInput as? View)?.apply {
            (requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.showSoftInput(
                this,
                InputMethodManager.SHOW_IMPLICIT
            )
        }
    }

    /**
     * shouldDismissBottomSheet decides whether snackbarCallback is attached. The snackbar is
     * anchored to coordinatorSnackbarAnchor, so it shows inside the sheet.
     */
    private fun showErrorSnackbar(@StringRes stringRes: Int, shouldDismissBottomSheet: Boolean = false) {
        createSnackbar(
            binding.coordinatorSnackbarAnchor,
            getString(stringRes),
            resources.getDimension(R.dimen.line_spacing_all_0)
        ).apply {
            if (shouldDismissBottomSheet) {
                addCallback(snackbarCallback)
            } else {
                removeCallback(snackbarCallback)
            }
        }.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme_Dark)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BottomSheetFragmentBiometricsPasswordBinding.inflate(inflater, container, false)
        backCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                dismiss()
            }
        }
        // Every dismissal path ends here. If no result was sent yet, as with a back press or a
        // drag-down, CancelledByUser is published, and then the navigation entry for the sheet is
        // popped.
        dialog?.setOnDismissListener {
            if (!resultPublished) publishResult(PasswordForBiometricsResult.CancelledByUser)
            findNavController().popBackStack()
        }
        return binding.root
    }

    override fun onDestroyView() {
        // Releases the container's instances while the view still exists, before the superclass
        // tears it down.
        signInViewModelHost.onDestroyInstances()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The sheet behaviour is set before views and observers, so the sheet is already expanded
        // when focus and the keyboard arrive.
        setupBottomSheetBehavior()
        setupViews()
        initObservers()
    }

    companion object {

        /**
         * Same value as the fragment result key used in publishResult.
         */
        val TAG = PasswordForBiometricsBottomSheetFragment::class.java.simpleName
    }
}
