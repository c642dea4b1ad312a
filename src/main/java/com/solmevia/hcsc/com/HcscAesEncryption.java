/*
 * Turns a secret string into a key file and back, and encrypts and decrypts strings as uppercase
 * hex with AES. GenerateKeyFile writes a random 256-bit key as 64 hex characters followed by the
 * hex of the secret encrypted under that key with its IV in front; obtainSecretKey splits the file
 * at character 64 and reverses both steps. encode and decode instead use the raw bytes of key and
 * IV strings given by the caller. hex2Byte and bytes2Hex do the text conversion for all of these,
 * and bytes2Hex also formats the SHA-512 digests.
 */
package com.solmevia.hcsc.com;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.security.Key;
import java.security.SecureRandom;

import javax.crypto.KeyGenerator;
import javax.crypto.spec.SecretKeySpec;

/**
 * 暗号化類.
 *
 * <pre>
 * ------------------------------------------
 *  clear password -> iv + encoded password
 * ------------------------------------------
 * </pre>
 *
 */
public class HcscAesEncryption {

    /** キーのサイズ */
    public static final int KEYSIZE = 256;

    /** 生成キーファイルフォーマット(キー部)文字数 */
    public static final int KEY_HEX_CNT = 64;

    /** 生成キーファイルフォーマット(IV部)文字数 */
    @SuppressWarnings("PMD.ShortVariable")
    public static final int IV_HEX_CNT = 32;

    /** 暗号化アルゴリズム */
    public static final String ALGORITHM = "AES";

