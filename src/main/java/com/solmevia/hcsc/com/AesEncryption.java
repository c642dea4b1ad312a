/*
 * Encrypts and decrypts byte arrays with AES in CBC mode and PKCS5 padding, either with an IV the
 * caller supplies or with the IV carried as the first block of the data. encodeAppendingIv and the
 * two-argument decode share that layout, IV first and ciphertext after. Every checked error is
 * rethrown as RuntimeException.
 */
package com.solmevia.hcsc.com;

import java.security.AlgorithmParameters;
import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;

public class AesEncryption {

    /**
     * 暗号化アルゴリズム： AES.
     */
    private static final String ALGORITHM = "AES";

    /**
     * 暗号化の変換： AES/CBC/PKCS5Padding。
     */
    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";

    /**
     * 暗号化.
     */
    public static byte[] encodeAppendingIv(byte[] buf, Key skey) {
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            // With no IV passed in, the provider creates a random one for encryption, which getIV
            // reads back.
            cipher.init(Cipher.ENCRYPT_MODE, skey);
            byte[] iv = cipher.getIV();
            byte[] enc = cipher.doFinal(buf);

            // Example: a 5-byte input pads to one 16-byte block, so the result is 16 IV bytes plus
            // 16 ciphertext bytes, 32 in all.
            byte[] ret = new byte[iv.length + enc.length];
            System.arraycopy(iv, 0, ret, 0, iv.length);
            System.arraycopy(enc, 0, ret, iv.length, enc.length);
            return ret;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 暗号化.
     */
    public static byte[] encode(byte[] buf, Key key, byte[] biv) {
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            // The IV must be one 16-byte block and the key 16, 24 or 32 bytes, or init throws,
            // which surfaces as RuntimeException.
            cipher.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(biv));
            return cipher.doFinal(buf);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 先頭にIVが付加された暗号を復号化する.
     *
     * @param buf 暗号
     * @param key 秘密のキー
     * @return バイト[] 復号化されたデータ
     */
    public static byte[] decode(byte[] buf, Key key) {
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            int BLOCK_SIZE = cipher.getBlockSize();

            AlgorithmParameters iv = AlgorithmParameters.getInstance(ALGORITHM);
            // The IV is wrapped as a DER OCTET STRING, tag 4 followed by a one-byte length, the
            // encoded form AlgorithmParameters.init(byte[]) parses for AES.
            byte[] parameters = new byte[2 + BLOCK_SIZE];
            // OCTET STRING
            parameters[0] = 4;
            // LENGTH
            parameters[1] = (byte) BLOCK_SIZE;
            // The first block of buf is taken as the IV, so buf must hold at least one block.
            System.arraycopy(buf, 0, parameters, 2, BLOCK_SIZE);
            iv.init(parameters);

            cipher.init(Cipher.DECRYPT_MODE, key, iv);
            // Only the bytes after the IV block are decrypted.
            return cipher.doFinal(buf, BLOCK_SIZE, buf.length - BLOCK_SIZE);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 秘密のキーとIVをデコード.
     *
     * @param buf 暗号
     * @param key 秘密のキー
     * @param biv IVパラメータ値
     * @return バイト[] 復号化されたデータ
     */
    public static byte[] decode(byte[] buf, Key key, byte[] biv) {
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            IvParameterSpec iv = new IvParameterSpec(biv);
            cipher.init(Cipher.DECRYPT_MODE, key, iv);
            return cipher.doFinal(buf);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
