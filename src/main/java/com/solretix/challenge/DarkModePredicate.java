/*
 * Holds the fields of a 3-D Secure challenge request, most text values kept as char arrays, and
 * turns them into a JSON object. The constructor copies the transaction IDs and message version
 * from TransactionData, fixes messageType to "CReq", and stores at most one entry value from
 * ChallengeSettings. toJson calls buildBaseJson for the shared fields, then adds the entry field
 * that matches the device channel. run, runAsync and execute2 pass every char array to
 * CharArrays.clearChars on single-thread executors, so toJson should come before them. Every
 * member also advances two static counters, and the parity of each new value picks a branch.
 */
package com.solretix.challenge;

import java.io.Serializable;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

import protocol.ProtocolVersion;

/**
 * Runnable so that runAsync can hand this instance to an executor, which runs run() on another
 * thread.
 */
public final class DarkModePredicate implements Serializable, Runnable {
    // Control-flow state updated by every member; some results lead to the throwing branches.
    private static int getSdkTransIdPlaceholder;
    /**
     * Starts at 1 while the other counter starts at 0. The constructor's first setters read this
     * value, so on a first instance their sums begin from 1.
     */
    private static int isCompatVectorFromResourcesEnabled = 1;
    /**
     * This and the other char array fields hold the caller's arrays as given, with no copy, so
     * clearing them also affects the arrays the caller still holds.
     */
    private char[] challengeCancel;
    private char[] challengeDataEntry;
    private char[] challengeHtmlDataEntry;
    private List<JSONObject> messageExtension;
    private char[] messageType;
    private char[] messageVersion;
    private char[] notificationUrl;
    private boolean oobContinue;
    private char[] resendChallenge;
    /**
     * Set only by setSdkCounterStoA, which keeps the counter as a three-character zero-padded
     * string.
     */
    private char[] sdkCounterStoA;
    private char[] whitelistingDataEntry;
    private char[] threeDSRequestorAppURL;
    private char[] challengeNoEntry;
    private char[] sdkReferenceNumber;
    private char[] threeDSRequestorId;
    private char[] sdkAppId;
    /**
     * Read by toJson and isOtherProtocolVersion for the device channel, so it must be non-null
     * before those are called.
     */
    private TransactionData transactionData;
    /**
     * Created fresh for each instance; the length-checking setters report rejected values to it
     * through check(false, name).
     */
    private ChallengeMessage challengeMessage;
    private char[] threeDSServerTransId;
    private char[] acsTransId;
    private char[] sdkTransId;

    /**
     * The bit mixing reduces to i + 85: (i | 85) << 1 minus (i ^ 85). With the starting value 1
     * the sum is 86, which is even, so the array is returned.
     */
    public final char[] getSdkAppId() {
        int i = isCompatVectorFromResourcesEnabled;
        char[] cArr = this.sdkAppId;
        int i2 = ((i ^ 85) | (i & 85)) << 1;
        int i3 = -((~i & 85) | (i & ~85));
        int i4 = (i2 ^ i3) + ((i3 & i2) << 1);
        getSdkTransIdPlaceholder = i4 % 128;
        if (i4 % 2 != 0) {
            throw null;
        }
        return cArr;
    }

    /**
     * Returns the ChallengeMessage that collects failed length checks from
     * setChallengeHtmlDataEntry and setChallengeDataEntry. (i & 109) + (i | 109) equals i + 109.
     */
    public final ChallengeMessage getErrorReporter() {
        int i = isCompatVectorFromResourcesEnabled;
        int i2 = ((i & 109) + (i | 109)) % 128;
        getSdkTransIdPlaceholder = i2;
        ChallengeMessage challengeMessage = this.challengeMessage;
        isCompatVectorFromResourcesEnabled = ((i2 & 43) + (i2 | 43)) % 128;
        return challengeMessage;
    }

    /**
     * toJson calls this twice, once for the null test and once for the value, so the counters
     * advance twice on that path.
     */
    public final char[] getWhitelistingDataEntry() {
        int i = getSdkTransIdPlaceholder;
        int i2 = i & 105;
        int i3 = -(-((i ^ 105) | i2));
        int i4 = (i2 & i3) + (i3 | i2);
        isCompatVectorFromResourcesEnabled = i4 % 128;
        int i5 = i4 % 2;
        char[] cArr = this.whitelistingDataEntry;
        if (i5 == 0) {
            int i6 = 29 / 0;
        }
        return cArr;
    }

    /**
     * Both counter expressions reduce to plain sums, i + 25 and then i2 + 59. The parity of the
     * second sum decides whether the array is returned.
     */
    public final char[] getThreeDSRequestorAppURL() {
        int i = getSdkTransIdPlaceholder;
        int i2 = ((i & 25) - (~(-(-(i | 25)))) - 1) % 128;
        isCompatVectorFromResourcesEnabled = i2;
        char[] cArr = this.threeDSRequestorAppURL;
        int i3 = i2 & 59;
        int i4 = (((i2 ^ 59) | i3) << 1) - ((i2 | 59) & ~i3);
        getSdkTransIdPlaceholder = i4 % 128;
        if (i4 % 2 != 0) {
            throw null;
        }
        return cArr;
    }

    /**
     * Two parity checks guard this getter: one on i + 31, taken before the field is read, and one
     * on the next value i4 + 77.
     */
    public final char[] getAcsTransId() {
        int i = getSdkTransIdPlaceholder;
        int i2 = i & 31;
        int i3 = i2 - (~(-(-((i ^ 31) | i2)))) - 1;
        int i4 = i3 % 128;
        isCompatVectorFromResourcesEnabled = i4;
        if (i3 % 2 == 0) {
            throw null;
        }
        char[] cArr = this.acsTransId;
        int i5 = (i4 & 78) + (i4 | 78) - 1;
        getSdkTransIdPlaceholder = i5 % 128;
        if (i5 % 2 != 0) {
            throw null;
        }
        return cArr;
    }

