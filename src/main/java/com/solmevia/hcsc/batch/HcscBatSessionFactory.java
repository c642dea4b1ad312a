/*
 * Builds one MyBatis SqlSessionFactory from a configuration file and keeps it in a static field
 * for the whole process. buildFactory must succeed before getInstance is called; a later
 * buildFactory replaces the stored factory.
 */
package com.solmevia.hcsc.batch;

import com.solmevia.hcsc.batch.exception.SystemBatException;

import java.io.Reader;

import org.apache.ibatis.io.Resources;
import org.apache.ibatis.session.SqlSessionFactory;
import org.apache.ibatis.session.SqlSessionFactoryBuilder;

/**
 * SqlSessionFactory生成クラス  .
 */
public class HcscBatSessionFactory {
    /** SqlSessionFactory */
    private static SqlSessionFactory sessionFactory;

    /**
     * SqlSessionFactory生成.
     *
     * @param filename ibatis設定ファイル名
     * @throws SystemBatException システムバッチ例外
     */
    public static void buildFactory(String filename) throws SystemBatException {
        try {
            // Resources looks the name up on the classpath; any failure here or while parsing the
            // configuration is wrapped with the ID "build factory error".
            Reader reader = Resources.getResourceAsReader(filename);
            HcscBatSessionFactory.sessionFactory = new SqlSessionFactoryBuilder().build(reader);
        } catch (Exception e) {
            throw new SystemBatException(e, "build factory error");
        }
    }

    /**
     * 生成済みのSqlSessionFactoryを取得する.
     *
     * @return SqlSessionFactory
     * @throws SystemBatException システムバッチ例外
     */
    public static SqlSessionFactory getInstance() throws SystemBatException {
        // Null means buildFactory was never called or failed, so callers get an exception instead
        // of a null factory.
        if (sessionFactory == null) {
            throw new SystemBatException("no session factory");
        }
        return sessionFactory;
    }
}
