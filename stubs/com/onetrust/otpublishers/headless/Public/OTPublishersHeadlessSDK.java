/*
 * Stand-in for the OneTrust consent SDK, which the registry doesn't serve: the consent calls the
 * app makes. No consent data is fetched and there is no banner or preference center to give
 * consent in, so every group answers "not set" (-1), as on a fresh install.
 */
package com.onetrust.otpublishers.headless.Public;

import android.content.Context;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.onetrust.otpublishers.headless.Public.DataModel.OTConfiguration;
import com.onetrust.otpublishers.headless.Public.DataModel.OTSdkParams;
import com.onetrust.otpublishers.headless.Public.Response.OTResponse;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class OTPublishersHeadlessSDK {

    private static final String TAG = "OneTrust";
    private static final int CONSENT_NOT_SET = -1;

    private static final List<OTEventListener> listeners = new CopyOnWriteArrayList<>();

    private final Context context;

    public OTPublishersHeadlessSDK(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void startSDK(String domainUrl, String domainIdentifier, String languageCode, OTSdkParams params,
                         OTCallback callback) {
        Log.d(TAG, "OneTrust stand-in started for " + domainIdentifier + " (" + languageCode + ")");
        if (callback != null) {
            callback.onSuccess(new OTResponse("OTSuccessResponse", 200, "No consent data: stand-in", null));
        }
    }

    public int getConsentStatusForGroupId(String groupId) {
        return CONSENT_NOT_SET;
    }

    public void addEventListener(OTEventListener listener) {
        if (listener != null) listeners.add(listener);
    }

    public void showPreferenceCenterUI(FragmentActivity activity, OTConfiguration configuration) {
        // There is no preference center to show: the listeners see it open and close unchanged.
        for (OTEventListener listener : listeners) {
            listener.onShowPreferenceCenter(null);
            listener.onHidePreferenceCenter();
            listener.allSDKViewsDismissed("Preference Center - Close");
        }
    }

    public void clearOTSDKData() {
        listeners.clear();
    }
}
