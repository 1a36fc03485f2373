/*
 * Displays a favorites message banner: setMessage shows its container, tints it from the theme and
 * fills in the text, and the close image hides it again. A caller registers a close callback to
 * learn when the banner was dismissed, and each new registration replaces the earlier one.
 */
package com.valvirex.velmedex.presentation.home.profile.account.favorites.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.valvirex.velmedex.databinding.InfoBannerFavoritesMessageBinding
import com.valvirex.mobile.bananarepublic.R
import app.ext.ContextUtils
import app.ext.hideView
import app.ext.setDebouncedClickListener
import app.ext.showView

private typealias CloseCallback = (message: String) -> Unit

class FavoritesAvailablityCheckBannerView(
    context: Context,
    attrs: AttributeSet,
) : ConstraintLayout(context, attrs) {

    private var closeCallback: CloseCallback? = null
    private val binding: InfoBannerFavoritesMessageBinding =
        InfoBannerFavoritesMessageBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // A debounced tap hides the banner, then reports the empty-favorites title string.
        // With no callback set, it only hides.
        binding.closeImage.setDebouncedClickListener(onClickAction = {
            binding.container.hideView()
            closeCallback?.invoke(context.getString(R.string.empty_favrt_title))
        })
    }

    fun setCloseMessageCallback(callback: CloseCallback) {
        closeCallback = callback
    }

    @SuppressLint("ResourceAsColor")
    fun setMessage(bannerMessage: CharSequence) {
        binding.container.showView()
        // Resolves the theme's colorPrimary attribute to a color resource id and then to a color,
        // so the background follows whichever theme the context carries.
        val backgroundColor = ContextCompat.getColor(
            context,
            ContextUtils.getAttrResourceId(context, com.appsflyer.R.attr.colorPrimary)
        )
        binding.container.setBackgroundColor(backgroundColor)
        binding.messageText.text = bannerMessage
        // The content description mirrors the text, so accessibility services read the same
        // message that is shown.
        binding.messageText.contentDescription = bannerMessage
    }
}
