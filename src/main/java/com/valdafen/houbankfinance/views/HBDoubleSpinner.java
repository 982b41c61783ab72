/*
 * A title bar that, when tapped, shows a popup with two side-by-side lists: provinces, and the
 * cities of one chosen province. setDatas fills the province list and loads the cities of the
 * first province. selectedIndex records which province's cities are shown. The public static
 * accessors expose the popup, adapters, anchor, handler, index and listener to the separate
 * click-listener, adapter and handler-callback classes built around this spinner. The popup's
 * height comes from the screen height given through setScreenHeight and the spinner's position on
 * screen, so that value must be set before the height is applied.
 */
package com.valdafen.houbankfinance.views;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.adapter.QuickAdapter;
import com.valdafen.houbankfinance.entity.City;
import com.valdafen.houbankfinance.entity.ProvinceAndCity;

import java.util.ArrayList;
import java.util.List;

import unnamed.CityItemClickListener;
import unnamed.CityListAdapter;
import unnamed.ProvinceItemClickListener;
import unnamed.ProvinceListAdapter;
import unnamed.SpinnerClickListener;
import unnamed.SpinnerShowCallback;

public class HBDoubleSpinner extends RelativeLayout {

	private ImageView arrowImage;
	private TextView titleText;
	private Context context;
	private PopupWindow popupWindow;
	private ListView provinceListView, cityListView;
	private QuickAdapter<ProvinceAndCity> provinceAdapter;
	private QuickAdapter<City> cityAdapter;
	private OnSelectCityClickListener selectCityListener;
	private OnDismissListener dismissListener;
	private View anchorView;
	private int screenHeight;
	/**
	 * Row of the province whose cities fill the city list; starts at 0, is reset by setDatas and
	 * is changed from outside only through the static setSelectedIndex.
	 */
	private int selectedIndex = 0;
	/**
	 * Created by a field initializer, so the handler and its callback already exist when the
	 * constructor body runs initViews and initPopup.
	 */
	private Handler handler = new Handler(new SpinnerShowCallback(this));

	// 供回调、适配器及监听器类访问内部状态
	public static int setSelectedIndex(HBDoubleSpinner spinner, int selectedIndex) {
		spinner.selectedIndex = selectedIndex;
		return selectedIndex;
	}

	public static void applyPopupHeight(HBDoubleSpinner spinner) {
		spinner.applyPopupHeight();
	}

	public static View getAnchorView(HBDoubleSpinner spinner) {
		return spinner.anchorView;
	}

	public static PopupWindow getPopupWindow(HBDoubleSpinner spinner) {
		return spinner.popupWindow;
	}

	public static int getSelectedIndex(HBDoubleSpinner spinner) {
		return spinner.selectedIndex;
	}

	public static QuickAdapter getCityAdapter(HBDoubleSpinner spinner) {
		return spinner.cityAdapter;
	}

	public static QuickAdapter getProvinceAdapter(HBDoubleSpinner spinner) {
		return spinner.provinceAdapter;
	}

	public static OnSelectCityClickListener getSelectCityListener(HBDoubleSpinner spinner) {
		return spinner.selectCityListener;
	}

	public static Context getSpinnerContext(HBDoubleSpinner spinner) {
		return spinner.context;
	}

	public static Handler getSpinnerHandler(HBDoubleSpinner spinner) {
		return spinner.handler;
	}

	/**
	 * initViews runs first and attaches the anchor click listener; initPopup then builds the popup
	 * and both adapters, which setDatas needs, so setDatas must not be called before construction
	 * finishes.
	 */
	public HBDoubleSpinner(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initViews();
		initPopup();
	}

	/**
	 * Clears both lists and resets the index before adding, so each call replaces the previous
	 * data rather than appending to it.
	 */
	public void setDatas(List<ProvinceAndCity> data) {
		provinceAdapter.clear();
		cityAdapter.clear();
		selectedIndex = 0;
		provinceAdapter.addAll(data);
		// With an empty province list the city list stays empty; otherwise the cities of province
		// 0 are shown to match selectedIndex = 0.
		if (provinceAdapter.getCount() > 0) {
			cityAdapter.addAll(data.get(0).getCityList());
		}
	}

	/**
	 * 设置消失监听器.
	 * 
	 * @param listener
	 *            监听器.
	 */
	public void setOnDismiss(OnDismissListener listener) {
		this.dismissListener = listener;
	}

