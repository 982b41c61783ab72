/*
 * A horizontal row of equally weighted text tabs. Titles come from the titles XML attribute, or
 * later from a string array or an array resource. The constructor inflates view_tab into the view,
 * reads the attribute, and then builds the tabs. fillTabs replaces all children each time it gets
 * titles and selects the first tab. Each tab's text carries a TabClickListener given this view,
 * the tab index and the text view; the listener reaches clearSelection and checkedListener through
 * the static accessors.
 */
package com.valdafen.houbankfinance.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valdafen.houbankfinance.R;

import unnamed.TabClickListener;

public class HBTabView extends LinearLayout {

	//构造函数，主要由自定义属性初始化而来
	public HBTabView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initView();
		readAttributes(context, attrs);
		fillTabs(titles);
	}

	//--------------------------------private member-------------------------------

	private CharSequence[] titles;
	private Context context;
	
	//---------------------------------private method-----------------------------

	private void initView(){
		// fillTabs removes these inflated children whenever titles are non-empty, so they remain
		// only when no titles are given.
		LayoutInflater.from(context).inflate(R.layout.view_tab, this);
		LayoutParams params = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		setLayoutParams(params);
		setOrientation(HORIZONTAL);
	}
	
	/**
	 * 设置Tab文字
	 * @param arrayResId
	 */
	public void setContentView(int arrayResId) {
		String[] stringArray = context.getResources().getStringArray(arrayResId);
		fillTabs(stringArray);
	}
	/**
	 * 设置当前被选中的Tab
	 * @param index
	 */
	public void setCheckViewByIndex(int index) {

		clearSelection();
		// All tabs are cleared before the bounds check, so an index at or past the child count
		// leaves no tab selected.
		if (getChildCount() == 0 || index >= getChildCount())
			return;

		View childAt = getChildAt(index);
		View tabTextView = childAt.findViewById(R.id.tv_tab_item);
		tabTextView.setSelected(true);
	}
	
	/**
	 * 设置Tab文字
	 * @param stringArray
	 */
	public void setContentView(String[] stringArray) {
		fillTabs(stringArray);
	}
	
	/**
	 * 填充Tab
	 * @param strs
	 */
	private void fillTabs(CharSequence[] strs) {
		// Null or empty input keeps the current tabs and their selection.
		if(strs == null || strs.length == 0)
			return;
		removeAllViews();
		int length = strs.length;
		for (int i = 0; i < length; i++) {
			View v = LayoutInflater.from(context).inflate(R.layout.view_simple_tab, null);
			TextView tabTextView = (TextView) v.findViewById(R.id.tv_tab_item);
			tabTextView.setText(strs[i]);
			// The click listener sits on the text view, not on the whole inflated item.
			tabTextView.setOnClickListener(new TabClickListener(this, i, tabTextView));
			// After every refill the first tab starts out selected, whatever was selected before.
			if(i == 0){
				tabTextView.setSelected(true);
			}
			v.setLayoutParams(new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
			addView(v);
		}
	}

	/**
	 * 清空Tab选中状态
	 */
	private void clearSelection() {
		int childCount = getChildCount();
		for(int i = 0; i < childCount; i++){
			View wrapLayout = getChildAt(i);
			View tabTV = wrapLayout.findViewById(R.id.tv_tab_item);
			tabTV.setSelected(false);
		}
	}
	
	//---------------------------------public members-----------------------------

	private HBTabView.OnCheckedListener checkedListener;

	// 供点击监听器类访问
	public static void clearSelection(HBTabView view) {
		view.clearSelection();
	}

	public static HBTabView.OnCheckedListener getCheckedListener(HBTabView view) {
		return view.checkedListener;
	}
	
	/**
	 * 设置Tab监听器
	 * @param l
	 */
	public void setOnCheckedLinstener(HBTabView.OnCheckedListener l){
		checkedListener = l;
	}
	
	public interface OnCheckedListener{
		public void checked(View v, int index);
	}
	
	/**
	 * 读取自定义属性
	 * @param context
	 * @param attrs
	 */
	private void readAttributes(Context context, AttributeSet attrs) {
		// The TypedArray is recycled once the titles are copied out. titles stays null if the
		// attribute is absent.
		TypedArray un = context.obtainStyledAttributes(attrs, R.styleable.HBTabView);
		titles = un.getTextArray(R.styleable.HBTabView_titles);
		un.recycle();
	}
	
	public String getCurrentTitle(int checkId) {
		// Only the attribute titles are consulted, not arrays passed to setContentView. For
		// example, with titles A and B, checkId 2 returns the empty string.
		if(titles != null && titles.length > 0 && checkId < titles.length){
			return (String) titles[checkId];
		}
		return "";
	}
	

}
