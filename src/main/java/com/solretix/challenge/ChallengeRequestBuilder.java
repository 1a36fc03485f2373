/*
 * Validates the fields a challenge message needs, choosing the set of checks from the
 * transaction's ACS UI type. buildMessage first requires a challenge completion indicator. When
 * the indicator is "N" and the UI type passes a length-2 check, the type selects one of five
 * detail builders; each starts from buildBaseFields and adds its own field checks to the
 * ChallengeMessage it returns. Any other indicator value, and any unmatched two-character type,
 * gets buildBaseFields alone. The two static counters are shared by every method and advance as
 * checks run, so their values depend on the order and branches of all earlier calls.
 */
package com.solretix.challenge;

/**
 * Checks the fields of a transaction that are required for its ACS UI type.
 */
public final class ChallengeRequestBuilder {
    // Internal counters updated on every call; some of their parities abort the call.
    private static int stateA;
    /**
     * stateB starts at 1 and stateA at 0. Each update sets one counter to a counter plus a
     * constant, taken % 128. The addition is spelled through identities such as (x & k) + (x | k)
     * == x + k and (x ^ k) + ((x & k) << 1) == x + k.
     */
    private static int stateB = 1;

    /**
     * Package-private and empty; every member is static, so callers use the class without an
     * instance.
     */
    ChallengeRequestBuilder() {
    }

