/*
 * Groups integer resource identifiers by kind into nested holder classes that cannot be
 * instantiated. Nothing here resolves them; they are plain values read as static fields, for
 * example ResourceIds.LayoutIds.notification_action. Some fields get their value in the
 * declaration and others in a static block. The declared ones are compile-time constants copied
 * into the classes that use them, while the block-assigned ones are read when their holder class
 * initializes. StyleableIds pairs attribute arrays with index constants into those arrays.
 */
package app.res.compat;

public final class ResourceIds {

    private ResourceIds() {
    }

    /**
     * Holds a single entry; like every holder here, its private constructor blocks instantiation,
     * so the class serves only as a namespace.
     */
    public static final class ActionBarIds {
        public static final int abc_action_bar_embed_tabs = 2131034112;

        private ActionBarIds() {
        }
    }

    /**
     * These values reappear as literals in StyleableIds.FontFamily and FontFamilyFont, so a change
     * here must be matched there or the index constants will select a different attribute.
     */
    public static final class FontIds {
        public static final int font = 2130968775;
        public static final int fontProviderAuthority = 2130968777;
        public static final int fontProviderCerts = 2130968778;
        public static final int fontProviderFetchStrategy = 2130968779;
        public static final int fontProviderFetchTimeout = 2130968780;
        public static final int fontProviderPackage = 2130968781;
        public static final int fontProviderQuery = 2130968782;
        public static final int fontStyle = 2130968783;
        public static final int fontWeight = 2130968784;

        private FontIds() {
        }
    }

    public static final class NotificationColorIds {
        /**
         * Blank final assigned in the static block below, so it is not a constant expression and
         * cannot be used as a switch case label, unlike the three fields initialized in place.
         */
        public static final int notification_action_color_filter;
        public static final int notification_icon_bg_color = 2131099788;
        public static final int ripple_material_light = 2131099808;
        public static final int secondary_text_default_material_light = 2131099810;

        private NotificationColorIds() {
        }

        static {
            // Runs once when NotificationColorIds is first initialized; each blank final must be
            // assigned exactly once here or the class does not compile.
            notification_action_color_filter = 2131099787;
        }
    }

    /**
     * Values from notification_action_icon_size to notification_top_pad_large_text rise by one
     * each, split between in-place initializers and the static block; the five compat_ entries
     * form a separate consecutive run.
     */
    public static final class NotificationDimenIds {
        public static final int compat_button_inset_horizontal_material = 2131165266;
        public static final int compat_button_inset_vertical_material = 2131165267;
        public static final int compat_button_padding_horizontal_material = 2131165268;
        public static final int compat_button_padding_vertical_material = 2131165269;
        public static final int compat_control_corner_material = 2131165270;
        public static final int notification_action_icon_size = 2131166064;
        public static final int notification_action_text_size = 2131166065;

        /**
         * Assigned at the end of the static block; the order of assignments there does not matter,
         * since no field reads another.
         */
        public final static int notification_big_circle_margin;
        public final static int  notification_content_margin_start 	= 2131166067;
        public final static int  notification_large_icon_height 	= 2131166068;
        public final static int notification_large_icon_width;
        public final static int  notification_main_column_padding_top 	= 2131166070;
        public final static int  notification_media_narrow_margin 	= 2131166071;
        public final static int notification_right_icon_size;
        public final static int  notification_right_side_padding_top	= 2131166073;
        public final static int notification_small_icon_background_padding;
        public final static int notification_small_icon_size_as_large;
        public final static int notification_subtext_size;
        public final static int notification_top_pad;
        public final static int notification_top_pad_large_text;

        private NotificationDimenIds() {
        }

        static {
            // Each assignment fills a slot of the consecutive run: notification_large_icon_width
            // sits between notification_large_icon_height and
            // notification_main_column_padding_top.
            notification_large_icon_width 			= 2131166069;
            notification_right_icon_size 			= 2131166072;
            notification_small_icon_background_padding 	= 2131166074;
            notification_small_icon_size_as_large 	= 2131166075;
            notification_subtext_size 				= 2131166076;
            notification_top_pad 				= 2131166077;
            notification_top_pad_large_text 		= 2131166078;
            notification_big_circle_margin = 2131166066;
        }
    }

    /**
     * Values run consecutively from notification_action_background to
     * notify_panel_notification_icon_bg, and the five blank finals fill the gaps between in-place
     * values; for example, notification_bg and notification_bg_low lie between
     * notification_action_background and notification_bg_low_normal.
     */
    public static final class NotificationDrawableIds {
        public final static int notification_action_background 	= 2131231189;
        public final static int notification_bg;
        public final static int notification_bg_low;
        public final static int notification_bg_low_normal = 2131231192;
        public final static int notification_bg_low_pressed = 2131231193;
        public final static int notification_bg_normal = 2131231194;
        public final static int notification_bg_normal_pressed = 2131231195;
        public final static int notification_icon_background;
        public final static int notification_template_icon_bg;
        public final static int notification_template_icon_low_bg;
        public final static int notification_tile_bg = 2131231199;
        public final static int notify_panel_notification_icon_bg = 2131231200;

        private NotificationDrawableIds() {
        }

        static {
            // Assigned here rather than in place, so code reading these fields triggers
            // NotificationDrawableIds initialization instead of using an inlined copy.
            notification_bg = 2131231190;
            notification_bg_low = 2131231191;
            notification_icon_background = 2131231196;
            notification_template_icon_bg = 2131231197;
            notification_template_icon_low_bg = 2131231198;
        }
    }

