/*
 * Turns a shipping-banner template containing placeholder tags such as <free> or <user_sign_in>
 * into styled, partly clickable text wrapped in a ShippingBannerModel. A caller first builds the
 * tag table with createDynamicTags (or buildDynamicTags), which reads each tag's label from string
 * resources and binds the sign-in, join, profile and terms callbacks. Only after that may
 * createBannerModel (or replaceTags) run, because the table is a lateinit property. Each
 * createBannerModel call writes the current money amounts into the three value tags, swaps the
 * first occurrence of each tag found in the template for its text, and adds bold, colour and
 * action spans according to the tag's TextStyle. The table is shared state, so the value tags keep
 * the amounts from the latest call.
 */
package com.valvirex.velmedex.presentation.home.buy.bag.mapper

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import androidx.annotation.Keep
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.valvirex.velmedex.framework.utils.Brand
import app.ext.formatCurrency
import app.ext.formatWholeCurrency
import app.ext.getColorFromAttr
import app.ext.hasFraction
import app.ui.common2.BrandConfig
import app.ui.common2.createPlainActionSpan
import app.ui.common2.createUnderlinedActionSpan
import com.valvirex.velmedex.presentation.home.buy.bag.model.ShippingBannerModel
import com.valvirex.mobile.bananarepublic.R
import java.lang.ref.WeakReference
import extensions.WeakContextUtils

/**
 * Holds the context only weakly, so labels and theme colours are read only while it is still
 * reachable. The fallback link colour is resolved once, at construction, from the context passed
 * in then.
 */
