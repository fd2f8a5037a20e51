package com.jalvivel.foundation;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int clear_src = 2130968660;
        public static final int warn_title = 2130968910;

        private attr() {
        }
    }

    public static final class color {
        public static final int ft_component_foundation_color_purple = 2131099792;
        public static final int ft_foundation_sdk_black = 2131099793;
        public static final int ft_foundation_sdk_navigation_background = 2131099794;
        public static final int ft_foundation_sdk_page_background = 2131099795;
        public static final int ft_foundation_sdk_title_color = 2131099796;
        public static final int ft_foundation_sdk_title_textcolor = 2131099797;
        public static final int ft_foundation_sdk_transparent = 2131099798;
        public static final int ft_foundation_sdk_white = 2131099799;

        private color() {
        }
    }

    public static final class dimen {
        public static final int ft_foundation_sdk_font_size14 = 2131165293;
        public static final int ft_foundation_sdk_font_size20 = 2131165294;
        public static final int ft_foundation_sdk_margin0 = 2131165295;
        public static final int ft_foundation_sdk_margin1 = 2131165296;
        public static final int ft_foundation_sdk_margin10 = 2131165297;
        public static final int ft_foundation_sdk_margin12 = 2131165298;
        public static final int ft_foundation_sdk_margin12_5 = 2131165299;
        public static final int ft_foundation_sdk_margin13 = 2131165300;
        public static final int ft_foundation_sdk_margin15 = 2131165301;
        public static final int ft_foundation_sdk_margin16 = 2131165302;
        public static final int ft_foundation_sdk_margin18 = 2131165303;
        public static final int ft_foundation_sdk_margin18_3 = 2131165304;
        public static final int ft_foundation_sdk_margin2 = 2131165305;
        public static final int ft_foundation_sdk_margin20 = 2131165306;
        public static final int ft_foundation_sdk_margin3 = 2131165307;
        public static final int ft_foundation_sdk_margin4 = 2131165308;
        public static final int ft_foundation_sdk_margin5 = 2131165309;
        public static final int ft_foundation_sdk_margin6 = 2131165310;
        public static final int ft_foundation_sdk_margin7 = 2131165311;
        public static final int ft_foundation_sdk_margin8 = 2131165312;
        public static final int ft_foundation_sdk_margin9 = 2131165313;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int ft_foundation_sdk_back = 2131230895;
        public static final int ft_foundation_sdk_btn_gray_close_normal = 2131230896;
        public static final int ft_foundation_sdk_btn_gray_close_pressed = 2131230897;
        public static final int ft_foundation_sdk_button_gray_close = 2131230898;
        public static final int ft_foundation_sdk_hide_pwd = 2131230899;
        public static final int ft_foundation_sdk_show_pwd = 2131230900;

        private drawable() {
        }
    }

    public static final class id {
        public static final int ft_foundation_sdk_activity_root = 2131296385;
        public static final int ft_foundation_sdk_dialog_root = 2131296386;
        public static final int ft_foundation_sdk_finish = 2131296387;
        public static final int ft_foundation_sdk_float_account_manager_backImageViewId = 2131296388;
        public static final int ft_foundation_sdk_float_account_manager_backLlId = 2131296389;
        public static final int ft_foundation_sdk_float_account_manager_navigationLlId = 2131296390;
        public static final int ft_foundation_sdk_float_account_manager_titleTextViewId = 2131296391;

        private id() {
        }
    }

    public static final class layout {
        public static final int ft_foundation_sdk_activity = 2131427373;
        public static final int ft_foundation_sdk_dialog = 2131427374;
        public static final int ft_foundation_sdk_page_header = 2131427375;

        private layout() {
        }
    }

    public static final class string {
        public static final int ft_foundation_sdk_dataSubmitingStr = 2131624239;
        public static final int ft_foundation_sdk_date_yestoday = 2131624240;
        public static final int ft_foundation_sdk_dock_dialog_btn_ok_str = 2131624241;
        public static final int ft_foundation_sdk_finish = 2131624242;
        public static final int ft_foundation_sdk_floatWindow_accountManagerStr = 2131624243;
        public static final int ft_foundation_sdk_floatWindow_accountManager_info = 2131624244;
        public static final int ft_foundation_sdk_get_sdcard_error_tips_str = 2131624245;
        public static final int ft_foundation_sdk_netWorkErrorStr = 2131624246;
        public static final int ft_foundation_sdk_open_webview = 2131624247;
        public static final int ft_foundation_sdk_pay_result_cancel = 2131624248;
        public static final int ft_foundation_sdk_pay_result_failed = 2131624249;
        public static final int ft_foundation_sdk_pay_result_success = 2131624250;
        public static final int ft_foundation_sdk_photo_exception_hint = 2131624251;
        public static final int ft_foundation_sdk_question_image_pick_error = 2131624252;
        public static final int ft_foundation_sdk_register_screenshot_tips_str = 2131624253;
        public static final int ft_foundation_wran_title = 2131624254;

        private string() {
        }
    }

    public static final class style {
        public static final int commonDialog = 2131689882;
        public static final int ft_foundation_sdk_Dialog = 2131689885;

        private style() {
        }
    }

    public static final class styleable {
        public static final int[] ft_foundation_sdk_clearEdit = new int[]{2130968660, 2130968910};
        public static final int ft_foundation_sdk_clearEdit_clear_src = 0;
        public static final int ft_foundation_sdk_clearEdit_warn_title = 1;

        private styleable() {
        }
    }
}
