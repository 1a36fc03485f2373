/*
 * The gift cards landing page (gift_cards_info_dest), reached from the giftcards deep link and the
 * global gift_Cards_landing_page action. It shows the brand's gift card art, offers an eGift card
 * (the brand's eGift shop in the web view) and a gift card (the brand's gift card product through
 * its deep link), and links to the balance check, reloading and the gift card benefits in the web
 * view; the toolbar's search opens search. Each tap is reported to analytics.
 */
package com.valvirex.velmedex.presentation.giftcards

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.valvirex.common.utils.extensions.safeNavigate
import com.valvirex.velmedex.R
import com.valvirex.velmedex.config.AppContainer
import com.valvirex.velmedex.databinding.FragmentGiftCardsInfoBinding
import com.valvirex.velmedex.databinding.ViewGiftCardInfoButtonBinding
import com.valvirex.velmedex.databinding.ViewGiveGiftCardBinding
import com.valvirex.velmedex.framework.giftcard.GiftCardEventsAnalytics
import com.valvirex.velmedex.framework.giftcard.GiftCardEventsAnalyticsImpl
import com.valvirex.velmedex.presentation.utils.BrandManager

/**
 * This is the screen or search source for every navigation this page starts, except the gift card
 * deep link.
 */
private const val SCREEN_GIFT_CARD = "Gift Card"

class GiftCardsInfoFragment : Fragment() {

    private var _binding: FragmentGiftCardsInfoBinding? = null
    /**
     * This is valid only between onCreateView and onDestroyView and throws outside that window.
     */
    private val binding get() = _binding!!

    /**
     * Created on first use, which happens in click handlers once the fragment is attached, so
     * requireContext succeeds.
     */
    private val giftCardEventsAnalytics: GiftCardEventsAnalytics by lazy {
        GiftCardEventsAnalyticsImpl(AppContainer.getInstance(requireContext()).analyticsService)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentGiftCardsInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The brand is read once per view creation. The click handlers below capture it, so a
        // later brand change shows only after the view is recreated.
        val brand = BrandManager.INSTANCE.currentBrand
        // Destructured in order: header art, gift card art, then eGift card art.
        val (header, giftCard, eGiftCard) = brand.getGiftCardIcons()
        with(binding) {
            toolbar.setCustomTitle(getString(R.string.text_gift_cards_title))
            toolbar.setNavigationOnClickListener { findNavController().navigateUp() }
            toolbar.inflateMenu(R.menu.menu_gift_cards_info)
            // The listener ignores which item was tapped, so any item opens search and the click
            // is reported as handled.
            toolbar.setOnMenuItemClickListener {
                findNavController().safeNavigate(GiftCardsInfoFragmentDirections.actionToSearchDest(searchSource = SCREEN_GIFT_CARD))
                true
            }
            imageGiftCardHeader.setImageResource(header)
            // The first panel holds the eGift card and the second the physical gift card.
            layoutGiveGiftCard1.bind(eGiftCard, R.string.text_egift_card_type, R.string.text_egift_card_detail, R.string.text_give_egift_card) {
                giftCardEventsAnalytics.trackGiveEGiftCardTapped()
                openWebView(brand.getShopEGiftCardUrl(), R.string.text_egift_card_type)
            }
            layoutGiveGiftCard2.bind(giftCard, R.string.text_gift_card_type, R.string.text_gift_card_detail, R.string.text_give_gift_card) {
                giftCardEventsAnalytics.trackGiveGiftCardTapped()
                // This navigates by URI rather than by a generated direction, so the graph needs a
                // destination matching the brand's link, or navigate throws.
                findNavController().navigate(Uri.parse(brand.getGiftCardDeeplinkUri()))
            }
            // Balance and reload open the same balance URL and differ only in the page title and
            // the event tracked.
            textGiftCardInfo1.bind(R.string.text_check_gift_card_balance) {
                giftCardEventsAnalytics.trackCheckGiftCardBalanceTapped()
                openWebView(brand.getGiftCardBalanceUrl(), R.string.text_check_gift_card_balance)
            }
            textGiftCardInfo2.bind(R.string.text_reload_gift_card) {
                giftCardEventsAnalytics.trackReloadGiftCardTapped()
                openWebView(brand.getGiftCardBalanceUrl(), R.string.text_reload_gift_card)
            }
            textGiftCardInfo3.bind(R.string.text_gift_card_benefits) {
                giftCardEventsAnalytics.trackGiftCardBenefitsTapped()
                openWebView(brand.getGiftCardBenefitsUrl(), R.string.text_gift_card_benefits)
            }
        }
    }

    /**
     * Fills one give-card panel: image is a drawable resource and the three texts are string
     * resources.
     */
    private fun ViewGiveGiftCardBinding.bind(image: Int, @StringRes type: Int, @StringRes detail: Int, @StringRes button: Int, onClick: () -> Unit) {
        giftCardImage.setImageResource(image)
        giftCardTypeText.setText(type)
        giftCardDetailText.setText(detail)
        giveButton.setText(button)
        giveButton.setOnClickListener { onClick() }
    }

    /**
     * The whole row is clickable, not only its text.
     */
    private fun ViewGiftCardInfoButtonBinding.bind(@StringRes text: Int, onClick: () -> Unit) {
        giftCardInfoText.setText(text)
        root.setOnClickListener { onClick() }
    }

    /**
     * Both arguments are string resources, resolved to text before navigating.
     */
    private fun openWebView(@StringRes url: Int, @StringRes title: Int) {
        findNavController().safeNavigate(
            GiftCardsInfoFragmentDirections.actionToWebview(url = getString(url), title = getString(title), screen = SCREEN_GIFT_CARD)
        )
    }

    /**
     * Clearing the binding drops the view tree, and the listeners set in onViewCreated go with it.
     */
    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }
}
