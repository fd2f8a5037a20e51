package com.jalvivel.foundation;

public final class R {
    private R() {}

    public static final class style {
        public static final int commonDialog = 2131165564;
        public static final int ft_foundation_sdk_Dialog = 2131165567;
        private style() {}
    }
    public static final class string {
        private string() {}

        public static final int ft_foundation_sdk_dataSubmitingStr = 2131100110;
        public static final int ft_foundation_sdk_date_yestoday = 2131100111;
        public static final int ft_foundation_sdk_dock_dialog_btn_ok_str = 2131100112;
        public static final int ft_foundation_sdk_finish = 2131100113;
        public static final int ft_foundation_sdk_floatWindow_accountManagerStr = 2131100114;
        public static final int ft_foundation_sdk_floatWindow_accountManager_info = 2131100115;
        public static final int ft_foundation_sdk_get_sdcard_error_tips_str = 2131100116;
        public static final int ft_foundation_sdk_netWorkErrorStr = 2131100117;
        public static final int ft_foundation_sdk_open_webview = 2131100118;
        public static final int ft_foundation_sdk_pay_result_cancel = 2131100119;
        public static final int ft_foundation_sdk_pay_result_failed = 2131100120;
        public static final int ft_foundation_sdk_pay_result_success = 2131100121;
        public static final int ft_foundation_sdk_photo_exception_hint = 2131100122;
        public static final int ft_foundation_sdk_question_image_pick_error = 2131100123;
        public static final int ft_foundation_sdk_register_screenshot_tips_str = 2131100124;
        public static final int ft_foundation_wran_title = 2131100125;
    }
    public static final class layout {
        private layout() {}

        public static final int ft_foundation_sdk_activity = 2130968628;
        public static final int ft_foundation_sdk_dialog = 2130968629;
        public static final int ft_foundation_sdk_page_header = 2130968630;
    }
    public static final class id {
        private id() {}

        public static final int circle = 2131230828;
        public static final int comet = 2131230843;
        public static final int ft_foundation_sdk_activity_root = 2131230871;
        public static final int ft_foundation_sdk_dialog_root = 2131230872;
        public static final int ft_foundation_sdk_finish = 2131230873;
        public static final int ft_foundation_sdk_float_account_manager_backImageViewId = 2131230874;
        public static final int ft_foundation_sdk_float_account_manager_backLlId = 2131230875;
        public static final int ft_foundation_sdk_float_account_manager_navigationLlId = 2131230876;
        public static final int ft_foundation_sdk_float_account_manager_titleTextViewId = 2131230877;
        public static final int horizontal = 2131230891;
        public static final int system = 2131231012;
        public static final int wave = 2131231089;
    }
    public static final class drawable {
        private drawable() {}

        public static final int ft_foundation_sdk_back = 2130837676;
        public static final int ft_foundation_sdk_btn_gray_close_normal = 2130837677;
        public static final int ft_foundation_sdk_btn_gray_close_pressed = 2130837678;
        public static final int ft_foundation_sdk_button_gray_close = 2130837679;
        public static final int ft_foundation_sdk_hide_pwd = 2130837680;
        public static final int ft_foundation_sdk_show_pwd = 2130837681;
    }
    public static final class dimen {
        private dimen() {}

