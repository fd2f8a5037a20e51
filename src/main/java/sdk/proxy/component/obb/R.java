package sdk.proxy.component.obb;

public final class R {
    private R() {
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int notify_panel_notification_icon_bg = 0x7f0200d1;
        
    }
    
    public static final class id {

        private id() {
        }
        
        public static final int title = 0x7f080135;
        public static final int time_remaining = 0x7f080134;
        public static final int notificationLayout = 0x7f0800e7;
        public static final int progress_text = 0x7f0800f3;
        public static final int progress_bar = 0x7f0800ef;
        public static final int description = 0x7f080084;
        public static final int progress_bar_frame = 0x7f0800f0;
        public static final int appIcon = 0x7f080022;
    }
    public static final class layout {
        private layout() {
        }
        public static final int status_bar_ongoing_event_progress_bar = 0x7f040052;

    }
    public static final class string {
        private string() {
        }

        public static final int notification_download_complete = 0x7f0603d1;
        public static final int notification_download_failed = 0x7f0603d2;
        public static final int kilobytes_per_second = 0x7f060355;
        public static final int time_remaining_notification = 0x7f06044e;
        public static final int time_remaining = 0x7f06044d;

        public static final int state_downloading = 0x7f0603e7;
        public static final int state_idle = 0x7f0603ee;
        public static final int state_fetching_url = 0x7f0603ed;
        public static final int state_unknown = 0x7f0603f6;

        public static final int state_connecting = 0x7f0603e6;
        public static final int state_failed = 0x7f0603e8;
        public static final int state_failed_fetching_url = 0x7f0603ea;
        public static final int state_paused_by_request = 0x7f0603ef;

        public static final int state_paused_wifi_unavailable = 0x7f0603f5;
        public static final int state_paused_wifi_disabled = 0x7f0603f4;


        public static final int state_paused_network_setup_failure = 0x7f0603f0;
        public static final int state_paused_network_unavailable = 0x7f0603f1;
        public static final int state_paused_roaming = 0x7f0603f2;
        public static final int state_paused_sdcard_unavailable = 0x7f0603f3;

        public static final int state_failed_sdcard_full = 0x7f0603eb;
        public static final int state_failed_cancelled = 0x7f0603e9;
        public static final int state_failed_unlicensed = 0x7f0603ec;
        public static final int state_completed = 0x7f0603e5;

        
        public static final int cn_paused_by_request = 0x7f0600b9;
        public static final int cn_paused_roaming = 0x7f0600bd;
        public static final int cn_paused_network_setup_failure = 0x7f0600bb;
        public static final int cn_paused_network_unavailable = 0x7f0600bc;

        public static final int cn_paused_sdcard_unavailable = 0x7f0600be;
        public static final int cn_paused_wifi_disabled_need_cellular_permission = 0x7f0600bf;
        public static final int cn_paused_need_cellular_permission = 0x7f0600ba;
        public static final int cn_failed_fetching_url = 0x7f0600ae;


        public static final int cn_failed_sdcard_full = 0x7f0600af;
        public static final int cn_failed_cancel = 0x7f0600ad;

        public static final int cn_failed_unlicensed = 0x7f0600b0;
        public static final int cn_failed= 0x7f0600ac;
        public static final int cn_completed = 0x7f0600a1;
        public static final int cn_fetch_url = 0x7f0600b1;

        public static final int cn_downloading = 0x7f0600a4;
        public static final int cn_connecting = 0x7f0600a2;
        

        public static final int th_paused_by_request = 0x7f06041e;
        public static final int th_paused_roaming = 0x7f060422;
        public static final int th_paused_network_setup_failure = 0x7f060420;
        public static final int th_paused_network_unavailable = 0x7f060421;

        public static final int th_paused_sdcard_unavailable = 0x7f060423;
        public static final int th_paused_wifi_disabled_need_cellular_permission = 0x7f060424;
        public static final int th_paused_need_cellular_permission = 0x7f06041f;
        public static final int th_failed_fetching_url = 0x7f060419;


        public static final int th_failed_sdcard_full = 0x7f06041a;
        public static final int th_failed_cancel = 0x7f060418;

        public static final int th_failed_unlicensed = 0x7f06041b;
        public static final int th_failed= 0x7f060417;
        public static final int th_fetch_url = 0x7f06041c;
        public static final int th_downloading = 0x7f060412;
        public static final int th_connecting = 0x7f060411;
        

