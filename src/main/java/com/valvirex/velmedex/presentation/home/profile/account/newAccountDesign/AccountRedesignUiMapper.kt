/*
 * Private constants: a source and a display date pattern, a welcome word, an exclamation
 * separator, plain numeric literals, a progress maximum of 100, the string ICON, a true
 * IGNORE_CASE value and a cap of five active orders for the carousel.
 */
package com.valvirex.velmedex.presentation.home.profile.account.newAccountDesign

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import com.valvirex.velmedex.R
import com.valvirex.velmedex.common.extensions.getAttrColor
import com.valvirex.velmedex.common.extensions.getStringOrEmpty
import com.valvirex.velmedex.domain.home.profile.account.myorders.model.PurchaseHistory
import com.valvirex.velmedex.domain.home.profile.account.myorders.model.PurchaseHistoryGroupProduct
import com.valvirex.velmedex.domain.home.shared.wallet.model.OffersWallet
import com.valvirex.velmedex.domain.home.shared.wallet.model.Wallet
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.home.profile.account.myorders.OrderStatus
import com.valvirex.velmedex.presentation.home.profile.account.myorders.mapper.MyOrdersStatusUiMapper
import com.valvirex.velmedex.presentation.home.profile.account.newAccountDesign.mapper.AccountRedesignBonusCashUiMapper
import com.valvirex.velmedex.presentation.home.profile.account.newAccountDesign.model.AccountRedesignActiveOrdersItem
import com.valvirex.velmedex.presentation.home.profile.account.newAccountDesign.model.ActiveOrderProductImage
import com.valvirex.velmedex.presentation.home.profile.account.newAccountDesign.model.HeaderStateModel
import com.valvirex.velmedex.presentation.home.profile.account.newAccountDesign.model.LoyaltyStep
import com.valvirex.velmedex.presentation.home.profile.account.newAccountDesign.model.OnAccountRedesignLoyaltyInformation
import com.valvirex.velmedex.presentation.home.profile.account.newAccountDesign.model.OnAccountRedesignLoyaltyInformation.AccountRedesignBonusCashUiInfo
import com.valvirex.velmedex.presentation.home.profile.wallet.model.ProgressBarValues
import com.valvirex.velmedex.presentation.home.profile.wallet.rewards.mapper.LoyaltyInfoUiMapper
import com.valvirex.velmedex.presentation.home.shared.rewards.functions.getCodeText
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.velmedex.presentation.utils.extensions.CaseType
import com.valvirex.velmedex.presentation.utils.extensions.toCase
import com.valvirex.common.utils.extensions.getFormattedDate
import com.valvirex.common.utils.extensions.getAppLocale
import com.valvirex.wallet.barclays.app.presentation.extensions.dollarFormatNoFloat
import com.valvirex.common.utils.extensions.toCamelCase
import com.valvirex.common.utils.providers.SpannableStringProvider
import com.valvirex.wallet.personalization.library.domain.personalization.model.PersonalizationInfo
import java.lang.ref.WeakReference
import java.util.Locale
import kotlin.math.floor

private const val SEPARATOR_EXCLAMATION = "!"
private const val ONE_THOUSAND = 1000
private const val CURRENT_FORMAT = "yyyy-MM-dd"
private const val REQUIRED_FORMAT = "MMM d, yyyy"
private const val ICON = "ICON"
private const val PROGRESS_MAX_VALUE = 100
private const val ZERO = 0
private const val TWELVE = 12
private const val WELCOME = "Welcome"
private const val ONE = 1
private const val TWO = 2
private const val SIX = 6
private const val ELEVEN = 11
private const val SEVENTEEN = 17
private val IGNORE_CASE = true
private const val MAXIMUM_ACTIVE_ORDERS_CAROUSEL_LIST_SIZE = 5
/*
 * Builds the display models for the redesigned account screen: the header greeting for signed-out
 * and signed-in users, a capped list of active order cards, and the loyalty dashboard with points
 * steps, tier tracker and bonus cash offers. Wallet and offer data go in first through the two
 * init methods, because the loyalty methods later read their values back from the injected
 * mappers. All text is resolved through a weakly held Context and wrapped in Spannables from
 * SpannableStringProvider. The brand decides casing, bolding, underlining and exclamation marks at
 * each step.
 */

