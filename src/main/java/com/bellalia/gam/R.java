package com.bellalia.gam;

public final class R {
    private R() {
    }

    public static final class anim {
        public static final int item_animation_fall_down = 2130771998;
        public static final int layout_animation = 2130771999;
        public static final int push_bottom_in = 2130772019;
        public static final int push_bottom_out = 2130772020;

        private anim() {
        }
    }

    public static final class attr {
        public static final int rb_color = 2130969599;
        public static final int rb_duration = 2130969600;
        public static final int rb_radius = 2130969601;
        public static final int rb_rippleAmount = 2130969602;
        public static final int rb_scale = 2130969603;
        public static final int rb_strokeWidth = 2130969604;
        public static final int rb_type = 2130969605;

        private attr() {
        }
    }

    public static final class color {
        public static final int black = 2131099684;
        public static final int black_0 = 2131099685;
        public static final int black_10 = 2131099686;
        public static final int black_100 = 2131099687;
        public static final int black_200 = 2131099688;
        public static final int black_25 = 2131099689;
        public static final int black_300 = 2131099690;
        public static final int black_400 = 2131099691;
        public static final int black_5 = 2131099692;
        public static final int black_50 = 2131099693;
        public static final int black_500 = 2131099694;
        public static final int black_600 = 2131099695;
        public static final int black_700 = 2131099696;
        public static final int btn_green = 2131099707;
        public static final int colorAccent = 2131099716;
        public static final int colorAccentSecondary = 2131099717;
        public static final int colorPrimary = 2131099718;
        public static final int colorPrimaryDark = 2131099719;
        public static final int divider = 2131099775;
        public static final int green = 2131099781;
        public static final int green_400 = 2131099782;
        public static final int green_500 = 2131099783;
        public static final int green_600 = 2131099784;
        public static final int green_700 = 2131099785;
        public static final int ic_launcher_new_background = 2131099788;
        public static final int light_red = 2131099791;
        public static final int orange = 2131100448;
        public static final int purple_200 = 2131100469;
        public static final int purple_500 = 2131100470;
        public static final int purple_700 = 2131100471;
        public static final int purple_900 = 2131100472;
        public static final int red = 2131100474;
        public static final int teal_200 = 2131100491;
        public static final int teal_700 = 2131100492;
        public static final int textColorPrimary = 2131100497;
        public static final int textColorSecondary = 2131100498;
        public static final int white = 2131100516;
        public static final int white_a_60 = 2131100517;

        private color() {
        }
    }

    public static final class drawable {
        public static final int barcolor = 2131232134;
        public static final int bg_dark_green_round_corner = 2131232140;
        public static final int bg_dark_round_corner = 2131232141;
        public static final int bg_dark_selected_round_corner = 2131232142;
        public static final int bg_green2_round_corner = 2131232143;
        public static final int bg_green_round_corner = 2131232144;
        public static final int bg_grey_round_corner_top = 2131232145;
        public static final int bg_primary_round_corner = 2131232146;
        public static final int bg_radio_checked = 2131232147;
        public static final int bg_radio_unchecked = 2131232148;
        public static final int bg_white_round_corner = 2131232149;
        public static final int bg_white_round_corner_normal = 2131232150;
        public static final int bg_white_round_corner_press = 2131232151;
        public static final int custom_btn_radio = 2131232213;
        public static final int custom_btn_radio_color = 2131232214;
        public static final int divider = 2131232226;
        public static final int ic_launcher_background = 2131232312;
        public static final int ic_launcher_foreground = 2131232313;
        public static final int ic_upload = 2131232351;
        public static final int loading_anim = 2131232382;
        public static final int loading_bg_new = 2131232383;
        public static final int round_arrow_forward_ios_24 = 2131232519;
        public static final int sel_vpn_connect_button = 2131232528;
        public static final int sel_vpn_stop_button = 2131232529;
        public static final int sel_white_round_corner = 2131232530;

        private drawable() {
        }
    }

    public static final class font {
        public static final int inter = 2131296256;
        public static final int inter_bold = 2131296257;
        public static final int inter_medium = 2131296258;
        public static final int inter_regular = 2131296259;
        public static final int inter_semi_bold = 2131296260;

        private font() {
        }
    }