class ShippingBannerTextMapper(
    context: Context
) {
    private val contextRef: WeakReference<Context> = WeakReference(context)
    /**
     * Fallback colour for clickable tags, used whenever the theme colour lookup yields null, for
     * example after the context has been released.
     */
    private val deepCeruleanColor: Int = ContextCompat.getColor(context, R.color.deep_cerulean)
    /**
     * Keyed by the literal tag text. Reading it before createDynamicTags has run throws
     * UninitializedPropertyAccessException. mapOf keeps insertion order, which is the order in
     * which tags are replaced.
     */
    private lateinit var dynamicContentTagsMap: Map<String, ShippingBannerDynamicContentTag>

    /**
     * Chooses which spans createBannerModel puts on a tag's text: bold only; colour plus action;
     * colour, action and bold with a plain or an underlined action span; or nothing.
     */
    sealed class TextStyle {
        object BoldTextStyle : TextStyle()
        object ClickableTextStyle : TextStyle()
        object PlainTextStyle : TextStyle()
        object ClickableBoldTextStyle :
            TextStyle()
        object ClickableBoldAltTextStyle : TextStyle()
    }

    /**
     * Rebuilds the whole table, so a later call replaces every callback and resets the value tags
     * to empty text. Labels are read from resources at this moment, through the weak context.
     */
    fun createDynamicTags(
        signInCallback: () -> Unit,
        joinNowCallBack: () -> Unit,
        completeProfileCallback: () -> Unit,
        agreeTermsCallback: () -> Unit,
    ) {
        // Sign-in and join-now use ClickableBoldTextStyle for the OldNavy brand and
        // ClickableBoldAltTextStyle for any other brand. <learn_more> reuses agreeTermsCallback,
        // so it fires the same action as <agree_to_terms>. The three value tags start empty and
        // get their text in createBannerModel.
        dynamicContentTagsMap =
            mapOf<String, ShippingBannerDynamicContentTag>(
                Pair(
                    "<free>",
                    ShippingBannerDynamicContentTag(
                        tag = "<free>",
                        text = getString(R.string.text_shipping_banner_free),
                        textStyle = TextStyle.BoldTextStyle
                    )
                ),
                Pair(
                    "<free_shipping>",
                    ShippingBannerDynamicContentTag(
                        tag = "<free_shipping>",
                        text = getString(R.string.text_shipping_banner_free_shipping),
                        textStyle = TextStyle.BoldTextStyle
                    )
                ),
                Pair(
                    "<free_express_shipping>",
                    ShippingBannerDynamicContentTag(
                        tag = "<free_express_shipping>",
                        text = getString(R.string.text_shipping_banner_free_express_shipping),
                        textStyle = TextStyle.BoldTextStyle
                    )
                ),
                Pair(
                    "<complete_profile>",
                    ShippingBannerDynamicContentTag(
                        tag = "<complete_profile>",
                        text = getString(R.string.text_shipping_banner_complete_profile),
                        textStyle = TextStyle.ClickableTextStyle,
                        callBack = completeProfileCallback
                    )
                ),
                Pair(
                    "<agree_to_terms>",
                    ShippingBannerDynamicContentTag(
                        tag = "<agree_to_terms>",
                        text = getString(R.string.text_shipping_banner_agree_to_terms),
                        textStyle = TextStyle.ClickableTextStyle,
                        callBack = agreeTermsCallback
                    )
                ),
                Pair(
                    "<user_sign_in>",
                    ShippingBannerDynamicContentTag(
                        tag = "<user_sign_in>",
                        text = getString(R.string.text_shipping_banner_sign_in),
                        textStyle = if (BrandConfig.instance.brand == Brand.OldNavy) TextStyle.ClickableBoldTextStyle else TextStyle.ClickableBoldAltTextStyle,
                        callBack = signInCallback
                    )
                ),
                Pair(
                    "<user_sign_up>",
                    ShippingBannerDynamicContentTag(
                        tag = "<user_sign_up>",
                        text = getString(R.string.text_shipping_banner_join_now),
                        textStyle = if (BrandConfig.instance.brand == Brand.OldNavy) TextStyle.ClickableBoldTextStyle else TextStyle.ClickableBoldAltTextStyle,
                        callBack = joinNowCallBack
                    )
                ),
                Pair(
                    "<learn_more>",
                    ShippingBannerDynamicContentTag(
                        tag = "<learn_more>",
                        text = getString(R.string.text_shipping_banner_learn_more),
                        textStyle = TextStyle.ClickableTextStyle,
                        callBack = agreeTermsCallback
                    )
                ),
                Pair(
                    "<subtotal_value>",
                    ShippingBannerDynamicContentTag(
                        tag = "<subtotal_value>",
                        text = ""
                    )
                ),
                Pair(
                    "<threshold_free_shipping_value>",
                    ShippingBannerDynamicContentTag(
                        tag = "<threshold_free_shipping_value>",
                        text = ""
                    )
                ),
                Pair(
                    "<threshold_value>",
                    ShippingBannerDynamicContentTag(
                        tag = "<threshold_value>",
                        text = ""
                    )
                )
            )
    }

    /**
     * text is mutable because createBannerModel overwrites it for the value tags on every call.
     * callBack is read only by the clickable styles, and a clickable tag without one is coloured
     * but gets no action span.
     */
    @Keep
    data class ShippingBannerDynamicContentTag(
        val tag: String,
        var text: String,
        val textStyle: TextStyle = TextStyle.PlainTextStyle,
        val callBack: (() -> Unit)? = null
    )

    /**
     * Goes through the weak reference, so resource lookups don't need a strong reference to the
     * context.
     */
    private fun getString(@StringRes stringRes: Int): String =
        WeakContextUtils.getStringOrEmpty(contextRef, stringRes)

    /**
     * The bag mappers' name for createDynamicTags; the two flyout actions fill the complete-profile
     * and agree-to-terms callbacks.
     */
    fun buildDynamicTags(
        signInCallback: () -> Unit,
        joinNowCallBack: () -> Unit,
        showFlyout: () -> Unit,
        freeShippingFlyout: () -> Unit,
    ) = createDynamicTags(signInCallback, joinNowCallBack, showFlyout, freeShippingFlyout)

    /**
     * The bag mappers' name for createBannerModel.
     */
    fun replaceTags(
        inputText: String,
        markdownSubtotal: Double?,
        costUntilFreeShipping: Double?,
        freeShippingThreshold: Double?
    ): ShippingBannerModel = createBannerModel(inputText, markdownSubtotal, costUntilFreeShipping, freeShippingThreshold)

    /**
     * Needs createDynamicTags to have run first. A null amount leaves its tag's text empty, so
     * that tag vanishes from the output without a trace.
     */
    fun createBannerModel(
        baseText: String,
        bagCost: Double?,
        toReachThreshold: Double?,
        freeShippingThreshold: Double?
    ): ShippingBannerModel {
        dynamicContentTagsMap["<subtotal_value>"]?.text =
            bagCost?.formatCurrency() ?: ""
        dynamicContentTagsMap["<threshold_free_shipping_value>"]?.text =
            toReachThreshold?.formatCurrency() ?: ""
        /**
         * The threshold drops its cents when hasFraction isn't true. For example, 50.0 goes
         * through toInt to 50 and then formatWholeCurrency, while 49.99 keeps formatCurrency. A
         * null threshold gives an empty string.
         */
        dynamicContentTagsMap["<threshold_value>"]?.text =
            if (freeShippingThreshold?.hasFraction() == true) {
                freeShippingThreshold.formatCurrency()
            } else {
                freeShippingThreshold?.toInt()?.formatWholeCurrency().orEmpty()
            }

        /**
         * Spans are attached to this builder while it is still being edited. When a later
         * replacement changes text before an earlier span, the builder shifts that span with the
         * text, so earlier styling stays on the right characters.
         */
        var finalString = SpannableStringBuilder(baseText)

        /**
         * The presence test checks the original template, but the position is looked up in the
         * builder being edited. Only the first occurrence of each tag is replaced, so if a tag is
         * written twice, its second copy stays in the text.
         */
        dynamicContentTagsMap.values.forEach { dynamicTagContent ->
            if (baseText.contains(dynamicTagContent.tag)) {
                val startIndex = finalString.indexOf(dynamicTagContent.tag)
                // replace edits the builder in place and returns it, so this reassignment keeps
                // working on the same object.
                finalString = finalString.replace(
                    startIndex,
                    startIndex + dynamicTagContent.tag.length,
                    dynamicTagContent.text
                )

                // Each span covers startIndex up to startIndex plus the replacement's length,
                // which is exactly the inserted text. SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted
                // at either edge outside the span.
                when (dynamicTagContent.textStyle) {
                    TextStyle.BoldTextStyle -> {
                        // The span is placed at the replaced position.
                        val startF = startIndex
                        val endF = startF + dynamicTagContent.text.length
                        finalString.setSpan(
                            StyleSpan(Typeface.BOLD),
                            startF,
                            endF,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }

                    // The action span is added only when the tag has a callback, but the colour
                    // span is added either way. The theme's colorPrimary is used when it can be
                    // read, and deepCeruleanColor otherwise.
                    TextStyle.ClickableTextStyle -> {
                        val clickableLinkTextColor =
                            contextRef.get()?.getColorFromAttr(com.appsflyer.R.attr.colorPrimary)

                        val startC = startIndex
                        val endC = startC + dynamicTagContent.text.length

                        dynamicTagContent.callBack?.let {
                            finalString.setSpan(
                                createPlainActionSpan(it),
                                startC,
                                endC,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }

                        finalString.setSpan(
                            ForegroundColorSpan(
                                clickableLinkTextColor ?: deepCeruleanColor
                            ),
                            startC,
                            endC,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }

                    // Same as ClickableTextStyle plus a bold span over the same range. This is the
                    // style sign-in and join-now get under the OldNavy brand.
                    TextStyle.ClickableBoldTextStyle -> {
                        val clickableLinkTextColor =
                            contextRef.get()?.getColorFromAttr(com.appsflyer.R.attr.colorPrimary)

                        val startC = startIndex
                        val endC = startC + dynamicTagContent.text.length

                        dynamicTagContent.callBack?.let {
                            finalString.setSpan(
                                createPlainActionSpan(it),
                                startC,
                                endC,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }

                        finalString.setSpan(
                            ForegroundColorSpan(
                                clickableLinkTextColor ?: deepCeruleanColor
                            ),
                            startC,
                            endC,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )

                        finalString.setSpan(
                            StyleSpan(Typeface.BOLD),
                            startC,
                            endC,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }

                    // Like ClickableBoldTextStyle, except the action span comes from
                    // createUnderlinedActionSpan. The brand check in createDynamicTags picks this
                    // style for every brand other than OldNavy.
                    TextStyle.ClickableBoldAltTextStyle -> {
                        val clickableLinkTextColor =
                            contextRef.get()?.getColorFromAttr(com.appsflyer.R.attr.colorPrimary)

                        val startC = startIndex
                        val endC = startC + dynamicTagContent.text.length

                        dynamicTagContent.callBack?.let {
                            finalString.setSpan(
                                createUnderlinedActionSpan(it),
                                startC,
                                endC,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }

                        finalString.setSpan(
                            ForegroundColorSpan(
                                clickableLinkTextColor ?: deepCeruleanColor
                            ),
                            startC,
                            endC,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )

                        finalString.setSpan(
                            StyleSpan(Typeface.BOLD),
                            startC,
                            endC,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }

                    // Value tags, and any other plain tag, get their replacement text with no
                    // span.
                    TextStyle.PlainTextStyle -> Unit
                }
            }
        }
        /**
         * showShippingBanner is always true here. bannerText is the edited builder itself, with
         * all spans attached.
         */
        return ShippingBannerModel(showShippingBanner = true, bannerText = finalString)
    }

    companion object
}
