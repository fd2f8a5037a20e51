package com.obbedex.sdk.global;

public final class R {
	private R() {
	}

	public static final class string {
		private string() {
		};

		public static final int bjmgf_sdk_version = 2131099792;

		public static final int bjmgf_sdk_please_wait = 2131099767;

		public static final int bjmgf_sdk_already_formal_user = 2131099695;

		public static final int bjmgf_sdk_account_role_try_name = 2131099693;

		public static final int bjmgf_sdk_delete_your_account = 2131099707;

		public static final int bjmgf_sdk_edittext_digits = 2131099720;

		public static final int bjmgf_sdk_update_to_version = 2131099790;

		public static final int bjmgf_sdk_bind_current_wish_account = 2131099696;

		public static final int bjmgf_sdk_update = 2131099788;

		public static final int bjmgf_sdk_wish_account_login = 2131099797;

		public static final int bjmgf_sdk_version_detection_failure = 2131099793;

		public static final int bjmgf_sdk_add_photos_to_gallery = 2131099694;

		public static final int bjmgf_sdk_network_abnormal_try_again_later = 2131099758;

		public static final int bjmgf_sdk_wrong_product_ID = 2131099798;

		public static final int bjmgf_sdk_failed_get_data_try_again_later = 2131099727;

		public static final int bjmgf_sdk_select_photos = 2131099784;

		public static final int bjmgf_sdk_payment_processing_do_not_try_again = 2131099766;

		public static final int bjmgf_sdk_logging_in = 2131099748;

		public static final int bjmgf_sdk_reconnect_later = 2131099771;

		public static final int bjmgf_sdk_timeout = 2131099786;

		public static final int bjmgf_sdk_failed_to_get_the_product_list = 2131099728;

		public static final int bjmgf_sdk_no_network = 2131099762;

		public static final int bjmgf_sdk_bind_successful = 2131099697;

		public static final int bjmgf_sdk_warn_title = 2131099794;

		public static final int bjmgf_sdk_change_login_method = 2131099698;

		public static final int bjmgf_sdk_facebook_login_str = 2131099726;

		public static final int bjmgf_sdk_poor_connection_try_again = 2131099768;

		public static final int bjmgf_sdk_enter_the_game_first = 2131099723;

		public static final int bjmgf_sdk_exit = 2131099724;

		public static final int bjmgf_sdk_user_cancle = 2131099791;

		public static final int bjmgf_sdk_login = 2131099749;

		public static final int bjmgf_sdk_continue_to_update_or_not = 2131099702;

		public static final int app_name = 2131099648;

		public static final int bjmgf_sdk_not_allowed_to_buy = 2131099763;

		public static final int bjmgf_sdk_receiveMessageSuccessedStr = 2131099770;

		public static final int bjmgf_sdk_Initialization_failed = 2131099692;

		public static final int bjmgf_sdk_data_verification_error = 2131099706;

		public static final int bjmgf_sdk_netWorkErrorStr = 2131099757;

		public static final int bjmgf_sdk_stop_update = 2131099785;

		public static final int bjmgf_sdk_checkupdate_button_close = 2131099699;

		public static final int bjmgf_sdk_parameter_error = 2131099765;

		public static final int bjmgf_sdk_dialog_account_bind = 2131099711;

		public static final int bjmgf_sdk_dialog_account_unbind = 2131099712;

		public static final int bjmgf_sdk_Google_login_str = 2131099691;

		public static final int bjmgf_sdk_find_password_inputContentEditTextStr = 2131099731;

		public static final int bjmgf_sdk_network_busy_try_again_later = 2131099759;

		public static final int bjmgf_sdk_exit_the_game = 2131099725;

		public static final int bjmgf_sdk_find_password_reset_warn = 2131099735;

		public static final int bjmgf_sdk_find_password_inputCheckCodeContentEditTextStr = 2131099730;

		public static final int bjmgf_sdk_find_password_warntitle = 2131099736;

		public static final int bjmgf_sdk_find_password_nextStepBtnStr = 2131099732;

		public static final int bjmgf_sdk_find_password_reset_email_hint = 2131099734;

		public static final int bjmgf_sdk_find_password_reset = 2131099733;

		public static final int bjmgf_sdk_dialog_accountManager_bindEmail_hint = 2131099708;

		public static final int bjmgf_sdk_dialog_accountManager_password_hint = 2131099710;

		public static final int bjmgf_sdk_dialog_accountManager_checkCode_hint = 2131099709;

		public static final int bjmgf_sdk_dialog_ok = 2131099716;

