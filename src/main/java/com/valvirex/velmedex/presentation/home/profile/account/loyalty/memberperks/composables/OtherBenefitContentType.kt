/*
 * Adapts a per-item content-type function into an index-based one by looking up items[index]
 * first.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.memberperks.composables

internal class OtherBenefitContentType(
    private val contentType: (Any) -> Any?,
    private val items: List<Any>
) : (Int) -> Any? {
    override fun invoke(index: Int) =
        contentType(items[index])
}
