/*
 * Binds one BrazeCustomCard into a recycler row. The row shows the card's image, title, linked
 * domain text and a description with an optional tappable link, plus pinned and close markers.
 * When the card's extras ask for it, the row also shows a loyalty tier tracker or a rewards
 * balance. bind() is the only entry point: it stores the card's id, url and link extras in fields
 * that the click listeners from init read later, so those listeners act on the card bound most
 * recently. Each styling step branches on BrandConfig.current().brand to pick colours, case and
 * typeface.
 */
package app.featured

import android.graphics.Paint
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.method.LinkMovementMethod
import android.text.style.UnderlineSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.framework.utils.Brand
import app.ext.hideView
import app.ext.setDebouncedClickListener
import app.ext.showView
import app.ext.valueOrDefault
import app.ui.common2.BrandConfig
import app.ui.common2.createLinkSpan
import app.ui.extensions.loadImageWithShimmer
import com.bumptech.glide.Glide
import com.valvirex.velmedex.databinding.RecyclerBrazeCarouselCaptionedBinding
import com.valvirex.velmedex.domain.home.browse.shop.featured.model.BrazeCustomCard
import com.valvirex.mobile.bananarepublic.R

/**
 * Every user action leaves through a callback. onBrazeCardClick gets (url, cardId) from the linked
 * text. The two URL callbacks are handed to link spans in the description. onItemRemoved and
 * onCloseIconClick both fire from the close icon, and onBrazeImpression gets the card id on each
 * bind.
 */
