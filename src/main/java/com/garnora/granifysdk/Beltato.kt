package com.garnora.granifysdk

import androidx.fragment.app.FragmentActivity
import com.garnora.granifysdk.config.BeltatoConfiguration
import com.garnora.granifysdk.models.Carter
import com.garnora.granifysdk.models.DisplayStatus
import com.garnora.granifysdk.models.ErrorType
import com.garnora.granifysdk.models.MatchingGroup
import com.garnora.granifysdk.models.Navigator
import com.garnora.granifysdk.models.Order
import com.garnora.granifysdk.models.PageIdentifier
import com.garnora.granifysdk.models.Product
import com.garnora.granifysdk.models.RestrictionState
import com.garnora.granifysdk.models.ScrollableView
import com.garnora.granifysdk.models.SiteIdentifier
import com.garnora.granifysdk.models.SliderMargins
import com.garnora.granifysdk.models.WishListItem
import com.garnora.granifysdk.processor.SDKProcessor

/** The Beltato SDK facade. */
public object Beltato {

    /**
     * Every public method of this facade delegates to this one shared SDK, so all calls act on the
     * same state. It is created with its own SDKProcessor when the Beltato object is first
     * initialized, and it is never replaced afterwards.
     */
    internal val instance = SDK(SDKProcessor())

    /**
     * Tracks a user's interaction with a page which sets up for personalized slide ups.  You should call this function when a page is presented.
     *
     * @param pageIdentifier the page type identifier to use for personalization.
     * @param activity An active fragment activity to display campaigns on.
     * @param safeArea An optional closure that defines the safe area where the Slide Up will be displayed.
     * @param scrollableView The view that is scrolled to expose the [pageIdentifier]. Optional.
     */
    @JvmStatic
    @JvmOverloads
    public fun trackPageView(
        pageIdentifier: PageIdentifier,
        activity: FragmentActivity,
        navigator: Navigator,
        safeArea: (() -> SliderMargins)? = null,
        scrollableView: ScrollableView? = null,
        pageRestrictionState: RestrictionState = RestrictionState.UNRESTRICTED
    ) {
        // The provider closure is passed through without being called here. @JvmOverloads gives
        // Java callers versions that leave out the trailing optional parameters. The fixed-margins
        // overload below has no @JvmOverloads, so from Java every one of its arguments must be
        // passed.
        instance.trackPageView(
            pageIdentifier,
            activity,
            navigator,
            safeArea,
            scrollableView,
            pageRestrictionState
        )
    }

    /**
     * Tracks a user's interaction with a page which sets up for personalized slide ups.  You should call this function when a page is presented.
     *
     * @param pageIdentifier the page type identifier to use for personalization.
     * @param activity An active fragment activity to display campaigns on.
     * @param safeArea What area should remain clear of Slide Up presentation. Optional.
     * @param scrollableView The view that is scrolled to expose the [pageIdentifier]. Optional.
     */
    @JvmStatic
    public fun trackPageView(
        pageIdentifier: PageIdentifier,
        activity: FragmentActivity,
        navigator: Navigator,
        safeArea: SliderMargins? = null,
        scrollableView: ScrollableView? = null,
        pageRestrictionState: RestrictionState = RestrictionState.UNRESTRICTED

    ) {
        // The fixed margins are wrapped in a closure so both overloads reach the same SDK method.
        // The closure always returns the margins passed here, so the safe area does not change
        // after this call. A null safeArea still produces a non-null closure, returning zero margins.
        // The other overload passes null itself when no closure is given.
        instance.trackPageView(
            pageIdentifier,
            activity,
            navigator,
            { safeArea ?: SliderMargins() },
            scrollableView,
            pageRestrictionState
        )
    }

    /**
     * Activates the Beltato SDK.
     * @param configuration The Beltato configuration object.
     */
    @JvmStatic
    public fun activateBeltato(
        configuration: BeltatoConfiguration
    ) {
        instance.activateBeltato(configuration)
    }

    /**
     * Clears the current shopper identifier.
     * @note Call this on logout so new shopper sessions are not correlated to past shopper sessions.
     */
    @JvmStatic
    public fun clearShopperId() {
        instance.clearShopperId()
    }

    /**
     * Overrides the Beltato inlineview label string.
     * @param label The string to be used.
     */
    @JvmStatic
    public fun overrideBeltatoInlineView(label: String?) {
        instance.overrideInlineViewLabelString(label)
    }

