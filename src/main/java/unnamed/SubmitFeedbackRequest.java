package unnamed;

import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.api.Result;
import com.valdafen.houbankfinance.api.Wallet;
import com.valdafen.houbankfinance.api.WalletException;
import com.valdafen.houbankfinance.api.util.UtilParamSet$FeedbackParam;
import com.valdafen.houbankfinance.ui.more.FeedbackActivity;
import com.valdafen.houbankfinance.utils.BackgroundExecutor;
import com.valdafen.houbankfinance.utils.SharedPreferencesUtil;

/**
 * Background task that sends the typed feedback with the stored user id, bound phone and e-mail.
 * On success the dialog closes, a message shows and the screen finishes; on a WalletException the
 * dialog closes and the Result's message shows.
 */
public class SubmitFeedbackRequest extends BackgroundExecutor.Task {
	final FeedbackActivity activity;

	public SubmitFeedbackRequest(FeedbackActivity activity, String name, int priority, String target) {
		super(name, priority, target);
		this.activity = activity;
	}

	@Override
	public void execute() {
		try {
			// The text is read when the task runs, not when it was queued.
			Wallet.getInstance(activity.mContext).submitFeedback(new UtilParamSet$FeedbackParam(
					SharedPreferencesUtil.getUserId(activity.mContext),
					SharedPreferencesUtil.getBindingPhone(activity.mContext),
					SharedPreferencesUtil.getEmail(activity.mContext),
					FeedbackActivity.getQuery(activity).id(R.id.input_feedback_edittext).getText().toString()));
			activity.ui(new Runnable() {
				@Override
				public void run() {
					FeedbackActivity.getProgressDialog(activity).dismiss();
					activity.success(R.string.submit_success);
					activity.finish();
				}
			});
		} catch (final WalletException e) {
			activity.ui(new Runnable() {
				@Override
				public void run() {
					Result result = e.getResult();
					FeedbackActivity.getProgressDialog(activity).dismiss();
					activity.fail(result.getMsg(activity.mContext));
				}
			});
		}
	}
}
