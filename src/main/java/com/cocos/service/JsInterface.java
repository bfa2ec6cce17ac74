/*
 * Declares one contract, a call that takes an int function id with a data string.
 */
package com.cocos.service;

public interface JsInterface {
    /**
     * Native 调用接口
     */
    void call(int funcId, String data);

}
