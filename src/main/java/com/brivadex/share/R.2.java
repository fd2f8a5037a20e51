package com.brivadex.share;

/** @noinspection ALL */
public final class R {
    private R() {
    }

    public static final class color {
        public static final int colorBackground = 2131099751;
 
        private color() {
        }

 
    }

    public static final class drawable {
        public static final int hwy_share = 2131230903;
        public static final int hwy_share_fb = 2131230904;
        public static final int hwy_share_line = 2131230905;
        public static final int hwy_share_qq = 2131230906;
        public static final int hwy_share_qq_f = 2131230907;
        public static final int hwy_share_tw = 2131230908;
        public static final int hwy_share_wb = 2131230909;
        public static final int hwy_share_whatsapp = 2131230910;
        public static final int hwy_share_wx = 2131230911;
        public static final int hwy_share_wx_f = 2131230912;
 
        private drawable() {
        }

 
    }

    public static final class id {
        public static final int fl_rt_container = 2131296378;
        public static final int ft_tipsdialog_divide_ngandpt = 2131296392;
        public static final int ft_tipsdialog_no_back_content = 2131296393;
        public static final int ft_tipsdialog_no_back_message = 2131296394;
        public static final int ft_tipsdialog_no_back_negativeButton = 2131296395;
        public static final int ft_tipsdialog_no_back_positiveButton = 2131296396;
        public static final int ft_tipsdialog_no_back_title = 2131296397;
        public static final int grid_view = 2131296403;
        public static final int iv_rt_splash = 2131296431;
        public static final int iv_rt_splash_fill = 2131296432;
        public static final int imageView = 2131296417;
        public static final int textView = 2131296548;
 
        private id() {
        }

 
    }

    public static final class layout {
        public static final int ft_tipsdialog_base_dialog = 2131427376;
        public static final int layout_dialog = 2131427378;
        public static final int layout_item = 2131427380;
        public static final int roundtable_splash = 2131427405;
 
        private layout() {
        }

 
    }

    public static final class string {
        public static final int app_name = 2131623967;
        public static final int cn_exit_cancel = 2131624077;
        public static final int cn_exit_confirm = 2131624078;
        public static final int cn_exit_message = 2131624079;
        public static final int cn_exit_title = 2131624080;
        public static final int cn_share_line_install_error = 2131624115;
        public static final int cn_share_whatsapp_install_error = 2131624116;
        public static final int facebook = 2131624236;
        public static final int hwy = 2131624441;
        public static final int jp_share_line_install_error = 2131624483;
        public static final int jp_share_whatsapp_install_error = 2131624484;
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
        public static final int kr_share_line_install_error = 2131624567;
        public static final int kr_share_whatsapp_install_error = 2131624568;
        public static final int line = 2131624592;
        public static final int permission_msg_en = 2131624597;
        public static final int permission_msg_ja = 2131624598;
        public static final int permission_msg_ko = 2131624599;
        public static final int permission_msg_th = 2131624600;
        public static final int permission_msg_tw = 2131624601;
        public static final int permission_msg_us = 2131624602;
        public static final int permission_msg_vi = 2131624603;
        public static final int permission_msg_zh = 2131624604;
        public static final int qq = 2131624606;
        public static final int qq_f = 2131624607;
        public static final int roundtable_version = 2131624608;
        public static final int th_exit_cancel = 2131624662;
        public static final int th_exit_confirm = 2131624663;
        public static final int th_exit_message = 2131624664;
        public static final int th_exit_title = 2131624665;
        public static final int th_share_line_install_error = 2131624694;
        public static final int th_share_whatsapp_install_error = 2131624695;
        public static final int tw_exit_cancel = 2131624749;
        public static final int tw_exit_confirm = 2131624750;
        public static final int tw_exit_message = 2131624751;
        public static final int tw_exit_title = 2131624752;
        public static final int tw_share_line_install_error = 2131624787;
        public static final int tw_share_whatsapp_install_error = 2131624788;
        public static final int twitter = 2131624812;
        public static final int us_exit_cancel = 2131624834;
        public static final int us_exit_confirm = 2131624835;
        public static final int us_exit_message = 2131624836;
        public static final int us_exit_title = 2131624837;
        public static final int us_share_line_install_error = 2131624872;
        public static final int us_share_whatsapp_install_error = 2131624873;
        public static final int vn_exit_cancel = 2131624909;
        public static final int vn_exit_confirm = 2131624910;
        public static final int vn_exit_message = 2131624911;
        public static final int vn_exit_title = 2131624912;
        public static final int vn_share_line_install_error = 2131624919;
        public static final int vn_share_whatsapp_install_error = 2131624920;
        public static final int wb = 2131624938;
        public static final int wb_f = 2131624939;
        public static final int whatsapp = 2131624940;
        public static final int wx = 2131624941;
        public static final int wx_f = 2131624942;
 
        private string() {
        }

 
    }

    public static final class style {
        public static final int AppBaseTheme = 2131689477;
        public static final int AppTheme = 2131689478;
        public static final int common_theme = 2131689883;
        public static final int dialogstyle = 2131689884;
        public static final int ft_tipsdialog_basestyle_Dialog = 2131689886;
        public static final int roundtable_splashDialog = 2131689887;
 
        private style() {
        }

 
    }
}
