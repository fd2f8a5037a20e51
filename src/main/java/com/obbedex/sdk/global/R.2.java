package com.obbedex.sdk.global;

public final class R {

    public static final class color {
        public static final int bjmgf_sdk_account_line = 0x7f06001f;
        public static final int bjmgf_sdk_account_page_bg = 0x7f060020;
        public static final int bjmgf_sdk_black = 0x7f060021;
        public static final int bjmgf_sdk_blue = 0x7f060022;
        public static final int bjmgf_sdk_blue_line = 0x7f060023;
        public static final int bjmgf_sdk_btn_blue_normal_big = 0x7f060024;
        public static final int bjmgf_sdk_btn_blue_pressed_big = 0x7f060025;
        public static final int bjmgf_sdk_button_blue = 0x7f060026;
        public static final int bjmgf_sdk_dark_gray = 0x7f060027;
        public static final int bjmgf_sdk_dark_red = 0x7f060028;
        public static final int bjmgf_sdk_dialog_button = 0x7f060029;
        public static final int bjmgf_sdk_dialog_button_other = 0x7f06002a;
        public static final int bjmgf_sdk_dialog_content = 0x7f06002b;
        public static final int bjmgf_sdk_dialog_title = 0x7f06002c;
        public static final int bjmgf_sdk_divider_color = 0x7f06002d;
        public static final int bjmgf_sdk_editTextFontGray = 0x7f06002e;
        public static final int bjmgf_sdk_gap_gray = 0x7f06002f;
        public static final int bjmgf_sdk_good_detail_text_gray = 0x7f060030;
        public static final int bjmgf_sdk_google_login_unselect = 0x7f060031;
        public static final int bjmgf_sdk_gray = 0x7f060032;
        public static final int bjmgf_sdk_gray_c9 = 0x7f060033;
        public static final int bjmgf_sdk_light_blue = 0x7f060034;
        public static final int bjmgf_sdk_light_gray = 0x7f060035;
        public static final int bjmgf_sdk_line_gray = 0x7f060036;
        public static final int bjmgf_sdk_login_in_with_another_account = 0x7f060037;
        public static final int bjmgf_sdk_login_item_normal = 0x7f060038;
        public static final int bjmgf_sdk_login_item_press = 0x7f060039;
        public static final int bjmgf_sdk_login_text = 0x7f06003a;
        public static final int bjmgf_sdk_navigation_background = 0x7f06003b;
        public static final int bjmgf_sdk_orange = 0x7f06003c;
        public static final int bjmgf_sdk_page_background = 0x7f06003d;
        public static final int bjmgf_sdk_question_file = 0x7f06003e;
        public static final int bjmgf_sdk_question_font_color = 0x7f06003f;
        public static final int bjmgf_sdk_question_font_line = 0x7f060040;
        public static final int bjmgf_sdk_recharge_light_red = 0x7f060041;
        public static final int bjmgf_sdk_red = 0x7f060042;
        public static final int bjmgf_sdk_service_background = 0x7f060043;
        public static final int bjmgf_sdk_splash_login_color = 0x7f060044;
        public static final int bjmgf_sdk_splash_login_google_color = 0x7f060045;
        public static final int bjmgf_sdk_splash_register_color = 0x7f060046;
        public static final int bjmgf_sdk_textPhone = 0x7f060047;
        public static final int bjmgf_sdk_text_bg_sms_pay_pink = 0x7f060048;
        public static final int bjmgf_sdk_text_bg_yellow = 0x7f060049;
        public static final int bjmgf_sdk_text_blue = 0x7f06004a;
        public static final int bjmgf_sdk_text_gray = 0x7f06004b;
        public static final int bjmgf_sdk_text_hint_black = 0x7f06004c;
        public static final int bjmgf_sdk_text_invitecode_blue = 0x7f06004d;
        public static final int bjmgf_sdk_text_light_gray = 0x7f06004e;
        public static final int bjmgf_sdk_text_pink = 0x7f06004f;
        public static final int bjmgf_sdk_text_price_color = 0x7f060050;
        public static final int bjmgf_sdk_text_register_service = 0x7f060051;
        public static final int bjmgf_sdk_text_wish_gamename_color = 0x7f060052;
        public static final int bjmgf_sdk_text_wish_role_color = 0x7f060053;
        public static final int bjmgf_sdk_textgray = 0x7f060054;
        public static final int bjmgf_sdk_title_color = 0x7f060055;
        public static final int bjmgf_sdk_title_textcolor = 0x7f060056;
        public static final int bjmgf_sdk_transparent = 0x7f060057;
        public static final int bjmgf_sdk_try_change_hint_word = 0x7f060058;
        public static final int bjmgf_sdk_white = 0x7f060059;
        public static final int refresh_progress_3 = 0x7f0600b5;
        public static final int white1 = 0x7f060100;
        
