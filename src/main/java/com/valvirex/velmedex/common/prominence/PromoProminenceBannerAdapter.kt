/*
 * Supplies a ViewPager with one promo banner page per PromoProminenceDataModel. instantiateItem
 * inflates a binding, wires the click callbacks, applies bold styles, parsed text colors and
 * scaled text sizes, and adds the root view to the container. That root view is the page key,
 * which destroyItem removes and isViewFromObject compares against. Detail taps use the pemole-code
 * callback when a code exists; shop-button and whole-banner taps pass the full item to
 * onShopClicked.
 */
package com.valvirex.velmedex.common.prominence

import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import com.valvirex.velmedex.common.R
import com.valvirex.velmedex.common.databinding.PromoProminenceBannerItemBinding
import com.valvirex.velmedex.common.extensions.setTextSizeBasedOnScale

class PromoProminenceBannerAdapter(
    private val items: List<PromoProminenceDataModel>,
    private var onShopClicked: (PromoProminenceDataModel) -> Unit,
    private var onDetailClicked: (String) -> Unit,
    private val onDetailsClickedWithPemoleCode: (String) -> Unit
) :
    PagerAdapter() {

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val promoBannerBinding = PromoProminenceBannerItemBinding.inflate(
            LayoutInflater.from(container.context),
            container,
            false
        )
        // A non-empty pemoleCode takes priority. A null or empty code falls back to
        // onDetailClicked with the description, or with an empty string when the description is
        // null.
        promoBannerBinding.promoDetail.setOnClickListener {
            items[position].apply {
                pemoleCode?.takeIf {
                    it.isNotEmpty()
                }?.run {
                    onDetailsClickedWithPemoleCode(this)
                } ?: run {
                    onDetailClicked(description ?: "")
                }
            }

        }
        if (items[position].displayShopButton) {
            promoBannerBinding.promoShop.visibility = View.VISIBLE
            promoBannerBinding.promoShop.text = items[position].shopStyleText
            // Replaces the plain text set above with a link-styled copy. A null text or color
            // becomes an empty string, and an empty color makes the link white.
            setupHyperlinkTextView(
                promoBannerBinding.promoShop,
                items[position].shopStyleText ?: "",
                items[position].textColor ?: ""
            )
            promoBannerBinding.promoShop.setOnClickListener {
                items[position].apply {
                    onShopClicked(this)
                }
            }
        } else {
            promoBannerBinding.promoShop.visibility = View.GONE
        }

        // Tapping anywhere on the banner acts like the shop button, even when that button is
        // hidden.
        promoBannerBinding.promoProminenceConstraintLayoutView.setOnClickListener {
            items[position].apply {
                onShopClicked(this)
            }
        }
        // The title is bold if either boldTitle or boldHeadline is set. setTypeface runs after
        // setTextAppearance so the chosen weight wins over whatever the style sets.
        if (items[position].boldTitle || items[position].boldHeadline) {
            promoBannerBinding.promoTitle.setTextAppearance(R.style.TextAppearance_promoBanner_Bold)
            promoBannerBinding.promoTitle.setTypeface(null, Typeface.BOLD)
        } else {
            promoBannerBinding.promoTitle.setTextAppearance(R.style.TextAppearance_promoBanner_Regular)
            promoBannerBinding.promoTitle.setTypeface(null, Typeface.NORMAL)
        }

        if (items[position].boldSubHeadline) {
            promoBannerBinding.promoSubTitle.setTextAppearance(R.style.TextAppearance_promoBanner_Bold)
            promoBannerBinding.promoSubTitle.setTypeface(null, Typeface.BOLD)
        } else {
            promoBannerBinding.promoSubTitle.setTextAppearance(R.style.TextAppearance_promoBanner_Regular)
            promoBannerBinding.promoSubTitle.setTypeface(null, Typeface.NORMAL)
        }

        // Shows customLegalTextLink, or the promo_details string only when it is null. An empty
        // custom text gives an empty link.
        setupHyperlinkTextView(
            promoBannerBinding.promoDetail,
            items[position].customLegalTextLink ?: promoBannerBinding.root.context.getString(R.string.promo_details),
            items[position].textColor ?: ""
        )

        promoBannerBinding.promoTitle.text = items[position].title
        promoBannerBinding.promoSubTitle.text = items[position].subtitle

        // Null or empty means white. Any other value must be a color string that Color.parseColor
        // accepts, such as "#RRGGBB", or parseColor throws IllegalArgumentException.
        applyDynamicColor(promoBannerBinding.promoTitle, items[position].textColor)
        applyDynamicColor(promoBannerBinding.promoSubTitle, items[position].textColor)

        // Title and subtitle use one size dimension and shop and detail use another, each passed
        // through setTextSizeBasedOnScale.
        promoBannerBinding.promoTitle.setTextSizeBasedOnScale(promoBannerBinding.root.context.resources.getDimension(R.dimen.xxxxs_text_size))
        promoBannerBinding.promoSubTitle.setTextSizeBasedOnScale(promoBannerBinding.root.context.resources.getDimension(R.dimen.xxxxs_text_size))
        promoBannerBinding.promoShop.setTextSizeBasedOnScale(promoBannerBinding.root.context.resources.getDimension(R.dimen.xxxxxxs_text_size))
        promoBannerBinding.promoDetail.setTextSizeBasedOnScale(promoBannerBinding.root.context.resources.getDimension(R.dimen.xxxxxxs_text_size))


        // The same root view is both added and returned as the page key, so destroyItem can cast
        // the key back to View to remove it.
        container.addView(promoBannerBinding.root)
        return promoBannerBinding.root
    }

    private fun applyDynamicColor(tv: TextView, textColor: String?) {
        tv.setTextColor(
            if (textColor.isNullOrEmpty()) {
                Color.WHITE
            } else {
                Color.parseColor(textColor)
            }
        )
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    override fun getCount(): Int {
        return items.size
    }

    /**
     * A page matches only its own root view, because instantiateItem returns that view as the key.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    /**
     * Shows [dynamicText] as a link in [textView], colored with [dynamicColor] (white when empty).
     */
    private fun setupHyperlinkTextView(textView: TextView, dynamicText: String, dynamicColor: String) {
        // The span covers the whole string so all of it takes the link color. LinkMovementMethod
        // lets the text view treat the span as clickable.
        val spannableString = SpannableString(dynamicText)
        spannableString.setSpan(
            object : ClickableSpan() {

               override fun onClick(view: View) {
                   // Clicks are handled by the view's OnClickListener.
                }
            },
            0,
            dynamicText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        textView.text = spannableString
        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.setLinkTextColor(
            if (dynamicColor.isEmpty()) {
                Color.WHITE
            } else {
                Color.parseColor(dynamicColor)
            }
        )
    }

    override fun setPrimaryItem(container: ViewGroup, position: Int, `object`: Any) {
        super.setPrimaryItem(container, position, `object`)
    }
}
