/*
 * A Runnable for a failed payment-list load. The parent activity shows the Result's message, the
 * footer becomes clickable and the fragment's refresh flag is set to false.
 */
package unnamed;

import com.valdafen.houbankfinance.api.Result;
import com.valdafen.houbankfinance.ui.account.deal.DealPayFragment;

public class DealPayFailRunnable implements Runnable {
	public DealPayFailRunnable(DealPayFragment dealFragment, Result result) {
		this.fragment = dealFragment;
		this.result = result;
	}

	@Override
	public void run() {
		this.fragment.getParentActivity().fail(
				this.result.getMsg(this.fragment.mContext));
		this.fragment.showClickableFootView();
		fragment.setIsRefresh(false);
	}

	final DealPayFragment fragment;
	final Result result;
}
