package bjm.plugin.update;

public final class R {
    private R(){}

    public static final class style {
        private style() {}
        public static final int common_theme = 2131689883;
        public static final int ft_tipsdialog_basestyle_Dialog = 2131689886;
        public static final int roundtable_splashDialog = 2131689887;
    }

    public static final class string {
        private string() {}
        public static final int app_name = 2131623967;

        public static final int cn_btn_cancel = 2131624062;
        public static final int cn_btn_check_msg_result = 2131624063;
        public static final int cn_btn_start = 2131624064;
        public static final int cn_check_index = 2131624066;
        public static final int cn_check_result_title = 2131624067;
        public static final int cn_check_result_title1 = 2131624068;
        public static final int cn_check_result_title_mys = 2131624069;
        public static final int cn_desc_1 = 2131624072;
        public static final int cn_ed_text_error = 2131624074;
        public static final int cn_ed_text_hint = 2131624075;
        public static final int cn_ed_text_hint_mys = 2131624076;
        public static final int cn_exit_cancel = 2131624077;
        public static final int cn_exit_confirm = 2131624078;
        public static final int cn_exit_message = 2131624079;
        public static final int cn_exit_title = 2131624080;

        public static final int cn_look_result_title = 2131624087;
        public static final int cn_mail = 2131624088;
        public static final int cn_network_failed = 2131624090;
        public static final int cn_network_ok = 2131624091;
        public static final int cn_network_title = 2131624092;
        public static final int cn_no_network_msg = 2131624093;

        public static final int cn_permission_guide_agree = 2131624101;
        public static final int cn_permission_guide_exitGame = 2131624102;
        public static final int cn_permission_guide_msg_phone = 2131624103;
        public static final int cn_permission_guide_msg_sdcard = 2131624104;
        public static final int cn_permission_tip_msg = 2131624105;
        public static final int cn_permission_tip_ok = 2131624106;
        public static final int cn_permission_wait_msg = 2131624107;
        public static final int cn_permission_wait_no = 2131624108;
        public static final int cn_permission_wait_open = 2131624109;

        public static final int cn_txt_result_b = 2131624118;
        public static final int cn_txt_result_e = 2131624119;
        public static final int cn_txt_result_p = 2131624120;

        public static final int cn_update_desc = 2131624129;
        public static final int cn_update_desc_mys = 2131624130;
        public static final int cn_update_error = 2131624131;
        public static final int cn_update_failed = 2131624132;
        public static final int cn_update_success = 2131624133;

        public static final int cn_yc_update_button1 = 2131624134;
        public static final int cn_yc_update_button2 = 2131624135;
        public static final int cn_yc_update_desc = 2131624136;

        public static final int cn_yc_update_error_button1 = 2131624137;
        public static final int cn_yc_update_error_desc = 2131624138;
        public static final int cn_yc_update_opentype = 2131624139;
        public static final int cn_yc_update_title = 2131624140;

        public static final int en_btn_cancel = 2131624182;
        public static final int en_btn_check_msg_result = 2131624183;
        public static final int en_btn_start = 2131624184;
        public static final int en_check_index = 2131624185;
        public static final int en_check_result_title = 2131624186;
        public static final int en_check_result_title1 = 2131624187;

        public static final int en_desc_1 = 2131624190;

        public static final int en_ed_text_error = 2131624192;
        public static final int en_ed_text_hint = 2131624193;
        public static final int en_look_result_title = 2131624200;
        public static final int en_mail = 2131624201;
        public static final int en_network_failed = 2131624202;
        public static final int en_network_ok = 2131624203;
        public static final int en_network_title = 2131624204;
        public static final int en_no_network_msg = 2131624205;
        public static final int en_permission_guide_agree = 2131624213;
        public static final int en_permission_guide_exitGame = 2131624214;
        public static final int en_permission_guide_msg_phone = 2131624215;
        public static final int en_permission_guide_msg_sdcard = 2131624216;
        public static final int en_permission_tip_msg = 2131624217;
        public static final int en_permission_tip_ok = 2131624218;
        public static final int en_permission_wait_msg = 2131624219;
        public static final int en_permission_wait_no = 2131624220;
        public static final int en_permission_wait_open = 2131624221;
        public static final int en_txt_result_b = 2131624222;
        public static final int en_txt_result_e = 2131624223;
        public static final int en_txt_result_p = 2131624224;

