/*
 * Holds integer IDs for color resources, one constant per color, numbered consecutively from
 * 0x7f080000 to 0x7f08004c under a shared 0x7f08 prefix. Most entries run in alphabetical order,
 * but the final two break that order, so each entry's position in the list is the reliable guide
 * to its value. Because the fields are compile-time constants, code that references them holds
 * copies of the numbers rather than reading them from here.
 */
package com.valdafen.houbankfinance;

public final class R$color {
    /**
     * The background_ entries take the first four IDs, 0x7f080000 to 0x7f080003, and come before
     * balance_color at 0x7f080004 because they sort first.
     */
    public static final int background_black=0x7f080000;
    public static final int background_gray=0x7f080001;
    public static final int background_launch=0x7f080002;
    public static final int background_white=0x7f080003;
    public static final int balance_color=0x7f080004;
    /**
     * The bg_ group spans 0x7f080005 to 0x7f080016, eighteen colors; any reference must use these
     * names exactly as spelled, including bg_loing_bottom and bg_plan_color_greed.
     */
    public static final int bg_bank_top_layout=0x7f080005;
    public static final int bg_finance_name=0x7f080006;
    public static final int bg_head_line=0x7f080007;
    public static final int bg_login_end_color=0x7f080008;
    public static final int bg_loing_bottom=0x7f080009;
    public static final int bg_mainselector_selected=0x7f08000a;
    public static final int bg_menu_line=0x7f08000b;
    public static final int bg_message_bottom=0x7f08000c;
    public static final int bg_plan_color_blue=0x7f08000d;
    public static final int bg_plan_color_cyan=0x7f08000e;
    public static final int bg_plan_color_greed=0x7f08000f;
    public static final int bg_plan_color_red=0x7f080010;
    public static final int bg_plan_color_violet=0x7f080011;
    public static final int bg_plan_label_color=0x7f080012;
    public static final int bg_plan_name_color=0x7f080013;
    public static final int bg_switch_tab=0x7f080014;
    public static final int bg_switch_tab_select=0x7f080015;
    public static final int bg_tv_orange=0x7f080016;
    /**
     * Six credit_ colors occupy 0x7f080017 to 0x7f08001c; credit_detail_state_noreturned sorts
     * before the credit_state_ names and so takes the lowest of these IDs.
     */
    public static final int credit_detail_state_noreturned=0x7f080017;
    public static final int credit_state_color_blue=0x7f080018;
    public static final int credit_state_color_gray=0x7f080019;
    public static final int credit_state_color_green=0x7f08001a;
    public static final int credit_state_color_red=0x7f08001b;
    public static final int credit_state_color_yellow=0x7f08001c;
    public static final int deal_income_color=0x7f08001d;
    public static final int divide_line=0x7f08001e;
    public static final int divide_line_two=0x7f08001f;
    public static final int frozen_color=0x7f080020;
    public static final int gestrue_yellow_line=0x7f080021;
    public static final int green_disable=0x7f080022;
    public static final int guide_color=0x7f080023;
    public static final int gustrue_error_tip=0x7f080024;
    /**
     * The hb_ entries occupy 0x7f080025 to 0x7f08002c, between gustrue_error_tip and
     * hint_text_color.
     */
    public static final int hb_immediate_access_top_end=0x7f080025;
    public static final int hb_immediate_access_top_start=0x7f080026;
    public static final int hb_keyboard_text_cn=0x7f080027;
    public static final int hb_main_color=0x7f080028;
    public static final int hb_main_green_color=0x7f080029;
    public static final int hb_main_red_color=0x7f08002a;
    public static final int hb_main_red_color_two=0x7f08002b;
    public static final int hb_plan_divide_line=0x7f08002c;
    public static final int hint_text_color=0x7f08002d;
    public static final int immediate_access_blue_dark=0x7f08002e;
    public static final int immediate_access_fill_color=0x7f08002f;
    public static final int main_blue=0x7f080030;
    public static final int main_color=0x7f080031;
    /**
     * The product_ colors are ordered by the spelling of their number words, not by numeric value,
     * so product_one is 0x7f080036 while product_two is 0x7f08003b.
     */
    public static final int product_eight=0x7f080032;
    public static final int product_five=0x7f080033;
    public static final int product_four=0x7f080034;
    public static final int product_nine=0x7f080035;
    public static final int product_one=0x7f080036;
    public static final int product_seven=0x7f080037;
    public static final int product_six=0x7f080038;
    public static final int product_ten=0x7f080039;
    public static final int product_three=0x7f08003a;
    public static final int product_two=0x7f08003b;
    public static final int text_black=0x7f08003c;
    public static final int text_color_deprecate=0x7f08003d;
    public static final int text_main_icon_color=0x7f08003e;
    public static final int text_num_color=0x7f08003f;
    public static final int text_retangle_focus_color=0x7f080040;
    public static final int toast_fail=0x7f080041;
    public static final int toast_success=0x7f080042;
    /**
     * The unify_ colors span 0x7f080043 to 0x7f08004a and end the alphabetical run.
     */
    public static final int unify_bg_item_title=0x7f080043;
    public static final int unify_blue_color_normal=0x7f080044;
    public static final int unify_blue_color_select=0x7f080045;
    public static final int unify_color_disable=0x7f080046;
    public static final int unify_color_green_disable=0x7f080047;
    public static final int unify_gray_color_normal=0x7f080048;
    public static final int unify_gray_color_select=0x7f080049;
    public static final int unify_grey_color=0x7f08004a;
    /**
     * gesture_cancel_text_color and main_icon_text_color come after the alphabetical run and hold
     * the two highest IDs, 0x7f08004b and 0x7f08004c, even though their names sort earlier.
     */
    public static final int gesture_cancel_text_color=0x7f08004b;
    public static final int main_icon_text_color=0x7f08004c;
}