        private color(){}
    }
    
    public static final class string {
    	public static final int ft_sdk_rule_dialog_wish_account_login = 0x7f0e0161;
    	public static final int ft_sdk_rule_login_dialog_confirm_password_unequal = 0x7f0e0177;
    	public static final int ft_sdk_rule_login_dialog_correct_check_code = 0x7f0e017c;
    	public static final int ft_sdk_rule_login_dialog_correct_mail = 0x7f0e0185;
    	public static final int ft_sdk_rule_login_dialog_correct_password = 0x7f0e018a;
    	public static final int ft_sdk_rule_login_dialog_correct_six_check_code = 0x7f0e018f;
    	public static final int ft_sdk_rule_login_dialog_invalid_confirm_password = 0x7f0e01b5;
    	public static final int ft_sdk_rule_login_dialog_invalid_password = 0x7f0e01be;
    	public static final int ft_sdk_rule_login_dialog_login = 0x7f0e01d6;
    	public static final int ft_sdk_rule_login_dialog_send_mail_to_check = 0x7f0e01e7;
    	public static final int app_name = 0x7f0e001f;
        public static final int bjmgf_sdk_ClickRetryStr = 0x7f0e0020;
        public static final int bjmgf_sdk_Google_login_str = 0x7f0e0021;
        public static final int bjmgf_sdk_Initialization_failed = 0x7f0e0022;
        public static final int bjmgf_sdk_account_role_try_name = 0x7f0e0023;
        public static final int bjmgf_sdk_add_photos_to_gallery = 0x7f0e0024;
        public static final int bjmgf_sdk_already_formal_user = 0x7f0e0025;
        public static final int bjmgf_sdk_bind_current_wish_account = 0x7f0e0026;
        public static final int bjmgf_sdk_bind_successful = 0x7f0e0027;
        public static final int bjmgf_sdk_change_login_method = 0x7f0e0028;
        public static final int bjmgf_sdk_checkupdate_button_close = 0x7f0e0029;
        public static final int bjmgf_sdk_checkupdate_text_update_version = 0x7f0e002a;
        public static final int bjmgf_sdk_connection_error = 0x7f0e002b;
        public static final int bjmgf_sdk_continue_to_update_or_not = 0x7f0e002c;
        public static final int bjmgf_sdk_continue_update = 0x7f0e002d;
        public static final int bjmgf_sdk_copen_the_page = 0x7f0e002e;
        public static final int bjmgf_sdk_customer_service_contact_information = 0x7f0e002f;
        public static final int bjmgf_sdk_data_verification_error = 0x7f0e0030;
        public static final int bjmgf_sdk_delete_your_account = 0x7f0e0031;
        public static final int bjmgf_sdk_dialog_accountManager_bindEmail_hint = 0x7f0e0032;
        public static final int bjmgf_sdk_dialog_accountManager_checkCode_hint = 0x7f0e0033;
        public static final int bjmgf_sdk_dialog_accountManager_password_hint = 0x7f0e0034;
        public static final int bjmgf_sdk_dialog_account_bind = 0x7f0e0035;
        public static final int bjmgf_sdk_dialog_account_unbind = 0x7f0e0036;
        public static final int bjmgf_sdk_dialog_has_wish_id = 0x7f0e0037;
        public static final int bjmgf_sdk_dialog_has_wish_id_login = 0x7f0e0038;
        public static final int bjmgf_sdk_dock_dialog_btn_cancel_str = 0x7f0e0039;
        public static final int bjmgf_sdk_dock_dialog_btn_ok_str = 0x7f0e003a;
        public static final int bjmgf_sdk_enter_the_game_first = 0x7f0e003b;
        public static final int bjmgf_sdk_exit = 0x7f0e003c;
        public static final int bjmgf_sdk_exit_the_game = 0x7f0e003d;
        public static final int bjmgf_sdk_facebook_login_str = 0x7f0e003e;
        public static final int bjmgf_sdk_failed_get_data_try_again_later = 0x7f0e003f;
        public static final int bjmgf_sdk_failed_to_get_the_product_list = 0x7f0e0040;
        public static final int bjmgf_sdk_failed_to_load_server = 0x7f0e0041;
        public static final int bjmgf_sdk_guest = 0x7f0e0042;
        public static final int bjmgf_sdk_guest_play = 0x7f0e0043;
        public static final int bjmgf_sdk_init_dialog_autologin = 0x7f0e0044;
        public static final int bjmgf_sdk_init_dialog_checknet_btnStr = 0x7f0e0045;
        public static final int bjmgf_sdk_init_dialog_connect_customer_serverStr = 0x7f0e0046;
        public static final int bjmgf_sdk_init_dialog_initStr = 0x7f0e0047;
        public static final int bjmgf_sdk_init_dialog_notUpdateVersion_btnStr = 0x7f0e0048;
        public static final int bjmgf_sdk_init_dialog_restart_btnStr = 0x7f0e0049;
        public static final int bjmgf_sdk_init_dialog_updateVersionStr = 0x7f0e004a;
        public static final int bjmgf_sdk_init_dialog_updateVersion_btnStr = 0x7f0e004b;
        public static final int bjmgf_sdk_logging_in = 0x7f0e004c;
        public static final int bjmgf_sdk_login = 0x7f0e004d;
        public static final int bjmgf_sdk_login_another_account = 0x7f0e004e;
        public static final int bjmgf_sdk_login_cancle = 0x7f0e004f;
        public static final int bjmgf_sdk_login_dialog_welcomeAgainTextViewStr = 0x7f0e0050;
        public static final int bjmgf_sdk_login_error = 0x7f0e0051;
        public static final int bjmgf_sdk_login_first = 0x7f0e0052;
        public static final int bjmgf_sdk_login_forget_pwd_text = 0x7f0e0053;
        public static final int bjmgf_sdk_login_out_quitGameBtnStr = 0x7f0e0054;
        public static final int bjmgf_sdk_netWorkErrorStr = 0x7f0e0055;
        public static final int bjmgf_sdk_network_abnormal_try_again_later = 0x7f0e0056;
        public static final int bjmgf_sdk_network_busy_try_again_later = 0x7f0e0057;
        public static final int bjmgf_sdk_network_timeout = 0x7f0e0058;
        public static final int bjmgf_sdk_no_login_and_login_first = 0x7f0e0059;
        public static final int bjmgf_sdk_no_network = 0x7f0e005a;
        public static final int bjmgf_sdk_not_allowed_to_buy = 0x7f0e005b;
        public static final int bjmgf_sdk_open_browser = 0x7f0e005c;
        public static final int bjmgf_sdk_parameter_error = 0x7f0e005d;
        public static final int bjmgf_sdk_payment_processing_do_not_try_again = 0x7f0e005e;
        public static final int bjmgf_sdk_please_wait = 0x7f0e005f;
        public static final int bjmgf_sdk_poor_connection_try_again = 0x7f0e0060;
        public static final int bjmgf_sdk_purchase_error_relogin = 0x7f0e0061;
        public static final int bjmgf_sdk_receiveMessageSuccessedStr = 0x7f0e0062;
        public static final int bjmgf_sdk_reconnect_later = 0x7f0e0063;
        public static final int bjmgf_sdk_register_dialog_checkCodeReSetBtnStr = 0x7f0e0064;
        public static final int bjmgf_sdk_register_dialog_checkCode_tv = 0x7f0e0065;
        public static final int bjmgf_sdk_register_dialog_confirm_btn = 0x7f0e0066;
        public static final int bjmgf_sdk_register_dialog_confirm_password_tv = 0x7f0e0067;
        public static final int bjmgf_sdk_register_dialog_email_tv = 0x7f0e0068;
        public static final int bjmgf_sdk_register_dialog_get_checkCode_btn = 0x7f0e0069;
        public static final int bjmgf_sdk_register_dialog_password_tv = 0x7f0e006a;
        public static final int bjmgf_sdk_register_sucess = 0x7f0e006b;
        public static final int bjmgf_sdk_request_firstpre_not_found_or_file_error = 0x7f0e006c;
        public static final int bjmgf_sdk_resend = 0x7f0e006d;
        public static final int bjmgf_sdk_restart = 0x7f0e006e;
        public static final int bjmgf_sdk_select_photos = 0x7f0e006f;
        public static final int bjmgf_sdk_stop_update = 0x7f0e0070;
        public static final int bjmgf_sdk_timeout = 0x7f0e0071;
        public static final int bjmgf_sdk_unable_to_pay_currently = 0x7f0e0072;
        public static final int bjmgf_sdk_update = 0x7f0e0073;
        public static final int bjmgf_sdk_update_Google_version_and_login = 0x7f0e0074;
        public static final int bjmgf_sdk_update_to_version = 0x7f0e0075;
        public static final int bjmgf_sdk_user_cancle = 0x7f0e0076;
        public static final int bjmgf_sdk_version = 0x7f0e0077;
        public static final int bjmgf_sdk_version_detection_failure = 0x7f0e0078;
        public static final int bjmgf_sdk_warn_title = 0x7f0e0079;
        public static final int bjmgf_sdk_welcome_to_game = 0x7f0e007a;
        public static final int bjmgf_sdk_wish_account_login = 0x7f0e007b;
        public static final int bjmgf_sdk_wrong_product_ID = 0x7f0e007c;
        private string(){}
    }