        public static final int en_update_desc = 2131624225;
        public static final int en_update_error = 2131624226;
        public static final int en_update_failed = 2131624227;
        public static final int en_update_success = 2131624228;
        public static final int en_yc_update_button1 = 2131624229;
        public static final int en_yc_update_button2 = 2131624230;
        public static final int en_yc_update_desc = 2131624231;
        public static final int en_yc_update_error_button1 = 2131624232;
        public static final int en_yc_update_error_desc = 2131624233;
        public static final int en_yc_update_opentype = 2131624234;
        public static final int en_yc_update_title = 2131624235;

        public static final int ja_permission_guide_agree = 2131624442;
        public static final int ja_permission_guide_exitGame = 2131624443;
        public static final int ja_permission_guide_msg_phone = 2131624444;
        public static final int ja_permission_guide_msg_sdcard = 2131624445;
        public static final int ja_permission_tip_msg = 2131624446;
        public static final int ja_permission_tip_ok = 2131624447;
        public static final int ja_permission_wait_msg = 2131624448;
        public static final int ja_permission_wait_no = 2131624449;
        public static final int ja_permission_wait_open = 2131624450;

        public static final int jp_btn_cancel = 2131624451;
        public static final int jp_btn_check_msg_result = 2131624452;
        public static final int jp_btn_start = 2131624453;
        public static final int jp_check_index = 2131624455;
        public static final int jp_check_result_title = 2131624456;
        public static final int jp_check_result_title1 = 2131624457;
        public static final int jp_desc_1 = 2131624458;
        public static final int jp_ed_text_error = 2131624459;
        public static final int jp_ed_text_hint = 2131624460;
        public static final int jp_game_28 = 2131624461;
        public static final int jp_look_result_title = 2131624462;
        public static final int jp_mail = 2131624463;
        public static final int jp_network_failed = 2131624465;
        public static final int jp_network_ok = 2131624466;
        public static final int jp_network_title = 2131624467;
        public static final int jp_no_network_msg = 2131624468;
        public static final int jp_permission_guide_agree = 2131624469;
        public static final int jp_permission_guide_exitGame = 2131624470;
        public static final int jp_permission_guide_msg_phone = 2131624471;
        public static final int jp_permission_guide_msg_sdcard = 2131624472;
        public static final int jp_permission_tip_msg = 2131624473;
        public static final int jp_permission_tip_ok = 2131624474;
        public static final int jp_permission_wait_msg = 2131624475;
        public static final int jp_permission_wait_no = 2131624476;
        public static final int jp_permission_wait_open = 2131624477;
        public static final int jp_txt_result_b = 2131624486;
        public static final int jp_txt_result_e = 2131624487;
        public static final int jp_txt_result_p = 2131624488;

        public static final int jp_update_desc = 2131624497;
        public static final int jp_update_error = 2131624498;
        public static final int jp_update_failed = 2131624499;
        public static final int jp_update_success = 2131624500;
        public static final int jp_yc_update_button1 = 2131624501;
        public static final int jp_yc_update_button2 = 2131624502;
        public static final int jp_yc_update_desc = 2131624503;
        public static final int jp_yc_update_error_button1 = 2131624504;
        public static final int jp_yc_update_error_desc = 2131624505;
        public static final int jp_yc_update_opentype = 2131624506;
        public static final int jp_yc_update_title = 2131624507;

        public static final int ko_permission_guide_agree = 2131624509;
        public static final int ko_permission_guide_exitGame = 2131624510;
        public static final int ko_permission_guide_msg_phone = 2131624511;
        public static final int ko_permission_guide_msg_sdcard = 2131624512;
        public static final int ko_permission_tip_msg = 2131624513;
        public static final int ko_permission_tip_ok = 2131624514;
        public static final int ko_permission_wait_msg = 2131624515;
        public static final int ko_permission_wait_no = 2131624516;
        public static final int ko_permission_wait_open = 2131624517;

        public static final int kr_before_permission_button_ok = 2131624518;
        public static final int kr_before_permission_msg = 2131624519;
        public static final int kr_before_permission_title = 2131624520;

        public static final int kr_btn_cancel = 2131624521;
        public static final int kr_btn_check_msg_result = 2131624522;
        public static final int kr_btn_start = 2131624523;
        public static final int kr_check_index = 2131624525;
        public static final int kr_check_result_title = 2131624526;
        public static final int kr_check_result_title1 = 2131624527;

        public static final int kr_desc_1 = 2131624530;

        public static final int kr_ed_text_error = 2131624532;
        public static final int kr_ed_text_hint = 2131624533;
        public static final int kr_exit_cancel = 2131624534;
        public static final int kr_exit_confirm = 2131624535;
        public static final int kr_exit_message = 2131624536;
        public static final int kr_exit_title = 2131624537;

