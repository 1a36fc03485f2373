/*
 * Holds the four string navigation arguments of the card details screen in a private map keyed by
 * argument name. accountId is required, while cardDisplayName, cardLastDigits and typeCard fall
 * back to defaults. The static from methods read a Bundle or SavedStateHandle and throw if
 * accountId is absent or if any present key maps to null. toBundle and toSavedStateHandle write
 * the map back out, filling in the same defaults. Builder creates or edits instances and demands
 * accountId at construction, so every instance reached through these paths carries that key.
 */
package com.valvirex.wallet.barclays.app.presentation.card.summary.details;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class CreditCardDetailsFragmentArgs implements NavArgs {
	/**
	 * Raw map from argument name to value; every getter casts its entry back to String, so only
	 * String values may be stored under these four keys.
	 */
	private final HashMap arguments = new HashMap();

	private CreditCardDetailsFragmentArgs() {
	}

	@SuppressWarnings("unchecked")
	private CreditCardDetailsFragmentArgs(HashMap argumentsMap) {
		// Copies the entries of the given map, so later changes to the Builder that supplied it do
		// not reach this instance.
		this.arguments.putAll(argumentsMap);
	}

	@NonNull
	@SuppressWarnings("unchecked")
	public static CreditCardDetailsFragmentArgs fromBundle(@NonNull Bundle bundle) {
		CreditCardDetailsFragmentArgs __result = new CreditCardDetailsFragmentArgs();
		// Set before the first containsKey, because a Bundle unparcels its contents lazily on
		// first access and must use this class's loader when it does.
		bundle.setClassLoader(CreditCardDetailsFragmentArgs.class.getClassLoader());
		if (bundle.containsKey("accountId")) {
			String accountId;
			accountId = bundle.getString("accountId");
			// A present key with a null value is rejected for every argument; only an absent key
			// decides between a default and an exception.
			if (accountId == null) {
				throw new IllegalArgumentException("Argument \"accountId\" is marked as non-null but was passed a null value.");
			}
			__result.arguments.put("accountId", accountId);
		} else {
			// accountId has no fallback: unlike the other three keys, its absence aborts the whole
			// read with an exception instead of supplying a default.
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
			// An absent cardDisplayName falls back to the literal string "false", the same value
			// toBundle writes for it. cardLastDigits uses the same fallback, while typeCard uses
			// an empty one.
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
			__result.arguments.put("typeCard", "");
		}
		return __result;
	}

	@NonNull
	@SuppressWarnings("unchecked")
	public static CreditCardDetailsFragmentArgs fromSavedStateHandle(
			@NonNull SavedStateHandle savedStateHandle) {
		CreditCardDetailsFragmentArgs __result = new CreditCardDetailsFragmentArgs();
		// Applies the same checks and defaults as fromBundle. Assigning the generic get result to
		// a String variable inserts a cast, so a non-String value stored under one of these keys
		// fails here with a ClassCastException.
		if (savedStateHandle.contains("accountId")) {
			String accountId;
			accountId = savedStateHandle.get("accountId");
			if (accountId == null) {
				throw new IllegalArgumentException("Argument \"accountId\" is marked as non-null but was passed a null value.");
			}
			__result.arguments.put("accountId", accountId);
		} else {
			// Same required-key rule as fromBundle: an absent accountId is fatal whichever source
			// is read.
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
		// Non-null for every instance made through the from methods or Builder, since both reject
		// a missing or null accountId.
		return (String) arguments.get("accountId");
	}

	@SuppressWarnings("unchecked")
	@NonNull
	public String getCardDisplayName() {
		// For an instance built from Builder(String) with no setCardDisplayName call, this returns
		// null, because that builder stores no defaults.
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
		Bundle __result = new Bundle();
		// There is no else branch: accountId has no default, so it is written only when present.
		// Every instance reached through the from methods or Builder holds it.
		if (arguments.containsKey("accountId")) {
			String accountId = (String) arguments.get("accountId");
			__result.putString("accountId", accountId);
		}
		// The optional keys are always written, with their defaults when absent. Reading the
		// result back with fromBundle therefore stores the same values in the map, including the
		// defaults.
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
		SavedStateHandle __result = new SavedStateHandle();
		// Mirrors toBundle: accountId is set only when present, and the optional keys are always
		// set, with their defaults when absent.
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
		CreditCardDetailsFragmentArgs that = (CreditCardDetailsFragmentArgs) object;
		if (arguments.containsKey("accountId") != that.arguments.containsKey("accountId")) {
			return false;
		}
		if (getAccountId() != null ? !getAccountId().equals(that.getAccountId()) : that.getAccountId() != null) {
			return false;
		}
		// Key presence is compared before value. For example, an instance built from
		// Builder(String) with only accountId differs from one read by fromBundle with the same
		// accountId, whose map also holds the "false" defaults, even though toBundle writes
		// identical bundles for both.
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
		int result = 1;
		// Each step multiplies the running result by 31 and then adds the next field's hash, so
		// swapping values between fields changes the result. A missing key contributes 0, matching
		// equals, which treats two missing keys as equal.
		result = 31 * result + (getAccountId() != null ? getAccountId().hashCode() : 0);
		result = 31 * result + (getCardDisplayName() != null ? getCardDisplayName().hashCode() : 0);
		result = 31 * result + (getCardLastDigits() != null ? getCardLastDigits().hashCode() : 0);
		result = 31 * result + (getTypeCard() != null ? getTypeCard().hashCode() : 0);
		return result;
	}

	@Override
	public String toString() {
		return "CreditCardDetailsFragmentArgs{"
				+ "accountId=" + getAccountId()
				+ ", cardDisplayName=" + getCardDisplayName()
				+ ", cardLastDigits=" + getCardLastDigits()
				+ ", typeCard=" + getTypeCard()
				+ "}";
	}

	/**
	 * There is no empty constructor: a builder starts either from an existing instance or from an
	 * accountId, so build() always has the required key.
	 */
	public static final class Builder {
		@SuppressWarnings("unchecked")
		private final HashMap arguments = new HashMap();

		public Builder(@NonNull CreditCardDetailsFragmentArgs original) {
			// Copies the entries, so edits made through this builder never change original.
			this.arguments.putAll(original.arguments);
		}

		/**
		 * Stores only accountId. The optional keys stay absent from the map until their setters
		 * run, and toBundle fills in their defaults later.
		 */
		public Builder(@NonNull String accountId) {
			if (accountId == null) {
				throw new IllegalArgumentException("Argument \"accountId\" is marked as non-null but was passed a null value.");
			}
			this.arguments.put("accountId", accountId);
		}

		@SuppressWarnings("unchecked")
		@NonNull
		public CreditCardDetailsFragmentArgs build() {
			// Each build copies the current map, so the builder can keep being changed and reused
			// without affecting earlier results.
			CreditCardDetailsFragmentArgs result = new CreditCardDetailsFragmentArgs(arguments);
			return result;
		}

		@NonNull
		@SuppressWarnings("unchecked")
		public Builder setAccountId(@NonNull String accountId) {
			// Null is refused here just as in fromBundle, so the map never holds a null accountId.
			if (accountId == null) {
				throw new IllegalArgumentException("Argument \"accountId\" is marked as non-null but was passed a null value.");
			}
			this.arguments.put("accountId", accountId);
			return this;
		}

		@NonNull
		@SuppressWarnings("unchecked")
		public Builder setCardDisplayName(@NonNull String cardDisplayName) {
			if (cardDisplayName == null) {
				throw new IllegalArgumentException("Argument \"cardDisplayName\" is marked as non-null but was passed a null value.");
			}
			this.arguments.put("cardDisplayName", cardDisplayName);
			return this;
		}

		@NonNull
		@SuppressWarnings("unchecked")
		public Builder setCardLastDigits(@NonNull String cardLastDigits) {
			// Any non-null string is accepted here; no length or digit check is made on the value.
			if (cardLastDigits == null) {
				throw new IllegalArgumentException("Argument \"cardLastDigits\" is marked as non-null but was passed a null value.");
			}
			this.arguments.put("cardLastDigits", cardLastDigits);
			return this;
		}

		@NonNull
		@SuppressWarnings("unchecked")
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
			// Reads the builder's own map. It is non-null because both constructors guarantee
			// accountId, and setAccountId only replaces it.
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
			// Returns null on a builder made from an accountId until setCardLastDigits runs. The
			// "false" default appears only in a map filled by a from method, or copied from one.
			return (String) arguments.get("cardLastDigits");
		}

		@SuppressWarnings("unchecked")
		@NonNull
		public String getTypeCard() {
			return (String) arguments.get("typeCard");
		}
	}
}
