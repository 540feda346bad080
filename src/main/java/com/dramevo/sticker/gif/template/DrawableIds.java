/*
 * Holds a fixed table of named int constants and nothing else, with no state and no methods, so
 * there is no call order to keep and any code can read a value directly. The values run without a
 * gap from 2131165184 to 2131165504, one higher per declaration, and the names are declared in
 * ascending string order, which is why numbered names such as the sticker_ series do not rise in
 * numeric order. Each field is a compile-time constant, so readers get the value copied into their
 * own code and see a change only after they are compiled again.
 */
package com.dramevo.sticker.gif.template;

/**
 * Declared final so nothing can subclass it; with no constructor written, Java still supplies a
 * public no-argument one, but every member is static, so an instance adds nothing. All 321 values
 * are distinct constant expressions, so they can all serve as case labels in one switch without a
 * duplicate-label error.
 */
public final class DrawableIds {
    /**
     * Lowest value in the table; the last field, tooltip_frame_light, is 2131165504, so the span
     * holds 2131165504 - 2131165184 + 1 = 321 values, one per field. None is zero or negative, so
     * 0 or -1 never equals any of them, and the largest is still below Integer.MAX_VALUE
     * (2147483647).
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131165184;
    public static final int abc_action_bar_item_background_material = 2131165185;
    public static final int abc_btn_borderless_material = 2131165186;
    public static final int abc_btn_check_material = 2131165187;
    /**
     * The _000 and _015 suffixes here, like _00001 and _00012 below, play no part in the value:
     * the two fields of each pair sit on adjacent values, 2131165188 and 2131165189, as every pair
     * of neighbouring lines does.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131165188;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131165189;
    public static final int abc_btn_colored_material = 2131165190;
    public static final int abc_btn_default_mtrl_shape = 2131165191;
    public static final int abc_btn_radio_material = 2131165192;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131165193;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131165194;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131165195;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131165196;
    public static final int abc_cab_background_internal_bg = 2131165197;
    public static final int abc_cab_background_top_material = 2131165198;
    public static final int abc_cab_background_top_mtrl_alpha = 2131165199;
    public static final int abc_control_background_material = 2131165200;
    public static final int abc_dialog_material_background = 2131165201;
    public static final int abc_edit_text_material = 2131165202;
    /**
     * Names beginning abc_ic_ take nineteen consecutive values, 2131165203 through 2131165221;
     * abc_ic_ab_back sorts ahead of abc_ic_arrow because b comes before r.
     */
    public static final int abc_ic_ab_back_material = 2131165203;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131165204;
    public static final int abc_ic_clear_material = 2131165205;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131165206;
    public static final int abc_ic_go_search_api_material = 2131165207;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131165208;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131165209;
    public static final int abc_ic_menu_overflow_material = 2131165210;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131165211;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131165212;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131165213;
    public static final int abc_ic_search_api_material = 2131165214;
    /**
     * The six star fields take six values in a row, 2131165215 to 2131165220, with the black sizes
     * first because black sorts before half.
     */
    public static final int abc_ic_star_black_16dp = 2131165215;
    public static final int abc_ic_star_black_36dp = 2131165216;
    public static final int abc_ic_star_black_48dp = 2131165217;
    public static final int abc_ic_star_half_black_16dp = 2131165218;
    public static final int abc_ic_star_half_black_36dp = 2131165219;
    public static final int abc_ic_star_half_black_48dp = 2131165220;
    public static final int abc_ic_voice_search_api_material = 2131165221;
    public static final int abc_item_background_holo_dark = 2131165222;
    public static final int abc_item_background_holo_light = 2131165223;
    public static final int abc_list_divider_material = 2131165224;
    public static final int abc_list_divider_mtrl_alpha = 2131165225;
    public static final int abc_list_focused_holo = 2131165226;
    public static final int abc_list_longpressed_holo = 2131165227;
    public static final int abc_list_pressed_holo_dark = 2131165228;
    public static final int abc_list_pressed_holo_light = 2131165229;
    /**
     * Long names still take one value each: every value here equals 2131165184 plus the field's
     * position counted from zero, this one being position 46, giving 2131165230.
     */
    public static final int abc_list_selector_background_transition_holo_dark = 2131165230;
    public static final int abc_list_selector_background_transition_holo_light = 2131165231;
    public static final int abc_list_selector_disabled_holo_dark = 2131165232;
    public static final int abc_list_selector_disabled_holo_light = 2131165233;
    public static final int abc_list_selector_holo_dark = 2131165234;
    public static final int abc_list_selector_holo_light = 2131165235;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131165236;
    public static final int abc_popup_background_mtrl_mult = 2131165237;
    public static final int abc_ratingbar_indicator_material = 2131165238;
    public static final int abc_ratingbar_material = 2131165239;
    public static final int abc_ratingbar_small_material = 2131165240;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131165241;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131165242;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131165243;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131165244;
    public static final int abc_scrubber_track_mtrl_alpha = 2131165245;
    public static final int abc_seekbar_thumb_material = 2131165246;
    public static final int abc_seekbar_tick_mark_material = 2131165247;
    public static final int abc_seekbar_track_material = 2131165248;
    public static final int abc_spinner_mtrl_am_alpha = 2131165249;
    public static final int abc_spinner_textfield_background_material = 2131165250;
    public static final int abc_switch_thumb_material = 2131165251;
    public static final int abc_switch_track_mtrl_alpha = 2131165252;
    public static final int abc_tab_indicator_material = 2131165253;
    public static final int abc_tab_indicator_mtrl_alpha = 2131165254;
    /**
     * The seven abc_text_ fields come before the five abc_textfield_ fields because the underscore
     * (code 95) is lower than f (code 102).
     */
    public static final int abc_text_cursor_material = 2131165255;
    public static final int abc_text_select_handle_left_mtrl_dark = 2131165256;
    public static final int abc_text_select_handle_left_mtrl_light = 2131165257;
    public static final int abc_text_select_handle_middle_mtrl_dark = 2131165258;
    public static final int abc_text_select_handle_middle_mtrl_light = 2131165259;
    public static final int abc_text_select_handle_right_mtrl_dark = 2131165260;
    public static final int abc_text_select_handle_right_mtrl_light = 2131165261;
    public static final int abc_textfield_activated_mtrl_alpha = 2131165262;
    public static final int abc_textfield_default_mtrl_alpha = 2131165263;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131165264;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131165265;
    public static final int abc_textfield_search_material = 2131165266;
    /**
     * Last of the 84 abc_ fields, which fill 2131165184 to 2131165267; ad_badge follows at
     * 2131165268 because abc_ sorts before ad_.
     */
    public static final int abc_vector_test = 2131165267;
    public static final int ad_badge = 2131165268;
    public static final int bg = 2131165269;
    /**
     * btn_aspect_0 through btn_aspect_7 are eight consecutive values, so for k from 0 to 7
     * btn_aspect_k equals btn_aspect_0 + k; k = 5 gives 2131165270 + 5 = 2131165275, while k = 8
     * would land on btn_back (2131165278), not a ninth aspect field.
     */
    public static final int btn_aspect_0 = 2131165270;
    public static final int btn_aspect_1 = 2131165271;
    public static final int btn_aspect_2 = 2131165272;
    public static final int btn_aspect_3 = 2131165273;
    public static final int btn_aspect_4 = 2131165274;
    public static final int btn_aspect_5 = 2131165275;
    public static final int btn_aspect_6 = 2131165276;
    public static final int btn_aspect_7 = 2131165277;
    /**
     * All 28 btn_ fields fill 2131165270 to 2131165297 in name order, with btn_back right after
     * the aspect series.
     */
    public static final int btn_back = 2131165278;
    public static final int btn_camera = 2131165279;
    public static final int btn_crop = 2131165280;
    public static final int btn_facebook = 2131165281;
    public static final int btn_gallery = 2131165282;
    public static final int btn_gplus = 2131165283;
    public static final int btn_home = 2131165284;
    public static final int btn_messenger = 2131165285;
    public static final int btn_more_apps = 2131165286;
    public static final int btn_no = 2131165287;
    /**
     * btn_rotate_left and btn_rotate_right hold 2131165288 and 2131165289, separate from
     * crop_image_menu_rotate_left and crop_image_menu_rotate_right at 2131165299 and 2131165300,
     * so a check against one pair never matches the other.
     */
    public static final int btn_rotate_left = 2131165288;
    public static final int btn_rotate_right = 2131165289;
    public static final int btn_save = 2131165290;
    /**
     * The three btn_sticker_ fields, 2131165291 to 2131165293, lie outside the numbered sticker_
     * range further down; the two ranges do not overlap.
     */
    public static final int btn_sticker_add = 2131165291;
    public static final int btn_sticker_delete = 2131165292;
    public static final int btn_sticker_flip = 2131165293;
    public static final int btn_tumblr = 2131165294;
    public static final int btn_twitter = 2131165295;
    public static final int btn_viber = 2131165296;
    public static final int btn_yes = 2131165297;
    public static final int crop_image_menu_flip = 2131165298;
    public static final int crop_image_menu_rotate_left = 2131165299;
    public static final int crop_image_menu_rotate_right = 2131165300;
    public static final int google_play_badge = 2131165301;
    public static final int loading = 2131165302;
    public static final int logo = 2131165303;
    public static final int menu_bottom_bg = 2131165304;
    public static final int native_bg = 2131165305;
    public static final int native_cta = 2131165306;
    public static final int next_btn = 2131165307;
    /**
     * The eleven notification_ fields run from 2131165308 to 2131165318, and
     * notify_panel_notification_icon_bg follows at 2131165319 because notifi sorts before notify.
     */
    public static final int notification_action_background = 2131165308;
    /**
     * notification_bg comes before notification_bg_low and the other notification_bg_ names
     * because a name that is a prefix of another sorts first.
     */
    public static final int notification_bg = 2131165309;
    public static final int notification_bg_low = 2131165310;
    public static final int notification_bg_low_normal = 2131165311;
    public static final int notification_bg_low_pressed = 2131165312;
    public static final int notification_bg_normal = 2131165313;
    public static final int notification_bg_normal_pressed = 2131165314;
    public static final int notification_icon_background = 2131165315;
    public static final int notification_template_icon_bg = 2131165316;
    public static final int notification_template_icon_low_bg = 2131165317;
    public static final int notification_tile_bg = 2131165318;
    public static final int notify_panel_notification_icon_bg = 2131165319;
    public static final int open_link = 2131165320;
    public static final int pop_up = 2131165321;
    public static final int promo_item_bg = 2131165322;
    /**
     * Start of the 180 numbered sticker_ fields, 2131165323 to 2131165502: thirty groups, numbered
     * 1 to 30, of six fields each. Inside a group the values are consecutive, so sticker_N_M
     * equals sticker_N_1 + (M - 1); for group 10, sticker_10_4 is 2131165323 + 3 = 2131165326.
     */
    public static final int sticker_10_1 = 2131165323;
    public static final int sticker_10_2 = 2131165324;
    public static final int sticker_10_3 = 2131165325;
    public static final int sticker_10_4 = 2131165326;
    public static final int sticker_10_5 = 2131165327;
    public static final int sticker_10_6 = 2131165328;
    public static final int sticker_11_1 = 2131165329;
    public static final int sticker_11_2 = 2131165330;
    public static final int sticker_11_3 = 2131165331;
    public static final int sticker_11_4 = 2131165332;
    public static final int sticker_11_5 = 2131165333;
    public static final int sticker_11_6 = 2131165334;
    public static final int sticker_12_1 = 2131165335;
    public static final int sticker_12_2 = 2131165336;
    public static final int sticker_12_3 = 2131165337;
    public static final int sticker_12_4 = 2131165338;
    public static final int sticker_12_5 = 2131165339;
    public static final int sticker_12_6 = 2131165340;
    public static final int sticker_13_1 = 2131165341;
    public static final int sticker_13_2 = 2131165342;
    public static final int sticker_13_3 = 2131165343;
    public static final int sticker_13_4 = 2131165344;
    public static final int sticker_13_5 = 2131165345;
    public static final int sticker_13_6 = 2131165346;
    public static final int sticker_14_1 = 2131165347;
    public static final int sticker_14_2 = 2131165348;
    public static final int sticker_14_3 = 2131165349;
    public static final int sticker_14_4 = 2131165350;
    public static final int sticker_14_5 = 2131165351;
    public static final int sticker_14_6 = 2131165352;
    public static final int sticker_15_1 = 2131165353;
    public static final int sticker_15_2 = 2131165354;
    public static final int sticker_15_3 = 2131165355;
    public static final int sticker_15_4 = 2131165356;
    public static final int sticker_15_5 = 2131165357;
    public static final int sticker_15_6 = 2131165358;
    public static final int sticker_16_1 = 2131165359;
    public static final int sticker_16_2 = 2131165360;
    public static final int sticker_16_3 = 2131165361;
    public static final int sticker_16_4 = 2131165362;
    public static final int sticker_16_5 = 2131165363;
    public static final int sticker_16_6 = 2131165364;
    public static final int sticker_17_1 = 2131165365;
    public static final int sticker_17_2 = 2131165366;
    public static final int sticker_17_3 = 2131165367;
    public static final int sticker_17_4 = 2131165368;
    public static final int sticker_17_5 = 2131165369;
    public static final int sticker_17_6 = 2131165370;
    public static final int sticker_18_1 = 2131165371;
    public static final int sticker_18_2 = 2131165372;
    public static final int sticker_18_3 = 2131165373;
    public static final int sticker_18_4 = 2131165374;
    public static final int sticker_18_5 = 2131165375;
    public static final int sticker_18_6 = 2131165376;
    public static final int sticker_19_1 = 2131165377;
    public static final int sticker_19_2 = 2131165378;
    public static final int sticker_19_3 = 2131165379;
    public static final int sticker_19_4 = 2131165380;
    public static final int sticker_19_5 = 2131165381;
    public static final int sticker_19_6 = 2131165382;
    /**
     * Group 1 comes after group 19 because names sort as strings and 9 (code 57) is lower than the
     * underscore (code 95). So sticker_1_1 is 2131165383, and stepping six from it does not reach
     * group 2: 2131165383 + 6 = 2131165389 is sticker_20_1, not sticker_2_1.
     */
    public static final int sticker_1_1 = 2131165383;
    public static final int sticker_1_2 = 2131165384;
    public static final int sticker_1_3 = 2131165385;
    public static final int sticker_1_4 = 2131165386;
    public static final int sticker_1_5 = 2131165387;
    public static final int sticker_1_6 = 2131165388;
    public static final int sticker_20_1 = 2131165389;
    public static final int sticker_20_2 = 2131165390;
    public static final int sticker_20_3 = 2131165391;
    public static final int sticker_20_4 = 2131165392;
    public static final int sticker_20_5 = 2131165393;
    public static final int sticker_20_6 = 2131165394;
    public static final int sticker_21_1 = 2131165395;
    public static final int sticker_21_2 = 2131165396;
    public static final int sticker_21_3 = 2131165397;
    public static final int sticker_21_4 = 2131165398;
    public static final int sticker_21_5 = 2131165399;
    public static final int sticker_21_6 = 2131165400;
    public static final int sticker_22_1 = 2131165401;
    public static final int sticker_22_2 = 2131165402;
    public static final int sticker_22_3 = 2131165403;
    public static final int sticker_22_4 = 2131165404;
    public static final int sticker_22_5 = 2131165405;
    public static final int sticker_22_6 = 2131165406;
    public static final int sticker_23_1 = 2131165407;
    public static final int sticker_23_2 = 2131165408;
    public static final int sticker_23_3 = 2131165409;
    public static final int sticker_23_4 = 2131165410;
    public static final int sticker_23_5 = 2131165411;
    public static final int sticker_23_6 = 2131165412;
    public static final int sticker_24_1 = 2131165413;
    public static final int sticker_24_2 = 2131165414;
    public static final int sticker_24_3 = 2131165415;
    public static final int sticker_24_4 = 2131165416;
    public static final int sticker_24_5 = 2131165417;
    public static final int sticker_24_6 = 2131165418;
    public static final int sticker_25_1 = 2131165419;
    public static final int sticker_25_2 = 2131165420;
    public static final int sticker_25_3 = 2131165421;
    public static final int sticker_25_4 = 2131165422;
    public static final int sticker_25_5 = 2131165423;
    public static final int sticker_25_6 = 2131165424;
    public static final int sticker_26_1 = 2131165425;
    public static final int sticker_26_2 = 2131165426;
    public static final int sticker_26_3 = 2131165427;
    public static final int sticker_26_4 = 2131165428;
    public static final int sticker_26_5 = 2131165429;
    public static final int sticker_26_6 = 2131165430;
    public static final int sticker_27_1 = 2131165431;
    public static final int sticker_27_2 = 2131165432;
    public static final int sticker_27_3 = 2131165433;
    public static final int sticker_27_4 = 2131165434;
    public static final int sticker_27_5 = 2131165435;
    public static final int sticker_27_6 = 2131165436;
    public static final int sticker_28_1 = 2131165437;
    public static final int sticker_28_2 = 2131165438;
    public static final int sticker_28_3 = 2131165439;
    public static final int sticker_28_4 = 2131165440;
    public static final int sticker_28_5 = 2131165441;
    public static final int sticker_28_6 = 2131165442;
    public static final int sticker_29_1 = 2131165443;
    public static final int sticker_29_2 = 2131165444;
    public static final int sticker_29_3 = 2131165445;
    public static final int sticker_29_4 = 2131165446;
    public static final int sticker_29_5 = 2131165447;
    public static final int sticker_29_6 = 2131165448;
    /**
     * Group 2 likewise follows group 29 and precedes group 30, at 2131165449 to 2131165454, so
     * arithmetic across groups lands on the wrong fields and a group number has to be matched to
     * its named fields instead.
     */
    public static final int sticker_2_1 = 2131165449;
    public static final int sticker_2_2 = 2131165450;
    public static final int sticker_2_3 = 2131165451;
    public static final int sticker_2_4 = 2131165452;
    public static final int sticker_2_5 = 2131165453;
    public static final int sticker_2_6 = 2131165454;
    /**
     * Group 30 is the highest number present; there is no sticker_31_ field and no sixth-plus-one
     * member in any group, so a group outside 1 to 30 or a position outside 1 to 6 has no constant
     * here.
     */
    public static final int sticker_30_1 = 2131165455;
    public static final int sticker_30_2 = 2131165456;
    public static final int sticker_30_3 = 2131165457;
    public static final int sticker_30_4 = 2131165458;
    public static final int sticker_30_5 = 2131165459;
    public static final int sticker_30_6 = 2131165460;
    /**
     * Groups 3 to 9 close the sticker range in plain numeric order, from sticker_3_1 at 2131165461
     * to sticker_9_6 at 2131165502, because these single-digit names differ only in that digit.
     */
    public static final int sticker_3_1 = 2131165461;
    public static final int sticker_3_2 = 2131165462;
    public static final int sticker_3_3 = 2131165463;
    public static final int sticker_3_4 = 2131165464;
    public static final int sticker_3_5 = 2131165465;
    public static final int sticker_3_6 = 2131165466;
    public static final int sticker_4_1 = 2131165467;
    public static final int sticker_4_2 = 2131165468;
    public static final int sticker_4_3 = 2131165469;
    public static final int sticker_4_4 = 2131165470;
    public static final int sticker_4_5 = 2131165471;
    public static final int sticker_4_6 = 2131165472;
    public static final int sticker_5_1 = 2131165473;
    public static final int sticker_5_2 = 2131165474;
    public static final int sticker_5_3 = 2131165475;
    public static final int sticker_5_4 = 2131165476;
    public static final int sticker_5_5 = 2131165477;
    public static final int sticker_5_6 = 2131165478;
    public static final int sticker_6_1 = 2131165479;
    public static final int sticker_6_2 = 2131165480;
    public static final int sticker_6_3 = 2131165481;
    public static final int sticker_6_4 = 2131165482;
    public static final int sticker_6_5 = 2131165483;
    public static final int sticker_6_6 = 2131165484;
    public static final int sticker_7_1 = 2131165485;
    public static final int sticker_7_2 = 2131165486;
    public static final int sticker_7_3 = 2131165487;
    public static final int sticker_7_4 = 2131165488;
    public static final int sticker_7_5 = 2131165489;
    public static final int sticker_7_6 = 2131165490;
    public static final int sticker_8_1 = 2131165491;
    public static final int sticker_8_2 = 2131165492;
    public static final int sticker_8_3 = 2131165493;
    public static final int sticker_8_4 = 2131165494;
    public static final int sticker_8_5 = 2131165495;
    public static final int sticker_8_6 = 2131165496;
    /**
     * As in every group, sticker_9_1 to sticker_9_6 take consecutive values 2131165497 to
     * 2131165502, so sticker_9_M is 2131165496 + M; M = 6 gives 2131165502.
     */
    public static final int sticker_9_1 = 2131165497;
    public static final int sticker_9_2 = 2131165498;
    public static final int sticker_9_3 = 2131165499;
    public static final int sticker_9_4 = 2131165500;
    public static final int sticker_9_5 = 2131165501;
    public static final int sticker_9_6 = 2131165502;
    /**
     * The two tooltip_frame_ fields close the table at 2131165503 and 2131165504 because tooltip
     * sorts after sticker.
     */
    public static final int tooltip_frame_dark = 2131165503;
    /**
     * Highest value of all; since the range has no gaps, a value lies in the table exactly when it
     * is between abc_ab_share_pack_mtrl_alpha and this field, inclusive.
     */
    public static final int tooltip_frame_light = 2131165504;
}
