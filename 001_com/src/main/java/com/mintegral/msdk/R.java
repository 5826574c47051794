package com.mintegral.msdk;

public final class R {
  private R() {
    
  }
  
  public static final class anim {
    public static final int mintegral_reward_activity_open = 2130772000;
    
    public static final int mintegral_reward_activity_stay = 2130772001;
    
    private anim() {
      
    }
  }
  
  public static final class color {
    public static final int mintegral_nativex_cta_txt_nor = 2131034322;
    
    public static final int mintegral_nativex_cta_txt_pre = 2131034323;
    
    public static final int mintegral_nativex_land_cta_bg_nor = 2131034324;
    
    public static final int mintegral_nativex_por_cta_bg_nor = 2131034325;
    
    public static final int mintegral_nativex_por_cta_bg_pre = 2131034326;
    
    public static final int mintegral_nativex_sound_bg = 2131034327;
    
    public static final int mintegral_reward_black = 2131034328;
    
    public static final int mintegral_reward_cta_bg = 2131034329;
    
    public static final int mintegral_reward_desc_textcolor = 2131034330;
    
    public static final int mintegral_reward_endcard_hor_bg = 2131034331;
    
    public static final int mintegral_reward_endcard_land_bg = 2131034332;
    
    public static final int mintegral_reward_endcard_line_bg = 2131034333;
    
    public static final int mintegral_reward_endcard_vast_bg = 2131034334;
    
    public static final int mintegral_reward_kiloo_background = 2131034335;
    
    public static final int mintegral_reward_minicard_bg = 2131034336;
    
    public static final int mintegral_reward_six_black_transparent = 2131034337;
    
    public static final int mintegral_reward_title_textcolor = 2131034338;
    
    public static final int mintegral_reward_white = 2131034339;
    
    public static final int mintegral_splash_count_time_skip_text_color = 2131034340;
    
    public static final int mintegral_video_common_alertview_bg = 2131034341;
    
    public static final int mintegral_video_common_alertview_cancel_button_bg_default = 2131034342;
    
    public static final int mintegral_video_common_alertview_cancel_button_bg_pressed = 2131034343;
    
    public static final int mintegral_video_common_alertview_cancel_button_textcolor = 2131034344;
    
    public static final int mintegral_video_common_alertview_confirm_button_bg_default = 2131034345;
    
    public static final int mintegral_video_common_alertview_confirm_button_bg_pressed = 2131034346;
    
    public static final int mintegral_video_common_alertview_confirm_button_textcolor = 2131034347;
    
    public static final int mintegral_video_common_alertview_content_textcolor = 2131034348;
    
    public static final int mintegral_video_common_alertview_title_textcolor = 2131034349;
    
    private color() {
      
    }
  }
  
  public static final class dimen {
    public static final int mintegral_video_common_alertview_bg_padding = 2131099831;
    
    public static final int mintegral_video_common_alertview_button_height = 2131099832;
    
    public static final int mintegral_video_common_alertview_button_margintop = 2131099833;
    
    public static final int mintegral_video_common_alertview_button_radius = 2131099834;
    
    public static final int mintegral_video_common_alertview_button_textsize = 2131099835;
    
    public static final int mintegral_video_common_alertview_button_width = 2131099836;
    
    public static final int mintegral_video_common_alertview_content_margintop = 2131099837;
    
    public static final int mintegral_video_common_alertview_content_size = 2131099838;
    
    public static final int mintegral_video_common_alertview_contentview_maxwidth = 2131099839;
    
    public static final int mintegral_video_common_alertview_contentview_minwidth = 2131099840;
    
    public static final int mintegral_video_common_alertview_title_size = 2131099841;
    
    private dimen() {
      
    }
  }
  
  public static final class drawable {
    public static final int mintegral_cm_backward = 2131165585;
    
    public static final int mintegral_cm_backward_disabled = 2131165586;
    
    public static final int mintegral_cm_backward_nor = 2131165587;
    
    public static final int mintegral_cm_backward_selected = 2131165588;
    
    public static final int mintegral_cm_end_animation = 2131165589;
    
    public static final int mintegral_cm_exits = 2131165590;
    
    public static final int mintegral_cm_exits_nor = 2131165591;
    
    public static final int mintegral_cm_exits_selected = 2131165592;
    
    public static final int mintegral_cm_forward = 2131165593;
    
    public static final int mintegral_cm_forward_disabled = 2131165594;
    
