/*
 * Carries the single required accountId navigation argument for the automatic payments bottom
 * sheet, keeping it in a raw HashMap keyed by argument name. Callers get an instance from a Bundle
 * or SavedStateHandle through the static factories, or from the Builder, and read the value with
 * getAccountId. toBundle and toSavedStateHandle write the same key back out. Both factories and
 * the Builder reject a missing or null accountId, so every instance holds a non-null String under
 * that key.
 */
package com.valvirex.wallet.barclays.app.presentation.card.payment.automatic;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class AutomaticPaymentsBottomSheetFragmentArgs implements NavArgs {
  /**
   * Raw map from argument name to value. toBundle, toSavedStateHandle and equals test whether a
   * key is present, not just what value it holds.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Creates an empty instance for the factories to fill in. It is private so that outside code
   * must go through fromBundle, fromSavedStateHandle or the Builder.
   */
  private AutomaticPaymentsBottomSheetFragmentArgs() {
  }

  /**
   * Used only by Builder.build. putAll copies the entries, so later setter calls on the Builder
   * leave an already built instance unchanged.
   */
  private AutomaticPaymentsBottomSheetFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static AutomaticPaymentsBottomSheetFragmentArgs fromBundle(@NonNull Bundle bundle) {
    AutomaticPaymentsBottomSheetFragmentArgs __result = new AutomaticPaymentsBottomSheetFragmentArgs();
    // The class loader is set before the first read of the Bundle, so the Bundle resolves the
    // classes of its contents with this class's loader.
    bundle.setClassLoader(AutomaticPaymentsBottomSheetFragmentArgs.class.getClassLoader());
    // An absent key and a key mapped to null both throw, but with different messages, so the
    // failure shows which of the two cases occurred.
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
  public static AutomaticPaymentsBottomSheetFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    AutomaticPaymentsBottomSheetFragmentArgs __result = new AutomaticPaymentsBottomSheetFragmentArgs();
    // Follows the same rules as fromBundle. The generic get is assigned into a String, so a value
    // of another type stored under this key fails with ClassCastException.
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
  @NonNull
  public String getAccountId() {
    // Marked non-null because every construction path rejects null. The cast relies on only
    // Strings ever being stored under this key.
    return (String) arguments.get("accountId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // The key is always present, because no construction path can omit it, so the guard never
    // skips it in practice.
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
    AutomaticPaymentsBottomSheetFragmentArgs that = (AutomaticPaymentsBottomSheetFragmentArgs) object;
    // Key presence is compared before the value, so an absent key and a key mapped to null are not
    // treated as equal.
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
    // Starts at 1 and folds in the value with multiplier 31, counting null as 0. This gives 31 +
    // accountId.hashCode(), which depends only on the field that equals compares.
    result = 31 * result + (getAccountId() != null ? getAccountId().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "AutomaticPaymentsBottomSheetFragmentArgs{"
        + "accountId=" + getAccountId()
        + "}";
  }

  /**
   * Mutable builder whose setters return this for chaining. Each call to build snapshots the
   * current map, so one Builder can produce several independent instances.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copies the entries of an existing instance so they can be changed without touching the
     * original.
     */
    public Builder(AutomaticPaymentsBottomSheetFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder(String accountId) {
      if (accountId == null) {
        throw new IllegalArgumentException("Argument \"accountId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("accountId", accountId);
    }

    @NonNull
    public AutomaticPaymentsBottomSheetFragmentArgs build() {
      AutomaticPaymentsBottomSheetFragmentArgs result = new AutomaticPaymentsBottomSheetFragmentArgs(arguments);
      return result;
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
    @NonNull
    public String getAccountId() {
      return (String) arguments.get("accountId");
    }
  }
}
