/*
 * A title bar that, when tapped, shows a popup list of banks and reports the tapped bank to an
 * optional listener. setDatas fills the list, and the static accessors expose the popup, the
 * selection listener and the height step to the separate anchor-click, item-click and adapter
 * classes. The popup's height comes from the screen height given through setScreenHeight and from
 * the spinner's position on screen, so that value must be set before the height is applied.
 */
package com.valdafen.houbankfinance.views;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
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
import com.valdafen.houbankfinance.entity.Bank;

import java.util.ArrayList;
import java.util.List;

import unnamed.BankAdapter;
import unnamed.BankAnchorClickListener;
import unnamed.BankItemClickListener;

/**
 * Spinner.
 * 
 */
public class HBSpinner extends RelativeLayout {

	private ImageView arrowImage;
	private TextView titleText;
	private Context context;
	private PopupWindow popupWindow;
	private ListView listView;
	private QuickAdapter<Bank> bankAdapter;
	/**
	 * The list handed to the adapter when the adapter is created; setDatas appends to it as well
	 * as to the adapter.
	 */
	private List<Bank> banks;
	private OnSelectBankClickListener selectBankListener;
	private OnDismissListener dismissListener;
	private View anchorView;
	private int screenHeight;

	// 供适配器及监听器类访问内部状态
	public static PopupWindow getPopupWindow(HBSpinner spinner) {
		return spinner.popupWindow;
	}

	public static OnSelectBankClickListener getSelectBankListener(HBSpinner spinner) {
		return spinner.selectBankListener;
	}

	public static void applyPopupHeight(HBSpinner spinner) {
		spinner.applyPopupHeight();
	}

	/**
	 * initViews attaches the anchor listener, and initPopup creates banks and the adapter, which
	 * setDatas relies on, so setDatas must not be called before construction finishes.
	 */
	public HBSpinner(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initViews();
		initPopup();
	}

	public void setDatas(List<Bank> data) {
		// Only the adapter is cleared here; banks is never cleared, so each call appends to it.
		bankAdapter.clear();
		banks.addAll(data);
		bankAdapter.addAll(data);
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
	 * 设置选择银行监听器.
	 * 
	 * @param listener
	 *            监听器.
	 */
	public void setOnItemClickListener(OnSelectBankClickListener listener) {
		this.selectBankListener = listener;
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
	 * This field initializer runs before the constructor body, so initViews never attaches a null
	 * listener.
	 */
	private View.OnClickListener anchorClickListener = new BankAnchorClickListener(this);

	/**
	 * 设置popupWindow高度
	 */
	private void applyPopupHeight() {
		int[] location = new int[2];
		this.getLocationOnScreen(location);
		// Takes 80% of the space from the spinner's top edge to the bottom of the screen; for
		// example, with screenHeight 2208 and a top of 400, the result is (2208 - 400) * 0.80 =
		// 1446 px after truncation.
		int height = (int) ((screenHeight - location[1]) * 0.80);
		popupWindow.setHeight(height);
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
		// Passing this as the root attaches the title layout inside the spinner, so the lookups
		// below find its views.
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
		// Inflated without a parent because the layout becomes the popup's content.
		View layout = LayoutInflater.from(context).inflate(R.layout.view_spinner_list, null);
		listView = (ListView) layout.findViewById(R.id.spinner_list_view);
		layout.findViewById(R.id.spinner_list_layout).setBackgroundColor(context.getResources().getColor(R.color.black_diaphaneity));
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
		banks = new ArrayList<Bank>();
		bankAdapter = new BankAdapter(this, context, R.layout.item_spinner_bank, banks);
		listView.setOnItemClickListener(new BankItemClickListener(this));
		listView.setAdapter(bankAdapter);
	}

	/**
	 * OnItemClick Listener.
	 * 
	 */
	public interface OnSelectBankClickListener {
		void onSelectBankClick(Bank area);
	}

	/**
	 * dismiss listener for PopupWindow
	 */
	public interface OnDismissListener {
		void onDismiss();
	}
}
