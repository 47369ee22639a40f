package com.veldedor.leaf;

public final class R {

    public static final class array {
        public static final int bacground_array = 2131361798;
        public static final int quantity_array = 2131361792;
        public static final int quantity_values = 2131361793;
        public static final int size_array = 2131361794;
        public static final int size_values = 2131361795;
        public static final int speed_array = 2131361796;
        public static final int speed_values = 2131361797;
    }

    public static final class attr {
        public static final int adSize = 2130771968;
        public static final int adSizes = 2130771969;
        public static final int adUnitId = 2130771970;
        public static final int animation = 2130771988;
        public static final int banner_type = 2130771987;
        public static final int cameraBearing = 2130771972;
        public static final int cameraTargetLat = 2130771973;
        public static final int cameraTargetLng = 2130771974;
        public static final int cameraTilt = 2130771975;
        public static final int cameraZoom = 2130771976;
        public static final int canShowMR = 2130771990;
        public static final int mapType = 2130771971;
        public static final int placementType = 2130771989;
        public static final int refresh_time = 2130771985;
        public static final int test_mode = 2130771986;
        public static final int uiCompass = 2130771977;
        public static final int uiRotateGestures = 2130771978;
        public static final int uiScrollGestures = 2130771979;
        public static final int uiTiltGestures = 2130771980;
        public static final int uiZoomControls = 2130771981;
        public static final int uiZoomGestures = 2130771982;
        public static final int useViewLifecycle = 2130771983;
        public static final int zOrderOnTop = 2130771984;
    }

    public static final class color {
        public static final int black = 2131099662;
        public static final int common_action_bar_splitter = 2131099657;
        public static final int common_signin_btn_dark_text_default = 2131099648;
        public static final int common_signin_btn_dark_text_disabled = 2131099650;
        public static final int common_signin_btn_dark_text_focused = 2131099651;
        public static final int common_signin_btn_dark_text_pressed = 2131099649;
        public static final int common_signin_btn_default_background = 2131099656;
        public static final int common_signin_btn_light_text_default = 2131099652;
        public static final int common_signin_btn_light_text_disabled = 2131099654;
        public static final int common_signin_btn_light_text_focused = 2131099655;
        public static final int common_signin_btn_light_text_pressed = 2131099653;
        public static final int common_signin_btn_text_dark = 2131099664;
        public static final int common_signin_btn_text_light = 2131099665;
        public static final int green = 2131099660;
        public static final int grey = 2131099661;
        public static final int red = 2131099663;
        public static final int white = 2131099659;
        public static final int yellow = 2131099658;
    }

    public static final class drawable {
        public static final int b640 = 2130837504;
        public static final int bg = 2130837505;
        public static final int close = 2130837506;
        public static final int common_signin_btn_icon_dark = 2130837507;
        public static final int common_signin_btn_icon_disabled_dark = 2130837508;
        public static final int common_signin_btn_icon_disabled_focus_dark = 2130837509;
        public static final int common_signin_btn_icon_disabled_focus_light = 2130837510;
        public static final int common_signin_btn_icon_disabled_light = 2130837511;
        public static final int common_signin_btn_icon_focus_dark = 2130837512;
        public static final int common_signin_btn_icon_focus_light = 2130837513;
        public static final int common_signin_btn_icon_light = 2130837514;
        public static final int common_signin_btn_icon_normal_dark = 2130837515;
        public static final int common_signin_btn_icon_normal_light = 2130837516;
        public static final int common_signin_btn_icon_pressed_dark = 2130837517;
        public static final int common_signin_btn_icon_pressed_light = 2130837518;
        public static final int common_signin_btn_text_dark = 2130837519;
        public static final int common_signin_btn_text_disabled_dark = 2130837520;
        public static final int common_signin_btn_text_disabled_focus_dark = 2130837521;
        public static final int common_signin_btn_text_disabled_focus_light = 2130837522;
        public static final int common_signin_btn_text_disabled_light = 2130837523;
        public static final int common_signin_btn_text_focus_dark = 2130837524;
        public static final int common_signin_btn_text_focus_light = 2130837525;
        public static final int common_signin_btn_text_light = 2130837526;
        public static final int common_signin_btn_text_normal_dark = 2130837527;
        public static final int common_signin_btn_text_normal_light = 2130837528;
        public static final int common_signin_btn_text_pressed_dark = 2130837529;
        public static final int common_signin_btn_text_pressed_light = 2130837530;
        public static final int dl1 = 2130837531;
        public static final int fullpage = 2130837532;
        public static final int ic_launcher = 2130837533;
        public static final int ic_plusone_medium_off_client = 2130837534;
        public static final int ic_plusone_small_off_client = 2130837535;
        public static final int ic_plusone_standard_off_client = 2130837536;
        public static final int ic_plusone_tall_off_client = 2130837537;
        public static final int icon = 2130837538;
        public static final int push_icon = 2130837539;
        public static final int rating = 2130837540;
    }

