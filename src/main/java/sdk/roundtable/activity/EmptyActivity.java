/*
 * Finishes as soon as it is created, returning result code 120 to whatever started it for a
 * result.
 */
package sdk.roundtable.activity;

import android.app.Activity;
import android.os.Bundle;

/**
 * Empty Activity for support setResult.
 */

public class EmptyActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //强制结束这个activity
        setResult(120);
        finish();
    }
}
