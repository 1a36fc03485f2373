/*
 * Chooses the edit-account link text and its URL from the current brand prefix. The prefix is read
 * from the BrandManager singleton on every call and upper-cased with the app locale before it is
 * compared with brand codes. The text is plain for Brand.OldNavy and underlined for every other
 * brand.
 */
package com.valvirex.velmedex.presentation.home.profile.account.mapper

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import com.valvirex.velmedex.R
import com.valvirex.velmedex.common.extensions.getStringOrEmpty
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.common.utils.extensions.appLocale
import com.valvirex.common.utils.extensions.toUnderLineSpannable
import java.lang.ref.WeakReference

class EditAccountMapper(context: Context) {
    private val contextRef = WeakReference(context)

    fun getTextEditAccount(): Spannable {
        val text = BrandManager.INSTANCE.getCurrentBrandPrefix().uppercase(appLocale)

        return if (text == Brand.OldNavy.brandCode) {
            SpannableString.valueOf(getStringOrEmpty(contextRef, R.string.signed_edit_account_info))
        } else {
            getStringOrEmpty(contextRef, R.string.signed_edit_account_info).toUnderLineSpannable()
        }
    }

    /**
     * Three brand codes have their own URL resource. Because the comparison is exact after
     * upper-casing, any other or unrecognised prefix falls through to signed_url_edit_account_gap.
     */
    fun getUrlEditAccount(): String {
        val text = BrandManager.INSTANCE.getCurrentBrandPrefix().uppercase(appLocale)
        return when {
            text == Brand.BananaRepublic.brandCode -> getStringOrEmpty(
                contextRef,
                R.string.signed_url_edit_account_br
            )
            text == Brand.OldNavy.brandCode -> getStringOrEmpty(
                contextRef,
                R.string.signed_url_edit_account_on
            )
            text == Brand.Athleta.brandCode -> getStringOrEmpty(
                contextRef,
                R.string.signed_url_edit_account_at
            )
            else -> getStringOrEmpty(
                contextRef,
                R.string.signed_url_edit_account_gap
            )
        }
    }
}
