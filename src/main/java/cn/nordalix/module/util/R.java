package cn.nordalix.module.util;

public final class R {

    public static final class style {
        public static final int TextAppearance_Compat_Notification = 2131755297;
        public static final int TextAppearance_Compat_Notification_Info = 2131755298;
        public static final int TextAppearance_Compat_Notification_Info_Media = 2131755299;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131755300;
        public static final int TextAppearance_Compat_Notification_Line2_Media = 2131755301;
        public static final int TextAppearance_Compat_Notification_Media = 2131755302;
        public static final int TextAppearance_Compat_Notification_Time = 2131755303;
        public static final int TextAppearance_Compat_Notification_Time_Media = 2131755304;
        public static final int TextAppearance_Compat_Notification_Title = 2131755305;
        public static final int TextAppearance_Compat_Notification_Title_Media = 2131755306;
        public static final int Widget_Compat_NotificationActionContainer = 2131755428;
        public static final int Widget_Compat_NotificationActionText = 2131755429;
        public static final int Widget_Support_CoordinatorLayout = 2131755441;
    }

    public static final class string {
        public static final int add_print_job_failed = 2131689505;
        public static final int os_version_not_support_printer = 2131689965;
        public static final int status_bar_notification_info_overflow = 2131690053;
    }

    public static final class layout {
        public static final int notification_action = 2131493091;
        public static final int notification_action_tombstone = 2131493092;
        public static final int notification_media_action = 2131493093;
        public static final int notification_media_cancel_action = 2131493094;
        public static final int notification_template_big_media = 2131493095;
        public static final int notification_template_big_media_custom = 2131493096;
        public static final int notification_template_big_media_narrow = 2131493097;
        public static final int notification_template_big_media_narrow_custom = 2131493098;
        public static final int notification_template_custom_big = 2131493099;
        public static final int notification_template_icon_group = 2131493100;
        public static final int notification_template_lines_media = 2131493101;
        public static final int notification_template_media = 2131493102;
        public static final int notification_template_media_custom = 2131493103;
        public static final int notification_template_part_chronometer = 2131493104;
        public static final int notification_template_part_time = 2131493105;
    }

    public static final class integer {
        public static final int cancel_button_image_alpha = 2131361796;
        public static final int status_bar_notification_info_maxnum = 2131361801;
    }

    public static final class id {
        public static final int action0 = 2131296266;
        public static final int action_container = 2131296275;
        public static final int action_divider = 2131296278;
        public static final int action_image = 2131296281;
        public static final int action_text = 2131296290;
        public static final int actions = 2131296291;
        public static final int async = 2131296299;
        public static final int blocking = 2131296303;
        public static final int bottom = 2131296305;
        public static final int cancel_action = 2131296340;
        public static final int chronometer = 2131296361;
        public static final int end = 2131296406;
        public static final int end_padder = 2131296407;
        public static final int forever = 2131296435;
        public static final int icon = 2131296450;
        public static final int icon_group = 2131296451;
        public static final int info = 2131296456;
        public static final int italic = 2131296460;
        public static final int left = 2131296528;
        public static final int line1 = 2131296530;
        public static final int line3 = 2131296531;
        public static final int media_actions = 2131296597;
        public static final int none = 2131296608;
        public static final int normal = 2131296609;
        public static final int notification_background = 2131296610;
        public static final int notification_main_column = 2131296614;
        public static final int notification_main_column_container = 2131296615;
        public static final int right = 2131296664;
        public static final int right_icon = 2131296665;
        public static final int right_side = 2131296666;
        public static final int start = 2131296741;
        public static final int status_bar_latest_event_content = 2131296743;
        public static final int tag_transition_group = 2131296750;
        public static final int text = 2131296753;
        public static final int text2 = 2131296754;
        public static final int time = 2131296761;
        public static final int title = 2131296762;
        public static final int top = 2131296767;
    }