    /**
     * The provided closure should return a representation of the site experiment group, if one exists.
     * It is useful for those that want site experiment groups to match Beltato experiment groups.
     *
     * @param provider The closure provided by the site to identify site experiment group membership.
     *
     * For example, control in site A/B testing, can also be treated as control in Beltato A/B testing.
     */
    @JvmStatic
    public fun registerGroupAssignmentProvider(provider: () -> MatchingGroup) {
        instance.registerGroupAssignmentProvider(provider)
    }

    /**
     * Resets the current shopper session.
     */
    private fun resetSession() {
        // This is private, so only code inside this object can reset the session. Callers outside
        // the SDK can only use clearShopperId to separate one shopper's sessions from the next.
        instance.resetSession()
    }

    /** Sets the site id for the Beltato SDK.
     * @param childSiteId The child site identifier for the Beltato SDK. You can find this in your Beltato Insights.
     */
    @JvmStatic
    public fun setChildSiteId(childSiteId: SiteIdentifier?) {
        instance.setChildSiteId(childSiteId)
    }

    /**
     * Sets the current product being viewed.
     * @param sku the sku of the product being viewed.
     * @param productId the id of the product being viewed.
     */
    @JvmStatic
    public fun setCurrentProduct(sku: String, productId: String) {
        // Both the sku and the productId are required and non-null, so a caller that knows only
        // one of them cannot use this method.
        instance.setCurrentProduct(sku, productId)
    }

    /**
     * Sets the restriction state for the Beltato SDK.
     */
    @JvmStatic
    public fun setRestrictionState(restrictionState: RestrictionState) {
        instance.setRestrictionState(restrictionState)
    }

    /**
     * Sets the shopper identifier.
     * @param shopperId the unique identifier for a shopper.
     */
    @JvmStatic
    public fun setShopperId(shopperId: String) {
        instance.setShopperId(shopperId)
    }

    /**
     * Show a specific campaign in response to a trigger.
     * Without a "normal" Beltato trigger event like; trackPageView, trackProducts, trackCart, trackOrder.
     * @param campaignId The test mode trigger id assigned to the campaign.
     */
    @JvmStatic
    public fun showCampaign(campaignId: String) {
        instance.showCampaign(campaignId)
    }

    /**
     * Add subscriber for error reporting.
     * @param handler will be called when an error is reported
     */
    @JvmStatic
    public fun subscribeErrorReporting(handler: ((type: ErrorType, description: String) -> Unit)) {
        instance.subscribeErrorReporting(handler)
    }

    /**
     * Add subscriber for assigned groups.
     * @param handler will be called when an assigned group happens
     */
    @JvmStatic
    public fun subscribeGroupAssigned(handler: ((groups: MatchingGroup?) -> Unit)) {
        instance.subscribeGroupAssigned(handler)
    }

    /**
     * Add subscriber for display events.
     * @param handler will be called when a display event happens
     */
    @JvmStatic
    public fun subscribeMessageShown(handler: ((message: DisplayStatus) -> Unit)) {
        instance.subscribeMessageShown(handler)
    }

    /**
     * Tracks a cart view.
     * @param items Products the shopper includes in their cart.
     */
    @JvmStatic
    public fun trackCart(items: Map<Product, Int>) {
        // A Map holds at most one entry per Product key, as decided by Product's equals and
        // hashCode. A caller that has the same product in several places must merge those entries
        // before calling, or all but one will be lost.
        instance.trackCart(items)
    }

    /**
     * Tracks an order.
     * @param details The order that occurred.
     */
    @JvmStatic
    public fun trackOrder(details: Order) {
        instance.trackOrder(details)
    }

    /**
     * Tracks products and their interactions.
     * @param products Products that are relavant for the interactions.
     * @param carter What the shopper did with the products.
     */
    @JvmStatic
    public fun trackProduct(products: List<Product>, carter: Carter) {
        instance.trackProduct(products, carter)
    }

    /**
     * Tracks a wish list view/interaction.
     * @param name A wish list identifier. ex owner:wishListId
     * @param contents WishListItems that are members of the wish list.
     */
    @JvmStatic
    public fun trackWishList(name: String, contents: List<WishListItem>) {
        instance.trackWishList(name, contents)
    }
}
