package com.valvirex.velmedex.presentation.splash.onboarding.steps

import android.text.Spannable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.valvirex.velmedex.framework.utils.Brand
import app.ext.hideView
import com.valvirex.velmedex.databinding.MergeOnboardingGenericStepBinding
import com.valvirex.velmedex.presentation.splash.onboarding.OnboardingDescriptions
import com.valvirex.velmedex.presentation.splash.onboarding.OnboardingTitle
import com.valvirex.velmedex.presentation.splash.onboarding.viewModels.OnBoardingAnimationsViewModel
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.launch

/**
 * View to control the [OnBoardingGenericStep] animations
 */
internal class OnBoardingGenericStep(
    private val onBoardingAnimationsViewModel: OnBoardingAnimationsViewModel,
    private val currentBrand: Brand,
    viewRoot: ViewGroup,
    lifecycleOwner: LifecycleOwner,
    onContinueButtonTap: (() -> Unit)? = null,
    onSkipButtonTap: (() -> Unit)? = null,
) : OnBoardingStep() {

    private var _binding: MergeOnboardingGenericStepBinding? = null

    /**
     * Control the flow for animations with the [onBoardingAnimationsViewModel]
     */
    init {
        _binding = inflateGenericView(viewRoot = viewRoot).apply {
            nextButton.setOnClickListener { onContinueButtonTap?.invoke() }
            // Without a skip callback the skip view gets no click listener at all
            skipView.setOnClickListener(onSkipButtonTap?.let { onSkip -> View.OnClickListener { onSkip() } })
        }
        // The collector lives as long as the owner's lifecycleScope. It starts after the binding
        // is assigned, so updateUi always finds a binding here.
        lifecycleOwner.lifecycleScope.launch {
            onBoardingAnimationsViewModel.stepUiModel.collect { action ->
                updateUi(status = action)
            }
        }
    }

    /**
     * Update the current UI state
     */
    private fun updateUi(status: OnBoardingAnimationsViewModel.AnimationUiModel) {
        when (status) {
            is OnBoardingAnimationsViewModel.AnimationUiModel.AnimateButtons -> initButtonAnimations()
            is OnBoardingAnimationsViewModel.AnimationUiModel.AnimateSubTitles -> initSubtitleAnimations()
            is OnBoardingAnimationsViewModel.AnimationUiModel.AnimateTitle -> initTitleAnimation(status.onBoardingTitle)
            is OnBoardingAnimationsViewModel.AnimationUiModel.BindInformation -> bindInformation(
                dataDescription = status.dataDescription,
                textContinue = status.textContinue,
                textNext = status.textNext
            )
        }
    }

    /**
     * Bind the information for the fixed UI elements among the steps.
     */
    private fun bindInformation(
        dataDescription: OnboardingDescriptions,
        textContinue: Spannable,
        textNext: String,
    ) {
        with(getBinding()) {
            firstSubtitleText.text = dataDescription.subTitle1
            secondSubtitleText.text = dataDescription.subTitle2
            // Only a non-null empty string hides the third subtitle; a null subTitle3 takes the
            // else branch and is assigned as the text.
            if (dataDescription.subTitle3?.isEmpty() == true) {
                hideThirdSubtitle()
            } else {
                thirdSubtitleText.text = dataDescription.subTitle3
            }
            nextButton.text = textNext
            skipText.text = textContinue
        }
    }

    /**
     * Hide the Third Subtitle View and constrain the bottom of the Second Subtitle View to the top of the Next Button
     */
    private fun hideThirdSubtitle() {
        with(getBinding()) {
            val thirdSubtitleView: TextView = thirdSubtitleText
            thirdSubtitleView.hideView()

            // Throws ClassCastException if the binding root is not a ConstraintLayout; hideStep
            // relies on the same cast.
            val parentView = getBinding().root as ConstraintLayout

            ConstraintSet().run {
                // Cloning copies every child's current constraints, so only the one connection
                // below changes when the set is applied back.
                clone(parentView)

                connect(
                    /* startID = */
                    secondSubtitleText.id,
                    /* startSide = */
                    ConstraintSet.BOTTOM,
                    /* endID = */
                    nextButton.id,
                    /* endSide = */
                    ConstraintSet.TOP
                )

                applyTo(parentView)
            }
        }
    }

    /**
     * Start the Title Animation for the Current Step
     */
    private fun initTitleAnimation(onBoardingTitle: OnboardingTitle) {
        // The view model learns of the end through this callback; no other code here reports it.
        getBinding().stepTitleContainer.showTitle(onBoardingTitle) {
            onBoardingAnimationsViewModel.onTitleAnimationEnd()
        }
    }

    /**
     * Start the Subtitle Animations for the Current Step
     */
    private fun initSubtitleAnimations() {
        with(getBinding()) {
            when (currentBrand) {
                // For GAP only the first subtitle animates; the second and third keep whatever
                // alpha they already have.
                Brand.GAP -> firstSubtitleText.startOnBoardingViewAnimation()
                else -> listOf(
                    firstSubtitleText,
                    secondSubtitleText,
                    thirdSubtitleText,
                ).forEach { it.startOnBoardingViewAnimation() }
            }
        }
    }

    /**
     * Start the Button Animations for the Current Step
     */
    private fun initButtonAnimations() {
        with(getBinding()) {
            // Reads the text set by bindInformation, so the separator only animates once a
            // non-empty third subtitle has been bound.
            if (currentBrand == Brand.BananaRepublic && thirdSubtitleText.text.isNotEmpty()) separatorLineView.startOnBoardingViewAnimation()

            listOf(
                skipText,
                nextButton,
            ).forEach { it.startOnBoardingViewAnimation() }
        }
    }

    /**
     * Show the current step on the UI.
     *
     * 1. Notify the `AnimationsViewModel` that the current view needs to be shown.
     * 2. `AnimationsViewModel` notifies back what actions to perform to handle the visual approach of the elements.
     */
    override fun showStep() {
        // The UI is not touched here; changes arrive later through stepUiModel.
        onBoardingAnimationsViewModel.onShowStep()
    }

    /**
     * Hide the current step from the UI.
     *
     * Reset the animations and remove the buttons from the parent container
     */
    override fun hideStep() {
        with(getBinding()) {
            // Animations are reset before the buttons are detached, so their alpha and animation
            // state are already cleared when removed.
            resetOnBoardingAnimations(this)
            (root as ConstraintLayout).apply {
                // Once removed, these views are not added back by this class, so showing the step
                // again has no buttons or skip view.
                removeView(nextButton)
                removeView(skipText)
                removeView(skipView)
            }
        }
    }

    /**
     * Clear the click listeners and release the Binding object
     */
    override fun onDestroyStep() {
        with(getBinding()) {
            nextButton.setOnClickListener(null)
            skipView.setOnClickListener(null)
            _binding = null
        }
    }

    /**
     * Inflate the New XML Group into the parent container
     */
    private fun inflateGenericView(viewRoot: ViewGroup): MergeOnboardingGenericStepBinding {
        val layoutInflater = LayoutInflater.from(viewRoot.context)
        return MergeOnboardingGenericStepBinding.inflate(
            layoutInflater,
            viewRoot
        )
    }

    private fun getBinding(): MergeOnboardingGenericStepBinding {
        // Throws after onDestroyStep has cleared the binding. Any state still collected before the
        // lifecycle scope is cancelled would hit this.
        return _binding!!
    }

    private fun <T : View> clearOnBoardingAnimation(view: T) {
        with(view) {
            // Zero alpha keeps each view invisible until its next animation starts, which stops a
            // reused step from flashing old content.
            alpha = 0F
            clearAnimation()
            // MaterialButton extends TextView, so it must be tested first; otherwise the TextView
            // branch would wipe the button's text.
            if (view is MaterialButton) {
                // MaterialButton keeps its text, only the animation is cleared above
            } else if (view is TextView) {
                view.text = ""
            }
        }
    }

    private fun resetOnBoardingAnimations(binding: MergeOnboardingGenericStepBinding) {
        with(binding) {
            clearOnBoardingAnimation(firstSubtitleText)
            clearOnBoardingAnimation(secondSubtitleText)
            clearOnBoardingAnimation(thirdSubtitleText)
            clearOnBoardingAnimation(skipText)
            clearOnBoardingAnimation(nextButton)
            clearOnBoardingAnimation(separatorLineView)

            stepTitleContainer.apply {
                clearAnimation()

                // Replacing the content with an empty composable drops the previously shown title.
                setContent {
                    // Empty.
                }
            }
        }
    }
}