    public static final class id {
        public static final int FeeVersion = 2131165208;
        public static final int MenuLine = 2131165198;
        public static final int MyTopApps = 2131165206;
        public static final int SetingWallpaperBtn = 2131165202;
        public static final int adadmob = 2131165209;
        public static final int btnAction = 2131165196;
        public static final int fill = 2131165204;
        public static final int fill2 = 2131165201;
        public static final int hybrid = 2131165188;
        public static final int imageView = 2131165190;
        public static final int imageView1 = 2131165192;
        public static final int imgView = 2131165210;
        public static final int imgb = 2131165195;
        public static final int lyadwhirl = 2131165199;
        public static final int mainlayout = 2131165197;
        public static final int moreFreeapp = 2131165203;
        public static final int none = 2131165184;
        public static final int normal = 2131165185;
        public static final int satellite = 2131165186;
        public static final int setWallpaper = 2131165200;
        public static final int shareButton = 2131165205;
        public static final int terrain = 2131165187;
        public static final int textView = 2131165189;
        public static final int textView1 = 2131165194;
        public static final int title = 2131165193;
        public static final int tlayout = 2131165191;
        public static final int viewMoreGame = 2131165207;
    }

    public static final class integer {
        public static final int google_play_services_version = 2131296256;
    }

    public static final class layout {
        public static final int airpush_notify = 2130903040;
        public static final int main = 2130903041;
        public static final int xwidget = 2130903042;
    }

    public static final class raw {
        public static final int tap = 2131034112;
        public static final int unlock = 2131034113;
    }

    public static final class string {
        public static final int Background = 2131230772;
        public static final int Plz_review = 2131230780;
        public static final int Set_Wallpaper = 2131230779;
        public static final int Show_Flying = 2131230773;
        public static final int app_name = 2131230755;
        public static final int app_wall2_title_label = 2131230789;
        public static final int app_wall_title_label = 2131230748;
        public static final int auth_client_needs_enabling_title = 2131230741;
        public static final int auth_client_needs_installation_title = 2131230742;
        public static final int auth_client_needs_update_title = 2131230743;
        public static final int auth_client_play_services_err_notification_msg = 2131230744;
        public static final int auth_client_requested_by_msg = 2131230745;
        public static final int auth_client_using_bad_version_title = 2131230740;
        public static final int author = 2131230758;
        public static final int chenge_background = 2131230775;
        public static final int choose_app = 2131230760;
        public static final int common_google_play_services_enable_button = 2131230726;
        public static final int common_google_play_services_enable_text = 2131230725;
        public static final int common_google_play_services_enable_title = 2131230724;
        public static final int common_google_play_services_install_button = 2131230723;
        public static final int common_google_play_services_install_text_phone = 2131230721;
        public static final int common_google_play_services_install_text_tablet = 2131230722;
        public static final int common_google_play_services_install_title = 2131230720;
        public static final int common_google_play_services_invalid_account_text = 2131230732;
        public static final int common_google_play_services_invalid_account_title = 2131230731;
        public static final int common_google_play_services_network_error_text = 2131230730;
        public static final int common_google_play_services_network_error_title = 2131230729;
        public static final int common_google_play_services_unknown_issue = 2131230733;
        public static final int common_google_play_services_unsupported_date_text = 2131230736;
        public static final int common_google_play_services_unsupported_text = 2131230735;
        public static final int common_google_play_services_unsupported_title = 2131230734;
        public static final int common_google_play_services_update_button = 2131230737;
        public static final int common_google_play_services_update_text = 2131230728;
        public static final int common_google_play_services_update_title = 2131230727;
        public static final int common_signin_button_text = 2131230738;
        public static final int common_signin_button_text_long = 2131230739;
        public static final int custom_title_label = 2131230777;
        public static final int description = 2131230759;
        public static final int download_title_label = 2131230790;
        public static final int facebook = 2131230781;
        public static final int free_game_title_label = 2131230752;
        public static final int load_custom_title_label = 2131230778;
        public static final int location_client_powered_by_google = 2131230746;
        public static final int lookout = 2131230783;
        public static final int lookout_msg1_info = 2131230785;
        public static final int lookout_msg1_title = 2131230784;
        public static final int lookout_msg2_info = 2131230787;
        public static final int lookout_msg2_title = 2131230786;
        public static final int lookout_summary_label = 2131230792;
        public static final int lookout_title_label = 2131230791;
        public static final int more = 2131230771;
        public static final int more_category_label = 2131230768;
        public static final int my_top_apps = 2131230776;
        public static final int new_app_title_label = 2131230749;
        public static final int ok_title_label = 2131230750;
        public static final int quantity_title_label = 2131230762;
        public static final int recommended_category_label = 2131230747;
        public static final int remove_ads_title_label = 2131230753;
        public static final int rotation_title_label = 2131230765;
        public static final int scrolling_title_label = 2131230766;
        public static final int service_label = 2131230756;
        public static final int set_wallpaper_title_label = 2131230770;
        public static final int setting_category_label = 2131230761;
        public static final int settings_label = 2131230757;
        public static final int share_app_title_label = 2131230769;
        public static final int size_title_label = 2131230763;
        public static final int skip_title_label = 2131230751;
        public static final int sound = 2131230774;
        public static final int speed_title_label = 2131230764;
        public static final int touch_title_label = 2131230767;
        public static final int twitter = 2131230782;
        public static final int twitter_title_label = 2131230754;
        public static final int upgrade_title_label = 2131230788;
    }

