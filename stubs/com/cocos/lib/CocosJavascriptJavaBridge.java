// Stand-in for the game engine's script bridge, which can't be had here: the script it is given
// is logged, not run.
package com.cocos.lib;

import android.util.Log;

public class CocosJavascriptJavaBridge {

    public static void evalString(String script) {
        Log.i("CocosJavascriptJavaBridge", "evalString: " + script);
    }
}
