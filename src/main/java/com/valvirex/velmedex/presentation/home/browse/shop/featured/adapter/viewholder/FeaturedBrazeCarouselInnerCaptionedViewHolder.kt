/*
 * Renders one captioned carousel card: bind fills the image, title, linked text and description,
 * then shows or hides the pinned badge, close icon, loyalty tier section and loyalty rewards
 * section, and finally reports an impression for the card id. Every styling decision asks
 * BrandManager for the current brand, so colours, casing and typefaces all follow that one lookup.
 * The click listeners are set once in init but read the destination and id fields that bind
 * writes, so a tap acts on the card bound most recently. Extras parsed in bind must be stored
 * before setDescriptionText runs, because that method reads them to build the trailing link.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.featured.adapter.viewholder

import android.graphics.Paint
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.UnderlineSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.valvirex.velmedex.R
import com.valvirex.velmedex.databinding.RecyclerBrazeCarouselCaptionedBinding
import com.valvirex.velmedex.domain.home.browse.shop.featured.model.BrazeCustomCard
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.velmedex.presentation.utils.createClickableSpan
import com.valvirex.velmedex.presentation.utils.extensions.loadImageNoCropFromUrlWithShimmering
import com.valvirex.common.utils.extensions.debounceClick
import com.valvirex.common.utils.extensions.gone
import com.valvirex.common.utils.extensions.onNull
import com.valvirex.common.utils.extensions.visible
import java.util.Locale

/**
 * The holder has no list of its own; removal, navigation, dismissal and impressions are all
 * reported through these lambdas.
 */
