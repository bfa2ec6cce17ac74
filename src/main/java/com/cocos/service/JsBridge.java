/*
 * Passes each function id and data string from the script side, unchanged, to the shared
 * SDKWrapper call.
 */
package com.cocos.service;

public class JsBridge {
    public static void jsToJava(int funcID, String data) {
        SDKWrapper.shared().call(funcID, data);
    }
}
