/*
 * Inflates a layout holding a toolbar and a message, and themes it by brand and by dark mode.
 * applyTheme is the only public entry point. It registers a lifecycle observer, then sets the
 * toolbar title, close icon and colours. The observer makes the toolbar the activity's support
 * action bar once the owner is created, and drops the binding when the owner is destroyed. The
 * owner must be a Fragment hosted in an AppCompatActivity, because setupActionBar casts to both.
 */
package com.valvirex.velmedex.presentation.home.browse.pdps.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.valvirex.velmedex.framework.utils.Brand
import app.ui.common2.BrandConfig
import com.valvirex.velmedex.databinding.ViewProductDetailNoDropShipMessageBinding
import com.valvirex.mobile.bananarepublic.R

class ProductDetailNoDropShipItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    private var lifecycleOwner: LifecycleOwner? = null
    /**
     * Non-null from construction until the owner's onDestroy clears it.
     */
    private var binding: ViewProductDetailNoDropShipMessageBinding? = null

    init {
        initBinding()
    }

    private fun initBinding() {
        binding = ViewProductDetailNoDropShipMessageBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    /**
     * Throws once the binding has been cleared on destroy, so every caller must run before the
     * owner is destroyed.
     */
    private fun requireBinding() = binding!!

    /**
     * Turns off this fragment's options menu and installs the layout's toolbar as the activity's
     * support action bar with the up affordance shown.
     */
    private fun setupActionBar(owner: LifecycleOwner) {
        (owner as Fragment).apply {
            setHasOptionsMenu(false)
            (requireActivity() as AppCompatActivity).apply {
                setSupportActionBar(requireBinding().toolbar)
                supportActionBar?.setDisplayOptions(16)
                supportActionBar?.setDisplayHomeAsUpEnabled(true)
            }
        }
    }

    /**
     * Text colours depend only on the brand, while the close icon and both backgrounds switch on
     * isDarkTheme. The toolbar and root get the same background so they read as one surface.
     */
    fun applyTheme(lifecycleOwner: LifecycleOwner, isDarkTheme: Boolean) {
        setLifecycleOwner(lifecycleOwner)

        requireBinding().toolbar.setCustomTitle(
            requireBinding().root.context.getString(R.string.web_exclusive)
        )

        requireBinding().toolbar.setNavigationIcon(getCloseIconRes(isDarkTheme))
        requireBinding().toolbar.setTitleColor(getDropShipTextColor())
        requireBinding().toolbar.setBackgroundColor(getBackgroundColor(isDarkTheme))
        requireBinding().textDropShipMessage.setTextColor(getDropShipTextColor())
        requireBinding().root.setBackgroundColor(getBackgroundColor(isDarkTheme))
    }

    private fun getDropShipTextColor(): Int {
        // The when has no else, so Brand must be exhaustively covered; adding a Brand value will
        // not compile until a colour is mapped here.
        val colorResId = when (BrandConfig.instance.brand) {
            Brand.BananaRepublic -> R.color.banana_republic_dark_primary_color
            Brand.GAP -> R.color.gap_primary_color
            Brand.Athleta -> R.color.athleta_primary_color
            Brand.OldNavy -> R.color.old_navy_primary_color
        }
        return ContextCompat.getColor(requireBinding().root.context, colorResId)
    }

    /**
     * Dark theme uses a fixed dark background colour, otherwise white.
     */
    private fun getBackgroundColor(isDarkTheme: Boolean): Int =
        if (isDarkTheme)
            ContextCompat.getColor(requireBinding().root.context, R.color.banana_republic_dark_background_color)
        else
            ContextCompat.getColor(requireBinding().root.context, com.garnora.granifysdk.R.color.white)

    private fun getCloseIconRes(isDarkTheme: Boolean): Int =
        if (isDarkTheme) R.drawable.ic_close_white else R.drawable.ic_close

    private fun setLifecycleOwner(value: LifecycleOwner?) {
        // A lifecycle already past CREATED replays onCreate to a newly added observer, so the
        // action bar is still set up when applyTheme runs late.
        value?.lifecycle?.addObserver(
            object : DefaultLifecycleObserver {
                override fun onCreate(owner: LifecycleOwner) {
                    super.onCreate(owner)
                    setupActionBar(owner)
                }

                override fun onDestroy(owner: LifecycleOwner) {
                    super.onDestroy(owner)
                    // Releases the binding so it is not held past the owner's life; any later
                    // requireBinding call throws.
                    binding = null
                }
            }
        )
        lifecycleOwner = value
    }
}
