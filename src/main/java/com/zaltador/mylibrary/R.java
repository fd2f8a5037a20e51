package com.zaltador.mylibrary;

public final class R {
    public static final class attr {
    }
    public static final class color {
        public static final int kprogresshud_default_color = 2131034112;
        public static final int kprogresshud_grey_color = 2131034113;
    }
    public static final class drawable {
        public static final int app_banner = 2130837504;
        public static final int kprogresshud_spinner = 2130837505;
    }
    public static final class id {
        public static final int background = 2131230720;
        public static final int container = 2131230721;
    }
    public static final class layout {
        public static final int kprogresshud_hud = 2130968576;
    }
    public static final class mipmap {
        public static final int app_icon = 2130903040;
        public static final int app_icon_round = 2130903041;
        public static final int ic_launcher_background = 2130903042;
        public static final int ic_launcher_foreground = 2130903043;
    }
    public static final class string {
        public static final int app_name = 2131099648;
        public static final int game_view_content_description = 2131099649;
    }
    public static final class style {
        public static final int BaseUnityTheme = 2131165185;
        public static final int UnityThemeSelector = 2131165184;
        public static final int UnityThemeSelector_Translucent = 2131165186;
    }
}