    public static final int mintegral_cm_forward_nor = 2131165595;
    
    public static final int mintegral_cm_forward_selected = 2131165596;
    
    public static final int mintegral_cm_head = 2131165597;
    
    public static final int mintegral_cm_highlight = 2131165598;
    
    public static final int mintegral_cm_progress = 2131165599;
    
    public static final int mintegral_cm_refresh = 2131165600;
    
    public static final int mintegral_cm_refresh_nor = 2131165601;
    
    public static final int mintegral_cm_refresh_selected = 2131165602;
    
    public static final int mintegral_cm_tail = 2131165603;
    
    public static final int mintegral_demo_star_nor = 2131165604;
    
    public static final int mintegral_demo_star_sel = 2131165605;
    
    public static final int mintegral_native_bg_loading_camera = 2131165606;
    
    public static final int mintegral_nativex_close = 2131165607;
    
    public static final int mintegral_nativex_cta_land_nor = 2131165608;
    
    public static final int mintegral_nativex_cta_land_pre = 2131165609;
    
    public static final int mintegral_nativex_cta_por_nor = 2131165610;
    
    public static final int mintegral_nativex_cta_por_pre = 2131165611;
    
    public static final int mintegral_nativex_full_land_close = 2131165612;
    
    public static final int mintegral_nativex_full_protial_close = 2131165613;
    
    public static final int mintegral_nativex_fullview_background = 2131165614;
    
    public static final int mintegral_nativex_pause = 2131165615;
    
    public static final int mintegral_nativex_play = 2131165616;
    
    public static final int mintegral_nativex_play_bg = 2131165617;
    
    public static final int mintegral_nativex_play_progress = 2131165618;
    
    public static final int mintegral_nativex_sound1 = 2131165619;
    
    public static final int mintegral_nativex_sound2 = 2131165620;
    
    public static final int mintegral_nativex_sound3 = 2131165621;
    
    public static final int mintegral_nativex_sound4 = 2131165622;
    
    public static final int mintegral_nativex_sound5 = 2131165623;
    
    public static final int mintegral_nativex_sound6 = 2131165624;
    
    public static final int mintegral_nativex_sound7 = 2131165625;
    
    public static final int mintegral_nativex_sound8 = 2131165626;
    
    public static final int mintegral_nativex_sound_animation = 2131165627;
    
    public static final int mintegral_nativex_sound_bg = 2131165628;
    
    public static final int mintegral_nativex_sound_close = 2131165629;
    
    public static final int mintegral_nativex_sound_open = 2131165630;
    
    public static final int mintegral_reward_activity_ad_end_land_des_rl_hot = 2131165631;
    
    public static final int mintegral_reward_close = 2131165632;
    
    public static final int mintegral_reward_end_close_shape_oval = 2131165633;
    
    public static final int mintegral_reward_end_land_shape = 2131165634;
    
    public static final int mintegral_reward_end_pager_logo = 2131165635;
    
    public static final int mintegral_reward_end_shape_oval = 2131165636;
    
    public static final int mintegral_reward_shape_end_pager = 2131165637;
    
    public static final int mintegral_reward_shape_progress = 2131165638;
    
    public static final int mintegral_reward_sound_close = 2131165639;
    
    public static final int mintegral_reward_sound_open = 2131165640;
    
    public static final int mintegral_reward_vast_end_close = 2131165641;
    
    public static final int mintegral_reward_vast_end_ok = 2131165642;
    
    public static final int mintegral_splash_close_bg = 2131165643;
    
    public static final int mintegral_video_common_alertview_bg = 2131165644;
    
    public static final int mintegral_video_common_alertview_cancel_bg = 2131165645;
    
    public static final int mintegral_video_common_alertview_cancel_bg_nor = 2131165646;
    
    public static final int mintegral_video_common_alertview_cancel_bg_pressed = 2131165647;
    
    public static final int mintegral_video_common_alertview_confirm_bg = 2131165648;
    
    public static final int mintegral_video_common_alertview_confirm_bg_nor = 2131165649;
    
    public static final int mintegral_video_common_alertview_confirm_bg_pressed = 2131165650;
    
    public static final int mintegral_video_common_full_star = 2131165651;
    
    public static final int mintegral_video_common_full_while_star = 2131165652;
    
    public static final int mintegral_video_common_half_star = 2131165653;
    
    private drawable() {
      
    }
  }
  
  public static final class id {
    public static final int linescroll = 2131231412;
    
