package com.dratetor.router.component;

/**
 * 检查工具的组件位
 */
public class CheckToolComponent extends ServiceComponent {
}