        public static final int de_paused_by_request = 0x7f060132;
        public static final int de_paused_roaming = 0x7f060136;
        public static final int de_paused_network_setup_failure = 0x7f060134;
        public static final int de_paused_network_unavailable = 0x7f060135;

        public static final int de_paused_sdcard_unavailable = 0x7f060137;
        public static final int de_paused_wifi_disabled_need_cellular_permission = 0x7f060138;
        public static final int de_paused_need_cellular_permission = 0x7f060133;
        public static final int de_failed_fetching_url = 0x7f060128;


        public static final int de_failed_sdcard_full = 0x7f060129;
        public static final int de_failed_cancel = 0x7f060127;

        public static final int de_failed_unlicensed = 0x7f06012a;
        public static final int de_failed= 0x7f060126;
        public static final int de_completed = 0x7f060120;
        public static final int de_fetch_url = 0x7f06012b;

        public static final int de_downloading = 0x7f060123;
        public static final int de_connecting = 0x7f060121;
        

        public static final int en_paused_by_request = 0x7f06016d;
        public static final int en_paused_roaming = 0x7f060171;
        public static final int en_paused_network_setup_failure = 0x7f06016f;
        public static final int en_paused_network_unavailable = 0x7f060170;

        public static final int en_paused_sdcard_unavailable = 0x7f060172;
        public static final int en_paused_wifi_disabled_need_cellular_permission = 0x7f060173;
        public static final int en_paused_need_cellular_permission = 0x7f06016e;
        public static final int en_failed_fetching_url = 0x7f060163;


        public static final int en_failed_sdcard_full = 0x7f060164;
        public static final int en_failed_cancel = 0x7f060162;

        public static final int en_failed_unlicensed = 0x7f060165;
        public static final int en_failed= 0x7f060161;
        public static final int en_completed = 0x7f06015b;
        public static final int en_fetch_url = 0x7f060166;

        public static final int en_downloading = 0x7f06015e;
        public static final int en_connecting = 0x7f06015c;
        

        public static final int fr_paused_by_request = 0x7f0601ab;
        public static final int fr_paused_roaming = 0x7f0601af;
        public static final int fr_paused_network_setup_failure = 0x7f0601ad;
        public static final int fr_paused_network_unavailable = 0x7f0601ae;

        public static final int fr_paused_sdcard_unavailable = 0x7f0601b0;
        public static final int fr_paused_wifi_disabled_need_cellular_permission = 0x7f0601b1;
        public static final int fr_paused_need_cellular_permission = 0x7f0601ac;
        public static final int fr_failed_fetching_url = 0x7f0601a1;


        public static final int fr_failed_sdcard_full = 0x7f0601a2;
        public static final int fr_failed_cancel = 0x7f0601a0;

        public static final int fr_failed_unlicensed = 0x7f0601a3;
        public static final int fr_failed= 0x7f06019f;
        public static final int fr_completed = 0x7f060199;
        public static final int fr_fetch_url = 0x7f0601a4;

        public static final int fr_downloading = 0x7f06019c;
        public static final int fr_connecting = 0x7f06019a;
        

        public static final int jp_paused_by_request = 0x7f06031e;
        public static final int jp_paused_roaming = 0x7f060322;
        public static final int jp_paused_network_setup_failure = 0x7f060320;
        public static final int jp_paused_network_unavailable = 0x7f060321;

        public static final int jp_paused_sdcard_unavailable = 0x7f060323;
        public static final int jp_paused_wifi_disabled_need_cellular_permission = 0x7f060324;
        public static final int jp_paused_need_cellular_permission = 0x7f06031f;
        public static final int jp_failed_fetching_url = 0x7f060312;


        public static final int jp_failed_sdcard_full = 0x7f060313;
        public static final int jp_failed_cancel = 0x7f060311;

        public static final int jp_failed_unlicensed = 0x7f060314;
        public static final int jp_failed= 0x7f060310;
        public static final int jp_completed = 0x7f06030a;
        public static final int jp_fetch_url = 0x7f060315;

        public static final int jp_downloading = 0x7f06030d;
        public static final int jp_connecting = 0x7f06030b;
        

        public static final int kr_paused_by_request = 0x7f060384;
        public static final int kr_paused_roaming = 0x7f060388;
        public static final int kr_paused_network_setup_failure = 0x7f060386;
        public static final int kr_paused_network_unavailable = 0x7f060387;