    public static final int mintegral_bt_container = 2131231431;
    
    public static final int mintegral_bt_container_root = 2131231432;
    
    public static final int mintegral_fb_mediaview_layout = 2131231433;
    
    public static final int mintegral_full_animation_content = 2131231434;
    
    public static final int mintegral_full_animation_player = 2131231435;
    
    public static final int mintegral_full_iv_close = 2131231436;
    
    public static final int mintegral_full_pb_loading = 2131231437;
    
    public static final int mintegral_full_player_parent = 2131231438;
    
    public static final int mintegral_full_rl_close = 2131231439;
    
    public static final int mintegral_full_rl_playcontainer = 2131231440;
    
    public static final int mintegral_full_tv_display_content = 2131231441;
    
    public static final int mintegral_full_tv_display_description = 2131231442;
    
    public static final int mintegral_full_tv_display_icon = 2131231443;
    
    public static final int mintegral_full_tv_display_title = 2131231444;
    
    public static final int mintegral_full_tv_feeds_star = 2131231445;
    
    public static final int mintegral_full_tv_install = 2131231446;
    
    public static final int mintegral_iv_adbanner = 2131231447;
    
    public static final int mintegral_iv_appicon = 2131231448;
    
    public static final int mintegral_iv_close = 2131231449;
    
    public static final int mintegral_iv_hottag = 2131231450;
    
    public static final int mintegral_iv_icon = 2131231451;
    
    public static final int mintegral_iv_iconbg = 2131231452;
    
    public static final int mintegral_iv_pause = 2131231453;
    
    public static final int mintegral_iv_play = 2131231454;
    
    public static final int mintegral_iv_playend_pic = 2131231455;
    
    public static final int mintegral_iv_sound = 2131231456;
    
    public static final int mintegral_iv_sound_animation = 2131231457;
    
    public static final int mintegral_iv_vastclose = 2131231458;
    
    public static final int mintegral_iv_vastok = 2131231459;
    
    public static final int mintegral_jscommon_checkBox = 2131231460;
    
    public static final int mintegral_jscommon_okbutton = 2131231461;
    
    public static final int mintegral_jscommon_webcontent = 2131231462;
    
    public static final int mintegral_ll_bottomlayout = 2131231463;
    
    public static final int mintegral_ll_loading = 2131231464;
    
    public static final int mintegral_ll_playerview_container = 2131231465;
    
    public static final int mintegral_my_big_img = 2131231466;
    
    public static final int mintegral_native_pb = 2131231467;
    
    public static final int mintegral_native_rl_root = 2131231468;
    
    public static final int mintegral_nativex_webview_layout = 2131231469;
    
    public static final int mintegral_nativex_webview_layout_webview = 2131231470;
    
    public static final int mintegral_playercommon_ll_loading = 2131231471;
    
    public static final int mintegral_playercommon_ll_sur_container = 2131231472;
    
    public static final int mintegral_playercommon_rl_root = 2131231473;
    
    public static final int mintegral_progress = 2131231474;
    
    public static final int mintegral_rl_bodycontainer = 2131231475;
    
    public static final int mintegral_rl_bottomcontainer = 2131231476;
    
    public static final int mintegral_rl_content = 2131231477;
    
    public static final int mintegral_rl_mediaview_root = 2131231478;
    
    public static final int mintegral_rl_playing_close = 2131231479;
    
    public static final int mintegral_rl_topcontainer = 2131231480;
    
    public static final int mintegral_sound_switch = 2131231481;
    
    public static final int mintegral_sv_starlevel = 2131231482;
    
    public static final int mintegral_temp_container = 2131231483;
    
    public static final int mintegral_textureview = 2131231484;
    
    public static final int mintegral_tv_adtag = 2131231485;
    
    public static final int mintegral_tv_appdesc = 2131231486;
    
    public static final int mintegral_tv_apptitle = 2131231487;
    
    public static final int mintegral_tv_cta = 2131231488;
    
    public static final int mintegral_tv_desc = 2131231489;
    
    public static final int mintegral_tv_install = 2131231490;
    
    public static final int mintegral_tv_sound = 2131231491;
    
    public static final int mintegral_tv_vasttag = 2131231492;
    
    public static final int mintegral_tv_vasttitle = 2131231493;
    
    public static final int mintegral_vfpv = 2131231494;
    
    public static final int mintegral_video_common_alertview_cancel_button = 2131231495;
    
    public static final int mintegral_video_common_alertview_confirm_button = 2131231496;
    
