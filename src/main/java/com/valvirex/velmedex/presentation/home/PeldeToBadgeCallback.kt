/*
 * Passes each boolean it receives to the header fragment's setPeldeToBadgeVisibility.
 */
package com.valvirex.velmedex.presentation.home

private class PeldeToBadgeCallback(
    private val fragment: HeaderFragment
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        fragment.setPeldeToBadgeVisibility(p1)
    }
}
