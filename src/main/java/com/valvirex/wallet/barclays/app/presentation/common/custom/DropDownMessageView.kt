/*
 * A message banner that slides down from above its own top edge whenever its message text becomes
 * non-empty, and slides back up and collapses when its icon is tapped. Styled attributes supply
 * the background colour and text size, with resource defaults. Callers never start the slide-in
 * directly: setMessage writes the text, the text watcher registered in init sees it and calls
 * slideIn, and ShowAnimationListener makes the view visible. Tapping the icon runs slideOut, whose
 * HideAnimationListener clears the text and hides both the text and the view. The setters return
 * the view so calls can be chained.
 */
package com.valvirex.wallet.barclays.app.presentation.common.custom

import android.content.Context
import android.text.Editable
import android.text.Spanned
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation

import androidx.annotation.ColorRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.valvirex.wallet.barclays.databinding.ViewDropdownMessageBarclaysBinding

import app.extensions.getDimen
import extensions.showOrHide
import resources.R

class DropDownMessageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : ConstraintLayout(context, attrs) {

    private val binding: ViewDropdownMessageBarclaysBinding =
        ViewDropdownMessageBarclaysBinding.inflate(LayoutInflater.from(context),
            this, true)

    init {
        // The typed array is read for both attributes before recycle at the end of init; it must
        // not be touched after that call.
        val attrArray = context.obtainStyledAttributes(attrs, R.styleable.DropDownMessageView)
        val backGroundColor = attrArray.getColor(
            R.styleable.DropDownMessageView_backgroundColor,
            ContextCompat.getColor(context, R.color.dropdown_background)
        )
        // getDimension returns pixels, which is why setFontTextSize applies the value with
        // COMPLEX_UNIT_PX rather than as sp.
        val textSize = attrArray.getDimension(
            R.styleable.DropDownMessageView_textSize,
            context.getDimen(R.dimen.dropdown_text_size)
        )

        setFontTextSize(textSize)

        elevation = resources.getDimension(R.dimen.dropdown_elevation)
        binding.root.setBackgroundColor(backGroundColor)
        // The icon is the only control that starts the hide animation.
        binding.iconImage.setOnClickListener { slideOut() }
        binding.textMessage.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                //no-op
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                //no-op
            }
            // Clearing the text in HideAnimationListener also fires this callback, but the empty
            // check stops that from starting a new slide-in.
            override fun afterTextChanged(s: Editable?) {
                if (!binding.textMessage.text.isNullOrEmpty()) {
                    slideIn()
                }
            }
        })
        attrArray.recycle()
    }

    private fun slideIn() {
        // The view starts one full height above its resting place and moves down to 0. For a
        // height of 120 px it travels from -120 to 0. If the view has not been laid out yet, the
        // height is 0 and there is no visible movement.
        val animation = TranslateAnimation(
            0f, 0f,
            -height.toFloat(), 0f
        )
        animation.duration = 350
        val showAnimationListener = ShowAnimationListener()
        animation.setAnimationListener(showAnimationListener)
        startAnimation(animation)
    }

    private fun slideOut() {
        // This is the reverse of slideIn: it moves from 0 up to -height over a longer 500 ms.
        val animation = TranslateAnimation(
            0f, 0f,
            0f, -height.toFloat()
        )
        animation.duration = 500
        val hideAnimationListener = HideAnimationListener()
        animation.setAnimationListener(hideAnimationListener)
        startAnimation(animation)
    }

    private fun setFontTextSize(textSize: Float) {
        binding.textMessage.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            textSize
        )
    }

    /**
     * Will display the dropdown with a message
     */
    fun setMessage(message: CharSequence): DropDownMessageView {
        with(binding.textMessage) {
            if (message is Spanned) {
                // A LinkMovementMethod is needed for link spans in a Spanned message to respond to
                // taps. Plain messages keep whatever movement method was set before.
                movementMethod = LinkMovementMethod()
            }
            text = message
            visibility = View.VISIBLE
        }
        return this
    }

    /**
     * Shows the dropdown sliding in with the given message
     */
    fun animateWithMessage(message: CharSequence): DropDownMessageView = setMessage(message)

    /**
     * Will set the background color, given as a color resource, on the root layout
     */
    fun setDropDownBackground(@ColorRes colorRes: Int): DropDownMessageView {
        binding.root.setBackgroundColor(ContextCompat.getColor(context, colorRes))
        return this
    }

    /**
     * Will set the background image on the root layout
     */
    fun setRootBackground(backgroundImage: Int): DropDownMessageView {
        with(binding.root) {
            setBackgroundResource(backgroundImage)
        }
        return this
    }

    inner class ShowAnimationListener : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation) {
            // The icon is disabled while the view slides in, so a tap cannot start slideOut
            // partway through.
            binding.iconImage.isEnabled = false
            visibility = View.VISIBLE
        }

        override fun onAnimationEnd(animation: Animation) {
            binding.iconImage.isEnabled = true
            // The listener is detached so this animation object no longer calls back into the
            // view.
            animation.setAnimationListener(null)
            val messageText = binding.textMessage
            messageText.showOrHide()
        }

        override fun onAnimationRepeat(animation: Animation) {}
    }

    inner class HideAnimationListener : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation) {
            // The icon is not re-enabled when hiding ends. It stays disabled until the next
            // slide-in finishes.
            binding.iconImage.isEnabled = false
        }

        override fun onAnimationEnd(animation: Animation) {
            animation.setAnimationListener(null)
            binding.textMessage.apply {
                text = ""
                visibility = View.GONE
            }
            // The outer view is qualified explicitly, because a bare visibility here would be read
            // against the text view in the preceding apply block.
            this@DropDownMessageView.visibility = View.GONE
        }

        override fun onAnimationRepeat(animation: Animation) {}
    }
}
