/*
 * Holds integer resource identifiers as compile-time constants, grouped by resource kind into
 * nested holder classes that callers read statically, for example
 * CoreUiResourceIds.Layout.notification_action. There are no methods and no mutable state; the
 * Styleable arrays and their index constants are the only members whose values depend on one
 * another. Every value matches the same-named constant in FragmentResourceIds, so the two tables
 * describe one set of resources.
 */
package android.support.coreui;

public final class CoreUiResourceIds {
  /**
   * The private constructor blocks instantiation from outside, so the outer class only acts as a
   * namespace for the nested groups.
   */
  private CoreUiResourceIds() {
  }

  /**
   * Attribute identifiers; several of these values reappear as elements of the Styleable arrays
   * below, so changing one here without the matching array element would leave an index constant
   * finding a different number than the Attr field it is named after.
   */
  public static final class Attr {
    public static final int font = 2130968775;

    public static final int fontProviderAuthority = 2130968777;

    public static final int fontProviderCerts = 2130968778;

    public static final int fontProviderFetchStrategy = 2130968779;

    public static final int fontProviderFetchTimeout = 2130968780;

    public static final int fontProviderPackage = 2130968781;

    public static final int fontProviderQuery = 2130968782;

    public static final int fontStyle = 2130968783;

    public static final int fontWeight = 2130968784;

    private Attr() {
    }
  }

  /**
   * A single boolean resource identifier; like every int field here it is a compile-time constant,
   * so Java inlines it into calling classes and a changed value reaches a caller only after that
   * caller is recompiled.
   */
  public static final class Bool {
    public static final int abc_action_bar_embed_tabs = 2131034112;

    private Bool() {
    }
  }

  /**
   * Color resource identifiers, kept in their own group so each kind of resource reads as a
   * separate namespace.
   */
  public static final class Color2 {
    public static final int notification_action_color_filter = 2131099787;

    public static final int notification_icon_bg_color = 2131099788;

    public static final int ripple_material_light = 2131099808;

    public static final int secondary_text_default_material_light = 2131099810;

    private Color2() {
    }
  }

  /**
   * Dimension identifiers in two runs, the compat_ entries and the notification_ entries; within
   * each run the values rise by exactly one per entry in the order the names are listed.
   */
  public static final class Dimen {
    public static final int compat_button_inset_horizontal_material = 2131165266;

    public static final int compat_button_inset_vertical_material = 2131165267;

    public static final int compat_button_padding_horizontal_material = 2131165268;

    public static final int compat_button_padding_vertical_material = 2131165269;

    public static final int compat_control_corner_material = 2131165270;

    public static final int notification_action_icon_size = 2131166064;

    public static final int notification_action_text_size = 2131166065;

    public static final int notification_big_circle_margin = 2131166066;

    public static final int notification_content_margin_start = 2131166067;

    public static final int notification_large_icon_height = 2131166068;

    public static final int notification_large_icon_width = 2131166069;

    public static final int notification_main_column_padding_top = 2131166070;

    public static final int notification_media_narrow_margin = 2131166071;

    public static final int notification_right_icon_size = 2131166072;

    public static final int notification_right_side_padding_top = 2131166073;

    public static final int notification_small_icon_background_padding = 2131166074;

    public static final int notification_small_icon_size_as_large = 2131166075;

    public static final int notification_subtext_size = 2131166076;

    public static final int notification_top_pad = 2131166077;

    public static final int notification_top_pad_large_text = 2131166078;

    private Dimen() {
    }
  }

  /**
   * Drawable identifiers, consecutive from notification_action_background at 2131231189 through
   * notify_panel_notification_icon_bg at 2131231200.
   */
  public static final class Drawable2 {
    public static final int notification_action_background = 2131231189;

    public static final int notification_bg = 2131231190;

    public static final int notification_bg_low = 2131231191;

    public static final int notification_bg_low_normal = 2131231192;

    public static final int notification_bg_low_pressed = 2131231193;

    public static final int notification_bg_normal = 2131231194;

    public static final int notification_bg_normal_pressed = 2131231195;

    public static final int notification_icon_background = 2131231196;

    public static final int notification_template_icon_bg = 2131231197;

    public static final int notification_template_icon_low_bg = 2131231198;

    public static final int notification_tile_bg = 2131231199;

    public static final int notify_panel_notification_icon_bg = 2131231200;

    private Drawable2() {
    }
  }

  /**
   * View identifiers; these ascend but are not consecutive, for example action_container is
   * 2131296273 and action_divider is 2131296275.
   */
  public static final class Id {
    public static final int action_container = 2131296273;

