package com.dratetor.router.component;

/**
 * 下载工具的组件位
 */
public class DownloadToolComponent extends ServiceComponent {
}
