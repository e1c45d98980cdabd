/*
 * Maps drawable resource names to fixed int identifiers, one public static final int per drawable,
 * so other code can name a drawable by field instead of by raw number. Most fields are
 * compile-time constants with their values in their declarations. Four are blank finals that get
 * their values in the static initializer at the end of the class. Nothing changes after class
 * initialization, and there are no methods to call in any particular order.
 */
package uniform.custom;

/**
 * The class is final and has only static fields, so it cannot be subclassed and its values are
 * read through the class name, not through an instance.
 */
public final class R$drawable {
    /**
     * Identifiers rise by one per field through this first run. For example, this one is
     * 2131165190 and the next is 2131165191. Every value in the class, including the four set in
     * the static block, is distinct, so each name maps to its own id.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131165190;
    public static final int abc_action_bar_item_background_material = 2131165191;
    public static final int abc_btn_borderless_material = 2131165192;
    public static final int abc_btn_check_material = 2131165193;
    public static final int abc_btn_check_material_anim = 2131165194;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131165195;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131165196;
    public static final int abc_btn_colored_material = 2131165197;
    public static final int abc_btn_default_mtrl_shape = 2131165198;
    public static final int abc_btn_radio_material = 2131165199;
    public static final int abc_btn_radio_material_anim = 2131165200;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131165201;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131165202;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131165203;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131165204;
    public static final int abc_cab_background_internal_bg = 2131165205;
    public static final int abc_cab_background_top_material = 2131165206;
    public static final int abc_cab_background_top_mtrl_alpha = 2131165207;
    public static final int abc_control_background_material = 2131165208;
    public static final int abc_dialog_material_background = 2131165209;
    public static final int abc_edit_text_material = 2131165210;
    public static final int abc_ic_ab_back_material = 2131165211;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131165212;
    public static final int abc_ic_clear_material = 2131165213;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131165214;
    public static final int abc_ic_go_search_api_material = 2131165215;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131165216;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131165217;
    public static final int abc_ic_menu_overflow_material = 2131165218;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131165219;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131165220;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131165221;
    public static final int abc_ic_search_api_material = 2131165222;
    public static final int abc_ic_voice_search_api_material = 2131165223;
    public static final int abc_item_background_holo_dark = 2131165224;
    public static final int abc_item_background_holo_light = 2131165225;
    public static final int abc_list_divider_material = 2131165226;
    public static final int abc_list_divider_mtrl_alpha = 2131165227;
    public static final int abc_list_focused_holo = 2131165228;
    public static final int abc_list_longpressed_holo = 2131165229;
    public static final int abc_list_pressed_holo_dark = 2131165230;
    public static final int abc_list_pressed_holo_light = 2131165231;
    public static final int abc_list_selector_background_transition_holo_dark = 2131165232;
    public static final int abc_list_selector_background_transition_holo_light = 2131165233;
    public static final int abc_list_selector_disabled_holo_dark = 2131165234;
    public static final int abc_list_selector_disabled_holo_light = 2131165235;
    public static final int abc_list_selector_holo_dark = 2131165236;
    public static final int abc_list_selector_holo_light = 2131165237;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131165238;
    public static final int abc_popup_background_mtrl_mult = 2131165239;
    public static final int abc_ratingbar_indicator_material = 2131165240;
    public static final int abc_ratingbar_material = 2131165241;
    public static final int abc_ratingbar_small_material = 2131165242;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131165243;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131165244;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131165245;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131165246;
    public static final int abc_scrubber_track_mtrl_alpha = 2131165247;
    public static final int abc_seekbar_thumb_material = 2131165248;
    public static final int abc_seekbar_tick_mark_material = 2131165249;
    public static final int abc_seekbar_track_material = 2131165250;
    public static final int abc_spinner_mtrl_am_alpha = 2131165251;
    public static final int abc_spinner_textfield_background_material = 2131165252;
    /**
     * The run breaks here. The previous value is 2131165252 and this one is 2131165255, so
     * 2131165253 and 2131165254 belong to no field in this class. Deriving a neighbour's id by
     * adding an offset is therefore not reliable.
     */
    public static final int abc_switch_thumb_material = 2131165255;
    public static final int abc_switch_track_mtrl_alpha = 2131165256;
    public static final int abc_tab_indicator_material = 2131165257;
    public static final int abc_tab_indicator_mtrl_alpha = 2131165258;
    public static final int abc_text_cursor_material = 2131165259;
    /**
     * Another gap: the previous value is 2131165259 and this one is 2131165263, skipping three
     * numbers.
     */
    public static final int abc_textfield_activated_mtrl_alpha = 2131165263;
    public static final int abc_textfield_default_mtrl_alpha = 2131165264;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131165265;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131165266;
    public static final int abc_textfield_search_material = 2131165267;
    public static final int abc_vector_test = 2131165268;
    /**
     * The values jump from 2131165268 to 2131165272 here, and past this point they are mostly
     * sparse rather than consecutive.
     */
    public static final int anim_loading_gif = 2131165272;
    public static final int brvah_sample_footer_loading = 2131165289;
    public static final int brvah_sample_footer_loading_progress = 2131165290;
    public static final int btn_checkbox_checked_mtrl = 2131165291;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131165292;
    public static final int btn_checkbox_unchecked_mtrl = 2131165293;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131165294;
    public static final int btn_radio_off_mtrl = 2131165295;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131165296;
    public static final int btn_radio_on_mtrl = 2131165297;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131165298;
    public static final int custom_click_btn_bg = 2131165299;
    public static final int custom_loading_bg = 2131165300;
    public static final int custom_shape_blue_bg = 2131165301;
    public static final int custom_shape_blue_click_bg = 2131165302;
    public static final int custom_shape_corner_border_orange = 2131165303;
    public static final int default_bg = 2131165305;
    public static final int dialog_anim = 2131165312;
    public static final int drawable_ratingbar = 2131165316;
    public static final int drawable_toast_bg = 2131165317;
    public static final int icon_share = 2131165336;
    public static final int icon_share_miniprogra = 2131165337;
    public static final int indicator_normal = 2131165341;
    public static final int indicator_selected = 2131165342;
    public static final int loading_gif_bg = 2131165346;
    public static final int notification_action_background = 2131165369;
    public static final int notification_bg = 2131165370;
    public static final int notification_bg_low = 2131165371;
    public static final int notification_bg_low_normal = 2131165372;
    public static final int notification_bg_low_pressed = 2131165373;
    public static final int notification_bg_normal = 2131165374;
    public static final int notification_bg_normal_pressed = 2131165375;
    public static final int notification_icon_background = 2131165376;
    public static final int notification_template_icon_bg = 2131165377;
    public static final int notification_template_icon_low_bg = 2131165378;
    public static final int notification_tile_bg = 2131165379;
    public static final int notify_panel_notification_icon_bg = 2131165380;
    /**
     * The largest gap in the listing: 2131165380 comes just before, and this is 2131165462.
     */
    public static final int progressbar_bg = 2131165462;
    public static final int progressbar_mini = 2131165463;
    public static final int shape_arc_bg = 2131165466;
    /**
     * This is a blank final with no initializer, so its value comes only from the static block.
     * Because it is not a constant expression, the compiler does not copy its value into classes
     * that read it; they load it at run time after this class has initialized. It also cannot be
     * used as a case label in a switch.
     */
    public static final int shape_get_verify_code_bg_unusable;
    public static final int shape_get_verify_code_bg_usable;
    /**
     * This value, 2131165485, is lower than the ones the static block gives the two fields just
     * above (2131165505 and 2131165506). Declaration order and numeric order therefore differ at
     * this point.
     */
    public static final int shape_custom20_bg = 2131165485;
    public static final int shape_for_search = 2131165501;
    public static final int shape_item_lable_bg = 2131165524;
    public static final int shape_login_reg_below_selected = 2131165525;
    /**
     * Like the pair above, this is a blank final assigned in the static block rather than here,
     * with the same effects on inlining and switch labels.
     */
    public static final int shape_loginreg_btnlogin_bg_usable;
    public static final int shape_loginreg_button_bg_unusable;
    /**
     * 2131165528 comes right after 2131165527, the value that the static block assigns to the
     * field just above.
     */
    public static final int shape_new_plan_tag = 2131165528;
    public static final int shape_rectangle_bg = 2131165535;
    public static final int shape_red_bg = 2131165536;
    public static final int shape_vedio_lable_bg = 2131165562;
    public static final int shape_write_bg = 2131165563;
    public static final int tooltip_frame_dark = 2131165569;
    public static final int tooltip_frame_light = 2131165570;

    static {
        // The static initializer runs once, when the class initializes. Each blank final must be
        // assigned exactly once in it, or the class will not compile. These two values fill part
        // of the gap between 2131165501 and 2131165524 left by the inline constants.
        shape_get_verify_code_bg_unusable = 2131165505;
        shape_get_verify_code_bg_usable = 2131165506;
        // 2131165526 and 2131165527 sit between 2131165525 and 2131165528, so the inline and
        // static values together form an unbroken run from 2131165524 to 2131165528.
        shape_loginreg_btnlogin_bg_usable = 2131165526;
        shape_loginreg_button_bg_unusable = 2131165527;
    }

    /**
     * A public no-argument constructor. An instance carries no state because every field is
     * static. Creating one does nothing beyond initializing the class if that has not already
     * happened.
     */
    public R$drawable() {
    }
}
