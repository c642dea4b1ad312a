/*
 * Checks that HcscBatLogMessage formats message IDs from the properties file passed to configure,
 * that an unknown ID yields a text rather than an exception, and that a missing file fails with
 * SystemBatException. configure must run before format.
 */
package com.solmevia.hcsc.batch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.solmevia.hcsc.batch.exception.BusinessBatException;
import com.solmevia.hcsc.batch.exception.SystemBatException;

import org.junit.Test;

public class HcscBatLogMessageTest {

    @Test
    public void formatsMessagesOfTheConfiguredFile() throws Exception {
        HcscBatLogMessage.configure("/messages.properties");
        // The exception carries the message ID and parameters, so E001 with "import" and 12 fills
        // the template as shown.
        BusinessBatException e = new BusinessBatException("E001", "import", 12);
        assertEquals("Batch import failed at line 12.",
                HcscBatLogMessage.format(e.getMsgId(), e.getParameters()));
        // An ID that is absent from the file gives a message naming that ID.
        assertEquals("メッセージID E999 は存在しません。", HcscBatLogMessage.format("E999", "x"));
    }

    @Test
    public void missingFileGivesSystemBatException() {
        try {
            // configure itself throws, so fail() is reached only if the missing file is accepted.
            HcscBatLogMessage.configure("/absent.properties");
            fail();
        } catch (SystemBatException e) {
            assertEquals("File Not Found error", e.getMsgId());
        }
    }
}