        public static final int kr_look_result_title = 2131624544;
        public static final int kr_mail = 2131624545;
        public static final int kr_network_failed = 2131624547;
        public static final int kr_network_ok = 2131624548;
        public static final int kr_network_title = 2131624549;
        public static final int kr_no_network_msg = 2131624550;

        public static final int kr_over_permission_button_cancel = 2131624551;
        public static final int kr_over_permission_button_setting = 2131624552;
        public static final int kr_over_permission_msg = 2131624553;
        public static final int kr_over_permission_title = 2131624554;

        public static final int kr_txt_result_b = 2131624570;
        public static final int kr_txt_result_e = 2131624571;
        public static final int kr_txt_result_p = 2131624572;

        public static final int kr_update_desc = 2131624581;
        public static final int kr_update_error = 2131624582;
        public static final int kr_update_failed = 2131624583;
        public static final int kr_update_success = 2131624584;
        public static final int kr_yc_update_button1 = 2131624585;
        public static final int kr_yc_update_button2 = 2131624586;
        public static final int kr_yc_update_desc = 2131624587;
        public static final int kr_yc_update_error_button1 = 2131624588;
        public static final int kr_yc_update_error_desc = 2131624589;
        public static final int kr_yc_update_opentype = 2131624590;
        public static final int kr_yc_update_title = 2131624591;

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

        public static final int th_permission_guide_agree = 2131624680;
        public static final int th_permission_guide_exitGame = 2131624681;
        public static final int th_permission_guide_msg_phone = 2131624682;
        public static final int th_permission_guide_msg_sdcard = 2131624683;
        public static final int th_permission_tip_msg = 2131624684;
        public static final int th_permission_tip_ok = 2131624685;
        public static final int th_permission_wait_msg = 2131624686;
        public static final int th_permission_wait_no = 2131624687;
        public static final int th_permission_wait_open = 2131624688;
        public static final int th_yc_update_button1 = 2131624705;
        public static final int th_yc_update_button2 = 2131624706;
        public static final int th_yc_update_desc = 2131624707;
        public static final int th_yc_update_error_button1 = 2131624708;
        public static final int th_yc_update_error_desc = 2131624709;
        public static final int th_yc_update_opentype = 2131624710;
        public static final int th_yc_update_title = 2131624711;

        public static final int tw_btn_cancel = 2131624736;
        public static final int tw_btn_check_msg_result = 2131624737;
        public static final int tw_btn_start = 2131624738;
        public static final int tw_check_index = 2131624740;
        public static final int tw_check_result_title = 2131624741;
        public static final int tw_check_result_title1 = 2131624742;

        public static final int tw_desc_1 = 2131624745;

        public static final int tw_ed_text_error = 2131624747;
        public static final int tw_ed_text_hint = 2131624748;
        public static final int tw_exit_cancel = 2131624749;
        public static final int tw_exit_confirm = 2131624750;
        public static final int tw_exit_message = 2131624751;
        public static final int tw_exit_title = 2131624752;
        public static final int tw_look_result_title = 2131624759;
        public static final int tw_mail = 2131624760;
        public static final int tw_network_failed = 2131624762;
        public static final int tw_network_ok = 2131624763;
        public static final int tw_network_title = 2131624764;
        public static final int tw_no_network_msg = 2131624765;
        public static final int tw_permission_guide_agree = 2131624773;
        public static final int tw_permission_guide_exitGame = 2131624774;
        public static final int tw_permission_guide_msg_phone = 2131624775;
        public static final int tw_permission_guide_msg_sdcard = 2131624776;
        public static final int tw_permission_tip_msg = 2131624777;
        public static final int tw_permission_tip_ok = 2131624778;
        public static final int tw_permission_wait_msg = 2131624779;
        public static final int tw_permission_wait_no = 2131624780;
        public static final int tw_permission_wait_open = 2131624781;
        public static final int tw_txt_result_b = 2131624790;
        public static final int tw_txt_result_e = 2131624791;
        public static final int tw_txt_result_p = 2131624792;

        public static final int tw_update_desc = 2131624801;
        public static final int tw_update_error = 2131624802;
        public static final int tw_update_failed = 2131624803;
        public static final int tw_update_success = 2131624804;
        public static final int tw_yc_update_button1 = 2131624805;
        public static final int tw_yc_update_button2 = 2131624806;
        public static final int tw_yc_update_desc = 2131624807;
        public static final int tw_yc_update_error_button1 = 2131624808;
        public static final int tw_yc_update_error_desc = 2131624809;
        public static final int tw_yc_update_opentype = 2131624810;
        public static final int tw_yc_update_title = 2131624811;