    /**
     * Returns the message from whichever check set the completion indicator and ACS UI type
     * select. The message created here is returned only when the indicator check leaves it invalid
     * or the UI type fails its length check; otherwise a builder supplies a fresh message.
     */
    static ChallengeMessage buildMessage(TransactionData transaction) {
        String acsUiType = transaction.getAcsUiType();
        ChallengeMessage message = new ChallengeMessage();
        // A missing completion indicator is recorded on the local message. The branches below
        // compare the indicator's text, so they are reached only if the message is still valid
        // after that mark.
        if (!FieldChecks.isNotEmpty(transaction.getChallengeCompletionInd())) {
            int i2 = stateB;
            int i3 = i2 & 87;
            // This works out to stateB + 87. From the starting stateB of 1, the shifted term is 2
            // * 87 = 174 and the subtracted part comes to 86, giving stateA = 88.
            stateA = ((((i2 ^ 87) | i3) << 1) - ~-((i2 | 87) & ~i3) - 1) % 128;
            message.markField(false, "ChallengeCompletionInd");
            int i4 = stateB;
            int i5 = i4 ^ 89;
            int i6 = (i4 & 89) << 1;
            stateA = (((i5 | i6) << 1) - (i6 ^ i5)) % 128;
        }
        // An invalid message at this point comes from the indicator check. It is returned as is,
        // and no builder runs.
        if (!message.isValid()) {
            stateB = (stateA + 89) % 128;
            return message;
        }
        int i7 = stateB;
        int i8 = i7 ^ 3;
        int i9 = (((i7 & 3) | i8) << 1) - ~-i8 - 1;
        stateA = i9 % 128;
        if (i9 % 2 != 0) {
            transaction.getChallengeCompletionInd().equalsIgnoreCase("N");
            throw null;
        }
        // Only an "N" indicator, compared ignoring case, leads to the UI-type dispatch. Any other
        // value gets just the base checks in the final else branch.
        if (transaction.getChallengeCompletionInd().equalsIgnoreCase("N")) {
            // The UI type must pass the length-2 check before it is matched. A failure sends
            // control to the else branch, which names AcsUiType as the error field.
            message.setValid(FieldChecks.isValidLength(acsUiType, 2));
            if (message.isValid()) {
                int i10 = stateA;
                // i records the chosen builder: 0 for HTML, 1 submit, 2 text, 3 OOB and 4
                // challenge. It stays -1 for any other type, which selects buildBaseFields.
                int i = -1;
                int i11 = -2 - ~(((i10 | 24) << 1) - (i10 ^ 24));
                stateB = i11 % 128;
                int hashCode = acsUiType.hashCode();
                if (i11 % 2 == 0) {
                    int i12 = 82 / 0;
                }
                // The case labels are String.hashCode values: "01" hashes to 48 * 31 + 49 = 1537,
                // and "02" to "05" follow as 1538 to 1541. Each case still calls equals, so
                // another string with a matching hash leaves i at -1.
                switch (hashCode) {
                    case 1537:
                        if (acsUiType.equals("01")) {
                            int i13 = stateB;
                            int i14 = i13 & 53;
                            int i15 = -(-(i13 | 53));
                            int i16 = ((i14 ^ i15) + ((i15 & i14) << 1)) % 128;
                            stateA = i16;
                            int i17 = i16 | 93;
                            stateB = ((i17 << 1) - (i17 & ~(i16 & 93))) % 128;
                            i = 1;
                        }
                        break;
                    case 1538:
                        if (acsUiType.equals("02")) {
                            int i18 = stateA;
                            int i19 = i18 & 83;
                            int i20 = -(-((i18 ^ 83) | i19));
                            stateB = (((i19 | i20) << 1) - (i20 ^ i19)) % 128;
                            i = 4;
                        }
                        break;
                    case 1539:
                        if (acsUiType.equals("03")) {
                            int i21 = stateA;
                            int i22 = ((i21 ^ 121) | (i21 & 121)) << 1;
                            int i23 = -((~i21 & 121) | (i21 & ~121));
                            int i24 = ((i22 ^ i23) + ((i23 & i22) << 1)) % 128;
                            stateB = i24;
                            stateA = ((((i24 ^ 101) | (i24 & 101)) << 1) - ((i24 & ~101) | (~i24 & 101))) % 128;
                            i = 2;
                        }
                        break;
                    case 1540:
                        if (acsUiType.equals("04")) {
                            int i25 = stateB;
                            int i26 = i25 & 27;
                            stateA = ((((i25 ^ 27) | i26) << 1) - ((i25 | 27) & ~i26)) % 128;
                            i = 3;
                        }
                        break;
                    case 1541:
                        if (acsUiType.equals("05")) {
                            int i27 = stateA;
                            int i28 = (i27 & 82) + (i27 | 82);
                            stateB = (~i28 + (i28 << 1)) % 128;
                            i = 0;
                        }
                        break;
                }
                // The resulting mapping sends "01" to buildSubmitDetails, "02" to
                // buildChallengeDetails, "03" to buildTextDetails, "04" to buildOobDetails and
                // "05" to buildHtmlDetails.
                if (i == 0) {
                    ChallengeMessage message2 = buildHtmlDetails(transaction);
                    int i29 = stateA;
                    int i30 = ((i29 | 84) << 1) - (i29 ^ 84);
                    stateB = (~i30 + (i30 << 1)) % 128;
                    return message2;
                } else if (i == 1) {
                    ChallengeMessage message3 = buildSubmitDetails(transaction);
                    int i31 = stateA;
                    int i32 = i31 | 23;
                    int i33 = (i32 << 1) - (~(i31 & 23) & i32);
                    stateB = i33 % 128;
                    if (i33 % 2 == 0) {
                        throw null;
                    }
                    return message3;
                } else if (i == 2) {
                    ChallengeMessage message4 = buildTextDetails(transaction);
                    int i34 = stateA + 39;
                    stateB = i34 % 128;
                    if (i34 % 2 == 0) {
                        int i35 = 50 / 0;
                    }
                    return message4;
                } else if (i == 3) {
                    ChallengeMessage message5 = buildOobDetails(transaction);
                    int i36 = stateB;
                    stateA = ((((i36 ^ 7) | (i36 & 7)) << 1) - ~-((~i36 & 7) | (i36 & ~7)) - 1) % 128;
                    return message5;
                } else if (i == 4) {
                    ChallengeMessage message6 = buildChallengeDetails(transaction);
                    int i37 = stateB;
                    int i38 = i37 & 99;
                    int i39 = -(-((i37 ^ 99) | i38));
                    int i40 = (i38 & i39) + (i39 | i38);
                    stateA = i40 % 128;
                    if (i40 % 2 != 0) {
                        int i41 = 63 / 0;
                    }
                    return message6;
                } else {
                    ChallengeMessage message7 = buildBaseFields(transaction);
                    int i42 = stateB + 125;
                    stateA = i42 % 128;
                    if (i42 % 2 != 0) {
                        throw null;
                    }
                    return message7;
                }
            } else {
                // Returns the message from the length check with AcsUiType as its error field. No
                // base-field checks are made on this path.
                message.setErrorField("AcsUiType");
                int i43 = stateB;
                int i44 = i43 ^ 33;
                int i45 = -(-((i43 & 33) << 1));
                int i46 = (i44 & i45) + (i45 | i44);
                stateA = i46 % 128;
                if (i46 % 2 != 0) {
                    int i47 = 6 / 0;
                }
                return message;
            }
        } else {
            // Every indicator other than "N", including "Y", comes straight here. The base checks
            // are where TransStatus is examined.
            ChallengeMessage message8 = buildBaseFields(transaction);
            int i48 = stateB;
            // Equal to stateB + 59; for example, a stateB of 10 gives stateA = 69.
            int i49 = (i48 & 59) + (i48 | 59);
            stateA = i49 % 128;
            if (i49 % 2 != 0) {
                throw null;
            }
            return message8;
        }
    }