class FeaturedBrazeCarouselInnerCaptionedViewHolder constructor(
    private val binding: RecyclerBrazeCarouselCaptionedBinding,
    private val onBrazeCardClick: (destination: String, cardId: String) -> Unit,
    private val onBrazeCardUrlClick: (destination: String) -> Unit,
    private val onBrazeCardUrlClickToBottomSheet: (destination: String) -> Unit,
    private val onCloseIconClick: (cardId: String) -> Unit,
    private val onItemRemoved: (position: Int) -> Unit,
    private val onBrazeImpression: (cardId: String) -> Unit

) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Card URL written by bind and read by the linked-text click; while it is null that tap does
     * nothing.
     */
    private var destination: String? = null
    /**
     * Card id that gates the close click, the linked-text click and the impression; when it is
     * null, none of them fire.
     */
    private var id: String? = null

    /**
     * Path from the link_path_1 extra, used as the span target only when no link description is
     * active.
     */
    private var secondUrl: String? = null
    /**
     * Label appended after the description, set only when both the link_name_1 and link_path_1
     * keys are present.
     */
    private var secondUrlText: String? = null
    /**
     * Value of the link_description_1 extra, handed to the bottom-sheet callback when the appended
     * label is tapped.
     */
    private var linkDescriptionValue: String? = null
    /**
     * Set when the link_description_1 key exists, even if it maps to null, and it makes the
     * bottom-sheet callback take precedence over secondUrl.
     */
    private var isLinkDescriptionValueActive: Boolean = false

    init {
        // onItemRemoved runs before onCloseIconClick, and bindingAdapterPosition is read at tap
        // time rather than at bind time; without an id, neither runs.
        binding.icClose.debounceClick {
            id?.let {
                onItemRemoved(bindingAdapterPosition)
                onCloseIconClick.invoke(it)
            }
        }

        // Both destination and id must be non-null for the tap to reach onBrazeCardClick.
        binding.cardLinkedText.debounceClick {
            destination?.let {
                id?.let { cardId ->
                    onBrazeCardClick.invoke(it, cardId)
                }
            }
        }
    }

    /**
     * Each nullable card field is applied only when present, so a null field skips its setter; a
     * null image clears the previous one. Extras are parsed before the description is set, the id
     * is stored after the text setup, and the impression is sent last.
     */
    fun bind(item: BrazeCustomCard) {
        item.imageUrl?.let { handleImageType(it) } ?: Glide.with(binding.cardImage).clear(binding.cardImage)
        item.title?.let { setTitleText(it) }
        item.domain?.let { setLinkedText(it) }

        destination = item.url
        secondUrlText = null
        secondUrl = null
        linkDescriptionValue = null
        isLinkDescriptionValueActive = false
        item.extras?.let {
            // Both keys are required; with only a name or only a path, neither field is written by
            // this card.
            if (it.containsKey("link_name_1") && it.containsKey("link_path_1")) {
                secondUrlText = it["link_name_1"]
                secondUrl = it["link_path_1"]
            }
            // containsKey is checked rather than the value, so a key mapped to null still turns
            // the flag on and setDescriptionText then adds no span.
            if (it.containsKey("link_description_1")) {
                linkDescriptionValue = it["link_description_1"]
                isLinkDescriptionValueActive = true
            }
        }
        // The label is passed in explicitly, but the link target and link description are read
        // from the fields inside setDescriptionText.
        item.description?.let { setDescriptionText(it, secondUrlText) }

        id = item.cardId
        // The badge shows only on pinned cards, and one brand also shows its label in all caps.
        if (item.isPinned) {
            binding.icPinned.visible()
            if (BrandManager.INSTANCE.getCurrentBrand() == Brand.GAP) {
                binding.icPinned.isAllCaps = true
            }
        } else {
            binding.icPinned.gone()
        }
        // The close icon is hidden for cards the user may not dismiss.
        if (!item.isDismissibleByUser) {
            binding.icClose.gone()
        } else {
            binding.icClose.visible()
        }

        // containsValue searches the map's values, not its keys, so any extras entry whose value
        // is "loyalty_tiers" turns on the tier section.
        if (item.extras?.containsValue("loyalty_tiers").onNull(false)) {
            handleTierList(item)
        } else {
            binding.containerLoyalty.gone()
        }

        // Checked independently of the tier test, so both loyalty sections can appear on the same
        // card.
        if (item.extras?.containsValue("loyalty_points").onNull(false)) {
            handleLoyaltyRewards(item)
        } else {
            binding.containerLoyaltyRewards.gone()
        }

        // Every call to bind with a non-null id reports an impression, including repeated binds of
        // the same card.
        if (id != null)
            onBrazeImpression.invoke(id!!)
    }

    /**
     * The container is made visible only inside the wallet branch; with a null wallet, it stays
     * hidden.
     */
    private fun handleLoyaltyRewards(card: BrazeCustomCard) {
        binding.containerLoyaltyRewards.gone()
        card.wallet?.let { wallet ->
            binding.run {
                containerLoyaltyRewards.visible()
                txtRewardsFirstName.text =
                    wallet.user.firstName + ", " + root.context.getString(R.string.you_have)

                val points = wallet.mtl.points.activePoints

                // If activePoints is an integer type, the division truncates, so 2550 points shows
                // as 25 dollars while the points line still shows 2550.
                val dollars = points / 100
                txtLoyaltyRewardsValue.text =
                    String.format(root.context.getString(R.string.rewards_in_dollar), dollars)

                txtLoyaltyRewardsPoints.text =
                    String.format(root.context.getString(R.string.reward_points), points)


                val context = root.context
                val existing = binding
                // A brand not listed here leaves the text colours from the layout; two brands give
                // the dollar value a colour different from the name and points.
                when (BrandManager.INSTANCE.getCurrentBrand()) {
                    Brand.GAP -> {
                        ContextCompat.getColor(context, R.color.gp_neutral).apply {
                            existing.txtRewardsFirstName.setTextColor(this)
                            existing.txtLoyaltyRewardsValue.setTextColor(this)
                            existing.txtLoyaltyRewardsPoints.setTextColor(this)
                        }
                    }

                    Brand.OldNavy -> {
                        ContextCompat.getColor(context, R.color.old_navy_snackbar_color).apply {
                            existing.txtRewardsFirstName.setTextColor(this)
                            existing.txtLoyaltyRewardsPoints.setTextColor(this)
                        }
                        ContextCompat.getColor(context, R.color.old_navy_primary_color).apply {
                            existing.txtLoyaltyRewardsValue.setTextColor(this)
                        }
                    }
                    Brand.BananaRepublic -> {
                        ContextCompat.getColor(context, R.color.black_color).apply {
                            existing.txtRewardsFirstName.setTextColor(this)
                            existing.txtLoyaltyRewardsValue.setTextColor(this)
                            existing.txtLoyaltyRewardsPoints.setTextColor(this)

                        }
                    }
                    Brand.Athleta -> {
                        ContextCompat.getColor(context, R.color.athleta_primary_color).apply {
                            existing.txtRewardsFirstName.setTextColor(this)
                            existing.txtLoyaltyRewardsPoints.setTextColor(this)

                        }
                        ContextCompat.getColor(context, R.color.black_color).apply {
                            existing.txtLoyaltyRewardsValue.setTextColor(this)
                        }
                    }
                }
            }
        }
    }

    /**
     * Each brand branch colours the first name, message and core tier icon and title, then calls
     * setBrandTierColor with the uppercased tier, which is an empty string when the tracker or
     * tier is null.
     */
    private fun handleTierList(card: BrazeCustomCard) {

        binding.containerLoyalty.gone()
        card.wallet?.let { wallet ->
            binding.run {
                containerLoyalty.visible()

                loyaltyFirstName.text = wallet.user.firstName + ","
                val context = root.context
                var color = 0

                when (BrandManager.INSTANCE.getCurrentBrand()) {
                    Brand.GAP -> {

                        // apply returns the colour value itself, so color receives it while the
                        // block paints the views with the same value.
                        color = ContextCompat.getColor(context, R.color.gp_neutral).apply {
                            loyaltyFirstName.setTextColor(this)
                            loyaltyMessage.setTextColor(this)
                            // Only this brand shows the tier message in all caps.
                            loyaltyMessage.isAllCaps = true
                            loyaltyImageCore.setColorFilter(this)
                            loyaltyTitleCore.setTextColor(this)

                            setBrandTierColor(
                                this,
                                wallet.mtl.tierTracker?.tier?.uppercase() ?: ""
                            )
                        }
                    }
                    Brand.OldNavy -> {

                        // The core tier items use colorCore, which differs from the colour used
                        // for the message.
                        color = ContextCompat.getColor(context, R.color.old_navy_primary_color)
                        val colorCore =
                            ContextCompat.getColor(context, R.color.old_navy_loyalty_blue)

                        loyaltyFirstName.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.old_navy_snackbar_color
                            )
                        )
                        loyaltyMessage.setTextColor(color)
                        loyaltyImageCore.setColorFilter(colorCore)
                        loyaltyTitleCore.setTextColor(colorCore)

                        setBrandTierColor(
                            colorCore,
                            wallet.mtl.tierTracker?.tier?.uppercase() ?: ""
                        )
                    }
                    Brand.BananaRepublic -> {

                        color = ContextCompat.getColor(context, R.color.black_color).apply {
                            loyaltyFirstName.setTextColor(this)
                            loyaltyMessage.setTextColor(this)
                            loyaltyMessage.typeface =
                                ResourcesCompat.getFont(context, R.font.banana_regular)

                            loyaltyImageCore.setColorFilter(this)
                            loyaltyTitleCore.setTextColor(this)

                            setBrandTierColor(
                                this,
                                wallet.mtl.tierTracker?.tier?.uppercase() ?: ""
                            )
                        }
                    }
                    // This brand also paints the enthusiast and icon tier items with colorTitle;
                    // setBrandTierColor may repaint some of them afterwards for the ICON or
                    // ENTHUSIAST tier.
                    Brand.Athleta -> {

                        color = ContextCompat.getColor(context, R.color.athleta_primary_color)
                        val colorTitle =
                            ContextCompat.getColor(context, R.color.char_counter_text_color)

                        loyaltyFirstName.setTextColor(color)
                        loyaltyMessage.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.black_color
                            )
                        )

                        loyaltyImageCore.setColorFilter(color)
                        loyaltyTitleCore.setTextColor(color)
                        loyaltyImageEnthusiast.setColorFilter(colorTitle)
                        loyaltyTitleEnthusiast.setTextColor(colorTitle)
                        loyaltyImageIcon.setColorFilter(colorTitle)
                        loyaltyTitleIcon.setTextColor(colorTitle)

                        setBrandTierColor(
                            color,
                            wallet.mtl.tierTracker?.tier?.uppercase() ?: ""
                        )
                    }
                }
            }
        }
    }

    /**
     * Both progress indicators take the tier colour first, and then the tier string sets the
     * progress: ICON gives 10 and 10, ENTHUSIAST gives 10 on core-to-enthusiast and 5 on
     * enthusiast-to-icon, and anything else gives 5 and 0. The match is exact, which is why
     * callers uppercase the tier.
     */
    private fun setBrandTierColor(color: Int, string: String) {

        binding.loyaltyProgressCoreEnthusiast.setIndicatorColor(color)
        binding.loyaltyProgressEnthusiastIcon.setIndicatorColor(color)

        when (string) {

            "ICON" -> {
                // color2 starts as the tier colour, and two brands replace it with their primary
                // colour for the icon image and title.
                var color2 = color
                binding.loyaltyImageEnthusiast.setColorFilter(color)
                binding.loyaltyProgressEnthusiastIcon.setProgress(10)
                binding.loyaltyProgressCoreEnthusiast.setProgress(10)
                binding.loyaltyTitleEnthusiast.setTextColor(color)

                // Only the ICON tier sets the message text; the other tiers leave whatever text
                // the view already holds.
                binding.loyaltyMessage.text =
                    binding.root.context.getString(R.string.loyalty_well_done)

                when (BrandManager.INSTANCE.getCurrentBrand()) {
                    Brand.GAP -> {
                        color2 =
                            ContextCompat.getColor(binding.root.context, R.color.gap_primary_color)
                    }
                    Brand.OldNavy -> {
                        color2 = ContextCompat.getColor(
                            binding.root.context,
                            R.color.old_navy_primary_color
                        )
                    }
                    else -> {}
                }

                binding.loyaltyImageIcon.setColorFilter(color2)
                binding.loyaltyTitleIcon.setTextColor(color2)
            }

            "ENTHUSIAST" -> {

                binding.loyaltyImageEnthusiast.setColorFilter(color)
                binding.loyaltyTitleEnthusiast.setTextColor(color)
                binding.loyaltyProgressCoreEnthusiast.setProgress(10)
                binding.loyaltyProgressEnthusiastIcon.setProgress(5)
            }

            else -> {
                // Also reached by the empty string that callers pass when no tier is known.
                binding.loyaltyProgressEnthusiastIcon.setProgress(0)
                binding.loyaltyProgressCoreEnthusiast.setProgress(5)
            }
        }
    }

    /**
     * The type is the text after the last dot, or the whole URL if there is no dot, and contains
     * is used, so "b.PNG" gives "png" and matches while "b.jpg?w=200" also matches. Only a gif type
     * is loaded as a GIF.
     */
    private fun handleImageType(imageUrl: String) {
        val type = imageUrl.substringAfterLast(".")

        when {
            type.lowercase().contains("jpg").or(
                type.lowercase().contains("png")
            ).or(
                type.lowercase().contains("jpeg")
            ).or(
                !type.lowercase().contains("gif")
            ) -> {
                val imageCard = binding.cardImage
                val shimmerImg = binding.shimmerImg

                imageCard.loadImageNoCropFromUrlWithShimmering(imageUrl, shimmerImg)
                // The shimmer is made visible and started only on the static-image path.
                shimmerImg.visibility = View.VISIBLE
                shimmerImg.startShimmer()
            }

            else -> {
                // The GIF path leaves shimmerImg untouched.
                Glide.with(binding.cardImage)
                    .asGif()
                    .load(imageUrl)
                    .into(binding.cardImage)
            }
        }
    }

    /**
     * Each brand sets the text and colour, then adds its own emphasis: bold uppercase with an
     * arrow, a paint underline, or a separate underline view.
     */
    private fun setLinkedText(linkedText: String) {
        binding.cardLinkedText.apply {
            when (BrandManager.INSTANCE.getCurrentBrand()) {
                Brand.GAP -> {
                    // Locale.ROOT keeps the uppercasing independent of the device language.
                    text = linkedText.uppercase(Locale.ROOT)
                    setTextColor(ContextCompat.getColor(itemView.context, R.color.gap_range_slider_color))
                    setTypeface(null, Typeface.BOLD)
                    binding.arrowForward.visible()
                }
                Brand.OldNavy -> {
                    text = linkedText
                    setTextColor(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.old_navy_primary_color
                        )
                    )
                }
                Brand.BananaRepublic -> {
                    text = linkedText
                    // Assigning rather than or-ing makes the underline flag the only paint flag on
                    // this view.
                    paintFlags = Paint.UNDERLINE_TEXT_FLAG
                    setTextColor(ContextCompat.getColor(itemView.context, R.color.banana_republic_dark_primary_color))
                }
                Brand.Athleta -> {
                    text = linkedText
                    binding.underline.visible()
                    setTextColor(ContextCompat.getColor(itemView.context, R.color.athleta_primary_color))
                }
            }
        }
    }

    /**
     * One brand shows the title bold and uppercased; the others keep the title's case and only set
     * a colour.
     */
    private fun setTitleText(title: String) {
        binding.cardTitle.apply {
            when (BrandManager.INSTANCE.getCurrentBrand()) {
                Brand.GAP -> {
                    text = title.uppercase(Locale.ROOT)
                    setTypeface(null, Typeface.BOLD)
                }
                Brand.OldNavy -> {
                    text = title
                    setTextColor(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.black_alpha_75_percent
                        )
                    )
                }
                Brand.BananaRepublic -> {
                    text = title
                    setTextColor(ContextCompat.getColor(itemView.context, R.color.banana_republic_dark_primary_color))
                }
                Brand.Athleta -> {
                    text = title
                    setTextColor(ContextCompat.getColor(itemView.context, R.color.athleta_primary_color))
                }
            }
        }
    }

    /**
     * Brand styling sets the text first, but the block below always assigns the text again, so
     * here only the colour survives.
     */
    private fun setDescriptionText(descriptionText: String, aditionalText: String?) {
        binding.cardDescription.apply {
            when (BrandManager.INSTANCE.getCurrentBrand()) {

                Brand.OldNavy -> {
                    text = descriptionText
                    setTextColor(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.black_alpha_75_percent
                        )
                    )
                }
                Brand.BananaRepublic -> {
                    text = descriptionText
                    setTextColor(ContextCompat.getColor(itemView.context, R.color.banana_republic_dark_primary_color))
                }
                else -> text = descriptionText
            }

            // A null or empty label gives plain text without a span or movement method.
            if (aditionalText.isNullOrEmpty()) {
                text = descriptionText
            } else {
                // For the description "Shop now" (8 characters) and the label "Details", the text
                // becomes "Shop now Details", startIndex is 9 and endIndex is 16, so the spans
                // cover only "Details".
                val descriptionWithLink =
                    SpannableString("$descriptionText ${aditionalText.orEmpty()}")

                val startIndex = descriptionText.length + 1
                val endIndex = descriptionWithLink.length

                // The link description wins over secondUrl whenever the flag is on; if its value
                // is null, the label is still appended but gets no span.
                if (isLinkDescriptionValueActive) {
                    linkDescriptionValue?.let { linkedStringValue ->
                        descriptionWithLink.setSpan(
                            createClickableSpan(
                                linkedStringValue,
                                onBrazeCardUrlClickToBottomSheet
                            ), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        descriptionWithLink.setSpan(
                            UnderlineSpan(),
                            startIndex,
                            endIndex,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                } else {
                    // When neither the link description nor secondUrl is available, the label is
                    // appended as plain, untappable text.
                    secondUrl?.let { linkedStringValue ->
                        descriptionWithLink.setSpan(
                            createClickableSpan(
                                linkedStringValue,
                                onBrazeCardUrlClick
                            ), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        descriptionWithLink.setSpan(
                            UnderlineSpan(),
                            startIndex,
                            endIndex,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }

                text = descriptionWithLink
                // LinkMovementMethod is what routes taps on the text to the clickable span;
                // without it the span would not respond.
                movementMethod = LinkMovementMethod.getInstance()
            }
        }
    }
}