		public static final int bjmgf_sdk_dialog_has_wish_id = 2131099713;

		public static final int bjmgf_sdk_dialog_has_wish_id_login = 2131099714;

		public static final int bjmgf_sdk_failed_to_load_server = 2131099729;

		public static final int bjmgf_sdk_login_error = 2131099753;

		public static final int bjmgf_sdk_init_dialog_connect_customer_serverStr = 2131099741;

		public static final int bjmgf_sdk_init_dialog_connect_customer_serverStr_new = 2131099742;

		public static final int bjmgf_sdk_init_dialog_initStr = 2131099743;

		public static final int bjmgf_sdk_init_dialog_restart_btnStr = 2131099745;

		public static final int bjmgf_sdk_init_dialog_checknet_btnStr = 2131099740;

		public static final int bjmgf_sdk_init_dialog_updateVersion_btnStr = 2131099747;

		public static final int bjmgf_sdk_init_dialog_updateVersionStr = 2131099746;

		public static final int bjmgf_sdk_init_dialog_notUpdateVersion_btnStr = 2131099744;

		public static final int bjmgf_sdk_ClickTryRetryStr = 2131099690;

		public static final int bjmgf_sdk_ClickRetryStr = 2131099689;

		public static final int bjmgf_sdk_login_cancle = 2131099751;

		public static final int bjmgf_sdk_guest_play = 2131099738;

		public static final int bjmgf_sdk_dialog_yes = 2131099717;

		public static final int bjmgf_sdk_dialog_no = 2131099715;

		public static final int bjmgf_sdk_register_dialog_confirm_password_tv = 2131099776;

		public static final int bjmgf_sdk_register_dialog_confirm_btn = 2131099775;

		public static final int bjmgf_sdk_register_dialog_checkCode_tv = 2131099773;

		public static final int bjmgf_sdk_register_dialog_checkVerifyCodeErrorStr = 2131099774;

		public static final int bjmgf_sdk_register_sucess = 2131099780;

		public static final int bjmgf_sdk_register_dialog_email_tv = 2131099777;

		public static final int bjmgf_sdk_register_dialog_get_checkCode_btn = 2131099778;

		public static final int bjmgf_sdk_register_dialog_password_tv = 2131099779;

		public static final int bjmgf_sdk_enter_correct_mail = 2131099721;

		public static final int bjmgf_sdk_enter_six_verify_code = 2131099722;

		public static final int bjmgf_sdk_init_dialog_autologin = 2131099739;

		public static final int bjmgf_sdk_register_dialog_checkCodeReSetBtnStr = 2131099772;

		public static final int check_user_input_str = 2131099800;

		public static final int ft_sdk_rule_login_dialog_correct_mail = 2131100226;
		
		public static final int ft_sdk_rule_dialog_wish_account_login = 2131100174;
		public static final int ft_sdk_rule_login_dialog_correct_password = 2131100233;
		public static final int ft_sdk_rule_login_dialog_correct_check_code = 2131100213;
		public static final int ft_sdk_rule_login_dialog_send_mail_to_check = 2131100364;
		public static final int ft_sdk_rule_login_dialog_correct_six_check_code = 2131100240;
		public static final int ft_sdk_rule_login_dialog_invalid_password = 2131100307;
		public static final int ft_sdk_rule_login_dialog_confirm_password_unequal = 2131100206;
		public static final int ft_sdk_rule_login_dialog_invalid_confirm_password = 2131100294;
		public static final int ft_sdk_rule_login_dialog_login = 2131100339;
				
		public static final int bjmgf_sdk_guest = 2131099737;

		public static final int bjmgf_sdk_checkupdate_text_update_version = 2131099700;

		public static final int bjmgf_sdk_connection_error = 2131099701;

		public static final int bjmgf_sdk_continue_update = 2131099703;

		public static final int bjmgf_sdk_copen_the_page = 2131099704;

		public static final int bjmgf_sdk_customer_service_contact_information = 2131099705;

		public static final int bjmgf_sdk_dock_dialog_btn_cancel_str = 2131099718;

		public static final int bjmgf_sdk_dock_dialog_btn_ok_str = 2131099719;

		public static final int bjmgf_sdk_login_another_account = 2131099750;

		public static final int bjmgf_sdk_login_dialog_welcomeAgainTextViewStr = 2131099752;

		public static final int bjmgf_sdk_login_first = 2131099754;

		public static final int bjmgf_sdk_login_forget_pwd_text = 2131099755;

		public static final int bjmgf_sdk_login_out_quitGameBtnStr = 2131099756;