    public static final class id {
        public static final int action_homeFragment_to_historyFragment = 2131361854;
        public static final int action_homeFragment_to_premiumFragment = 2131361855;
        public static final int action_homeFragment_to_privacyFragment = 2131361856;
        public static final int action_homeFragment_to_serversFragment = 2131361857;
        public static final int base_view_trans_loading = 2131361900;
        public static final int btn_invitation_code_login = 2131361920;
        public static final int connect_btn = 2131361977;
        public static final int cp_indicator = 2131361988;
        public static final int download_ic = 2131362021;
        public static final int download_speed_text = 2131362022;
        public static final int download_text = 2131362023;
        public static final int drawer_layout = 2131362032;
        public static final int et_invite_code = 2131362079;
        public static final int fillRipple = 2131362088;
        public static final int holder_left = 2131362126;
        public static final int holder_right = 2131362127;
        public static final int img_trans_loading = 2131362150;
        public static final int iv_back = 2131362163;
        public static final int iv_close = 2131362164;
        public static final int iv_ping = 2131362165;
        public static final int iv_plan_icon = 2131362166;
        public static final int iv_premium = 2131362167;
        public static final int iv_refresh = 2131362168;
        public static final int iv_select = 2131362169;
        public static final int iv_show_drawer = 2131362170;
        public static final int iv_tag1 = 2131362171;
        public static final int iv_tag2 = 2131362172;
        public static final int layout = 2131362177;
        public static final int layout_auto_renewal = 2131362178;
        public static final int layout_user_plan = 2131362180;
        public static final int line_auto_renewal = 2131362187;
        public static final int ll_cancel = 2131362194;
        public static final int ll_confirm = 2131362196;
        public static final int ll_connect = 2131362197;
        public static final int ll_enjoy = 2131362198;
        public static final int ll_login = 2131362199;
        public static final int ll_logout = 2131362200;
        public static final int ll_out = 2131362201;
        public static final int ll_upgrade_to_pro = 2131362202;
        public static final int lottieAnimationView = 2131362205;
        public static final int meas_d_text = 2131362235;
        public static final int meas_text = 2131362236;
        public static final int mobile_navigation = 2131362241;
        public static final int nav_host_container = 2131362275;
        public static final int nav_view = 2131362277;
        public static final int navigation_histories = 2131362285;
        public static final int navigation_home = 2131362286;
        public static final int navigation_premium = 2131362287;
        public static final int navigation_privacy = 2131362288;
        public static final int navigation_servers = 2131362289;
        public static final int no_servers_found_ll = 2131362295;
        public static final int pb = 2131362345;
        public static final int plan_rv = 2131362349;
        public static final int progress = 2131362355;
        public static final int progress_indicator = 2131362360;
        public static final int rb1 = 2131362364;
        public static final int rb2 = 2131362365;
        public static final int rb3 = 2131362366;
        public static final int retry_btn = 2131362375;
        public static final int rg = 2131362378;
        public static final int ripple = 2131362383;
        public static final int rl_info = 2131362384;
        public static final int rl_login = 2131362385;
        public static final int rl_tag = 2131362386;
        public static final int rl_tag1 = 2131362387;
        public static final int rl_title_bar = 2131362388;
        public static final int rl_ttl_info = 2131362389;
        public static final int sb_renewal = 2131362399;
        public static final int server_down = 2131362423;
        public static final int server_image = 2131362424;
        public static final int server_ip = 2131362425;
        public static final int server_ip_tv = 2131362426;
        public static final int server_name_tv = 2131362427;
        public static final int server_ping_tv = 2131362428;
        public static final int server_up = 2131362429;
        public static final int servers_card = 2131362430;
        public static final int servers_rv = 2131362431;
        public static final int strokeRipple = 2131362475;
        public static final int tv_buy = 2131362606;
        public static final int tv_cancel = 2131362607;
        public static final int tv_cancel_renewal = 2131362608;
        public static final int tv_confirm = 2131362609;
        public static final int tv_contact = 2131362610;
        public static final int tv_content = 2131362611;
        public static final int tv_current_plan = 2131362612;
        public static final int tv_date = 2131362613;
        public static final int tv_desc = 2131362614;
        public static final int tv_discount = 2131362615;
        public static final int tv_money = 2131362617;
        public static final int tv_name = 2131362618;
        public static final int tv_plan_expire = 2131362619;
        public static final int tv_plan_text = 2131362620;
        public static final int tv_plan_time = 2131362621;
        public static final int tv_price_per_day = 2131362622;
        public static final int tv_progress = 2131362623;
        public static final int tv_remaining_time = 2131362624;
        public static final int tv_remaining_time_after = 2131362625;
        public static final int tv_show_history = 2131362626;
        public static final int tv_show_premium = 2131362627;
        public static final int tv_show_privacy = 2131362628;
        public static final int tv_status = 2131362629;
        public static final int tv_tag1 = 2131362630;
        public static final int tv_tag2 = 2131362631;
        public static final int tv_tag3 = 2131362632;
        public static final int tv_tag4 = 2131362633;
        public static final int tv_target_plan = 2131362634;
        public static final int tv_tips = 2131362635;
        public static final int tv_tips2 = 2131362636;
        public static final int tv_tips3 = 2131362637;
        public static final int tv_title = 2131362638;
        public static final int tv_total_price = 2131362639;
        public static final int upload_ic = 2131362645;
        public static final int upload_speed_text = 2131362646;
        public static final int upload_text = 2131362647;
        public static final int v_tag1 = 2131362650;
        public static final int web = 2131362664;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_main = 2131558442;
        public static final int activity_splash = 2131558443;
        public static final int base_loading = 2131558455;
        public static final int edit_invite_code_login = 2131558486;
        public static final int fragment_history = 2131558494;
        public static final int fragment_home = 2131558495;
        public static final int fragment_premium = 2131558497;
        public static final int fragment_privacy = 2131558498;
        public static final int fragment_servers = 2131558499;
        public static final int history_rv_item = 2131558504;
        public static final int layout_customize_dialog_update = 2131558512;
        public static final int plan_rv_item = 2131558587;
        public static final int popupwindow_cancel_renewal = 2131558588;
        public static final int popupwindow_order_summary = 2131558589;
        public static final int popupwindow_pay_success = 2131558590;
        public static final int popupwindow_upgrade_plan_preview = 2131558591;
        public static final int servers_rv_item = 2131558598;
        public static final int view_trans_loading = 2131558607;
        public static final int view_trans_loading_lottie = 2131558608;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int bg_splash = 2131689472;
        public static final int bg_update = 2131689473;
        public static final int bg_update_notify = 2131689474;
        public static final int default_avatar_ori = 2131689475;
        public static final int default_img = 2131689476;
        public static final int ic_launcher = 2131689477;
        public static final int ic_launcher_new = 2131689478;
        public static final int ic_launcher_new_foreground = 2131689479;
        public static final int ic_launcher_new_round = 2131689480;
        public static final int ic_launcher_round = 2131689481;
        public static final int ic_user_plan_icon = 2131689482;
        public static final int ic_vpn_connect_normal = 2131689483;
        public static final int ic_vpn_connect_press = 2131689484;
        public static final int ic_vpn_stop_normal = 2131689485;
        public static final int ic_vpn_stop_press = 2131689486;
        public static final int icon_back = 2131689487;
        public static final int icon_back2 = 2131689488;
        public static final int icon_close = 2131689489;
        public static final int icon_crown_small = 2131689490;
        public static final int icon_download = 2131689491;
        public static final int icon_drawer_bg = 2131689492;
        public static final int icon_drawer_bg2 = 2131689493;
        public static final int icon_google_small = 2131689494;
        public static final int icon_location = 2131689495;
        public static final int icon_location2 = 2131689496;
        public static final int icon_login_google = 2131689497;
        public static final int icon_pay_success = 2131689498;
        public static final int icon_ping = 2131689499;
        public static final int icon_pro = 2131689500;
        public static final int icon_pro_big = 2131689501;
        public static final int icon_refresh = 2131689502;
        public static final int icon_right_arror = 2131689503;
        public static final int icon_selected = 2131689504;
        public static final int icon_title_bg = 2131689505;
        public static final int icon_unselected = 2131689506;
        public static final int icon_upload = 2131689507;
        public static final int loading_shape0 = 2131689508;
        public static final int loading_shape1 = 2131689509;
        public static final int loading_shape10 = 2131689510;
        public static final int loading_shape11 = 2131689511;
        public static final int loading_shape12 = 2131689512;
        public static final int loading_shape13 = 2131689513;
        public static final int loading_shape14 = 2131689514;
        public static final int loading_shape15 = 2131689515;
        public static final int loading_shape16 = 2131689516;
        public static final int loading_shape17 = 2131689517;
        public static final int loading_shape18 = 2131689518;
        public static final int loading_shape19 = 2131689519;
        public static final int loading_shape2 = 2131689520;
        public static final int loading_shape20 = 2131689521;
        public static final int loading_shape21 = 2131689522;
        public static final int loading_shape22 = 2131689523;
        public static final int loading_shape23 = 2131689524;
        public static final int loading_shape24 = 2131689525;
        public static final int loading_shape25 = 2131689526;
        public static final int loading_shape26 = 2131689527;
        public static final int loading_shape27 = 2131689528;
        public static final int loading_shape28 = 2131689529;
        public static final int loading_shape29 = 2131689530;
        public static final int loading_shape3 = 2131689531;
        public static final int loading_shape30 = 2131689532;
        public static final int loading_shape31 = 2131689533;
        public static final int loading_shape32 = 2131689534;
        public static final int loading_shape33 = 2131689535;
        public static final int loading_shape34 = 2131689536;
        public static final int loading_shape35 = 2131689537;
        public static final int loading_shape36 = 2131689538;
        public static final int loading_shape37 = 2131689539;
        public static final int loading_shape38 = 2131689540;
        public static final int loading_shape39 = 2131689541;
        public static final int loading_shape4 = 2131689542;
        public static final int loading_shape40 = 2131689543;
        public static final int loading_shape41 = 2131689544;
        public static final int loading_shape42 = 2131689545;
        public static final int loading_shape43 = 2131689546;
        public static final int loading_shape44 = 2131689547;
        public static final int loading_shape45 = 2131689548;
        public static final int loading_shape46 = 2131689549;
        public static final int loading_shape47 = 2131689550;
        public static final int loading_shape48 = 2131689551;
        public static final int loading_shape49 = 2131689552;
        public static final int loading_shape5 = 2131689553;
        public static final int loading_shape50 = 2131689554;
        public static final int loading_shape51 = 2131689555;
        public static final int loading_shape52 = 2131689556;
        public static final int loading_shape53 = 2131689557;
        public static final int loading_shape54 = 2131689558;
        public static final int loading_shape55 = 2131689559;
        public static final int loading_shape56 = 2131689560;
        public static final int loading_shape57 = 2131689561;
        public static final int loading_shape58 = 2131689562;
        public static final int loading_shape59 = 2131689563;
        public static final int loading_shape6 = 2131689564;
        public static final int loading_shape60 = 2131689565;
        public static final int loading_shape61 = 2131689566;
        public static final int loading_shape62 = 2131689567;
        public static final int loading_shape63 = 2131689568;
        public static final int loading_shape64 = 2131689569;
        public static final int loading_shape65 = 2131689570;
        public static final int loading_shape7 = 2131689571;
        public static final int loading_shape8 = 2131689572;
        public static final int loading_shape9 = 2131689573;

