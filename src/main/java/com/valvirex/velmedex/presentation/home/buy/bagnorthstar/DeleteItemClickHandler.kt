/*
 * Turns a delete click on a bag product row into a two-argument callback that forwards the item
 * and its flag to the fragment.
 */
package com.valvirex.velmedex.presentation.home.buy.bagnorthstar

import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel

internal class DeleteItemClickHandler(private val fragment: MyBagNorthStarFragment) :
    Function2<MyBagUIModel.MyBagUIProductItem, Boolean, Unit> {

    override fun invoke(p0: MyBagUIModel.MyBagUIProductItem, p1: Boolean): Unit {
        onDeleteItemClick(p0, p1)
    }
/**
 * Same forwarding as invoke, callable by name.
 */
fun onDeleteItemClick(p0: MyBagUIModel.MyBagUIProductItem, p1: Boolean) {
        fragment.onDeleteItemClick(p0, p1)
    }
}