    /**
     * The expression simplifies to i + 61, because (i ^ 61) plus twice (i & 61) is the sum of the
     * two.
     */
    public final char[] getThreeDSServerTransId() {
        int i = getSdkTransIdPlaceholder;
        char[] cArr = this.threeDSServerTransId;
        int i2 = ((i & ~61) | (~i & 61)) - (~(-(-((i & 61) << 1)))) - 1;
        isCompatVectorFromResourcesEnabled = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
        return cArr;
    }

    /**
     * Stores the given reference itself; run() later passes the same array to
     * CharArrays.clearChars.
     */
    public final void setSdkReferenceNumber(char[] cArr) {
        int i = getSdkTransIdPlaceholder;
        this.sdkReferenceNumber = cArr;
        int i2 = i & 13;
        isCompatVectorFromResourcesEnabled = ((((i ^ 13) | i2) << 1) - ((i | 13) & ~i2)) % 128;
    }

    /**
     * Two sums guard the read, i + 51 and then (i3 & 63) + (i3 | 63), which equals i3 + 63.
     */
    public final char[] getSdkTransId() {
        int i = isCompatVectorFromResourcesEnabled;
        int i2 = (i ^ 51) + ((i & 51) << 1);
        int i3 = i2 % 128;
        getSdkTransIdPlaceholder = i3;
        if (i2 % 2 != 0) {
            throw null;
        }
        char[] cArr = this.sdkTransId;
        int i4 = i3 & 63;
        int i5 = -(-(i3 | 63));
        int i6 = (i4 ^ i5) + ((i5 & i4) << 1);
        isCompatVectorFromResourcesEnabled = i6 % 128;
        if (i6 % 2 == 0) {
            int i7 = 68 / 0;
        }
        return cArr;
    }

    /**
     * Builds the text by prefixing "00" to the decimal value, so any count gains at least two
     * leading zeros before it is trimmed.
     */
    public final void setSdkCounterStoA(int i) {
        int i2 = getSdkTransIdPlaceholder;
        int i3 = i2 & 87;
        int i4 = -(-(i2 | 87));
        int i5 = (i3 ^ i4) + ((i4 & i3) << 1);
        isCompatVectorFromResourcesEnabled = i5 % 128;
        if (i5 % 2 == 0) {
            String str = "00".concat(String.valueOf(i));
            this.sdkCounterStoA = CharArrays.stringToChars(str.substring(str.length() * 4));
        } else {
            // Example: 5 gives "005" (length 3) and 12 gives "0012" (length 4). The start index
            // below reduces to length - 3, so these keep "005" and "012".
            String str = "00".concat(String.valueOf(i));
            int length = str.length();
            // Keeps the last three digits of the zero-padded counter.
            this.sdkCounterStoA = CharArrays.stringToChars(str.substring((length & ~1) + (length | ~1) - 1));
        }
        int i6 = isCompatVectorFromResourcesEnabled;
        getSdkTransIdPlaceholder = (-2 - ~((i6 & 82) + (i6 | 82))) % 128;
    }

    /**
     * The counter step here is a plain i + 67, and its parity is tested after the field has
     * already been assigned.
     */
    public final void setSdkAppId(char[] cArr) {
        int i = getSdkTransIdPlaceholder + 67;
        isCompatVectorFromResourcesEnabled = i % 128;
        int i2 = i % 2;
        this.sdkAppId = cArr;
        if (i2 == 0) {
            throw null;
        }
    }

    /**
     * ((i | 22) << 1) - (i ^ 22) - 1 equals i + 21. The field is stored before the parity test.
     */
    public final void setThreeDSRequestorAppURL(char[] cArr) {
        int i = isCompatVectorFromResourcesEnabled;
        int i2 = ((i | 22) << 1) - (i ^ 22) - 1;
        getSdkTransIdPlaceholder = i2 % 128;
        int i3 = i2 % 2;
        this.threeDSRequestorAppURL = cArr;
        if (i3 != 0) {
            throw null;
        }
    }

    /**
     * Stays false unless the constructor saw challengeSettings.oobContinue; toJson writes it only
     * for device channel "04".
     */
    public final boolean isOobContinue() {
        int i = isCompatVectorFromResourcesEnabled;
        int i2 = (((i & ~99) | (~i & 99)) + ((i & 99) << 1)) % 128;
        getSdkTransIdPlaceholder = i2;
        boolean z2 = this.oobContinue;
        int i3 = i2 & 3;
        isCompatVectorFromResourcesEnabled = (i3 + ((i2 ^ 3) | i3)) % 128;
        return z2;
    }

    /**
     * Both steps start from the same i, once with + 95 and once with + 61. The parity of the first
     * sum decides whether the field is read.
     */
    public final char[] getSdkReferenceNumber() {
        int i = isCompatVectorFromResourcesEnabled;
        int i2 = i + 95;
        getSdkTransIdPlaceholder = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        char[] cArr = this.sdkReferenceNumber;
        int i3 = i + 61;
        getSdkTransIdPlaceholder = i3 % 128;
        return cArr;
    }

