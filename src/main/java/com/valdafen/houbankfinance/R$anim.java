/*
 * Holds integer IDs for animation resources, one public constant per animation, so code can refer
 * to each animation by name instead of by number. The values run consecutively from 0x7f040000 to
 * 0x7f040013 in alphabetical order of name, and all share the 0x7f04 prefix.
 */
package com.valdafen.houbankfinance;

public final class R$anim {
    /**
     * Constant int fields like these are copied into the code that uses them, so changing a value
     * means recompiling that code.
     */
    public static final int animation_alpha_in=0x7f040000;
    public static final int animation_alpha_in_repid=0x7f040001;
    public static final int animation_bottomin_quickly_with_alpha_change=0x7f040002;
    public static final int animation_bottomin_with_alpha_change=0x7f040003;
    public static final int animation_leftin_with_alpha_change=0x7f040004;
    public static final int animation_refresh_scale=0x7f040005;
    public static final int animation_rightin_with_alpha_change=0x7f040006;
    public static final int animation_splash=0x7f040007;
    public static final int shake=0x7f040008;
    public static final int slide_in_from_bottom=0x7f040009;
    public static final int slide_in_from_top=0x7f04000a;
    public static final int slide_left_in=0x7f04000b;
    public static final int slide_left_out=0x7f04000c;
    public static final int slide_out_to_bottom=0x7f04000d;
    public static final int slide_out_to_top=0x7f04000e;
    public static final int slide_right_in=0x7f04000f;
    public static final int slide_right_out=0x7f040010;
    public static final int stay_still=0x7f040011;
    public static final int zoom_in=0x7f040012;
    public static final int zoom_out=0x7f040013;
}
