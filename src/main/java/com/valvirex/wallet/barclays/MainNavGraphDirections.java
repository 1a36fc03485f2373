/*
 * The graph-wide actions of main_nav_graph_barclays: from card details to the payment history
 * (optional account id) and to the web view (url, title, screen and brand, each "" when unset).
 */
package com.valvirex.wallet.barclays;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import java.util.HashMap;

/**
 * Holds static factories only, and the private constructor stops it from being instantiated. Each
 * factory returns a new mutable NavDirections. NavController.navigate reads that object through
 * getActionId and getArguments.
 */
public class MainNavGraphDirections {
  private MainNavGraphDirections() {
  }

  /**
   * The web view action starts with no arguments. Any argument left unset is sent as an empty
   * string.
   */
  @NonNull
  public static ActionCreditCardDetailsFragmentToWebView actionCreditCardDetailsFragmentToWebView() {
    return new ActionCreditCardDetailsFragmentToWebView();
  }

  /**
   * The factory takes accountId as a parameter, so the action always has it, even when it is null.
   */
  @NonNull
  public static ActionCreditCardDetailsFragmentToCreditCardPaymentHistory actionCreditCardDetailsFragmentToCreditCardPaymentHistory(
      @Nullable String accountId) {
    return new ActionCreditCardDetailsFragmentToCreditCardPaymentHistory(accountId);
  }

  public static class ActionCreditCardDetailsFragmentToWebView implements NavDirections {
    /**
     * Holds only the arguments that have been set. A missing key is read as "".
     */
    private final HashMap<String, String> arguments = new HashMap<>();

    private ActionCreditCardDetailsFragmentToWebView() {
    }

    /**
     * Each setter returns this, so calls can be chained, e.g. setUrl(u).setTitle(t). Calling a
     * setter again overwrites the earlier value.
     */
    @NonNull
    public ActionCreditCardDetailsFragmentToWebView setUrl(@NonNull String url) {
      // @NonNull is not enforced at runtime for Java callers. This check throws
      // IllegalArgumentException rather than storing null.
      if (url == null) {
        throw new IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("url", url);
      return this;
    }

    @NonNull
    public ActionCreditCardDetailsFragmentToWebView setTitle(@NonNull String title) {
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("title", title);
      return this;
    }

    @NonNull
    public ActionCreditCardDetailsFragmentToWebView setScreen(@NonNull String screen) {
      if (screen == null) {
        throw new IllegalArgumentException("Argument \"screen\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("screen", screen);
      return this;
    }

    @NonNull
    public ActionCreditCardDetailsFragmentToWebView setBrand(@NonNull String brand) {
      if (brand == null) {
        throw new IllegalArgumentException("Argument \"brand\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("brand", brand);
      return this;
    }

    @Override
    public int getActionId() {
      // The nav graph resource id of this action. The navigation component uses it to find the web
      // view destination.
      return R.id.action_creditCardDetailsFragment_to_webView;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      // Builds a fresh Bundle on each call with all four keys. For example, after only setUrl("u")
      // it holds url="u", and title, screen and brand are each "".
      Bundle __result = new Bundle();
      for (String key : new String[] {"url", "title", "screen", "brand"}) {
        __result.putString(key, arguments.containsKey(key) ? arguments.get(key) : "");
      }
      return __result;
    }

    /**
     * The getters use the same "" fallback as getArguments.
     */
    @NonNull
    public String getUrl() {
      return arguments.containsKey("url") ? arguments.get("url") : "";
    }

    @NonNull
    public String getTitle() {
      return arguments.containsKey("title") ? arguments.get("title") : "";
    }

    @NonNull
    public String getScreen() {
      return arguments.containsKey("screen") ? arguments.get("screen") : "";
    }

    @NonNull
    public String getBrand() {
      return arguments.containsKey("brand") ? arguments.get("brand") : "";
    }
  }

  public static class ActionCreditCardDetailsFragmentToCreditCardPaymentHistory implements NavDirections {
    private final HashMap<String, String> arguments = new HashMap<>();

    /**
     * Private, so the action is created only through the factory. The map always gets an accountId
     * entry, possibly null.
     */
    private ActionCreditCardDetailsFragmentToCreditCardPaymentHistory(@Nullable String accountId) {
      this.arguments.put("accountId", accountId);
    }

    @NonNull
    public ActionCreditCardDetailsFragmentToCreditCardPaymentHistory setAccountId(
        @Nullable String accountId) {
      // Overwrites the constructor's value. Null is accepted here.
      this.arguments.put("accountId", accountId);
      return this;
    }

    @Override
    public int getActionId() {
      return R.id.action_creditCardDetailsFragment_to_creditCardPaymentHistory;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // accountId is always put into the Bundle, as null when none was given. A destination
      // reading it with getString then gets null.
      __result.putString("accountId", arguments.get("accountId"));
      return __result;
    }

    @Nullable
    public String getAccountId() {
      return arguments.get("accountId");
    }
  }
}