    public static final class layout {
        public static final int bjmgf_sdk_account_login_page = 0x7f0b001d;
        public static final int bjmgf_sdk_include_title = 0x7f0b001e;
        public static final int bjmgf_sdk_include_titlefix = 0x7f0b001f;
        public static final int bjmgf_sdk_include_titlefixed = 0x7f0b0020;
        public static final int bjmgf_sdk_init_page = 0x7f0b0021;
        public static final int bjmgf_sdk_protocol_page = 0x7f0b0022;
        public static final int bjmgf_sdk_real_dialog = 0x7f0b0023;
        public static final int bjmgf_sdk_welcome_page = 0x7f0b0024;
        public static final int bjmgf_sdk_wish_account_login_page = 0x7f0b0025;
        public static final int bjmgf_sdk_wish_account_register_page = 0x7f0b0026;
        
        private layout(){}
    }

    public static final class id {
        
        public static final int bjmgf_sdk_account_login_buttonId = 0x7f090022;
        public static final int bjmgf_sdk_account_login_nameEditTextId = 0x7f090023;
        public static final int bjmgf_sdk_account_login_passwordEditTextId = 0x7f090024;
        public static final int bjmgf_sdk_account_login_txt_forget_pwd = 0x7f090025;
        public static final int bjmgf_sdk_back = 0x7f090026;
        public static final int bjmgf_sdk_close_button = 0x7f090027;
        public static final int bjmgf_sdk_comeBack_login_dialog_textViewId = 0x7f090028;
        public static final int bjmgf_sdk_dialog_buttons_layout = 0x7f090029;
        public static final int bjmgf_sdk_dialog_content = 0x7f09002a;
        public static final int bjmgf_sdk_dialog_content_layout = 0x7f09002b;
        public static final int bjmgf_sdk_dialog_negative_btn = 0x7f09002c;
        public static final int bjmgf_sdk_dialog_positive_btn = 0x7f09002d;
        public static final int bjmgf_sdk_dialog_title = 0x7f09002e;
        public static final int bjmgf_sdk_initDialogLlId = 0x7f09002f;
        public static final int bjmgf_sdk_init_dialog_BtnByone = 0x7f090030;
        public static final int bjmgf_sdk_init_dialog_notUpdateBtn = 0x7f090031;
        public static final int bjmgf_sdk_init_dialog_progressBar = 0x7f090032;
        public static final int bjmgf_sdk_init_dialog_textView = 0x7f090033;
        public static final int bjmgf_sdk_init_dialog_updateBtn = 0x7f090034;
        public static final int bjmgf_sdk_init_dialog_updateLinearLayout = 0x7f090035;
        public static final int bjmgf_sdk_login_page_account_tv = 0x7f090036;
        public static final int bjmgf_sdk_login_page_pwd_tv = 0x7f090037;
        public static final int bjmgf_sdk_logoId = 0x7f090038;
        public static final int bjmgf_sdk_protocolCloseImageViewId = 0x7f090039;
        public static final int bjmgf_sdk_register_checkCode_ed = 0x7f09003a;
        public static final int bjmgf_sdk_register_checkCode_ll = 0x7f09003b;
        public static final int bjmgf_sdk_register_checkCode_tv = 0x7f09003c;
        public static final int bjmgf_sdk_register_confirm_btn = 0x7f09003d;
        public static final int bjmgf_sdk_register_confirm_password_ed = 0x7f09003e;
        public static final int bjmgf_sdk_register_confirm_password_tv = 0x7f09003f;
        public static final int bjmgf_sdk_register_email_ed = 0x7f090040;
        public static final int bjmgf_sdk_register_email_tv = 0x7f090041;
        public static final int bjmgf_sdk_register_get_checkCode_bt = 0x7f090042;
        public static final int bjmgf_sdk_register_password_ed = 0x7f090043;
        public static final int bjmgf_sdk_register_password_tv = 0x7f090044;
        public static final int bjmgf_sdk_wb = 0x7f090045;
        public static final int bjmgf_sdk_welcome_page_icon_Id = 0x7f090046;
        private id(){}
    }

