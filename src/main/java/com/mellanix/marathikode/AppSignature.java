/*
 * Produces the string that DatabaseCopier sets as the password of the bundled archive, so it
 * depends only on the installed package name and the app_name resource and is the same for the
 * same inputs.
 */
package com.mellanix.marathikode;

import android.content.Context;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

// MD5 hex digest of the package name followed by the app name
class AppSignature {


    /**
     * Result is 32 lowercase hex characters, two for each byte of the 16-byte digest.
     */
    public static final String computeSignature(Context context) {
        try {
            String packageAndName=packageAndAppName(context);
            MessageDigest digest = MessageDigest.getInstance("MD5");

            // The two parts are joined with no separator, and getBytes() encodes them with the
            // platform default charset, so for a non-ASCII app name the digest depends on that
            // encoding.
            digest.update(packageAndName.getBytes());
            byte[] digestBytes = digest.digest();
            StringBuffer hexString = new StringBuffer();
            for(int i=0;i<digestBytes.length;i++){
                // Masking with 0xFF turns a signed byte such as -16 into 240, which gives "f0". A
                // small value like 5 gives "5", which the loop pads to "05" so each byte takes
                // exactly two characters.
                String hex= Integer.toHexString(0xFF &digestBytes[i]);
                while (hex.length()<2) hex="0"+hex;
                hexString.append(hex);
            }
            return hexString.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }

    private static String packageNameOf(Context context) {
        return context.getPackageName();
    }
    private static String packageAndAppName(Context context) {
        return packageNameOf(context) +context.getString(R.string.app_name);
    }
}