        private mipmap() {
        }
    }

    public static final class navigation {
        public static final int mobile_navigation = 2131755008;

        private navigation() {
        }
    }

    public static final class string {
        public static final int app_name = 2131951687;
        public static final int com_google_firebase_crashlytics_mapping_file_id = 2131951934;
        public static final int connect = 2131951962;
        public static final int connected = 2131951964;
        public static final int connecting = 2131951965;
        public static final int default_web_client_id = 2131952006;
        public static final int disconnect = 2131952015;
        public static final int disconnecting = 2131952016;
        public static final int gcm_defaultSenderId = 2131952099;
        public static final int google_api_key = 2131952104;
        public static final int google_app_id = 2131952105;
        public static final int google_crash_reporting_api_key = 2131952106;
        public static final int google_storage_bucket = 2131952107;
        public static final int ping_ms = 2131952361;
        public static final int project_id = 2131952369;
        public static final int select_server = 2131952433;
        public static final int server_ip_address = 2131952439;

        private string() {
        }
    }

    public static final class style {
        public static final int MainBottomSheet = 2132017613;
        public static final int MainBottomSheetDialogTheme = 2132017615;
        public static final int MainBottomSheet_ShapeAppearance = 2132017614;
        public static final int MyRadioButtonStyle = 2132017636;
        public static final int PopupAnimation = 2132017653;
        public static final int Theme_CipherVPN = 2132017898;
        public static final int customDialog = 2132018504;

        private style() {
        }
    }

    public static final class styleable {
        public static final int[] RippleBackground = {2130969599, 2130969600, 2130969601, 2130969602, 2130969603,
                2130969604, 2130969605};
        public static final int RippleBackground_rb_color = 0x00000000;
        public static final int RippleBackground_rb_duration = 0x00000001;
        public static final int RippleBackground_rb_radius = 0x00000002;
        public static final int RippleBackground_rb_rippleAmount = 0x00000003;
        public static final int RippleBackground_rb_scale = 0x00000004;
        public static final int RippleBackground_rb_strokeWidth = 0x00000005;
        public static final int RippleBackground_rb_type = 0x00000006;

        private styleable() {
        }
    }

    public static final class xml {
        public static final int backup_rules = 2132148224;
        public static final int data_extraction_rules = 2132148225;
        public static final int file_paths = 2132148226;
        public static final int network_security_config = 2132148229;
        public static final int provider_paths = 2132148230;

        private xml() {
        }
    }
}
