/*
 * Three no-argument hooks, one each for splash start, completion and dismissal.
 */
package sdk.roundtable.listener;

public interface ISplashCallback {

    public void splashComplete();

    public void dismiss();

    public void splashStart();

    
}
