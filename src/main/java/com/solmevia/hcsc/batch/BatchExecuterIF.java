package com.solmevia.hcsc.batch;

/**
 * バッチインターフェース.
 * <p>
 * バッチクラスはこのインターフェースを実装すること。
 * </p>
 *
 */
public interface BatchExecuterIF {

    /**
     * バッチ実行メソッド.
     *
     * @throws Exception 例外
     */
    public abstract void process() throws Exception;

}
