/*
 * Checks the static session factory in the order its state requires. getInstance throws "no
 * session factory" before any factory is built. A build from a missing config throws "build
 * factory error". A successful build then lets a session run real SQL.
 */
package com.solmevia.hcsc.batch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.solmevia.hcsc.batch.exception.SystemBatException;

import java.sql.ResultSet;
import java.sql.Statement;

import org.apache.ibatis.session.SqlSession;
import org.junit.Test;

public class HcscBatSessionFactoryTest {

    @Test
    public void buildsFactoryAndOpensSessionOnH2() throws Exception {
        // This must run before any successful buildFactory, because the factory is static and
        // stays set once it is built.
        try {
            HcscBatSessionFactory.getInstance();
            fail();
        } catch (SystemBatException e) {
            assertEquals("no session factory", e.getMsgId());
        }
        try {
            // A failed build must leave the factory unset, or later getInstance calls could not be
            // told apart from a successful build.
            HcscBatSessionFactory.buildFactory("absent-config.xml");
            fail();
        } catch (SystemBatException e) {
            assertEquals("build factory error", e.getMsgId());
        }

        HcscBatSessionFactory.buildFactory("mybatis-config.xml");
        // try-with-resources closes the statement before the session, in reverse order of opening.
        try (SqlSession session = HcscBatSessionFactory.getInstance().openSession();
                Statement st = session.getConnection().createStatement()) {
            // The table is created here, so the test needs no schema in the configured database.
            st.execute("CREATE TABLE job (id INT, name VARCHAR(20))");
            st.execute("INSERT INTO job VALUES (1, 'daily')");
            ResultSet rs = st.executeQuery("SELECT name FROM job WHERE id = 1");
            rs.next();
            assertEquals("daily", rs.getString(1));
        }
    }
}
