package com.solmevia.hcsc.api;

/**
 * WEBサービスのパラメータ親クラス.
 * <p>
 * WEBサービスのパラメータクラスに共通の情報を格納する。
 * WEBサービスのパラメータクラスの親クラスとなる。
 * </p>
 *
 */
public class ServiceInputBean extends WebServiceCom {

    /** フロントアプリのオープンID */
    private String frontAppOpenId;

    /** フロントアプリのパスワード */
    private String frontAppPassword;

    /** WebService受信時に設定するデータタイプ */
    private String returnDataType;

    /** 呼び出し元IPアドレス */
    private String ipAddress;

    /**
     * frontAppOpenId アクセサ.
     *
     * @return frontAppOpenId
     */
    public String getFrontAppOpenId() {
        return frontAppOpenId;
    }

    /**
     * frontAppOpenId セッタ.
     *
     * @param frontAppOpenId セット値
     */
    public void setFrontAppOpenId(String frontAppOpenId) {
        // The value is stored as given; this class checks no field for null, empty or format.
        this.frontAppOpenId = frontAppOpenId;
    }

    /**
     * frontAppPassword アクセサ.
     *
     * @return frontAppPassword
     */
    public String getFrontAppPassword() {
        return frontAppPassword;
    }

    /**
     * frontAppPassword セッタ.
     *
     * @param frontAppPassword セット値
     */
    public void setFrontAppPassword(String frontAppPassword) {
        // The value is kept exactly as passed in; no hashing or encryption happens in this class.
        this.frontAppPassword = frontAppPassword;
    }

    /**
     * returnDataType アクセサ.
     *
     * @return returnDataType
     */
    public String getReturnDataType() {
        return returnDataType;
    }

    /**
     * returnDataType セッタ.
     *
     * @param returnDataType セット値
     */
    public void setReturnDataType(String returnDataType) {
        this.returnDataType = returnDataType;
    }

    /**
     * ipAddress アクセサ.
     *
     * @return ipAddress
     */
    public String getIpAddress() {
        return ipAddress;
    }

    /**
     * ipAddress セッタ.
     *
     * @param ipAddress セット値
     */
    public void setIpAddress(String ipAddress) {
        // No check is made that the value is a well-formed address.
        this.ipAddress = ipAddress;
    }

}
