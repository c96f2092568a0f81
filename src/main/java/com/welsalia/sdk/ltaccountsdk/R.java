package com.welsalia.sdk.ltaccountsdk;

public final class R {
	public static final class attr {
		public static final int cardBackgroundColor = 2130771974;
		public static final int cardCornerRadius = 2130771975;
		public static final int cardElevation = 2130771976;
		public static final int cardMaxElevation = 2130771977;
		public static final int cardPreventCornerOverlap = 2130771979;
		public static final int cardUseCompatPadding = 2130771978;
		public static final int com_facebook_auxiliary_view_position = 2130771989;
		public static final int com_facebook_confirm_logout = 2130771991;
		public static final int com_facebook_foreground_color = 2130771985;
		public static final int com_facebook_horizontal_alignment = 2130771990;
		public static final int com_facebook_is_cropped = 2130771996;
		public static final int com_facebook_login_text = 2130771992;
		public static final int com_facebook_logout_text = 2130771993;
		public static final int com_facebook_object_id = 2130771986;
		public static final int com_facebook_object_type = 2130771987;
		public static final int com_facebook_preset_size = 2130771995;
		public static final int com_facebook_style = 2130771988;
		public static final int com_facebook_tooltip_mode = 2130771994;
		public static final int contentPadding = 2130771980;
		public static final int contentPaddingBottom = 2130771984;
		public static final int contentPaddingLeft = 2130771981;
		public static final int contentPaddingRight = 2130771982;
		public static final int contentPaddingTop = 2130771983;
	}

	public static final class color {
		public static final int cardview_dark_background = 2131099666;
		public static final int cardview_light_background = 2131099665;
		public static final int cardview_shadow_end_color = 2131099668;
		public static final int cardview_shadow_start_color = 2131099667;
		public static final int com_facebook_blue = 2131099669;
		public static final int com_facebook_button_background_color = 2131099670;
		public static final int com_facebook_button_background_color_disabled = 2131099671;
		public static final int com_facebook_button_background_color_focused = 2131099672;
		public static final int com_facebook_button_background_color_focused_disabled = 2131099673;
		public static final int com_facebook_button_background_color_pressed = 2131099674;
		public static final int com_facebook_button_background_color_selected = 2131099675;
		public static final int com_facebook_button_border_color_focused = 2131099676;
		public static final int com_facebook_button_login_silver_background_color = 2131099677;
		public static final int com_facebook_button_login_silver_background_color_pressed = 2131099678;
		public static final int com_facebook_button_send_background_color = 2131099679;
		public static final int com_facebook_button_send_background_color_pressed = 2131099680;
		public static final int com_facebook_button_text_color = 2131099866;
		public static final int com_facebook_device_auth_text = 2131099681;
		public static final int com_facebook_likeboxcountview_border_color = 2131099682;
		public static final int com_facebook_likeboxcountview_text_color = 2131099683;
		public static final int com_facebook_likeview_text_color = 2131099684;
		public static final int com_facebook_messenger_blue = 2131099685;
		public static final int com_facebook_send_button_text_color = 2131099867;
		public static final int com_facebook_share_button_text_color = 2131099686;
		public static final int dialogbgcolor = 2131099687;
	}

