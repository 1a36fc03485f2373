/*
 * Builds the navigation actions that leave the credit card summary screen, each one a
 * NavDirections object that pairs a fixed action id with named arguments. Callers go through the
 * static factory methods, because every constructor is private. They may adjust the returned
 * action with chained setters and then pass it to the Navigation library, which reads getActionId
 * and getArguments. Each action keeps its values in its own HashMap and copies them into a new
 * Bundle only when getArguments runs, so setter calls made before that are reflected. Two
 * factories delegate to MainNavGraphDirections, and those actions are built there.
 */
package com.valvirex.wallet.barclays.app.presentation.card.payment.confirmation;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.valvirex.wallet.barclays.MainNavGraphDirections;
import com.valvirex.wallet.barclays.R;

import java.util.HashMap;

/**
 * Holds only static factories and nested action types, and has no instance state.
 */
public class PaymentConfirmationFragmentDirections {
  /**
   * Private so the class is used only through its static methods.
   */
  private PaymentConfirmationFragmentDirections() {
  }

  /**
   * All five values are required, and a null String makes the constructor throw
   * IllegalArgumentException before any action exists. valuePaid is a float, so an amount such as
   * 10.10 is kept as the nearest float, not as an exact decimal.
   */
  @NonNull
  public static ActionCreditCardSummaryFragmentToPaymentConfirmationFragment
      actionCreditCardSummaryFragmentToPaymentConfirmationFragment(boolean isPaymentMade,
      @NonNull String referenceNumber, float valuePaid, @NonNull String bankAccountName,
      @NonNull String date) {
    return new ActionCreditCardSummaryFragmentToPaymentConfirmationFragment(isPaymentMade, referenceNumber, valuePaid, bankAccountName, date);
  }

  /**
   * Only accountId is required here; the card display name, last digits and type stay unset until
   * their setters are called on the returned action.
   */
  @NonNull
  public static ActionCreditCardSummaryFragmentToCreditCardDetailsFragment
      actionCreditCardSummaryFragmentToCreditCardDetailsFragment(@NonNull String accountId) {
    return new ActionCreditCardSummaryFragmentToCreditCardDetailsFragment(accountId);
  }

  /**
   * Takes no arguments and returns the web view action defined in MainNavGraphDirections, so this
   * screen can reach that shared destination.
   */
  @NonNull
  public static MainNavGraphDirections.ActionCreditCardDetailsFragmentToWebView actionCreditCardDetailsFragmentToWebView(
      ) {
    return MainNavGraphDirections.actionCreditCardDetailsFragmentToWebView();
  }

  /**
   * Unlike the summary-to-details action, accountId may be null here, and it is handed straight to
   * MainNavGraphDirections.
   */
  @NonNull
  public static MainNavGraphDirections.ActionCreditCardDetailsFragmentToCreditCardPaymentHistory actionCreditCardDetailsFragmentToCreditCardPaymentHistory(
      @Nullable String accountId) {
    return MainNavGraphDirections.actionCreditCardDetailsFragmentToCreditCardPaymentHistory(accountId);
  }

  public static class ActionCreditCardSummaryFragmentToPaymentConfirmationFragment implements NavDirections {
    /**
     * Raw map from argument name to boxed value. The constructor fills all five keys and the
     * setters only replace them, so the boolean and float getters never unbox a missing entry.
     */
    private final HashMap arguments = new HashMap();

    private ActionCreditCardSummaryFragmentToPaymentConfirmationFragment(boolean isPaymentMade,
        @NonNull String referenceNumber, float valuePaid, @NonNull String bankAccountName,
        @NonNull String date) {
      arguments.put("isPaymentMade", isPaymentMade);
      // Checks run in argument order, so when several Strings are null the exception names
      // referenceNumber first; the partly filled object is never returned.
      if (referenceNumber == null) {
        throw new IllegalArgumentException("Argument \"referenceNumber\" is marked as non-null but was passed a null value.");
      }
      arguments.put("referenceNumber", referenceNumber);
      // Autoboxed to Float, which is why getValuePaid and getArguments cast it back with (float).
      arguments.put("valuePaid", valuePaid);
      if (bankAccountName == null) {
        throw new IllegalArgumentException("Argument \"bankAccountName\" is marked as non-null but was passed a null value.");
      }
      arguments.put("bankAccountName", bankAccountName);
      if (date == null) {
        throw new IllegalArgumentException("Argument \"date\" is marked as non-null but was passed a null value.");
      }
      arguments.put("date", date);
    }

    /**
     * Each setter changes this action in place and returns it, so calls can be chained; the String
     * setters apply the same null rule as the constructor.
     */
    @NonNull
    public ActionCreditCardSummaryFragmentToPaymentConfirmationFragment setIsPaymentMade(
        boolean isPaymentMade) {
      this.arguments.put("isPaymentMade", isPaymentMade);
      return this;
    }

