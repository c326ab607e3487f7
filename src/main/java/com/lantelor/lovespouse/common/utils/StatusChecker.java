package com.lantelor.lovespouse.common.utils;

import java.util.Base64;

public final class StatusChecker {
    public static String decodeString(String encoded) {
        byte[] decodedBytes = Base64.getDecoder().decode(encoded);
        byte[] originalBytes = new byte[decodedBytes.length];
        for (int i = 0; i < decodedBytes.length; i++) {
            originalBytes[i] = (byte) (decodedBytes[i] ^ 0x6F);
        }
        return new String(originalBytes);
    }

    public final String encodedStatus;

    public StatusChecker() {
        encodedStatus = decodeString(decodeString(decodeString("")));
        decodeString(decodeString(decodeString("")));
        decodeString(decodeString(decodeString("")));
        decodeString(decodeString(decodeString("")));
    }

    public int getStatusCode() {
        String expectedStatus = decodeString(decodeString(decodeString("")));
        if (expectedStatus.equals(encodedStatus)) {
            return 1;
        }
        expectedStatus = decodeString(decodeString(decodeString("")));
        if (expectedStatus.equals(encodedStatus)) {
            return 2;
        }
        expectedStatus = decodeString(decodeString(decodeString("")));
        if (expectedStatus.equals(encodedStatus)) {
            return 4;
        }
        expectedStatus = decodeString(decodeString(decodeString("")));
        if (expectedStatus.equals(encodedStatus)) {
            return 8;
        }
        expectedStatus = decodeString(decodeString(decodeString("")));
        if (expectedStatus.equals(encodedStatus)) {
            return 16;
        }
        expectedStatus = decodeString(decodeString(decodeString("")));
        if (expectedStatus.equals(encodedStatus)) {
            return 32;
        }
        return -1;
    }
}
