/*
 * Holds integer IDs for six array resources, numbered consecutively from 0x7f070000 in
 * alphabetical order under a shared 0x7f07 prefix.
 */
package com.valdafen.houbankfinance;

public final class R$array {
    public static final int assign_tab_content=0x7f070000;

    public static final int deal_tab_content=0x7f070001;

    public static final int gl_menu_icon=0x7f070002;

    public static final int gl_menu_label=0x7f070003;
    public static final int order_tab_content=0x7f070004;

    public static final int order_tab_content_two=0x7f070005;
}
