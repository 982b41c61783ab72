/*
 * A dialog sized to 80% of the screen width that cannot be cancelled, showing a progress bar and a
 * hint text. show(type) displays it and then applies a mode. TYPE_WAIT resets progress to 100 and
 * posts progressRunnable after 50 ms. TYPE_UPDATE zeroes the bar and the hint, leaving the caller
 * to drive them through setProgress and setHintDetail. ProgressTickRunnable reads the bar,
 * progress, handler and LaunchAnimation through the static accessors, and continueFinish posts it
 * again the same way.
 */
package com.valdafen.houbankfinance.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.valdafen.houbankfinance.R;

import unnamed.ProgressTickRunnable;

/**
 * 显示等待或更新进度的对话框
 * 
 */
public class HBWaitDialog extends Dialog {

	public static final int TYPE_WAIT = 0;
	public static final int TYPE_UPDATE = 1;
	private Context context;

	public HBWaitDialog(Context ctx) {
		super(ctx, R.style.Dialog);
		initView(ctx);
	}

	// ------------------------- private fields -----------------------------

	private ProgressBar progressBar;
	private TextView hintView;
	private LaunchAnimation launchAnimation;
	/**
	 * Starts at 100 and is reset to 100 on each TYPE_WAIT show. It is separate from the bar's own
	 * value, which setProgress sets.
	 */
	private int progress = 100;
	private Handler handler = new Handler();

	// 供进度 Runnable 访问
	public static ProgressBar getProgressBar(HBWaitDialog dialog) {
		return dialog.progressBar;
	}

	public static int getProgress(HBWaitDialog dialog) {
		return dialog.progress;
	}

	public static Handler getHandler(HBWaitDialog dialog) {
		return dialog.handler;
	}

	public static LaunchAnimation getLaunchAnimation(HBWaitDialog dialog) {
		return dialog.launchAnimation;
	}

	// ------------------------- private method -----------------------------

	private void initView(Context ctx) {
		context = ctx;
		View waitView = LayoutInflater.from(ctx).inflate(R.layout.view_waitting_dialog, null);
		progressBar = (ProgressBar) waitView.findViewById(R.id.progress_bar);
		hintView = (TextView) waitView.findViewById(R.id.tv_hint);
		setContentView(waitView);
		// Neither the back key nor an outside touch dismisses the dialog, so it must be closed in
		// code.
		setCanceledOnTouchOutside(false);
		setCancelable(false);
		Window window = getWindow();
		WindowManager.LayoutParams lp = window.getAttributes();
		DisplayMetrics metrics = ctx.getResources().getDisplayMetrics();
		// For example, a screen 1080 pixels wide gives an 864-pixel dialog; the cast drops any
		// fraction.
		int width = (int) (metrics.widthPixels * 0.8);
		lp.width = width;
		window.setAttributes(lp);
	}

	public Runnable progressRunnable = new ProgressTickRunnable(this);

	// ------------------------- public methods---------------------------

	public void show(int type) {
		super.show();
		applyType(type);
	}

	public void continueFinish() {
		// Posts the same runnable after 50 ms. Each call adds another pending post and does not
		// cancel an earlier one.
		handler.postDelayed(progressRunnable, 50);
	}

	public void setLaunchAnimationListener(LaunchAnimation l) {
		launchAnimation = l;
	}

	private void applyType(int type) {
		switch (type) {
		case TYPE_WAIT:
			progress = 100;
			handler.postDelayed(progressRunnable, 50);
			break;
		// This case falls through to default, which only breaks, so nothing more runs.
		case TYPE_UPDATE:
			progressBar.setProgress(0);
			// The hint starts at the update_hit_detail text formatted with 0, matching the zeroed
			// bar.
			setHintDetail(context.getString(R.string.update_hit_detail, 0));
		default:
			break;
		}
	}

	public void setProgress(int progress) {
		// Values above 100 are ignored; any other value, including a negative one, is passed to
		// the bar.
		if (progress <= 100)
			progressBar.setProgress(progress);
	}

	public void setHintDetail(String detail) {
		hintView.setText(detail);

	}

	/**
	 * Set through setLaunchAnimationListener and handed to the runnable through
	 * getLaunchAnimation. It is null until set.
	 */
	public interface LaunchAnimation {
		public void launch(Dialog dialog);

		public void finish(Dialog dialog);
	}

}
