/*
 * Shows the gift-message editor as a Compose screen inside a bottom sheet and tells the parent
 * fragment when the message has been updated. When onCreateView first runs, it builds a
 * GiftMessageContainer from the navigation arguments and keeps it on the application object. The
 * view model comes from that container, so the container must exist before the view model is first
 * read. Saving posts a fragment result and dismisses the sheet, while cancelling dismisses it
 * without any result. onDestroy releases the container and clears the application's reference to
 * it.
 */
package com.valvirex.velmedex.presentation.home.buy.giftmessage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.valvirex.velmedex.R
import com.valvirex.velmedex.config.VelmedexApp
import com.valvirex.velmedex.di.containers.buy.checkout.GiftMessageContainer
import com.valvirex.velmedex.framework.fullstory.pages.FSPageManager
import com.valvirex.velmedex.framework.fullstory.pages.FSPageManagerImpl
import com.valvirex.velmedex.framework.fullstory.pages.impl.buy.AcceleratedGiftMessageFSPage
import com.valvirex.velmedex.presentation.error.ErrorTriggerView
import com.valvirex.velmedex.presentation.error.ErrorTriggerViewImpl
import com.valvirex.velmedex.presentation.home.buy.common.extension.setupBottomSheetRoundedAppearance
import com.valvirex.velmedex.presentation.home.buy.giftmessage.composable.GiftMessageRoute
import com.valvirex.velmedex.presentation.home.shared.NoScreenCapture
import com.valvirex.velmedex.presentation.utils.compose.theme.VelmedexTheme
import com.valvirex.velmedex.presentation.utils.delegates.BrandLoaderController
import com.valvirex.velmedex.presentation.utils.delegates.LottieLoaderController
import com.valvirex.common.utils.extensions.hideKeyboard
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class GiftMessageBottomSheetDialogFragment : BottomSheetDialogFragment(),
    NoScreenCapture,
    ErrorTriggerView by ErrorTriggerViewImpl(),
    BrandLoaderController by LottieLoaderController(),
    FSPageManager by FSPageManagerImpl() {
    /**
     * The viewModels factory reads this field, so the view model must not be touched until
     * onCreateView has assigned it.
     */
    private lateinit var giftMessageContainer: GiftMessageContainer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so that DialogStyle is already in place when the dialog is built.
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    private val args: GiftMessageBottomSheetDialogFragmentArgs by navArgs()

    /**
     * The first access creates a new container from the flow in the navigation arguments and
     * stores it on the application. Later accesses return the same application without building
     * another one.
     */
    private val velmedexApp: VelmedexApp by lazy {
        (activity?.application as VelmedexApp).apply {
            this.giftMessageContainer = GiftMessageContainer(args.giftMessageFlow.toDomain())
        }
    }

    /**
     * The delegate is lazy, so this factory runs only on the first read of viewModel, after the
     * container has been set.
     */
    private val viewModel: GiftMessageViewModel by viewModels {
        giftMessageContainer.giftMessageViewModel
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // This is the first access of velmedexApp, which runs the initializer above. The application
        // field is nullable because it is cleared in onDestroy, hence the cast.
        giftMessageContainer = velmedexApp.giftMessageContainer as GiftMessageContainer
        // This is the first read of viewModel, so it has to come after the assignment above.
        initErrorObservers(listOf(viewModel), viewLifecycleOwner)

        initFSPageManager(lifecycle, AcceleratedGiftMessageFSPage)
        return ComposeView(requireContext()).apply {
            // Ties the composition's disposal to the fragment's view lifecycle, so a view that is
            // recreated gets a fresh composition.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                VelmedexTheme {
                    // Listeners registered on parentFragmentManager for
                    // GIFT_MESSAGE_FRAGMENT_RESULT receive IS_GIFT_MESSAGE_UPDATED_KEY set to true
                    // only on an update. Cancelling sends nothing.
                    GiftMessageRoute(
                        viewModel = viewModel,
                        initialMessage = args.giftMessage,
                        onMessageUpdated = {
                            parentFragmentManager.setFragmentResult(
                                GIFT_MESSAGE_FRAGMENT_RESULT,
                                bundleOf(
                                    IS_GIFT_MESSAGE_UPDATED_KEY to true
                                )
                            )
                            dismiss()
                        },
                        onCloseBottomSheet = {
                            dismiss()
                        }
                    )
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view's parent is the sheet container that the dialog provides. Forcing
        // STATE_EXPANDED opens the sheet fully instead of at its peek height.
        val bottomSheetBehavior = BottomSheetBehavior.from(view.parent as View)
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        // Apply rounded corners to the parent view (the BottomSheet background)
        (view.parent as? ViewGroup)?.let {
            setupBottomSheetRoundedAppearance(it)
        }
    }

    override fun onStop() {
        // Runs before super.onStop, while the sheet's window is still present.
        hideKeyboard()
        super.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the application's field means the container does not stay reachable through the
        // application once this sheet is destroyed.
        giftMessageContainer.onDestroyInstances()
        velmedexApp.giftMessageContainer = null
    }

    companion object {
        /**
         * Senders and listeners must use these same constants as the request key and the bundle
         * key.
         */
        const val GIFT_MESSAGE_FRAGMENT_RESULT = "GIFT_MESSAGE_FRAGMENT_RESULT"
        const val IS_GIFT_MESSAGE_UPDATED_KEY = "IS_GIFT_MESSAGE_UPDATED_KEY"
    }
}