    /**
     * The two branches differ only in counter parity. The even branch builds the full object, with
     * each optional field added under its own condition below.
     */
    public final JSONObject toJson() throws JSONException {
        int i = isCompatVectorFromResourcesEnabled;
        int i2 = (i & 109) + (i | 109);
        getSdkTransIdPlaceholder = i2 % 128;
        if (i2 % 2 != 0) {
            buildBaseJson().put("notificationURL", CharArrays.charsToString(this.notificationUrl));
            CharArrays.isNullOrEmpty(this.challengeCancel);
            throw null;
        }
        // Shared fields come first from buildBaseJson; notificationURL is written on every call,
        // whatever its content.
        JSONObject jSONObject = buildBaseJson();
        jSONObject.put("notificationURL", CharArrays.charsToString(this.notificationUrl));
        // challengeCancel and resendChallenge are written only when non-empty. The constructor
        // sets at most one of them, so usually at most one appears.
        if (!CharArrays.isNullOrEmpty(this.challengeCancel)) {
            jSONObject.put("challengeCancel", CharArrays.charsToString(this.challengeCancel));
            int i3 = getSdkTransIdPlaceholder;
            isCompatVectorFromResourcesEnabled = ((i3 & 57) + (i3 | 57)) % 128;
        }
        if (!CharArrays.isNullOrEmpty(this.resendChallenge)) {
            isCompatVectorFromResourcesEnabled = (getSdkTransIdPlaceholder + 55) % 128;
            jSONObject.put("resendChallenge", CharArrays.charsToString(this.resendChallenge));
            int i4 = getSdkTransIdPlaceholder;
            int i5 = (i4 & ~39) | (~i4 & 39);
            int i6 = -(-((i4 & 39) << 1));
            isCompatVectorFromResourcesEnabled = ((i5 & i6) + (i6 | i5)) % 128;
        }
        // challengeDataEntry is written only when the device channel, compared ignoring case, is
        // neither "04" nor "05". It is written even if the constructor never stored a value.
        if (!this.transactionData.getDeviceChannel().equalsIgnoreCase("04")) {
            int i7 = isCompatVectorFromResourcesEnabled;
            int i8 = i7 & 99;
            int i9 = ((i7 ^ 99) | i8) << 1;
            int i10 = -((i7 | 99) & ~i8);
            getSdkTransIdPlaceholder = ((i9 ^ i10) + ((i10 & i9) << 1)) % 128;
            if (!this.transactionData.getDeviceChannel().equalsIgnoreCase("05")) {
                int i11 = isCompatVectorFromResourcesEnabled;
                getSdkTransIdPlaceholder = (((i11 | 101) << 1) - (~(-((~i11 & 101) | (i11 & ~101)))) - 1) % 128;
                jSONObject.put("challengeDataEntry", CharArrays.charsToString(this.challengeDataEntry));
                int i12 = getSdkTransIdPlaceholder;
                int i13 = i12 & 63;
                int i14 = (i12 ^ 63) | i13;
                isCompatVectorFromResourcesEnabled = ((i13 ^ i14) + ((i14 & i13) << 1)) % 128;
            }
        }
        // Channel "05" gets the HTML entry field instead of challengeDataEntry.
        if (this.transactionData.getDeviceChannel().equalsIgnoreCase("05")) {
            int i15 = isCompatVectorFromResourcesEnabled;
            int i16 = i15 & 7;
            getSdkTransIdPlaceholder = (i16 + ((i15 ^ 7) | i16)) % 128;
            jSONObject.put("challengeHTMLDataEntry", CharArrays.charsToString(this.challengeHtmlDataEntry));
            getSdkTransIdPlaceholder = (isCompatVectorFromResourcesEnabled + 29) % 128;
        }
        // Channel "04" gets the oobContinue boolean, written as false when setOobContinue was
        // never called.
        if (this.transactionData.getDeviceChannel().equalsIgnoreCase("04")) {
            int i17 = isCompatVectorFromResourcesEnabled;
            int i18 = i17 & 115;
            int i19 = i17 | 115;
            int i20 = ((i18 | i19) << 1) - (i19 ^ i18);
            getSdkTransIdPlaceholder = i20 % 128;
            if (i20 % 2 != 0) {
                jSONObject.put("oobContinue", this.oobContinue);
                throw null;
            }
            jSONObject.put("oobContinue", this.oobContinue);
            int i21 = getSdkTransIdPlaceholder;
            int i22 = i21 & 125;
            int i23 = (i21 ^ 125) | i22;
            isCompatVectorFromResourcesEnabled = ((i22 & i23) + (i23 | i22)) % 128;
        }
        // Only a null check is made here, but the constructor stores whitelisting data only when
        // it is non-empty.
        if (getWhitelistingDataEntry() != null) {
            int i24 = isCompatVectorFromResourcesEnabled;
            int i25 = i24 & 15;
            int i26 = -(-((i24 ^ 15) | i25));
            getSdkTransIdPlaceholder = ((i25 & i26) + (i26 | i25)) % 128;
            jSONObject.put("whitelistingDataEntry", CharArrays.charsToString(getWhitelistingDataEntry()));
            int i27 = isCompatVectorFromResourcesEnabled;
            getSdkTransIdPlaceholder = ((i27 ^ 62) + ((i27 & 62) << 1) - 1) % 128;
        }
        // challengeNoEntry needs a non-empty value and an isOtherProtocolVersion result of true.
        // That method compares the channel with case-sensitive equals, unlike the equalsIgnoreCase
        // tests above.
        if (!CharArrays.isNullOrEmpty(getChallengeNoEntry())) {
            int i28 = isCompatVectorFromResourcesEnabled;
            int i29 = i28 & 19;
            int i30 = -(-((i28 ^ 19) | i29));
            int i31 = (i29 & i30) + (i30 | i29);
            getSdkTransIdPlaceholder = i31 % 128;
            if (i31 % 2 != 0) {
                isOtherProtocolVersion();
                throw null;
            }
            if (isOtherProtocolVersion()) {
                int i32 = isCompatVectorFromResourcesEnabled;
                int i33 = i32 & 51;
                int i34 = (i32 | 51) & ~i33;
                int i35 = -(-(i33 << 1));
                getSdkTransIdPlaceholder = ((i34 ^ i35) + ((i34 & i35) << 1)) % 128;
                jSONObject.put("challengeNoEntry", CharArrays.charsToString(getChallengeNoEntry()));
                int i36 = isCompatVectorFromResourcesEnabled;
                getSdkTransIdPlaceholder = (((i36 | 55) << 1) - (i36 ^ 55)) % 128;
            }
        }
        // The final counter step is (i37 | 53) << 1 minus (i37 ^ 53), which equals i37 + 53. It
        // runs only on the path that returns the object.
        int i37 = getSdkTransIdPlaceholder;
        isCompatVectorFromResourcesEnabled = (((i37 | 53) << 1) - (i37 ^ 53)) % 128;
        return jSONObject;
    }

