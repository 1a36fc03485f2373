/*
 * Shows a primary button that swaps its label for animations: a click moves it to a loading
 * spinner, showFinished plays a completion animation, and the end of that animation returns it to
 * the idle label. Every state change goes through setAnimationState, which picks one of three show
 * methods. The label and clickability are switched off together in hideButtonText and restored
 * together in showIdleState. The return to idle depends on the end listener registered in
 * onAttributesReady, and detaching from the window cancels both animations.
 */
package com.valvirex.common.ui.view.button

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.Keep
import com.valvirex.common.utils.extensions.gone as hide
import app.ext.setDebouncedClickListener
import com.valvirex.common.utils.extensions.visible as show
import app.ui.extensions2.pxToSp
import animation2.AnimatorEndListener
import com.valvirex.common.ui.databinding.ComponentButtonLoaderBinding
import com.valvirex.common.ui.viewutils.BaseComponent
import resources.Styleable

class ButtonPrimaryLoaderComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): BaseComponent<ComponentButtonLoaderBinding>(context, attrs, defStyleAttr) {

    @Keep
    private enum class AnimationState {
        IDLE,
        LOADING,
        FINISHED
    }

    /**
     * Label kept from the text attribute so the idle state can put it back after hideButtonText
     * blanks the button; it stays null if the attribute is absent.
     */
    private var buttonText: String? = null
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ComponentButtonLoaderBinding
        get() = ButtonPrimaryLoaderBindingInflater
    private var animatorListener: Animator.AnimatorListener? = null

    override fun onAttributesReady(attrs: AttributeSet?) {
        context.obtainStyledAttributes(attrs, Styleable.buttonPrimaryLoader).let {
            it.getString(Styleable.buttonPrimaryLoaderText)?.let { text ->
                buttonText = text
                binding.button.text = text
            }

            // -1 is the default that marks an absent size; a present value in pixels is converted
            // to sp because the button's textSize setter takes sp, and a result of 0 is skipped.
            it.getDimension(Styleable.buttonPrimaryLoaderTextSize, -1f).let { textSize ->
                if (textSize != -1f) {
                    val size = textSize.pxToSp(context)
                    if (size != 0f) {
                        binding.button.textSize = size
                    }
                }
            }
            it.recycle()
        }

        // Registered on the finish animation, so when that animation ends the button goes back to
        // idle with its label and clickability restored; the spinner gets no such listener here.
        animatorListener = setAnimationListener {
            setAnimationState(AnimationState.IDLE)
        }
    }

    fun setAnimationListener(listener: Animator.AnimatorListener) {
        binding.progressAnimation.addAnimatorListener(listener)
    }

    fun showFinished() {
        setAnimationState(AnimationState.FINISHED)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        cancelAnimations()
        binding.button.setOnClickListener(null)
    }

    fun setButtonEnabled(isEnabled: Boolean) {
        binding.button.isEnabled = isEnabled
    }

    fun setOnClickListener(listener: () -> Unit) {
        // Loading is shown before the caller's listener runs, so the label is already blanked and
        // clicks are off while the caller's work starts.
        binding.button.setDebouncedClickListener {
            setAnimationState(AnimationState.LOADING)
            listener.invoke()
        }
    }

    private fun showLoadingState() {
        hideButtonText()
        binding.spinnerAnimation.show()
        binding.spinnerAnimation.playAnimation()
    }

    private fun showFinishedState() {
        hideButtonText()
        binding.progressAnimation.show()
        binding.progressAnimation.playAnimation()
    }

    private fun showIdleState() {
        hideAnimationViews()
        binding.button.text = buttonText
        binding.button.isClickable = true
    }

    /**
     * Used by both animated states: it hides any running animation view, clears the label and
     * turns off clickability so the button can't be pressed again mid-animation.
     */
    private fun hideButtonText() {
        hideAnimationViews()
        binding.button.text = ""
        binding.button.isClickable = false
    }

    private fun hideAnimationViews() {
        binding.spinnerAnimation.hide()
        binding.progressAnimation.hide()
    }

    private fun setAnimationState(animationState: AnimationState) {
        when (animationState) {
            AnimationState.IDLE -> showIdleState()
            AnimationState.LOADING -> showLoadingState()
            AnimationState.FINISHED -> showFinishedState()
        }
    }

    /**
     * Stops both animations and drops the stored listener reference; called when the view leaves
     * the window.
     */
    private fun cancelAnimations() {
        binding.spinnerAnimation.cancelAnimation()
        binding.progressAnimation.cancelAnimation()
        animatorListener = null
    }

    /**
     * Wraps doFinish in an end-only listener, adds it to the finish animation through the public
     * overload and returns it so the caller can keep the reference.
     */
    private fun setAnimationListener(doFinish: () -> Unit): Animator.AnimatorListener {
        val listener = AnimatorEndListener {
            doFinish()
        }

        setAnimationListener(listener)
        return listener
    }
}
