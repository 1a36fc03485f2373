/*
 * Turns a brand and a notification-permission flag into the layout sizes, colors, text style and
 * label that a gate notification view reads. Every value is a getter that works it out from the
 * brand on each access, so nothing is cached. The label text needs composition to resolve string
 * resources. equality, hashing and toString look only at brand and areNotificationsAllowed, so two
 * models with the same pair compare equal.
 */
package app.gate

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import com.valvirex.velmedex.framework.utils.Brand
import app.ui.common2.BrandConfig
import com.valvirex.mobile.bananarepublic.R

class GateNotificationModel(
    private val brand: Brand,
    val areNotificationsAllowed: Boolean
) {
    /**
     * Gives 18 for BananaRepublic and 0 for every other brand. iconSize below follows the same
     * split, giving 20 against 16.
     */
    val leadingPadding: Int
        get() = if (brand == Brand.BananaRepublic) 18 else 0

    val iconSize: Int
        get() = if (brand == Brand.BananaRepublic) 20 else 16

    @Composable
    fun getFrameColor(): Color {
        return if (brand == Brand.BananaRepublic) BrandConfig.current().brandColor else p1.p1_2.b.h()
    }

    /**
     * Only OldNavy gets a nonzero value (6). Every other brand, BananaRepublic included, gets 0.
     */
    val spacing: Int
        get() = if (brand == Brand.OldNavy) 6 else 0

    val backgroundColor: Color
        get() = if (brand == Brand.BananaRepublic) {
            p1.p1_2.b.h()
        } else {
            p1.p1_2.b.a()
        }

    /**
     * This when has no else branch, so it must name every Brand value. Adding a brand stops this
     * and textStyle from compiling until a branch is added.
     */
    val textSize: Int
        get() = when (brand) {
            Brand.BananaRepublic,
            Brand.GAP,
            Brand.OldNavy -> 14
            Brand.Athleta -> 16
        }

    val textStyle
        get() = when (brand) {
            Brand.BananaRepublic -> p2.g0_2.b.j()
            Brand.GAP -> p2.g0_2.b.i()
            Brand.OldNavy -> p2.g0_2.b.h()
            Brand.Athleta -> p2.g0_2.b.i()
        }

    val isNonBananaRepublic: Boolean
        get() = brand != Brand.BananaRepublic

    /**
     * When notifications are allowed, the label joins two resource strings with one space, and
     * each part has its own font-weight span. Otherwise the label is a single unstyled string.
     */
    @Composable
    fun getLabelText(): AnnotatedString {
        return if (areNotificationsAllowed) {
            buildAnnotatedString {
                withStyle(SpanStyle(fontWeight = p2.g0_2.b.j())) {
                    append(stringResource(id = R.string.gated_notifications_allow_enter))
                }
                append(" ")
                withStyle(SpanStyle(fontWeight = p2.g0_2.b.h())) {
                    append(stringResource(R.string.gated_notifications_allow_paragraph))
                }
            }
        } else {
            buildAnnotatedString {
                append(stringResource(R.string.gated_notifications_text))
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GateNotificationModel) return false
        if (brand != other.brand) return false
        if (areNotificationsAllowed != other.areNotificationsAllowed) return false
        return true
    }

    /**
     * This hash combines the same two fields that equals compares, using the usual 31 multiplier,
     * so models that are equal always hash alike.
     */
    override fun hashCode(): Int {
        var result = brand.hashCode()
        result = 31 * result + areNotificationsAllowed.hashCode()
        return result
    }

    override fun toString(): String {
        return "GateNotificationModel(brand=$brand, areNotificationsAllowed=$areNotificationsAllowed)"
    }
}