    /**
     * The call order matters: transactionData is assigned first because isOtherProtocolVersion
     * reads it in the else-if chain below.
     */
    public DarkModePredicate(TransactionData transactionData, ChallengeSettings challengeSettings) {
        this.transactionData = transactionData;
        this.challengeMessage = new ChallengeMessage();
        // The three transaction IDs are converted once here; buildBaseJson and the getters read
        // these arrays later.
        this.threeDSServerTransId = CharArrays.stringToChars(transactionData.getThreeDSServerTransId());
        this.acsTransId = CharArrays.stringToChars(transactionData.getAcsTransId());
        this.sdkTransId = CharArrays.stringToChars(transactionData.getSdkTransId());
        // On a first instance, setMessageType reads the counter value 1 and leaves the other
        // counter at 1 + 107 = 108. setMessageVersion then sets it to 1 + 61 = 62.
        setMessageType(CharArrays.stringToChars("CReq"));
        setMessageVersion(CharArrays.stringToChars(transactionData.getMessageVersion()));
        // The else-if chain gives a fixed priority: cancel, then data entry, then HTML entry, then
        // resend, and only then the no-entry constant. At most one of them is stored.
        if (!CharArrays.isNullOrEmpty(challengeSettings.challengeCancel)) {
            setChallengeCancel(challengeSettings.challengeCancel);
        } else if (!CharArrays.isNullOrEmpty(challengeSettings.challengeDataEntry)) {
            setChallengeDataEntry(challengeSettings.challengeDataEntry);
        } else if (!CharArrays.isNullOrEmpty(challengeSettings.challengeHtmlDataEntry)) {
            setChallengeHtmlDataEntry(challengeSettings.challengeHtmlDataEntry);
        } else if (!CharArrays.isNullOrEmpty(challengeSettings.resendChallenge)) {
            setResendChallenge(challengeSettings.resendChallenge);
        } else if (transactionData.getMessageVersion().equalsIgnoreCase("2.2.0") && isOtherProtocolVersion()) {
            setChallengeNoEntry(ProtocolVersion.CHALLENGE_NO_ENTRY.clone());
        }
        // The getter is called up to three times, and its value is stored only when it is non-null
        // and non-empty.
        if (challengeSettings.getWhitelistingDataEntry() != null && !CharArrays.isNullOrEmpty(challengeSettings.getWhitelistingDataEntry())) {
            setWhitelistingDataEntry(challengeSettings.getWhitelistingDataEntry());
        }
        if (challengeSettings.oobContinue) {
            setOobContinue();
        }
    }

    /**
     * The field is returned only when i + 15 is odd; (i & 15) + (i | 15) reduces to that sum.
     */
    public final char[] getChallengeHtmlDataEntry() {
        int i = getSdkTransIdPlaceholder;
        int i2 = i & 15;
        int i3 = i | 15;
        int i4 = (i2 & i3) + (i3 | i2);
        isCompatVectorFromResourcesEnabled = i4 % 128;
        if (i4 % 2 == 0) {
            throw null;
        }
        return this.challengeHtmlDataEntry;
    }

    /**
     * Both parity branches read the same field; they differ only in what follows the read.
     */
    public final char[] getChallengeNoEntry() {
        int i = getSdkTransIdPlaceholder;
        int i2 = i ^ 63;
        int i3 = (((i & 63) | i2) << 1) - (~(-i2)) - 1;
        isCompatVectorFromResourcesEnabled = i3 % 128;
        char[] cArr;
        if (i3 % 2 == 0) {
            cArr = this.challengeNoEntry;
            int i4 = 4 / 0;
        } else {
            cArr = this.challengeNoEntry;
        }
        return cArr;
    }

    /**
     * The counter expression reduces to i + 93, and the field is returned only when that sum is
     * even.
     */
    public final char[] getChallengeCancel() {
        int i = isCompatVectorFromResourcesEnabled;
        int i2 = i & 93;
        int i3 = (((i ^ 93) | i2) << 1) - (~(-((i | 93) & ~i2))) - 1;
        getSdkTransIdPlaceholder = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
        return this.challengeCancel;
    }

    /**
     * The counter step is (i ^ 125) + ((i & 125) << 1), which is i + 125. The field is assigned
     * before its parity is checked.
     */
    public final void setThreeDSRequestorId(char[] cArr) {
        int i = isCompatVectorFromResourcesEnabled;
        int i2 = (i ^ 125) + ((i & 125) << 1);
        getSdkTransIdPlaceholder = i2 % 128;
        int i3 = i2 % 2;
        this.threeDSRequestorId = cArr;
        if (i3 != 0) {
            int i4 = 83 / 0;
        }
    }

    /**
     * Both counter steps are plain sums, i + 27 and then i2 + 9.
     */
    public final char[] getResendChallenge() {
        int i = isCompatVectorFromResourcesEnabled;
        int i2 = ((i ^ 27) + ((i & 27) << 1)) % 128;
        getSdkTransIdPlaceholder = i2;
        char[] cArr = this.resendChallenge;
        int i3 = ((i2 ^ 9) | (i2 & 9)) << 1;
        int i4 = -((~i2 & 9) | (i2 & ~9));
        isCompatVectorFromResourcesEnabled = ((i3 & i4) + (i4 | i3)) % 128;
        return cArr;
    }

    /**
     * The sums are i + 119, then i2 + 71, and the array is returned only when the second sum is
     * even.
     */
    public final char[] getChallengeDataEntry() {
        int i = getSdkTransIdPlaceholder;
        int i2 = ((i & 119) + (i | 119)) % 128;
        isCompatVectorFromResourcesEnabled = i2;
        char[] cArr = this.challengeDataEntry;
        int i3 = (i2 ^ 71) - (~((i2 & 71) << 1)) - 1;
        getSdkTransIdPlaceholder = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
        return cArr;
    }

    /**
     * Runs on the runAsync executor thread and clears seven arrays; execute2's task clears the
     * other ten. Together they cover every char array field.
     */
    @Override
    public final void run() {
        int i = isCompatVectorFromResourcesEnabled;
        getSdkTransIdPlaceholder = ((i & 99) + (i | 99)) % 128;
        CharArrays.clearChars(challengeHtmlDataEntryOf(this));
        CharArrays.clearChars(notificationUrlOf(this));
        CharArrays.clearChars(resendChallengeOf(this));
        CharArrays.clearChars(sdkCounterStoAOf(this));
        CharArrays.clearChars(sdkReferenceNumberOf(this));
        CharArrays.clearChars(threeDSRequestorIdOf(this));
        CharArrays.clearChars(sdkAppIdOf(this));
        int i2 = getSdkTransIdPlaceholder;
        isCompatVectorFromResourcesEnabled = ((i2 & 9) - (~(i2 | 9)) - 1) % 128;
    }

