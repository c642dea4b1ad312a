package com.solmevia.hcsc.api;

/**
 * フロントアプリ受信リクエスト基底クラス.
 * フロントアプリから受信したREST形式のデータを
 * JavaのBeanのオブジェクトで受けるクラス
 * サービス種類ごとのWEBサービスのパラメータの設定値を保持する。
 */
public class WebServiceCom {
}
