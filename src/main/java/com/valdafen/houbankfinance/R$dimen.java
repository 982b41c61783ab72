/*
 * Holds integer IDs for dimension resources such as sizes, paddings and margins, under a shared
 * 0x7f06 prefix. The IDs run consecutively from 0x7f060000 to 0x7f06002c, but the lowest,
 * 0x7f060000, belongs to text_size_adapter_large, which appears in the middle of the list, so list
 * position and value do not line up for that entry.
 */
package com.valdafen.houbankfinance;

public final class R$dimen {
    /**
     * The listed order starts at 0x7f060001 here because 0x7f060000 is taken by
     * text_size_adapter_large further down.
     */
    public static final int activity_horizontal_margin=0x7f060001;
    public static final int activity_vertical_margin=0x7f060002;
    public static final int circle_stroke_width=0x7f060003;
    public static final int credit_circle_radiu=0x7f060004;
    public static final int credit_item_height=0x7f060005;
    public static final int divide_height=0x7f060006;
    public static final int hb_unify_divider_height=0x7f060007;
    public static final int header_footer_left_right_padding=0x7f060008;
    public static final int header_footer_top_bottom_padding=0x7f060009;
    public static final int indicator_corner_radius=0x7f06000a;
    public static final int indicator_internal_padding=0x7f06000b;
    public static final int indicator_right_padding=0x7f06000c;
    public static final int line_width_thin=0x7f06000d;
    public static final int menuChildSize=0x7f06000e;
    public static final int menuFromDegrees=0x7f06000f;
    public static final int menuToDegrees=0x7f060010;
    public static final int more_icon_height=0x7f060011;
    /**
     * The padding_ sizes are ordered alphabetically by suffix, so padding_huge at 0x7f060012 comes
     * before padding_large and padding_medium, and the x-prefixed sizes follow padding_small.
     */
    public static final int padding_huge=0x7f060012;
    public static final int padding_large=0x7f060013;
    public static final int padding_medium=0x7f060014;
    public static final int padding_micro=0x7f060015;
    public static final int padding_small=0x7f060016;
    public static final int padding_xhuge=0x7f060017;
    public static final int padding_xxhuge=0x7f060018;
    public static final int padding_xxxhuge=0x7f060019;
    public static final int padding_xxxxhuge=0x7f06001a;
    public static final int padding_xxxxxhuge=0x7f06001b;
    public static final int plan_item_type_top=0x7f06001c;
    public static final int plan_rate_top_dime=0x7f06001d;
    public static final int plan_type_line_width=0x7f06001e;
    /**
     * This value, 0x7f060000, is lower than activity_horizontal_margin's; text_size_huge then
     * resumes the sequence at 0x7f06001f, right after plan_type_line_width's 0x7f06001e.
     */
    public static final int text_size_adapter_large=0x7f060000;
    public static final int text_size_huge=0x7f06001f;
    public static final int text_size_large=0x7f060020;
    public static final int text_size_main=0x7f060021;
    public static final int text_size_medium=0x7f060022;
    public static final int text_size_small=0x7f060023;
    public static final int text_size_xhuge=0x7f060024;
    public static final int text_size_xxhuge=0x7f060025;
    public static final int text_size_xxxhuge=0x7f060026;
    public static final int text_size_xxxxhuge=0x7f060027;
    public static final int text_size_xxxxxhuge=0x7f060028;
    public static final int unify_account_height=0x7f060029;
    public static final int unify_divider_height=0x7f06002a;
    public static final int unify_radius=0x7f06002b;
    public static final int unify_stroke_width=0x7f06002c;
}
