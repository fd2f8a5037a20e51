package com.dratetor.router.component;

/**
 * apcg 游戏的组件位, 游戏消息由 GameProxyToolComponent.callAPCGUnity 转交
 */
public class ApcgComponent extends ServiceComponent {
}
