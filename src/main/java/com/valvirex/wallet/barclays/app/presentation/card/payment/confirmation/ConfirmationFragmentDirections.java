/*
 * Builds the navigation actions that leave the payment confirmation screen. One static factory
 * creates the move to the credit card summary screen, and two pass-through factories return
 * actions defined in MainNavGraphDirections. The summary action gathers its string arguments in a
 * private map through chained setters. A navigation caller then reads getActionId and getArguments
 * to perform the move. Arguments that were never set still reach the bundle as empty strings,
 * while the getters return null for them.
 */
package com.valvirex.wallet.barclays.app.presentation.card.payment.confirmation;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.valvirex.wallet.barclays.MainNavGraphDirections;
import com.valvirex.wallet.barclays.R;

import java.util.HashMap;

public class ConfirmationFragmentDirections {
    /**
     * Private so the class acts only as a holder for the static factories and is never
     * instantiated.
     */
    private ConfirmationFragmentDirections() {
    }

    @NonNull
    public static ActionConfirmationFragmentToCreditCardSummaryFragment actionConfirmationFragmentToCreditCardSummaryFragment() {
        // Each call returns a fresh action with an empty argument map, so arguments set on one
        // action never appear on another.
        return new ActionConfirmationFragmentToCreditCardSummaryFragment();
    }

    @NonNull
    public static MainNavGraphDirections.ActionCreditCardDetailsFragmentToWebView actionCreditCardDetailsFragmentToWebView(
            ) {
        // Delegates to the shared graph directions, so callers here get the same action type that
        // MainNavGraphDirections defines.
        return MainNavGraphDirections.actionCreditCardDetailsFragmentToWebView();
    }

    @NonNull
    public static MainNavGraphDirections.ActionCreditCardDetailsFragmentToCreditCardPaymentHistory actionCreditCardDetailsFragmentToCreditCardPaymentHistory(
          @NonNull String accountId) {
    // accountId is forwarded unchanged, and this method adds no null check of its own.
    return MainNavGraphDirections.actionCreditCardDetailsFragmentToCreditCardPaymentHistory(accountId);
  }

    public static class ActionConfirmationFragmentToCreditCardSummaryFragment implements NavDirections {
        /**
         * Raw map keyed by argument name that holds only the keys whose setter was called;
         * getArguments and equals rely on that to tell an unset argument from a set one.
         */
        private final HashMap arguments = new HashMap();

        private ActionConfirmationFragmentToCreditCardSummaryFragment() {
        }

        @NonNull
        public ActionConfirmationFragmentToCreditCardSummaryFragment setCardId(
                @NonNull String cardId) {
            // The explicit check enforces the @NonNull contract at run time, since the annotation
            // alone does not stop a Java caller from passing null; returning this allows chained
            // setters.
            if (cardId == null) {
                throw new IllegalArgumentException("Argument \"cardId\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("cardId", cardId);
                return this;
            }
        }

        @NonNull
        public ActionConfirmationFragmentToCreditCardSummaryFragment setLocaleCountry(
                @NonNull String localeCountry) {
            if (localeCountry == null) {
                throw new IllegalArgumentException("Argument \"localeCountry\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("localeCountry", localeCountry);
                return this;
            }
        }

        @NonNull
        @SuppressLint("WrongConstant")
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // An unset cardId still puts a key in the bundle, holding an empty string, so the
            // bundle always carries both keys; getCardId returns null in the same case.
            if (this.arguments.containsKey("cardId")) {
                String cardId = (String) this.arguments.get("cardId");
                __result.putString("cardId", cardId);
            } else {
                __result.putString("cardId","");
            }

            if (this.arguments.containsKey("localeCountry")) {
                String localeCountry = (String) this.arguments.get("localeCountry");
                __result.putString("localeCountry", localeCountry);
            } else {
                __result.putString("localeCountry","");
            }

            return __result;
        }

        /**
         * Identifies this action in the navigation graph and also takes part in equals and
         * hashCode.
         */
        public int getActionId() {
            return R.id.action_confirmationFragment_to_creditCardSummaryFragment;
        }

        @NonNull
        public String getCardId() {
            return (String) this.arguments.get("cardId");
        }

        @NonNull
        public String getLocaleCountry() {
            return (String) this.arguments.get("localeCountry");
        }

        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                ConfirmationFragmentDirections.ActionConfirmationFragmentToCreditCardSummaryFragment
                        that = (ConfirmationFragmentDirections.ActionConfirmationFragmentToCreditCardSummaryFragment)object;
                // Presence is compared before value, so an action with cardId set and one without
                // it are unequal before any value is examined.
                if (this.arguments.containsKey("cardId") != that.arguments.containsKey("cardId")) {
                    return false;
                } else {
                    if (this.getCardId() != null) {
                        if (!this.getCardId().equals(that.getCardId())) {
                            return false;
                        }
                    } else if (that.getCardId() != null) {
                        return false;
                    }

                    if (this.arguments.containsKey("localeCountry") != that.arguments.containsKey("localeCountry")) {
                        return false;
                    } else {
                        if (this.getLocaleCountry() != null) {
                            if (!this.getLocaleCountry().equals(that.getLocaleCountry())) {
                                return false;
                            }
                        } else if (that.getLocaleCountry() != null) {
                            return false;
                        }

                        // The action id is a constant for this class, so once both arguments match
                        // this comparison always yields true.
                        return this.getActionId() == that.getActionId();
                    }
                }
            } else {
                return false;
            }
        }

        public int hashCode() {
            int result = 1;
            // Example with neither argument set: result goes from 1 to 31*1+0 = 31, then 31*31+0 =
            // 961, then 961*31 plus the action id. The same getters feed equals, so equal actions
            // hash alike.
            result = 31 * result + (this.getCardId() != null ? this.getCardId().hashCode() : 0);
            result = 31 * result + (this.getLocaleCountry() != null ? this.getLocaleCountry().hashCode() : 0);
            result = 31 * result + this.getActionId();
            return result;
        }

        public String toString() {
            return "ActionConfirmationFragmentToCreditCardSummaryFragment(actionId=" + this.getActionId() + "){cardId=" + this.getCardId() + ", localeCountry=" + this.getLocaleCountry() + "}";
        }
    }
}
