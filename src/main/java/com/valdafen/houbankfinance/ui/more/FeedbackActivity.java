/*
 * Feedback screen that keeps the submit button disabled until the input holds text, then shows a
 * progress dialog and passes a submit request to the base class executeRequest. A text watcher
 * helper calls back into refreshSubmitState through the static accessor, and helpers reach the
 * AQuery and the progress dialog the same way. The back button hides the soft input and posts a
 * runnable after a short delay. The activity registers itself with the application on create,
 * removes itself under the same key on destroy, and brackets each resumed period with statistics
 * start and end calls.
 */
package com.valdafen.houbankfinance.ui.more;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.androidquery.AQuery;
import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.base.BaseDialogActivity;
import com.valdafen.houbankfinance.dialog.HBProgressDialog;
import com.valdafen.houbankfinance.ui.WalletApplication;
import com.valdafen.houbankfinance.utils.StatisticalHelp;

import unnamed.FeedbackTextWatcher;
import unnamed.SubmitFeedbackRequest;
import unnamed.SubmitFeedbackRunnable;

/**
 * 意见反馈界面
 */
public class FeedbackActivity extends BaseDialogActivity implements View.OnClickListener {

	public static final String TAG = "FeedbackActivity";

	private HBProgressDialog progressDialog;
	private Handler handler = new Handler();
	private TextWatcher inputWatcher = new FeedbackTextWatcher(this);
	private AQuery aQuery;

	/**
	 * These static accessors and dispatch methods forward to private members so the helpers in
	 * unnamed can reach them.
	 */
	public static void refreshSubmitState(FeedbackActivity activity) {
		activity.refreshSubmitState();
	}

	public static AQuery getQuery(FeedbackActivity activity) {
		return activity.aQuery;
	}

	public static HBProgressDialog getProgressDialog(FeedbackActivity activity) {
		return activity.progressDialog;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHeadIcon(3);
		WalletApplication.getApplication(this).addActivity("FeedbackActivity", this);
		// aQuery is assigned only in contentView, so this call depends on contentView having run
		// inside super.onCreate.
		aQuery.id(R.id.back_button).clicked(this);
	}

	@Override
	public void contentView() {
		setContentView(R.layout.activity_feedback);
		
		aQuery = new AQuery(this);
		aQuery.id(R.id.title_textview).text(R.string.more_feedback);
		// Submit starts disabled; refreshSubmitState turns it on once the input has text.
		aQuery.id(R.id.submit_feedback_button).clicked(this).enabled(false);
		aQuery.id(R.id.input_feedback_edittext).getEditText().addTextChangedListener(inputWatcher);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.back_button:
			hideSoftInput(view.getWindowToken());
			// The runnable is posted to run 100 ms after the soft input is hidden, not at once.
			handler.postDelayed(new SubmitFeedbackRunnable(this), 100);
			break;
		case R.id.submit_feedback_button:
			submitFeedback();
			break;
		}
	}

	@Override
	protected void registerDialogs() {
		progressDialog = new HBProgressDialog(FeedbackActivity.this, 1, R.string.feedback_progress_message);
		registerDialog(progressDialog);
	}

	private void refreshSubmitState() {
		// TextUtils.isEmpty is true only for null or zero length, so input made of spaces still
		// enables submit.
		if (!TextUtils.isEmpty(aQuery.id(R.id.input_feedback_edittext).getText())) {
			aQuery.id(R.id.submit_feedback_button).enabled(true);
		} else {
			aQuery.id(R.id.submit_feedback_button).enabled(false);
		}
	}

	private void submitFeedback() {
		// The progress dialog is shown before the request is handed to executeRequest.
		progressDialog.show();
		executeRequest(new SubmitFeedbackRequest(this, "", 0, ""));
	}

	@Override
	protected void onResume() {
		super.onResume();
		// onEventStart here pairs with onEventEnd in onPause, so each resume and pause of the
		// screen gives one start and one end.
		StatisticalHelp.onEventStart(this);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		StatisticalHelp.onEventEnd(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The key matches the one passed to addActivity in onCreate.
		WalletApplication.getApplication(this).DeleteAcitivity("FeedbackActivity");
	}

	
}