    /**
     * Starts two separate single-thread executors, one running run() and one running the task
     * below. No order is set between them, and neither is waited for before this method returns.
     */
    public final void execute2() {
        runAsync();
        // Captured so the anonymous task can pass this instance to the static ...Of accessors.
        final DarkModePredicate fidoConfig = this;
        ExecutorService clearExecutor = Executors.newSingleThreadExecutor();
        clearExecutor.execute(new Runnable() {
            // This class has its own pair of counters, separate from the outer class's pair, so
            // the task does not change the outer counters directly.
            private static int initParams;
            private static int SubSequence = 1;

            @Override
            public final void run() {
                // initParams starts at 0, so the first run sets SubSequence to 35.
                SubSequence = (initParams + 35) % 128;
                CharArrays.clearChars(whitelistingDataEntryOf(fidoConfig));
                CharArrays.clearChars(challengeNoEntryOf(fidoConfig));
                CharArrays.clearChars(challengeDataEntryOf(fidoConfig));
                CharArrays.clearChars(challengeCancelOf(fidoConfig));
                CharArrays.clearChars(threeDSServerTransIdOf(fidoConfig));
                CharArrays.clearChars(threeDSRequestorAppURLOf(fidoConfig));
                CharArrays.clearChars(acsTransIdOf(fidoConfig));
                CharArrays.clearChars(sdkTransIdOf(fidoConfig));
                CharArrays.clearChars(messageTypeOf(fidoConfig));
                CharArrays.clearChars(messageVersionOf(fidoConfig));
                int i = SubSequence;
                initParams = ((i ^ 87) + ((i & 87) << 1)) % 128;
            }
        });
        // shutdown() lets the queued task still run and then ends the thread, but it returns at
        // once without waiting for the task.
        clearExecutor.shutdown();
        int i = getSdkTransIdPlaceholder;
        int i2 = i & 39;
        int i3 = ((i ^ 39) | i2) << 1;
        int i4 = -((i | 39) & ~i2);
        isCompatVectorFromResourcesEnabled = ((i3 ^ i4) + ((i4 & i3) << 1)) % 128;
    }

    /**
     * Both the executor's task and the ensuing counter updates run while run() may still be in
     * progress on the other thread.
     */
    public final void runAsync() {
        int i = getSdkTransIdPlaceholder;
        int i2 = ((i ^ 17) | (i & 17)) << 1;
        int i3 = -((~i & 17) | (i & ~17));
        isCompatVectorFromResourcesEnabled = ((i2 ^ i3) + ((i3 & i2) << 1)) % 128;
        ExecutorService runExecutor = Executors.newSingleThreadExecutor();
        runExecutor.execute(this);
        runExecutor.shutdown();
        int i4 = getSdkTransIdPlaceholder;
        int i5 = i4 & 91;
        int i6 = ((i4 ^ 91) | i5) << 1;
        int i7 = -((i4 | 91) & ~i5);
        int i8 = ((i6 | i7) << 1) - (i7 ^ i6);
        isCompatVectorFromResourcesEnabled = i8 % 128;
        if (i8 % 2 == 0) {
            throw null;
        }
    }

    /**
     * Writes the fields that every request carries. messageExtension goes in as a List, so its
     * elements stay JSONObjects inside the result.
     */
    public final JSONObject buildBaseJson() throws JSONException {
        JSONObject jSONObject = new JSONObject();
        // This line builds its String directly, while the other fields go through
        // CharArrays.charsToString.
        jSONObject.put("threeDSServerTransID", new String(this.threeDSServerTransId));
        jSONObject.put("acsTransID", CharArrays.charsToString(this.acsTransId));
        jSONObject.put("messageExtension", this.messageExtension);
        jSONObject.put("messageType", CharArrays.charsToString(this.messageType));
        jSONObject.put("messageVersion", CharArrays.charsToString(this.messageVersion));
        jSONObject.put("sdkTransID", CharArrays.charsToString(this.sdkTransId));
        jSONObject.put("sdkCounterStoA", CharArrays.charsToString(this.sdkCounterStoA));
        // threeDSRequestorAppURL is added only when set. Both parity branches put the same value.
        if (getThreeDSRequestorAppURL() != null) {
            int i = getSdkTransIdPlaceholder;
            int i2 = i & 87;
            int i3 = ((i | 87) & ~i2) - (~(-(-(i2 << 1)))) - 1;
            isCompatVectorFromResourcesEnabled = i3 % 128;
            if (i3 % 2 == 0) {
                jSONObject.put("threeDSRequestorAppURL", CharArrays.charsToString(getThreeDSRequestorAppURL()));
                int i4 = 45 / 0;
            } else {
                jSONObject.put("threeDSRequestorAppURL", CharArrays.charsToString(getThreeDSRequestorAppURL()));
            }
            isCompatVectorFromResourcesEnabled = (getSdkTransIdPlaceholder + 91) % 128;
        }
        int i5 = getSdkTransIdPlaceholder + 81;
        isCompatVectorFromResourcesEnabled = i5 % 128;
        if (i5 % 2 == 0) {
            int i6 = 61 / 0;
        }
        return jSONObject;
    }

    /**
     * Returns true only when the device channel, compared case-sensitively, is neither "05" nor
     * "04". For example, "01" gives true, and "05" goes straight to the final step and gives
     * false.
     */
    private boolean isOtherProtocolVersion() {
        getSdkTransIdPlaceholder = (isCompatVectorFromResourcesEnabled + 51) % 128;
        if (!this.transactionData.getDeviceChannel().equals("05")) {
            int i = getSdkTransIdPlaceholder;
            int i2 = ((i | 76) << 1) - (i ^ 76) - 1;
            isCompatVectorFromResourcesEnabled = i2 % 128;
            if (i2 % 2 == 0) {
                // In this branch the result of the comparison is not used.
                this.transactionData.getDeviceChannel().equals("04");
                throw null;
            }
            if (!this.transactionData.getDeviceChannel().equals("04")) {
                int i3 = getSdkTransIdPlaceholder;
                int i4 = ((i3 | 45) << 1) - (i3 ^ 45);
                isCompatVectorFromResourcesEnabled = i4 % 128;
                if (i4 % 2 == 0) {
                    throw null;
                }
                return true;
            }
        }
        int i5 = isCompatVectorFromResourcesEnabled;
        int i6 = i5 & 115;
        getSdkTransIdPlaceholder = (i6 + ((i5 ^ 115) | i6)) % 128;
        return false;
    }

