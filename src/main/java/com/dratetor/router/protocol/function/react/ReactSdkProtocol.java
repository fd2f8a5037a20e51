package com.dratetor.router.protocol.function.react;

/**
 * Declares only the start and finish entry points for React.
 */
public interface ReactSdkProtocol {
    /**
     * 启动相关 代码 写着里面
     */
    void startReact();

    /**
     * 怎么结束代码写这里
     */
    void finishReact();
}
