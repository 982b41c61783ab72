/*
 * Maps each string resource name of the app to an Android resource id. Each id is an int laid out
 * as 0xPPTTEEEE: 0x7f is the app's own package, 0x0a is the type these string entries share, and
 * the low 16 bits are the entry index. The class has no methods and no mutable state, only
 * constants. Their values run from 0x7f0a0000 to 0x7f0a0297, rising by one from each field to the
 * next, which makes 664 entries. A caller turns an id into text through Android's resource lookup,
 * for example Resources.getString(int), or by passing the id to a view method that takes a string
 * resource id.
 */
package com.valdafen.houbankfinance;

/**
 * Holds only public static final int fields with constant initializers, so each is a compile-time
 * constant. Java copies such values into any class compiled against them, which means a renumbered
 * id takes effect in a caller only after that caller is recompiled. Because they are constant
 * expressions, the ids can also serve as case labels in a switch over a resource id. Being final,
 * the class cannot be subclassed.
 */
public final class R$string {
    /**
     * Entry index 0 and the lowest id, 0x7f0a0000, which is 2131361792 in decimal. The top byte
     * 0x7f is below 0x80, so this id and all the larger ones listed here stay positive as a Java
     * int. In this neighbourhood a name that is a prefix of another comes first: account (0x0000),
     * then account_num (0x0001), then account_zero (0x0002).
     */
    public static final int account=0x7f0a0000;
    public static final int account_num=0x7f0a0001;
    public static final int account_zero=0x7f0a0002;
    /**
     * Shows the same prefix rule with a longer name: add_bank_card is entry 0x0003 and
     * add_bank_card_success follows at 0x0004. The id depends on where a name sits among its
     * neighbours, so a caller has to use the field itself rather than a hard-coded number.
     */
    public static final int add_bank_card=0x7f0a0003;
    public static final int add_bank_card_success=0x7f0a0004;
    public static final int add_detatil=0x7f0a0005;
    public static final int add_ex_bankcard_hint=0x7f0a0006;
    public static final int add_interest_controduce=0x7f0a0007;
    public static final int add_money=0x7f0a0008;
    public static final int agreementer=0x7f0a0009;
    public static final int agreeregister=0x7f0a000a;
    public static final int alert_error_web=0x7f0a000b;
    public static final int alert_loading_web_page=0x7f0a000c;
    public static final int app_background=0x7f0a000d;
    public static final int app_name=0x7f0a000e;
    public static final int apply_assign_hint=0x7f0a000f;
    /**
     * apply_cash (0x0010) comes before every apply_cash_ name listed here, from
     * apply_cash_amount_zero (0x0011) to apply_cash_zero (0x001d). After them comes applycash_tip
     * at 0x001e, because '_' (0x5F) compares lower than 'c' (0x63) at the position where the two
     * spellings first differ.
     */
    public static final int apply_cash=0x7f0a0010;
    public static final int apply_cash_amount_zero=0x7f0a0011;
    public static final int apply_cash_appointment=0x7f0a0012;
    public static final int apply_cash_count_zero=0x7f0a0013;
    public static final int apply_cash_limited_hint=0x7f0a0014;
    public static final int apply_cash_limited_hint_two=0x7f0a0015;
    public static final int apply_cash_more_balance=0x7f0a0016;
    public static final int apply_cash_more_limited=0x7f0a0017;
    public static final int apply_cash_successed=0x7f0a0018;
    public static final int apply_cash_successed_tip=0x7f0a0019;
    public static final int apply_cash_successed_title=0x7f0a001a;
    public static final int apply_cash_tip=0x7f0a001b;
    public static final int apply_cash_title=0x7f0a001c;
    public static final int apply_cash_zero=0x7f0a001d;
    public static final int applycash_tip=0x7f0a001e;
    public static final int assert_income_year=0x7f0a001f;
    public static final int assign_agreement=0x7f0a0020;
    public static final int assign_agreementer=0x7f0a0021;
    public static final int assign_confirm=0x7f0a0022;
    public static final int assign_instructions=0x7f0a0023;
    public static final int assign_money=0x7f0a0024;
    public static final int assign_out_to=0x7f0a0025;
    public static final int assign_out_way=0x7f0a0026;
    /**
     * assign_value (0x0027) comes before assignable (0x0028) for the same reason: after the shared
     * "assign", '_' (0x5F) is lower than 'a' (0x61). The three assign states that follow,
     * assignable, assigned and assigning, take 0x0028 to 0x002a in letter order.
     */
    public static final int assign_value=0x7f0a0027;
    public static final int assignable=0x7f0a0028;
    public static final int assigned=0x7f0a0029;
    public static final int assigning=0x7f0a002a;
    public static final int auth_name_error=0x7f0a002b;
    public static final int authcode_help_phone=0x7f0a002c;
    public static final int authed=0x7f0a002d;
    public static final int authfailed=0x7f0a002e;
    public static final int authsuccessed=0x7f0a002f;
    public static final int authtip=0x7f0a0030;
    public static final int avalible_banlance=0x7f0a0031;
    public static final int back_editor=0x7f0a0032;
    public static final int balance_after_recharge=0x7f0a0033;
    public static final int balance_money=0x7f0a0034;
    public static final int balance_money_title=0x7f0a0035;
    public static final int bank=0x7f0a0036;
    public static final int bank_auth_name_error=0x7f0a0037;
    public static final int bank_branch=0x7f0a0038;
    public static final int bank_card_add=0x7f0a0039;
    public static final int bank_city=0x7f0a003a;
    public static final int bank_confirm=0x7f0a003b;
    public static final int bank_confirm_content=0x7f0a003c;
    public static final int bank_limit=0x7f0a003d;
    public static final int bank_limit_hint=0x7f0a003e;
    /**
     * The entry index is the id minus 0x7f0a0000. Here 0x7f0a003f - 0x7f0a0000 = 0x3f = 63, so
     * bank_money_limit is entry 63 and, by the one-step rise, sits 63 fields after account. The
     * same subtraction gives the index of any field.
     */
    public static final int bank_money_limit=0x7f0a003f;
    public static final int bank_money_table=0x7f0a0040;
    public static final int bank_name=0x7f0a0041;
    public static final int bank_phone=0x7f0a0042;
    public static final int bank_recharge_hint=0x7f0a0043;
    public static final int beginner_guide=0x7f0a0044;
    public static final int bind_card=0x7f0a0045;
    public static final int binding_mobile_title=0x7f0a0046;
    public static final int binding_phone=0x7f0a0047;
    public static final int binding_successed=0x7f0a0048;
    public static final int borrower=0x7f0a0049;
    public static final int borrower_detail=0x7f0a004a;
    public static final int brabank_search_fail=0x7f0a004b;
    public static final int btn_fetch_again=0x7f0a004c;
    public static final int btn_immediately_use=0x7f0a004d;
    public static final int call=0x7f0a004e;
    public static final int can_be_exit_money=0x7f0a004f;
    public static final int cancel=0x7f0a0050;
    public static final int cannot_get_authcode=0x7f0a0051;
    public static final int canvas_again=0x7f0a0052;
    public static final int card_already_exist=0x7f0a0053;
    public static final int card_hint=0x7f0a0054;
    public static final int card_num=0x7f0a0055;
    public static final int card_person=0x7f0a0056;
    public static final int card_tail_format=0x7f0a0057;
    public static final int card_tail_number=0x7f0a0058;
    public static final int card_user_name=0x7f0a0059;
    public static final int card_user_phone=0x7f0a005a;
    public static final int cash_can_apply=0x7f0a005b;
    public static final int cash_ivest=0x7f0a005c;
    public static final int cccccccccz=0x7f0a005d;
    public static final int coming_soon=0x7f0a005e;
    public static final int confirm=0x7f0a005f;
    public static final int confirmtitle=0x7f0a0060;
    public static final int copied=0x7f0a0061;
    public static final int correct_mobile=0x7f0a0062;
    public static final int count_down=0x7f0a0063;
    public static final int credit_contract=0x7f0a0064;
    public static final int credit_money=0x7f0a0065;
    public static final int credit_num=0x7f0a0066;
    public static final int credit_time=0x7f0a0067;
    public static final int creditor_detail=0x7f0a0068;
    public static final int creditor_id=0x7f0a0069;
    public static final int creditor_list=0x7f0a006a;
    public static final int creditor_matched=0x7f0a006b;
    public static final int creditor_matching_money=0x7f0a006c;
    public static final int creditor_money=0x7f0a006d;
    public static final int creditor_period_finished=0x7f0a006e;
    public static final int creditor_periods=0x7f0a006f;
    public static final int creditor_state_assigned=0x7f0a0070;
    public static final int creditor_state_noreturned=0x7f0a0071;
    public static final int creditor_state_returned=0x7f0a0072;
    public static final int creditor_state_returning=0x7f0a0073;
    public static final int current_invest_assest=0x7f0a0074;
    public static final int current_invest_income=0x7f0a0075;
    public static final int current_year_assests=0x7f0a0076;
    public static final int currrent_balance=0x7f0a0077;
    public static final int data_add_money=0x7f0a0078;
    public static final int data_assign_value=0x7f0a0079;
    public static final int data_order_id=0x7f0a007a;
    public static final int data_order_number=0x7f0a007b;
    public static final int deal_all=0x7f0a007c;
    public static final int deal_income=0x7f0a007d;
    public static final int deal_pay=0x7f0a007e;
    public static final int deduction_fee=0x7f0a007f;
    public static final int dialog_cancel=0x7f0a0080;
    public static final int dialog_cancel_later=0x7f0a0081;
    /**
     * Word-numbered groups follow spelling, not the count the words stand for.
     * dialog_confirm_bank_one is 0x0082, dialog_confirm_bank_three is 0x0083 and
     * dialog_confirm_bank_two is 0x0084. Reading these as a numbered sequence by id therefore
     * gives one, three, two.
     */
    public static final int dialog_confirm_bank_one=0x7f0a0082;
    public static final int dialog_confirm_bank_three=0x7f0a0083;
    public static final int dialog_confirm_bank_two=0x7f0a0084;
    public static final int dialog_exit_content=0x7f0a0085;
    public static final int dialog_from_camera=0x7f0a0086;
    public static final int dialog_from_photo_store=0x7f0a0087;
    public static final int dialog_list_title=0x7f0a0088;
    public static final int dialog_nonpay_cancel=0x7f0a0089;
    public static final int dialog_nonpay_comfirm=0x7f0a008a;
    public static final int dialog_nonpay_content=0x7f0a008b;
    public static final int dialog_ok_appointment=0x7f0a008c;
    public static final int download_download=0x7f0a008d;
    public static final int download_fail=0x7f0a008e;
    public static final int download_success=0x7f0a008f;
    public static final int edt_bank_card_hint=0x7f0a0090;
    public static final int edt_card_user_name_hint=0x7f0a0091;
    public static final int error_purpose=0x7f0a0092;
    public static final int ex_card_number_max=0x7f0a0093;
    public static final int exit=0x7f0a0094;
    public static final int exit_valdafen=0x7f0a0095;
    public static final int exited=0x7f0a0096;
    public static final int experience_right_now=0x7f0a0097;
    public static final int feedback=0x7f0a0098;
    public static final int feedback_editphone_hint=0x7f0a0099;
    public static final int feedback_email_hint=0x7f0a009a;
    public static final int feedback_tip=0x7f0a009b;
    public static final int feedbackedithint=0x7f0a009c;
    public static final int fill=0x7f0a009d;
    public static final int fill_brabank_info=0x7f0a009e;
    public static final int fillinvitecode=0x7f0a009f;
    public static final int finish=0x7f0a00a0;
    public static final int forget_gesture_code=0x7f0a00a1;
    public static final int forget_password=0x7f0a00a2;
    public static final int forget_passwordtitle=0x7f0a00a3;
    public static final int forget_purchase_password=0x7f0a00a4;
    public static final int found_new_version=0x7f0a00a5;
    public static final int frozen_money=0x7f0a00a6;
    public static final int gesture_setting_success=0x7f0a00a7;
    public static final int get__branch_banks_error=0x7f0a00a8;
    public static final int get_pay_way_fail=0x7f0a00a9;
    public static final int get_product_info_failed=0x7f0a00aa;
    /**
     * guesture_locked (0x00ab) comes before the three gustrue_ names (0x00ac to 0x00ae). The
     * spellings first differ at the third letter, where 'e' is lower than 's'. The two spellings
     * are separate fields, and looking up one does not reach the other.
     */
    public static final int guesture_locked=0x7f0a00ab;
    public static final int gustrue_leastfor=0x7f0a00ac;
    public static final int gustrue_not_same=0x7f0a00ad;
    public static final int gustrue_password_error=0x7f0a00ae;
    public static final int hb_income_data=0x7f0a00af;
    public static final int hb_investment_credit_data=0x7f0a00b0;
    public static final int hb_investment_credit_data_match=0x7f0a00b1;
    public static final int hb_investment_credit_detail=0x7f0a00b2;
    /**
     * The uppercase 'Q' (0x51) in hint_QRcode compares lower than any lowercase letter. So this
     * entry, 0x00b3, comes before hint_apply_cash at 0x00b4, even though a case-blind reading
     * would place it among the later hint_ names.
     */
    public static final int hint_QRcode=0x7f0a00b3;
    public static final int hint_apply_cash=0x7f0a00b4;
    public static final int hint_auth=0x7f0a00b5;
    public static final int hint_card_two=0x7f0a00b6;
    public static final int hint_login_password=0x7f0a00b7;
    public static final int hint_login_user=0x7f0a00b8;
    public static final int hint_mobilenum=0x7f0a00b9;
    public static final int hint_mobilenumtip=0x7f0a00ba;
    public static final int hint_order_detail=0x7f0a00bb;
    public static final int hint_password=0x7f0a00bc;
    public static final int hint_password_again=0x7f0a00bd;
    public static final int hint_please_input_recharge=0x7f0a00be;
    public static final int hint_privilege=0x7f0a00bf;
    public static final int hint_roll_out=0x7f0a00c0;
    public static final int hint_verifycode=0x7f0a00c1;
    public static final int hints_message_assign=0x7f0a00c2;
    public static final int hints_message_card=0x7f0a00c3;
    public static final int hints_message_privilege=0x7f0a00c4;
    public static final int hints_message_purchase=0x7f0a00c5;
    public static final int hints_message_recharge=0x7f0a00c6;
    public static final int hints_message_roll_out=0x7f0a00c7;
    public static final int hints_message_withdraw=0x7f0a00c8;
    public static final int hints_title=0x7f0a00c9;
    /**
     * valdafen_account holds 0x00ca, between hints_title (0x00c9) and i_agree (0x00cb), and not
     * among the other v names near the end of the class. This is one more reason to treat the
     * numeric value as opaque and resolve strings only through these fields.
     */
    public static final int valdafen_account=0x7f0a00ca;
    public static final int i_agree=0x7f0a00cb;
    public static final int id_num=0x7f0a00cc;
    public static final int idnumtitle=0x7f0a00cd;
    public static final int income_desc=0x7f0a00ce;
    public static final int information_error=0x7f0a00cf;
    public static final int input_bank=0x7f0a00d0;
    public static final int input_money_error=0x7f0a00d1;
    public static final int input_verify_code=0x7f0a00d2;
    public static final int input_verifycode=0x7f0a00d3;
    /**
     * The introduct_ guide names take 0x00d4 to 0x00db. Each large or small title group is in
     * letter order, so the ones, threes and twos come as _one, _three, _two. For example
     * introduct_large_titile_one is 0x00d6, _three is 0x00d7 and _two is 0x00d8.
     */
    public static final int introduct_guide_three_one=0x7f0a00d4;
    public static final int introduct_guide_three_two=0x7f0a00d5;
    public static final int introduct_large_titile_one=0x7f0a00d6;
    public static final int introduct_large_titile_three=0x7f0a00d7;
    public static final int introduct_large_titile_two=0x7f0a00d8;
    public static final int introduct_small_titile_one=0x7f0a00d9;
    public static final int introduct_small_titile_three=0x7f0a00da;
    public static final int introduct_small_titile_two=0x7f0a00db;
    public static final int investment_successed=0x7f0a00dc;
    public static final int invitecode=0x7f0a00dd;
    public static final int invitecodetip=0x7f0a00de;
    public static final int invitecodetitle=0x7f0a00df;
    public static final int is_novice_hint=0x7f0a00e0;
    public static final int islast=0x7f0a00e1;
    public static final int isregistering=0x7f0a00e2;
    public static final int know=0x7f0a00e3;
    /**
     * As with "hint_QRcode", the uppercase 'O' (0x4F) puts "label_Order" at 0x00e4, the first of
     * all "label_" names, ahead of "label_about_valdafen_of_more" (0x00e5).
     */
    public static final int label_Order=0x7f0a00e4;
    public static final int label_about_valdafen_of_more=0x7f0a00e5;
    public static final int label_account_default=0x7f0a00e6;
    public static final int label_add_date=0x7f0a00e7;
    public static final int label_add_finance=0x7f0a00e8;
    public static final int label_add_money=0x7f0a00e9;
    public static final int label_add_money_max=0x7f0a00ea;
    public static final int label_add_plan=0x7f0a00eb;
    public static final int label_add_total_money=0x7f0a00ec;
    public static final int label_add_total_person=0x7f0a00ed;
    public static final int label_anticipate_income=0x7f0a00ee;
    public static final int label_apply_success=0x7f0a00ef;
    public static final int label_apply_success_hint=0x7f0a00f0;
    public static final int label_assign=0x7f0a00f1;
    public static final int label_assign_apply_date=0x7f0a00f2;
    public static final int label_assign_income=0x7f0a00f3;
    public static final int label_assign_list=0x7f0a00f4;
    public static final int label_assign_money=0x7f0a00f5;
    public static final int label_assign_order=0x7f0a00f6;
    public static final int label_assign_rate=0x7f0a00f7;
    public static final int label_assign_select=0x7f0a00f8;
    public static final int label_assignabel_hint_detail=0x7f0a00f9;
    public static final int label_assignabel_hint_title=0x7f0a00fa;
    public static final int label_assignable_total_one=0x7f0a00fb;
    public static final int label_assignable_total_two=0x7f0a00fc;
    public static final int label_assignable_total_values=0x7f0a00fd;
    public static final int label_assigned_date=0x7f0a00fe;
    public static final int label_assigned_hint_detail=0x7f0a00ff;
    public static final int label_assigned_hint_title=0x7f0a0100;
    public static final int label_assigned_total_values=0x7f0a0101;
    public static final int label_assigning_hint_detail=0x7f0a0102;
    public static final int label_assigning_hint_title=0x7f0a0103;
    public static final int label_assigning_total_values=0x7f0a0104;
    public static final int label_balance=0x7f0a0105;
    public static final int label_bank_hint=0x7f0a0106;
    public static final int label_banlance_money=0x7f0a0107;
    public static final int label_belance=0x7f0a0108;
    public static final int label_borrower=0x7f0a0109;
    public static final int label_call=0x7f0a010a;
    public static final int label_cancel_order=0x7f0a010b;
    public static final int label_click_invite_list=0x7f0a010c;
    public static final int label_click_reward=0x7f0a010d;
    public static final int label_click_server_phone=0x7f0a010e;
    public static final int label_continue_purchase=0x7f0a010f;
    public static final int label_cooperate=0x7f0a0110;
    public static final int label_crdeit_value=0x7f0a0111;
    public static final int label_crdeit_value_number=0x7f0a0112;
    public static final int label_crdeit_value_number_title=0x7f0a0113;
    public static final int label_crdeit_value_until=0x7f0a0114;
    public static final int label_credit_list=0x7f0a0115;
    public static final int label_credit_num=0x7f0a0116;
    public static final int label_credit_sum=0x7f0a0117;
    public static final int label_credit_values=0x7f0a0118;
    public static final int label_deal_all_hint_detail=0x7f0a0119;
    public static final int label_deal_all_hint_title=0x7f0a011a;
    public static final int label_deal_income_hint_detail=0x7f0a011b;
    public static final int label_deal_income_hint_title=0x7f0a011c;
    public static final int label_deal_pay_hint_detail=0x7f0a011d;
    public static final int label_deal_pay_hint_title=0x7f0a011e;
    public static final int label_default_card_no=0x7f0a011f;
    public static final int label_default_unlogin=0x7f0a0120;
    public static final int label_exit_cost=0x7f0a0121;
    public static final int label_exit_hint_detail=0x7f0a0122;
    public static final int label_exit_hint_title=0x7f0a0123;
    public static final int label_exit_time_order=0x7f0a0124;
    public static final int label_feedback_of_more=0x7f0a0125;
    public static final int label_frozen_money=0x7f0a0126;
    public static final int label_government_of_more=0x7f0a0127;
    public static final int label_grid_assets=0x7f0a0128;
    public static final int label_grid_assign=0x7f0a0129;
    public static final int label_grid_bank_card=0x7f0a012a;
    public static final int label_grid_detail=0x7f0a012b;
    public static final int label_grid_fund=0x7f0a012c;
    public static final int label_grid_income=0x7f0a012d;
    public static final int label_grid_investment=0x7f0a012e;
    public static final int label_grid_message=0x7f0a012f;
    public static final int label_grid_mywelfare=0x7f0a0130;
    public static final int label_grid_privilege=0x7f0a0131;
    public static final int label_grid_recharge=0x7f0a0132;
    public static final int label_grid_setting=0x7f0a0133;
    public static final int label_grid_welfare=0x7f0a0134;
    public static final int label_grid_withdraw=0x7f0a0135;
    public static final int label_guide_valdafen_of_more=0x7f0a0136;
    public static final int label_help_center=0x7f0a0137;
    public static final int label_help_of_more=0x7f0a0138;
    public static final int label_id_card=0x7f0a0139;
    public static final int label_immediate_income=0x7f0a013a;
    public static final int label_income=0x7f0a013b;
    public static final int label_income_amount=0x7f0a013c;
    public static final int label_income_detail=0x7f0a013d;
    public static final int label_income_of_day=0x7f0a013e;
    public static final int label_income_total=0x7f0a013f;
    public static final int label_income_value=0x7f0a0140;
    public static final int label_income_value_title=0x7f0a0141;
    public static final int label_introduce=0x7f0a0142;
    public static final int label_investment_id=0x7f0a0143;
    public static final int label_invite_hint_detail=0x7f0a0144;
    public static final int label_invite_hint_title=0x7f0a0145;
    public static final int label_invite_list=0x7f0a0146;
    public static final int label_invite_total=0x7f0a0147;
    public static final int label_invite_total_one=0x7f0a0148;
    public static final int label_invite_total_two=0x7f0a0149;
    public static final int label_later_to_auth=0x7f0a014a;
    public static final int label_listview_more=0x7f0a014b;
    public static final int label_loading=0x7f0a014c;
    public static final int label_loan=0x7f0a014d;
    public static final int label_lock=0x7f0a014e;
    public static final int label_lock_unit=0x7f0a014f;
    public static final int label_message_hint_detail=0x7f0a0150;
    public static final int label_message_hint_title=0x7f0a0151;
    public static final int label_money_unit=0x7f0a0152;
    public static final int label_new_user=0x7f0a0153;
    public static final int label_nonpay_hint_detail=0x7f0a0154;
    public static final int label_nonpay_hint_title=0x7f0a0155;
    public static final int label_order_detail=0x7f0a0156;
    public static final int label_order_id=0x7f0a0157;
    public static final int label_order_value=0x7f0a0158;
    public static final int label_order_value_title=0x7f0a0159;
    public static final int label_pay=0x7f0a015a;
    public static final int label_phone_number_of_more=0x7f0a015b;
    public static final int label_phone_of_more=0x7f0a015c;
    public static final int label_plan_min_money=0x7f0a015d;
    public static final int label_plan_withdraw_cost=0x7f0a015e;
    public static final int label_privilege_balance=0x7f0a015f;
    public static final int label_privilege_balance_able=0x7f0a0160;
    public static final int label_privilege_hint_title=0x7f0a0161;
    public static final int label_privilege_obtain=0x7f0a0162;
    public static final int label_privilege_period=0x7f0a0163;
    public static final int label_purchase_again=0x7f0a0164;
    public static final int label_qr=0x7f0a0165;
    public static final int label_rate=0x7f0a0166;
    public static final int label_rate_two=0x7f0a0167;
    public static final int label_retract=0x7f0a0168;
    public static final int label_returning_hint_detail=0x7f0a0169;
    public static final int label_returning_hint_title=0x7f0a016a;
    public static final int label_reward=0x7f0a016b;
    public static final int label_reward_activity=0x7f0a016c;
    public static final int label_reward_hint_detail=0x7f0a016d;
    public static final int label_reward_hint_title=0x7f0a016e;
    public static final int label_reward_invite=0x7f0a016f;
    public static final int label_reward_total=0x7f0a0170;
    public static final int label_roll_in=0x7f0a0171;
    public static final int label_roll_out=0x7f0a0172;
    public static final int label_roll_out_money=0x7f0a0173;
    public static final int label_select_bank=0x7f0a0174;
    public static final int label_server_phone=0x7f0a0175;
    public static final int label_share_me=0x7f0a0176;
    public static final int label_share_me_hint=0x7f0a0177;
    public static final int label_share_to=0x7f0a0178;
    public static final int label_sign_hint_detail=0x7f0a0179;
    public static final int label_sign_hint_title=0x7f0a017a;
    public static final int label_sign_income_value=0x7f0a017b;
    public static final int label_sign_money=0x7f0a017c;
    public static final int label_to_auth=0x7f0a017d;
    public static final int label_total_accmont=0x7f0a017e;
    public static final int label_total_income=0x7f0a017f;
    public static final int label_total_money=0x7f0a0180;
    public static final int label_update_of_more=0x7f0a0181;
    public static final int label_versions_of_more=0x7f0a0182;
    /**
     * lauching_format (0x0183) comes right after label_versions_of_more (0x0182), because "lau"
     * compares above "lab". It comes before less_of_min (0x0185), because 'e' is above 'a' at the
     * second letter. This closes the long run of label_ entries that starts at 0x00e4.
     */
    public static final int lauching_format=0x7f0a0183;
    public static final int lauching_head_title=0x7f0a0184;
    public static final int less_of_min=0x7f0a0185;
    public static final int loading_auth_info=0x7f0a0186;
    public static final int loading_balancemoney=0x7f0a0187;
    public static final int loading_product_info=0x7f0a0188;
    public static final int loading_return_bank_info=0x7f0a0189;
    public static final int loading_service_contract=0x7f0a018a;
    public static final int loan_id=0x7f0a018b;
    public static final int loan_money=0x7f0a018c;
    public static final int loan_name=0x7f0a018d;
    public static final int loan_period=0x7f0a018e;
    public static final int loan_type=0x7f0a018f;
    public static final int loanmoney=0x7f0a0190;
    public static final int loanperiod=0x7f0a0191;
    public static final int lock=0x7f0a0192;
    public static final int lock_unit=0x7f0a0193;
    public static final int lock_unit_month=0x7f0a0194;
    public static final int locked=0x7f0a0195;
    public static final int locked_period=0x7f0a0196;
    public static final int login=0x7f0a0197;
    public static final int login_dialog_msg=0x7f0a0198;
    public static final int login_now=0x7f0a0199;
    public static final int login_password=0x7f0a019a;
    public static final int login_pwd_length_error=0x7f0a019b;
    public static final int login_pwd_rule_error=0x7f0a019c;
    public static final int look_contract=0x7f0a019d;
    public static final int main_share=0x7f0a019e;
    public static final int menu_about_us=0x7f0a019f;
    public static final int menu_help=0x7f0a01a0;
    public static final int menu_search=0x7f0a01a1;
    public static final int message_detail=0x7f0a01a2;
    public static final int min_money=0x7f0a01a3;
    public static final int modify_mobile_title=0x7f0a01a4;
    public static final int modify_phone=0x7f0a01a5;
    public static final int modify_phone_successed=0x7f0a01a6;
    public static final int modify_purchase_password=0x7f0a01a7;
    public static final int modifypassword=0x7f0a01a8;
    public static final int modifypassword_successed=0x7f0a01a9;
    /**
     * money (0x01aa) precedes money_add (0x01ab) and money_add_until (0x01ac). money_cannot_null
     * through money_unit follow at 0x01ad to 0x01b0 in letter order, so money_ten_thousand_unit
     * (0x01ae) comes before money_title (0x01af) and money_unit (0x01b0).
     */
    public static final int money=0x7f0a01aa;
    public static final int money_add=0x7f0a01ab;
    public static final int money_add_until=0x7f0a01ac;
    public static final int money_cannot_null=0x7f0a01ad;
    public static final int money_ten_thousand_unit=0x7f0a01ae;
    public static final int money_title=0x7f0a01af;
    public static final int money_unit=0x7f0a01b0;
    public static final int month_benifit=0x7f0a01b1;
    public static final int month_circle=0x7f0a01b2;
    public static final int month_return=0x7f0a01b3;
    public static final int more_exit_money=0x7f0a01b4;
    public static final int more_of_max=0x7f0a01b5;
    public static final int more_of_reman_amount=0x7f0a01b6;
    public static final int msg_fetch_after_seconds=0x7f0a01b7;
    public static final int my_account=0x7f0a01b8;
    public static final int my_bank_cards=0x7f0a01b9;
    public static final int nametitle=0x7f0a01ba;
    public static final int need_money_title=0x7f0a01bb;
    public static final int new_package=0x7f0a01bc;
    public static final int newpasswordtitle=0x7f0a01bd;
    public static final int next=0x7f0a01be;
    public static final int no_code=0x7f0a01bf;
    public static final int no_match_invitecode=0x7f0a01c0;
    public static final int non_paid=0x7f0a01c1;
    public static final int normal_paw_digits=0x7f0a01c2;
    public static final int not_install_weixin=0x7f0a01c3;
    public static final int notice=0x7f0a01c4;
    public static final int ok=0x7f0a01c5;
    public static final int oldpasswordtitle=0x7f0a01c6;
    public static final int order_id=0x7f0a01c7;
    public static final int out_of_max=0x7f0a01c8;
    public static final int out_of_min=0x7f0a01c9;
    public static final int password_confirm=0x7f0a01ca;
    public static final int pay=0x7f0a01cb;
    public static final int pay_bank_title=0x7f0a01cc;
    public static final int pay_bank_type=0x7f0a01cd;
    public static final int pay_password_must_number=0x7f0a01ce;
    public static final int pay_pwd_length_error=0x7f0a01cf;
    public static final int pay_way=0x7f0a01d0;
    public static final int people_invite_you=0x7f0a01d1;
    public static final int period_income=0x7f0a01d2;
    public static final int person_unit=0x7f0a01d3;
    public static final int personal_info=0x7f0a01d4;
    public static final int plan_safe=0x7f0a01d5;
    public static final int please_add_bank_card=0x7f0a01d6;
    public static final int please_bank_city=0x7f0a01d7;
    public static final int please_call_for_forgetPass=0x7f0a01d8;
    public static final int please_ensure_input=0x7f0a01d9;
    public static final int please_input_card=0x7f0a01da;
    public static final int please_input_code=0x7f0a01db;
    public static final int please_input_identity=0x7f0a01dc;
    public static final int please_input_money=0x7f0a01dd;
    public static final int please_input_money_limit=0x7f0a01de;
    public static final int please_input_name=0x7f0a01df;
    public static final int please_input_old_password=0x7f0a01e0;
    public static final int please_input_phone=0x7f0a01e1;
    public static final int please_input_phone_num=0x7f0a01e2;
    public static final int please_input_picture_validate=0x7f0a01e3;
    public static final int please_input_real_name=0x7f0a01e4;
    public static final int please_input_right_phone=0x7f0a01e5;
    public static final int please_input_user_phone=0x7f0a01e6;
    public static final int please_input_verify_code=0x7f0a01e7;
    public static final int please_input_withdraw_password=0x7f0a01e8;
    public static final int please_repeat_new_password=0x7f0a01e9;
    public static final int please_set_login_password=0x7f0a01ea;
    public static final int please_set_picture=0x7f0a01eb;
    public static final int please_set_withdraw_password=0x7f0a01ec;
    public static final int privilege_used=0x7f0a01ed;
    public static final int ptf_refreshing=0x7f0a01ee;
    public static final int public_number=0x7f0a01ef;
    /**
     * The six pull_to_refresh_ entries fill 0x01f0 to 0x01f5. The from_bottom_ group comes first
     * because 'f' is lower than 'p'. Inside each group the order is pull, refreshing, release, so
     * the pull label of the top group, pull_to_refresh_pull_label, is 0x01f3.
     */
    public static final int pull_to_refresh_from_bottom_pull_label=0x7f0a01f0;
    public static final int pull_to_refresh_from_bottom_refreshing_label=0x7f0a01f1;
    public static final int pull_to_refresh_from_bottom_release_label=0x7f0a01f2;
    public static final int pull_to_refresh_pull_label=0x7f0a01f3;
    public static final int pull_to_refresh_refreshing_label=0x7f0a01f4;
    public static final int pull_to_refresh_release_label=0x7f0a01f5;
    public static final int purchase=0x7f0a01f6;
    public static final int purchase_infomation=0x7f0a01f7;
    public static final int purchase_now=0x7f0a01f8;
    public static final int purchase_password=0x7f0a01f9;
    public static final int purchase_quick=0x7f0a01fa;
    public static final int purchase_successed=0x7f0a01fb;
    public static final int purchase_successed_tip=0x7f0a01fc;
    /**
     * rate (0x01fd) heads its group, followed by rate_hint, rate_hint_two, rate_three, rate_tip,
     * rate_two and rate_unit up to 0x0203. Then comes real_name at 0x0204, because 'a' is lower
     * than 'e' at the second letter.
     */
    public static final int rate=0x7f0a01fd;
    public static final int rate_hint=0x7f0a01fe;
    public static final int rate_hint_two=0x7f0a01ff;
    public static final int rate_three=0x7f0a0200;
    public static final int rate_tip=0x7f0a0201;
    public static final int rate_two=0x7f0a0202;
    public static final int rate_unit=0x7f0a0203;
    public static final int real_name=0x7f0a0204;
    public static final int realauth=0x7f0a0205;
    public static final int realname_title=0x7f0a0206;
    public static final int recharge=0x7f0a0207;
    public static final int recharge_money=0x7f0a0208;
    public static final int recharge_success=0x7f0a0209;
    public static final int refresh=0x7f0a020a;
    public static final int regist=0x7f0a020b;
    public static final int register_contract=0x7f0a020c;
    public static final int register_contract_title=0x7f0a020d;
    public static final int register_mobile=0x7f0a020e;
    public static final int register_new_user=0x7f0a020f;
    public static final int registersuccess=0x7f0a0210;
    public static final int registersuccessedtip=0x7f0a0211;
    public static final int regular_finance=0x7f0a0212;
    public static final int remain_money=0x7f0a0213;
    public static final int remnant_period=0x7f0a0214;
    public static final int repayment_date=0x7f0a0215;
    public static final int repeat_validate_code=0x7f0a0216;
    public static final int reset_gesture_code=0x7f0a0217;
    /**
     * The eight resmsg_ entries take the consecutive ids 0x0218 to 0x021f, in letter order from
     * resmsg_decryption_error to resmsg_success. Code that maps a result to one of these messages
     * has to name each field. It cannot use an offset from the first one, because an entry added
     * between them would move the later ids.
     */
    public static final int resmsg_decryption_error=0x7f0a0218;
    public static final int resmsg_default_error=0x7f0a0219;
    public static final int resmsg_encryption_error=0x7f0a021a;
    public static final int resmsg_json_error=0x7f0a021b;
    public static final int resmsg_net_error=0x7f0a021c;
    public static final int resmsg_no_such_method=0x7f0a021d;
    public static final int resmsg_param_error=0x7f0a021e;
    public static final int resmsg_success=0x7f0a021f;
    public static final int return_auto=0x7f0a0220;
    public static final int return_bank=0x7f0a0221;
    public static final int return_manual=0x7f0a0222;
    public static final int return_way=0x7f0a0223;
    public static final int returned=0x7f0a0224;
    public static final int returned_interest_title=0x7f0a0225;
    public static final int returned_principle_title=0x7f0a0226;
    public static final int returning=0x7f0a0227;
    public static final int roll_out=0x7f0a0228;
    public static final int roll_out_hint_one=0x7f0a0229;
    public static final int roll_out_hint_two=0x7f0a022a;
    public static final int roll_out_success=0x7f0a022b;
    public static final int search_brabank_key=0x7f0a022c;
    public static final int security=0x7f0a022d;
    public static final int sele_brabank_privious=0x7f0a022e;
    public static final int send=0x7f0a022f;
    public static final int sending=0x7f0a0230;
    public static final int sendverifycode=0x7f0a0231;
    public static final int service_contract=0x7f0a0232;
    /**
     * Entry 0x233, which is 563 in decimal. Like every field here it is only an id; the string it
     * names is read through the resource lookup at run time and is not held in this class.
     */
    public static final int service_contract_url=0x7f0a0233;
    public static final int set_gesture_pattern=0x7f0a0234;
    public static final int set_gesture_pattern_reason=0x7f0a0235;
    public static final int setting=0x7f0a0236;
    public static final int setup_gesture_code=0x7f0a0237;
    public static final int setup_gesture_pattern=0x7f0a0238;
    public static final int setup_gesture_pattern_again=0x7f0a0239;
    public static final int share_cancel=0x7f0a023a;
    public static final int share_exception=0x7f0a023b;
    public static final int share_failed=0x7f0a023c;
    /**
     * The share_hint_ entries run from 0x023d to 0x0243 as five, four, one, six, ten, three, two,
     * which is letter order. So share_hint_one (0x023f) has a higher id than share_hint_four
     * (0x023e). There is no entry between ten and three or after six under this prefix, and the
     * group holds seven names.
     */
    public static final int share_hint_five=0x7f0a023d;
    public static final int share_hint_four=0x7f0a023e;
    public static final int share_hint_one=0x7f0a023f;
    public static final int share_hint_six=0x7f0a0240;
    public static final int share_hint_ten=0x7f0a0241;
    public static final int share_hint_three=0x7f0a0242;
    public static final int share_hint_two=0x7f0a0243;
    public static final int share_success=0x7f0a0244;
    public static final int share_value=0x7f0a0245;
    public static final int share_value_unit=0x7f0a0246;
    public static final int share_weibo_content=0x7f0a0247;
    public static final int share_weixin_content=0x7f0a0248;
    public static final int share_weixin_title=0x7f0a0249;
    public static final int should_date_title=0x7f0a024a;
    public static final int should_interest_title=0x7f0a024b;
    public static final int should_principle_title=0x7f0a024c;
    public static final int sign=0x7f0a024d;
    public static final int skip=0x7f0a024e;
    public static final int sns_qq=0x7f0a024f;
    public static final int sns_wechat=0x7f0a0250;
    public static final int sns_wechat_group=0x7f0a0251;
    public static final int sns_weibo=0x7f0a0252;
    public static final int sold_out_time=0x7f0a0253;
    public static final int some_money=0x7f0a0254;
    public static final int stage=0x7f0a0255;
    public static final int submit_new_password_successed=0x7f0a0256;
    public static final int submit_successed=0x7f0a0257;
    public static final int summary=0x7f0a0258;
    public static final int sure_jion=0x7f0a0259;
    public static final int sure_newpassword=0x7f0a025a;
    public static final int sure_oldpassword=0x7f0a025b;
    public static final int sure_pay_password=0x7f0a025c;
    public static final int sure_paypassword=0x7f0a025d;
    public static final int tail_num=0x7f0a025e;
    public static final int time_invest_assest=0x7f0a025f;
    public static final int time_invest_income=0x7f0a0260;
    public static final int tip=0x7f0a0261;
    public static final int tip_quit=0x7f0a0262;
    public static final int tip_title=0x7f0a0263;
    public static final int title_financial=0x7f0a0264;
    public static final int title_more=0x7f0a0265;
    public static final int title_roll_out_success=0x7f0a0266;
    public static final int title_wallet=0x7f0a0267;
    public static final int to_unlocked=0x7f0a0268;
    public static final int toast_apply_fail=0x7f0a0269;
    public static final int toast_bank_card_length=0x7f0a026a;
    public static final int toast_data_null=0x7f0a026b;
    public static final int toast_get_banks_error=0x7f0a026c;
    public static final int toast_input_bank_card=0x7f0a026d;
    public static final int toast_input_password=0x7f0a026e;
    public static final int toast_input_user_name=0x7f0a026f;
    public static final int toast_login_success=0x7f0a0270;
    public static final int toast_password_is_number=0x7f0a0271;
    public static final int toast_select_bank=0x7f0a0272;
    public static final int toast_select_brabank=0x7f0a0273;
    public static final int today_rate=0x7f0a0274;
    public static final int total_account_assest=0x7f0a0275;
    public static final int total_cash_assest=0x7f0a0276;
    public static final int total_invest_assest=0x7f0a0277;
    public static final int tv_immediate_investment=0x7f0a0278;
    public static final int tv_investment_credit=0x7f0a0279;
    public static final int unauthed=0x7f0a027a;
    public static final int unbind=0x7f0a027b;
    public static final int under_fill=0x7f0a027c;
    /**
     * unit_day (0x027d) and unit_yuan (0x027e) both come before unityuan (0x027f), since '_'
     * (0x5F) is lower than 'y' after the shared "unit". The fields named unit_yuan and unityuan
     * are distinct ids, 0x027e and 0x027f.
     */
    public static final int unit_day=0x7f0a027d;
    public static final int unit_yuan=0x7f0a027e;
    public static final int unityuan=0x7f0a027f;
    public static final int unlocked=0x7f0a0280;
    public static final int update_delay=0x7f0a0281;
    public static final int update_hint=0x7f0a0282;
    public static final int update_right_now=0x7f0a0283;
    public static final int update_text_tip=0x7f0a0284;
    public static final int update_tip=0x7f0a0285;
    public static final int upload=0x7f0a0286;
    public static final int use_balance_tip=0x7f0a0287;
    public static final int use_invite_code=0x7f0a0288;
    public static final int use_other_account_login=0x7f0a0289;
    public static final int used_balancemoney=0x7f0a028a;
    public static final int used_money_title=0x7f0a028b;
    public static final int user_head=0x7f0a028c;
    public static final int validity_period=0x7f0a028d;
    public static final int verify_code=0x7f0a028e;
    public static final int version_name=0x7f0a028f;
    public static final int view_contract=0x7f0a0290;
    public static final int view_contract_tip=0x7f0a0291;
    public static final int wait_hint=0x7f0a0292;
    public static final int wait_minutes=0x7f0a0293;
    public static final int will_sell=0x7f0a0294;
    public static final int year_rate=0x7f0a0295;
    public static final int your_recommend_code=0x7f0a0296;
    /**
     * The last and highest id, 0x7f0a0297. Its entry index is 0x297 = 663, so the indices 0
     * through 663 cover 664 strings, and its decimal value is 2131361792 + 663 = 2131362455. The
     * 16-bit entry field could hold up to 65536 entries for this type.
     */
    public static final int your_recommend_code_intro=0x7f0a0297;
}