    public final char[] getThreeDSRequestorId() {
        int i = getSdkTransIdPlaceholder;
        char[] cArr = this.threeDSRequestorId;
        isCompatVectorFromResourcesEnabled = (((i | 47) << 1) - (~(-((~i & 47) | (i & ~47)))) - 1) % 128;
        return cArr;
    }

    /**
     * With the counter at 1, (i ^ 61) + ((i & 61) << 1) gives 60 + 2 = 62, which is even, so the
     * constructor's call proceeds.
     */
    private void setMessageVersion(char[] cArr) {
        int i = isCompatVectorFromResourcesEnabled;
        int i2 = (i & ~61) | (~i & 61);
        int i3 = (i & 61) << 1;
        int i4 = (i2 ^ i3) + ((i3 & i2) << 1);
        getSdkTransIdPlaceholder = i4 % 128;
        int i5 = i4 % 2;
        this.messageVersion = cArr;
        if (i5 != 0) {
            throw null;
        }
    }

    /**
     * Trace with i = 1: (1 & 87) + ((1 ^ 87) | 1) gives 88, which is even. The second step gives
     * (1 | 107) << 1 minus (1 ^ 107), which is 214 - 106 = 108.
     */
    private void setMessageType(char[] cArr) {
        int i = isCompatVectorFromResourcesEnabled;
        int i2 = i & 87;
        int i3 = -(-((i ^ 87) | i2));
        int i4 = (i2 ^ i3) + ((i2 & i3) << 1);
        getSdkTransIdPlaceholder = i4 % 128;
        int i5 = i4 % 2;
        this.messageType = cArr;
        if (i5 != 0) {
            throw null;
        }
        int i6 = i & 107;
        int i7 = (i ^ 107) | i6;
        getSdkTransIdPlaceholder = (((i6 | i7) << 1) - (i6 ^ i7)) % 128;
    }

    /**
     * Called only from the constructor, with a clone of the protocol constant.
     */
    private void setChallengeNoEntry(char[] cArr) {
        int i = isCompatVectorFromResourcesEnabled;
        int i2 = (-2 - ~((i & 88) + (i | 88))) % 128;
        getSdkTransIdPlaceholder = i2;
        this.challengeNoEntry = cArr;
        int i3 = i2 + 121;
        isCompatVectorFromResourcesEnabled = i3 % 128;
        if (i3 % 2 == 0) {
            int i4 = 85 / 0;
        }
    }

    /**
     * The length limit depends on counter parity: 256 when i + 121 is odd and 20792 when it is
     * even. On a first instance i is 62, so the sum is 183 and the limit is 256. A value over the
     * limit is reported to challengeMessage and the field stays null.
     */
    private void setChallengeHtmlDataEntry(char[] cArr) {
        int i = getSdkTransIdPlaceholder;
        int i2 = ((i | 121) << 1) - (i ^ 121);
        isCompatVectorFromResourcesEnabled = i2 % 128;
        // cArr.length is read without a null test; the constructor calls this only after
        // isNullOrEmpty has ruled out null.
        if (i2 % 2 == 0 ? cArr.length <= 20792 : cArr.length <= 256) {
            this.challengeHtmlDataEntry = cArr;
            isCompatVectorFromResourcesEnabled = ((i ^ 111) - (~(-(-((i & 111) << 1)))) - 1) % 128;
            return;
        }
        this.challengeMessage.check(false, "challengeHTMLDataEntry");
        int i3 = isCompatVectorFromResourcesEnabled;
        int i4 = i3 & 69;
        int i5 = (i3 ^ 69) | i4;
        int i6 = ((i4 | i5) << 1) - (i5 ^ i4);
        getSdkTransIdPlaceholder = i6 % 128;
        if (i6 % 2 != 0) {
            throw null;
        }
    }

    /**
     * Accepts at most 45 characters, whatever the counter parity. A longer value is reported as
     * "challengeDataEntry" and not stored.
     */
    private void setChallengeDataEntry(char[] cArr) {
        int i = isCompatVectorFromResourcesEnabled;
        getSdkTransIdPlaceholder = (((i | 92) << 1) - (i ^ 92) - 1) % 128;
        if (cArr.length <= 45) {
            this.challengeDataEntry = cArr;
            int i2 = i & 33;
            int i3 = ((i | 33) & ~i2) + (i2 << 1);
            getSdkTransIdPlaceholder = i3 % 128;
            if (i3 % 2 != 0) {
                throw null;
            }
            return;
        }
        this.challengeMessage.check(false, "challengeDataEntry");
        getSdkTransIdPlaceholder = (isCompatVectorFromResourcesEnabled + 67) % 128;
    }

    /**
     * The field is stored before either parity test, so later branches do not affect the stored
     * value.
     */
    private void setChallengeCancel(char[] cArr) {
        int i = isCompatVectorFromResourcesEnabled;
        int i2 = i & 115;
        int i3 = (i | 115) & ~i2;
        int i4 = -(-(i2 << 1));
        int i5 = (((i3 | i4) << 1) - (i3 ^ i4)) % 128;
        getSdkTransIdPlaceholder = i5;
        this.challengeCancel = cArr;
        int i6 = (i5 ^ 62) + ((i5 & 62) << 1) - 1;
        isCompatVectorFromResourcesEnabled = i6 % 128;
        if (i6 % 2 == 0) {
            int i7 = 60 / 0;
        }
    }

    /**
     * Takes no argument; the constructor calls it only when challengeSettings.oobContinue is true,
     * and the flag is never reset to false.
     */
    private void setOobContinue() {
        int i = getSdkTransIdPlaceholder;
        this.oobContinue = true;
        int i2 = (i ^ 57) + ((i & 57) << 1);
        isCompatVectorFromResourcesEnabled = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
    }

