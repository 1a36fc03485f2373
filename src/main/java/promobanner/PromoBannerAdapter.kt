/*
 * Shows a list of promo models as ViewPager pages. instantiateItem inflates one banner per
 * position, binds the title, subtitle, detail link and optional shop button, adds the view to the
 * container and returns it as the page key, which isViewFromObject and destroyItem then rely on.
 * Taps leave through two callbacks: the shop button and the content area pass back the model, and
 * the detail link passes back its description. Colors come from each model's textColor string,
 * with white when it is null or empty.
 */
package promobanner

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import com.valvirex.velmedex.common.databinding.PromoProminenceBannerItemBinding
import ud.BackendCardResources
import ud.BrandConfigProvider

class PromoBannerAdapter(private val items: List<PromoDataModel>,
                         private val onShopClicked: (PromoDataModel) -> Unit,
                         private val onDetailClicked: (String) -> Unit) : PagerAdapter() {

    /**
     * obj is the root view that instantiateItem returned, so the cast holds and removing it undoes
     * the addView made there.
     */
    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    override fun getCount() = items.size

    private fun onPromoShopClicked(position: Int, view: View) {
        onShopClicked(items[position])
    }

    private fun onShopButtonClicked(position: Int, view: View) {
        onShopClicked(items[position])
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val binding = PromoProminenceBannerItemBinding.inflate(
            LayoutInflater.from(container.context),
            container, false
        )
        // The lambda captures position and looks up items only when the detail link is tapped.
        binding.promoDetail.setOnClickListener { onDetailLinkClicked(position, it) }
        if (items[position].displayShopButton()) {
            binding.promoShop.visibility = View.VISIBLE
            binding.promoShop.text = items[position].getShopStyleText()
            // Replaces the plain text set on the line above with a span-wrapped copy; a null
            // shopStyleText becomes an empty string here.
            setLinkSpannableText(binding.promoShop, items[position].getShopStyleText()
                    ?: "",items[position].getTextColor() ?:"")
            binding.promoShop.setOnClickListener {
                onPromoShopClicked(position, it)
            }
        } else {
            binding.promoShop.visibility = View.GONE
        }
        binding.contentLayout.setOnClickListener {
            onShopButtonClicked(position, it)
        }

        if (items[position].isBoldTitle()) {
            binding.promoTitle.setTextAppearance(BrandConfigProvider.boldTitleStyle)
        } else {
            binding.promoTitle.setTextAppearance(BrandConfigProvider.regularTitleStyle)
        }
        setLinkSpannableText(binding.promoDetail, binding.root.context.getString(BackendCardResources.promoDetailText),
            items[position].getTextColor()?:"")
        binding.promoTitle.text = items[position].getTitle()
        binding.promoSubTitle.text = items[position].getSubtitle()
        setTitleColor(binding.promoTitle, items[position].getTextColor())
        setTitleColor(binding.promoSubTitle, items[position].getTextColor())
        container.addView(binding.root)
        return binding.root
    }

    /**
     * Pages are keyed by their own root view, so a view matches only the object that created it.
     */
    override fun isViewFromObject(view: View, obj: Any) = view == obj

    override fun setPrimaryItem(container: ViewGroup, position: Int, obj: Any) {
        super.setPrimaryItem(container, position, obj)
    }

    private fun setLinkSpannableText(textView: TextView, dynamicText: String, dynamicColor: String) {
        val ss = SpannableString(dynamicText)
        // Gives the whole text link styling so setLinkTextColor can color it; its onClick does
        // nothing.
        val noClickSpan: ClickableSpan = NoOpClickableSpan()
        ss.setSpan(noClickSpan, 0, dynamicText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        textView.text = ss
        textView.movementMethod = LinkMovementMethod.getInstance()
        // Only an empty string falls back to white; Color.parseColor throws
        // IllegalArgumentException on a malformed non-empty string.
        textView.setLinkTextColor(dynamicColor.takeIf { it.isNotEmpty() }?.let { Color.parseColor(it) }
                ?: Color.WHITE)
    }

    private class NoOpClickableSpan : ClickableSpan() {
        override fun onClick(widget: View) {}
    }

    private fun setTitleColor(promoTitle: TextView, textColor: String?) {
        // Same rule as for links: null or empty gives white, and "#FF0000" gives red.
        val cardTitleColor = if (!textColor.isNullOrEmpty()) {
            Color.parseColor(textColor)
        } else {
            Color.WHITE
        }
        promoTitle.setTextColor(cardTitleColor)
    }

    private fun onDetailLinkClicked(position: Int, view: View) {
        // Calls onDetailClicked only when the description is non-null; an empty description is
        // still passed on.
        items[position].getDescription()?.also(onDetailClicked)
    }

}
