/* Stand-in: Cocos2d-x's Lua bridge (org.cocos2dx.lib.Cocos2dxLuaJavaBridge); prints and keeps every call the game's Lua receives. */
package org.cocos2dx.lib;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Cocos2dxLuaJavaBridge {

    /** Every Lua global function call so far, as "function|value". */
    public static final List<String> received = Collections.synchronizedList(new ArrayList<String>());

    public static void callLuaGlobalFunctionWithString(String function, String value) {
        received.add(function + "|" + value);
        System.out.println(String.format("game <- callLuaGlobalFunctionWithString(%s, %s)", function, value));
    }
}
