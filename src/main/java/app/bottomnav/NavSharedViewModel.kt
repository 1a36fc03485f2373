package app.bottomnav

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * ViewModel shared between fragments and the bottom nav bar.
 *
 * It holds the bottom nav bar's appearance (dark theme), its behavior state
 * and the title of the selected item.
 */
class NavSharedViewModel : ViewModel() {

    /**
     * Objects compare by identity, and because the class is sealed, a when over these needs no
     * else.
     */
    sealed class BehaviorState {
        object HiddenState : BehaviorState()
        object DraggingState : BehaviorState()
        object ScrollingState : BehaviorState()
        object ExpandedState : BehaviorState()
        object DefaultState : BehaviorState()
    }

    /**
     * Holds no value until the first setBehaviorState, so observers receive nothing before that.
     */
    private val behaviorState = MutableLiveData<BehaviorState>()
    val behaviorStateLiveData: LiveData<BehaviorState>
        get() = behaviorState

    private val darkThemeState = MutableLiveData<Boolean>()
    val darkThemeLiveData: LiveData<Boolean>
        get() = darkThemeState

    private val selectedItemTitle = MutableLiveData<String>()
    val selectedItemTitleLiveData: LiveData<String>
        get() = selectedItemTitle

    /**
     * This is a plain field, not LiveData, so changes notify no one and readers must check it.
     */
    var isNavigationLocked: Boolean = false
        set

    fun setDarkTheme(isDarkTheme: Boolean) {
        darkThemeState.value = isDarkTheme
    }

    /**
     * LiveData's value setter must run on the main thread.
     */
    fun setBehaviorState(state: BehaviorState) {
        behaviorState.value = state
    }

    fun setSelectedItemTitle(selectedItemTitle: String) {
        this.selectedItemTitle.value = selectedItemTitle
    }
}
