/*
 * Adapts a per-item content-type function to an index lookup: index 2 yields
 * contentType(items[2]).
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.memberperks.composables

private class BounceCashOffersContentType(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Any?) -> Any? {

    fun invoke(index: Int): Any? {
        return contentType(items[index])
    }

    override fun invoke(p1: Any?): Any? {
        // The argument must be a Number, or the cast throws.
        return invoke((p1 as Number).toInt())
    }
}
