/*
 * Supplies the navigation actions that start from the card menu bottom sheet. The one local action
 * keeps up to four strings in a map, and the navigation library reads them back through
 * getActionId and getArguments. The other two factories hand back actions defined on
 * MainNavGraphDirections. Callers get an action from a static factory, chain the setters, then
 * navigate with it. An unset string becomes an empty string in the Bundle but stays null in the
 * getters, equals and hashCode.
 */
package com.valvirex.wallet.barclays.app.presentation.card.menu;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.valvirex.wallet.barclays.MainNavGraphDirections;
import com.valvirex.wallet.barclays.R;

import java.util.HashMap;

@SuppressWarnings("unchecked")
public class CardMenuBottomSheetDirections {
  /**
   * Private so the class is used only through its static factories; it holds no state.
   */
  private CardMenuBottomSheetDirections() {
  }

  /**
   * Starts with an empty map, since every argument of this action is optional.
   */
  @NonNull
  public static ActionHelpMenuDestToWebViewDest actionHelpMenuDestToWebViewDest() {
    return new ActionHelpMenuDestToWebViewDest();
  }

  /**
   * Forwards to the graph-wide action, so this destination uses the same action object and
   * argument rules and adds no checks of its own.
   */
  @NonNull
  public static MainNavGraphDirections.ActionCreditCardDetailsFragmentToWebView actionCreditCardDetailsFragmentToWebView(
      ) {
     return MainNavGraphDirections.actionCreditCardDetailsFragmentToWebView();
  }

  /**
   * accountId is passed through unchanged; any null check belongs to MainNavGraphDirections.
   */
  @NonNull
  public static MainNavGraphDirections.ActionCreditCardDetailsFragmentToCreditCardPaymentHistory actionCreditCardDetailsFragmentToCreditCardPaymentHistory(
      String accountId) {
     return MainNavGraphDirections.actionCreditCardDetailsFragmentToCreditCardPaymentHistory(accountId);
  }

  /**
   * Each setter stores its value and returns this, so calls chain, e.g.
   * actionHelpMenuDestToWebViewDest().setUrl(u).setTitle(t).
   */
  public static class ActionHelpMenuDestToWebViewDest implements NavDirections {
    /**
     * Raw map keyed by argument name; a key exists only after its setter ran, which is how
     * getArguments and equals tell set from unset.
     */
    private final HashMap arguments = new HashMap();

    private ActionHelpMenuDestToWebViewDest() {
    }

    @NonNull
    public ActionHelpMenuDestToWebViewDest setUrl(@NonNull String url) {
      // Rejects null at run time as well, so a key present in the map always holds a non-null
      // string.
      if (url == null) {
        throw new IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("url", url);
      return this;
    }

    @NonNull
    public ActionHelpMenuDestToWebViewDest setTitle(@NonNull String title) {
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("title", title);
      return this;
    }

    @NonNull
    public ActionHelpMenuDestToWebViewDest setScreen(@NonNull String screen) {
      if (screen == null) {
        throw new IllegalArgumentException("Argument \"screen\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("screen", screen);
      return this;
    }

    @NonNull
    public ActionHelpMenuDestToWebViewDest setBrand(@NonNull String brand) {
      if (brand == null) {
        throw new IllegalArgumentException("Argument \"brand\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("brand", brand);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Writes all four keys in a fixed order, and a missing key becomes "" so the receiving
      // destination always finds every string; e.g. calling only setUrl("a") yields url="a",
      // title="", screen="", brand="".
      Bundle __result = new Bundle();
      if (arguments.containsKey("url")) {
        String url = (String) arguments.get("url");
        __result.putString("url", url);
      } else {
        __result.putString("url", "");
      }
      if (arguments.containsKey("title")) {
        String title = (String) arguments.get("title");
        __result.putString("title", title);
      } else {
        __result.putString("title", "");
      }
      if (arguments.containsKey("screen")) {
        String screen = (String) arguments.get("screen");
        __result.putString("screen", screen);
      } else {
        __result.putString("screen", "");
      }
      if (arguments.containsKey("brand")) {
        String brand = (String) arguments.get("brand");
        __result.putString("brand", brand);
      } else {
        __result.putString("brand", "");
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Resource id naming the graph action to follow; it is also part of equals, hashCode and
      // toString.
      return R.id.action_help_menu_dest_to_web_view_dest;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getUrl() {
      // Returns null when setUrl was never called; only getArguments substitutes the empty string.
      return (String) arguments.get("url");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getTitle() {
      return (String) arguments.get("title");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getScreen() {
      return (String) arguments.get("screen");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getBrand() {
      return (String) arguments.get("brand");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionHelpMenuDestToWebViewDest that = (ActionHelpMenuDestToWebViewDest) object;
      // Presence is compared before value, so an action with url set to "" does not equal one
      // where url was never set, even though both produce the same Bundle.
      if (arguments.containsKey("url") != that.arguments.containsKey("url")) {
        return false;
      }
      if (getUrl() != null ? !getUrl().equals(that.getUrl()) : that.getUrl() != null) {
        return false;
      }
      if (arguments.containsKey("title") != that.arguments.containsKey("title")) {
        return false;
      }
      if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
        return false;
      }
      if (arguments.containsKey("screen") != that.arguments.containsKey("screen")) {
        return false;
      }
      if (getScreen() != null ? !getScreen().equals(that.getScreen()) : that.getScreen() != null) {
        return false;
      }
      if (arguments.containsKey("brand") != that.arguments.containsKey("brand")) {
        return false;
      }
      if (getBrand() != null ? !getBrand().equals(that.getBrand()) : that.getBrand() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Folds the four strings and then the action id with the usual 31 multiplier; unset values
      // add 0, which agrees with equals because stored values are never null.
      int result = 1;
      result = 31 * result + (getUrl() != null ? getUrl().hashCode() : 0);
      result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
      result = 31 * result + (getScreen() != null ? getScreen().hashCode() : 0);
      result = 31 * result + (getBrand() != null ? getBrand().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Unset arguments print as null here, not as the empty string sent in the Bundle.
      return "ActionHelpMenuDestToWebViewDest(actionId=" + getActionId() + "){"
          + "url=" + getUrl()
          + ", title=" + getTitle()
          + ", screen=" + getScreen()
          + ", brand=" + getBrand()
          + "}";
    }
  }
}
