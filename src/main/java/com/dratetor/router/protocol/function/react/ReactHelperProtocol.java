/*
 * Declares what a React setup reads: a developer-support flag, the dev menu, bundle and module
 * paths, and a builder returned as a plain Object.
 */
package com.dratetor.router.protocol.function.react;

public interface ReactHelperProtocol {

    boolean isUseDeveloperSupport();

    void showDevOptionsDialog();

    String getJsBundleFile();

    String getJsMainModulePath();

    Object getReactInstanceManagerBuilder();

    String getBundleAssetName();
}
