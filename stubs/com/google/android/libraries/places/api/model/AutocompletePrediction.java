/*
 * Stand-in for the Google Places SDK, which the registry doesn't serve: one predicted place; the
 * parts of its text that matched the query are styled in getFullText.
 */
package com.google.android.libraries.places.api.model;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.CharacterStyle;

public class AutocompletePrediction {

    private final String placeId;
    private final String fullText;
    private final int[][] matchedRanges;

    public AutocompletePrediction(String placeId, String fullText, int[][] matchedRanges) {
        this.placeId = placeId;
        this.fullText = fullText;
        this.matchedRanges = matchedRanges;
    }

    public String getPlaceId() {
        return placeId;
    }

    public SpannableString getFullText(CharacterStyle matchStyle) {
        SpannableString text = new SpannableString(fullText);
        if (matchStyle != null && matchedRanges != null) {
            for (int[] range : matchedRanges) {
                text.setSpan(CharacterStyle.wrap(matchStyle), range[0], range[1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return text;
    }
}
