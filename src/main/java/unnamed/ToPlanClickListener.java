/*
 * Click handler that asks the fragment's host activity to show the plan page. The cast requires
 * the fragment to be attached to an OrderFragmentActivity; otherwise a ClassCastException is
 * thrown.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import com.valdafen.houbankfinance.base.BaseSlideFragment;
import com.valdafen.houbankfinance.ui.account.order.OrderFragmentActivity;

/**
 * 点击跳转到计划页
 */
public class ToPlanClickListener implements OnClickListener {
	// fragment
	final BaseSlideFragment fragment;

	public ToPlanClickListener(BaseSlideFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		((OrderFragmentActivity) fragment.getActivity()).toPlan();
	}

}
