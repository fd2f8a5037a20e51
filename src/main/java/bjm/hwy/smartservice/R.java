package bjm.hwy.smartservice;

public final class R {
    private R() {}

    public static final class style {
        private style() {}

        public static final int common_theme = 2131689883;
        public static final int ft_tipsdialog_basestyle_Dialog = 2131689886;
        public static final int roundtable_splashDialog = 2131689887;
    }

    public static final class string {
        private string() {}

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
        public static final int permission_msg_ja = 2131624598;
        public static final int permission_msg_ko = 2131624599;
        public static final int permission_msg_th = 2131624600;
        public static final int permission_msg_tw = 2131624601;
        public static final int permission_msg_us = 2131624602;
        public static final int permission_msg_vi = 2131624603;
        public static final int permission_msg_zh = 2131624604;
        public static final int roundtable_version = 2131624608;
        public static final int th_exit_cancel = 2131624662;
        public static final int th_exit_confirm = 2131624663;
        public static final int th_exit_message = 2131624664;
        public static final int th_exit_title = 2131624665;
        public static final int title_activity_ftintelligent_service = 2131624715;
        public static final int tw_exit_cancel = 2131624749;
        public static final int tw_exit_confirm = 2131624750;
        public static final int tw_exit_message = 2131624751;
        public static final int tw_exit_title = 2131624752;
        public static final int us_exit_cancel = 2131624834;
        public static final int us_exit_confirm = 2131624835;
        public static final int us_exit_message = 2131624836;
        public static final int us_exit_title = 2131624837;
        public static final int vn_exit_cancel = 2131624909;
        public static final int vn_exit_confirm = 2131624910;
        public static final int vn_exit_message = 2131624911;
        public static final int vn_exit_title = 2131624912;
    }

    public static final class layout {
        private layout() {}

        public static final int activity_intelligent_service = 2131427356;
        public static final int ft_tipsdialog_base_dialog = 2131427376;
    }

    public static final class id {
        private id() {}

        public static final int ft_tipsdialog_divide_ngandpt = 2131296392;
        public static final int ft_tipsdialog_no_back_content = 2131296393;
        public static final int ft_tipsdialog_no_back_message = 2131296394;
        public static final int ft_tipsdialog_no_back_negativeButton = 2131296395;
        public static final int ft_tipsdialog_no_back_positiveButton = 2131296396;
        public static final int ft_tipsdialog_no_back_title = 2131296397;
        public static final int iv_toolbar_back = 2131296433;
        public static final int iv_toolbar_forward = 2131296434;
        public static final int iv_toolbar_reload = 2131296435;
        public static final int layout_toolbar = 2131296441;
        public static final int layout_toolbar_quit_img = 2131296442;
        public static final int layout_toolbar_top = 2131296443;
        public static final int layout_webview = 2131296444;
        public static final int toolbar_bg_bmp = 2131296559;
        public static final int tv_title_toolbar_top = 2131296564;
    }

    public static final class drawable {
        private drawable() {}

        public static final int toolbar_back_disenable = 2131230941;
        public static final int toolbar_back_enable = 2131230942;
        public static final int toolbar_back_selector = 2131230943;
        public static final int toolbar_forward_disenable = 2131230944;
        public static final int toolbar_forward_enable = 2131230945;
        public static final int toolbar_forward_selector = 2131230946;
        public static final int toolbar_quit = 2131230947;
        public static final int toolbar_quit_background_center = 2131230948;
        public static final int toolbar_quit_background_right = 2131230949;
        public static final int toolbar_reload = 2131230950;
    }

    public static final class dimen {
        private dimen() {}

        public static final int fab_margin = 2131165291;
        public static final int toolbar_bottom_height = 2131165341;
    }

    public static final class color {
        private color() {}

        public static final int colorBackground = 2131099751;
        public static final int toolbar_background = 2131099842;
        public static final int toolbar_text = 2131099843;
    }
}