class BrazeCardViewHolder(
    private val binding: RecyclerBrazeCarouselCaptionedBinding,
    private val onBrazeCardClick: (String, String) -> Unit,
    private val onBrazeCardUrlClick: (String) -> Unit,
    private val onBrazeCardUrlClickToBottomSheet: (String) -> Unit,
    private val onCloseIconClick: (String) -> Unit,
    private val onItemRemoved: (position: Int) -> Unit,
    private val onBrazeImpression: (String) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * bind() writes this per-card state. The init listeners read url and cardId, so both must be
     * overwritten on every bind for a recycled holder to act on its new card.
     */
    private var url: String? = null
    private var cardId: String? = null
    private var linkName: String? = null
    /**
     * linkName and linkPath are only ever set together, when both link_name_1 and link_path_1 are
     * in the extras. linkName becomes the appended link text and linkPath its target.
     */
    private var linkPath: String? = null
    private var linkDescription: String? = null
    /**
     * When true, the description link sends linkDescription to onBrazeCardUrlClickToBottomSheet
     * and linkPath is ignored.
     */
    private var hasLinkDescription: Boolean = false

    // region private methods
    private fun bindTitle(title: String) = binding.cardTitle.apply {
        // The when has a branch for each Brand case and no else. One brand uppercases and bolds
        // the title; the others keep the text as given and only set a brand colour.
        when (BrandConfig.current().brand) {
            Brand.GAP -> {
                text = title.uppercase()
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
                setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.banana_republic_dark_primary_color
                    )
                )
            }
            Brand.Athleta -> {
                text = title
                setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.athleta_primary_color
                    )
                )
            }
        }
    }

    private fun loadCardImage(url: String) {
        with(binding) {
            // substringAfterLast returns the whole url when it has no dot. Text after the
            // extension stays attached, e.g. "a/b.png?w=300" gives "png?w=300", and contains still
            // matches it.
            val extension = url.substringAfterLast(".")
            // The last clause is true for any extension without "gif", so the test is false only
            // when the extension contains "gif". For example, "jpg", "webp" and an extensionless
            // url all take the shimmer path.
            if (
                extension.lowercase().contains("jpg") ||
                extension.lowercase().contains("png") ||
                extension.lowercase().contains("jpeg") ||
                !extension.lowercase().contains("gif")
            ) {
                cardImage.loadImageWithShimmer(url, shimmerImg)
                shimmerImg.visibility = View.VISIBLE
                shimmerImg.startShimmer()
            } else {
                // Only a gif extension is decoded as an animated GIF.
                Glide.with(cardImage)
                    .asGif()
                    .load(url)
                    .into(cardImage)
            }
        }
    }

    private fun bindRewardsPoints(brazeCard: BrazeCustomCard) {
        // The container is hidden first so a recycled row whose new card has no wallet does not
        // keep the previous balance. It is shown again only when wallet is non-null.
        binding.containerLoyaltyRewards.hideView()
        brazeCard.wallet?.let { wallet ->
            binding.containerLoyaltyRewards.showView()
            // Yields "<firstName>, " followed by the you_have string, with firstName inserted as
            // is.
            binding.txtRewardsFirstName.text =
                wallet.user.firstName + ", " + binding.root.context.getString(R.string.you_have)
            val rewardPoints = wallet.mtl.points.activePoints
            // The dollar figure is the point balance divided by 100, e.g. 2500 points give 25.
            // Each number is then formatted into its own string resource.
            val dollarRewardPoints = wallet.mtl.points.activePoints / 100

            val loyaltyRewardsPoints =
                String.format(
                    binding.root.context.getString(R.string.rewards_in_dollar),
                    dollarRewardPoints
                )
            val RewardsPoints =
                String.format(binding.root.context.getString(R.string.reward_points), rewardPoints)

            binding.txtLoyaltyRewardsValue.text = loyaltyRewardsPoints
            binding.txtLoyaltyRewardsPoints.text = RewardsPoints

            val context = binding.root.context
            val brand = BrandConfig.current().brand
            // Each Brand case sets all three text colours. Two of the cases give the value line a
            // different colour from the name and points lines.
            when (brand) {
                Brand.GAP -> {
                    val gapTextColor = ContextCompat.getColor(context, R.color.gp_neutral)
                    binding.txtRewardsFirstName.setTextColor(gapTextColor)
                    binding.txtLoyaltyRewardsValue.setTextColor(gapTextColor)
                    binding.txtLoyaltyRewardsPoints.setTextColor(gapTextColor)
                }
                Brand.OldNavy -> {
                    val oldNavyTextColor =
                        ContextCompat.getColor(context, R.color.old_navy_snackbar_color)
                    val oldNavyPrimaryColor =
                        ContextCompat.getColor(context, R.color.old_navy_primary_color)
                    binding.txtRewardsFirstName.setTextColor(oldNavyTextColor)
                    binding.txtLoyaltyRewardsValue.setTextColor(oldNavyPrimaryColor)
                    binding.txtLoyaltyRewardsPoints.setTextColor(oldNavyTextColor)
                }
                Brand.BananaRepublic -> {
                    val bananaRepublicBlackColor =
                        ContextCompat.getColor(context, R.color.black_color)
                    binding.txtRewardsFirstName.setTextColor(bananaRepublicBlackColor)
                    binding.txtLoyaltyRewardsValue.setTextColor(bananaRepublicBlackColor)
                    binding.txtLoyaltyRewardsPoints.setTextColor(bananaRepublicBlackColor)
                }
                Brand.Athleta -> {
                    val athletaTextColor =
                        ContextCompat.getColor(context, R.color.athleta_primary_color)
                    val athletaPrimaryColor =
                        ContextCompat.getColor(context, R.color.black_color)
                    binding.txtRewardsFirstName.setTextColor(athletaTextColor)
                    binding.txtLoyaltyRewardsValue.setTextColor(athletaPrimaryColor)
                    binding.txtLoyaltyRewardsPoints.setTextColor(athletaTextColor)
                }
            }
        }
    }

    /**
     * Shows the tier tracker only when the card has a wallet and colours its labels and icons per
     * brand. It then passes the uppercased tier to applyTierProgress. A missing tierTracker or
     * tier becomes an empty string, which falls into the lowest-tier branch there.
     */
    private fun bindLoyaltyTiers(brazeCard: BrazeCustomCard) {
        binding.containerLoyalty.hideView()
        brazeCard.wallet?.let { wallet ->
            binding.containerLoyalty.showView()
            binding.loyaltyFirstName.text = wallet.user.firstName + ","
            val context = binding.root.context
            val brand = BrandConfig.current().brand
            when (brand) {
                Brand.GAP -> {
                    val gapTextColor = ContextCompat.getColor(context, R.color.gp_neutral)
                    binding.loyaltyFirstName.setTextColor(gapTextColor)
                    binding.loyaltyMessage.setTextColor(gapTextColor)
                    binding.loyaltyMessage.isAllCaps = true
                    binding.loyaltyImageCore.setColorFilter(gapTextColor)
                    binding.loyaltyTitleCore.setTextColor(gapTextColor)
                    applyTierProgress(
                        gapTextColor,
                        wallet.mtl.tierTracker?.tier?.uppercase() ?: ""
                    )
                }
                Brand.OldNavy -> {
                    val oldNavyTextColor =
                        ContextCompat.getColor(context, R.color.old_navy_primary_color)
                    val oldNavyLoyaltyBlueColor =
                        ContextCompat.getColor(context, R.color.old_navy_loyalty_blue)
                    val oldNavyPrimaryColor =
                        ContextCompat.getColor(context, R.color.old_navy_snackbar_color)
                    binding.loyaltyFirstName.setTextColor(oldNavyPrimaryColor)
                    binding.loyaltyMessage.setTextColor(oldNavyTextColor)
                    binding.loyaltyImageCore.setColorFilter(oldNavyLoyaltyBlueColor)
                    binding.loyaltyTitleCore.setTextColor(oldNavyLoyaltyBlueColor)
                    applyTierProgress(
                        oldNavyLoyaltyBlueColor,
                        wallet.mtl.tierTracker?.tier?.uppercase() ?: ""
                    )
                }
                Brand.BananaRepublic -> {
                    val bananaRepublicBlackColor =
                        ContextCompat.getColor(context, R.color.black_color)
                    binding.loyaltyFirstName.setTextColor(bananaRepublicBlackColor)
                    binding.loyaltyMessage.setTextColor(bananaRepublicBlackColor)
                    binding.loyaltyMessage.setTypeface(
                        ResourcesCompat.getFont(context, R.font.banana_text_regular)
                    )
                    binding.loyaltyImageCore.setColorFilter(bananaRepublicBlackColor)
                    binding.loyaltyTitleCore.setTextColor(bananaRepublicBlackColor)
                    applyTierProgress(
                        bananaRepublicBlackColor,
                        wallet.mtl.tierTracker?.tier?.uppercase() ?: ""
                    )
                }
                Brand.Athleta -> {
                    val athletaTextColor =
                        ContextCompat.getColor(context, R.color.athleta_primary_color)
                    val athletaPrimaryColor =
                        ContextCompat.getColor(context, R.color.char_counter_text_color)
                    binding.loyaltyFirstName.setTextColor(athletaTextColor)
                    binding.loyaltyMessage.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.black_color
                        )
                    )
                    binding.loyaltyImageCore.setColorFilter(athletaTextColor)
                    binding.loyaltyTitleCore.setTextColor(athletaTextColor)
                    // Only this branch colours the enthusiast and icon markers up front.
                    // applyTierProgress may then recolour them when the tier is reached.
                    binding.loyaltyImageEnthusiast.setColorFilter(athletaPrimaryColor)
                    binding.loyaltyTitleEnthusiast.setTextColor(athletaPrimaryColor)
                    binding.loyaltyImageIcon.setColorFilter(athletaPrimaryColor)
                    binding.loyaltyTitleIcon.setTextColor(athletaPrimaryColor)
                    applyTierProgress(
                        athletaTextColor,
                        wallet.mtl.tierTracker?.tier?.uppercase() ?: ""
                    )
                }
            }
        }
    }

    /**
     * Bind loyalty tier text and progress
     */
    private fun applyTierProgress(indicatorColor: Int, tier: String) {
        // Both bars get the indicator colour on every call, before the tier decides how full each
        // one is.
        binding.loyaltyProgressCoreEnthusiast.setIndicatorColor(indicatorColor)
        binding.loyaltyProgressEnthusiastIcon.setIndicatorColor(indicatorColor)
        var color: Int
        // Callers uppercase the tier, so "enthusiast" arrives as "ENTHUSIAST". In that case the
        // core-to-enthusiast bar is set to FULL_PROGRESS (10) and the enthusiast-to-icon bar to
        // HALF_PROGRESS (5). Any other text, empty included, goes to else.
        when (tier) {
            "ICON" -> {
                binding.loyaltyImageEnthusiast.setColorFilter(indicatorColor)
                binding.loyaltyProgressEnthusiastIcon.progress = FULL_PROGRESS
                binding.loyaltyProgressCoreEnthusiast.progress = FULL_PROGRESS
                binding.loyaltyTitleEnthusiast.setTextColor(indicatorColor)
                binding.loyaltyMessage.text = binding.root.context.getString(R.string.loyalty_well_done)
                // The icon marker starts with the indicator colour. Two brands replace it with
                // their primary colour; the rest pass through the empty else.
                color = indicatorColor
                when (BrandConfig.current().brand) {
                    Brand.OldNavy -> {
                        color = ContextCompat.getColor(
                            binding.root.context,
                            R.color.old_navy_primary_color
                        )
                    }
                    Brand.GAP -> {
                        color = ContextCompat.getColor(
                            binding.root.context,
                            R.color.gap_primary_color
                        )
                    }
                    else -> {
                    }
                }
                binding.loyaltyImageIcon.setColorFilter(color)
                binding.loyaltyTitleIcon.setTextColor(color)
            }
            "ENTHUSIAST" -> {
                binding.loyaltyImageEnthusiast.setColorFilter(indicatorColor)
                binding.loyaltyTitleEnthusiast.setTextColor(indicatorColor)
                binding.loyaltyProgressCoreEnthusiast.progress = FULL_PROGRESS
                binding.loyaltyProgressEnthusiastIcon.progress = HALF_PROGRESS
            }
            else -> {
                // Lowest tier: the first bar is half full and the second is empty, and marker
                // colours are left as they were.
                binding.loyaltyProgressEnthusiastIcon.progress = NO_PROGRESS
                binding.loyaltyProgressCoreEnthusiast.progress = HALF_PROGRESS
            }
        }
    }

    /**
     * Bind the description tinted for brand, appending the additional text as an underlined link.
     */
    private fun bindDescription(description: String, additionalText: String?) {
        // Only two brands set a colour here; the others keep whatever colour the view already has.
        binding.cardDescription.run {
            when (BrandConfig.current().brand) {
                Brand.OldNavy -> {
                    setTextColor(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.black_alpha_75_percent
                        )
                    )
                }
                Brand.BananaRepublic -> {
                    setTextColor(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.banana_republic_dark_primary_color
                        )
                    )
                }
                else -> {
                }
            }

            // additionalText is the linkName from the extras. Without it the description is plain
            // text and no movement method is set.
            if (additionalText.isNullOrEmpty()) {
                text = description
            } else {
                val spannable = SpannableString("$description $additionalText")
                // The link covers only the appended text, and the +1 skips the joining space. For
                // example, "Save now" (8 chars) plus "Details" gives "Save now Details" of length
                // 16, so the span runs from 9 to 16.
                val startIdx = description.length + 1
                val endIdx = spannable.length
                // A link_description_1 extra takes priority and sends its value to the
                // bottom-sheet callback. Otherwise linkPath goes to onBrazeCardUrlClick. If the
                // chosen value is null, the text is shown with no link or underline.
                if (hasLinkDescription) {
                    linkDescription?.let {
                        spannable.setSpan(
                            createLinkSpan(it, onBrazeCardUrlClickToBottomSheet),
                            startIdx,
                            endIdx,
                            SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        spannable.setSpan(
                            UnderlineSpan(),
                            startIdx,
                            endIdx,
                            SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                } else {
                    linkPath?.let {
                        spannable.setSpan(
                            createLinkSpan(it, onBrazeCardUrlClick),
                            startIdx,
                            endIdx,
                            SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        spannable.setSpan(
                            UnderlineSpan(),
                            startIdx,
                            endIdx,
                            SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }

                text = spannable
                // The clickable span only receives taps inside the TextView when
                // LinkMovementMethod is set.
                movementMethod = LinkMovementMethod.getInstance()
            }
        }
    }

    /**
     * Each Brand case sets the text and colour. One also uppercases, bolds and shows the forward
     * arrow, one underlines through paint flags, and one shows a separate underline view. Taps on
     * this view are handled by the listener set in init.
     */
    private fun bindLinkedText(linkedText: String) {
        val brand = BrandConfig.current().brand
        binding.cardLinkedText.apply {
            when (brand) {
                Brand.GAP -> {
                    text = linkedText.uppercase()
                    setTextColor(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.gap_range_slider_color
                        )
                    )
                    setTypeface(null, Typeface.BOLD)
                    binding.arrowForward.showView()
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
                    // setPaintFlags replaces the view's whole flag set with UNDERLINE_TEXT_FLAG
                    // alone.
                    setPaintFlags(Paint.UNDERLINE_TEXT_FLAG)
                    setTextColor(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.banana_republic_dark_primary_color
                        )
                    )
                }
                Brand.Athleta -> {
                    text = linkedText
                    binding.underline.showView()
                    setTextColor(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.athleta_primary_color
                        )
                    )
                }
            }
        }
    }

    // endregion

    fun bind(brazeCard: BrazeCustomCard) = with(binding) {
        // A card without an image clears Glide's load on cardImage, so a recycled row does not
        // keep the previous card's picture.
        brazeCard.imageUrl?.let { loadCardImage(it) } ?: Glide.with(cardImage).clear(cardImage)
        brazeCard.title?.let { bindTitle(it) }
        brazeCard.domain?.let { bindLinkedText(it) }

        // The link fields are reset before the extras are read because the holder is reused across
        // cards. bindDescription reads them, so this block must run before it.
        url = brazeCard.url
        linkName = null
        linkPath = null
        linkDescription = null
        hasLinkDescription = false
        brazeCard.extras?.let { extras ->
            if (extras.containsKey(KEY_LINK_NAME_1) && extras.containsKey(KEY_LINK_PATH_1)) {
                linkName = extras[KEY_LINK_NAME_1]
                linkPath = extras[KEY_LINK_PATH_1]
            }
            if (extras.containsKey(KEY_LINK_DESCRIPTION_1)) {
                linkDescription = extras[KEY_LINK_DESCRIPTION_1]
                hasLinkDescription = true
            }
        }

        // linkName is what gets appended, so a link appears only when link_name_1 and link_path_1
        // are both present, even when its target comes from link_description_1.
        brazeCard.description?.let { bindDescription(it, linkName) }

        cardId = brazeCard.cardId
        if (brazeCard.isPinned) {
            icPinned.showView()
            if (BrandConfig.current().brand == Brand.GAP) {
                binding.icPinned.isAllCaps = true
            }
        } else {
            icPinned.hideView()
        }
        if (!brazeCard.isDismissibleByUser) icClose.hideView() else icClose.showView()

        // containsValue checks the extras' values, not their keys, so a card opts in with any
        // extra whose value is "loyalty_tiers". A null extras map gives false.
        val loyaltyTier = brazeCard.extras?.containsValue(EXTRA_LOYALTY_TIERS).valueOrDefault(false)
        if (loyaltyTier) {
            bindLoyaltyTiers(brazeCard)
        } else {
            binding.containerLoyalty.hideView()
        }

        val loyaltyPoints = brazeCard.extras?.containsValue(EXTRA_LOYALTY_POINTS).valueOrDefault(false)
        if (loyaltyPoints) {
            bindRewardsPoints(brazeCard)
        } else {
            binding.containerLoyaltyRewards.hideView()
        }

        // Fires on every bind with a non-null id, so a card rebound after scrolling reports again.
        cardId?.let(onBrazeImpression)
    }

    /**
     * Listeners are attached once per holder and read url and cardId only when tapped, so they
     * follow whichever card was bound last.
     */
    init {
        binding.icClose.setDebouncedClickListener {
            cardId?.apply {
                // Runs only once a card id has been bound, and the removal position is reported
                // before the close callback.
                onItemRemoved(bindingAdapterPosition)
                onCloseIconClick(this)
            }
        }

        binding.cardLinkedText.setDebouncedClickListener {
            // A tap does nothing unless both url and cardId are non-null.
            url?.let { url ->
                cardId?.let { id ->
                    onBrazeCardClick(url, id)
                }
            }
        }
    }

    companion object {
        /**
         * These are the progress values for the two tier bars; HALF_PROGRESS is half of
         * FULL_PROGRESS.
         */
        private const val NO_PROGRESS = 0
        private const val HALF_PROGRESS = 5
        private const val FULL_PROGRESS = 10

        /**
         * Keys looked up in the card's extras map.
         */
        private const val KEY_LINK_NAME_1 = "link_name_1"
        private const val KEY_LINK_PATH_1 = "link_path_1"
        private const val KEY_LINK_DESCRIPTION_1 = "link_description_1"
        /**
         * bind() matches these two against the extras' values, not their keys.
         */
        private const val EXTRA_LOYALTY_TIERS = "loyalty_tiers"
        private const val EXTRA_LOYALTY_POINTS = "loyalty_points"
    }
}
