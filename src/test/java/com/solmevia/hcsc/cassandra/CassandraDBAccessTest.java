/*
 * Starts a Cassandra node inside the test JVM. It then drives CassandraDBAccess through keyspace
 * and table creation, inserts from both a literal CQL string and a bound statement, and selects.
 * The test expects CassandraDBAccess to log in with the user name and password set in the
 * hcsc.cassandra system properties.
 */
package com.solmevia.hcsc.cassandra;

import static org.junit.Assert.assertEquals;

import com.datastax.driver.core.Cluster;
import com.datastax.driver.core.Session;

import org.apache.cassandra.service.CassandraDaemon;
import org.apache.cassandra.service.StorageService;
import org.junit.BeforeClass;
import org.junit.Test;

public class CassandraDBAccessTest {

    @BeforeClass
    public static void startCassandra() throws Exception {
        // The daemon reads these properties when activate() runs, so they must be set first. A
        // zero setup delay has the default superuser created without waiting.
        System.setProperty("cassandra.config", "cassandra.yaml");
        System.setProperty("cassandra-foreground", "yes");
        System.setProperty("cassandra.superuser_setup_delay_ms", "0");
        System.setProperty("hcsc.cassandra.username", "cassandra");
        System.setProperty("hcsc.cassandra.password", "cassandra");
        new CassandraDaemon().activate();
        // The default superuser is made by a task that activate() has queued
        StorageService.tasks.submit(() -> { }).get();
    }

    @Test
    public void createsInsertsAndSelectsWithTheSetCredentials() {
        CassandraDBAccess access = new CassandraDBAccess();
        // The connection starts in the system keyspace because hcsc does not exist yet. For that
        // reason every later statement qualifies the table as hcsc.item.
        access.connect("system");
        access.create("CREATE KEYSPACE IF NOT EXISTS hcsc WITH replication = {'class': 'SimpleStrategy', 'replication_factor': 1}");
        access.create("CREATE TABLE IF NOT EXISTS hcsc.item (id int PRIMARY KEY, name text)");
        access.insert("INSERT INTO hcsc.item (id, name) VALUES (1, 'WT')");

        // A separate driver session only prepares the statement, which shows that insert also
        // accepts a bound statement built elsewhere.
        Cluster cluster = Cluster.builder().addContactPoint("127.0.0.1").withCredentials("cassandra", "cassandra").build();
        Session session = cluster.connect();
        access.insert(session.prepare("INSERT INTO hcsc.item (id, name) VALUES (?, ?)").bind(2, "ST"));
        // Shutting down this second session and cluster leaves the access object's own connection
        // open for the selects below.
        session.shutdown();
        cluster.shutdown();

        // one() takes the first row of the result. Each id is the primary key, so each query
        // returns one row.
        assertEquals("WT", access.select("SELECT name FROM hcsc.item WHERE id = 1").one().getString("name"));
        assertEquals("ST", access.select("SELECT name FROM hcsc.item WHERE id = 2").one().getString("name"));
        access.close();
    }
}
