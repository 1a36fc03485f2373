/*
 * Handles a tapped link. It opens the URL in the fragment's web page view under the given title,
 * then reports that title to analytics.
 */
package com.valvirex.velmedex.presentation.home.profile.account.customer

import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.internal.Lambda

private class UrlClickHandler(
    private val view: RecyclerView,
    private val fragment: CustomerServiceFragment
) : Lambda<Unit>(2), Function2<String, String, Unit> {
    override fun invoke(url: String, title: String) {
        with(fragment) {
            showWebPage(url, title)
            customerAnalytics.onTitleTapped(title)
        }

    }
}