    public static final class styleable {
        public static final int AdView_animation = 3;
        public static final int AdView_banner_type = 2;
        public static final int AdView_canShowMR = 5;
        public static final int AdView_placementType = 4;
        public static final int AdView_refresh_time = 0;
        public static final int AdView_test_mode = 1;
        public static final int AdsAttrs_adSize = 0;
        public static final int AdsAttrs_adSizes = 1;
        public static final int AdsAttrs_adUnitId = 2;
        public static final int MapAttrs_cameraBearing = 1;
        public static final int MapAttrs_cameraTargetLat = 2;
        public static final int MapAttrs_cameraTargetLng = 3;
        public static final int MapAttrs_cameraTilt = 4;
        public static final int MapAttrs_cameraZoom = 5;
        public static final int MapAttrs_mapType = 0;
        public static final int MapAttrs_uiCompass = 6;
        public static final int MapAttrs_uiRotateGestures = 7;
        public static final int MapAttrs_uiScrollGestures = 8;
        public static final int MapAttrs_uiTiltGestures = 9;
        public static final int MapAttrs_uiZoomControls = 10;
        public static final int MapAttrs_uiZoomGestures = 11;
        public static final int MapAttrs_useViewLifecycle = 12;
        public static final int MapAttrs_zOrderOnTop = 13;
        public static final int[] AdView = {2130771985, 2130771986, 2130771987, 2130771988, 2130771989, 2130771990};
        public static final int[] MapAttrs = {2130771971, 2130771972, 2130771973, 2130771974, 2130771975, 2130771976, 2130771977, 2130771978, 2130771979, 2130771980, 2130771981, 2130771982, 2130771983, 2130771984};
        public static final int[] AdsAttrs = {2130771968, 2130771969, 2130771970};
    }

    public static final class xml {
        public static final int cube1 = 2130968576;
        public static final int fulldialog = 2130968577;
        public static final int wallpaper = 2130968578;
        public static final int xbuttonstyle = 2130968579;
        public static final int xmbuttonstyle = 2130968580;
        public static final int xmshape = 2130968581;
        public static final int xmshapeclick = 2130968582;
        public static final int xsetting_preference = 2130968583;
        public static final int xshape = 2130968584;
        public static final int xshapeclick = 2130968585;
        public static final int xxappwidget = 2130968586;
    }
}