        public static final int us_btn_cancel = 2131624821;
        public static final int us_btn_check_msg_result = 2131624822;
        public static final int us_btn_start = 2131624823;
        public static final int us_check_index = 2131624825;
        public static final int us_check_result_title = 2131624826;
        public static final int us_check_result_title1 = 2131624827;

        public static final int us_desc_1 = 2131624830;

        public static final int us_ed_text_error = 2131624832;
        public static final int us_ed_text_hint = 2131624833;
        public static final int us_exit_cancel = 2131624834;
        public static final int us_exit_confirm = 2131624835;
        public static final int us_exit_message = 2131624836;
        public static final int us_exit_title = 2131624837;

        public static final int us_look_result_title = 2131624844;
        public static final int us_mail = 2131624845;
        public static final int us_network_failed = 2131624847;
        public static final int us_network_ok = 2131624848;
        public static final int us_network_title = 2131624849;
        public static final int us_no_network_msg = 2131624850;
        public static final int us_permission_guide_agree = 2131624858;
        public static final int us_permission_guide_exitGame = 2131624859;
        public static final int us_permission_guide_msg_phone = 2131624860;
        public static final int us_permission_guide_msg_sdcard = 2131624861;
        public static final int us_permission_tip_msg = 2131624862;
        public static final int us_permission_tip_ok = 2131624863;
        public static final int us_permission_wait_msg = 2131624864;
        public static final int us_permission_wait_no = 2131624865;
        public static final int us_permission_wait_open = 2131624866;
        public static final int us_txt_result_b = 2131624875;
        public static final int us_txt_result_e = 2131624876;
        public static final int us_txt_result_p = 2131624877;

        public static final int us_update_desc = 2131624888;
        public static final int us_update_error = 2131624889;
        public static final int us_update_failed = 2131624890;
        public static final int us_update_success = 2131624891;
        public static final int us_yc_update_button1 = 2131624892;
        public static final int us_yc_update_button2 = 2131624893;
        public static final int us_yc_update_desc = 2131624894;
        public static final int us_yc_update_error_button1 = 2131624895;
        public static final int us_yc_update_error_desc = 2131624896;
        public static final int us_yc_update_opentype = 2131624897;
        public static final int us_yc_update_title = 2131624898;

        public static final int vi_permission_guide_agree = 2131624899;
        public static final int vi_permission_guide_exitGame = 2131624900;
        public static final int vi_permission_guide_msg_phone = 2131624901;
        public static final int vi_permission_guide_msg_sdcard = 2131624902;
        public static final int vi_permission_tip_msg = 2131624903;
        public static final int vi_permission_tip_ok = 2131624904;
        public static final int vi_permission_wait_msg = 2131624905;
        public static final int vi_permission_wait_no = 2131624906;
        public static final int vi_permission_wait_open = 2131624907;

        public static final int vn_exit_cancel = 2131624909;
        public static final int vn_exit_confirm = 2131624910;
        public static final int vn_exit_message = 2131624911;
        public static final int vn_exit_title = 2131624912;
        public static final int vn_yc_update_button1 = 2131624930;
        public static final int vn_yc_update_button2 = 2131624931;
        public static final int vn_yc_update_desc = 2131624932;
        public static final int vn_yc_update_error_button1 = 2131624933;
        public static final int vn_yc_update_error_desc = 2131624934;
        public static final int vn_yc_update_opentype = 2131624935;
        public static final int vn_yc_update_title = 2131624936;
    }

    public static final class layout {
        private layout(){}
        public static final int ft_tipsdialog_base_dialog = 2131427376;
    }

    public static final class id {
        private id(){}
        public static final int ft_tipsdialog_divide_ngandpt = 2131296392;
        public static final int ft_tipsdialog_no_back_content = 2131296393;
        public static final int ft_tipsdialog_no_back_message = 2131296394;
        public static final int ft_tipsdialog_no_back_negativeButton = 2131296395;
        public static final int ft_tipsdialog_no_back_positiveButton = 2131296396;
        public static final int ft_tipsdialog_no_back_title = 2131296397;
    }

    public static final class color {
        private color(){}
        public static final int colorBackground = 2131099751;
    }

    public static final class array {
        private array(){}
        public static final int cn_device_desc = 2130903040;
        public static final int en_device_desc = 2130903041;
        public static final int jp_device_desc = 2130903042;
        public static final int kr_device_desc = 2130903043;
        public static final int tw_device_desc = 2130903044;
        public static final int us_device_desc = 2130903045;
    }
}