		public static final int bjmgf_sdk_network_timeout = 2131099760;

		public static final int bjmgf_sdk_no_login_and_login_first = 2131099761;

		public static final int bjmgf_sdk_open_browser = 2131099764;

		public static final int bjmgf_sdk_purchase_error_relogin = 2131099769;

		public static final int bjmgf_sdk_request_firstpre_not_found_or_file_error = 2131099781;

		public static final int bjmgf_sdk_resend = 2131099782;

		public static final int bjmgf_sdk_restart = 2131099783;

		public static final int bjmgf_sdk_unable_to_pay_currently = 2131099787;

		public static final int bjmgf_sdk_update_Google_version_and_login = 2131099789;

		public static final int bjmgf_sdk_welcome_back_game = 2131099795;

		public static final int bjmgf_sdk_welcome_to_game = 2131099796;

	}

	public static final class color {
		private color() {
		}

		public static final int bjmgf_sdk_black = 2131034146;

		public static final int bjmgf_sdk_text_gray = 2131034188;

		public static final int bjmgf_sdk_editTextFontGray = 2131034159;

		public static final int bjmgf_sdk_page_background = 2131034174;

		public static final int bjmgf_sdk_title_textcolor = 2131034199;

		public static final int bjmgf_sdk_dialog_title = 2131034157;

		public static final int bjmgf_sdk_transparent = 2131034200;

		public static final int bjmgf_sdk_dark_gray = 2131034152;

		public static final int bjmgf_sdk_line_gray = 2131034167;

		public static final int bjmgf_sdk_good_detail_text_gray = 2131034161;

		public static final int bjmgf_sdk_dialog_content = 2131034156;

		public static final int bjmgf_sdk_login_text = 2131034171;

		public static final int bjmgf_sdk_blue_line = 2131034148;

		public static final int bjmgf_sdk_service_background = 2131034180;

		public static final int bjmgf_sdk_login_item_press = 2131034170;

		public static final int bjmgf_sdk_light_blue = 2131034165;

		public static final int bjmgf_sdk_dialog_button_other = 2131034155;

		public static final int bjmgf_sdk_login_in_with_another_account = 2131034168;

		public static final int bjmgf_sdk_login_item_normal = 2131034169;

		public static final int bjmgf_sdk_white = 2131034202;

		public static final int bjmgf_sdk_title_color = 2131034198;

		public static final int bjmgf_sdk_text_blue = 2131034187;

		public static final int bjmgf_sdk_account_line = 2131034144;

		public static final int bjmgf_sdk_account_page_bg = 2131034145;

		public static final int bjmgf_sdk_recharge_light_red = 2131034178;

		public static final int bjmgf_sdk_red = 2131034179;

		public static final int bjmgf_sdk_gap_gray = 2131034160;

		public static final int bjmgf_sdk_gray = 2131034163;

		public static final int bjmgf_sdk_light_gray = 2131034166;

		public static final int bjmgf_sdk_gray_c9 = 2131034164;

		public static final int bjmgf_sdk_blue = 2131034147;

		public static final int bjmgf_sdk_btn_blue_normal_big = 2131034149;

		public static final int bjmgf_sdk_btn_blue_pressed_big = 2131034150;

		public static final int bjmgf_sdk_button_blue = 2131034151;

		public static final int bjmgf_sdk_dark_red = 2131034153;

		public static final int bjmgf_sdk_dialog_button = 2131034154;

		public static final int bjmgf_sdk_divider_color = 2131034158;

		public static final int bjmgf_sdk_google_login_unselect = 2131034162;

		public static final int bjmgf_sdk_navigation_background = 2131034172;

		public static final int bjmgf_sdk_orange = 2131034173;

		public static final int bjmgf_sdk_question_file = 2131034175;

		public static final int bjmgf_sdk_question_font_color = 2131034176;

		public static final int bjmgf_sdk_question_font_line = 2131034177;

		public static final int bjmgf_sdk_splash_login_color = 2131034181;

		public static final int bjmgf_sdk_splash_login_google_color = 2131034182;

		public static final int bjmgf_sdk_splash_register_color = 2131034183;

		public static final int bjmgf_sdk_textPhone = 2131034184;

		public static final int bjmgf_sdk_text_bg_sms_pay_pink = 2131034185;

		public static final int bjmgf_sdk_text_bg_yellow = 2131034186;

		public static final int bjmgf_sdk_text_hint_black = 2131034189;

		public static final int bjmgf_sdk_text_invitecode_blue = 2131034190;

		public static final int bjmgf_sdk_text_light_gray = 2131034191;

