/*
 * Supplies a key selector that returns null for every item it is given.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.memberperks.composables

// Default key selector: no key for any item.
private object BirthdayOffersKeyDefault : (Any?) -> Void? {
    override fun invoke(unused: Any?): Void? {
        return null
    }
}
