/*
 * Provides the customer-service email address for one brand, plus a localized subject and body.
 * All three are computed once at construction. Subject and body fall back to blank constants if
 * the weakly held Resources are already gone.
 */
package com.valvirex.velmedex.framework.shared.account.customer

import android.content.res.Resources
import com.valvirex.velmedex.data.home.profile.account.customer.email.EmailDataSource
import com.valvirex.velmedex.framework.R
import com.valvirex.velmedex.framework.utils.Brand
import java.lang.ref.WeakReference

private const val NO_SUBJECT = ""

private const val NO_BODY = ""

class EmailDataSourceImpl(
    brand: Brand,
    resources: Resources
) : EmailDataSource {

    private val resourcesRef: WeakReference<Resources> = WeakReference(resources)

    /**
     * Picked once from the constructor's brand. The brand itself is not kept as a field.
     */
    private val email: String = when (brand) {
        Brand.OldNavy -> "custserv@store-one.example"
        Brand.GAP -> "custserv@store-zero.example"
        Brand.BananaRepublic -> "custserv@store-two.example"
        Brand.Athleta -> "custserv@store-three.example"
    }

    /**
     * Read at construction only, so it is never re-read if Resources later become available or
     * change.
     */
    private val subject: String =
        resourcesRef.get()?.let {
            it.getString(R.string.text_customer_service_email_subject)
        } ?: NO_SUBJECT

    private val body: String =
        resourcesRef.get()?.let {
            it.getString(R.string.text_customer_service_email_body)
        } ?: NO_BODY


    override fun getEmail(): String = email
    override fun getSubject(): String = subject
    override fun getBody(): String = body
}
