/*
 * Points balance with conversion options, optional colors and a span; the two var fields can
 * change later, altering equals and hashCode.
 */
package app.rewards2

import android.content.res.ColorStateList
import android.text.Spannable
import com.valvirex.velmedex.domain.home.shared.rewards.model.PointsConversionItem

data class PointsBalance(
    var selectedOrganization: String,
    var pointsTotal: Int,
    val pointAmounts: List<PointsConversionItem>,
    val activeColor: ColorStateList?,
    val inactiveColor: ColorStateList?,
    val learnMore: Spannable
)