    /**
     * AESに基づく暗号化キーファイルを生成する
     *
     * @param fileName ファイル名
     * @param skey     文字列
     */
    @SuppressWarnings("PMD.SignatureDeclareThrowsException")
    public static void GenerateKeyFile(String fileName, String skey) {

        FileOutputStream fos = null;
        try {
            Key randomKey = makeRandomKey(KEYSIZE);

            // 32 key bytes give 64 hex characters, the count KEY_HEX_CNT expects when the file is
            // read back.
            String hexKey = bytes2Hex(randomKey.getEncoded());
            byte[] key = hexKey.getBytes();

            // The random IV made here sits at the front of enc, so its hex follows the key in the
            // file.
            byte[] enc = AesEncryption.encodeAppendingIv(skey.getBytes("UTF-8"), randomKey);
            String hexEnc = bytes2Hex(enc);
            byte[] byteEnc = hexEnc.getBytes();

            // Example: a 10-byte secret pads to 16 bytes, so enc is 32 bytes and the file holds 64
            // + 64 = 128 characters.
            byte[] contentsByte = new byte[key.length + byteEnc.length];

            System.arraycopy(key, 0, contentsByte, 0, key.length);

            System.arraycopy(byteEnc, 0, contentsByte, key.length, byteEnc.length);

            // Key size and algorithm are appended to the given name, so "secret" becomes
            // "secret256.AES", the full name obtainSecretKey must be given.
            StringBuffer fileNameBuffer = new StringBuffer(fileName)
                          .append(KEYSIZE)
                          .append(".")
                          .append(ALGORITHM);
            fos = new FileOutputStream(fileNameBuffer.toString());

            fos.write(contentsByte);

            fos.flush();
            fos.close();

        } catch (Exception e) {
            throw new RuntimeException(e);
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * AESに基づく暗号化キーファイルにより、秘密キーを取得する
     *
     * @param fileName ファイル名
     * @return String キー
     */
    public static String obtainSecretKey(String fileName) {

        // A null or empty name, or a file that does not exist, yields null instead of an
        // exception.
        if (fileName == null || fileName.length() < 1) {
            return null;
        }

        File file = new File(fileName);
        if (file.exists() != true) {
            return null;
        }

        String content = readKeyFile(fileName);
        // Characters 0 to 63 are the hex key; everything after them is the IV plus ciphertext.
        byte[] byteKey = hex2Byte(content.substring(0, KEY_HEX_CNT));
        Key key = new SecretKeySpec(byteKey, ALGORITHM);

        byte[] byteDec = hex2Byte(content.substring(KEY_HEX_CNT));
        byte[] dec = AesEncryption.decode(byteDec, key);

        return new String(dec, StandardCharsets.UTF_8);
    }

    /**
     * AESに基づく暗号化を行う。
     *
     * @param content 暗号化する文字列
     * @param skey キー
     * @param siv IV
     * @return 暗号化済み文字列
     */
    public static String encode(String content, String skey, String siv) {
        if (content == null || content.length() < 1) {
            return null;
        }

        if (skey == null || skey.length() < 1) {
            return null;
        }

        // The IV comes from the string's raw bytes, so 16 characters give the 16-byte AES block
        // only when each encodes to one byte, as ASCII does.
        if (siv == null || siv.length() != 16) {
            return null;
        }

        // makeKey rejects keys longer than 32 characters; the key's byte length must also be 16,
        // 24 or 32 for AES, or AesEncryption throws RuntimeException.
        Key key = makeKey(KEYSIZE, skey);
        byte[] enc = null;
        try {
            enc = AesEncryption.encode(content.getBytes("UTF-8"), key, siv.getBytes());
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // Output is uppercase hex, two characters per byte, so 16 ciphertext bytes give 32
        // characters.
        return bytes2Hex(enc);
    }

    /**
     *
     * メイン関数
     *
     * @param args
     */
    public static void main(String[] args) {

    }

    /**
     *
     * AESに基づく復号化を行う。
     *
     * @param hex hex値文字列
     * @param skey キー
     * @param siv IV
     * @return 復号化済み文字列
     */
    public static String decode(String hex, String skey, String siv) {

        if (hex == null || hex.length() < 1) {
            return null;
        }
        if (skey == null || skey.length() < 1) {
            return null;
        }

        // Needs the same key and IV strings that encode was given; the hex is turned back into
        // ciphertext bytes first.
        Key key = makeKey(KEYSIZE, skey);
        byte[] iv = siv.getBytes();

        byte[] dec = hex2Byte(hex);

        byte[] byteDec = AesEncryption.decode(dec, key, iv);

        String decData = "";
        try {
            decData = new String(byteDec, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return decData;
    }

    /**
     * 文字のビット数からキーを生成する。
     */
    private static Key makeKey(int keyBits, String skey) {

        // This array only sets the bound of keyBits/8 characters, 32 for 256; the key bytes
        // themselves come from skey below.
        byte[] key = new byte[keyBits / 8];

        if (key.length < skey.length()){
            return null;
        }

        // getBytes uses the platform default charset, so the key's byte length depends on it.
        key = skey.getBytes();

        return new SecretKeySpec(key, ALGORITHM);
    }

    /**
     * 文字のビット数から乱数と自動的にキーで生成する。
     */
    @SuppressWarnings("PMD.AvoidPrintStackTrace")
    private static Key makeRandomKey(int keyBits) {
        KeyGenerator generator = null;
        try {
            generator = KeyGenerator.getInstance(ALGORITHM);
            // With keyBits of 256 the generator yields a 32-byte key, drawing its randomness from
            // this SHA1PRNG instance.
            SecureRandom random = SecureRandom.getInstance("SHA1PRNG");
            generator.init(keyBits, random);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        return generator.generateKey();
    }

    /**
     * ファイル名を指定して、暗号化ファイルの内容を読み取る。
     *
     * @param fileName ファイル名
     * @return ファイルの内容
     */
    private static String readKeyFile(String fileName) {

        byte[] buf = new byte[1024];
        int len = 0;
        FileInputStream fis = null;
        ByteArrayOutputStream bos = new ByteArrayOutputStream();

        try {

            fis = new FileInputStream(fileName);

            // Reads 1024-byte chunks until read returns -1 at end of file.
            while ((len = fis.read(buf)) != -1) {
                bos.write(buf, 0, len);
            }
        } catch (Exception e) {
        } finally {
            try {
                if (fis != null) {
                    fis.close();
                }
            } catch (Exception e) {
            }
            try {
                if (bos != null) {
                    bos.close();
                }
            } catch (Exception e) {
            }
        }

        // The bytes are decoded with the platform default charset; the file holds only hex
        // characters.
        return new String(bos.toByteArray());
    }

    /**
     * 16進数文字列をバイト配列に変換する
     *
     * @param hex 16進数文字列
     * @return 変換後のバイト配列
     */
    public static byte[] hex2Byte(String hex) {
        if (hex == null) {
            return null;
        }

        if (hex.length() < 1) {
            return null;
        }

        int length = hex.length();

        // Null, empty and odd-length input all return null instead of throwing.
        if (length % 2 == 1) {
            return null;
        }

        byte[] buf = new byte[length / 2];
        for (int i = 0; i != length / 2; i++) {
            // Each pair is parsed in base 16 and narrowed to a byte, so "0aFF" gives {0x0A, -1}; a
            // non-hex pair throws NumberFormatException.
            buf[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
        }
        return buf;
    }

    /**
     * バイト配列を16進数文字列に変換する
     *
     * @param buf 暗号文
     * @return 16進数文字列
     */
    public static String bytes2Hex(byte[] buf) {
        StringBuffer buffer = new StringBuffer();

        for (int i = 0; i < buf.length; i++) {

            // Masking with 0xFF maps a negative byte into 0 to 255, so -1 gives "ff"; single
            // digits get a leading zero, so 10 gives "a" and then "0A".
            String hex = Integer.toHexString(buf[i] & 0xFF);
            if (hex.length() == 1) {
                hex = '0' + hex;
            }
            buffer.append(hex.toUpperCase());
        }
        return buffer.toString();
    }
}
