package com.dratetor;

public final class R {
    private R() {}

    public static final class style {
        private style() {}

        public static final int common_theme               = 2131165565;
        public static final int ft_tipsdialog_basestyle_Dialog = 2131165568;
        public static final int roundtable_splashDialog = 2131165569;
    }

    public static final class string {
        private string() {}

        public static final int app_name                   = 2131099648;
        public static final int cn_exit_cancel             = 2131099816;
        public static final int cn_exit_confirm            = 2131099817;
        public static final int cn_exit_message            = 2131099818;
        public static final int cn_exit_title              = 2131099819;
        public static final int kr_before_permission_button_ok= 2131100511;
        public static final int kr_before_permission_msg   = 2131100512;
        public static final int kr_before_permission_title = 2131100513;
        public static final int kr_exit_cancel             = 2131100527;
        public static final int kr_exit_confirm            = 2131100528;
        public static final int kr_exit_message            = 2131100529;
        public static final int kr_exit_title              = 2131100530;
        public static final int kr_over_permission_button_cancel= 2131100544;
        public static final int kr_over_permission_button_setting= 2131100545;
        public static final int kr_over_permission_msg     = 2131100546;
        public static final int kr_over_permission_title   = 2131100547;
        public static final int permission_msg_ja          = 2131100627;
        public static final int permission_msg_ko          = 2131100628;
        public static final int permission_msg_th          = 2131100629;
        public static final int permission_msg_tw          = 2131100630;
        public static final int permission_msg_us          = 2131100631;
        public static final int permission_msg_vi          = 2131100632;
        public static final int permission_msg_zh          = 2131100633;
        public static final int roundtable_version         = 2131100638;
        public static final int th_exit_cancel             = 2131100691;
        public static final int th_exit_confirm            = 2131100692;
        public static final int th_exit_message            = 2131100693;
        public static final int th_exit_title              = 2131100694;
        public static final int tw_exit_cancel             = 2131100785;
        public static final int tw_exit_confirm            = 2131100786;
        public static final int tw_exit_message            = 2131100787;
        public static final int tw_exit_title              = 2131100788;
        public static final int us_exit_cancel             = 2131100878;
        public static final int us_exit_confirm            = 2131100879;
        public static final int us_exit_message            = 2131100880;
        public static final int us_exit_title              = 2131100881;
        public static final int vn_exit_cancel             = 2131100966;
        public static final int vn_exit_confirm            = 2131100967;
        public static final int vn_exit_message            = 2131100968;
        public static final int vn_exit_title              = 2131100969;
    }

    public static final class layout {
        private layout() {}

        public static final int ft_tipsdialog_base_dialog  = 2130968631;
    }

    public static final class id {
        private id() {}

        public static final int ft_tipsdialog_divide_ngandpt= 2131230878;
        public static final int ft_tipsdialog_no_back_content= 2131230879;
        public static final int ft_tipsdialog_no_back_message= 2131230880;
        public static final int ft_tipsdialog_no_back_negativeButton= 2131230881;
        public static final int ft_tipsdialog_no_back_positiveButton= 2131230882;
        public static final int ft_tipsdialog_no_back_title= 2131230883;
    }

    public static final class color {
        private color() {}

        public static final int colorBackground            = 2131034220;
    }
}
