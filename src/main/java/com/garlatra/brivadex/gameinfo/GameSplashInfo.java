package com.garlatra.brivadex.gameinfo;

/**
 * 游戏闪屏信息 (BRIVADEX.doSplash 收下, 不读)
 */
public class GameSplashInfo {
}
