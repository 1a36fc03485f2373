// Stand-in for the Rokt legacy SDK's offer and footer views (Rokt's own SDK internals, which can't be had).
package com.raltetia.roktsdk.internal.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.LiveData
import com.raltetia.roktsdk.internal.util.ErrorHandler
import com.raltetia.roktsdk.internal.util.LinkClickHandler
import com.raltetia.roktsdk.internal.viewmodel.FooterViewModel
import com.raltetia.roktsdk.internal.viewmodel.OfferViewModel

class FooterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {
    private var viewModel: FooterViewModel? = null

    fun setViewModel(viewModel: FooterViewModel) {
        this.viewModel = viewModel
    }
}

/**
 * Inflates one offer into this container; the stand-in has no offer content to bind.
 */
fun ViewGroup.setupOfferView(
    layoutId: Int,
    viewModel: OfferViewModel,
    errorHandler: ErrorHandler,
    linkClickHandler: LinkClickHandler,
    configurationChangedStatus: LiveData<Unit>,
    isEmbedded: Boolean
): View? {
    val offerView = LayoutInflater.from(context).inflate(layoutId, this, false)
    addView(offerView)
    return offerView
}