		public static final int bjmgf_sdk_text_pink = 2131034192;

		public static final int bjmgf_sdk_text_price_color = 2131034193;

		public static final int bjmgf_sdk_text_register_service = 2131034194;

		public static final int bjmgf_sdk_text_wish_gamename_color = 2131034195;

		public static final int bjmgf_sdk_text_wish_role_color = 2131034196;

		public static final int bjmgf_sdk_textgray = 2131034197;

		public static final int bjmgf_sdk_try_change_hint_word = 2131034201;

		public static final int refresh_progress_3 = 2131034297;

		public static final int white1 = 2131034361;

	}

	public static final class drawable {
		private drawable() {
		}

		public static final int bjmgf_sdk_btn_gray_close_pressed = 2130837608;

		public static final int bjmgf_sdk_btn_close_normal = 2130837605;

		public static final int bjmgf_sdk_button_gray_close = 2130837615;

		public static final int bjmgf_sdk_account_list_logo_wish = 2130837599;

		public static final int bjmgf_sdk_relativelayout_background = 2130837625;

		public static final int bjmgf_sdk_authview_cancel = 2130837600;

		public static final int bjmgf_sdk_button_background = 2130837614;

		public static final int bjmgf_sdk_red_button_big_selector = 2130837623;

		public static final int bjmgf_sdk_welcome_page_icon = 2130837629;

		public static final int bjmgf_sdk_btn_red_pressed_small = 2130837613;

		public static final int bjmgf_sdk_login_item_selector = 2130837621;

		public static final int bjmgf_sdk_logo_small = 2130837622;

		public static final int bjmgf_sdk_blue_button_big_selector = 2130837603;

		public static final int bjmgf_sdk_account_list_logo_fb = 2130837596;

		public static final int bjmgf_sdk_btn_gray_close_normal = 2130837607;

		public static final int bjmgf_sdk_red_button_small_selector = 2130837624;

		public static final int bjmgf_sdk_account_list_logo_naver = 2130837598;

		public static final int bjmgf_sdk_back = 2130837601;

		public static final int bjmgf_sdk_facebook_login = 2130837618;

		public static final int bjmgf_sdk_account_border = 2130837595;

		public static final int login = 2130837699;

		public static final int bjmgf_sdk_btn_red_normal_small = 2130837611;

		public static final int bjmgf_sdk_close_button = 2130837616;

		public static final int bjmgf_sdk_welcome_bg_shape = 2130837628;

		public static final int bjmgf_sdk_google_login_select_bg = 2130837620;

		public static final int bjmgf_sdk_account_list_logo_google = 2130837597;

		public static final int bjmgf_sdk_btn_red_pressed_big = 2130837612;

		public static final int naver_login = 2130837700;

		public static final int bjmgf_sdk_blue_button_small_selector = 2130837604;

		public static final int bjmgf_sdk_textview_shape = 2130837627;

		public static final int bjmgf_sdk_scrollbar_style = 2130837626;

		public static final int bjmgf_sdk_bg = 2130837602;

		public static final int bjmgf_sdk_btn_red_normal_big = 2130837610;

		public static final int bjmgf_sdk_google_login_no_select_bg = 2130837619;

		public static final int bjmgf_sdk_btn_gray_normal_big = 2130837609;

		public static final int bjmgf_sdk_edittext_background = 2130837617;

		public static final int bjmgf_sdk_btn_close_pressed = 2130837606;

	}

	public static final class layout {
		private layout() {
		}

		public static final int bjmgf_sdk_init_page = 2130968614;

		public static final int bjmgf_sdk_include_title = 2130968611;

		public static final int bjmgf_sdk_real_dialog = 2130968616;

		public static final int bjmgf_sdk_welcome_page = 2130968617;

		public static final int bjmgf_sdk_protocol_page = 2130968615;

		public static final int bjmgf_sdk_account_login_page = 2130968607;

		public static final int bjmgf_sdk_find_password_check_page = 2130968608;

		public static final int bjmgf_sdk_find_password_page = 2130968609;

		public static final int bjmgf_sdk_find_password_reset_page = 2130968610;

		public static final int bjmgf_sdk_include_titlefix = 2130968612;

		public static final int bjmgf_sdk_include_titlefixed = 2130968613;

		public static final int bjmgf_sdk_wish_account_login_page = 2130968618;

		public static final int bjmgf_sdk_wish_account_register_page = 2130968619;

	}

	public static final class id {
		private id() {
		}

		public static final int bjmgf_sdk_login_page_account_tv = 2131230789;