	/**
	 * 设置选择城市监听器.
	 * 
	 * @param listener
	 *            监听器.
	 */
	public void setOnItemClickListener(OnSelectCityClickListener listener) {
		this.selectCityListener = listener;
	}

	/**
	 * 设置屏幕高度，用于popupWindow高度适配
	 * 
	 * @param screenHeight
	 */
	public void setScreenHeight(int screenHeight) {
		this.screenHeight = screenHeight;
	}

	/**
	 * Although declared below the methods, this field initializer runs before the constructor
	 * body, so initViews never attaches a null listener.
	 */
	private View.OnClickListener anchorClickListener = new SpinnerClickListener(this);

	/**
	 * 设置popupWindow高度
	 */
	private void applyPopupHeight() {
		int[] location = new int[2];
		this.getLocationOnScreen(location);
		// Takes 80% of the space from the spinner's top edge to the bottom of the screen; for
		// example, with screenHeight 1920 and a top of 320, the result is (1920 - 320) * 0.80 =
		// 1280 px. A screenHeight of 0 gives zero or a negative height.
		int height = (int) ((screenHeight - location[1]) * 0.80);
		popupWindow.setHeight(height);
	}

	/**
	 * 设置标题
	 * 
	 * @param id
	 */
	public void setSpinnerTitle(int id) {
		titleText.setText(id);
	}

	/**
	 * 设置标题
	 * 
	 * @param value
	 */
	public void setSpinnerTitle(String value) {
		titleText.setText(value);
	}

	/**
	 * 设置titleText是否可用
	 * 
	 * @param enabled
	 */
	public void setEditEnable(boolean enabled) {
		titleText.setEnabled(enabled);
	}

	/**
	 * 设置箭头可见
	 * 
	 * @param visibility
	 */
	public void setArrowVisibility(int visibility) {
		arrowImage.setVisibility(visibility);
	}

	/**
	 * 初始化视图
	 */
	private void initViews() {
		// Passing this as the root attaches the title layout directly inside the spinner, which is
		// why the findViewById calls below succeed.
		LayoutInflater.from(context).inflate(R.layout.view_spinner_title, this);
		anchorView = findViewById(R.id.spinner_title_layout);
		arrowImage = (ImageView) findViewById(R.id.vehicle_item_color_true_image);
		titleText = (TextView) findViewById(R.id.vehicle_item_color_true);
		anchorView.setOnClickListener(anchorClickListener);
	}

	/**
	 * 初始化popupWindow视图
	 */
	private void initPopup() {
		// Inflated without a parent because the layout becomes the popup's content, not a child of
		// this view.
		View layout = LayoutInflater.from(context).inflate(R.layout.view_double_spinner_list, null);
		provinceListView = (ListView) layout.findViewById(R.id.spinner_list_view);
		cityListView = (ListView) layout.findViewById(R.id.city_list_view);
		layout.findViewById(R.id.spinner_list_layout).setBackgroundColor(
				context.getResources().getColor(R.color.black_diaphaneity));
		// Full width and content height until applyPopupHeight sets a fixed height; the final true
		// makes the popup take focus.
		popupWindow = new PopupWindow(layout, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, true);
		popupWindow.setOutsideTouchable(true);
		// On older platform versions, the popup needs a non-null background so that outside
		// touches and the back key can dismiss it.
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setFocusable(true);
		popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				// The dismiss listener is optional, so it is called only when one has been set.
				if (dismissListener != null) {
					dismissListener.onDismiss();
				}
			}
		});
		// Both adapters start with empty lists and receive their contents only through setDatas.
		provinceAdapter = new ProvinceListAdapter(this, context, R.layout.view_double_spinner_item, new ArrayList<ProvinceAndCity>());
		cityAdapter = new CityListAdapter(this, context, R.layout.view_spinner_item, new ArrayList<City>());
		provinceListView.setOnItemClickListener(new ProvinceItemClickListener(this));
		cityListView.setOnItemClickListener(new CityItemClickListener(this));
		provinceListView.setAdapter(provinceAdapter);
		cityListView.setAdapter(cityAdapter);
	}

	/**
	 * OnItemClick Listener.
	 * 
	 */
	public interface OnSelectCityClickListener {
		void onSelectCityClick(City city);
	}

	/**
	 * dismiss listener for PopupWindow
	 */
	public interface OnDismissListener {
		void onDismiss();
	}
}