        public static final int ft_foundation_sdk_font_size10 = 2131492982;
        public static final int ft_foundation_sdk_font_size12 = 2131492983;
        public static final int ft_foundation_sdk_font_size13 = 2131492984;
        public static final int ft_foundation_sdk_font_size14 = 2131492985;
        public static final int ft_foundation_sdk_font_size16 = 2131492986;
        public static final int ft_foundation_sdk_font_size17 = 2131492987;
        public static final int ft_foundation_sdk_font_size18 = 2131492988;
        public static final int ft_foundation_sdk_font_size20 = 2131492989;
        public static final int ft_foundation_sdk_font_size32 = 2131492990;
        public static final int ft_foundation_sdk_font_size6 = 2131492991;
        public static final int ft_foundation_sdk_margin0 = 2131492992;
        public static final int ft_foundation_sdk_margin1 = 2131492993;
        public static final int ft_foundation_sdk_margin10 = 2131492994;
        public static final int ft_foundation_sdk_margin12 = 2131492995;
        public static final int ft_foundation_sdk_margin12_5 = 2131492996;
        public static final int ft_foundation_sdk_margin13 = 2131492997;
        public static final int ft_foundation_sdk_margin15 = 2131492998;
        public static final int ft_foundation_sdk_margin16 = 2131492999;
        public static final int ft_foundation_sdk_margin18 = 2131493000;
        public static final int ft_foundation_sdk_margin18_3 = 2131493001;
        public static final int ft_foundation_sdk_margin2 = 2131493002;
        public static final int ft_foundation_sdk_margin20 = 2131493003;
        public static final int ft_foundation_sdk_margin3 = 2131493004;
        public static final int ft_foundation_sdk_margin4 = 2131493005;
        public static final int ft_foundation_sdk_margin5 = 2131493006;
        public static final int ft_foundation_sdk_margin6 = 2131493007;
        public static final int ft_foundation_sdk_margin7 = 2131493008;
        public static final int ft_foundation_sdk_margin8 = 2131493009;
        public static final int ft_foundation_sdk_margin9 = 2131493010;
    }
    public static final class color {
        public static final int ft_component_foundation_color_purple = 2131034259;
        private color() {}

        public static final int ft_foundation_sdk_black = 2131034260;
        public static final int ft_foundation_sdk_navigation_background = 2131034261;
        public static final int ft_foundation_sdk_page_background = 2131034262;
        public static final int ft_foundation_sdk_sdk_gray = 2131034263;
        public static final int ft_foundation_sdk_title_color = 2131034264;
        public static final int ft_foundation_sdk_title_textcolor = 2131034265;
        public static final int ft_foundation_sdk_transparent = 2131034266;
        public static final int ft_foundation_sdk_white = 2131034267;
    }
    public static final class attr {
        private attr() {}

        public static final int bga_pb_isCapRounded = 2131361847;
        public static final int bga_pb_isHiddenText = 2131361848;
        public static final int bga_pb_mode = 2131361849;
        public static final int bga_pb_radius = 2131361850;
        public static final int bga_pb_reachedColor = 2131361851;
        public static final int bga_pb_reachedHeight = 2131361852;
        public static final int bga_pb_textColor = 2131361853;
        public static final int bga_pb_textMargin = 2131361854;
        public static final int bga_pb_textSize = 2131361855;
        public static final int bga_pb_unReachedColor = 2131361856;
        public static final int bga_pb_unReachedHeight = 2131361857;
        public static final int clear_src = 2131361882;
        public static final int warn_title = 2131362139;
    }
    public static final class styleable {
        private styleable() {}

        public static final int[] ft_foundation_component_FtProgressBar = { 2131361847, 2131361848,
                2131361849, 2131361850, 2131361851, 2131361852, 2131361853,
                2131361854, 2131361855, 2131361856, 2131361857 };
        public static final int ft_foundation_component_FtProgressBar_bga_pb_isCapRounded = 0;
        public static final int ft_foundation_component_FtProgressBar_bga_pb_isHiddenText = 1;
        public static final int ft_foundation_component_FtProgressBar_bga_pb_mode = 2;
        public static final int ft_foundation_component_FtProgressBar_bga_pb_radius = 3;
        public static final int ft_foundation_component_FtProgressBar_bga_pb_reachedColor = 4;
        public static final int ft_foundation_component_FtProgressBar_bga_pb_reachedHeight = 5;
        public static final int ft_foundation_component_FtProgressBar_bga_pb_textColor = 6;
        public static final int ft_foundation_component_FtProgressBar_bga_pb_textMargin = 7;
        public static final int ft_foundation_component_FtProgressBar_bga_pb_textSize = 8;
        public static final int ft_foundation_component_FtProgressBar_bga_pb_unReachedColor = 9;
        public static final int ft_foundation_component_FtProgressBar_bga_pb_unReachedHeight = 10;
        public static final int[] ft_foundation_sdk_clearEdit = { 2131361882, 2131362139 };
        public static final int ft_foundation_sdk_clearEdit_clear_src = 0;
        public static final int ft_foundation_sdk_clearEdit_warn_title = 1;
    }
}