    public static final int mintegral_video_common_alertview_contentview = 2131231497;
    
    public static final int mintegral_video_common_alertview_titleview = 2131231498;
    
    public static final int mintegral_video_templete_container = 2131231499;
    
    public static final int mintegral_video_templete_progressbar = 2131231500;
    
    public static final int mintegral_video_templete_videoview = 2131231501;
    
    public static final int mintegral_video_templete_webview_parent = 2131231502;
    
    public static final int mintegral_view_bottomline = 2131231503;
    
    public static final int mintegral_view_cover = 2131231504;
    
    public static final int mintegral_view_shadow = 2131231505;
    
    public static final int mintegral_viewgroup_ctaroot = 2131231506;
    
    public static final int mintegral_windwv_close = 2131231507;
    
    public static final int mintegral_windwv_content_rl = 2131231508;
    
    public static final int progressBar = 2131231595;
    
    public static final int progressBar1 = 2131231596;
    
    public static final int textView = 2131231760;
    
    private id() {
      
    }
  }
  
  public static final class layout {
    public static final int loading_alert = 2131427537;
    
    public static final int mintegral_bt_container = 2131427541;
    
    public static final int mintegral_jscommon_authoritylayout = 2131427542;
    
    public static final int mintegral_more_offer_activity = 2131427543;
    
    public static final int mintegral_nativex_fullbasescreen = 2131427544;
    
    public static final int mintegral_nativex_fullscreen_top = 2131427545;
    
    public static final int mintegral_nativex_mtgmediaview = 2131427546;
    
    public static final int mintegral_nativex_playerview = 2131427547;
    
    public static final int mintegral_playercommon_player_view = 2131427548;
    
    public static final int mintegral_reward_activity_video_templete = 2131427549;
    
    public static final int mintegral_reward_activity_video_templete_transparent = 2131427550;
    
    public static final int mintegral_reward_clickable_cta = 2131427551;
    
    public static final int mintegral_reward_endcard_h5 = 2131427552;
    
    public static final int mintegral_reward_endcard_native_hor = 2131427553;
    
    public static final int mintegral_reward_endcard_native_land = 2131427554;
    
    public static final int mintegral_reward_endcard_vast = 2131427555;
    
    public static final int mintegral_reward_videoview_item = 2131427556;
    
    public static final int mintegral_video_common_alertview = 2131427557;
    
    private layout() {
      
    }
  }
  
  public static final class string {
    public static final int mintegral_download_notify_cancel = 2131689629;
    
    public static final int mintegral_download_notify_continue = 2131689630;
    
    public static final int mintegral_download_notify_download_failed = 2131689631;
    
    public static final int mintegral_download_notify_download_finish_to_install = 2131689632;
    
    public static final int mintegral_download_notify_download_interrupt = 2131689633;
    
    public static final int mintegral_download_notify_downloading = 2131689634;
    
    public static final int mintegral_download_notify_network_error = 2131689635;
    
    public static final int mintegral_download_notify_pause = 2131689636;
    
    public static final int mintegral_download_notify_prefix_download = 2131689637;
    
    public static final int mintegral_download_notify_prefix_pause = 2131689638;
    
    public static final int mintegral_download_notify_start_download = 2131689639;
    
    public static final int mintegral_download_notify_update_finish_to_install = 2131689640;
    
    public static final int mintegral_download_notify_update_package = 2131689641;
    
    public static final int mintegral_reward_appdesc = 2131689642;
    
    public static final int mintegral_reward_apptitle = 2131689643;
    
    public static final int mintegral_reward_clickable_cta_btntext = 2131689644;
    
    public static final int mintegral_reward_endcard_ad = 2131689645;
    
    public static final int mintegral_reward_endcard_vast_notice = 2131689646;
    
    public static final int mintegral_reward_install = 2131689647;
    
    public static final int mintegral_splash_count_time_can_skip = 2131689648;
    
    public static final int mintegral_splash_count_time_can_skip_not = 2131689649;
    
    public static final int mintegral_splash_count_time_can_skip_s = 2131689650;
    
    private string() {
      
    }
  }
  
  public static final class style {
    public static final int mintegral_reward_theme = 2131755746;
    
    public static final int mintegral_transparent_theme = 2131755747;
    
    private style() {
      
    }
  }
  
  public static final class xml {
    public static final int mtg_provider_paths = 2131886083;
    
    private xml() {
      
    }
  }
}