class AccountRedesignUiMapper(
    private val loyaltyInfoUiMapper: LoyaltyInfoUiMapper,
    private val bonusCashUiMapper: AccountRedesignBonusCashUiMapper,
    private val spannableStringProvider: SpannableStringProvider,
    private val myOrdersStatusUiMapper: MyOrdersStatusUiMapper,
    context: Context,
) {
    /**
     * Held weakly so this mapper does not keep the Context alive; every string lookup goes through
     * it and must cope with it having been cleared.
     */
    private val contextRef = WeakReference(context)

    companion object {
        // Upper bound on the number of order cards getActiveOrders returns when it has to cut the
        // list short.
        private const val MAX_ACTIVE_ORDERS = 5
    }

    /**
     * Feeds the wallet to loyaltyInfoUiMapper, whose properties the points and tier methods below
     * read, so call this before getLoyaltyDashboardInformation.
     */
    fun initWalletInformation(wallet: Wallet) {
        loyaltyInfoUiMapper.init(wallet)
    }

    /**
     * Feeds the offers to bonusCashUiMapper, which getBonusCashInformation later queries by brand.
     */
    fun initBonusCashInformation(offers: List<OffersWallet>) {
        bonusCashUiMapper.init(offers)
    }

    /**
     * Signed-out header: Athleta gets an upper-cased title, and the title passes through
     * getSpannableGreeting with no name, so it is bolded from index 0 where the brand allows it.
     */
    fun getHeaderNotLogged(brandCode: Brand): HeaderStateModel {
        val headerTitleStyle = if (brandCode == Brand.Athleta) {
            contextRef.getStringOrEmpty(R.string.text_redesign_account_header_title).uppercase(
                Locale.ROOT
            )
        }else {
            contextRef.getStringOrEmpty(R.string.text_redesign_account_header_title)
        }

        val title = getSpannableGreeting(headerTitleStyle, null, brandCode)

        val pointStringCase = contextRef.getStringOrEmpty(R.string.text_product_savings_rewards)

        var subtitle = contextRef.getStringOrEmpty(
            R.string.text_redesign_account_header_subtitle
        )

        // Only GAP rewrites the subtitle: wherever the text_product_savings_rewards phrase appears
        // inside it, that phrase is lower-cased; if it does not appear, replace leaves the
        // subtitle unchanged.
        when (brandCode) {
            Brand.GAP -> {
                subtitle = subtitle.replace(
                    pointStringCase,
                    pointStringCase.lowercase(Locale.ROOT)
                )
            }
            else -> Unit
        }

        return HeaderStateModel.HeaderNotLoggedModel(title, subtitle)
    }

    /**
     * Assembles greeting plus optional name, applies brand casing and Old Navy's exclamation, then
     * bolds either the whole text or only the name part.
     */
    private fun getSpannableGreeting(
        greeting: String,
        customerName: String?,
        currentBrand: Brand
    ): Spannable {
        var greetingText = greeting
        val boldPartStartIndex: Int
        // With no name the whole greeting is the bold part, so the span starts at 0.
        if (customerName.isNullOrEmpty()) {
            greetingText = isGreetingCamelCase(greetingText, currentBrand)
            boldPartStartIndex = 0
        } else {
            greetingText = "$greetingText,\n${customerName.toCamelCase()}"
            // The span starts where the name begins. Example: "Good morning" (12 chars) plus ",\n"
            // gives 14, and with a four-letter name the text is 18 long, so 18 - 4 = 14. This
            // assumes toCamelCase keeps the name's length.
            boldPartStartIndex = greetingText.length - customerName.length
        }
        // The exclamation is appended after the bold start is computed; it only applies to Old
        // Navy, which is never bolded, so the index stays valid.
        greetingText = getAddExclamation(greetingText, currentBrand)
        val spannableGreeting = spannableStringProvider.getSpannableString(greetingText)
        // Banana Republic and Old Navy keep the greeting unstyled
        if (currentBrand != Brand.BananaRepublic && currentBrand != Brand.OldNavy) {
            // Athleta leaves a bare "Welcome" greeting unbolded in any letter case. With a name
            // appended the text no longer equals "Welcome", so that greeting is still bolded.
            if (currentBrand == Brand.Athleta && greetingText.equals(
                    "Welcome",
                    ignoreCase = true
                )
            ) {
                return spannableGreeting
            }
            spannableGreeting.setSpan(
                StyleSpan(Typeface.BOLD),
                boldPartStartIndex,
                spannableGreeting.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return spannableGreeting
    }

    /**
     * Athleta and Banana Republic get camel case unless the text is "Welcome", so an Athleta title
     * upper-cased in getHeaderNotLogged is recased here.
     */
    private fun isGreetingCamelCase(greetingText: String, currentBrand: Brand): String {
        return if (!greetingText.equals("Welcome", ignoreCase = true)
            && (currentBrand == Brand.Athleta || currentBrand == Brand.BananaRepublic)
        ) {
            greetingText.toCamelCase()
        } else {
            greetingText
        }
    }

    private fun getAddExclamation(greetingText: String, currentBrand: Brand): String {
        // Compares brand codes rather than the Brand values themselves.
        return if (currentBrand.brandCode == Brand.OldNavy.brandCode) {
            "$greetingText!"
        } else {
            greetingText
        }
    }

    /**
     * Hours 6–11 give morning, 12–17 afternoon, and everything else, including 0–5 and values
     * outside 0–23, gives evening; e.g. hour 5 yields evening. With no Context left it returns the
     * literal "Welcome".
     */
    fun getGreetingBasedOnTime(hour: Int): String {
        contextRef.get()?.let {
            return when (hour) {
                in 6..11 -> contextRef.getStringOrEmpty(R.string.text_redesign_account_good_morning)
                in 12..17 -> contextRef.getStringOrEmpty(
                    R.string.text_redesign_account_good_afternoon
                )
                else -> contextRef.getStringOrEmpty(R.string.text_redesign_account_good_evening)
            }
        }
        return "Welcome"
    }

    /**
     * Expands each order into one card per valid status group and keeps orders in input order. A
     * "view all" card is appended only when the cap was not hit.
     */
    fun getActiveOrders(
        myOrders: List<PurchaseHistory>,
        currentBrand: Brand,
    ): List<AccountRedesignActiveOrdersItem> {
        val allOrders = mutableListOf<AccountRedesignActiveOrdersItem>()
        for (purchaseHistory in myOrders) {
            // The sort key is the enclosing order's createdAt, which is identical for every card
            // of this order, so the cards keep their group order.
            val purchaseHistoryByStatus = mapActiveOrdersItemsList(purchaseHistory, currentBrand)
                .sortedByDescending { purchaseHistory.createdAt }

            // Example: 3 cards collected and the next order yields 4; 3 + 4 > 5, so quantityToAdd
            // = 2 and exactly 5 cards come back. Reaching exactly 5 without exceeding it does not
            // trigger this branch.
            if (allOrders.size + purchaseHistoryByStatus.size > MAX_ACTIVE_ORDERS) {
                val quantityToAdd = MAX_ACTIVE_ORDERS - allOrders.size
                val limitedList = purchaseHistoryByStatus.take(quantityToAdd)
                allOrders.addAll(limitedList)
                // A capped list is returned without the "view all" entry
                return allOrders
            }
            allOrders.addAll(purchaseHistoryByStatus)
        }

        // Zero or one card gets no "view all" entry. A list that reaches exactly 5 without being
        // cut gets one, making 6 items.
        if(allOrders.size > 1){
            allOrders.add(AccountRedesignActiveOrdersItem.ActiveOrderViewAllItem(getTextSpannablePerBrand(R.string.view_all, currentBrand)))
        }

        return allOrders
    }

    /**
     * All cards built from one order share its id, creation date and purchase type; status,
     * tracking URL, image and quantity come from each group.
     */
    private fun mapActiveOrdersItemsList(
        myOrder: PurchaseHistory,
        currentBrand: Brand
    ): List<AccountRedesignActiveOrdersItem> {
        val ordersHistoryByStatus = mutableListOf<AccountRedesignActiveOrdersItem>()
        for (purchaseHistoryGroup in myOrder.groupedStatuses) {
            // Groups whose status is cancelled, partially cancelled, backordered or returned
            // produce no card.
            if (isInvalidStatus(purchaseHistoryGroup.status)) {
                continue
            }
            val (imageUrl, productQuantity) = getImageUrlAndQuantityFromGroupStatus(
                purchaseHistoryGroup.products,
            )

            val myOrderStatus = myOrdersStatusUiMapper.getMyOrderStatus(
                purchaseHistoryGroup.status,
                purchaseHistoryGroup.statusDescription
            )

            // The mapped status description is forced to sentence case before display.
            val orderStatusDescription = myOrderStatus.orderStatusDescription.toCase(CaseType.SENTENCE)

            ordersHistoryByStatus.add(
                AccountRedesignActiveOrdersItem.ActiveOrderItem(
                    orderId = myOrder.id,
                    image = imageUrl,
                    orderStatus = orderStatusDescription,
                    orderPurchaseDate = getPurchaseHistoryDate(myOrder.createdAt),
                    trackingUrl = purchaseHistoryGroup.trackingUrl,
                    trackingButtonText = getTextSpannablePerBrand(R.string.track_order, currentBrand),
                    itemsQty = getPurchaseHistoryItemQuantityString(productQuantity).toCase(CaseType.SENTENCE),
                    orderPurchaseType = myOrder.orderPurchaseType,
                ),
            )
        }

        return ordersHistoryByStatus
    }

    /**
     * The set is rebuilt on every call, and matching ignores letter case, so "RETURNED" and
     * "returned" are both excluded.
     */
    private fun isInvalidStatus(status: String): Boolean {
        val invalidStatus = setOf(
            OrderStatus.Cancelled.status,
            OrderStatus.PartiallyCancelled.status,
            OrderStatus.Backordered.status,
            OrderStatus.Returned.status,
        )

        return invalidStatus.any { it.equals(status, ignoreCase = true) }
    }

    /**
     * Resolves the string, converts it to sentence case, then underlines the whole text for every
     * brand except Old Navy, which stays plain.
     */
    private fun getTextSpannablePerBrand(value: Int, currentBrand: Brand): Spannable {
        val spannableString =  spannableStringProvider.getSpannableString(contextRef.getStringOrEmpty(value).toCase(CaseType.SENTENCE))
        return when (currentBrand) {
            Brand.OldNavy -> {
                spannableString
            }
            else -> {
                spannableString.setSpan(UnderlineSpan(), 0, spannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannableString
            }
        }
    }

    /**
     * The plural form is chosen by quantity, lower-cased, and inserted with the number into the
     * format string. When the Context is gone, the plural part is empty.
     */
    private fun getPurchaseHistoryItemQuantityString(quantity: Int): String {
        val pluralString =
            contextRef.get()?.resources?.getQuantityString(R.plurals.total_items_qty, quantity)
                ?.lowercase() ?: ""
        return contextRef.getStringOrEmpty(
            R.string.items_qty_with_format,
            quantity,
            pluralString
        )
    }

    // Placeholder follows the last product's brand; the image is the first non-empty product image
    private fun getImageUrlAndQuantityFromGroupStatus(products: List<PurchaseHistoryGroupProduct>): Pair<ActiveOrderProductImage, Int> {
        // An empty product list yields an empty URL, placeholder 0 and quantity 0. "BR" and "BRFS"
        // share one placeholder, and unknown brand codes fall back to the GAP one.
        var quantity = 0
        var imagePlaceholder = 0
        var imageUrl = ""
        for (product in products) {
            imagePlaceholder = when (product.brand) {
                "AT" -> {
                    R.drawable.ic_at_order_details_placeholder_image
                }
                "ON" -> {
                    R.drawable.ic_on_order_details_placeholder_image
                }
                "BR", "BRFS" -> {
                    R.drawable.ic_br_order_details_placeholder_image
                }
                else -> {
                    R.drawable.ic_gap_order_details_placeholder_image
                }
            }
            quantity += product.quantity
            // A null or empty URL is stored as "", so a later product can still supply the image.
            if (imageUrl.isEmpty()) {
                imageUrl = product.imageUrl ?: ""
            }
        }

        return Pair(
            ActiveOrderProductImage(
                url = imageUrl,
                placeholderImageRes = imagePlaceholder
            ), quantity
        )
    }

    /**
     * Reformats the order's "yyyy-MM-dd" creation date into "MMM d, yyyy" and places it into the
     * purchased-date string.
     */
    private fun getPurchaseHistoryDate(orderDate: String): String = contextRef.getStringOrEmpty(
        R.string.update_item_purchased_date,
        getFormattedDate(orderDate, "yyyy-MM-dd", "MMM d, yyyy")
    )

    /**
     * Bonus cash is null when the flag is off, but an empty list when it is on and the mapper has
     * nothing. The tier tracker is null for ICON customers.
     */
    fun getLoyaltyDashboardInformation(
        currentBrand: Brand,
        shouldDisplayBonusCashInfo: Boolean,
        onPromoCodeTapped: (String) -> Unit,
    ): OnAccountRedesignLoyaltyInformation {
        val points = getLoyaltyPointsInformation(currentBrand)
        val tierTracker = getTierTrackerInformation(currentBrand)
        var bonusCashList: List<AccountRedesignBonusCashUiInfo>? = null
        if (shouldDisplayBonusCashInfo) {
            bonusCashList = getBonusCashInformation(currentBrand, onPromoCodeTapped)
        }

        return OnAccountRedesignLoyaltyInformation.AccountRedesignLoyaltyUiModel(
            points,
            tierTracker,
            bonusCashList
        )
    }

    /**
     * The points card shows the current active points plus three reward steps, and the progress
     * bar is set against a maximum of 100.
     */
    private fun getLoyaltyPointsInformation(currentBrand: Brand): OnAccountRedesignLoyaltyInformation.AccountRedesignPointsUiInfo {
        val title = getLoyaltyTitle(currentBrand)
        val progressText = formatPointsWithCommas(loyaltyInfoUiMapper.getActivePointsInt())
        val amountActivePoints = loyaltyInfoUiMapper.getActivePointsAmount()
        val firstStep = getLoyaltyStepOne()
        val secondStep = getLoyaltyOtherStep(1)
        val thirdStep = getLoyaltyOtherStep(2)
        val progressBarValues = ProgressBarValues(loyaltyInfoUiMapper.getProgressLoyaltyLoyalty(), PROGRESS_MAX_VALUE)

        return OnAccountRedesignLoyaltyInformation.AccountRedesignPointsUiInfo(
            title = title,
            points = progressText,
            value = amountActivePoints,
            stepOne = firstStep,
            stepTwo = secondStep,
            stepThree = thirdStep,
            progress = progressBarValues
        )
    }

    /**
     * The first step reflects the current valid dollar amount and floored points, tinted with the
     * mapper's points colour.
     */
    private fun getLoyaltyStepOne(): LoyaltyStep = LoyaltyStep(
        amount = loyaltyInfoUiMapper.getValidActivePointsAmount().dollarFormatNoFloat(),
        points = setTextPts(loyaltyInfoUiMapper.calculateFlooredPoints()),
        iconColor = loyaltyInfoUiMapper.getColorPoints()
    )

    /**
     * Step n adds n dollars and n times incrementalValue points to the first step. Example:
     * floored points 200 and incrementalValue 100 give 400 points at increment 2. These steps
     * always use the rating-bar colour attribute.
     */
    private fun getLoyaltyOtherStep(increment: Int) =
        LoyaltyStep(
            amount = (loyaltyInfoUiMapper.getValidActivePointsAmount() + increment).dollarFormatNoFloat(),
            points = setTextPts(loyaltyInfoUiMapper.calculateFlooredPoints() + loyaltyInfoUiMapper.getIncrementalValue() * increment),
            iconColor = contextRef.getAttrColor(R.attr.productListItemRatingBarColor)
        )

    /**
     * Customers in the ICON tier (any case) get no tracker. GAP receives plain call-to-action
     * text, while other brands receive the brand-styled Spannable.
     */
    private fun getTierTrackerInformation(currentBrand: Brand): OnAccountRedesignLoyaltyInformation.AccountRedesignTierTrackerUiInfo? {
            if (loyaltyInfoUiMapper.getCurrentLoyaltyTierName().equals("ICON", ignoreCase = true)) {
                return null
            }

            return OnAccountRedesignLoyaltyInformation.AccountRedesignTierTrackerUiInfo(
                tierTitle = contextRef.getStringOrEmpty(
                    R.string.option_loyalty_tier_title,
                    loyaltyInfoUiMapper.getHigherTierName().toCamelCase()
                ),
                tierDescription = contextRef.getStringOrEmpty(
                    R.string.option_loyalty_tier_description,
                    loyaltyInfoUiMapper.getSpendToHigherTier()).toCase(CaseType.SENTENCE),
                tierCallToAction = if (currentBrand == Brand.GAP) {
                    contextRef.getStringOrEmpty(R.string.option_loyalty_tier_call_to_action)
                } else {
                    getTextSpannablePerBrand(R.string.option_loyalty_tier_call_to_action, currentBrand)
                },
                tierProgress = loyaltyInfoUiMapper.getGoalSpendProgress()
            )

    }

    /**
     * The mapper may return null. Each returned item gets its clickable promo code text wired to
     * the tap callback, and the Context passed may be null.
     */
    private fun getBonusCashInformation(
        currentBrand: Brand,
        onPromoCodeTapped: (String) -> Unit,
    ): List<AccountRedesignBonusCashUiInfo> {
        val bonusCashListUiInfo = bonusCashUiMapper.getBonusCashInformation(currentBrand)
        bonusCashListUiInfo?.forEach {
            it.promoCodeWithTitle = contextRef.get().getCodeText(
                code = it.promoCode,
                onPromoCodeTapped = onPromoCodeTapped
            )
        }
        return bonusCashListUiInfo ?: emptyList()
    }

    /**
     * Returns "" once the Context is gone; Athleta and Banana Republic get the upper-cased title.
     */
    private fun getLoyaltyTitle(currentBrand: Brand): String {
        val context = contextRef.get() ?: return ""
        return when (currentBrand.brandCode) {
            Brand.Athleta.brandCode, Brand.BananaRepublic.brandCode ->
                context.getString(R.string.option_loyalty_title).uppercase(Locale.ROOT)
            else ->
                context.getString(R.string.option_loyalty_title)
        }
    }

    private fun setTextPts(pointsValue: Int): String = contextRef.getStringOrEmpty(
        R.string.text_redesign_account_loyalty_points,
        formatPointsWithCommas(pointsValue)
    )

    /**
     * Values of 1000 or more are grouped with the app locale's separator, e.g. 12500 becomes
     * "12,500" in a US English locale. Smaller and negative values are printed plainly.
     */
    private fun formatPointsWithCommas(value: Int): String {
        return if (value >= ONE_THOUSAND) {
            String.format(getAppLocale(), "%,d", value)
        } else {
            value.toString()
        }
    }

    /**
     * Signed-in header: a time-based greeting combined with the customer's first name, plus an
     * optional tier-and-rewards status line.
     */
    fun initPersonalizationInformation(
        personalizationInformation: PersonalizationInfo,
        hour: Int,
        currentBrand: Brand
    ): HeaderStateModel {
        val greeting = getGreetingBasedOnTime(hour)
        val customerName = personalizationInformation.customer.firstName
        val title = getSpannableGreeting(greeting, customerName, currentBrand)
        val customerTier = personalizationInformation.customer.attributes.tier

        // An Unknown tier produces no status line.
        val tier = if (customerTier !is PersonalizationInfo.Tier.Unknown) {
            val tierName = customerTier.toString().toCamelCase()
            // Rewards are floored before formatting, so 12.75 is shown as 12 dollars.
            val rewardInDollars = floor(
                personalizationInformation.customer.attributes.totalRewards
            ).dollarFormatNoFloat()

            // The string variant is picked from BrandManager's current brand, not from the
            // currentBrand argument.
            val strings = when(BrandManager.INSTANCE.currentBrand){
                Brand.GAP -> R.string.text_redesign_account_status_tier_and_rewards_gap
                else -> R.string.text_redesign_account_status_tier_and_rewards
            }
            contextRef.get()?.getString(
                strings,
                tierName,
                rewardInDollars
            ).orEmpty()
        } else {
            ""
        }
        // An empty status line, from an Unknown tier or a cleared Context, is passed on as null.
        return HeaderStateModel.HeaderLoggedModel(title, tier.takeIf { it.isNotEmpty() })
    }
}
