/*
 * Drives the timed animation sequence of one onboarding step by emitting UI events into a shared
 * flow that the view collects. onShowStep first sends the texts to bind, then asks for the title
 * animation 300 ms later. The view must call onTitleAnimationEnd when the title finishes, and that
 * call releases the subtitles and then the buttons, 600 ms apart.
 */
package com.valvirex.velmedex.presentation.splash.onboarding.viewModels

import android.text.Spannable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valvirex.velmedex.presentation.splash.onboarding.OnboardingDescriptions
import com.valvirex.velmedex.presentation.splash.onboarding.OnboardingTitle
import com.valvirex.velmedex.presentation.splash.onboarding.mappers.OnboardingUiMapper
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

open class OnBoardingAnimationsViewModel(private val onboardingUiMapper: OnboardingUiMapper) : ViewModel() {

    /**
     * Has no replay or buffer, so an event emitted while nothing is collecting is lost rather than
     * kept for a later collector.
     */
    private val _stepUiModel = MutableSharedFlow<AnimationUiModel>()
    var stepUiModel: SharedFlow<AnimationUiModel> = _stepUiModel

    fun onShowStep() {
        viewModelScope.launch {
            _stepUiModel.emit(
                AnimationUiModel.BindInformation(
                    onboardingUiMapper.stepDescriptions,
                    onboardingUiMapper.stepSkipText,
                    onboardingUiMapper.buttonNextText
                )
            )
            // With the values below, the title event follows the bindings by about 300 ms.
            delay(ANIMATION_START_DELAY)

            _stepUiModel.emit(
                AnimationUiModel.AnimateTitle(onboardingUiMapper.stepTitle)
            )
        }
    }

    open fun onTitleAnimationEnd() {
        viewModelScope.launch {
            // Subtitles follow the call by about 600 ms, and buttons by about 1200 ms; each call
            // starts a new sequence.
            delay(TitleAnimationFinishedDelay)
            _stepUiModel.emit(AnimationUiModel.AnimateSubTitles)
            delay(SubtitleDelayAnimation)
            _stepUiModel.emit(AnimationUiModel.AnimateButtons)
        }
    }

    sealed class AnimationUiModel {
        data class BindInformation(val dataDescription: OnboardingDescriptions, val textContinue: Spannable, val textNext: String) : AnimationUiModel()
        data class AnimateTitle(val onBoardingTitle: OnboardingTitle) : AnimationUiModel()
        data object AnimateSubTitles : AnimationUiModel()
        data object AnimateButtons : AnimationUiModel()
    }

    companion object {
        private const val ANIMATION_START_DELAY = 300L
        private const val TitleAnimationFinishedDelay = 600L
        private const val SubtitleDelayAnimation = 600L
    }
}
