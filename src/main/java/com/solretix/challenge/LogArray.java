/*
 * A JSONArray of log entries that can find an entry by its field values and swap one entry object
 * for another. findMatching returns the stored JSONObject itself, so it can be passed straight to
 * replace. replace finds that entry by reference, removes it and appends the replacement at the
 * end. Both methods rewrite the shared static rotationStateB and rotationStateC counters, and a
 * JSONException during a scan ends it early.
 */
package com.solretix.challenge;

import com.fullstory.FS;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LogArray extends JSONArray {
    private static int rotationStateB = 0;
    private static int rotationStateC = 1;
    /**
     * Tag for the FS.log_e message written when replace fails.
     */
    private final String tag = LogArray.class.getSimpleName();

    /**
     * Parses str as JSON array text; malformed input throws JSONException.
     */
    LogArray(String str) throws JSONException {
        super(str);
    }

    LogArray() {
    }

    // Returns the first entry holding every key of the criteria with an equal value;
    // a key the entry lacks only matches when it equals optionalKey.
    public final JSONObject findMatching(HashMap<String, String> criteria, String optionalKey) {
        rotationStateB = (rotationStateC + 111) % 128;
        int index = 0;
        try {
            while (index < length()) {
                rotationStateB = (rotationStateC + 87) % 128;
                // A non-object element throws JSONException, which ends the whole search with null
                // instead of skipping that element.
                JSONObject entry = getJSONObject(index);
                Iterator<String> it = criteria.keySet().iterator();
                rotationStateC = (rotationStateB + 85) % 128;
                // Set true only after a key passes, so an empty criteria map matches no entry.
                boolean matched = false;
                while (it.hasNext()) {
                    rotationStateB = (rotationStateC + 93) % 128;
                    String key = it.next();
                    boolean keyMatches = false;
                    if (entry.has(key)) {
                        int sum = rotationStateB + 95;
                        rotationStateC = sum % 128;
                        // A null criterion value never equals the stored string.
                        keyMatches = entry.getString(key).equals(criteria.get(key));
                        if (sum % 2 == 0) {
                            int i = 63 / 0;
                        }
                    }
                    // Example: criteria {type:"A", id:"7"} with optionalKey "id" match {type:"A"}
                    // but not {type:"A", id:"8"}, because a key that is present but differs gets
                    // no optional fallback.
                    if (!keyMatches && !entry.has(key)) {
                        rotationStateC = (rotationStateB + 35) % 128;
                        keyMatches = key.equals(optionalKey);
                    }
                    if (!keyMatches) {
                        rotationStateC = (rotationStateB + 123) % 128;
                        matched = false;
                        break;
                    }
                    rotationStateB = (rotationStateC + 99) % 128;
                    matched = true;
                }
                if (matched) {
                    int sum = rotationStateB + 103;
                    rotationStateC = sum % 128;
                    if (sum % 2 == 0) {
                        int i = 1 / 0;
                    }
                    return entry;
                }
                index++;
                rotationStateB = (rotationStateC + 59) % 128;
            }
            rotationStateB = (rotationStateC + 31) % 128;
            int sum = rotationStateB + 95;
            rotationStateC = sum % 128;
            if (sum % 2 == 0) {
                throw null;
            }
            // Also the result for an empty array.
            return null;
        } catch (JSONException e) {
            return null;
        }
    }

    // Removes the given entry and appends the replacement, if there is one.
    public final void replace(JSONObject original, JSONObject replacement) {
        // Compares with ==, so an equal copy of original is not removed. With a null replacement,
        // nothing is removed and the scan runs to the end.
        rotationStateC = (rotationStateB + 75) % 128;
        rotationStateB = (rotationStateC + 23) % 128;
        int index = 0;
        try {
            while (index < length()) {
                int sum = rotationStateC + 51;
                rotationStateB = sum % 128;
                JSONObject entry = getJSONObject(index);
                if (sum % 2 != 0) {
                    int i = 97 / 0;
                }
                if (entry == original) {
                    int stateC = rotationStateC;
                    rotationStateB = (stateC + 75) % 128;
                    if (replacement != null) {
                        rotationStateB = (stateC + 51) % 128;
                        // remove shifts later entries down and put appends, so the replacement
                        // ends up last rather than at the original's index. Returning at once
                        // handles only the first identical entry.
                        remove(index);
                        put(replacement);
                        rotationStateB = (rotationStateC + 37) % 128;
                        return;
                    }
                }
                index++;
                rotationStateB = (rotationStateC + 113) % 128;
            }
            rotationStateC = (rotationStateB + 33) % 128;
        } catch (JSONException e) {
            // Removal happens only right before returning, so after a JSONException the array is
            // unchanged.
            FS.log_e(this.tag, "Exception during replacing logs JSON. Error: " + e.getLocalizedMessage());
        }
    }
}
