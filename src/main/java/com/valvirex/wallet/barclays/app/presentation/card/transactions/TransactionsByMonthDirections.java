/*
 * Builds the navigation request that moves from the transactions-by-month screen to transaction
 * search for one account. The static factory is the only way to create the action object. Its
 * private constructor rejects a null account id and stores the id in a private map. The navigation
 * component then reads getActionId and getArguments to perform the move. Equality and hashing
 * cover both the account id and the action id, so two requests for the same account compare equal
 * and hash alike.
 */
package com.valvirex.wallet.barclays.app.presentation.card.transactions;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.util.HashMap;

import app.navigation.ViewIds;

public class TransactionsByMonthDirections {
  @NonNull
  public static ActionTransactionsByMonthToSearchTransactions actionToSearchTransactions(
      @NonNull String accountId) {
    return new ActionTransactionsByMonthToSearchTransactions(accountId);
  }

  public static class ActionTransactionsByMonthToSearchTransactions implements NavDirections {
    /**
     * Raw map written only by the constructor, so after construction it always holds exactly one
     * "accountId" entry and getAccountId never returns null.
     */
    private final HashMap arguments = new HashMap();

    private ActionTransactionsByMonthToSearchTransactions(@NonNull String accountId) {
      // @NonNull is only an annotation and is not enforced at runtime, so a caller can still pass
      // null; this check fails at creation instead of later during navigation.
      if (accountId == null) {
        throw new IllegalArgumentException("Argument \"accountId\" is marked as non-null but was passed a null value.");
      } else {
        this.arguments.put("accountId", accountId);
      }
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      // A new Bundle is built on each call, so a caller that changes the returned Bundle does not
      // change this action's stored arguments.
      Bundle __result = new Bundle();
      if (this.arguments.containsKey("accountId")) {
        String accountId = (String) this.arguments.get("accountId");
        __result.putString("accountId", accountId);
      }

      return __result;
    }

    @NonNull
    public String getAccountId() {
      return (String) this.arguments.get("accountId");
    }

    @Override
    public int getActionId() {
      return ViewIds.actionTransactionsByMonthToSearchTransactions;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      } else if (object != null && this.getClass() == object.getClass()) {
        TransactionsByMonthDirections.ActionTransactionsByMonthToSearchTransactions that = (TransactionsByMonthDirections.ActionTransactionsByMonthToSearchTransactions) object;
        // Presence of the key is compared first, then the value with null handled on both sides,
        // then the action id; all three must match for equality.
        if (this.arguments.containsKey("accountId") != that.arguments.containsKey("accountId")) {
          return false;
        } else {
          if (this.getAccountId() != null) {
            if (!this.getAccountId().equals(that.getAccountId())) {
              return false;
            }
          } else if (that.getAccountId() != null) {
            return false;
          }
          return this.getActionId() == that.getActionId();
        }
      } else {
        return false;
      }
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Worked value: result starts at 1, so an account hash h and action id a give 31 * (31 + h)
      // + a = 961 + 31h + a, wrapping on int overflow.
      result = 31 * result + (this.getAccountId() != null ? this.getAccountId().hashCode() : 0);
      result = 31 * result + this.getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionTransactionsByMonthToSearchTransactions(actionId=" + this.getActionId() + "){accountId=" + this.getAccountId() + "}";
    }
  }
}
