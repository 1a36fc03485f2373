/*
 * Asks the system keyguard for a device-credential confirmation intent, hands it to the caller's
 * callback to launch, and maps the activity result code that comes back to a strong-auth status. A
 * null callback, a service that is not a KeyguardManager, or a null intent each give NOT_POSSIBLE.
 * A throwable from the callback, or any result other than OK or CANCELED, gives FAILED. The public
 * static counters are read and rewritten along the way but never decide the returned status.
 */
package com.tortazo.threatmetrix.tmxauth;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.tortazo.threatmetrix.TMXStrongAuth;

/**
 * Utility class used to invoke strong authentication using device credential.
 */
public class DeviceCredentialAuthenticator {

    private static final String TAG = Logging.getTag(DeviceCredentialAuthenticator.class);

    // Hide constructor
    private DeviceCredentialAuthenticator() {
    }

    // Internal state counters, updated independently of the authentication result
    public static int stateOne = 1;
    public static int stateTwo = 70;
    public static int modulus = 2;

    public static int getCodeSeventyFour() {
        return 74;
    }

    /**
     * Keeps its default of 0 unless the static block or the check in confirmDeviceCredential
     * assigns it.
     */
    public static int stateThree;

    static {
        // The field initializers run before this block, so it sees 70 * (1 + 70) = 4970, and 4970
        // % 2 = 0; the branch is skipped at class load and stateThree stays 0.
        if (stateTwo*(stateOne+ stateTwo) %modulus != 0){
            stateTwo = 40;
            stateThree = 34;
        }
    }

    /**
     * The annotation only silences lint for the API 21 call below and adds no runtime version
     * check, so callers must already run on Lollipop or later.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static TMXStrongAuth.AuthenticationStatus confirmDeviceCredential(final Context ctx, final String title, final String description, final TMXStrongAuth.StrongAuthCallback callback) {
        // Without a callback nothing could launch the intent, so this returns before any system
        // service is touched.
        if (callback == null) {
            Logging.Logger.d(TAG, StringDecoder.decode("",
                    (char) (FirstCharKey.value() ^ 0x1498e059), (char) (SecondCharKey.value() ^ 0xf3ed7170),
                    (char) (ThirdCharKey.value() ^ 0xaec72829)));
            return TMXStrongAuth.AuthenticationStatus.TMX_STRONG_AUTH_NOT_POSSIBLE;
        }

        final Object svcKeyguard = ctx.getSystemService(StringDecoder.decode("",
                (char) (SecondCharKey.value() ^ 0xf3ed71f1), (char) (ThirdCharKey.value() ^ 0xaec7285a),
                (char) (ThirdCharKey.value() ^ 0xaec7282d)));
        // The type check also sends a null service to the final NOT_POSSIBLE branch.
        if (svcKeyguard instanceof KeyguardManager) {
            final KeyguardManager km = (KeyguardManager) svcKeyguard;
            final Intent intent = km.createConfirmDeviceCredentialIntent(title, description);
            // The keyguard returns null when no secure lock screen is set, leaving nothing to
            // confirm.
            if (intent == null) {
                Logging.Logger.d(TAG, StringDecoder.decode("",
                        (char) (ThirdCharKey.value() ^ 0xaec728cb), (char) (SecondCharKey.value() ^ 0xf3ed71a3),
                        (char) (FourthCharKey.value() ^ 0x5b5410af)));
                return TMXStrongAuth.AuthenticationStatus.TMX_STRONG_AUTH_NOT_POSSIBLE;
            } else {
                final int resultCode;
                try {
                    // The callback launches the intent and must return the activity result code,
                    // so this method waits as long as the callback does.
                    resultCode = callback.callIntent(intent);
                } catch (Throwable e) {
                    Logging.e(TAG, StringDecoder.decodeWithTwoKeys("",
                            (char) (SecondCharKey.value() ^ 0xf3ed713d), (char) (ThirdCharKey.value() ^ 0xaec7282d))
                            + e.toString());
                    return TMXStrongAuth.AuthenticationStatus.TMX_STRONG_AUTH_FAILED;
                }

                // At first (1 + 70) * 70 % 2 = 0 equals stateThree 0 and nothing changes; once
                // taken it writes 44 and 74, and (1 + 44) * 44 % 2 = 0 still differs from 74, so
                // every later call repeats those writes.
                if ((stateOne + stateTwo) * stateTwo % modulus != stateThree) {
                    stateTwo = 44;
                    stateThree = getCodeSeventyFour();
                }

                if (resultCode == Activity.RESULT_OK) {
                    return TMXStrongAuth.AuthenticationStatus.TMX_STRONG_AUTH_OK;
                } else if (resultCode == Activity.RESULT_CANCELED) {
                    Logging.Logger.d(TAG, StringDecoder.decodeWithTwoKeys("",
                            (char) (FirstCharKey.value() ^ 0x1498e042), (char) (FirstCharKey.value() ^ 0x1498e00f)));
                    return TMXStrongAuth.AuthenticationStatus.TMX_STRONG_AUTH_CANCELLED;
                } else {
                    // Codes other than RESULT_OK and RESULT_CANCELED count as failure, and the raw
                    // code is appended to the log text.
                    Logging.Logger.d(TAG, StringDecoder.decodeWithTwoKeys("",
                            (char) (SecondCharKey.value() ^ 0xf3ed71cc), (char) (SecondCharKey.value() ^ 0xf3ed71f2))
                            + resultCode);
                    return TMXStrongAuth.AuthenticationStatus.TMX_STRONG_AUTH_FAILED;
                }
            }

        } else {
            Logging.Logger.d(TAG, StringDecoder.decode("",
                    (char) (SecondCharKey.value() ^ 0xf3ed71fc), (char) (FirstCharKey.value() ^ 0x1498e068),
                    (char) (FourthCharKey.value() ^ 0x5b5410ac)));
            return TMXStrongAuth.AuthenticationStatus.TMX_STRONG_AUTH_NOT_POSSIBLE;
        }
    }
}