    @NonNull
    public ActionCreditCardSummaryFragmentToPaymentConfirmationFragment setReferenceNumber(
        @NonNull String referenceNumber) {
      if (referenceNumber == null) {
        throw new IllegalArgumentException("Argument \"referenceNumber\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("referenceNumber", referenceNumber);
      return this;
    }

    @NonNull
    public ActionCreditCardSummaryFragmentToPaymentConfirmationFragment setValuePaid(
        float valuePaid) {
      this.arguments.put("valuePaid", valuePaid);
      return this;
    }

    @NonNull
    public ActionCreditCardSummaryFragmentToPaymentConfirmationFragment setBankAccountName(
        @NonNull String bankAccountName) {
      if (bankAccountName == null) {
        throw new IllegalArgumentException("Argument \"bankAccountName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("bankAccountName", bankAccountName);
      return this;
    }

    @NonNull
    public ActionCreditCardSummaryFragmentToPaymentConfirmationFragment setDate(
        @NonNull String date) {
      if (date == null) {
        throw new IllegalArgumentException("Argument \"date\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("date", date);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A new Bundle is built on every call, so a Bundle already handed out does not change after
      // later setter calls. Each key is copied only if present, and here all five always are,
      // typed boolean, String, float, String and String.
      Bundle __result = new Bundle();
      if (arguments.containsKey("isPaymentMade")) {
        boolean isPaymentMade = (boolean) arguments.get("isPaymentMade");
        __result.putBoolean("isPaymentMade", isPaymentMade);
      }
      if (arguments.containsKey("referenceNumber")) {
        String referenceNumber = (String) arguments.get("referenceNumber");
        __result.putString("referenceNumber", referenceNumber);
      }
      if (arguments.containsKey("valuePaid")) {
        float valuePaid = (float) arguments.get("valuePaid");
        __result.putFloat("valuePaid", valuePaid);
      }
      if (arguments.containsKey("bankAccountName")) {
        String bankAccountName = (String) arguments.get("bankAccountName");
        __result.putString("bankAccountName", bankAccountName);
      }
      if (arguments.containsKey("date")) {
        String date = (String) arguments.get("date");
        __result.putString("date", date);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      // The destination is found through this id, so the key names written by getArguments are the
      // contract with the screen that receives them.
      return R.id.action_creditCardSummaryFragment_to_paymentConfirmationFragment;
    }

    /**
     * Reads the map directly, not a Bundle, so it returns the latest value passed to the
     * constructor or setter.
     */
    @SuppressWarnings("unchecked")
    public boolean getIsPaymentMade() {
      return (boolean) arguments.get("isPaymentMade");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getReferenceNumber() {
      return (String) arguments.get("referenceNumber");
    }

    @SuppressWarnings("unchecked")
    public float getValuePaid() {
      return (float) arguments.get("valuePaid");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getBankAccountName() {
      return (String) arguments.get("bankAccountName");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getDate() {
      return (String) arguments.get("date");
    }

    @Override
    public boolean equals(Object object) {
      // Each field is compared first by whether its key is present and then by value, so an unset
      // argument never equals a set one. The action id is compared last.
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionCreditCardSummaryFragmentToPaymentConfirmationFragment that = (ActionCreditCardSummaryFragmentToPaymentConfirmationFragment) object;
      if (arguments.containsKey("isPaymentMade") != that.arguments.containsKey("isPaymentMade")) {
        return false;
      }
      if (getIsPaymentMade() != that.getIsPaymentMade()) {
        return false;
      }
      if (arguments.containsKey("referenceNumber") != that.arguments.containsKey("referenceNumber")) {
        return false;
      }
      if (getReferenceNumber() != null ? !getReferenceNumber().equals(that.getReferenceNumber()) : that.getReferenceNumber() != null) {
        return false;
      }
      if (arguments.containsKey("valuePaid") != that.arguments.containsKey("valuePaid")) {
        return false;
      }
      // Float.compare is used instead of != so that NaN equals NaN and 0.0f differs from -0.0f,
      // which matches the floatToIntBits step in hashCode.
      if (Float.compare(that.getValuePaid(), getValuePaid()) != 0) {
        return false;
      }
      if (arguments.containsKey("bankAccountName") != that.arguments.containsKey("bankAccountName")) {
        return false;
      }
      if (getBankAccountName() != null ? !getBankAccountName().equals(that.getBankAccountName()) : that.getBankAccountName() != null) {
        return false;
      }
      if (arguments.containsKey("date") != that.arguments.containsKey("date")) {
        return false;
      }
      if (getDate() != null ? !getDate().equals(that.getDate()) : that.getDate() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Folds the fields in the same order as equals with a multiplier of 31. For example,
      // isPaymentMade true gives 31*1+1 = 32, and the next step adds referenceNumber's hash to
      // 32*31 = 992.
      int result = 1;
      result = 31 * result + (getIsPaymentMade() ? 1 : 0);
      result = 31 * result + (getReferenceNumber() != null ? getReferenceNumber().hashCode() : 0);
      // floatToIntBits maps every NaN to one bit pattern, so values that Float.compare treats as
      // equal also hash alike.
      result = 31 * result + (Float.floatToIntBits(getValuePaid()));
      result = 31 * result + (getBankAccountName() != null ? getBankAccountName().hashCode() : 0);
      result = 31 * result + (getDate() != null ? getDate().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Lists the action id and every argument through the getters, so the text shows the current
      // map contents.
      return "ActionCreditCardSummaryFragmentToPaymentConfirmationFragment(actionId=" + getActionId() + "){"
          + "isPaymentMade=" + getIsPaymentMade()
          + ", referenceNumber=" + getReferenceNumber()
          + ", valuePaid=" + getValuePaid()
          + ", bankAccountName=" + getBankAccountName()
          + ", date=" + getDate()
          + "}";
    }
  }

  /**
   * Only accountId is set at construction; the other three keys enter the map only when their
   * setters run.
   */
  public static class ActionCreditCardSummaryFragmentToCreditCardDetailsFragment implements NavDirections {
    /**
     * Starts with just accountId. The optional keys are added by the setters below and are never
     * removed.
     */
    private final HashMap arguments = new HashMap();

    private ActionCreditCardSummaryFragmentToCreditCardDetailsFragment(@NonNull String accountId) {
      if (accountId == null) {
        throw new IllegalArgumentException("Argument \"accountId\" is marked as non-null but was passed a null value.");
      }
      arguments.put("accountId", accountId);
    }

    @NonNull
    public ActionCreditCardSummaryFragmentToCreditCardDetailsFragment setAccountId(
        @NonNull String accountId) {
      if (accountId == null) {
        throw new IllegalArgumentException("Argument \"accountId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("accountId", accountId);
      return this;
    }

    /**
     * Optional argument: calling this adds the key to the map, and from then on equals treats this
     * action as different from one where it was never set.
     */
    @NonNull
    public ActionCreditCardSummaryFragmentToCreditCardDetailsFragment setCardDisplayName(
        @NonNull String cardDisplayName) {
      if (cardDisplayName == null) {
        throw new IllegalArgumentException("Argument \"cardDisplayName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("cardDisplayName", cardDisplayName);
      return this;
    }

    @NonNull
    public ActionCreditCardSummaryFragmentToCreditCardDetailsFragment setCardLastDigits(
        @NonNull String cardLastDigits) {
      if (cardLastDigits == null) {
        throw new IllegalArgumentException("Argument \"cardLastDigits\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("cardLastDigits", cardLastDigits);
      return this;
    }

    @NonNull
    public ActionCreditCardSummaryFragmentToCreditCardDetailsFragment setTypeCard(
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
      // Every call builds a fresh Bundle, and it always ends up with all four keys whether or not
      // the optional setters ran.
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

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_creditCardSummaryFragment_to_creditCardDetailsFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getAccountId() {
      // Never null, because both the constructor and setAccountId reject null before storing.
      return (String) arguments.get("accountId");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getCardDisplayName() {
      // Reads only the map and so does not see the defaults that getArguments writes.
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
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionCreditCardSummaryFragmentToCreditCardDetailsFragment that = (ActionCreditCardSummaryFragmentToCreditCardDetailsFragment) object;
      // Presence is compared before value for each key. Because of this, an action whose
      // setTypeCard was called with the same string as the Bundle default does not equal one that
      // never called it, even though both produce the same Bundle.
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
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // An unset optional argument contributes 0, the same as a null value would; equal actions
      // still always get equal hashes.
      result = 31 * result + (getAccountId() != null ? getAccountId().hashCode() : 0);
      result = 31 * result + (getCardDisplayName() != null ? getCardDisplayName().hashCode() : 0);
      result = 31 * result + (getCardLastDigits() != null ? getCardLastDigits().hashCode() : 0);
      result = 31 * result + (getTypeCard() != null ? getTypeCard().hashCode() : 0);
      // The action id is a constant for this class, so it shifts every hash by the same amount and
      // does not tell two actions apart.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Unset optional arguments print as null here, since the getters read the map and not the
      // Bundle defaults.
      return "ActionCreditCardSummaryFragmentToCreditCardDetailsFragment(actionId=" + getActionId() + "){"
          + "accountId=" + getAccountId()
          + ", cardDisplayName=" + getCardDisplayName()
          + ", cardLastDigits=" + getCardLastDigits()
          + ", typeCard=" + getTypeCard()
          + "}";
    }
  }
}