    /**
     * Runs the base checks and also requires AcsHTML to be non-empty. Unlike the other builders,
     * it clears validity with setValid and names the field through setErrorField instead of
     * markField.
     */
    private static ChallengeMessage buildHtmlDetails(TransactionData transaction) {
        int i = stateB;
        int i2 = (i | 107) << 1;
        int i3 = -(i ^ 107);
        int i4 = (i2 ^ i3) + ((i3 & i2) << 1);
        stateA = i4 % 128;
        if (i4 % 2 != 0) {
            buildBaseFields(transaction);
            FieldChecks.isNotEmpty(transaction.getAcsHTML());
            throw null;
        }
        ChallengeMessage message = buildBaseFields(transaction);
        if (!FieldChecks.isNotEmpty(transaction.getAcsHTML())) {
            int i5 = stateB;
            // (x ^ 58) + ((x & 58) << 1) is x + 58, so with the trailing - 1, stateA becomes
            // stateB + 57.
            int i6 = (i5 ^ 58) + ((i5 & 58) << 1) - 1;
            stateA = i6 % 128;
            int i7 = i6 % 2;
            message.setValid(false);
            message.setErrorField("AcsHTML");
        }
        int i8 = stateA;
        int i9 = i8 & 5;
        int i10 = i9 - ~((i8 ^ 5) | i9) - 1;
        stateB = i10 % 128;
        if (i10 % 2 == 0) {
            throw null;
        }
        return message;
    }

    /**
     * Adds SubmitAuthenticationLabel and ChallengeInfoText to the base checks, both tested with
     * hasContent. Each missing field is marked through markField without skipping the other check.
     */
    private static ChallengeMessage buildSubmitDetails(TransactionData transaction) {
        int i = stateA;
        int i2 = i & 83;
        // (i & 83) - ~-(-(i | 83)) - 1 reduces to i + 83, so stateB becomes stateA + 83.
        stateB = (i2 - ~-(-((i ^ 83) | i2)) - 1) % 128;
        ChallengeMessage message = buildBaseFields(transaction);
        if (!FieldChecks.hasContent(transaction.getSubmitAuthenticationLabel())) {
            int i3 = stateB;
            int i4 = (i3 & ~17) | (~i3 & 17);
            int i5 = -(-((i3 & 17) << 1));
            stateA = (((i4 | i5) << 1) - (i5 ^ i4)) % 128;
            message.markField(false, "SubmitAuthenticationLabel");
            int i6 = stateA;
            int i7 = ((i6 ^ 37) | (i6 & 37)) << 1;
            int i8 = -((~i6 & 37) | (i6 & ~37));
            stateB = ((i7 & i8) + (i8 | i7)) % 128;
        }
        if (!FieldChecks.hasContent(transaction.getChallengeInfoText())) {
            int i9 = stateA;
            stateB = ((i9 & 21) + (i9 | 21)) % 128;
            message.markField(false, "ChallengeInfoText");
            int i10 = stateB;
            int i11 = ((i10 ^ 31) | (i10 & 31)) << 1;
            int i12 = -((~i10 & 31) | (i10 & ~31));
            stateA = ((i11 & i12) + (i12 | i11)) % 128;
        }
        int i13 = stateA;
        int i14 = i13 ^ 109;
        int i15 = -(-((i13 & 109) << 1));
        int i16 = (i14 ^ i15) + ((i15 & i14) << 1);
        stateB = i16 % 128;
        if (i16 % 2 == 0) {
            throw null;
        }
        return message;
    }

