/*
 * Hashes a string with SHA-512, optionally with another string in front, repeats the hash over its
 * own output, and returns the final 64-byte digest as 128 uppercase hex characters.
 */
package com.solmevia.hcsc.com;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * SHA-512によるハッシュ化クラス.
 */
public class HcscShaEncryption {

    /**
     * 暗号化アルゴリズム SHA-512
     */
    private static final String ALGORITHM = "SHA-512";

    /**
     * 暗号化関数
     *
     * @param encryptInfo 暗号化対象情報
     * @param appending 付加情報
     * @param matchingTimes 暗号化回数
     * @return 暗号文
     * @throws NoSuchAlgorithmException アルゴリズム例外
     */
    public static String sha512Encrypt(String encryptInfo, String appending, int matchingTimes) throws NoSuchAlgorithmException {

        int times = -1;

        byte[] srcBytes = null;
        byte[] resultBytes = null;

        String prefix = appending;

        // Input that is empty or only whitespace returns null; a null or empty prefix is treated
        // as "".
        if (encryptInfo == null || encryptInfo.trim().length() < 1) {
            return null;
        }
        if (appending == null || appending.length() < 1) {
            prefix = "";
        }

        try {
            MessageDigest md = MessageDigest.getInstance(ALGORITHM);
            srcBytes = (prefix + encryptInfo).getBytes();

            // digest() resets md, so each round hashes only the previous digest. Since times
            // starts at -1, the loop runs matchingTimes + 1 times: 2 gives three hashes, while
            // zero or a negative count gives one.
            do {

                md.update(srcBytes);
                resultBytes = md.digest();

                srcBytes = resultBytes;

            } while (++times < matchingTimes);
        } catch (NoSuchAlgorithmException e) {
            throw e;
        }

        return HcscAesEncryption.bytes2Hex(resultBytes);
    }
}