    public static final class drawable {
        public static final int bjmgf_sdk_account_border = 0x7f080058;
        public static final int bjmgf_sdk_account_list_logo_fb = 0x7f080059;
        public static final int bjmgf_sdk_account_list_logo_google = 0x7f08005a;
        public static final int bjmgf_sdk_account_list_logo_naver = 0x7f08005b;
        public static final int bjmgf_sdk_account_list_logo_wish = 0x7f08005c;
        public static final int bjmgf_sdk_authview_cancel = 0x7f08005d;
        public static final int bjmgf_sdk_back = 0x7f08005e;
        public static final int bjmgf_sdk_bg = 0x7f08005f;
        public static final int bjmgf_sdk_blue_button_big_selector = 0x7f080060;
        public static final int bjmgf_sdk_blue_button_small_selector = 0x7f080061;
        public static final int bjmgf_sdk_btn_close_normal = 0x7f080062;
        public static final int bjmgf_sdk_btn_close_pressed = 0x7f080063;
        public static final int bjmgf_sdk_btn_gray_close_normal = 0x7f080064;
        public static final int bjmgf_sdk_btn_gray_close_pressed = 0x7f080065;
        public static final int bjmgf_sdk_btn_gray_normal_big = 0x7f080066;
        public static final int bjmgf_sdk_btn_red_normal_big = 0x7f080067;
        public static final int bjmgf_sdk_btn_red_normal_small = 0x7f080068;
        public static final int bjmgf_sdk_btn_red_pressed_big = 0x7f080069;
        public static final int bjmgf_sdk_btn_red_pressed_small = 0x7f08006a;
        public static final int bjmgf_sdk_button_background = 0x7f08006b;
        public static final int bjmgf_sdk_button_gray_close = 0x7f08006c;
        public static final int bjmgf_sdk_close_button = 0x7f08006d;
        public static final int bjmgf_sdk_edittext_background = 0x7f08006e;
        public static final int bjmgf_sdk_facebook_login = 0x7f08006f;
        public static final int bjmgf_sdk_google_login_no_select_bg = 0x7f080070;
        public static final int bjmgf_sdk_google_login_select_bg = 0x7f080071;
        public static final int bjmgf_sdk_login_item_selector = 0x7f080072;
        public static final int bjmgf_sdk_logo_small = 0x7f080073;
        public static final int bjmgf_sdk_red_button_big_selector = 0x7f080074;
        public static final int bjmgf_sdk_red_button_small_selector = 0x7f080075;
        public static final int bjmgf_sdk_relativelayout_background = 0x7f080076;
        public static final int bjmgf_sdk_scrollbar_style = 0x7f080077;
        public static final int bjmgf_sdk_textview_shape = 0x7f080078;
        public static final int bjmgf_sdk_welcome_bg_shape = 0x7f080079;
        public static final int bjmgf_sdk_welcome_page_icon = 0x7f08007a;
        public static final int login = 0x7f0800c5;
        public static final int naver_login = 0x7f0800cf;
        private drawable(){}
    }

    public static final class dimen {
        public static final int bjmgf_sdk_font_size16 = 0x7f07004c;
        public static final int bjmgf_sdk_margin30 = 0x7f07004d;
        public static final int bjmgf_sdk_margin40 = 0x7f07004e;
        public static final int bjmgf_sdk_reset_button_width = 0x7f07004f;
        private dimen(){}
    }

    public static final class style {
        public static final int AppBaseTheme = 0x7f0f0005;
        public static final int AppTheme = 0x7f0f0006;
        public static final int bjmgf_sdk_Dialog = 0x7f0f018e;
        public static final int bjmgf_sdk_ProgressBar_Horizontal = 0x7f0f018f;
        public static final int bjmgf_sdk_transcutestyle_yhxf = 0x7f0f0190;
        private style(){}
    }

    private R(){
        
    }
}
