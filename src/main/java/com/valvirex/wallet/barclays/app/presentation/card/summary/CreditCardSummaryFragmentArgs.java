/*
 * Holds the two string navigation arguments of the card summary screen, cardId and localeCountry,
 * in a private map keyed by argument name. Instances come from a Bundle or a SavedStateHandle
 * through the static from methods, or from Builder. They go back out through toBundle or
 * toSavedStateHandle. Reading fills an absent key with an empty default and rejects a key that is
 * present but null, so an instance read this way always holds both keys. Writing fills the same
 * defaults for keys a Builder left unset, and equals, hashCode and toString all go through the
 * getters.
 */
package com.valvirex.wallet.barclays.app.presentation.card.summary;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class CreditCardSummaryFragmentArgs implements NavArgs {
	/**
	 * Raw map from argument name to value; the getters cast entries back to String, so only String
	 * values may be stored under these two keys.
	 */
	private final HashMap arguments = new HashMap();

	private CreditCardSummaryFragmentArgs() {
	}

	@SuppressWarnings("unchecked")
	private CreditCardSummaryFragmentArgs(HashMap argumentsMap) {
		this.arguments.putAll(argumentsMap);
	}

	@NonNull
	@SuppressWarnings("unchecked")
	public static CreditCardSummaryFragmentArgs fromBundle(@NonNull Bundle bundle) {
		CreditCardSummaryFragmentArgs __result = new CreditCardSummaryFragmentArgs();
		// Set before the first containsKey, because a Bundle unparcels its contents lazily on
		// first access and must use this class's loader when it does.
		bundle.setClassLoader(CreditCardSummaryFragmentArgs.class.getClassLoader());
		if (bundle.containsKey("cardId")) {
			String cardId;
			cardId = bundle.getString("cardId");
			// A key that is present with a null value is an error, unlike an absent key, which
			// falls back to the empty default in the else branch.
			if (cardId == null) {
				throw new IllegalArgumentException("Argument \"cardId\" is marked as non-null but was passed a null value.");
			}
			__result.arguments.put("cardId", cardId);
		} else {
			__result.arguments.put("cardId", "");
		}
		if (bundle.containsKey("localeCountry")) {
			String localeCountry;
			localeCountry = bundle.getString("localeCountry");

			if (localeCountry == null) {
				throw new IllegalArgumentException("Argument \"localeCountry\" is marked as non-null but was passed a null value.");
			}
			__result.arguments.put("localeCountry", localeCountry);
		} else {
			__result.arguments.put("localeCountry", "");
		}
		return __result;
	}

	@NonNull
	@SuppressWarnings("unchecked")
	public static CreditCardSummaryFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
		CreditCardSummaryFragmentArgs __result = new CreditCardSummaryFragmentArgs();
		// Applies the same rules as fromBundle: an absent key gives the empty default and a
		// present null throws. Values come straight from the handle, so no class loader step is
		// needed.
		if (savedStateHandle.contains("cardId")) {
			String cardId;
			cardId = savedStateHandle.get("cardId");
			if (cardId == null) {
				throw new IllegalArgumentException("Argument \"cardId\" is marked as non-null but was passed a null value.");
			}
			__result.arguments.put("cardId", cardId);
		} else {
			__result.arguments.put("cardId", "");
		}
		if (savedStateHandle.contains("localeCountry")) {
			String localeCountry;
			localeCountry = savedStateHandle.get("localeCountry");

			if (localeCountry == null) {
				throw new IllegalArgumentException("Argument \"localeCountry\" is marked as non-null but was passed a null value.");
			}
			__result.arguments.put("localeCountry", localeCountry);
		} else {
			__result.arguments.put("localeCountry", "");
		}
		return __result;
	}

	@SuppressWarnings("unchecked")
	@NonNull
	public String getCardId() {
		// Returns null only for an instance built from a no-argument Builder whose setCardId was
		// never called, since both from methods always store this key.
		return (String) arguments.get("cardId");
	}

	@SuppressWarnings("unchecked")
	@NonNull
	public String getLocaleCountry() {
		return (String) arguments.get("localeCountry");
	}

	@SuppressWarnings("unchecked")
	@NonNull
	public Bundle toBundle() {
		Bundle __result = new Bundle();
		// Both keys are always written, using the empty default for any key this instance lacks,
		// so reading the result back with fromBundle yields both keys.
		if (arguments.containsKey("cardId")) {
			String cardId = (String) arguments.get("cardId");
			__result.putString("cardId", cardId);
		} else {
			__result.putString("cardId", "");
		}
		if (arguments.containsKey("localeCountry")) {
			String localeCountry = (String) arguments.get("localeCountry");
			__result.putString("localeCountry", localeCountry);
		} else {
			__result.putString("localeCountry", "");
		}
		return __result;
	}

	@SuppressWarnings("unchecked")
	@NonNull
	public SavedStateHandle toSavedStateHandle() {
		SavedStateHandle __result = new SavedStateHandle();
		// Mirrors toBundle, writing into a fresh handle with the same defaults.
		if (arguments.containsKey("cardId")) {
			String cardId = (String) arguments.get("cardId");
			__result.set("cardId", cardId);
		} else {
			__result.set("cardId", "");
		}
		if (arguments.containsKey("localeCountry")) {
			String localeCountry = (String) arguments.get("localeCountry");
			__result.set("localeCountry", localeCountry);
		} else {
			__result.set("localeCountry", "");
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
		CreditCardSummaryFragmentArgs that = (CreditCardSummaryFragmentArgs) object;
		// Key presence is compared before value. For example, an instance lacking cardId differs
		// from one holding the empty string, even though toBundle writes the same bundle for both.
		if (arguments.containsKey("cardId") != that.arguments.containsKey("cardId")) {
			return false;
		}
		if (getCardId() != null ? !getCardId().equals(that.getCardId()) : that.getCardId() != null) {
			return false;
		}
		if (arguments.containsKey("localeCountry") != that.arguments.containsKey("localeCountry")) {
			return false;
		}
		if (getLocaleCountry() != null ? !getLocaleCountry().equals(that.getLocaleCountry()) : that.getLocaleCountry() != null) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		int result = 1;
		// Each step multiplies by 31 and then adds the next field's hash, with a missing key
		// counting as 0. For example, two empty strings give 31*(31*1+0)+0 = 961, the same as two
		// missing keys.
		result = 31 * result + (getCardId() != null ? getCardId().hashCode() : 0);
		result = 31 * result + (getLocaleCountry() != null ? getLocaleCountry().hashCode() : 0);
		return result;
	}

	@Override
	public String toString() {
		return "CreditCardSummaryFragmentArgs{"
				+ "cardId=" + getCardId()
				+ ", localeCountry=" + getLocaleCountry()
				+ "}";
	}

	/**
	 * Mutable builder. The no-argument form starts with no keys, and the copy form starts from an
	 * existing instance's map.
	 */
	public static final class Builder {
		@SuppressWarnings("unchecked")
		private final HashMap arguments = new HashMap();

		public Builder() {
		}

		@SuppressWarnings("unchecked")
		public Builder(@NonNull CreditCardSummaryFragmentArgs original) {
			// Copies the entries, so edits made through this builder never change original.
			this.arguments.putAll(original.arguments);
		}

		@SuppressWarnings("unchecked")
		@NonNull
		public CreditCardSummaryFragmentArgs build() {
			// Each build copies the current map, so the builder can keep being changed and reused
			// without touching instances it already built.
			CreditCardSummaryFragmentArgs result = new CreditCardSummaryFragmentArgs(arguments);
			return result;
		}

		@NonNull
		@SuppressWarnings("unchecked")
		public Builder setCardId(@NonNull String cardId) {
			// Null is refused here just as in fromBundle, so every value the map holds stays
			// non-null.
			if (cardId == null) {
				throw new IllegalArgumentException("Argument \"cardId\" is marked as non-null but was passed a null value.");
			}
			this.arguments.put("cardId", cardId);
			return this;
		}

		@NonNull
		@SuppressWarnings("unchecked")
		public Builder setLocaleCountry(@NonNull String localeCountry) {
			if (localeCountry == null) {
				throw new IllegalArgumentException("Argument \"localeCountry\" is marked as non-null but was passed a null value.");
			}
			this.arguments.put("localeCountry", localeCountry);
			return this;
		}

		@SuppressWarnings("unchecked")
		@NonNull
		public String getCardId() {
			// Reads the builder's own map, so it returns null until setCardId is called on a
			// builder made without an original.
			return (String) arguments.get("cardId");
		}

		@SuppressWarnings("unchecked")
		@NonNull
		public String getLocaleCountry() {
			return (String) arguments.get("localeCountry");
		}
	}
}