	public static final class dimen {
		public static final int activity_horizontal_margin = 2131230745;
		public static final int cardview_compat_inset_shadow = 2131230722;
		public static final int cardview_default_elevation = 2131230721;
		public static final int cardview_default_radius = 2131230720;
		public static final int com_facebook_auth_dialog_corner_radius = 2131230723;
		public static final int com_facebook_auth_dialog_corner_radius_oversized = 2131230724;
		public static final int com_facebook_button_corner_radius = 2131230725;
		public static final int com_facebook_likeboxcountview_border_radius = 2131230726;
		public static final int com_facebook_likeboxcountview_border_width = 2131230727;
		public static final int com_facebook_likeboxcountview_caret_height = 2131230728;
		public static final int com_facebook_likeboxcountview_caret_width = 2131230729;
		public static final int com_facebook_likeboxcountview_text_padding = 2131230730;
		public static final int com_facebook_likeboxcountview_text_size = 2131230731;
		public static final int com_facebook_likeview_edge_padding = 2131230732;
		public static final int com_facebook_likeview_internal_padding = 2131230733;
		public static final int com_facebook_likeview_text_size = 2131230734;
		public static final int com_facebook_profilepictureview_preset_size_large = 2131230735;
		public static final int com_facebook_profilepictureview_preset_size_normal = 2131230736;
		public static final int com_facebook_profilepictureview_preset_size_small = 2131230737;
		public static final int com_facebook_share_button_compound_drawable_padding = 2131230738;
		public static final int com_facebook_share_button_padding_bottom = 2131230739;
		public static final int com_facebook_share_button_padding_left = 2131230740;
		public static final int com_facebook_share_button_padding_right = 2131230741;
		public static final int com_facebook_share_button_padding_top = 2131230742;
		public static final int com_facebook_share_button_text_size = 2131230743;
		public static final int com_facebook_tooltip_horizontal_padding = 2131230744;
	}

	public static final class drawable {
		public static final int close_btn = 2130837575;
		public static final int com_facebook_auth_dialog_background = 2130837576;
		public static final int com_facebook_auth_dialog_cancel_background = 2130837577;
		public static final int com_facebook_auth_dialog_header_background = 2130837578;
		public static final int com_facebook_button_background = 2130837579;
		public static final int com_facebook_button_icon = 2130837580;
		public static final int com_facebook_button_icon_blue = 2130837581;
		public static final int com_facebook_button_icon_white = 2130837582;
		public static final int com_facebook_button_like_background = 2130837583;
		public static final int com_facebook_button_like_icon_selected = 2130837584;
		public static final int com_facebook_button_login_silver_background = 2130837585;
		public static final int com_facebook_button_send_background = 2130837586;
		public static final int com_facebook_button_send_icon_blue = 2130837587;
		public static final int com_facebook_button_send_icon_white = 2130837588;
		public static final int com_facebook_close = 2130837589;
		public static final int com_facebook_favicon_white = 2130837590;
		public static final int com_facebook_profile_picture_blank_portrait = 2130837591;
		public static final int com_facebook_profile_picture_blank_square = 2130837592;
		public static final int com_facebook_send_button_icon = 2130837593;
		public static final int com_facebook_tooltip_black_background = 2130837594;
		public static final int com_facebook_tooltip_black_bottomnub = 2130837595;
		public static final int com_facebook_tooltip_black_topnub = 2130837596;
		public static final int com_facebook_tooltip_black_xout = 2130837597;
		public static final int com_facebook_tooltip_blue_background = 2130837598;
		public static final int com_facebook_tooltip_blue_bottomnub = 2130837599;
		public static final int com_facebook_tooltip_blue_topnub = 2130837600;
		public static final int com_facebook_tooltip_blue_xout = 2130837601;
		public static final int facebook_shape = 2130837646;
		public static final int messenger_bubble_large_blue = 2130837696;
		public static final int messenger_bubble_large_white = 2130837697;
		public static final int messenger_bubble_small_blue = 2130837698;
		public static final int messenger_bubble_small_white = 2130837699;
		public static final int messenger_button_blue_bg_round = 2130837700;
		public static final int messenger_button_blue_bg_selector = 2130837701;
		public static final int messenger_button_send_round_shadow = 2130837702;
		public static final int messenger_button_white_bg_round = 2130837703;
		public static final int messenger_button_white_bg_selector = 2130837704;
		public static final int shape = 2130837705;
	}

