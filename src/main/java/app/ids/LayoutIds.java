/*
 * Holds integer layout resource ids, under the names of browser action menus, notification
 * templates, a custom dialog and two ad views, so other code can refer to them by name.
 */
package app.ids;

/**
 * layout ids.
 */

public final class LayoutIds {

  public static final int browser_actions_context_menu_page=2131427369;
  public static final int browser_actions_context_menu_row=2131427370;
  public static final int custom_dialog = 2131427371;
  public static final int notification_action=2131427392;
  public static final int notification_action_tombstone=2131427393;
  public static final int notification_template_custom_big=2131427394;
  public static final int notification_template_icon_group=2131427395;
  public static final int notification_template_part_chronometer=2131427396;
  public static final int notification_template_part_time=2131427397;
  /**
   * These two finals have no initializer here. Each must be assigned exactly once in the static
   * block below, or the class fails to compile.
   */
  public static final int view_admob_ad_unified;
  public static final int view_admob_ad_unified_big;

  // Assigned here so they are not inlined as compile-time constants.
  static {
    view_admob_ad_unified = 2131427402;
    view_admob_ad_unified_big = 2131427403;
  }
}
