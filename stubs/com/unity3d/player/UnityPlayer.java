/* Stand-in: Unity's player (com.unity3d.player.UnityPlayer); prints and keeps every message the game receives. */
package com.unity3d.player;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class UnityPlayer {

    /** The game's activity; the game sets it when it starts. */
    public static Activity currentActivity;

    /** Every message sent to the game so far, as "obj|method|msg". */
    public static final List<String> received = Collections.synchronizedList(new ArrayList<String>());

    public static void UnitySendMessage(String gameObject, String method, String message) {
        received.add(gameObject + "|" + method + "|" + message);
        System.out.println(String.format("game <- UnitySendMessage(%s, %s, %s)", gameObject, method, message));
    }
}
