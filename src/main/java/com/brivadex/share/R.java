package com.brivadex.share;

/**
 * 资源访问类(隶属于: share moudle)
 */
public final class R {

    private R() {
    }

    public static final class drawable{

        private drawable(){
        }

        public static final int hwy_share = 0x7f0200b4 ;
        public static final int hwy_share_fb = 0x7f0200b5 ;
        public static final int hwy_share_kakao = 0x7f0200b6 ;
        public static final int hwy_share_line = 0x7f0200b7 ;
        public static final int hwy_share_qq = 0x7f0200b8 ;
        public static final int hwy_share_qq_f = 0x7f0200b9 ;
        public static final int hwy_share_tw = 0x7f0200ba ;
        public static final int hwy_share_wb = 0x7f0200bb ;
        public static final int hwy_share_whatsapp = 0x7f0200bc ;
        public static final int hwy_share_wx = 0x7f0200bd ;
        public static final int hwy_share_wx_f = 0x7f0200be ;

    }

    public static final class id{

        private id(){
        }

        public static final int grid_view = 0x7f0800a4 ;
        public static final int imageView = 0x7f0800b1 ;
        public static final int textView = 0x7f08012d ;
		public static final int fl_rt_container = 2131296378;
		public static final int ft_tipsdialog_divide_ngandpt = 2131296392;
		public static final int ft_tipsdialog_no_back_content = 2131296393;
		public static final int ft_tipsdialog_no_back_message = 2131296394;
		public static final int ft_tipsdialog_no_back_negativeButton = 2131296395;
		public static final int ft_tipsdialog_no_back_positiveButton = 2131296396;
		public static final int ft_tipsdialog_no_back_title = 2131296397;
		public static final int iv_rt_splash = 2131296431;
		public static final int iv_rt_splash_fill = 2131296432;
    }

    public static final class layout{

        private layout(){
        }

        public static final int layout_dialog = 0x7f040039 ;
        public static final int layout_item = 0x7f04003b ;
		public static final int ft_tipsdialog_base_dialog = 2131427376;
		public static final int roundtable_splash = 2131427405;
    }

    public static final class string {

        private string() {
        }

         public static final int whatsapp = 0x7f060559 ;
         public static final int wb = 0x7f060557 ;
         public static final int line = 0x7f0603ba ;
         public static final int wx = 0x7f06055a ;
         public static final int qq = 0x7f0603dc ;
         public static final int kakao = 0x7f060354 ;
         public static final int facebook = 0x7f060190 ;
         public static final int hwy = 0x7f0602f9 ;
         public static final int twitter = 0x7f0604b8 ;
         public static final int qq_f = 0x7f0603dd ;
         public static final int wb_f = 0x7f060558 ;
         public static final int wx_f = 0x7f06055b ;
         public static final int tw_share_twitter_install_error = 0x7f06049a ;
         public static final int vn_share_facebook_install_error = 0x7f06053d ;
         public static final int vn_share_twitter_install_error = 0x7f060540 ;
         public static final int us_share_kakao_install_error = 0x7f0604f5 ;
         public static final int vn_share_whatsapp_install_error = 0x7f060541 ;
         public static final int us_share_line_install_error = 0x7f0604f6 ;
         public static final int us_share_twitter_install_error = 0x7f0604f7 ;
         public static final int us_share_whatsapp_install_error = 0x7f0604f8 ;
         public static final int th_share_facebook_install_error = 0x7f060433 ;
         public static final int th_share_twitter_install_error = 0x7f060436 ;
         public static final int th_share_whatsapp_install_error = 0x7f060437 ;
         public static final int vn_share_kakao_install_error = 0x7f06053e ;
         public static final int vn_share_line_install_error = 0x7f06053f ;
         public static final int tw_share_kakao_install_error = 0x7f060498 ;
         public static final int th_share_kakao_install_error = 0x7f060434 ;
         public static final int tw_share_line_install_error = 0x7f060499 ;
         public static final int jp_share_kakao_install_error = 0x7f060334 ;
         public static final int cn_share_facebook_install_error = 0x7f0600cf ;
         public static final int jp_share_line_install_error = 0x7f060335 ;
         public static final int jp_share_twitter_install_error = 0x7f060336 ;
         public static final int jp_share_whatsapp_install_error = 0x7f060337 ;
         public static final int cn_share_kakao_install_error = 0x7f0600d0 ;
         public static final int kr_share_facebook_install_error = 0x7f060399 ;
         public static final int kr_share_twitter_install_error = 0x7f06039c ;
         public static final int kr_share_whatsapp_install_error = 0x7f06039d ;
         public static final int th_share_line_install_error = 0x7f060435 ;
         public static final int tw_share_facebook_install_error = 0x7f060497 ;
         public static final int kr_share_line_install_error = 0x7f06039b ;
         public static final int us_share_facebook_install_error = 0x7f0604f4 ;
         public static final int cn_share_line_install_error = 0x7f0600d1 ;
         public static final int kr_share_kakao_install_error = 0x7f06039a ;
         public static final int cn_share_twitter_install_error = 0x7f0600d2 ;
         public static final int tw_share_whatsapp_install_error = 0x7f06049b ;
         public static final int jp_share_facebook_install_error = 0x7f060333 ;
         public static final int cn_share_whatsapp_install_error = 0x7f0600d3 ;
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
    }

    public static final class style {

        private style() {
        }

        public static final int AppBaseTheme = 0x7f070009 ;
        public static final int AppTheme = 0x7f07000a ;
        public static final int dialogstyle = 0x7f07017e ;
		public static final int common_theme = 2131689883;
		public static final int ft_tipsdialog_basestyle_Dialog = 2131689886;
		public static final int roundtable_splashDialog = 2131689887;
    }


	public static final class color {
        public static final int colorBackground = 2131099751;
 
        private color() {
        }

 
    }
}
