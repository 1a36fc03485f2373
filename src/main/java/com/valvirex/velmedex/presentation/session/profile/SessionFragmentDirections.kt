/*
 * Supplies the NavDirections the session screen uses to leave for other destinations. Three
 * private action classes each pair a fixed action id with their arguments and build a new Bundle
 * every time the arguments are read. The companion's factory functions are the only way to obtain
 * these actions, and they return them typed as NavDirections. The video player route is delegated
 * to the session graph's global web view action. Value-based equals and hashCode make two
 * directions with the same arguments compare equal.
 */
package com.valvirex.velmedex.presentation.session.profile

import android.os.Bundle
import androidx.navigation.NavDirections
import com.valvirex.mobile.bananarepublic.R
import com.valvirex.velmedex.SessionNavGraphDirections

class SessionFragmentDirections private constructor() {
  /**
   * Both flags default to false, and both are always written to the Bundle, even when they keep
   * their defaults.
   */
  private class RecoverPasswordAction(
    private val isMustResetPassword: Boolean = false,
    private val showToolbar: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.action_session_dest_to_recover_password_dest

    /**
     * A new Bundle is created on each access, so a caller that mutates the returned Bundle does
     * not affect later reads.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isMustResetPassword", this.isMustResetPassword)
        result.putBoolean("showToolbar", this.showToolbar)
        return result
      }

    override fun hashCode(): Int {
      // The two flags are combined as 31*h1+h2. Boolean.hashCode gives 1231 for true and 1237 for
      // false, so (false, false) yields 31*1237+1237 = 39584.
      var result = this.isMustResetPassword.hashCode()
      result = 31 * result + this.showToolbar.hashCode()
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is RecoverPasswordAction) return false
      if (this.isMustResetPassword != other.isMustResetPassword) return false
      if (this.showToolbar != other.showToolbar) return false
      return true
    }

    /**
     * The text names the navigation action, not this class.
     */
    override fun toString(): String {
      return "ActionSessionDestToRecoverPasswordDest(isMustResetPassword=${this.isMustResetPassword}, showToolbar=${this.showToolbar})"
    }
  }

  /**
   * Unlike the password actions, neither argument has a default, so callers must supply both.
   */
  private class BottomSheetWithNavGraphAction(
    private val navGraphResourceId: Int,
    private val forceFullScreen: Boolean
  ) : NavDirections {
    override val actionId: Int = R.id.action_session_dest_to_bottom_sheet_with_nav_graph_dest

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("navGraphResourceId", this.navGraphResourceId)
        result.putBoolean("forceFullScreen", this.forceFullScreen)
        return result
      }

    override fun hashCode(): Int {
      // Int.hashCode is the value itself, so (5, true) hashes to 31*5+1231 = 1386.
      var result = this.navGraphResourceId.hashCode()
      result = 31 * result + this.forceFullScreen.hashCode()
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is BottomSheetWithNavGraphAction) return false
      if (this.navGraphResourceId != other.navGraphResourceId) return false
      if (this.forceFullScreen != other.forceFullScreen) return false
      return true
    }

    override fun toString(): String {
      return "ActionSessionDestToBottomSheetWithNavGraphDest(navGraphResourceId=${this.navGraphResourceId}, forceFullScreen=${this.forceFullScreen})"
    }
  }

  /**
   * This action has the same keys and defaults as RecoverPasswordAction but a different action id.
   */
  private class ResetPasswordAction(
    private val isMustResetPassword: Boolean = false,
    private val showToolbar: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.action_session_dest_to_reset_password_dest

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isMustResetPassword", this.isMustResetPassword)
        result.putBoolean("showToolbar", this.showToolbar)
        return result
      }

    override fun hashCode(): Int {
      var result = this.isMustResetPassword.hashCode()
      result = 31 * result + this.showToolbar.hashCode()
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      // The class check keeps a reset action from equalling a recover action with identical flags.
      if (other !is ResetPasswordAction) return false
      if (this.isMustResetPassword != other.isMustResetPassword) return false
      if (this.showToolbar != other.showToolbar) return false
      return true
    }

    override fun toString(): String {
      return "ActionSessionDestToResetPasswordDest(isMustResetPassword=${this.isMustResetPassword}, showToolbar=${this.showToolbar})"
    }
  }

  companion object {
    /**
     * Any omitted argument reaches the session graph's web view as an empty string.
     */
    fun toVideoPlayer(
      url: String = "",
      title: String = "",
      screen: String = "",
      videoName: String = ""
    ): NavDirections = SessionNavGraphDirections.actionGlobalWebViewDest(url, title, screen, videoName)

    /**
     * The graph resource id is passed through as a plain int. Nothing here checks that it names a
     * navigation graph.
     */
    fun toBottomSheetWithNavGraph(navGraphResourceId: Int, forceFullScreen: Boolean):
        NavDirections = BottomSheetWithNavGraphAction(navGraphResourceId, forceFullScreen)

    /**
     * With no arguments, both flags go into the Bundle as false.
     */
    fun toRecoverPassword(
      isMustResetPassword: Boolean = false,
      showToolbar: Boolean = false
    ): NavDirections =
        RecoverPasswordAction(isMustResetPassword, showToolbar)

    fun toResetPassword(
      isMustResetPassword: Boolean = false,
      showToolbar: Boolean = false
    ): NavDirections =
        ResetPasswordAction(isMustResetPassword, showToolbar)
  }
}
