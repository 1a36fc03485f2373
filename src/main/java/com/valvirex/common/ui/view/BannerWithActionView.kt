/*
 * Shows a dismissible message banner with one action button. Setting non-empty text on the message
 * view slides the banner down into place, and tapping the button slides it back up and hides it.
 * Styled attributes supply the background color and text size at construction, with resource
 * defaults as fallback. setMessage fills in the text and replaces the button's click handler, and
 * it can run slideOut after the caller's callback.
 */
package com.valvirex.common.ui.view

import android.content.Context
import android.content.res.TypedArray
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
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.valvirex.common.ui.databinding.ViewActionBannerBinding
import uiresources.ColorRes
import uiresources.DimenRes
import uiresources.Styleable

class BannerWithActionView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    private val binding: ViewActionBannerBinding = ViewActionBannerBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        val typedArray: TypedArray = context.obtainStyledAttributes(attrs, Styleable.bannerWithActionView)

        val bgColor = typedArray.getColor(Styleable.bannerWithActionViewBackgroundColor, ContextCompat.getColor(context, ColorRes.bannerBackground))
        // getDimension returns pixels, which is why setFontTextSize applies the value with
        // COMPLEX_UNIT_PX.
        setFontTextSize(typedArray.getDimension(Styleable.bannerWithActionViewTextSize, resources.getDimension(DimenRes.bannerTextSize)))
        elevation = resources.getDimension(DimenRes.bannerElevation)
        binding.root.setBackgroundColor(bgColor)
        // This default handler only dismisses the banner, and setMessage replaces it.
        binding.actionButton.setOnClickListener {
            slideOut()
        }

        // Slide the banner in as soon as a non-empty message is set
        binding.messageView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // It reads the view's current text rather than s, so an empty text, as set by the
                // hide listener, starts no animation.
                if (!binding.messageView.text.isNullOrEmpty()) {
                    slideIn()
                }
            }
        })

        // Every attribute has been read above, so the array can be released here.
        typedArray.recycle()
    }

    private fun slideIn() {
        // The banner starts one full height above its resting position. For example, a 120 px tall
        // banner starts at y -120 and moves to 0 over 350 ms, while a zero height before layout
        // gives no visible movement.
        val animation = TranslateAnimation(0f, 0f, -height.toFloat(), 0f)
        animation.duration = 350

        animation.setAnimationListener(ShowAnimationListener())
        startAnimation(animation)
    }

    inner class ShowAnimationListener : Animation.AnimationListener {
        override fun onAnimationRepeat(animation: Animation) {}

        override fun onAnimationEnd(animation: Animation) {
            // Dropping the listener means the finished animation keeps no reference back to this
            // view.
            animation.setAnimationListener(null)
        }

        override fun onAnimationStart(animation: Animation) {
            // The banner is made visible at the start so that it appears while moving in from its
            // offset position.
            this@BannerWithActionView.visibility = View.VISIBLE
        }
    }

    private fun slideOut() {
        // This mirrors slideIn: it moves from 0 to minus the height over 500 ms, ending fully
        // above its resting place.
        val animation = TranslateAnimation(0f, 0f, 0f, -height.toFloat())
        animation.duration = 500

        animation.setAnimationListener(HideAnimationListener())
        startAnimation(animation)
    }

    inner class HideAnimationListener : Animation.AnimationListener {
        override fun onAnimationRepeat(animation: Animation) {}

        override fun onAnimationEnd(animation: Animation) {
            animation.setAnimationListener(null)
            // Clearing the text triggers afterTextChanged, whose empty check keeps a new slide-in
            // from starting.
            binding.messageView.text = ""
            binding.messageView.visibility = View.GONE

            this@BannerWithActionView.visibility = View.GONE
        }

        override fun onAnimationStart(animation: Animation) {}
    }

    private fun setFontTextSize(textSize: Float) {
        binding.messageView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
    }

    fun setMessage(message: CharSequence, onBannerActionClickListener: () -> Unit, shouldDismissOnAction: Boolean = true) {
        with(binding.messageView) {
            // Only styled text gets LinkMovementMethod, so that link spans in it respond to taps;
            // plain text leaves the movement method as it was.
            if (message is Spanned) {
                movementMethod = LinkMovementMethod()
            }
            text = message
            visibility = View.VISIBLE
        }

        with(binding.actionButton) {
            // This replaces the dismiss-only handler from init. With shouldDismissOnAction false,
            // the banner stays visible after the callback runs.
            setOnClickListener {
                onBannerActionClickListener()
                if (shouldDismissOnAction) {
                    slideOut()
                }
            }
        }
    }

    fun setActionButtonText(ctaText: CharSequence) {
        binding.actionButton.text = ctaText
    }

    fun setDropDownBackground(@DrawableRes color: Int) {
        // This replaces the background color that init set from attributes.
        binding.root.setBackgroundResource(color)
    }
}
