/*
 * Holds a location's latitude and longitude as char arrays, which the Location constructor fills
 * through CharArrays from the decimal strings of the doubles. locationToJson turns them back into
 * strings under the Latitude and Longitude keys. run overwrites both arrays in place so their
 * contents can be wiped after use.
 */
package com.solretix.challenge;

import android.location.Location;

import org.json.JSONException;
import org.json.JSONObject;

public final class LocationData implements Runnable {
    private static int rotationStateC = 0;
    private static int rotationStateD = 1;
    public char[] latitude;
    public char[] longitude;

    public LocationData(Location location) {
        // String.valueOf(51.5) gives "51.5", stored as the four chars '5','1','.','5'.
        this.latitude = CharArrays.stringToChars(String.valueOf(location.getLatitude()));
        this.longitude = CharArrays.stringToChars(String.valueOf(location.getLongitude()));
    }

    /**
     * Leaves both arrays null, so locationToJson adds neither key.
     */
    public LocationData() {
    }

    public final JSONObject locationToJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            // A null or empty coordinate becomes null through charsToString, and putOpt then
            // leaves that key out.
            jsonObject.putOpt("Latitude", CharArrays.charsToString(this.latitude));
            jsonObject.putOpt("Longitude", CharArrays.charsToString(this.longitude));
        } catch (JSONException e) {
            ErrorFactory.getInstance().logError("13101", e.getLocalizedMessage(), null);
            rotationStateD = (rotationStateC + 113) % 128;
            return jsonObject;
        }
        rotationStateC = (rotationStateD + 61) % 128;
        rotationStateD = (rotationStateC + 113) % 128;
        return jsonObject;
    }

    // Wipes the stored coordinates.
    @Override
    public final void run() {
        int sum = rotationStateD + 101;
        rotationStateC = sum % 128;
        if (sum % 2 != 0) {
            CharArrays.clearChars(this.latitude);
            CharArrays.clearChars(this.longitude);
            throw null;
        }
        // Each array keeps its length but holds only '0', so "51.5" afterwards reads "0000".
        CharArrays.clearChars(this.latitude);
        CharArrays.clearChars(this.longitude);
        int next = rotationStateC + 15;
        rotationStateD = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }
}
