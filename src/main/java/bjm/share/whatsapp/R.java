package bjm.share.whatsapp;

public final class R {
    private R() {
    }

    public static final class color {

        public static final int colorBackground = 2131099751;

        private color() {
        }
    }

    public static final class id {

        public static final int ft_tipsdialog_divide_ngandpt = 2131296392;
        public static final int ft_tipsdialog_no_back_content = 2131296393;
        public static final int ft_tipsdialog_no_back_message = 2131296394;
        public static final int ft_tipsdialog_no_back_negativeButton = 2131296395;
        public static final int ft_tipsdialog_no_back_positiveButton = 2131296396;
        public static final int ft_tipsdialog_no_back_title = 2131296397;

        private id() {
        }
    }

    public static final class layout {

        public static final int ft_tipsdialog_base_dialog = 2131427376;

        private layout() {
        }
    }

    public static final class string {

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

        private string() {
        }
    }

    public static final class style {

        public static final int common_theme = 2131689883;
        public static final int ft_tipsdialog_basestyle_Dialog = 2131689886;
        public static final int roundtable_splashDialog = 2131689887;

        private style() {
        }
    }
}
