package com.solmevia.hcsc.batch.exception;

/**
 * システムバッチ例外  .
 *
 */
public class SystemBatException extends Exception {
    /** シリアルバージョン */
    private static final long serialVersionUID = 1L;

    /** メッセージID */
    private String msgId;
    /** パラメータ*/
    private Object[] parameters = null;

    /**
     * コンストラクタ.
     *
     * @param msgId メッセージID
     * @param parameters 記号部分に置換する文字列
     */
    public SystemBatException(String msgId, Object... parameters) {
        // No text goes to Exception, so getMessage() returns null. Callers in this package pass
        // plain English text as msgId, so it is not always a message key.
        this.msgId = msgId;
        this.parameters = parameters;
    }

    /**
     * コンストラクタ.
     *
     * @param cause 原因例外
     * @param msgId メッセージID
     * @param parameters 記号部分に置換する文字列
     */
    public SystemBatException(Throwable cause, String msgId, Object... parameters) {
        // With a cause, getMessage() returns the cause's toString().
        super(cause);
        this.msgId = msgId;
        this.parameters = parameters;
    }

    /**
     * msgId アクセサ.
     *
     * @return msgId
     */
    public String getMsgId() {
        return msgId;
    }

    /**
     * msgId セッタ.
     *
     * @param msgId セット値
     */
    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    /**
     * parameters アクセサ.
     *
     * @return parameters
     */
    public Object[] getParameters() {
        return parameters;
    }

    /**
     * parameters セッタ.
     *
     * @param parameters セット値
     */
    public void setParameters(Object[] parameters) {
        this.parameters = parameters;
    }
}
