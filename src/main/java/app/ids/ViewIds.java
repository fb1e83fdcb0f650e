/*
 * Holds integer view id resources under the names used by accessibility actions, notification
 * templates, browser action menus, a dialog and native ad views, so other code can find those
 * views and tags by name. Most fields are compile-time constants. The nine ad_ fields are declared
 * blank and get their values in the static block at the end. Throughout the class, values rise in
 * the same order as the names sort alphabetically, and that order includes the ad_ ids.
 */
package app.ids;

/**
 * View id resources.
 */

public final class ViewIds {

  /**
   * The values follow string order of the names, not numeric order. So
   * accessibility_custom_action_1 is followed by _10 through _19 and only then by _2, and a value
   * cannot be worked out from the number in the name.
   */
  public static final int accessibility_action_clickable_span=2131230726;
  public static final int accessibility_custom_action_0=2131230727;
  public static final int accessibility_custom_action_1=2131230728;
  public static final int accessibility_custom_action_10=2131230729;
  public static final int accessibility_custom_action_11=2131230730;
  public static final int accessibility_custom_action_12=2131230731;
  public static final int accessibility_custom_action_13=2131230732;
  public static final int accessibility_custom_action_14=2131230733;
  public static final int accessibility_custom_action_15=2131230734;
  public static final int accessibility_custom_action_16=2131230735;
  public static final int accessibility_custom_action_17=2131230736;
  public static final int accessibility_custom_action_18=2131230737;
  public static final int accessibility_custom_action_19=2131230738;
  public static final int accessibility_custom_action_2=2131230739;
  public static final int accessibility_custom_action_20=2131230740;
  public static final int accessibility_custom_action_21=2131230741;
  public static final int accessibility_custom_action_22=2131230742;
  public static final int accessibility_custom_action_23=2131230743;
  public static final int accessibility_custom_action_24=2131230744;
  public static final int accessibility_custom_action_25=2131230745;
  public static final int accessibility_custom_action_26=2131230746;
  public static final int accessibility_custom_action_27=2131230747;
  public static final int accessibility_custom_action_28=2131230748;
  public static final int accessibility_custom_action_29=2131230749;
  public static final int accessibility_custom_action_3=2131230750;
  public static final int accessibility_custom_action_30=2131230751;
  public static final int accessibility_custom_action_31=2131230752;
  public static final int accessibility_custom_action_4=2131230753;
  public static final int accessibility_custom_action_5=2131230754;
  public static final int accessibility_custom_action_6=2131230755;
  public static final int accessibility_custom_action_7=2131230756;
  public static final int accessibility_custom_action_8=2131230757;
  public static final int accessibility_custom_action_9=2131230758;
  public static final int action_container=2131230766;
  public static final int action_divider=2131230768;
  public static final int action_image=2131230769;
  public static final int action_text=2131230775;
  public static final int actions=2131230776;
  /**
   * These nine are blank finals. Java requires each to be assigned exactly once before class
   * initialization ends, which the static block does. Removing an assignment there breaks
   * compilation.
   */
  public static final int ad_advertiser;
  public static final int ad_app_icon;
  public static final int ad_body;
  public static final int ad_call_to_action;
  public static final int ad_headline;
  public static final int ad_media;
  public static final int ad_price;
  public static final int ad_stars;
  public static final int ad_store;
  /**
   * async sits right after the ad_ ids in value, which confirms that the ad_ values assigned later
   * keep the alphabetical ordering of the class.
   */
  public static final int async=2131230791;
  public static final int blocking=2131230795;
  public static final int bottom=2131230796;
  public static final int browser_actions_header_text=2131230797;
  public static final int browser_actions_menu_item_icon=2131230798;
  public static final int browser_actions_menu_item_text=2131230799;
  public static final int browser_actions_menu_items=2131230800;
  public static final int browser_actions_menu_view=2131230801;
  public static final int chronometer=2131230809;
  public static final int dialog_button=2131230843;
  public static final int end=2131230848;
  public static final int fl_content_action = 2131230861;
  public static final int forever=2131230862;
  public static final int icon=2131230869;
  public static final int icon_group=2131230870;
  public static final int info=2131230880;
  public static final int italic=2131230882;
  public static final int item_touch_helper_previous_elevation=2131230883;
  public static final int left = 2131230886;
  public static final int line1=2131230887;
  public static final int line3=2131230888;
  public static final int none=2131230914;
  public static final int normal=2131230915;
  public static final int notification_background=2131230916;
  public static final int notification_main_column=2131230917;
  public static final int notification_main_column_container=2131230918;
  public static final int right=2131230936;
  public static final int right_icon=2131230937;
  public static final int right_side=2131230938;
  public static final int start=2131230979;
  /**
   * The eight tag_ ids are consecutive, from tag_accessibility_actions through
   * tag_unhandled_key_listeners, each one greater than the last.
   */
  public static final int tag_accessibility_actions=2131230985;
  public static final int tag_accessibility_clickable_spans=2131230986;
  public static final int tag_accessibility_heading=2131230987;
  public static final int tag_accessibility_pane_title=2131230988;
  public static final int tag_screen_reader_focusable=2131230989;
  public static final int tag_transition_group=2131230990;
  public static final int tag_unhandled_key_event_manager=2131230991;
  public static final int tag_unhandled_key_listeners=2131230992;
  public static final int text=2131230993;
  public static final int text2=2131230994;
  public static final int time=2131231003;
  public static final int title=2131231004;
  public static final int top=2131231008;
  public static final int view_light = 2131231035;

  // Assigned here so they are not inlined as compile-time constants.
  static {
    // The ad_ values run consecutively, one per field, in the same order as the declarations
    // above: nine ids from ad_advertiser to ad_store.
    ad_advertiser = 2131230778;
    ad_app_icon = 2131230779;
    ad_body = 2131230780;
    ad_call_to_action = 2131230781;
    ad_headline = 2131230782;
    ad_media = 2131230783;
    ad_price = 2131230784;
    ad_stars = 2131230785;
    ad_store = 2131230786;
  }
}
