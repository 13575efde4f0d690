/*
 * Holds a second table of named int constants, built the same way as DrawableIds, with no methods
 * and no mutable state. Its 81 values rise in declaration order from 2131689474 to 2131689587 but
 * skip six stretches totalling 33 numbers, so they are distinct yet not contiguous. Because they
 * are compile-time constants, Java copies them into referring classes at compile time, and those
 * callers must be recompiled after any value here changes.
 */
package app.ui.resources;

/**
 * Only silences unused-member warnings for these fields.
 */
@SuppressWarnings("unused")
public final class StringIds {
    /**
     * Smallest value. The fields from here through abc_toolbar_collapse_description run
     * consecutively up to 2131689500, 27 values with no gap.
     */
    static public final int abc_action_bar_home_description = 2131689474;
    static public final int abc_action_bar_up_description = 2131689475;
    static public final int abc_action_menu_overflow_description = 2131689476;
    static public final int abc_action_mode_done = 2131689477;
    static public final int abc_activity_chooser_view_see_all = 2131689478;
    static public final int abc_activitychooserview_choose_application = 2131689479;
    static public final int abc_capital_off = 2131689480;
    static public final int abc_capital_on = 2131689481;
    static public final int abc_menu_alt_shortcut_label = 2131689482;
    static public final int abc_menu_ctrl_shortcut_label = 2131689483;
    static public final int abc_menu_delete_shortcut_label = 2131689484;
    static public final int abc_menu_enter_shortcut_label = 2131689485;
    static public final int abc_menu_function_shortcut_label = 2131689486;
    static public final int abc_menu_meta_shortcut_label = 2131689487;
    static public final int abc_menu_shift_shortcut_label = 2131689488;
    static public final int abc_menu_space_shortcut_label = 2131689489;
    static public final int abc_menu_sym_shortcut_label = 2131689490;
    static public final int abc_prepend_shortcut_label = 2131689491;
    static public final int abc_search_hint = 2131689492;
    static public final int abc_searchview_description_clear = 2131689493;
    static public final int abc_searchview_description_query = 2131689494;
    static public final int abc_searchview_description_search = 2131689495;
    static public final int abc_searchview_description_submit = 2131689496;
    static public final int abc_searchview_description_voice = 2131689497;
    static public final int abc_shareactionprovider_share_with = 2131689498;
    static public final int abc_shareactionprovider_share_with_application = 2131689499;
    static public final int abc_toolbar_collapse_description = 2131689500;
    /**
     * Four values, 2131689501 through 2131689504, are skipped before this field's 2131689505, so a
     * range test starting at the previous run's end would find nothing until here.
     */
    static public final int appbar_scrolling_view_behavior = 2131689505;
    static public final int bottom_sheet_behavior = 2131689506;
    /**
     * Seven values, 2131689507 through 2131689513, are skipped between bottom_sheet_behavior at
     * 2131689506 and this field.
     */
    static public final int character_counter_content_description = 2131689514;
    static public final int character_counter_overflowed_content_description = 2131689515;
    static public final int character_counter_pattern = 2131689516;
    static public final int chip_text = 2131689517;
    static public final int clear_text_end_icon_content_description = 2131689518;
    /**
     * Nine values, 2131689519 through 2131689527, are skipped here, the widest of the six gaps.
     */
    static public final int error_icon_content_description = 2131689528;
    static public final int exposed_dropdown_menu_content_description = 2131689529;
    static public final int fab_transformation_scrim_behavior = 2131689530;
    static public final int fab_transformation_sheet_behavior = 2131689531;
    static public final int hide_bottom_view_on_scroll_behavior = 2131689532;
    static public final int icon_content_description = 2131689533;
    /**
     * Three values, 2131689534 through 2131689536, are skipped. From here the mtrl_ fields run
     * without a gap through 2131689570, 34 consecutive values.
     */
    static public final int mtrl_badge_numberless_content_description = 2131689537;
    static public final int mtrl_chip_close_icon_content_description = 2131689538;
    static public final int mtrl_exceed_max_badge_number_suffix = 2131689539;
    static public final int mtrl_picker_a11y_next_month = 2131689540;
    static public final int mtrl_picker_a11y_prev_month = 2131689541;
    static public final int mtrl_picker_announce_current_selection = 2131689542;
    static public final int mtrl_picker_cancel = 2131689543;
    static public final int mtrl_picker_confirm = 2131689544;
    static public final int mtrl_picker_date_header_selected = 2131689545;
    static public final int mtrl_picker_date_header_title = 2131689546;
    static public final int mtrl_picker_date_header_unselected = 2131689547;
    static public final int mtrl_picker_day_of_week_column_header = 2131689548;
    static public final int mtrl_picker_invalid_format = 2131689549;
    static public final int mtrl_picker_invalid_format_example = 2131689550;
    static public final int mtrl_picker_invalid_format_use = 2131689551;
    static public final int mtrl_picker_invalid_range = 2131689552;
    static public final int mtrl_picker_navigate_to_year_description = 2131689553;
    static public final int mtrl_picker_out_of_range = 2131689554;
    static public final int mtrl_picker_range_header_only_end_selected = 2131689555;
    static public final int mtrl_picker_range_header_only_start_selected = 2131689556;
    static public final int mtrl_picker_range_header_selected = 2131689557;
    static public final int mtrl_picker_range_header_title = 2131689558;
    static public final int mtrl_picker_range_header_unselected = 2131689559;
    static public final int mtrl_picker_save = 2131689560;
    static public final int mtrl_picker_text_input_date_hint = 2131689561;
    static public final int mtrl_picker_text_input_date_range_end_hint = 2131689562;
    static public final int mtrl_picker_text_input_date_range_start_hint = 2131689563;
    static public final int mtrl_picker_text_input_day_abbr = 2131689564;
    static public final int mtrl_picker_text_input_month_abbr = 2131689565;
    static public final int mtrl_picker_text_input_year_abbr = 2131689566;
    static public final int mtrl_picker_toggle_to_calendar_input_mode = 2131689567;
    static public final int mtrl_picker_toggle_to_day_selection = 2131689568;
    static public final int mtrl_picker_toggle_to_text_input_mode = 2131689569;
    static public final int mtrl_picker_toggle_to_year_selection = 2131689570;
    /**
     * Two values, 2131689571 and 2131689572, are skipped before this field.
     */
    static public final int password_toggle_content_description = 2131689573;
    static public final int path_password_eye = 2131689574;
    static public final int path_password_eye_mask_strike_through = 2131689575;
    static public final int path_password_eye_mask_visible = 2131689576;
    static public final int path_password_strike_through = 2131689577;
    /**
     * Eight values, 2131689578 through 2131689585, are skipped. The field after this one holds
     * 2131689587, the largest value in either class and still below Integer.MAX_VALUE
     * (2147483647), so every value in both classes is a positive int.
     */
    static public final int search_menu_title = 2131689586;
    static public final int status_bar_notification_info_overflow = 2131689587;
}
