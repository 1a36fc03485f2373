/*
 * Holds the four string arguments of the card menu fragment and converts them between a Bundle, a
 * SavedStateHandle and a Builder. fromBundle and fromSavedStateHandle follow the same rules:
 * accountId must be present and non-null or an IllegalArgumentException is thrown, cardDisplayName
 * and cardLastDigits default to the text "false", and typeCard defaults to "". toBundle and
 * toSavedStateHandle write the same defaults back, so an instance read from either source
 * round-trips to an equal one. The Builder copies an instance or starts from an accountId, and
 * build turns its map into a new instance.
 */
package com.valvirex.wallet.barclays.app.presentation.card.menu;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class CardMenuFragmentArgs implements NavArgs {
  /**
   * Raw map of argument name to String; the two factories always fill all four keys, while a
   * Builder-made instance holds only the keys set on its builder.
   */
  private final HashMap arguments = new HashMap();

  private CardMenuFragmentArgs() {
  }

  /**
   * Copies the builder's entries, so later changes to the builder do not reach this instance.
   */
  private CardMenuFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static CardMenuFragmentArgs fromBundle(@NonNull Bundle bundle) {
    CardMenuFragmentArgs __result = new CardMenuFragmentArgs();
    // Points the bundle at this class's loader before any value is read from it.
    bundle.setClassLoader(CardMenuFragmentArgs.class.getClassLoader());
    // accountId has no default: a missing key and a key mapped to null both throw, so every caller
    // must supply it.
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
    if (bundle.containsKey("cardDisplayName")) {
      String cardDisplayName;
      cardDisplayName = bundle.getString("cardDisplayName");
      if (cardDisplayName == null) {
        throw new IllegalArgumentException("Argument \"cardDisplayName\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("cardDisplayName", cardDisplayName);
    } else {
      // The default is the literal text "false", not a boolean, so a menu opened without a display
      // name gets "false" from getCardDisplayName.
      __result.arguments.put("cardDisplayName", "false");
    }
    if (bundle.containsKey("cardLastDigits")) {
      String cardLastDigits;
      cardLastDigits = bundle.getString("cardLastDigits");
      if (cardLastDigits == null) {
        throw new IllegalArgumentException("Argument \"cardLastDigits\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("cardLastDigits", cardLastDigits);
    } else {
      __result.arguments.put("cardLastDigits", "false");
    }
    if (bundle.containsKey("typeCard")) {
      String typeCard;
      typeCard = bundle.getString("typeCard");
      if (typeCard == null) {
        throw new IllegalArgumentException("Argument \"typeCard\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("typeCard", typeCard);
    } else {
      // Unlike the two fields above, typeCard falls back to the empty string.
      __result.arguments.put("typeCard", "");
    }
    return __result;
  }

  /**
   * Applies the same rules as fromBundle to the handle's values; there is no class loader step
   * here.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public static CardMenuFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    CardMenuFragmentArgs __result = new CardMenuFragmentArgs();
    if (savedStateHandle.contains("accountId")) {
      String accountId;
      // An unchecked generic read: a stored value of another type fails with a ClassCastException
      // at this assignment, before the null check.
      accountId = savedStateHandle.get("accountId");
      if (accountId == null) {
        throw new IllegalArgumentException("Argument \"accountId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("accountId", accountId);
    } else {
      throw new IllegalArgumentException("Required argument \"accountId\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("cardDisplayName")) {
      String cardDisplayName;
      cardDisplayName = savedStateHandle.get("cardDisplayName");
      if (cardDisplayName == null) {
        throw new IllegalArgumentException("Argument \"cardDisplayName\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("cardDisplayName", cardDisplayName);
    } else {
      __result.arguments.put("cardDisplayName", "false");
    }
    if (savedStateHandle.contains("cardLastDigits")) {
      String cardLastDigits;
      cardLastDigits = savedStateHandle.get("cardLastDigits");
      if (cardLastDigits == null) {
        throw new IllegalArgumentException("Argument \"cardLastDigits\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("cardLastDigits", cardLastDigits);
    } else {
      __result.arguments.put("cardLastDigits", "false");
    }
    if (savedStateHandle.contains("typeCard")) {
      String typeCard;
      typeCard = savedStateHandle.get("typeCard");
      if (typeCard == null) {
        throw new IllegalArgumentException("Argument \"typeCard\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("typeCard", typeCard);
    } else {
      __result.arguments.put("typeCard", "");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getAccountId() {
    // Every construction path stores accountId, so this is non-null for any instance.
    return (String) arguments.get("accountId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getCardDisplayName() {
    // Returns null for an instance built from Builder(String) without setCardDisplayName; the
    // "false" default applies only when reading from or writing to a Bundle or handle.
    return (String) arguments.get("cardDisplayName");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getCardLastDigits() {
    return (String) arguments.get("cardLastDigits");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getTypeCard() {
    return (String) arguments.get("typeCard");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    // Writes accountId only if present, which every construction path ensures, and fills the
    // optional keys with the same defaults fromBundle uses, so fromBundle(args.toBundle()) never
    // throws.
    Bundle __result = new Bundle();
    if (arguments.containsKey("accountId")) {
      String accountId = (String) arguments.get("accountId");
      __result.putString("accountId", accountId);
    }
    if (arguments.containsKey("cardDisplayName")) {
      String cardDisplayName = (String) arguments.get("cardDisplayName");
      __result.putString("cardDisplayName", cardDisplayName);
    } else {
      __result.putString("cardDisplayName", "false");
    }
    if (arguments.containsKey("cardLastDigits")) {
      String cardLastDigits = (String) arguments.get("cardLastDigits");
      __result.putString("cardLastDigits", cardLastDigits);
    } else {
      __result.putString("cardLastDigits", "false");
    }
    if (arguments.containsKey("typeCard")) {
      String typeCard = (String) arguments.get("typeCard");
      __result.putString("typeCard", typeCard);
    } else {
      __result.putString("typeCard", "");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    // Mirrors toBundle key for key, with set in place of putString and the same defaults.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("accountId")) {
      String accountId = (String) arguments.get("accountId");
      __result.set("accountId", accountId);
    }
    if (arguments.containsKey("cardDisplayName")) {
      String cardDisplayName = (String) arguments.get("cardDisplayName");
      __result.set("cardDisplayName", cardDisplayName);
    } else {
      __result.set("cardDisplayName", "false");
    }
    if (arguments.containsKey("cardLastDigits")) {
      String cardLastDigits = (String) arguments.get("cardLastDigits");
      __result.set("cardLastDigits", cardLastDigits);
    } else {
      __result.set("cardLastDigits", "false");
    }
    if (arguments.containsKey("typeCard")) {
      String typeCard = (String) arguments.get("typeCard");
      __result.set("typeCard", typeCard);
    } else {
      __result.set("typeCard", "");
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    CardMenuFragmentArgs that = (CardMenuFragmentArgs) object;
    // Instances match only if the same keys are present with equal values, so a Builder-made
    // instance missing cardDisplayName differs from one holding "false", although both produce the
    // same Bundle.
    if (arguments.containsKey("accountId") != that.arguments.containsKey("accountId")) {
      return false;
    }
    if (getAccountId() != null ? !getAccountId().equals(that.getAccountId()) : that.getAccountId() != null) {
      return false;
    }
    if (arguments.containsKey("cardDisplayName") != that.arguments.containsKey("cardDisplayName")) {
      return false;
    }
    if (getCardDisplayName() != null ? !getCardDisplayName().equals(that.getCardDisplayName()) : that.getCardDisplayName() != null) {
      return false;
    }
    if (arguments.containsKey("cardLastDigits") != that.arguments.containsKey("cardLastDigits")) {
      return false;
    }
    if (getCardLastDigits() != null ? !getCardLastDigits().equals(that.getCardLastDigits()) : that.getCardLastDigits() != null) {
      return false;
    }
    if (arguments.containsKey("typeCard") != that.arguments.containsKey("typeCard")) {
      return false;
    }
    if (getTypeCard() != null ? !getTypeCard().equals(that.getTypeCard()) : that.getTypeCard() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Folds the four strings with the 31 multiplier; an absent value adds 0, which stays
    // consistent with equals because stored values are never null.
    int result = 1;
    result = 31 * result + (getAccountId() != null ? getAccountId().hashCode() : 0);
    result = 31 * result + (getCardDisplayName() != null ? getCardDisplayName().hashCode() : 0);
    result = 31 * result + (getCardLastDigits() != null ? getCardLastDigits().hashCode() : 0);
    result = 31 * result + (getTypeCard() != null ? getTypeCard().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "CardMenuFragmentArgs{"
        + "accountId=" + getAccountId()
        + ", cardDisplayName=" + getCardDisplayName()
        + ", cardLastDigits=" + getCardLastDigits()
        + ", typeCard=" + getTypeCard()
        + "}";
  }

  /**
   * Mutable helper for building or editing arguments; build may be called repeatedly, and each
   * call copies the current map into a fresh instance.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(CardMenuFragmentArgs original) {
      // Copies the original's entries, so edits made on the builder never change the original.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull String accountId) {
      if (accountId == null) {
        throw new IllegalArgumentException("Argument \"accountId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("accountId", accountId);
    }

    @NonNull
    public CardMenuFragmentArgs build() {
      CardMenuFragmentArgs result = new CardMenuFragmentArgs(arguments);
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

    @NonNull
    public Builder setCardDisplayName(@NonNull String cardDisplayName) {
      if (cardDisplayName == null) {
        throw new IllegalArgumentException("Argument \"cardDisplayName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("cardDisplayName", cardDisplayName);
      return this;
    }

    @NonNull
    public Builder setCardLastDigits(@NonNull String cardLastDigits) {
      if (cardLastDigits == null) {
        throw new IllegalArgumentException("Argument \"cardLastDigits\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("cardLastDigits", cardLastDigits);
      return this;
    }

    @NonNull
    public Builder setTypeCard(@NonNull String typeCard) {
      if (typeCard == null) {
        throw new IllegalArgumentException("Argument \"typeCard\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("typeCard", typeCard);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getAccountId() {
      // Reads the builder's own map, so an optional value never set on this builder comes back
      // null.
      return (String) arguments.get("accountId");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getCardDisplayName() {
      return (String) arguments.get("cardDisplayName");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getCardLastDigits() {
      return (String) arguments.get("cardLastDigits");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getTypeCard() {
      return (String) arguments.get("typeCard");
    }
  }
}
