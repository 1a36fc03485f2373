/*
 * Shows a reward page in a web view under a branded toolbar and reports back to the caller whether
 * the page signalled success. createIntent packs a title and a RewardWebViewInfo into extras, and
 * onCreate reads them back. onCreate then hands the web view and its headers to the delegated
 * controller, starts collecting view-model flows and loads the URL. View-model navigation events
 * can open an external browser, mark success or close the screen. Every exit path writes the
 * shared isSuccess flag into the activity result before finishing.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace.details.webView

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.webkit.URLUtil
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.fullstory.FS
import com.valvirex.velmedex.R
import com.valvirex.velmedex.databinding.ActivityWebViewBinding
import com.valvirex.velmedex.di.containers.profile.loyalty.RewardWebViewContainer
import com.valvirex.velmedex.framework.fullstory.pages.FSPageManager
import com.valvirex.velmedex.framework.fullstory.pages.FSPageManagerImpl
import com.valvirex.velmedex.framework.fullstory.pages.impl.WebViewFSPage
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.home.LocalizedActivity
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace.details.model.RewardWebViewInfo
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.velmedex.presentation.utils.delegates.BrandLoaderController
import com.valvirex.velmedex.presentation.utils.delegates.LottieLoaderController
import com.valvirex.velmedex.presentation.utils.extensions.setTheme
import com.valvirex.common.utils.intents.ExternalBrowserIntentController
import com.valvirex.common.utils.intents.ExternalBrowserIntentControllerImpl
import kotlinx.coroutines.launch

class RewardWebViewActivity :
    LocalizedActivity(),
    BrandLoaderController by LottieLoaderController(),
    FSPageManager by FSPageManagerImpl(),
    RewardWebViewController by RewardWebViewControllerImpl(),
    ExternalBrowserIntentController by ExternalBrowserIntentControllerImpl() {
    private lateinit var binding: ActivityWebViewBinding
    /**
     * Starts false and becomes true only on a WebViewSuccessResult event, after which it stays
     * true. It decides between RESULT_OK and RESULT_CANCELED on every exit.
     */
    private var isSuccess = false
    private val rewardWebViewContainer: RewardWebViewContainer by lazy {
        RewardWebViewContainer()
    }
    private val viewModel: RewardWebViewViewModel by viewModels { rewardWebViewContainer.rewardWebViewModelFactory }
    private var title = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is applied before super.onCreate and inflation so that the inflated views pick
        // it up.
        setTheme()
        super.onCreate(savedInstanceState)
        binding = ActivityWebViewBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
        title = intent.getStringExtra(TITLE) ?: ""
        setupActionBar()
        // The delegates are tied to this activity, its loader view and the view model before the
        // web view is set up and loaded.
        attachContextToBrowserController(this)
        attachLoader(binding.loaderLayout.root)
        attachViewModel(viewModel)

        val rewardWebViewInfo: RewardWebViewInfo? =
            intent.getParcelableExtra(REWARD_WEB_VIEW_INFO)

        // If the extra is missing, the URL is empty and there are no headers, so loadUrl returns
        // early and the web view stays blank.
        val webViewUrl = rewardWebViewInfo?.url ?: ""
        val headers = rewardWebViewInfo?.headers ?: emptyMap()

        attachAndInitWebView(binding.webView, headers)
        initObservers()
        initFSPageManager(lifecycle, WebViewFSPage(title, webViewUrl))
        loadUrl(webViewUrl)
    }

    private fun initObservers() {
        // Each flow gets its own coroutine because collect suspends for as long as the flow runs,
        // so a second collect in the same coroutine would never start.
        lifecycleScope.launch {
            viewModel.onNavigationExternalBrowser.collect { onNavigationHandler(it) }
        }

        lifecycleScope.launch {
            viewModel.onShowLoader.collect { showOrHideLoader(it) }
        }
    }

    fun showOrHideLoader(isLoading: Boolean) {
        if (isLoading) showLoader() else hideLoader()
    }

    private fun loadUrl(url: String) {
        // An empty string, or one without a recognised scheme prefix, loads nothing and shows no
        // error.
        if (url.isEmpty()) return
        if (URLUtil.isValidUrl(url)) {
            binding.webView.apply {
                // The web view is registered with FullStory before the page starts loading.
                FS.trackWebView(this)
                loadUrl(url)
            }
        }
    }

    private fun setupActionBar() {
        binding.toolbar.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS)
        binding.toolbar.setNavigationIcon(R.drawable.ic_close)
        binding.toolbar.setCustomTitle(title)
        // The toolbar font depends on whether the current brand equals one specific Brand value.
        binding.toolbar.setToolbarTitleFont(BrandManager.INSTANCE.currentBrand == Brand.BananaRepublic)
        setSupportActionBar(binding.toolbar)
        // The default title is hidden because the toolbar draws its own custom title.
        supportActionBar?.setDisplayShowTitleEnabled(false)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        if (item.itemId == android.R.id.home) {
            // The close icon skips web view history and leaves at once, setting the result before
            // the activity finishes so that the caller receives it.
            setWebViewCloseResult(isSuccess)
            super.onBackPressed()
            true // return true if home button was pressed.
        } else {
            super.onOptionsItemSelected(item)
        }

    override fun onBackPressed() {
        // Back first steps through in-page history and is tracked only in that case. Only when
        // there is no history left does it set the result and close.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
            viewModel.onTrackBackButtonTapped()
        } else {
            setWebViewCloseResult(isSuccess)
            super.onBackPressed()
        }
    }

    private fun onNavigationHandler(action: RewardWebViewNavigation) {
        when (action) {
            is RewardWebViewNavigation.OpenExternalBrowser -> launchBrowserIntent(action.url)
            is RewardWebViewNavigation.WebViewSuccessResult -> setIsSuccess()
            is RewardWebViewNavigation.WebViewCloseAction -> finishWebViewSession()
        }
    }

    private fun finishWebViewSession() {
        setWebViewCloseResult(isSuccess)
        finish()
    }

    private fun setIsSuccess() {
        isSuccess = true
    }

    override fun onDestroy() {
        // Web view data is cleared before super.onDestroy tears the activity down.
        clearWebViewData()
        super.onDestroy()
    }

    private fun setWebViewCloseResult(isSuccess: Boolean) {
        // The flag travels both as the result code and as the result_success extra, so true gives
        // RESULT_OK with an extra of true.
        val result = if (isSuccess) Activity.RESULT_OK else Activity.RESULT_CANCELED
        val intent = Intent().apply {
            putExtra(RESULT_SUCCESS_FORM, isSuccess)
        }
        setResult(result, intent)
    }

    companion object {
        const val TITLE = "title"
        const val REWARD_WEB_VIEW_INFO = "rewardWebViewInfo"
        const val RESULT_SUCCESS_FORM = "result_success"

        /**
         * Callers should build the launch intent here so that the extra keys match the ones
         * onCreate reads.
         */
        fun createIntent(context: Context, title: String, rewardWebViewInfo: RewardWebViewInfo): Intent {
            return Intent(context, RewardWebViewActivity::class.java).apply {
                putExtra(TITLE, title)
                putExtra(REWARD_WEB_VIEW_INFO, rewardWebViewInfo)
            }
        }
    }
}
