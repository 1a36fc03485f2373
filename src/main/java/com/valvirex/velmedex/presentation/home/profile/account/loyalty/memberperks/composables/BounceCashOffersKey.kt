/*
 * Adapts a per-item key function to an index lookup: an index selects items[index], which is then
 * passed to key.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.memberperks.composables

private class BounceCashOffersKey(
    private val key: (Any?) -> Any,
    private val items: List<Any?>,
) : (Any?) -> Any {

    fun invoke(index: Int): Any {
        return key(items[index])
    }

    override fun invoke(p1: Any?): Any {
        // The argument must be a Number, or the cast throws.
        return invoke((p1 as Number).toInt())
    }
}