    /**
     * Six fields hold in-place constants and nineteen are blank finals set in the static block;
     * unlike the dimension and drawable groups, the values are not consecutive.
     */
    public static final class ViewIds {
        public final static int action_container;
        public final static int action_divider;
        public final static int action_image;
        public final static int action_text;
        public final static int actions;
        public final static int async = 2131296295;
        public final static int blocking = 2131296301;
        public final static int chronometer;
        public final static int forever = 2131296431;
        public final static int icon;
        public final static int icon_group = 2131296440;
        public final static int info;
        public final static int italic = 2131296450;
        public final static int line1;
        public final static int line3;
        public final static int normal = 2131296655;
        public final static int notification_background;
        public final static int notification_main_column;
        public final static int notification_main_column_container;
        public final static int right_icon;
        public final static int right_side;
        public final static int text;
        public final static int text2;
        public final static int time;
        public final static int title;

        private ViewIds() {
        }

        static {
            // Every blank final declared above gets exactly one assignment here; adding a field
            // without an assignment stops compilation.
            action_container 			= 2131296273;
            action_divider 				= 2131296275;
            action_image 				= 2131296276;
            action_text 				= 2131296283;
            actions 					= 2131296284;
            chronometer 				= 2131296347;
            icon 						= 2131296439;
            info 						= 2131296448;
            line1 						= 2131296555;
            line3 						= 2131296556;
            notification_background 	= 2131296656;
            notification_main_column 	= 2131296657;
            notification_main_column_container = 2131296658;
            right_icon 					= 2131296692;
            right_side 					= 2131296693;
            text 						= 2131296861;
            text2 						= 2131296862;
            time 						= 2131296873;
            title 						= 2131296875;
        }
    }

    /**
     * Holds one blank final, so reading it forces class initialization rather than being inlined.
     */
    public static final class IntegerIds {
        public static final int status_bar_notification_info_maxnum;

        private IntegerIds() {
        }

        static {
            status_bar_notification_info_maxnum = 2131361806;
        }
    }

    /**
     * Three layouts are assigned in the static block and three in place; only the in-place ones
     * can appear in switch labels or annotation values.
     */
    public static final class LayoutIds {
        public static final int notification_action;
        public static final int notification_action_tombstone;
        public static final int notification_template_custom_big;
        public final static int notification_template_icon_group = 2131427615;
        public final static int notification_template_part_chronometer = 2131427619;
        public final static int notification_template_part_time = 2131427620;

        private LayoutIds() {
        }

        static {
            notification_action = 2131427606;
            notification_action_tombstone = 2131427607;
            notification_template_custom_big = 2131427614;
        }

    }

    /**
     * Holds one blank final assigned in the static block below, like IntegerIds.
     */
    public static final class StringIds {
        public static final int status_bar_notification_info_overflow;
        private StringIds() {
        }

        static {
            status_bar_notification_info_overflow = 2131689687;
        }
    }

    /**
     * Every field here is a compile-time constant, so if a value changes, classes compiled against
     * the old one keep the old number until they are rebuilt.
     */
    public static final class StyleIds {
        public static final int TextAppearance_Compat_Notification = 2131755297;
        public static final int TextAppearance_Compat_Notification_Info = 2131755298;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131755300;
        public static final int TextAppearance_Compat_Notification_Time 	= 2131755303;
        public static final int TextAppearance_Compat_Notification_Title = 2131755305;
        public static final int Widget_Compat_NotificationActionContainer = 2131755444;
        public static final int Widget_Compat_NotificationActionText 	= 2131755445;

        private StyleIds() {
        }
    }

    /**
     * Index constants locate an attribute inside its array: FontFamily_fontProviderCerts = 1
     * selects FontFamily[1], which equals FontIds.fontProviderCerts.
     */
    public static final class StyleableIds {
        public static final int FontFamily_fontProviderAuthority;
        public static final int FontFamily_fontProviderCerts;
        public static final int FontFamily_fontProviderFetchStrategy;
        public static final int FontFamily_fontProviderFetchTimeout;
        public static final int FontFamily_fontProviderPackage;
        public static final int FontFamily_fontProviderQuery;
        public static final int FontFamilyFont_font;
        public static final int FontFamilyFont_fontStyle;
        public static final int FontFamilyFont_fontWeight;
        /**
         * Order matters: each array position must agree with its matching index constant.
         */
        public static final int[] FontFamily;
        public static final int[] FontFamilyFont;

        private StyleableIds() {
        }

        static {
            FontFamily_fontProviderAuthority = 0;
            FontFamily_fontProviderCerts = 1;
            FontFamily_fontProviderFetchStrategy = 2;
            FontFamily_fontProviderFetchTimeout = 3;
            FontFamily_fontProviderPackage = 4;
            FontFamily_fontProviderQuery = 5;
            FontFamilyFont_font = 0;
            FontFamilyFont_fontStyle = 1;
            FontFamilyFont_fontWeight = 2;
            // Six entries holding the FontIds font-provider values in the order authority, certs,
            // fetch strategy, fetch timeout, package, query, matching indices 0 to 5.
            FontFamily = new int[]{
                    2130968777
                    , 2130968778
                    , 2130968779
                    , 2130968780
                    , 2130968781
                    , 2130968782
            };
            // Three entries, FontIds.font, fontStyle and fontWeight, at indices 0, 1 and 2, so
            // FontFamilyFont[FontFamilyFont_fontWeight] yields FontIds.fontWeight.
            FontFamilyFont = new int[]{
                    2130968775
                    , 2130968783
                    , 2130968784
            };
        }
    }

}
