/*
 * Declares WishListAdapter as an empty class with no constructor parameters or members.
 */
package com.valvirex.velmedex.presentation.home.buy.bagnorthstar.adapters

class WishListAdapter