    /**
     * Adds ChallengeInfoText, SubmitAuthenticationLabel and a non-empty ChallengeSelectInfo
     * collection to the base checks. buildTextDetails applies the same three checks in the same
     * order.
     */
    private static ChallengeMessage buildChallengeDetails(TransactionData transaction) {
        ChallengeMessage message;
        boolean hasInfoText;
        int i = stateA;
        int i2 = (i ^ 55) + ((i & 55) << 1);
        stateB = i2 % 128;
        if (i2 % 2 == 0) {
            message = buildBaseFields(transaction);
            hasInfoText = FieldChecks.hasContent(transaction.getChallengeInfoText());
            int i3 = 88 / 0;
        } else {
            message = buildBaseFields(transaction);
            hasInfoText = FieldChecks.hasContent(transaction.getChallengeInfoText());
        }
        if (!hasInfoText) {
            int i4 = stateB;
            int i5 = i4 ^ 93;
            int i6 = -(-((i4 & 93) << 1));
            stateA = (((i5 | i6) << 1) - (i6 ^ i5)) % 128;
            message.markField(false, "ChallengeInfoText");
            int i7 = stateB;
            stateA = ((i7 & 17) + (i7 | 17)) % 128;
        }
        if (!FieldChecks.hasContent(transaction.getSubmitAuthenticationLabel())) {
            int i8 = stateB;
            stateA = (((i8 | 23) << 1) - (i8 ^ 23)) % 128;
            message.markField(false, "SubmitAuthenticationLabel");
            int i9 = stateA;
            int i10 = i9 ^ 7;
            int i11 = -(-((i9 & 7) << 1));
            stateB = (((i10 | i11) << 1) - (i11 ^ i10)) % 128;
        }
        // getChallengeSelectInfo is dereferenced directly, so this check needs a non-null
        // collection; an empty one is marked as ChallengeSelectInfo.
        if (transaction.getChallengeSelectInfo().size() <= 0) {
            int i12 = stateA;
            int i13 = i12 & 65;
            int i14 = (i12 | 65) & ~i13;
            int i15 = i13 << 1;
            stateB = ((i14 & i15) + (i14 | i15)) % 128;
            message.markField(false, "ChallengeSelectInfo");
            stateB = (stateA + 87) % 128;
        }
        int i16 = stateA;
        int i17 = i16 & 51;
        int i18 = (((i16 ^ 51) | i17) << 1) - ~-((i16 | 51) & ~i17) - 1;
        stateB = i18 % 128;
        if (i18 % 2 == 0) {
            throw null;
        }
        return message;
    }

