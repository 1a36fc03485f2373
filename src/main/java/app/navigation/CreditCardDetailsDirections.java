/*
 * Builds a NavDirections value for the action id ViewIds.actionCreditCardDetailsFragmentToWebView.
 * actionToWebView returns an empty CreditCardDetailsToWebViewAction, chained setters record url,
 * title and brand in its map, and getArguments copies that map into a new Bundle. A key left unset
 * reaches the Bundle as an empty string, but the getters and toString give null for it. equals and
 * hashCode both work from the four argument values plus the action id, so they agree.
 */
package app.navigation;

import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.HashMap;

import androidx.navigation.NavDirections;

public class CreditCardDetailsDirections {
  @NonNull
  public static CreditCardDetailsToWebViewAction actionToWebView() {
    return new CreditCardDetailsToWebViewAction();
  }

  public static class CreditCardDetailsToWebViewAction implements NavDirections {
    /**
     * Holds only keys a setter stored, and never a null value since each setter rejects null;
     * getArguments and equals rely on key presence to tell an unset argument from a set one.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Private, so every instance starts with an empty map from actionToWebView.
     */
    private CreditCardDetailsToWebViewAction() {
    }

    @NonNull
    public CreditCardDetailsDirections.CreditCardDetailsToWebViewAction setUrl(@NonNull String url) {
      // @NonNull is not checked at runtime, so this guard throws before null can enter the map;
      // setTitle and setBrand do the same.
      if (url == null) {
        throw new IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.");
      }
      // A second call replaces the earlier value; returning this allows
      // actionToWebView().setUrl(u).setTitle(t).
      this.arguments.put("url", url);
      return this;
    }

    @NonNull
    public CreditCardDetailsDirections.CreditCardDetailsToWebViewAction setTitle(@NonNull String title) {
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("title", title);
      return this;
    }

    @NonNull
    public CreditCardDetailsDirections.CreditCardDetailsToWebViewAction setBrand(
        @NonNull String brand) {
      if (brand == null) {
        throw new IllegalArgumentException("Argument \"brand\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("brand", brand);
      return this;
    }

    @Override
    public int getActionId() {
        // NavController resolves the action by this id; equals, hashCode and toString include it
        // too.
        return ViewIds.actionCreditCardDetailsFragmentToWebView;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      // A new Bundle on each call, so changing it never reaches the map.
      Bundle __result = new Bundle();
      // Every key is written: with only setUrl("x") called, the Bundle holds url="x" and "" for
      // title, screen and brand.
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
      // No method of this class stores "screen", so this branch always writes "".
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

    @NonNull
    public String getUrl() {
      // Null when setUrl was never called, whereas getArguments supplies "" for that case.
      return (String) arguments.get("url");
    }

    @NonNull
    public String getTitle() {
      return (String) arguments.get("title");
    }

    @NonNull
    public String getScreen() {
      return (String) arguments.get("screen");
    }

    @NonNull
    public String getBrand() {
      return (String) arguments.get("brand");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if ((object == null) || (getClass() != object.getClass())) {
          return false;
      }
      CreditCardDetailsDirections.CreditCardDetailsToWebViewAction that = (CreditCardDetailsDirections.CreditCardDetailsToWebViewAction) object;
      // Presence is compared first, then the value with a null-safe equals; the same pair of
      // checks repeats for each key.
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
      int result = 1;
      // Unset keys add 0. With nothing set, result is 31^4 = 923521 after the four keys, then
      // 31*923521 + 2131361960 = 2159991111, which wraps in int to -2134976185.
      result = 31 * result + (getUrl() != null ? getUrl().hashCode() : 0);
      result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
      result = 31 * result + (getScreen() != null ? getScreen().hashCode() : 0);
      result = 31 * result + (getBrand() != null ? getBrand().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Unset arguments print as null here, not as the "" that getArguments uses.
      return "ActionCreditCardDetailsFragmentToWebView(actionId=" + getActionId() + "){"
          + "url=" + getUrl()
          + ", title=" + getTitle()
          + ", screen=" + getScreen()
          + ", brand=" + getBrand()
          + "}";
    }
  }
}
