/*
 * Stand-in for Bugsnag (Deliverable$DefaultImpls, the class Kotlin gives an interface's default
 * methods): the integrity header of a payload, "sha1 " and the SHA-1 of its bytes in hex.
 */
package com.bugsnag.android;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class Deliverable$DefaultImpls {
    private Deliverable$DefaultImpls() {
    }

    public static String getIntegrityToken(Deliverable deliverable) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(deliverable.toByteArray());
            StringBuilder hex = new StringBuilder("sha1 ");
            for (byte b : digest) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }
}
