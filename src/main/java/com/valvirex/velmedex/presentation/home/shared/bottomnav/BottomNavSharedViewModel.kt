/*
 * Holds bottom navigation state shared between the fragment callbacks and the observers of the
 * bar: the behavior, a dark theme flag and the selected item title. Each one is exposed as
 * read-only LiveData over a private MutableLiveData. The setters assign value directly, so they
 * must be called on the main thread.
 */
package com.valvirex.velmedex.presentation.home.shared.bottomnav

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class BottomNavSharedViewModel : ViewModel() {

    var isShopPreviousSelected: Boolean = false

    private val _navBarBehavior: MutableLiveData<BottomNavigationBarBehavior> =
        MutableLiveData()
    val navBarBehavior: LiveData<BottomNavigationBarBehavior>
        get() = _navBarBehavior

    private val _changeBottomNavTheme: MutableLiveData<Boolean> = MutableLiveData()
    val changeBottomNavTheme: LiveData<Boolean>
        get() = _changeBottomNavTheme

    private val _changeNavBarSelectedItem: MutableLiveData<String> = MutableLiveData()
    val changeNavBarSelectedItem: LiveData<String>
        get() = _changeNavBarSelectedItem

    fun changeNavBarBehavior(state: BottomNavigationBarBehavior) {
        _navBarBehavior.value = state
    }

    fun setBottomNavDarkTheme(isDarkTheme: Boolean) {
        _changeBottomNavTheme.value = isDarkTheme
    }

    fun changeSelectedItem(selectedItemTitle: String) {
        _changeNavBarSelectedItem.value = selectedItemTitle
    }

    /**
     * NoBehavior has no branch in the executor, so posting it leaves the bar unchanged.
     */
    sealed class BottomNavigationBarBehavior {
        object BottomNavigationBar : BottomNavigationBarBehavior()
        object BottomNavigationOnScroll : BottomNavigationBarBehavior()
        object BottomNavigationOnScrollDisappeared : BottomNavigationBarBehavior()
        object NoNavigation : BottomNavigationBarBehavior()
        object NoBehavior : BottomNavigationBarBehavior()
    }
}
