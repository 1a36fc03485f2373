/*
 * Holds the four navigation arguments of the automatic payments confirmation screen in a HashMap
 * keyed by argument name. bankAccountNick, amount and paymentDue may be null; accountId may not.
 * Instances come from a Bundle or SavedStateHandle through the static factories, or from the
 * Builder, and toBundle and toSavedStateHandle write the same keys back out. Reading requires all
 * four keys to be present, but only accountId is also checked for null. equals, hashCode, toString
 * and both factories each list every argument, so adding an argument means updating all of them
 * together.
 */
package com.valvirex.wallet.barclays.app.presentation.card.payment.automatic;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class AutomaticPaymentsConfirmationFragmentArgs implements NavArgs {
  /**
   * A key mapped to null still counts as present. Presence decides what toBundle and
   * toSavedStateHandle write and what equals compares.
   */
  private final HashMap arguments = new HashMap();

  private AutomaticPaymentsConfirmationFragmentArgs() {
  }

  /**
   * Used only by Builder.build. putAll copies the Builder's entries, so later setter calls on the
   * Builder leave the built instance unchanged.
   */
  private AutomaticPaymentsConfirmationFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static AutomaticPaymentsConfirmationFragmentArgs fromBundle(@NonNull Bundle bundle) {
    AutomaticPaymentsConfirmationFragmentArgs __result = new AutomaticPaymentsConfirmationFragmentArgs();
    // The class loader is set before the first read of the Bundle, so the Bundle resolves the
    // classes of its contents with this class's loader.
    bundle.setClassLoader(AutomaticPaymentsConfirmationFragmentArgs.class.getClassLoader());
    // Each key must exist even for nullable arguments. A Bundle that maps bankAccountNick to null
    // passes this check, while one that lacks the key throws.
    if (bundle.containsKey("bankAccountNick")) {
      String bankAccountNick;
      bankAccountNick = bundle.getString("bankAccountNick");
      // Unlike accountId, this value is stored without a null check, matching its nullable getter.
      __result.arguments.put("bankAccountNick", bankAccountNick);
    } else {
      throw new IllegalArgumentException("Required argument \"bankAccountNick\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("amount")) {
      String amount;
      amount = bundle.getString("amount");
      __result.arguments.put("amount", amount);
    } else {
      throw new IllegalArgumentException("Required argument \"amount\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("paymentDue")) {
      String paymentDue;
      paymentDue = bundle.getString("paymentDue");
      __result.arguments.put("paymentDue", paymentDue);
    } else {
      throw new IllegalArgumentException("Required argument \"paymentDue\" is missing and does not have an android:defaultValue");
    }
    // accountId is checked last. A Bundle missing both amount and accountId therefore reports
    // amount, the first missing key in this order.
    if (bundle.containsKey("accountId")) {
      String accountId;
      accountId = bundle.getString("accountId");
      if (accountId == null) {
        throw new IllegalArgumentException("Argument \"accountId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("accountId", accountId);
    } else {
      throw new IllegalArgumentException("Required argument \"accountId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static AutomaticPaymentsConfirmationFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    AutomaticPaymentsConfirmationFragmentArgs __result = new AutomaticPaymentsConfirmationFragmentArgs();
    // Follows the same order and rules as fromBundle. The generic get is assigned into a String,
    // so a value of another type stored under any of these keys fails with ClassCastException.
    if (savedStateHandle.contains("bankAccountNick")) {
      String bankAccountNick;
      bankAccountNick = savedStateHandle.get("bankAccountNick");
      __result.arguments.put("bankAccountNick", bankAccountNick);
    } else {
      throw new IllegalArgumentException("Required argument \"bankAccountNick\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("amount")) {
      String amount;
      amount = savedStateHandle.get("amount");
      __result.arguments.put("amount", amount);
    } else {
      throw new IllegalArgumentException("Required argument \"amount\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("paymentDue")) {
      String paymentDue;
      paymentDue = savedStateHandle.get("paymentDue");
      __result.arguments.put("paymentDue", paymentDue);
    } else {
      throw new IllegalArgumentException("Required argument \"paymentDue\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("accountId")) {
      String accountId;
      accountId = savedStateHandle.get("accountId");
      if (accountId == null) {
        throw new IllegalArgumentException("Argument \"accountId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("accountId", accountId);
    } else {
      throw new IllegalArgumentException("Required argument \"accountId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getBankAccountNick() {
    return (String) arguments.get("bankAccountNick");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getAmount() {
    return (String) arguments.get("amount");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getPaymentDue() {
    return (String) arguments.get("paymentDue");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getAccountId() {
    // Non-null holds because every way of building an instance rejects a null accountId.
    return (String) arguments.get("accountId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Each key is written only if present. Every construction path puts all four keys, so the
    // result always carries all four, with null passed through for the nullable ones.
    if (arguments.containsKey("bankAccountNick")) {
      String bankAccountNick = (String) arguments.get("bankAccountNick");
      __result.putString("bankAccountNick", bankAccountNick);
    }
    if (arguments.containsKey("amount")) {
      String amount = (String) arguments.get("amount");
      __result.putString("amount", amount);
    }
    if (arguments.containsKey("paymentDue")) {
      String paymentDue = (String) arguments.get("paymentDue");
      __result.putString("paymentDue", paymentDue);
    }
    if (arguments.containsKey("accountId")) {
      String accountId = (String) arguments.get("accountId");
      __result.putString("accountId", accountId);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    // Mirrors toBundle key for key. This lets fromSavedStateHandle read the result back, since it
    // requires every key to be present.
    if (arguments.containsKey("bankAccountNick")) {
      String bankAccountNick = (String) arguments.get("bankAccountNick");
      __result.set("bankAccountNick", bankAccountNick);
    }
    if (arguments.containsKey("amount")) {
      String amount = (String) arguments.get("amount");
      __result.set("amount", amount);
    }
    if (arguments.containsKey("paymentDue")) {
      String paymentDue = (String) arguments.get("paymentDue");
      __result.set("paymentDue", paymentDue);
    }
    if (arguments.containsKey("accountId")) {
      String accountId = (String) arguments.get("accountId");
      __result.set("accountId", accountId);
    }
    return __result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    AutomaticPaymentsConfirmationFragmentArgs that = (AutomaticPaymentsConfirmationFragmentArgs) object;
    // For each argument, key presence is compared before the value, so an absent key and a key
    // holding null are unequal. Checking stops at the first difference.
    if (arguments.containsKey("bankAccountNick") != that.arguments.containsKey("bankAccountNick")) {
      return false;
    }
    if (getBankAccountNick() != null ? !getBankAccountNick().equals(that.getBankAccountNick()) : that.getBankAccountNick() != null) {
      return false;
    }
    if (arguments.containsKey("amount") != that.arguments.containsKey("amount")) {
      return false;
    }
    if (getAmount() != null ? !getAmount().equals(that.getAmount()) : that.getAmount() != null) {
      return false;
    }
    if (arguments.containsKey("paymentDue") != that.arguments.containsKey("paymentDue")) {
      return false;
    }
    if (getPaymentDue() != null ? !getPaymentDue().equals(that.getPaymentDue()) : that.getPaymentDue() != null) {
      return false;
    }
    if (arguments.containsKey("accountId") != that.arguments.containsKey("accountId")) {
      return false;
    }
    if (getAccountId() != null ? !getAccountId().equals(that.getAccountId()) : that.getAccountId() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Folds the four values in declaration order with multiplier 31, starting from 1 and counting
    // null as 0, with int overflow wrapping. If only accountId is set, with hash h, the steps give
    // 31, then 961, then 29791, then 29791*31 + h = 923521 + h.
    result = 31 * result + (getBankAccountNick() != null ? getBankAccountNick().hashCode() : 0);
    result = 31 * result + (getAmount() != null ? getAmount().hashCode() : 0);
    result = 31 * result + (getPaymentDue() != null ? getPaymentDue().hashCode() : 0);
    result = 31 * result + (getAccountId() != null ? getAccountId().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "AutomaticPaymentsConfirmationFragmentArgs{"
        + "bankAccountNick=" + getBankAccountNick()
        + ", amount=" + getAmount()
        + ", paymentDue=" + getPaymentDue()
        + ", accountId=" + getAccountId()
        + "}";
  }

  /**
   * Mutable builder whose setters return this for chaining. Each call to build snapshots the
   * current map, so one Builder can produce several independent instances.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(AutomaticPaymentsConfirmationFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    /**
     * The nullable values are stored before the accountId check. If that check throws, the partly
     * filled Builder is never returned, so the order has no visible effect.
     */
    public Builder(@Nullable String bankAccountNick, @Nullable String amount,
        @Nullable String paymentDue, @NonNull String accountId) {
      this.arguments.put("bankAccountNick", bankAccountNick);
      this.arguments.put("amount", amount);
      this.arguments.put("paymentDue", paymentDue);
      if (accountId == null) {
        throw new IllegalArgumentException("Argument \"accountId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("accountId", accountId);
    }

    @NonNull
    public AutomaticPaymentsConfirmationFragmentArgs build() {
      AutomaticPaymentsConfirmationFragmentArgs result = new AutomaticPaymentsConfirmationFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setBankAccountNick(@Nullable String bankAccountNick) {
      this.arguments.put("bankAccountNick", bankAccountNick);
      return this;
    }

    @NonNull
    public Builder setAmount(@Nullable String amount) {
      this.arguments.put("amount", amount);
      return this;
    }

    @NonNull
    public Builder setPaymentDue(@Nullable String paymentDue) {
      this.arguments.put("paymentDue", paymentDue);
      return this;
    }

    @NonNull
    public Builder setAccountId(@NonNull String accountId) {
      if (accountId == null) {
        throw new IllegalArgumentException("Argument \"accountId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("accountId", accountId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getBankAccountNick() {
      return (String) arguments.get("bankAccountNick");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getAmount() {
      return (String) arguments.get("amount");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getPaymentDue() {
      return (String) arguments.get("paymentDue");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getAccountId() {
      return (String) arguments.get("accountId");
    }
  }
}
