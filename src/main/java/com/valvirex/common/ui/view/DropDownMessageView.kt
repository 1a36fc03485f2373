/*
 * A dropdown banner that animates in whenever its message text becomes non-empty, and hides when
 * its close icon is tapped or dismiss is called. setMessage, animateWithMessage and showMessage
 * only set the text. The text watcher installed in init starts the show animation. hideAnimation
 * picks an exit animation and a listener that clears the text and sets the view GONE. A fade-out
 * is always set together with a view below it, and after the banner is gone that view is eased
 * upward.
 */
package com.valvirex.common.ui.view

import android.content.Context
import android.text.Editable
import android.text.Spanned
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import androidx.annotation.ColorRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.valvirex.common.ui.databinding.ViewDropdownMessageBinding
import app.ext.getColorFromAttr
import extensions.getDimensionFromRes
import app.ext.showView
import app.ext.setRtlLayoutDirection
import res.ColorTokens
import res.DimenRes
import res.Styleable

/**
 * Takes a non-null AttributeSet, read in init for backgroundColor and fontSize.
 */
class DropDownMessageView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    private val binding = ViewDropdownMessageBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Animations supplied by callers; while null, the built-in slide is used instead.
     */
    private var enterTranslation: TranslateAnimation? = null
    private var fadeInAnimation: AlphaAnimation? = null
    private var exitTranslation: TranslateAnimation? = null
    private var fadeOutAnimation: AlphaAnimation? = null
    /**
     * Set only together with fadeOutAnimation, which ExitAnimationListener relies on.
     */
    private var constrainedViewBelow: View? = null

    init {
        val typedArray = context.obtainStyledAttributes(attrs, Styleable.DropDownMessageView)

        // Falls back to the theme's default background color when the attribute is absent.
        val backgroundColor = typedArray.getColor(Styleable.DropDownMessageView_backgroundColor, context.getColorFromAttr(ColorTokens.defaultBackground))
        // getDimension returns pixels, so setFontTextSize passes COMPLEX_UNIT_PX to avoid scaling
        // the size a second time.
        val fontSize = typedArray.getDimension(Styleable.DropDownMessageView_fontSize, context.getDimensionFromRes(DimenRes.defaultFontSize))

        setFontTextSize(fontSize)
        elevation = context.resources.getDimension(DimenRes.dropDownElevation)
        binding.root.setBackgroundColor(backgroundColor)

        // Any text assigned after construction passes through this watcher, so setting a message
        // is what shows the banner.
        binding.messageView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                // The empty check stops the hide listeners, which clear the text to "", from
                // starting a new show.
                if (!binding.messageView.text.isNullOrEmpty()) {
                    showAnimation()
                }
            }
        })

        // Returned to the pool only after every attribute has been read.
        typedArray.recycle()
    }

    fun setDropDownBackground(@ColorRes color: Int) {
        binding.root.setBackgroundColor(ContextCompat.getColor(context, color))
    }

    fun setEnterAnimation(enterTranslation: TranslateAnimation) {
        this.enterTranslation = enterTranslation
    }

    /**
     * Kept apart from enterTranslation; the argument's type picks the overload.
     */
    fun setEnterAnimation(fadeInAnimation: AlphaAnimation) {
        this.fadeInAnimation = fadeInAnimation
    }

    /**
     * Used by hideAnimation only when no fade-out animation is set.
     */
    fun setExiAnimation(exitTranslation: TranslateAnimation) {
        this.exitTranslation = exitTranslation
    }

    private fun setFontTextSize(size: Float) {
        binding.messageView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
    }

    /**
     * The default slide starts one view height above its place, for example from -120 to 0 for a
     * height of 120. Height is read at call time, so before the first layout it is 0 and the slide
     * does not move.
     */
    private fun showAnimation() {
        // A fade-in animation, once set, is used in place of the entry translation

        val animation = fadeInAnimation ?: enterTranslation ?: TranslateAnimation(
            Animation.ABSOLUTE,
            0f,
            Animation.ABSOLUTE,
            0f,
            Animation.ABSOLUTE,
            -height.toFloat(),
            Animation.ABSOLUTE,
            0f
        )

        // A supplied animation object is changed in place, so any duration set on it earlier is
        // replaced by 350 ms.
        animation.duration = 350
        animation.setAnimationListener(ShowAnimationListener())
        startAnimation(animation)
    }

    private fun hideAnimation() {
        // Order is fade-out, then exitTranslation, then a slide upward by the view's height, for
        // example from 0 to -120 for a height of 120.
        val animation = fadeOutAnimation?: exitTranslation
        ?: TranslateAnimation(
            Animation.ABSOLUTE,
            0f,
            Animation.ABSOLUTE,
            0f,
            Animation.ABSOLUTE,
            0f,
            Animation.ABSOLUTE,
            -height.toFloat()
        )

        animation.duration = 500
        // Only the fade-out path moves constrainedViewBelow afterwards; the other paths only clear
        // and hide.
        if (fadeOutAnimation != null) {
            animation.setAnimationListener(ExitAnimationListener())
        } else {
            animation.setAnimationListener(HideAnimationListener())
        }
        startAnimation(animation)
    }

    /**
     * Resolves the end margin from a dimension resource and reassigns layoutParams so the change
     * is applied.
     */
    fun resetMarginEnd(): Unit = with(binding.messageView) {
        val params = this.layoutParams as ConstraintLayout.LayoutParams
        params.marginEnd = resources.getDimension(DimenRes.dropDownMarginEnd).toInt()
        this.layoutParams = params
    }

    fun setMessage(message: CharSequence): DropDownMessageView {
        val messageView = binding.messageView

        // Link spans need LinkMovementMethod to react to taps; a plain message keeps whatever
        // method an earlier Spanned message set.
        if (message is Spanned) {
            messageView.movementMethod = LinkMovementMethod()
        }

        // Fires the text watcher, so a non-empty message starts the show animation and an empty
        // one does not.
        messageView.text = message
        messageView.visibility = View.VISIBLE

        // Replaces any earlier close listener on each call.
        binding.iconView.setOnClickListener { hideAnimation() }

        return this
    }

    /**
     * Shows the dropdown with the given message.
     */
    fun animateWithMessage(message: CharSequence): DropDownMessageView = setMessage(message)

    /**
     * Works like setMessage but returns nothing, and the caller's callback runs before the hide
     * animation starts.
     */
    fun showMessage(message: CharSequence, onCloseButtonClickListener: () -> Unit) {
        val messageView = binding.messageView

        if (message is Spanned) {
            messageView.movementMethod = LinkMovementMethod()
        }

        messageView.text = message
        messageView.visibility = View.VISIBLE

        binding.iconView.setOnClickListener {
            onCloseButtonClickListener()
            hideAnimation()
        }
    }

    /**
     * Starts the hide even when nothing is showing; its listener still clears the text and sets
     * the view GONE.
     */
    fun dismiss(): DropDownMessageView {
        hideAnimation()
        return this
    }

    fun showCloseImage(): DropDownMessageView {
        binding.iconView.showView()
        return this
    }

    /**
     * Unlike setDropDownBackground, the id goes to setBackgroundResource, so it may name a
     * drawable as well as a color.
     */
    fun setBackgroundColorRes(color: Int): DropDownMessageView {
        binding.root.setBackgroundResource(color)
        return this
    }

    fun setFadeOutAnimation(fadeOutAnimation: AlphaAnimation, constrainedViewBelow: View) {
        this.fadeOutAnimation = fadeOutAnimation
        this.constrainedViewBelow = constrainedViewBelow
    }

    fun setTextAppearanceRes(resId: Int): DropDownMessageView {
        binding.messageView.setTextAppearance(resId)
        return this
    }

    inner class ShowAnimationListener : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation) {
            // The icon stays disabled while animating, so a tap cannot start a hide halfway
            // through the show.
            binding.iconView.isEnabled = false
            // Needed because a previous hide left the view GONE.
            visibility = View.VISIBLE
        }

        override fun onAnimationEnd(animation: Animation) {
            binding.iconView.isEnabled = true
            // Detached at the end; every show or hide attaches a new listener before starting.
            animation.setAnimationListener(null)
            binding.messageView.setRtlLayoutDirection()
        }

        override fun onAnimationRepeat(animation: Animation) = Unit
    }

    inner class HideAnimationListener : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation) {
            binding.iconView.isEnabled = false
        }

        override fun onAnimationEnd(animation: Animation) {
            binding.iconView.isEnabled = true
            animation.setAnimationListener(null)
            // Clearing the text fires the watcher, but its empty check prevents another show.
            binding.messageView.text = ""
            binding.messageView.visibility = View.GONE
            visibility = View.GONE
        }

        override fun onAnimationRepeat(animation: Animation) = Unit
    }

    inner class ExitAnimationListener : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation) {
            binding.iconView.isEnabled = false
        }

        override fun onAnimationEnd(animation: Animation) {
            binding.iconView.isEnabled = true
            animation.setAnimationListener(null)
            binding.messageView.text = ""
            binding.messageView.visibility = View.GONE
            visibility = View.GONE

            val location = IntArray(2)
            getLocationOnScreen(location)
            val currentY = location[1]

            val remainingLocation = IntArray(2)
            // Not null here, because this listener is attached only when fadeOutAnimation is set,
            // and setFadeOutAnimation sets both fields together.
            constrainedViewBelow!!.getLocationOnScreen(remainingLocation)
            val remainingY = remainingLocation[1]

            // Eases the view below into the space this view leaves
            val yDiff = remainingY - currentY
            val movementPercentage = 0.20

            // With this view at y 200 and the view below at y 500, yDiff is 300 and the offset is
            // 60, so the lower view starts 60 px down and slides to its place over 500 ms.
            val animationOffset = movementPercentage * yDiff
            val translationAnimation = TranslateAnimation(
                Animation.ABSOLUTE, 0f,
                Animation.ABSOLUTE, 0f,
                Animation.ABSOLUTE, animationOffset.toFloat(),
                Animation.ABSOLUTE, 0f
            ).apply {
                duration = 500
                // Keeps the end state, offset 0, after the animation finishes.
                fillAfter = true
            }

            constrainedViewBelow?.startAnimation(translationAnimation)
        }

        override fun onAnimationRepeat(animation: Animation) = Unit
    }
}
