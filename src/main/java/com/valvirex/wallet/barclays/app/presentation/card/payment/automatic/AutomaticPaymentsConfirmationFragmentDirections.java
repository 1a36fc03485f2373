/*
 * Provides the navigation actions available from the automatic payments confirmation screen. Two
 * are global actions passed straight through to MainNavGraphDirections. The third is a local
 * action to the credit card details screen: a nested NavDirections class that navigation reads
 * through getActionId and getArguments. That action is created with a required accountId, and
 * three optional string arguments can be added by chained setters. getArguments fills in fallback
 * values for any optional argument that was never set.
 */
package com.valvirex.wallet.barclays.app.presentation.card.payment.automatic;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.valvirex.wallet.barclays.MainNavGraphDirections;
import com.valvirex.wallet.barclays.R;

import java.util.HashMap;

public class AutomaticPaymentsConfirmationFragmentDirections {
  private AutomaticPaymentsConfirmationFragmentDirections() {
  }

  @NonNull
  public static ActionAutomaticPaymentsConfirmationFragmentToCreditCardDetailsFragment actionAutomaticPaymentsConfirmationFragmentToCreditCardDetailsFragment(
      @NonNull String accountId) {
    // The nested class's constructor is private, so this factory is the only way to create the
    // action, and the accountId null check is applied here first.
    return new ActionAutomaticPaymentsConfirmationFragmentToCreditCardDetailsFragment(accountId);
  }

  @NonNull
  public static MainNavGraphDirections.ActionCreditCardDetailsFragmentToWebView actionCreditCardDetailsFragmentToWebView(
      ) {
    return MainNavGraphDirections.actionCreditCardDetailsFragmentToWebView();
  }

  @NonNull
  public static MainNavGraphDirections.ActionCreditCardDetailsFragmentToCreditCardPaymentHistory actionCreditCardDetailsFragmentToCreditCardPaymentHistory(
      @NonNull String accountId) {
    return MainNavGraphDirections.actionCreditCardDetailsFragmentToCreditCardPaymentHistory(accountId);
  }

  /**
   * An optional key stays absent from the map until its setter runs. That is how getArguments
   * decides between the caller's value and the fallback.
   */
  public static class ActionAutomaticPaymentsConfirmationFragmentToCreditCardDetailsFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Only the required argument is stored here; the optional ones stay absent.
     */
    private ActionAutomaticPaymentsConfirmationFragmentToCreditCardDetailsFragment(
        @NonNull String accountId) {
      if (accountId == null) {
        throw new IllegalArgumentException("Argument \"accountId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("accountId", accountId);
    }

    @NonNull
    public ActionAutomaticPaymentsConfirmationFragmentToCreditCardDetailsFragment setAccountId(
        @NonNull String accountId) {
      if (accountId == null) {
        throw new IllegalArgumentException("Argument \"accountId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("accountId", accountId);
      return this;
    }

    /**
     * The argument is optional, but a value passed here must not be null: null throws rather than
     * reverting to the fallback.
     */
    @NonNull
    public ActionAutomaticPaymentsConfirmationFragmentToCreditCardDetailsFragment setCardDisplayName(
        @NonNull String cardDisplayName) {
      if (cardDisplayName == null) {
        throw new IllegalArgumentException("Argument \"cardDisplayName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("cardDisplayName", cardDisplayName);
      return this;
    }

    @NonNull
    public ActionAutomaticPaymentsConfirmationFragmentToCreditCardDetailsFragment setCardLastDigits(
        @NonNull String cardLastDigits) {
      if (cardLastDigits == null) {
        throw new IllegalArgumentException("Argument \"cardLastDigits\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("cardLastDigits", cardLastDigits);
      return this;
    }

    @NonNull
    public ActionAutomaticPaymentsConfirmationFragmentToCreditCardDetailsFragment setTypeCard(
        @NonNull String typeCard) {
      if (typeCard == null) {
        throw new IllegalArgumentException("Argument \"typeCard\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("typeCard", typeCard);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("accountId")) {
        String accountId = (String) arguments.get("accountId");
        __result.putString("accountId", accountId);
      }
      // Unset optional arguments are written with fallbacks: the string "false" for
      // cardDisplayName and cardLastDigits, and the empty string for typeCard. The destination
      // therefore always receives all four keys.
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

    @Override
    public int getActionId() {
      return R.id.action_automaticPaymentsConfirmationFragment_to_creditCardDetailsFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getAccountId() {
      return (String) arguments.get("accountId");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getCardDisplayName() {
      // The getters read the raw map, so an optional argument that was never set reads as null
      // here, not as the fallback that getArguments writes.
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

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionAutomaticPaymentsConfirmationFragmentToCreditCardDetailsFragment that = (ActionAutomaticPaymentsConfirmationFragmentToCreditCardDetailsFragment) object;
      if (arguments.containsKey("accountId") != that.arguments.containsKey("accountId")) {
        return false;
      }
      if (getAccountId() != null ? !getAccountId().equals(that.getAccountId()) : that.getAccountId() != null) {
        return false;
      }
      // Compares the raw map contents. An action with cardDisplayName unset therefore differs from
      // one set explicitly to "false", although both produce the same Bundle.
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
      // The action id is compared too; for this class it is always the same resource id.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getAccountId() != null ? getAccountId().hashCode() : 0);
      result = 31 * result + (getCardDisplayName() != null ? getCardDisplayName().hashCode() : 0);
      result = 31 * result + (getCardLastDigits() != null ? getCardLastDigits().hashCode() : 0);
      result = 31 * result + (getTypeCard() != null ? getTypeCard().hashCode() : 0);
      // The action id is folded in last, after the four argument hashes in declaration order, each
      // null counted as 0.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionAutomaticPaymentsConfirmationFragmentToCreditCardDetailsFragment(actionId=" + getActionId() + "){"
          + "accountId=" + getAccountId()
          + ", cardDisplayName=" + getCardDisplayName()
          + ", cardLastDigits=" + getCardLastDigits()
          + ", typeCard=" + getTypeCard()
          + "}";
    }
  }
}