    /**
     * The counter sum is i + 93; the field is assigned before that parity is tested.
     */
    private void setResendChallenge(char[] cArr) {
        int i = isCompatVectorFromResourcesEnabled;
        this.resendChallenge = cArr;
        int i2 = (i ^ 93) + ((i & 93) << 1);
        getSdkTransIdPlaceholder = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 84 / 0;
        }
    }

    /**
     * The stored array is the one from ChallengeSettings; execute2's task later passes it to
     * CharArrays.clearChars.
     */
    private void setWhitelistingDataEntry(char[] cArr) {
        int i = getSdkTransIdPlaceholder;
        int i2 = i + 41;
        isCompatVectorFromResourcesEnabled = i2 % 128;
        int i3 = i2 % 2;
        this.whitelistingDataEntry = cArr;
        if (i3 == 0) {
            throw null;
        }
        int i4 = ((i ^ 93) | (i & 93)) << 1;
        int i5 = -((~i & 93) | (i & ~93));
        isCompatVectorFromResourcesEnabled = ((i4 & i5) + (i4 | i5)) % 128;
    }

    /**
     * This and the static ...Of methods below read a field of the given instance for the clearing
     * tasks, advancing the shared counters as they go.
     */
    private static char[] challengeHtmlDataEntryOf(DarkModePredicate darkModePredicate) {
        int i = getSdkTransIdPlaceholder;
        int i2 = (i | 35) << 1;
        int i3 = -(i ^ 35);
        int i4 = ((i2 ^ i3) + ((i3 & i2) << 1)) % 128;
        isCompatVectorFromResourcesEnabled = i4;
        char[] cArr = darkModePredicate.challengeHtmlDataEntry;
        int i5 = i4 + 67;
        getSdkTransIdPlaceholder = i5 % 128;
        if (i5 % 2 != 0) {
            throw null;
        }
        return cArr;
    }

    private static char[] notificationUrlOf(DarkModePredicate darkModePredicate) {
        int i = getSdkTransIdPlaceholder;
        int i2 = i & 25;
        int i3 = i2 + ((i ^ 25) | i2);
        int i4 = i3 % 128;
        isCompatVectorFromResourcesEnabled = i4;
        int i5 = i3 % 2;
        char[] cArr = darkModePredicate.notificationUrl;
        if (i5 == 0) {
            throw null;
        }
        int i6 = i4 & 61;
        int i7 = i6 + ((i4 ^ 61) | i6);
        getSdkTransIdPlaceholder = i7 % 128;
        if (i7 % 2 != 0) {
            throw null;
        }
        return cArr;
    }

    private static char[] resendChallengeOf(DarkModePredicate darkModePredicate) {
        int i = isCompatVectorFromResourcesEnabled;
        int i2 = i & 43;
        int i3 = ((i ^ 43) | i2) << 1;
        int i4 = -((i | 43) & ~i2);
        int i5 = ((i3 | i4) << 1) - (i4 ^ i3);
        getSdkTransIdPlaceholder = i5 % 128;
        int i6 = i5 % 2;
        char[] cArr = darkModePredicate.resendChallenge;
        if (i6 != 0) {
            throw null;
        }
        return cArr;
    }

    /**
     * -2 - ~(i3 + 62) equals i3 + 61, since ~x is -x - 1.
     */
    private static char[] sdkCounterStoAOf(DarkModePredicate darkModePredicate) {
        int i = isCompatVectorFromResourcesEnabled;
        int i2 = i & 41;
        int i3 = ((((i ^ 41) | i2) << 1) - ((i | 41) & ~i2)) % 128;
        getSdkTransIdPlaceholder = i3;
        char[] cArr = darkModePredicate.sdkCounterStoA;
        int i4 = -2 - ~(i3 + 62);
        isCompatVectorFromResourcesEnabled = i4 % 128;
        if (i4 % 2 == 0) {
            int i5 = 18 / 0;
        }
        return cArr;
    }

    private static char[] sdkReferenceNumberOf(DarkModePredicate darkModePredicate) {
        int i = isCompatVectorFromResourcesEnabled;
        int i2 = i ^ 123;
        int i3 = (i & 123) << 1;
        int i4 = ((i2 | i3) << 1) - (i3 ^ i2);
        getSdkTransIdPlaceholder = i4 % 128;
        int i5 = i4 % 2;
        char[] cArr = darkModePredicate.sdkReferenceNumber;
        if (i5 != 0) {
            int i6 = 52 / 0;
        }
        return cArr;
    }

    /**
     * The step ~i3 + (i3 << 1) reduces to i3 - 1.
     */
    private static char[] threeDSRequestorIdOf(DarkModePredicate darkModePredicate) {
        int i = isCompatVectorFromResourcesEnabled;
        int i2 = ((i & 77) + (i | 77)) % 128;
        getSdkTransIdPlaceholder = i2;
        char[] cArr = darkModePredicate.threeDSRequestorId;
        int i3 = (i2 ^ 4) + ((i2 & 4) << 1);
        isCompatVectorFromResourcesEnabled = (~i3 + (i3 << 1)) % 128;
        return cArr;
    }

    private static char[] sdkAppIdOf(DarkModePredicate darkModePredicate) {
        int i = (getSdkTransIdPlaceholder + 7) % 128;
        isCompatVectorFromResourcesEnabled = i;
        char[] cArr = darkModePredicate.sdkAppId;
        int i2 = i & 77;
        int i3 = (i | 77) & ~i2;
        int i4 = -(-(i2 << 1));
        int i5 = ((i3 | i4) << 1) - (i3 ^ i4);
        getSdkTransIdPlaceholder = i5 % 128;
        if (i5 % 2 != 0) {
            int i6 = 30 / 0;
        }
        return cArr;
    }

    /**
     * Called from the anonymous task in execute2; both counter steps here are plain sums, i + 79
     * and then i4 + 67.
     */
    static char[] challengeNoEntryOf(DarkModePredicate darkModePredicate) {
        int i = isCompatVectorFromResourcesEnabled;
        int i2 = (i & ~79) | (~i & 79);
        int i3 = -(-((i & 79) << 1));
        int i4 = ((i2 ^ i3) + ((i3 & i2) << 1)) % 128;
        getSdkTransIdPlaceholder = i4;
        char[] cArr = darkModePredicate.challengeNoEntry;
        int i5 = i4 ^ 67;
        int i6 = (i4 & 67) << 1;
        isCompatVectorFromResourcesEnabled = ((i5 & i6) + (i5 | i6)) % 128;
        return cArr;
    }

    /**
     * The first value written to getSdkTransIdPlaceholder is overwritten before it is read. Both
     * steps start from the same i.
     */
    static char[] messageTypeOf(DarkModePredicate darkModePredicate) {
        int i = isCompatVectorFromResourcesEnabled;
        int i2 = i + 48;
        getSdkTransIdPlaceholder = (~i2 + (i2 << 1)) % 128;
        char[] cArr = darkModePredicate.messageType;
        int i3 = i & 75;
        int i4 = (i | 75) & ~i3;
        int i5 = i3 << 1;
        int i6 = ((i4 | i5) << 1) - (i4 ^ i5);
        getSdkTransIdPlaceholder = i6 % 128;
        if (i6 % 2 != 0) {
            throw null;
        }
        return cArr;
    }

    static char[] acsTransIdOf(DarkModePredicate darkModePredicate) {
        int i = getSdkTransIdPlaceholder;
        int i2 = (((i & ~71) | (~i & 71)) - (~((i & 71) << 1)) - 1) % 128;
        isCompatVectorFromResourcesEnabled = i2;
        char[] cArr = darkModePredicate.acsTransId;
        int i3 = i2 & 97;
        int i4 = (i2 | 97) & ~i3;
        int i5 = -(-(i3 << 1));
        getSdkTransIdPlaceholder = (((i4 | i5) << 1) - (i5 ^ i4)) % 128;
        return cArr;
    }

    static char[] challengeCancelOf(DarkModePredicate darkModePredicate) {
        int i = isCompatVectorFromResourcesEnabled;
        int i2 = i & 73;
        int i3 = (i ^ 73) | i2;
        int i4 = ((i2 & i3) + (i3 | i2)) % 128;
        getSdkTransIdPlaceholder = i4;
        char[] cArr = darkModePredicate.challengeCancel;
        int i5 = i4 + 104;
        int i6 = ~i5 + (i5 << 1);
        isCompatVectorFromResourcesEnabled = i6 % 128;
        if (i6 % 2 == 0) {
            throw null;
        }
        return cArr;
    }

    /**
     * Both assignments write isCompatVectorFromResourcesEnabled from the same i, so only the
     * second one, i + 37, remains.
     */
    static char[] threeDSRequestorAppURLOf(DarkModePredicate darkModePredicate) {
        int i = getSdkTransIdPlaceholder;
        int i2 = i & 117;
        isCompatVectorFromResourcesEnabled = ((((i ^ 117) | i2) << 1) - (~(-(~i2 & (i | 117)))) - 1) % 128;
        char[] cArr = darkModePredicate.threeDSRequestorAppURL;
        int i3 = i & 37;
        isCompatVectorFromResourcesEnabled = (i3 - (~(-(-((i ^ 37) | i3)))) - 1) % 128;
        return cArr;
    }

    /**
     * Like the method above, the second assignment replaces the first: i + 113 is overwritten by i
     * + 19.
     */
    static char[] messageVersionOf(DarkModePredicate darkModePredicate) {
        int i = getSdkTransIdPlaceholder;
        isCompatVectorFromResourcesEnabled = (i + 113) % 128;
        char[] cArr = darkModePredicate.messageVersion;
        int i2 = (i | 19) << 1;
        int i3 = -((~i & 19) | (i & ~19));
        int i4 = (i2 ^ i3) + ((i3 & i2) << 1);
        isCompatVectorFromResourcesEnabled = i4 % 128;
        if (i4 % 2 == 0) {
            int i5 = 1 / 0;
        }
        return cArr;
    }

    /**
     * The sum is i + 57, and the field is read before the parity test decides whether it is
     * returned.
     */
    static char[] challengeDataEntryOf(DarkModePredicate darkModePredicate) {
        int i = isCompatVectorFromResourcesEnabled + 57;
        getSdkTransIdPlaceholder = i % 128;
        int i2 = i % 2;
        char[] cArr = darkModePredicate.challengeDataEntry;
        if (i2 != 0) {
            throw null;
        }
        return cArr;
    }

    static char[] whitelistingDataEntryOf(DarkModePredicate darkModePredicate) {
        int i = isCompatVectorFromResourcesEnabled;
        int i2 = ((i | 122) << 1) - (i ^ 122) - 1;
        getSdkTransIdPlaceholder = i2 % 128;
        int i3 = i2 % 2;
        char[] cArr = darkModePredicate.whitelistingDataEntry;
        if (i3 != 0) {
            throw null;
        }
        return cArr;
    }

    /**
     * (i & 67) - ~((i ^ 67) | i2) - 1 reduces to i + 67, and the field is returned only when that
     * sum is odd.
     */
    static char[] sdkTransIdOf(DarkModePredicate darkModePredicate) {
        int i = getSdkTransIdPlaceholder;
        int i2 = i & 67;
        int i3 = i2 - (~((i ^ 67) | i2)) - 1;
        isCompatVectorFromResourcesEnabled = i3 % 128;
        int i4 = i3 % 2;
        char[] cArr = darkModePredicate.sdkTransId;
        if (i4 == 0) {
            throw null;
        }
        return cArr;
    }

    static char[] threeDSServerTransIdOf(DarkModePredicate darkModePredicate) {
        int i = getSdkTransIdPlaceholder;
        int i2 = i & 11;
        int i3 = -(-((i ^ 11) | i2));
        int i4 = (i2 & i3) + (i3 | i2);
        isCompatVectorFromResourcesEnabled = i4 % 128;
        int i5 = i4 % 2;
        char[] cArr = darkModePredicate.threeDSServerTransId;
        if (i5 == 0) {
            throw null;
        }
        return cArr;
    }
}
