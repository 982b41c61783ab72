/*
 * Builds SpannableString copies of text with a foreground color and/or an absolute text size
 * applied, either to the whole text or to a given range.
 */
package com.valdafen.houbankfinance.utils;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

/**
 * 改变TextView指定部分的颜色 
 */
public class TextStyleUtil {
	
	public static SpannableString getColorSpan(String text, int colorRes, Context context) {
		SpannableString msp = new SpannableString(text);
		// colorRes is a color resource id, not a color value; it is resolved through the context's
		// resources before the span is made.
		msp.setSpan(new ForegroundColorSpan(context.getResources().getColor(colorRes)), 0, msp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		return msp;
	}
	/**
	 * start and end are character offsets, with end exclusive; a range outside the text makes
	 * setSpan throw IndexOutOfBoundsException.
	 */
	public static SpannableString getColorSpan(String text, int colorRes, Context context,int start,int end) {
		SpannableString msp = new SpannableString(text);
		msp.setSpan(new ForegroundColorSpan(context.getResources().getColor(colorRes)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		return msp;
	}
	public static SpannableString getColorSpan(SpannableString spannableString, int colorRes, Context context,int start,int end) {
		// Copying the SpannableString keeps its existing spans, so colors can be stacked over
		// several calls while the passed-in object stays unchanged.
		SpannableString msp = new SpannableString(spannableString);
		msp.setSpan(new ForegroundColorSpan(context.getResources().getColor(colorRes)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		return msp;
	}
	
	public static SpannableString getSizeSpan(String text, int size) {
		SpannableString msp = new SpannableString(text);

		// The single-argument AbsoluteSizeSpan treats size as pixels, not sp.
		msp.setSpan(new AbsoluteSizeSpan(size), 0, msp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		
		return msp;
	}
	
	public static SpannableString getSizeAndColorSpan(String text, int colorRes, int size, Context context) {
		SpannableString msp = new SpannableString(text);
		msp.setSpan(new ForegroundColorSpan(context.getResources().getColor(colorRes)), 0, msp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		msp.setSpan(new AbsoluteSizeSpan(size), 0, msp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		
		return msp;
	}
}
