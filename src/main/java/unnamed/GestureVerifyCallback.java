/*
 * Reacts to the result of checking a drawn gesture against the saved one; raw input is ignored
 * here. Success turns the gesture flag off, clears the drawing and finishes, first reopening
 * MainActivity when the launching intent carries the from-main extra. Failure either reports a
 * too-short gesture or uses up one remaining attempt. In both failure cases a tip is shown with a
 * shake animation.
 */
package unnamed;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.gesturelock.GestureDrawline.GestureCallBack;
import com.valdafen.houbankfinance.gesturelock.GestureVerifyActivity;
import com.valdafen.houbankfinance.ui.MainActivity;
import com.valdafen.houbankfinance.utils.SharedPreferencesUtil;

/**
 * 手势密码验证接口回调
 */
public class GestureVerifyCallback implements GestureCallBack {
	// 当前对象
	final GestureVerifyActivity activity;

	public GestureVerifyCallback(GestureVerifyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onGestureCodeInput(String inputCode) {

	}

	@Override
	public void checkedSuccess() {
		// 解锁完成后重置gesture状态==未开启gesture模式
		SharedPreferencesUtil.setGestureFlag(GestureVerifyActivity.getContext(activity), false);
		GestureVerifyActivity.getGestureContentView(activity).clearDrawlineState(0L);
		// hasExtra tests only that the key is present, so the extra counts even when its boolean
		// value is false.
		if (activity.getIntent().hasExtra(
                "com.valdafen.houbankfinance.gesturelock.GestureVerifyActivity.EXTRA_FROM_MAIN")) {
			// When present, the update entity is copied through as a Serializable, so MainActivity
			// receives that extra again alongside the from-main flag.
			if (activity.getIntent().hasExtra("com.valdafen.houbankfinance.ui.MainActivity.EXTRA_UPDATEENTITY")) {
				activity.startActivity(new Intent(activity,
						MainActivity.class)
						.putExtra(
								"com.valdafen.houbankfinance.gesturelock.GestureVerifyActivity.EXTRA_FROM_MAIN",
								true)
						.putExtra(
								"com.valdafen.houbankfinance.ui.MainActivity.EXTRA_UPDATEENTITY",
								activity.getIntent()
										.getSerializableExtra(
												"com.valdafen.houbankfinance.ui.MainActivity.EXTRA_UPDATEENTITY")));
			} else {
				activity.startActivity(new Intent(activity,
						MainActivity.class));
			}
		}
		activity.finish();
	}

	@Override
	public void checkedFail(String pwd) {
		// 输入小于4个点，显示错误信息
		if (TextUtils.isEmpty(pwd) || pwd.length() < 4) {
			GestureVerifyActivity.getTextTip(activity).setText(
					activity.getString(R.string.gesture_lenth_error));
			GestureVerifyActivity.getTextTip(activity).setTextColor(
					activity.getResources().getColor(R.color.highlight_text));
			// 恢复初始状态
			GestureVerifyActivity.getGestureContentView(activity).clearDrawlineState(0L);
		} else {
			GestureVerifyActivity.getGestureContentView(activity).clearDrawlines();
			// Example: with 3 attempts left, a wrong gesture leaves 2 and the message below is
			// formatted with "2". At 0 the lock is cleared and login is opened.
			GestureVerifyActivity.decreaseRemainingTimes(activity);
			if (GestureVerifyActivity.getRemainingTimes(activity) <= 0) {
                GestureVerifyActivity.clearGestureLock(activity);
                GestureVerifyActivity.goToLogin(activity);
			}
            // 显示剩余次数
            GestureVerifyActivity.getTextTip(activity).setText(
                    String.format(activity.getString(R.string.gustrue_password_error),
                            String.valueOf(GestureVerifyActivity.getRemainingTimes(activity))));
			GestureVerifyActivity.getTextTip(activity).setTextColor(
					activity.getResources().getColor(R.color.highlight_text));
		}
        GestureVerifyActivity.getTextTip(activity).setVisibility(View.VISIBLE);
		Animation shakeAnimation = AnimationUtils.loadAnimation(activity,
				R.anim.shake_way);
		GestureVerifyActivity.getTextTip(activity).startAnimation(shakeAnimation);
	}

}