		public static final int bjmgf_sdk_dialog_title = 2131230775;

		public static final int bjmgf_sdk_init_dialog_textView = 2131230786;

		public static final int bjmgf_sdk_dialog_buttons_layout = 2131230770;

		public static final int bjmgf_sdk_login_page_pwd_tv = 2131230790;

		public static final int bjmgf_sdk_dialog_negative_btn = 2131230773;

		public static final int bjmgf_sdk_dialog_content = 2131230771;

		public static final int bjmgf_sdk_dialog_positive_btn = 2131230774;

		public static final int bjmgf_sdk_account_login_buttonId = 2131230759;

		public static final int bjmgf_sdk_account_login_nameEditTextId = 2131230760;

		public static final int bjmgf_sdk_account_login_passwordEditTextId = 2131230761;

		public static final int bjmgf_sdk_account_login_txt_forget_pwd = 2131230762;

		public static final int bjmgf_sdk_back = 2131230763;

		public static final int bjmgf_sdk_checkCode_nextStepBtnId = 2131230764;

		public static final int bjmgf_sdk_checkCode_resetButtonId = 2131230765;

		public static final int bjmgf_sdk_checkCode_sendEmailTextViewId = 2131230766;

		public static final int bjmgf_sdk_check_verifyCode_contentEditTextId = 2131230767;

		public static final int bjmgf_sdk_close_button = 2131230768;

		public static final int bjmgf_sdk_comeBack_login_dialog_textViewId = 2131230769;

		public static final int bjmgf_sdk_dialog_content_layout = 2131230772;

		public static final int bjmgf_sdk_findPwd_buttonId = 2131230776;

		public static final int bjmgf_sdk_findPwd_nameEditTextId = 2131230777;

		public static final int bjmgf_sdk_findPwd_passwordEditTextId = 2131230778;

		public static final int bjmgf_sdk_find_password_connectServerTextViewId = 2131230779;

		public static final int bjmgf_sdk_find_password_nextStepBtnId = 2131230780;

		public static final int bjmgf_sdk_find_pwd_nameEditTextId = 2131230781;

		public static final int bjmgf_sdk_initDialogLlId = 2131230782;

		public static final int bjmgf_sdk_init_dialog_BtnByone = 2131230783;

		public static final int bjmgf_sdk_init_dialog_notUpdateBtn = 2131230784;

		public static final int bjmgf_sdk_init_dialog_progressBar = 2131230785;

		public static final int bjmgf_sdk_init_dialog_updateBtn = 2131230787;

		public static final int bjmgf_sdk_init_dialog_updateLinearLayout = 2131230788;

		public static final int bjmgf_sdk_logoId = 2131230791;

		public static final int bjmgf_sdk_protocolCloseImageViewId = 2131230792;

		public static final int bjmgf_sdk_register_checkCode_ed = 2131230793;

		public static final int bjmgf_sdk_register_checkCode_ll = 2131230794;

		public static final int bjmgf_sdk_register_checkCode_tv = 2131230795;

		public static final int bjmgf_sdk_register_confirm_btn = 2131230796;

		public static final int bjmgf_sdk_register_confirm_password_ed = 2131230797;

		public static final int bjmgf_sdk_register_confirm_password_tv = 2131230798;

		public static final int bjmgf_sdk_register_email_ed = 2131230799;

		public static final int bjmgf_sdk_register_email_tv = 2131230800;

		public static final int bjmgf_sdk_register_get_checkCode_bt = 2131230801;

		public static final int bjmgf_sdk_register_password_ed = 2131230802;

		public static final int bjmgf_sdk_register_password_tv = 2131230803;

		public static final int bjmgf_sdk_wb = 2131230804;

		public static final int bjmgf_sdk_welcome_page_icon_Id = 2131230805;

	}

	public static final class style {
		private style() {
		}

		public static final int AppBaseTheme = 2131165193;

		public static final int AppTheme = 2131165194;

		public static final int bjmgf_sdk_Dialog = 2131165553;

		public static final int bjmgf_sdk_ProgressBar_Horizontal = 2131165554;

		public static final int bjmgf_sdk_transcutestyle_yhxf = 2131165555;

	}

	public static final class dimen {
		private dimen() {
		}

		public static final int bjmgf_sdk_font_size16 = 2131492941;

		public static final int bjmgf_sdk_font_size18 = 2131492942;

		public static final int bjmgf_sdk_margin30 = 2131492943;

		public static final int bjmgf_sdk_margin40 = 2131492944;

		public static final int bjmgf_sdk_reset_button_width = 2131492945;

	}
}
