package com.prinoria;

public final class R {
    private R() {
    }

    public static final class style {
        private style() {
        }

        public static final int common_theme = 2131689883;
        public static final int roundtable_splashDialog = 2131689887;
    }

    public static final class string {
        private string() {
        }

        public static final int app_name = 2131623967;
        public static final int cn_exit_cancel = 2131624077;
        public static final int cn_exit_confirm = 2131624078;
        public static final int cn_exit_message = 2131624079;
        public static final int cn_exit_title = 2131624080;
        public static final int kr_before_permission_button_ok = 2131624518;
        public static final int kr_before_permission_msg = 2131624519;
        public static final int kr_before_permission_title = 2131624520;
        public static final int kr_exit_cancel = 2131624534;
        public static final int kr_exit_confirm = 2131624535;
        public static final int kr_exit_message = 2131624536;
        public static final int kr_exit_title = 2131624537;
        public static final int kr_over_permission_button_cancel = 2131624551;
        public static final int kr_over_permission_button_setting = 2131624552;
        public static final int kr_over_permission_msg = 2131624553;
        public static final int kr_over_permission_title = 2131624554;
        public static final int permission_msg_en = 2131624597;
        public static final int permission_msg_ja = 2131624598;
        public static final int permission_msg_ko = 2131624599;
        public static final int permission_msg_th = 2131624600;
        public static final int permission_msg_tw = 2131624601;
        public static final int permission_msg_vi = 2131624603;
        public static final int permission_msg_zh = 2131624604;
    }

    public static final class layout {
        private layout() {
        }

        public static final int roundtable_splash = 2131427405;
    }

    public static final class id {
        private id() {
        }

        public static final int fl_rt_container = 2131296378;
        public static final int iv_rt_splash = 2131296431;
        public static final int iv_rt_splash_fill = 2131296432;
    }
}
