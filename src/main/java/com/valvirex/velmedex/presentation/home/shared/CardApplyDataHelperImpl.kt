package com.valvirex.velmedex.presentation.home.shared

import android.content.Context
import android.os.Parcelable
import androidx.annotation.Keep
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.framework.home.buy.CheckoutFeatureFlagsHelper
import com.valvirex.mobile.bananarepublic.R
import com.valvirex.wallet.barclays.domain.card.loyalty.model.PreApplySourceType
import kotlinx.parcelize.Parcelize
import java.lang.ref.WeakReference

class CardApplyDataHelperImpl(
    context: Context,
    private val checkoutFeatureFlagsHelper: CheckoutFeatureFlagsHelper
) : ComingFromMapper {
    /**
     * Held weakly so this helper does not keep the context alive; once that context is collected,
     * every URL built here comes back as an empty string.
     */
    private val contextRef = WeakReference(context)

    private fun buildApplyUrl(brandCode: String, code: String): String {
        return contextRef.get()?.let {
            // Only the four listed brands have a URL template; any other brand code yields an
            // empty string, even though the code tables below still return a fallback code for it.
            when (brandCode) {
                Brand.OldNavy.brandCode ->
                    it.getString(R.string.wallet_on_card_apply_url_with_site_code, code)

                Brand.GAP.brandCode ->
                    it.getString(R.string.wallet_gap_card_apply_url_with_site_code, code)

                Brand.BananaRepublic.brandCode ->
                    it.getString(R.string.wallet_br_card_apply_url_with_site_code, code)

                Brand.Athleta.brandCode ->
                    it.getString(R.string.wallet_at_card_apply_url_with_site_code, code)

                else -> ""
            }
        } ?: ""
    }

    /**
     * Pre-approved checkouts use a separate code table from plain applications.
     */
    private fun getCheckoutCode(brandCode: String, isPreApproved: Boolean) =
        if (isPreApproved) {
            getPreApprovedCode(brandCode)
        } else {
            getApplicationCode(brandCode)
        }

    /**
     * Retrieves the application code corresponding to the given brand code.
     * @param brandCode the code representing the brand for which the application code is needed.
     * @return the corresponding application code based on the provided brand code.
     */
    private fun getApplicationCode(brandCode: String): String {
        return when (brandCode) {
            Brand.GAP.brandCode -> "GPSSSCCOAPP"
            Brand.OldNavy.brandCode -> "ONSCCOA"
            Brand.BananaRepublic.brandCode -> "BRSSSCCOAPP"
            else -> "ATSSSCCOAE"
        }
    }

    private fun getPreApprovedCode(brandCode: String): String {
        // As in every table here, the else branch serves any brand not matched above, not only the
        // fourth brand.
        return when (brandCode) {
            Brand.GAP.brandCode -> "GPSSSCCOPAAPP"
            Brand.OldNavy.brandCode -> "ONPSSCCOA"
            Brand.BananaRepublic.brandCode -> "BRSSSCCOAPPPA"
            else -> "ATSSSCPCOAE"
        }
    }

    private fun getEarnAndRedeemCode(brandCode: String): String {
        return when (brandCode) {
            Brand.OldNavy.brandCode -> "ONVALUEA"
            Brand.GAP.brandCode -> "GPSSVALUEAPP"
            Brand.BananaRepublic.brandCode -> "BRSSVALUEAPP"
            else -> "ATSSVCEAE"
        }
    }

    private fun getHomeCode(brandCode: String): String {
        return when (brandCode) {
            Brand.OldNavy.brandCode -> "ONCATBA"
            Brand.GAP.brandCode -> "GPSSAPPBAPP"
            Brand.BananaRepublic.brandCode -> "BRSSAPPHPBNR"
            else -> "ATSSAPPAP"
        }
    }

    private fun getMembershipCode(brandCode: String): String {
        return when (brandCode) {
            Brand.OldNavy.brandCode -> "ONVALUMA"
            Brand.GAP.brandCode -> "GPSSVALUMAPP"
            Brand.BananaRepublic.brandCode -> "BRSSVALUMAPP"
            else -> "ATSSVCMAE"
        }
    }

    /**
     * Savings splits on the pre-approved flag like checkout, but uses its own pair of tables.
     */
    private fun getSavingsCode(brandCode: String, isPreApproved: Boolean): String {
        return if (isPreApproved) {
            when (brandCode) {
                Brand.GAP.brandCode -> "GPSSSCPAAPP"
                Brand.OldNavy.brandCode -> "ONPSSCBAGA"
                Brand.BananaRepublic.brandCode -> "BRSSSCBAGAPPPA"
                else -> "ATSSSCPBAGAE"
            }
        } else {
            when (brandCode) {
                Brand.GAP.brandCode -> "GPSSSCBAGAPP"
                Brand.OldNavy.brandCode -> "ONSCBAGA"
                Brand.BananaRepublic.brandCode -> "BRSSSCBAGAPP"
                else -> "ATSSSCBAGAE"
            }
        }
    }

    private fun getProductDetailCode(brandCode: String): String {
        return when (brandCode) {
            Brand.OldNavy.brandCode -> "ONPDPAPP"
            Brand.GAP.brandCode -> "GPSSPDPAPP"
            Brand.BananaRepublic.brandCode -> "BRSSAPPPDP"
            else -> "ATSSPDPAP"
        }
    }

    /**
     * The label is the full apply URL with the source code filled into the brand's template. It is
     * empty when the brand has no template or the context is gone.
     */
    override fun getSourceLabel(comingFromType: ComingFromType): String {
        val sourceId = getSourceId(comingFromType)
        return buildApplyUrl(comingFromType.brandCode, sourceId)
    }

    /**
     * Only the savings entry point counts as BAG; checkout, home and every other source are
     * reported as WALLET.
     */
    override fun getPreApplySourceType(comingFromType: ComingFromType): PreApplySourceType =
        if (comingFromType is ComingFromType.ComingFromSavingsType) {
            PreApplySourceType.BAG
        } else {
            PreApplySourceType.WALLET
        }

    override fun getSourceId(comingFromType: ComingFromType): String {
        val brandCode = comingFromType.brandCode
        // This when is exhaustive over the sealed class, so a new subtype will not compile until
        // it is given a code here.
        return when (comingFromType) {
            is ComingFromType.ComingFromHomeType -> getHomeCode(brandCode)
            is ComingFromType.ComingFromSavingsType -> getSavingsCode(
                brandCode, comingFromType.isPreApproved
            )

            is ComingFromType.ComingFromCheckoutType -> getCheckoutCode(
                brandCode, comingFromType.isPreApproved
            )

            is ComingFromType.ComingFromMembershipType -> getMembershipCode(brandCode)
            is ComingFromType.ComingFromEarnAndRedeemType -> getEarnAndRedeemCode(brandCode)
            is ComingFromType.ComingFromProductDetailType -> getProductDetailCode(brandCode)
        }
    }

    /**
     * Parcelable so an entry point can be passed in a Bundle; kept from shrinking so each subtype
     * can be restored by class name.
     */
    @Keep
    sealed class ComingFromType : Parcelable {
        abstract val brandCode: String

        @Keep
        @Parcelize
        data class ComingFromHomeType(
            override val brandCode: String,
            val code: String?
        ) : ComingFromType()

        @Keep
        @Parcelize
        data class ComingFromSavingsType(
            override val brandCode: String,
            val isPreApproved: Boolean
        ) : ComingFromType()

        @Keep
        @Parcelize
        data class ComingFromCheckoutType(
            override val brandCode: String,
            val isPreApproved: Boolean
        ) : ComingFromType()

        @Keep
        @Parcelize
        data class ComingFromMembershipType(override val brandCode: String) : ComingFromType()

        @Keep
        @Parcelize
        data class ComingFromEarnAndRedeemType(override val brandCode: String) : ComingFromType()

        @Keep
        @Parcelize
        data class ComingFromProductDetailType(override val brandCode: String) : ComingFromType()
    }
}