    public static final int action_divider = 2131296275;

    public static final int action_image = 2131296276;

    public static final int action_text = 2131296283;

    public static final int actions = 2131296284;

    public static final int async = 2131296295;

    public static final int blocking = 2131296301;

    public static final int chronometer = 2131296347;

    public static final int forever = 2131296431;

    public static final int icon = 2131296439;

    public static final int icon_group = 2131296440;

    public static final int info = 2131296448;

    public static final int italic = 2131296450;

    public static final int line1 = 2131296555;

    public static final int line3 = 2131296556;

    public static final int normal = 2131296655;

    public static final int notification_background = 2131296656;

    public static final int notification_main_column = 2131296657;

    public static final int notification_main_column_container = 2131296658;

    public static final int right_icon = 2131296692;

    public static final int right_side = 2131296693;

    public static final int text = 2131296861;

    public static final int text2 = 2131296862;

    public static final int time = 2131296873;

    public static final int title = 2131296875;

    private Id() {
    }
  }

  /**
   * Integer resource identifier, kept apart from the similarly named entry in Strings.
   */
  public static final class Integers {
    public static final int status_bar_notification_info_maxnum = 2131361806;

    private Integers() {
    }
  }

  /**
   * Layout identifiers; ascending with a gap, notification_action_tombstone at 2131427607 then
   * notification_template_custom_big at 2131427614.
   */
  public static final class Layout {
    public static final int notification_action = 2131427606;

    public static final int notification_action_tombstone = 2131427607;

    public static final int notification_template_custom_big = 2131427614;

    public static final int notification_template_icon_group = 2131427615;

    public static final int notification_template_part_chronometer = 2131427619;

    public static final int notification_template_part_time = 2131427620;

    private Layout() {
    }
  }

  /**
   * String resource identifier.
   */
  public static final class Strings {
    public static final int status_bar_notification_info_overflow = 2131689687;

    private Strings() {
    }
  }

  /**
   * Style identifiers for notification text appearances and action widgets, inlined into callers
   * like the other int constants.
   */
  public static final class Style {
    public static final int TextAppearance_Compat_Notification = 2131755297;

    public static final int TextAppearance_Compat_Notification_Info = 2131755298;

    public static final int TextAppearance_Compat_Notification_Line2 = 2131755300;

    public static final int TextAppearance_Compat_Notification_Time = 2131755303;

    public static final int TextAppearance_Compat_Notification_Title = 2131755305;

    public static final int Widget_Compat_NotificationActionContainer = 2131755444;

    public static final int Widget_Compat_NotificationActionText = 2131755445;

    private Style() {
    }
  }

  /**
   * Pairs each attribute-id array with int constants giving the position of each attribute inside
   * that array.
   */
  public static final class Styleable {
    /**
     * Six of the Attr values in ascending order, from Attr.fontProviderAuthority to
     * Attr.fontProviderQuery; Attr.font, Attr.fontStyle and Attr.fontWeight are not included.
     * Being an array it is not a compile-time constant, so callers read it at run time.
     */
    public static final int[] FontFamily = { 2130968777, 2130968778, 2130968779, 2130968780, 2130968781, 2130968782 };

    /**
     * The index constants follow the array order: FontFamily[FontFamily_fontProviderAuthority] is
     * FontFamily[0] = 2130968777, equal to Attr.fontProviderAuthority; inserting or reordering
     * array elements means renumbering every index after that point.
     */
    public static final int FontFamily_fontProviderAuthority = 0;

    public static final int FontFamily_fontProviderCerts = 1;

    public static final int FontFamily_fontProviderFetchStrategy = 2;

    public static final int FontFamily_fontProviderFetchTimeout = 3;

    public static final int FontFamily_fontProviderPackage = 4;

    public static final int FontFamily_fontProviderQuery = 5;

    /**
     * Holds Attr.font, Attr.fontStyle and Attr.fontWeight, in that order.
     */
    public static final int[] FontFamilyFont = { 2130968775, 2130968783, 2130968784 };

    public static final int FontFamilyFont_font = 0;

    public static final int FontFamilyFont_fontStyle = 1;

    /**
     * Worked example: FontFamilyFont[FontFamilyFont_fontWeight] is FontFamilyFont[2] = 2130968784,
     * the value of Attr.fontWeight.
     */
    public static final int FontFamilyFont_fontWeight = 2;

    /**
     * As with the other groups, the private constructor leaves only static access.
     */
    private Styleable() {
    }
  }
}