	public static final class id {
		public static final int VrfaceBookBtn = 2131427591;
		public static final int automatic = 2131427359;
		public static final int bottom = 2131427353;
		public static final int box_count = 2131427351;
		public static final int button = 2131427352;
		public static final int cancel_button = 2131427467;
		public static final int center = 2131427356;
		public static final int com_facebook_body_frame = 2131427469;
		public static final int com_facebook_button_xout = 2131427471;
		public static final int com_facebook_device_auth_instructions = 2131427464;
		public static final int com_facebook_device_dialog_title = 2131427463;
		public static final int com_facebook_fragment_container = 2131427462;
		public static final int com_facebook_login_activity_progress_bar = 2131427468;
		public static final int com_facebook_tooltip_bubble_view_bottom_pointer = 2131427473;
		public static final int com_facebook_tooltip_bubble_view_text_body = 2131427472;
		public static final int com_facebook_tooltip_bubble_view_top_pointer = 2131427470;
		public static final int confirmation_code = 2131427465;
		public static final int display_always = 2131427360;
		public static final int facebooklayout = 2131427587;
		public static final int facebookloginBtn = 2131427590;
		public static final int inline = 2131427354;
		public static final int large = 2131427362;
		public static final int left = 2131427357;
		public static final int ltLoginBtn = 2131427589;
		public static final int messenger_send_button = 2131427595;
		public static final int never_display = 2131427361;
		public static final int normal = 2131427363;
		public static final int open_graph = 2131427348;
		public static final int page = 2131427349;
		public static final int progress_bar = 2131427466;
		public static final int quickBtn = 2131427592;
		public static final int right = 2131427358;
		public static final int small = 2131427364;
		public static final int standard = 2131427340;
		public static final int top = 2131427355;
		public static final int unknown = 2131427350;
	}

	public static final class layout {
		public static final int com_facebook_activity_layout = 2130903066;
		public static final int com_facebook_device_auth_dialog_fragment = 2130903067;
		public static final int com_facebook_login_fragment = 2130903068;
		public static final int com_facebook_tooltip_bubble = 2130903069;
		public static final int login_selectlayout = 2130903130;
		public static final int messenger_button_send_blue_large = 2130903132;
		public static final int messenger_button_send_blue_round = 2130903133;
		public static final int messenger_button_send_blue_small = 2130903134;
		public static final int messenger_button_send_white_large = 2130903135;
		public static final int messenger_button_send_white_round = 2130903136;
		public static final int messenger_button_send_white_small = 2130903137;
	}

	public static final class menu {
		public static final int main = 2131558403;
	}

	public static final class string {
		public static final int adjust_apptoken = 2131034170;
		public static final int adjust_eventtoken = 2131034171;
		public static final int appSignature = 2131034177;
		public static final int app_name = 2131034161;
		public static final int chartboost_appId = 2131034176;
		public static final int com_facebook_device_auth_instructions = 2131034143;
		public static final int com_facebook_image_download_unknown_error = 2131034144;
		public static final int com_facebook_internet_permission_error_message = 2131034145;
		public static final int com_facebook_internet_permission_error_title = 2131034146;
		public static final int com_facebook_like_button_liked = 2131034147;
		public static final int com_facebook_like_button_not_liked = 2131034148;
		public static final int com_facebook_loading = 2131034149;
		public static final int com_facebook_loginview_cancel_action = 2131034150;
		public static final int com_facebook_loginview_log_in_button = 2131034151;
		public static final int com_facebook_loginview_log_in_button_long = 2131034152;
		public static final int com_facebook_loginview_log_out_action = 2131034153;
		public static final int com_facebook_loginview_log_out_button = 2131034154;
		public static final int com_facebook_loginview_logged_in_as = 2131034155;
		public static final int com_facebook_loginview_logged_in_using_facebook = 2131034156;
		public static final int com_facebook_send_button_text = 2131034157;
		public static final int com_facebook_share_button_text = 2131034158;
		public static final int com_facebook_tooltip_default = 2131034159;
		public static final int facebook_app_id = 2131034168;
		public static final int facebook_app_name = 2131034169;
		public static final int google_adwords_conversionID = 2131034178;
		public static final int google_adwords_conversionlabel = 2131034179;
		public static final int helpshift_apiid = 2131034174;
		public static final int helpshift_apikey = 2131034172;
		public static final int helpshift_domain = 2131034173;
		public static final int helpshift_sendId = 2131034181;
		public static final int language = 2131034182;
		public static final int loadingtx = 2131034163;
		public static final int logintitle = 2131034162;
		public static final int lt_Network_error = 2131034167;
		public static final int lt_appid = 2131034180;
		public static final int lt_facebook_login = 2131034166;
		public static final int lt_login = 2131034165;
		public static final int messenger_send_button_text = 2131034160;
		public static final int quick_play = 2131034164;
		public static final int reyun_appkey = 2131034175;
		public static final int usertype = 2131034183;
	}

