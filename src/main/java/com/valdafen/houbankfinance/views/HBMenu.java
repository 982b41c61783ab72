/*
 * Fills a three-column grid with up to nine menu items, each an icon plus a label, taking the
 * labels from a string array and the icons from iconResIds at the same index. initView must be
 * called once, with an Activity, after the view exists.
 */
package com.valdafen.houbankfinance.views;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.valdafen.houbankfinance.R;

public class HBMenu extends GridLayout {
	private static final int[] iconResIds = new int[] { R.drawable.icon_menu_site, R.drawable.icon_menu_service,
			R.drawable.icon_menu_receive, R.drawable.icon_menu_won, R.drawable.icon_menu_task,
			R.drawable.icon_menu_phone, R.drawable.icon_menu_share, R.drawable.icon_menu_setting,
			R.drawable.icon_menu_about };

	public HBMenu(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public HBMenu(Context context) {
		super(context);
	}

	public void initView(Activity context) {
		String[] names = context.getResources().getStringArray(R.array.main_menu);
		DisplayMetrics display = new DisplayMetrics();
		context.getWindowManager().getDefaultDisplay().getMetrics(display);
		int screenWidth = display.widthPixels;
		// The label array must not be longer than iconResIds (9 entries), or iconResIds[i] throws.
		for (int i = 0; i < names.length; i++) {
			View itemView = LayoutInflater.from(context).inflate(R.layout.item_main_menu, null);
			ImageView iconImage = (ImageView) itemView.findViewById(R.id.menu_item_icon_image_view);
			TextView nameView = (TextView) itemView.findViewById(R.id.menu_item_text_view);
			iconImage.setImageResource(iconResIds[i]);
			nameView.setText(names[i]);
			// Items 6 to 8 form the bottom row, so their divider line is hidden.
			if (i == 6 || i == 7 || i == 8) {
				itemView.findViewById(R.id.menu_item_line).setVisibility(View.GONE);
			}
			// The row is i / 3 and the column is i % 3; for example, item 5 goes to row 1, column
			// 2.
			GridLayout.Spec rowSpec = GridLayout.spec(i / 3);
			GridLayout.Spec columnSpec = GridLayout.spec(i % 3);
			GridLayout.LayoutParams params = new GridLayout.LayoutParams(rowSpec, columnSpec);
			// Each item is one third of the screen width, so that three columns fill the row.
			params.width = screenWidth / 3;
			params.setGravity(Gravity.FILL);
			this.addView(itemView, params);
		}
	}
}
