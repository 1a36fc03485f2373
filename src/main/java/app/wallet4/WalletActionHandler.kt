/*
 * Declares the wallet screen's actions: a sign-in prompt, analytics tracking, and suspend loaders
 * for offers, cards, rewards and brand offers. The loaders must be called from a coroutine, and
 * most take a WalletUseCase.
 */
package app.wallet4

import app.wallet2.WalletUseCase

interface WalletActionHandler {
    fun showSignInPrompt()
    fun trackEvent(pageType: String, pageName: String)
    fun trackPageView2(pageType: String, pageName: String)
    fun trackOfferClick(action: Int)
    fun trackCardClick(action: Int)
    fun trackBannerClick(action: Int)
    suspend fun fetchOffers()
    suspend fun loadOffers(walletUseCase: WalletUseCase)
    suspend fun loadWalletDetails(walletUseCase: WalletUseCase)
    suspend fun loadCardSummary(walletUseCase: WalletUseCase)
    suspend fun loadRewards(walletUseCase: WalletUseCase)
    suspend fun loadWalletCards(walletUseCase: WalletUseCase)
    suspend fun loadMtlRewards(walletUseCase: WalletUseCase)
    suspend fun loadCashRewards(walletUseCase: WalletUseCase)
    suspend fun loadBrandOffers(brand: String)
}