    /**
     * Adds ChallengeInfoText, tested with hasContent, and OobContinueLabel, tested with
     * isNotEmpty, to the base checks.
     */
    private static ChallengeMessage buildOobDetails(TransactionData transaction) {
        // stateA is set to stateB + 15 before buildBaseFields runs, so the base checks start their
        // counter updates from that value.
        stateA = (stateB + 15) % 128;
        ChallengeMessage message = buildBaseFields(transaction);
        if (!FieldChecks.hasContent(transaction.getChallengeInfoText())) {
            int i = stateA;
            int i2 = i & 23;
            int i3 = i2 - ~((i ^ 23) | i2) - 1;
            stateB = i3 % 128;
            if (i3 % 2 == 0) {
                message.markField(true, "ChallengeInfoText");
            } else {
                message.markField(false, "ChallengeInfoText");
            }
            int i4 = stateB;
            int i5 = ((i4 ^ 45) | (i4 & 45)) << 1;
            int i6 = -((~i4 & 45) | (i4 & ~45));
            stateA = ((i5 & i6) + (i6 | i5)) % 128;
        }
        if (!FieldChecks.isNotEmpty(transaction.getOobContinueLabel())) {
            int i7 = stateA;
            int i8 = i7 & 123;
            int i9 = -(-((i7 ^ 123) | i8));
            stateB = ((i8 & i9) + (i9 | i8)) % 128;
            message.markField(false, "OobContinueLabel");
            int i10 = stateA;
            stateB = ((i10 & 67) + (i10 | 67)) % 128;
        }
        int i11 = stateA;
        int i12 = i11 & 79;
        int i13 = ((i11 ^ 79) | i12) << 1;
        int i14 = -((i11 | 79) & ~i12);
        int i15 = (i13 ^ i14) + ((i14 & i13) << 1);
        stateB = i15 % 128;
        if (i15 % 2 == 0) {
            throw null;
        }
        return message;
    }

    /**
     * Applies the same field checks as buildChallengeDetails, built on a message from
     * buildBaseFields, with its own counter constants.
     */
    private static ChallengeMessage buildTextDetails(TransactionData transaction) {
        int i = stateA;
        int i2 = i & 101;
        int i3 = (i ^ 101) | i2;
        stateB = (((i2 | i3) << 1) - (i3 ^ i2)) % 128;
        ChallengeMessage message = buildBaseFields(transaction);
        if (!FieldChecks.hasContent(transaction.getChallengeInfoText())) {
            int i4 = stateB;
            // ((x & ~53) | (~x & 53)) is x ^ 53, so i5 is stateB + 53.
            int i5 = ((i4 & ~53) | (~i4 & 53)) + ((i4 & 53) << 1);
            stateA = i5 % 128;
            int i6 = i5 % 2;
            message.markField(false, "ChallengeInfoText");
            int i7 = stateB;
            int i8 = (i7 & 24) + (i7 | 24);
            // ~i8 + (i8 << 1) equals i8 - 1, so stateA ends as stateB + 23.
            stateA = (~i8 + (i8 << 1)) % 128;
        }
        if (!FieldChecks.hasContent(transaction.getSubmitAuthenticationLabel())) {
            int i9 = stateA;
            stateB = ((i9 & 17) + (i9 | 17)) % 128;
            message.markField(false, "SubmitAuthenticationLabel");
            int i10 = stateB;
            stateA = ((i10 ^ 47) + ((i10 & 47) << 1)) % 128;
        }
        if (transaction.getChallengeSelectInfo().size() <= 0) {
            int i11 = stateB;
            stateA = (((i11 | 15) << 1) - (i11 ^ 15)) % 128;
            message.markField(false, "ChallengeSelectInfo");
            int i12 = stateB;
            int i13 = i12 & 111;
            int i14 = (i12 | 111) & ~i13;
            int i15 = -(-(i13 << 1));
            stateA = ((i14 & i15) + (i14 | i15)) % 128;
        }
        int i16 = stateA;
        int i17 = i16 & 123;
        // (x & 123) - ~(x | 123) - 1 equals x + 123, so stateB becomes stateA + 123 reduced % 128.
        stateB = (i17 - ~((i16 ^ 123) | i17) - 1) % 128;
        return message;
    }