    public static final class drawable {
        public static final int notification_action_background = 2131231001;
        public static final int notification_bg = 2131231002;
        public static final int notification_bg_low = 2131231003;
        public static final int notification_bg_low_normal = 2131231004;
        public static final int notification_bg_low_pressed = 2131231005;
        public static final int notification_bg_normal = 2131231006;
        public static final int notification_bg_normal_pressed = 2131231007;
        public static final int notification_icon_background = 2131231008;
        public static final int notification_template_icon_bg = 2131231009;
        public static final int notification_template_icon_low_bg = 2131231010;
        public static final int notification_tile_bg = 2131231011;
        public static final int notify_panel_notification_icon_bg = 2131231012;
    }

    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 2131165283;
        public static final int compat_button_inset_vertical_material = 2131165284;
        public static final int compat_button_padding_horizontal_material = 2131165285;
        public static final int compat_button_padding_vertical_material = 2131165286;
        public static final int compat_control_corner_material = 2131165287;
        public static final int notification_action_icon_size = 2131165376;
        public static final int notification_action_text_size = 2131165377;
        public static final int notification_big_circle_margin = 2131165378;
        public static final int notification_content_margin_start = 2131165379;
        public static final int notification_large_icon_height = 2131165380;
        public static final int notification_large_icon_width = 2131165381;
        public static final int notification_main_column_padding_top = 2131165382;
        public static final int notification_media_narrow_margin = 2131165383;
        public static final int notification_right_icon_size = 2131165384;
        public static final int notification_right_side_padding_top = 2131165385;
        public static final int notification_small_icon_background_padding = 2131165386;
        public static final int notification_small_icon_size_as_large = 2131165387;
        public static final int notification_subtext_size = 2131165388;
        public static final int notification_top_pad = 2131165389;
        public static final int notification_top_pad_large_text = 2131165390;
    }

    public static final class attr {
        public static final int coordinatorLayoutStyle = 2130968703;
        public static final int font = 2130968751;
        public static final int fontProviderAuthority = 2130968753;
        public static final int fontProviderCerts = 2130968754;
        public static final int fontProviderFetchStrategy = 2130968755;
        public static final int fontProviderFetchTimeout = 2130968756;
        public static final int fontProviderPackage = 2130968757;
        public static final int fontProviderQuery = 2130968758;
        public static final int fontStyle = 2130968759;
        public static final int fontWeight = 2130968760;
        public static final int keylines = 2130968787;
        public static final int layout_anchor = 2130968790;
        public static final int layout_anchorGravity = 2130968791;
        public static final int layout_behavior = 2130968792;
        public static final int layout_dodgeInsetEdges = 2130968836;
        public static final int layout_insetEdge = 2130968845;
        public static final int layout_keyline = 2130968846;
        public static final int statusBarBackground = 2130969065;
    }

    public static final class color {
        public static final int notification_action_color_filter = 2131099896;
        public static final int notification_icon_bg_color = 2131099897;
        public static final int notification_material_background_media_default_color = 2131099898;
        public static final int primary_text_default_material_dark = 2131099930;
        public static final int ripple_material_light = 2131099937;
        public static final int secondary_text_default_material_dark = 2131099946;
        public static final int secondary_text_default_material_light = 2131099947;
    }

    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 2131034112;
    }

    public static final class styleable {
        public static final int[] CoordinatorLayout = {2130968787, 2130969065};
        public static final int CoordinatorLayout_keylines = 0;
        public static final int CoordinatorLayout_statusBarBackground = 1;
        public static final int[] CoordinatorLayout_Layout = {16842931, 2130968790, 2130968791, 2130968792, 2130968836, 2130968845, 2130968846};
        public static final int CoordinatorLayout_Layout_android_layout_gravity = 0;
        public static final int CoordinatorLayout_Layout_layout_anchor = 1;
        public static final int CoordinatorLayout_Layout_layout_anchorGravity = 2;
        public static final int CoordinatorLayout_Layout_layout_behavior = 3;
        public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 4;
        public static final int CoordinatorLayout_Layout_layout_insetEdge = 5;
        public static final int CoordinatorLayout_Layout_layout_keyline = 6;
        public static final int[] FontFamily = {2130968753, 2130968754, 2130968755, 2130968756, 2130968757, 2130968758};
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
        public static final int[] FontFamilyFont = {16844082, 16844083, 16844095, 2130968751, 2130968759, 2130968760};
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_font = 3;
        public static final int FontFamilyFont_fontStyle = 4;
        public static final int FontFamilyFont_fontWeight = 5;
    }
}
