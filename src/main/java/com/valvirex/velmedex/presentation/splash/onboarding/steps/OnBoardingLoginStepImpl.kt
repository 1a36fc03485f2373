/*
 * Runs the login screen of onboarding. The constructor inflates the layout into viewRoot, then
 * collects AnimationUiModel values from the animations view model, and each value either binds
 * text or fades in one group of views. showStep only tells the view model to start, so the order
 * of the phases is set by what the view model emits. The end of the title animation is reported
 * back through onTitleAnimationEnd. Clicks go to the navigation view model, and onDestroyStep
 * clears the listeners and the binding.
 */
package com.valvirex.velmedex.presentation.splash.onboarding.steps

import android.text.Spannable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.valvirex.velmedex.framework.utils.Brand
import app.ext.hideView
import app.ext.setDebouncedClickListener
import app.ui.extensions2.removeFromParent
import com.valvirex.velmedex.databinding.MergeOnboardingLoginStepLayoutBinding
import com.valvirex.velmedex.presentation.splash.onboarding.OnboardingDescriptions
import com.valvirex.velmedex.presentation.splash.onboarding.OnboardingNavigationViewModel
import com.valvirex.velmedex.presentation.splash.onboarding.OnboardingTitle
import com.valvirex.velmedex.presentation.splash.onboarding.viewModels.OnBoardingAnimationsViewModel
import com.valvirex.velmedex.presentation.splash.onboarding.viewModels.OnBoardingAnimationsViewModel.AnimationUiModel
import kotlinx.coroutines.launch

class OnBoardingLoginStepImpl(
    private val onBoardingLoginStepViewModel: OnBoardingAnimationsViewModel,
    private val onBoardingNavigation: OnboardingNavigationViewModel,
    private val currentBrand: Brand,
    viewRoot: ViewGroup,
    lifecycleOwner: LifecycleOwner
) : OnBoardingStep() {

    /**
     * Throws NullPointerException once onDestroyStep has set _binding to null, so every method
     * that reads binding must run before that.
     */
    private val binding get() = _binding!!

    private var _binding: MergeOnboardingLoginStepLayoutBinding? = null

    init {
        // Inflation comes before the collector starts, so updateUi always finds a binding for the
        // first emission.
        _binding = inflateView(viewRoot)
        // The collection lasts as long as the lifecycle owner's scope and is not cancelled by
        // onDestroyStep.
        lifecycleOwner.lifecycleScope.launch {
            onBoardingLoginStepViewModel.stepUiModel.collect {
                updateUi(it)
            }
        }
        initClickListeners()
    }

    /**
     * Fills all three subtitle and description pairs and the continue label in one call, before
     * any fade phase shows them.
     */
    private fun bindInformation(dataDescription: OnboardingDescriptions, textContinue: Spannable) {
        with(binding) {
            subtitle1Text.text = dataDescription.subTitle1
            description1Text.text = dataDescription.description1
            subtitle2Text.text = dataDescription.subTitle2
            description2Text.text = dataDescription.description2
            subtitle3Text.text = dataDescription.subTitle3
            description3Text.text = dataDescription.description3
            continueText.text = textContinue
        }
    }

    private fun inflateView(viewRoot: ViewGroup): MergeOnboardingLoginStepLayoutBinding {
        // The two-argument inflate of a merge layout attaches the merged views straight into
        // viewRoot.
        return MergeOnboardingLoginStepLayoutBinding.inflate(
            LayoutInflater.from(viewRoot.context),
            viewRoot
        )
    }

    /**
     * Final phase: fades in the sign-in, join and continue views together, plus the separator only
     * when currentBrand matches.
     */
    private fun initAnimateAuthButtons() {
        val array = arrayOf(
            binding.signInButton,
            binding.joinButton,
            binding.continueText,
        )
        // Each call starts its animation and returns at once, so all three fades run at the same
        // time.
        array.map { view -> view.startOnBoardingViewAnimation() }

        // The separator is only animated for the Banana Republic brand
        if (currentBrand == Brand.BananaRepublic){
            binding.separatorView.startOnBoardingViewAnimation()
        }
    }

    /**
     * Subtitle phase: all six subtitle and description texts begin the same 600 ms fade together.
     */
    private fun initAnimationPhase1() {
        val array = arrayOf(
            binding.subtitle1Text,
            binding.subtitle2Text,
            binding.subtitle3Text,
            binding.description1Text,
            binding.description2Text,
            binding.description3Text,
        )

        array.map { view -> view.startOnBoardingViewAnimation() }
    }

    private fun initClickListeners() {
        with(binding) {
            // The debounced listeners guard against repeated taps sending several navigation
            // events.
            continueView.setDebouncedClickListener {
                onBoardingNavigation.onContinueAsGuestClicked()
            }
            signInButton.setDebouncedClickListener {
                onBoardingNavigation.onSignInClicked()
            }
            joinButton.setDebouncedClickListener {
                onBoardingNavigation.onJoinClicked()
            }
        }
    }

    private fun initTitleAnimation(onBoardingTitle: OnboardingTitle) {
        // The end callback lets the view model move on to its next phase.
        binding.composeContainer.showTitle(onBoardingTitle) {
            onBoardingLoginStepViewModel.onTitleAnimationEnd()
        }
    }

    private fun updateUi(status: AnimationUiModel) {
        when (status) {
            is AnimationUiModel.BindInformation -> {
                bindInformation(status.dataDescription, status.textContinue)
            }

            is AnimationUiModel.AnimateTitle -> {
                initTitleAnimation(status.onBoardingTitle)
            }

            is AnimationUiModel.AnimateSubTitles -> {
                initAnimationPhase1()
            }

            is AnimationUiModel.AnimateButtons -> {
                initAnimateAuthButtons()
            }
        }
    }

    override fun onDestroyStep() {
        with(binding) {
            // Passing null replaces the debounced listeners, so the views no longer hold the
            // navigation lambdas.
            continueView.setOnClickListener(null)
            signInButton.setOnClickListener(null)
            joinButton.setOnClickListener(null)
        }
        _binding = null
    }

    override fun showStep() {
        // Changes no views itself; every change then arrives through stepUiModel and updateUi.
        onBoardingLoginStepViewModel.onShowStep()
    }

    override fun hideStep() {
        // Hides the group first and then detaches it from its parent.
        binding.allViewsGroup.hideView()
        binding.allViewsGroup.removeFromParent()
    }
}