    /**
     * Creates the message that every builder extends. It requires ThreeDSServerTransID,
     * AcsCounterAtoS, AcsTransID, ChallengeCompletionInd, MessageVersion and SdkTransID to be
     * non-empty, and a failure is marked under the field's name.
     */
    private static ChallengeMessage buildBaseFields(TransactionData transaction) {
        ChallengeMessage message = new ChallengeMessage();
        if (!FieldChecks.isNotEmpty(transaction.getThreeDSServerTransID())) {
            int i = stateB;
            int i2 = (i & 107) + (i | 107);
            stateA = i2 % 128;
            if (i2 % 2 != 0) {
                message.markField(true, "ThreeDSServerTransID");
            } else {
                message.markField(false, "ThreeDSServerTransID");
            }
        }
        if (!FieldChecks.isNotEmpty(transaction.getAcsCounterAtoS())) {
            int i3 = stateA + 89;
            stateB = i3 % 128;
            if (i3 % 2 == 0) {
                message.markField(true, "AcsCounterAtoS");
            } else {
                message.markField(false, "AcsCounterAtoS");
            }
        }
        if (!FieldChecks.isNotEmpty(transaction.getAcsTransID())) {
            int i4 = stateA;
            int i5 = i4 & 121;
            int i6 = (i4 | 121) & ~i5;
            int i7 = i5 << 1;
            int i8 = ((i6 | i7) << 1) - (i6 ^ i7);
            stateB = i8 % 128;
            if (i8 % 2 == 0) {
                message.markField(true, "AcsTransID");
            } else {
                message.markField(false, "AcsTransID");
            }
            int i9 = stateB + 76;
            stateA = (~i9 + (i9 << 1)) % 128;
        }
        // Here the indicator is compared to "Y" case-sensitively, while buildMessage compares "N"
        // ignoring case. Only an exact "Y" triggers the TransStatus check.
        if (FieldChecks.isNotEmpty(transaction.getChallengeCompletionInd())) {
            if (transaction.getChallengeCompletionInd().equals("Y")) {
                int i10 = stateB;
                stateA = ((i10 & 51) + (i10 | 51)) % 128;
                // With a "Y" indicator, TransStatus must pass the length-1 check, or it is marked.
                if (!FieldChecks.isValidLength(transaction.getTransStatus(), 1)) {
                    int i11 = stateB;
                    int i12 = i11 | 23;
                    int i13 = i12 << 1;
                    int i14 = -(~(i11 & 23) & i12);
                    int i15 = ((i13 | i14) << 1) - (i14 ^ i13);
                    stateA = i15 % 128;
                    int i16 = i15 % 2;
                    message.markField(false, "TransStatus");
                }
            }
        } else {
            // A missing indicator is marked here as well, so a message built on this path carries
            // the same ChallengeCompletionInd mark that buildMessage sets.
            int i17 = stateA;
            int i18 = (i17 ^ 67) + ((i17 & 67) << 1);
            stateB = i18 % 128;
            int i19 = i18 % 2;
            message.markField(false, "ChallengeCompletionInd");
            int i20 = stateB;
            int i21 = i20 & 45;
            int i22 = (i20 ^ 45) | i21;
            stateA = ((i21 ^ i22) + ((i22 & i21) << 1)) % 128;
        }
        if (!FieldChecks.isNotEmpty(transaction.getMessageVersion())) {
            stateB = (stateA + 43) % 128;
            message.markField(false, "MessageVersion");
            int i23 = stateA;
            int i24 = i23 | 79;
            stateB = ((i24 << 1) - (~(i23 & 79) & i24)) % 128;
        }
        if (!FieldChecks.isNotEmpty(transaction.getSdkTransID())) {
            int i25 = stateA;
            int i26 = ((i25 ^ 95) | (i25 & 95)) << 1;
            int i27 = -((~i25 & 95) | (i25 & ~95));
            stateB = (((i26 | i27) << 1) - (i27 ^ i26)) % 128;
            message.markField(false, "SdkTransID");
            int i28 = stateB;
            stateA = (((i28 | 49) << 1) - (i28 ^ 49)) % 128;
        }
        int i29 = stateA;
        int i30 = i29 & 121;
        int i31 = -(-((i29 ^ 121) | i30));
        // Equal to stateA + 121, reduced % 128; for example, a stateA of 0 gives stateB = 121.
        stateB = ((i30 ^ i31) + ((i31 & i30) << 1)) % 128;
        return message;
    }
}
