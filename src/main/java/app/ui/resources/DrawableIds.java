/*
 * Holds a fixed table of named int constants and nothing else: no methods, no mutable state and no
 * code that reads them. Each field is a compile-time constant, so Java copies its value into every
 * class that refers to it when that class is compiled, and changing a number here does not reach
 * already compiled callers until they are rebuilt. Values rise in declaration order with three
 * single skipped values, so every constant is distinct and all of them can serve together as case
 * labels in one switch.
 */
package app.ui.resources;

/**
 * The annotation only silences unused-member warnings for these fields. Marking the class final
 * blocks subclassing, but with no constructor declared Java still gives it a public no-argument
 * one.
 */
@SuppressWarnings("unused")
public final class DrawableIds {
    /**
     * First and smallest value, 2131165190. The run starting here goes up by one per field through
     * btn_radio_on_to_off_mtrl_animation at 2131165285, so within it a field holds 2131165190 plus
     * its zero-based position: abc_btn_check_material is at position 3 and holds 2131165193.
     */
    static public final int abc_ab_share_pack_mtrl_alpha = 2131165190;
    static public final int abc_action_bar_item_background_material = 2131165191;
    static public final int abc_btn_borderless_material = 2131165192;
    static public final int abc_btn_check_material = 2131165193;
    static public final int abc_btn_check_material_anim = 2131165194;
    static public final int abc_btn_check_to_on_mtrl_000 = 2131165195;
    static public final int abc_btn_check_to_on_mtrl_015 = 2131165196;
    static public final int abc_btn_colored_material = 2131165197;
    static public final int abc_btn_default_mtrl_shape = 2131165198;
    static public final int abc_btn_radio_material = 2131165199;
    static public final int abc_btn_radio_material_anim = 2131165200;
    static public final int abc_btn_radio_to_on_mtrl_000 = 2131165201;
    static public final int abc_btn_radio_to_on_mtrl_015 = 2131165202;
    static public final int abc_btn_switch_to_on_mtrl_00001 = 2131165203;
    static public final int abc_btn_switch_to_on_mtrl_00012 = 2131165204;
    static public final int abc_cab_background_internal_bg = 2131165205;
    static public final int abc_cab_background_top_material = 2131165206;
    static public final int abc_cab_background_top_mtrl_alpha = 2131165207;
    static public final int abc_control_background_material = 2131165208;
    static public final int abc_dialog_material_background = 2131165209;
    static public final int abc_edit_text_material = 2131165210;
    static public final int abc_ic_ab_back_material = 2131165211;
    static public final int abc_ic_arrow_drop_right_black_24dp = 2131165212;
    static public final int abc_ic_clear_material = 2131165213;
    static public final int abc_ic_commit_search_api_mtrl_alpha = 2131165214;
    static public final int abc_ic_go_search_api_material = 2131165215;
    static public final int abc_ic_menu_copy_mtrl_am_alpha = 2131165216;
    static public final int abc_ic_menu_cut_mtrl_alpha = 2131165217;
    static public final int abc_ic_menu_overflow_material = 2131165218;
    static public final int abc_ic_menu_paste_mtrl_am_alpha = 2131165219;
    static public final int abc_ic_menu_selectall_mtrl_alpha = 2131165220;
    static public final int abc_ic_menu_share_mtrl_alpha = 2131165221;
    static public final int abc_ic_search_api_material = 2131165222;
    static public final int abc_ic_star_black_16dp = 2131165223;
    static public final int abc_ic_star_black_36dp = 2131165224;
    static public final int abc_ic_star_black_48dp = 2131165225;
    static public final int abc_ic_star_half_black_16dp = 2131165226;
    static public final int abc_ic_star_half_black_36dp = 2131165227;
    static public final int abc_ic_star_half_black_48dp = 2131165228;
    static public final int abc_ic_voice_search_api_material = 2131165229;
    static public final int abc_item_background_holo_dark = 2131165230;
    static public final int abc_item_background_holo_light = 2131165231;
    static public final int abc_list_divider_material = 2131165232;
    static public final int abc_list_divider_mtrl_alpha = 2131165233;
    static public final int abc_list_focused_holo = 2131165234;
    static public final int abc_list_longpressed_holo = 2131165235;
    static public final int abc_list_pressed_holo_dark = 2131165236;
    static public final int abc_list_pressed_holo_light = 2131165237;
    static public final int abc_list_selector_background_transition_holo_dark = 2131165238;
    static public final int abc_list_selector_background_transition_holo_light = 2131165239;
    static public final int abc_list_selector_disabled_holo_dark = 2131165240;
    static public final int abc_list_selector_disabled_holo_light = 2131165241;
    static public final int abc_list_selector_holo_dark = 2131165242;
    static public final int abc_list_selector_holo_light = 2131165243;
    static public final int abc_menu_hardkey_panel_mtrl_mult = 2131165244;
    static public final int abc_popup_background_mtrl_mult = 2131165245;
    static public final int abc_ratingbar_indicator_material = 2131165246;
    static public final int abc_ratingbar_material = 2131165247;
    static public final int abc_ratingbar_small_material = 2131165248;
    static public final int abc_scrubber_control_off_mtrl_alpha = 2131165249;
    static public final int abc_scrubber_control_to_pressed_mtrl_000 = 2131165250;
    static public final int abc_scrubber_control_to_pressed_mtrl_005 = 2131165251;
    static public final int abc_scrubber_primary_mtrl_alpha = 2131165252;
    static public final int abc_scrubber_track_mtrl_alpha = 2131165253;
    static public final int abc_seekbar_thumb_material = 2131165254;
    static public final int abc_seekbar_tick_mark_material = 2131165255;
    static public final int abc_seekbar_track_material = 2131165256;
    static public final int abc_spinner_mtrl_am_alpha = 2131165257;
    static public final int abc_spinner_textfield_background_material = 2131165258;
    static public final int abc_switch_thumb_material = 2131165259;
    static public final int abc_switch_track_mtrl_alpha = 2131165260;
    static public final int abc_tab_indicator_material = 2131165261;
    static public final int abc_tab_indicator_mtrl_alpha = 2131165262;
    static public final int abc_text_cursor_material = 2131165263;
    static public final int abc_text_select_handle_left_mtrl_dark = 2131165264;
    static public final int abc_text_select_handle_left_mtrl_light = 2131165265;
    static public final int abc_text_select_handle_middle_mtrl_dark = 2131165266;
    static public final int abc_text_select_handle_middle_mtrl_light = 2131165267;
    static public final int abc_text_select_handle_right_mtrl_dark = 2131165268;
    static public final int abc_text_select_handle_right_mtrl_light = 2131165269;
    static public final int abc_textfield_activated_mtrl_alpha = 2131165270;
    static public final int abc_textfield_default_mtrl_alpha = 2131165271;
    static public final int abc_textfield_search_activated_mtrl_alpha = 2131165272;
    static public final int abc_textfield_search_default_mtrl_alpha = 2131165273;
    static public final int abc_textfield_search_material = 2131165274;
    /**
     * Last of the abc_ prefixed fields, which occupy 2131165190 through 2131165275, 86 consecutive
     * values with no gap, so a range test between those two numbers matches exactly these fields.
     */
    static public final int abc_vector_test = 2131165275;
    static public final int avd_hide_password = 2131165276;
    static public final int avd_show_password = 2131165277;
    static public final int btn_checkbox_checked_mtrl = 2131165278;
    static public final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131165279;
    static public final int btn_checkbox_unchecked_mtrl = 2131165280;
    static public final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131165281;
    static public final int btn_radio_off_mtrl = 2131165282;
    static public final int btn_radio_off_to_on_mtrl_animation = 2131165283;
    static public final int btn_radio_on_mtrl = 2131165284;
    static public final int btn_radio_on_to_off_mtrl_animation = 2131165285;
    /**
     * First skipped value: btn_radio_on_to_off_mtrl_animation holds 2131165285 and this field
     * holds 2131165287, so no field in this class holds 2131165286 and a search here for that
     * number finds nothing.
     */
    static public final int design_bottom_navigation_item_background = 2131165287;
    static public final int design_fab_background = 2131165288;
    static public final int design_ic_visibility = 2131165289;
    static public final int design_ic_visibility_off = 2131165290;
    static public final int design_password_eye = 2131165291;
    static public final int design_snackbar_background = 2131165292;
    /**
     * Second skipped value: design_snackbar_background holds 2131165292 and this field holds
     * 2131165294, leaving 2131165293 unassigned in this class.
     */
    static public final int ic_calendar_black_24dp = 2131165294;
    static public final int ic_clear_black_24dp = 2131165295;
    static public final int ic_edit_black_24dp = 2131165296;
    static public final int ic_keyboard_arrow_left_black_24dp = 2131165297;
    static public final int ic_keyboard_arrow_right_black_24dp = 2131165298;
    static public final int ic_menu_arrow_down_black_24dp = 2131165299;
    static public final int ic_menu_arrow_up_black_24dp = 2131165300;
    static public final int ic_mtrl_checked_circle = 2131165301;
    static public final int ic_mtrl_chip_checked_black = 2131165302;
    static public final int ic_mtrl_chip_checked_circle = 2131165303;
    static public final int ic_mtrl_chip_close_circle = 2131165304;
    static public final int mtrl_dialog_background = 2131165305;
    static public final int mtrl_dropdown_arrow = 2131165306;
    static public final int mtrl_ic_arrow_drop_down = 2131165307;
    static public final int mtrl_ic_arrow_drop_up = 2131165308;
    static public final int mtrl_ic_cancel = 2131165309;
    static public final int mtrl_ic_error = 2131165310;
    static public final int mtrl_popupmenu_background = 2131165311;
    static public final int mtrl_popupmenu_background_dark = 2131165312;
    static public final int mtrl_tabs_default_indicator = 2131165313;
    static public final int navigation_empty_icon = 2131165314;
    /**
     * The notification_ fields form the contiguous block 2131165315 through 2131165325, eleven
     * values with no gap inside, so a range test between those two numbers matches these eleven
     * fields and not notify_panel_notification_icon_bg, which follows at 2131165326.
     */
    static public final int notification_action_background = 2131165315;
    static public final int notification_bg = 2131165316;
    static public final int notification_bg_low = 2131165317;
    static public final int notification_bg_low_normal = 2131165318;
    static public final int notification_bg_low_pressed = 2131165319;
    static public final int notification_bg_normal = 2131165320;
    static public final int notification_bg_normal_pressed = 2131165321;
    static public final int notification_icon_background = 2131165322;
    static public final int notification_template_icon_bg = 2131165323;
    static public final int notification_template_icon_low_bg = 2131165324;
    static public final int notification_tile_bg = 2131165325;
    static public final int notify_panel_notification_icon_bg = 2131165326;
    /**
     * Third skipped value: notify_panel_notification_icon_bg ends the previous run at 2131165326
     * and this run resumes at 2131165328, leaving 2131165327 unassigned.
     */
    static public final int test_custom_background = 2131165328;
    static public final int tooltip_frame_dark = 2131165329;
    /**
     * Largest value in this class, 2131165330. All 138 fields lie between 2131165190 and this
     * number, a span of 141 values minus the three skipped ones. The span stays below the smallest
     * value in StringIds, 2131689474, so no number appears in both classes.
     */
    static public final int tooltip_frame_light = 2131165330;
}
