package com.solmevia.hcsc.cassandra;

import com.datastax.driver.core.AuthProvider;
import com.datastax.driver.core.BoundStatement;
import com.datastax.driver.core.Cluster;
import com.datastax.driver.core.PlainTextAuthProvider;
import com.datastax.driver.core.ResultSet;
import com.datastax.driver.core.Session;
import com.datastax.driver.core.policies.ConstantReconnectionPolicy;
import com.datastax.driver.core.policies.RoundRobinPolicy;

/**
 * Cassandra DataBase Access Layer
 */
public class CassandraDBAccess {

    /**
     * Cassandra DB Cluster
     */
    private Cluster cluster;

    /**
     * Cassandra DB Session
     */
    private Session session;

    /**
     * Settings come from system properties with defaults. Hosts are comma-separated: "a,b" gives
     * two contact points. The port defaults to 9042.
     */
    public CassandraDBAccess() {
        String username = System.getProperty("hcsc.cassandra.username", "username");
        String password = System.getProperty("hcsc.cassandra.password", "password");
        AuthProvider auth = new PlainTextAuthProvider(username, password);
        // A lost node is retried at a fixed 100 ms interval.
        this.cluster = Cluster.builder()
                        .addContactPoints(System.getProperty("hcsc.cassandra.hosts", "127.0.0.1").split(","))
                        .withAuthProvider(auth)
                        .withClusterName("")
                        .withCredentials(username, password)
                        .withLoadBalancingPolicy(new RoundRobinPolicy())
                        .withReconnectionPolicy(new ConstantReconnectionPolicy(100L))
                        .withRetryPolicy(null)
                        .withPoolingOptions(null)
                        .withSocketOptions(null)
                        .withPort(Integer.getInteger("hcsc.cassandra.port", 9042)).build();
    }

    public void connect(String keyspace) {
        // Only the first call opens a session; later calls reuse it, even with a different
        // keyspace.
        if (this.session == null) {
            this.session = this.cluster.connect(keyspace);
        }
    }

    public void create(String query) {
        // connect must have been called before this and the other query methods, since they all
        // use the session.
        this.session.execute(query);
    }

    public void insert(String query) {
        this.session.execute(query);
    }

    public void insert(BoundStatement boundStatement) {
        this.session.execute(boundStatement);
    }

    public ResultSet select(String query) {
        return this.session.execute(query);
    }

    public void close() {
        // The session is shut down before the cluster that owns it.
        this.session.shutdown();
        this.cluster.shutdown();
    }

    public static void main(String[] args) {
    }

}