	public static final class style {
		public static final int AppBaseTheme = 2131296283;
		public static final int CardView = 2131296256;
		public static final int CardView_Dark = 2131296258;
		public static final int CardView_Light = 2131296257;
		public static final int MessengerButton = 2131296259;
		public static final int MessengerButtonText = 2131296266;
		public static final int MessengerButtonText_Blue = 2131296267;
		public static final int MessengerButtonText_Blue_Large = 2131296268;
		public static final int MessengerButtonText_Blue_Small = 2131296269;
		public static final int MessengerButtonText_White = 2131296270;
		public static final int MessengerButtonText_White_Large = 2131296271;
		public static final int MessengerButtonText_White_Small = 2131296272;
		public static final int MessengerButton_Blue = 2131296260;
		public static final int MessengerButton_Blue_Large = 2131296261;
		public static final int MessengerButton_Blue_Small = 2131296262;
		public static final int MessengerButton_White = 2131296263;
		public static final int MessengerButton_White_Large = 2131296264;
		public static final int MessengerButton_White_Small = 2131296265;
		public static final int PauseDialog = 2131296281;
		public static final int PauseDialogTitle = 2131296282;
		public static final int com_facebook_auth_dialog = 2131296273;
		public static final int com_facebook_button = 2131296274;
		public static final int com_facebook_button_like = 2131296275;
		public static final int com_facebook_button_send = 2131296276;
		public static final int com_facebook_button_share = 2131296277;
		public static final int com_facebook_loginview_default_style = 2131296278;
		public static final int com_facebook_loginview_silver_style = 2131296279;
		public static final int tooltip_bubble_text = 2131296280;
	}

	public static final class styleable {
		public static final int CardView_cardBackgroundColor = 0;
		public static final int CardView_cardCornerRadius = 1;
		public static final int CardView_cardElevation = 2;
		public static final int CardView_cardMaxElevation = 3;
		public static final int CardView_cardPreventCornerOverlap = 5;
		public static final int CardView_cardUseCompatPadding = 4;
		public static final int CardView_contentPadding = 6;
		public static final int CardView_contentPaddingBottom = 10;
		public static final int CardView_contentPaddingLeft = 7;
		public static final int CardView_contentPaddingRight = 8;
		public static final int CardView_contentPaddingTop = 9;
		public static final int com_facebook_like_view_com_facebook_auxiliary_view_position = 4;
		public static final int com_facebook_like_view_com_facebook_foreground_color = 0;
		public static final int com_facebook_like_view_com_facebook_horizontal_alignment = 5;
		public static final int com_facebook_like_view_com_facebook_object_id = 1;
		public static final int com_facebook_like_view_com_facebook_object_type = 2;
		public static final int com_facebook_like_view_com_facebook_style = 3;
		public static final int com_facebook_login_view_com_facebook_confirm_logout = 0;
		public static final int com_facebook_login_view_com_facebook_login_text = 1;
		public static final int com_facebook_login_view_com_facebook_logout_text = 2;
		public static final int com_facebook_login_view_com_facebook_tooltip_mode = 3;
		public static final int com_facebook_profile_picture_view_com_facebook_is_cropped = 1;
		public static final int com_facebook_profile_picture_view_com_facebook_preset_size = 0;
		public static final int[] CardView = { 2130771974, 2130771975, 2130771976, 2130771977, 2130771978, 2130771979,
				2130771980, 2130771981, 2130771982, 2130771983, 2130771984 };
		public static final int[] com_facebook_like_view = { 2130771985, 2130771986, 2130771987, 2130771988,
				2130771989, 2130771990 };
		public static final int[] com_facebook_login_view = { 2130771991, 2130771992, 2130771993, 2130771994 };
		public static final int[] com_facebook_profile_picture_view = { 2130771995, 2130771996 };
	}
}
