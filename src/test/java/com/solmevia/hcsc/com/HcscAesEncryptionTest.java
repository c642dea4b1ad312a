/*
 * Checks HcscAesEncryption: a key file returns the stored secret, encode and decode are inverses,
 * and bad input gives null instead of an exception.
 */
package com.solmevia.hcsc.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class HcscAesEncryptionTest {

    /**
     * The key has 32 characters and the IV has 16.
     */
    private static final String KEY = "0123456789abcdef0123456789ABCDEF";

    private static final String IV = "fedcba9876543210";

    @Test
    public void keyFileGivesTheSecretBack() {
        // The key file is named by the given prefix plus "256.AES".
        HcscAesEncryption.GenerateKeyFile("target/keytest", "db-Passw0rd");
        assertEquals("db-Passw0rd", HcscAesEncryption.obtainSecretKey("target/keytest256.AES"));
        // A missing key file gives null. A missing parent directory when writing throws
        // RuntimeException.
        assertNull(HcscAesEncryption.obtainSecretKey("target/absent256.AES"));
        assertThrows(RuntimeException.class, () -> HcscAesEncryption.GenerateKeyFile("target/absent/keytest", "db-Passw0rd"));
    }

    @Test
    public void encodeThenDecodeGivesTheTextBack() {
        String hex = HcscAesEncryption.encode("秘密のテキスト abc", KEY, IV);
        // Encoded output is uppercase hex, and decode accepts that form.
        assertEquals(hex.toUpperCase(), hex);
        assertEquals("秘密のテキスト abc", HcscAesEncryption.decode(hex, KEY, IV));
        assertNull(HcscAesEncryption.encode("", KEY, IV));
        // An empty plaintext or an IV of the wrong length returns null.
        assertNull(HcscAesEncryption.encode("abc", KEY, "short"));
    }
}
