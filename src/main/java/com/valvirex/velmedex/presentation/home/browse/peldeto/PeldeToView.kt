/*
 * A WebView subclass that holds a shared home view model, a page-loaded flag and a Lottie progress
 * view, all supplied by callers. The activity and view model go through a helper built from this
 * view's context.
 */
package com.valvirex.velmedex.presentation.home.browse.peldeto

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import app.home.HomeSharedViewModelHolder
import com.airbnb.lottie.LottieAnimationView
import com.valvirex.velmedex.config.AppConfig
import com.valvirex.velmedex.presentation.shared.HomeSharedViewModel

class PeldeToView(
    context: Context,
    attributeSet: AttributeSet,
) : WebView(context, attributeSet) {

    private val hostHelper = HomeSharedViewModelHolder(context)
    private var pageLoaded = false
    /**
     * setProgressView must run before any read of this field, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var progressView: LottieAnimationView
    /**
     * AppConfig.getInstance runs only on the first read of appContainer, not during construction.
     */
    private val appContainerLazy = lazy {
        AppConfig.getInstance(context)
    }

    private val appContainer by appContainerLazy

    fun getActivity(): FragmentActivity = hostHelper.getActivity()

    fun getViewModel(): HomeSharedViewModel = hostHelper.viewModel

    fun setViewModel(homeSharedViewModel: HomeSharedViewModel) {
        hostHelper.viewModel = homeSharedViewModel
    }

    fun setPageLoaded(pageLoaded: Boolean) {
        this.pageLoaded = pageLoaded
    }

    fun setProgressView(progressView: LottieAnimationView) {
        this.progressView = progressView
    }
}
