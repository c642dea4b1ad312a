/*
 * Checks sha512Encrypt against a known digest of the salt followed by the text, with a stretch
 * count of zero.
 */
package com.solmevia.hcsc.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class HcscShaEncryptionTest {

    @Test
    public void hashesSaltAndTextWithStretching() throws Exception {
        // printf %s saltpassword | sha512sum
        assertEquals("2908D2C28DFC047741FC590A026FFADE237AB2BA7E1266F010FE49BDE548B598"
                + "7A534A86655A0D17F336588E540CD66F67234B152BBB645B4BB85758A1325D64",
                HcscShaEncryption.sha512Encrypt("password", "salt", 0));
        // A stretch count of one must change the digest, so each count adds hashing rounds beyond
        // the single base hash.
        assertNotEquals(HcscShaEncryption.sha512Encrypt("password", "salt", 0),
                HcscShaEncryption.sha512Encrypt("password", "salt", 1));
        // Text that is only whitespace yields null, so such a password is never hashed.
        assertNull(HcscShaEncryption.sha512Encrypt("  ", "salt", 0));
    }
}