        public static final int kr_paused_sdcard_unavailable = 0x7f060389;
        public static final int kr_paused_wifi_disabled_need_cellular_permission = 0x7f06038a;
        public static final int kr_paused_need_cellular_permission = 0x7f060385;
        public static final int kr_failed_fetching_url = 0x7f060375;


        public static final int kr_failed_sdcard_full = 0x7f060376;
        public static final int kr_failed_cancel = 0x7f060374;

        public static final int kr_failed_unlicensed = 0x7f060377;
        public static final int kr_failed= 0x7f060373;
        public static final int kr_completed = 0x7f060369;
        public static final int kr_fetch_url = 0x7f060378;

        public static final int kr_downloading = 0x7f06036c;
        public static final int kr_connecting = 0x7f06036a;
        

        public static final int tw_paused_by_request = 0x7f060482;
        public static final int tw_paused_roaming = 0x7f060486;
        public static final int tw_paused_network_setup_failure = 0x7f060484;
        public static final int tw_paused_network_unavailable = 0x7f060485;

        public static final int tw_paused_sdcard_unavailable = 0x7f060487;
        public static final int tw_paused_wifi_disabled_need_cellular_permission = 0x7f060488;
        public static final int tw_paused_need_cellular_permission = 0x7f060483;
        public static final int tw_failed_fetching_url = 0x7f060477;


        public static final int tw_failed_sdcard_full = 0x7f060478;
        public static final int tw_failed_cancel = 0x7f060476;

        public static final int tw_failed_unlicensed = 0x7f060479;
        public static final int tw_failed= 0x7f060475;
        public static final int tw_completed = 0x7f06046b;
        public static final int tw_fetch_url = 0x7f06047a;

        public static final int tw_downloading = 0x7f06046e;
        public static final int tw_connecting = 0x7f06046c;
        

        public static final int us_paused_by_request = 0x7f0604df;
        public static final int us_paused_roaming = 0x7f0604e3;
        public static final int us_paused_network_setup_failure = 0x7f0604e1;
        public static final int us_paused_network_unavailable = 0x7f0604e2;

        public static final int us_paused_sdcard_unavailable = 0x7f0604e4;
        public static final int us_paused_wifi_disabled_need_cellular_permission = 0x7f0604e5;
        public static final int us_paused_need_cellular_permission = 0x7f0604e0;
        public static final int us_failed_fetching_url = 0x7f0604d4;


        public static final int us_failed_sdcard_full = 0x7f0604d5;
        public static final int us_failed_cancel = 0x7f0604d3;

        public static final int us_failed_unlicensed = 0x7f0604d6;
        public static final int us_failed= 0x7f0604d2;
        public static final int us_completed = 0x7f0604c8;
        public static final int us_fetch_url = 0x7f0604d7;

        public static final int us_downloading = 0x7f0604cb;
        public static final int us_connecting = 0x7f0604c9;
        

        public static final int vn_paused_by_request = 0x7f060531;
        public static final int vn_paused_roaming = 0x7f060535;
        public static final int vn_paused_network_setup_failure = 0x7f060533;
        public static final int vn_paused_network_unavailable = 0x7f060534;

        public static final int vn_paused_sdcard_unavailable = 0x7f060536;
        public static final int vn_paused_wifi_disabled_need_cellular_permission = 0x7f060537;
        public static final int vn_paused_need_cellular_permission = 0x7f060532;
        public static final int vn_failed_fetching_url = 0x7f06052c;


        public static final int vn_failed_sdcard_full = 0x7f06052d;
        public static final int vn_failed_cancel = 0x7f06052b;

        public static final int vn_failed_unlicensed = 0x7f06052e;
        public static final int vn_failed= 0x7f06052a;
        public static final int vn_completed = 0x7f060523;
        public static final int vn_fetch_url = 0x7f06052f;

        public static final int vn_downloading = 0x7f060525;
        public static final int vn_connecting = 0x7f060524;
              
        
		public static final int th_completed = 0x7f060410;
    }

    public static final class style {

        private style() {
        }

        public static final int ButtonBackground = 0x7f0700a7;
        public static final int NotificationText = 0x7f0700ae;
        public static final int NotificationTextSecondary = 0x7f0700af;
        public static final int NotificationTextShadow = 0x7f0700b0;
        public static final int NotificationTitle = 0x7f0700b1;


    }

    
}
