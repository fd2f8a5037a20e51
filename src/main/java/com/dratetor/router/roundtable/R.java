package com.dratetor.router.roundtable;

public final class R {
    private R() {
    }

    public static final class style {
        public static final int ButtonBackground = 2131689632;
        public static final int NotificationText = 2131689653;
        public static final int NotificationTextSecondary = 2131689654;
        public static final int NotificationTextShadow = 2131689655;
        public static final int NotificationTitle = 2131689656;
        public static final int common_theme = 2131689883;

        private style() {
        }
    }

    public static final class string {
        public static final int app_name = 2131623967;
        public static final int cn_completed = 2131624070;
        public static final int cn_connecting = 2131624071;
        public static final int cn_downloading = 2131624073;
        public static final int cn_exit_cancel = 2131624077;
        public static final int cn_exit_confirm = 2131624078;
        public static final int cn_exit_message = 2131624079;
        public static final int cn_exit_title = 2131624080;
        public static final int cn_failed = 2131624081;
        public static final int cn_failed_cancel = 2131624082;
        public static final int cn_failed_fetching_url = 2131624083;
        public static final int cn_failed_sdcard_full = 2131624084;
        public static final int cn_failed_unlicensed = 2131624085;
        public static final int cn_fetch_url = 2131624086;
        public static final int cn_paused_by_request = 2131624094;
        public static final int cn_paused_need_cellular_permission = 2131624095;
        public static final int cn_paused_network_setup_failure = 2131624096;
        public static final int cn_paused_network_unavailable = 2131624097;
        public static final int cn_paused_roaming = 2131624098;
        public static final int cn_paused_sdcard_unavailable = 2131624099;
        public static final int cn_paused_wifi_disabled_need_cellular_permission = 2131624100;
        public static final int en_completed = 2131624188;
        public static final int en_connecting = 2131624189;
        public static final int en_downloading = 2131624191;
        public static final int en_failed = 2131624194;
        public static final int en_failed_cancel = 2131624195;
        public static final int en_failed_fetching_url = 2131624196;
        public static final int en_failed_sdcard_full = 2131624197;
        public static final int en_failed_unlicensed = 2131624198;
        public static final int en_fetch_url = 2131624199;
        public static final int en_paused_by_request = 2131624206;
        public static final int en_paused_need_cellular_permission = 2131624207;
        public static final int en_paused_network_setup_failure = 2131624208;
        public static final int en_paused_network_unavailable = 2131624209;
        public static final int en_paused_roaming = 2131624210;
        public static final int en_paused_sdcard_unavailable = 2131624211;
        public static final int en_paused_wifi_disabled_need_cellular_permission = 2131624212;
        public static final int kilobytes_per_second = 2131624508;
        public static final int kr_completed = 2131624528;
        public static final int kr_connecting = 2131624529;
        public static final int kr_downloading = 2131624531;
        public static final int kr_failed = 2131624538;
        public static final int kr_failed_cancel = 2131624539;
        public static final int kr_failed_fetching_url = 2131624540;
        public static final int kr_failed_sdcard_full = 2131624541;
        public static final int kr_failed_unlicensed = 2131624542;
        public static final int kr_fetch_url = 2131624543;
        public static final int kr_paused_by_request = 2131624555;
        public static final int kr_paused_need_cellular_permission = 2131624556;
        public static final int kr_paused_network_setup_failure = 2131624557;
        public static final int kr_paused_network_unavailable = 2131624558;
        public static final int kr_paused_roaming = 2131624559;
        public static final int kr_paused_sdcard_unavailable = 2131624560;
        public static final int kr_paused_wifi_disabled_need_cellular_permission = 2131624561;
        public static final int notification_download_complete = 2131624595;
        public static final int notification_download_failed = 2131624596;
        public static final int permission_msg_tw = 2131624601;
        public static final int permission_msg_zh = 2131624604;
        public static final int state_completed = 2131624615;
        public static final int state_connecting = 2131624616;
        public static final int state_downloading = 2131624617;
        public static final int state_failed = 2131624618;
        public static final int state_failed_cancelled = 2131624619;
        public static final int state_failed_fetching_url = 2131624620;
        public static final int state_failed_sdcard_full = 2131624621;
        public static final int state_failed_unlicensed = 2131624622;
        public static final int state_fetching_url = 2131624623;
        public static final int state_idle = 2131624624;
        public static final int state_paused_by_request = 2131624625;
        public static final int state_paused_network_setup_failure = 2131624626;
        public static final int state_paused_network_unavailable = 2131624627;
        public static final int state_paused_roaming = 2131624628;
        public static final int state_paused_sdcard_unavailable = 2131624629;
        public static final int state_paused_wifi_disabled = 2131624630;
        public static final int state_paused_wifi_unavailable = 2131624631;
        public static final int state_unknown = 2131624632;
        public static final int th_completed = 2131624659;
        public static final int th_connecting = 2131624660;
        public static final int th_downloading = 2131624661;
        public static final int th_failed = 2131624666;
        public static final int th_failed_cancel = 2131624667;
        public static final int th_failed_fetching_url = 2131624668;
        public static final int th_failed_sdcard_full = 2131624669;
        public static final int th_failed_unlicensed = 2131624670;
        public static final int th_fetch_url = 2131624671;
        public static final int th_paused_by_request = 2131624673;
        public static final int th_paused_need_cellular_permission = 2131624674;
        public static final int th_paused_network_setup_failure = 2131624675;
        public static final int th_paused_network_unavailable = 2131624676;
        public static final int th_paused_roaming = 2131624677;
        public static final int th_paused_sdcard_unavailable = 2131624678;
        public static final int th_paused_wifi_disabled_need_cellular_permission = 2131624679;
        public static final int time_remaining = 2131624712;
        public static final int time_remaining_notification = 2131624713;
        public static final int tw_completed = 2131624743;
        public static final int tw_connecting = 2131624744;
        public static final int tw_downloading = 2131624746;
        public static final int tw_exit_cancel = 2131624749;
        public static final int tw_exit_confirm = 2131624750;
        public static final int tw_exit_message = 2131624751;
        public static final int tw_exit_title = 2131624752;
        public static final int tw_failed = 2131624753;
        public static final int tw_failed_cancel = 2131624754;
        public static final int tw_failed_fetching_url = 2131624755;
        public static final int tw_failed_sdcard_full = 2131624756;
        public static final int tw_failed_unlicensed = 2131624757;
        public static final int tw_fetch_url = 2131624758;
        public static final int tw_paused_by_request = 2131624766;
        public static final int tw_paused_need_cellular_permission = 2131624767;
        public static final int tw_paused_network_setup_failure = 2131624768;
        public static final int tw_paused_network_unavailable = 2131624769;
        public static final int tw_paused_roaming = 2131624770;
        public static final int tw_paused_sdcard_unavailable = 2131624771;
        public static final int tw_paused_wifi_disabled_need_cellular_permission = 2131624772;
        public static final int us_completed = 2131624828;
        public static final int us_connecting = 2131624829;
        public static final int us_downloading = 2131624831;
        public static final int us_failed = 2131624838;
        public static final int us_failed_cancel = 2131624839;
        public static final int us_failed_fetching_url = 2131624840;
        public static final int us_failed_sdcard_full = 2131624841;
        public static final int us_failed_unlicensed = 2131624842;
        public static final int us_fetch_url = 2131624843;
        public static final int us_paused_by_request = 2131624851;
        public static final int us_paused_need_cellular_permission = 2131624852;
        public static final int us_paused_network_setup_failure = 2131624853;
        public static final int us_paused_network_unavailable = 2131624854;
        public static final int us_paused_roaming = 2131624855;
        public static final int us_paused_sdcard_unavailable = 2131624856;
        public static final int us_paused_wifi_disabled_need_cellular_permission = 2131624857;

        private string() {
        }
    }

    public static final class layout {
        public static final int status_bar_ongoing_event_progress_bar = 2131427410;

        private layout() {
        }
    }

    public static final class id {
        public static final int appIcon = 2131296285;
        public static final int description = 2131296367;
        public static final int notificationLayout = 2131296475;
        public static final int progress_bar = 2131296484;
        public static final int progress_bar_frame = 2131296485;
        public static final int progress_text = 2131296488;
        public static final int time_remaining = 2131296555;
        public static final int title = 2131296556;

        private id() {
        }
    }

    public static final class drawable {
        public static final int notify_panel_notification_icon_bg = 2131230939;

        private drawable() {
        }
    }
}
