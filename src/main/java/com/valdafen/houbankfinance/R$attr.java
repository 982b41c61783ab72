/*
 * Holds integer IDs for custom view attributes, numbered consecutively from 0x7f010000 to
 * 0x7f010021 under a shared 0x7f01 prefix. Unlike the other ID holders, these entries are not in
 * alphabetical order, so a new attribute's value cannot be inferred from its name; only its
 * position in the list gives its value.
 */
package com.valdafen.houbankfinance;

public final class R$attr {
    /**
     * childSize, fromDegrees and toDegrees take the first three IDs, 0x7f010000 to 0x7f010002.
     */
    public static final int childSize=0x7f010000;
    public static final int fromDegrees=0x7f010001;
    public static final int toDegrees=0x7f010002;
    public static final int digits=0x7f010003;
    public static final int type=0x7f010004;
    public static final int clear_enable=0x7f010005;
    public static final int label_icon=0x7f010006;
    public static final int show_label_vertical_line=0x7f010007;
    public static final int hint=0x7f010008;
    public static final int maxLength=0x7f010009;
    public static final int label_text=0x7f01000a;
    public static final int hide_horizontal_line=0x7f01000b;
    public static final int content=0x7f01000c;
    public static final int zoomRatio=0x7f01000d;
    /**
     * The ptr-prefixed entries form one contiguous block of 19 attributes, from 0x7f01000e to
     * 0x7f010020.
     */
    public static final int ptrRefreshableViewBackground=0x7f01000e;
    public static final int ptrHeaderBackground=0x7f01000f;
    public static final int ptrHeaderTextColor=0x7f010010;
    public static final int ptrHeaderSubTextColor=0x7f010011;
    public static final int ptrMode=0x7f010012;
    public static final int ptrShowIndicator=0x7f010013;
    public static final int ptrDrawable=0x7f010014;
    public static final int ptrDrawableStart=0x7f010015;
    public static final int ptrDrawableEnd=0x7f010016;
    public static final int ptrOverScroll=0x7f010017;
    public static final int ptrHeaderTextAppearance=0x7f010018;
    public static final int ptrSubHeaderTextAppearance=0x7f010019;
    public static final int ptrAnimationStyle=0x7f01001a;
    public static final int ptrScrollingWhileRefreshingEnabled=0x7f01001b;
    public static final int ptrListViewExtrasEnabled=0x7f01001c;
    public static final int ptrRotateDrawableWhilePulling=0x7f01001d;
    public static final int ptrAdapterViewBackground=0x7f01001e;
    public static final int ptrDrawableTop=0x7f01001f;
    public static final int ptrDrawableBottom=0x7f010020;
    /**
     * leftHolderWidth comes after the ptr block and holds the highest ID in the class, 0x7f010021.
     */
    public static final int leftHolderWidth=0x7f010021;
}
