/* Stand-in: Cocos2d-x's Cocos2dxActivity; the game's activity extends it. It has no GL thread: queued work runs at once on the caller's thread. */
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxActivity extends Activity {

    public void runOnGLThread(Runnable runnable) {
        runnable.run();
    }
}
