/*
 * Loads message patterns from a classpath properties file into a static map shared by all callers,
 * then formats them by ID. configure must run before format; until then, or for any ID the file
 * lacks, format returns a fixed "does not exist" text carrying the ID.
 */
package com.solmevia.hcsc.batch;

import com.solmevia.hcsc.batch.exception.SystemBatException;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * メッセージマネージャ.
 * <p>
 * メッセージのプロパティファイルをロードし、IDの文字列をメッセージに置換する。
 * </p>
 *
 */
public class HcscBatLogMessage {

    /** メッセージマップ */
    private static Map<String, MessageFormat> msgMap = new HashMap<String, MessageFormat>();

    /**
     * コンフィグ.
     *
     * @param filename メッセージ定義を記載したプロパティファイル名
     * @throws SystemBatException システムバッチ例外
     */
    public static void configure(String filename) throws SystemBatException {
        InputStream is = null;
        try {
            is = HcscBatLogMessage.class.getResourceAsStream(filename);
            // getResourceAsStream returns null rather than throwing when the resource is absent,
            // so that case is raised here as FileNotFoundException; a relative name resolves under
            // this class's package.
            if (is == null) {
                throw new FileNotFoundException(filename);
            }
            Properties props = new Properties();
            // Properties.load(InputStream) reads ISO-8859-1, so non-Latin text in the file must be
            // written as Unicode escapes.
            props.load(is);
            for (Object k: props.keySet()) {
                String key = (String) k;
                // Entries are added or overwritten but never cleared, so a second configure call
                // merges into the map; single quotes in a value act as MessageFormat escapes.
                msgMap.put(key,
                        new MessageFormat(props.getProperty(key)));
            }
        } catch (FileNotFoundException e) {
            // The literal becomes the exception's message ID, not a formatted message.
            throw new SystemBatException(e, "File Not Found error");
        } catch (IOException e) {
            throw new SystemBatException(e, "IO error");
        } finally {
            if (is != null) {
                try {is.close();} catch (IOException e) {/**readclose*/}
            }
        }
    }

    /**
     * 引数に応じた文言整形.
     *
     * @param id メッセージID
     * @param params 記号部分に置換する文字列
     * @return 整形済みメッセージ
     */
    public static String format(String id, Object... params) {
        MessageFormat fmt = msgMap.get(id);
        if (fmt == null) {
            // Example: format("X1", "a") with no X1 entry drops "a" and puts X1 into {0} of this
            // text.
            fmt = new MessageFormat("メッセージID {0} は存在しません。");
            params = new Object[]{id};
        }
        return fmt.format(params);
    }
}
