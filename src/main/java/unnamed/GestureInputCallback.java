/*
 * Handles each gesture drawn while creating a gesture password, as a two-step flow kept in the
 * activity's first-input flag and first password. An entry that fails the activity's validity
 * check is rejected with a length error. The first valid entry is stored and the user is asked to
 * draw again. A matching second entry saves the password, marks the app locked and finishes with
 * RESULT_OK, while a mismatch shows an error and restarts the flow.
 */
package unnamed;

import android.app.Activity;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.gesturelock.GestureDrawline.GestureCallBack;
import com.valdafen.houbankfinance.gesturelock.GestureEditActivity;
import com.valdafen.houbankfinance.utils.SharedPreferencesUtil;

/**
 * *手势密码创建接口回调 这里的逻辑是 1、两次输入正确则完成创建。返回结果正确
 * 2、两次输入不正确则，回到初始化，重新创建
 */
public class GestureInputCallback implements GestureCallBack {
	// 当前对象
	final GestureEditActivity activity;

	public GestureInputCallback(GestureEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onGestureCodeInput(String inputCode) {
		// 手势长度判断
		if (!GestureEditActivity.isInputPassValidate(activity, inputCode)) { // 检查用户输入的手势是否合法
			GestureEditActivity.getTextTip(activity).setText(
					activity.getString(R.string.gesture_lenth_error));
			GestureEditActivity.getTextTip(activity).setTextColor(
					activity.getResources().getColor(R.color.highlight_text));
			// 恢复初始状态
			GestureEditActivity.getGestureContentView(activity).clearDrawlineState(0L);
			// Returning here leaves the first-input flag unchanged, so a rejected entry counts as
			// neither attempt.
			return;
		}
		if (GestureEditActivity.isFirstInput(activity)) { // 判断是否是第一次，把获得的第一次手势，记录下来
			GestureEditActivity.setFirstPassword(activity, inputCode);
			GestureEditActivity.updateCodeList(activity, GestureEditActivity.getFirstPassword(activity));
			GestureEditActivity.getGestureContentView(activity).clearDrawlineState(0L);
			GestureEditActivity.getTextTip(activity).setText(
					activity.getString(R.string.gesture_input));
			GestureEditActivity.getTextTip(activity).setTextColor(
					activity.getResources().getColor(R.color.font_shallow));
		} else {
			// Reached only on the second valid entry. After a match, the password saved is the
			// stored first entry, which equals this input.
			if (inputCode.equals(GestureEditActivity.getFirstPassword(activity))) {
				// 设置手势密码完成，需要给用户提示
				Toast.makeText(activity,
						activity.getString(R.string.gesture_edit_end),
						Toast.LENGTH_SHORT).show();
				GestureEditActivity.getGestureContentView(activity).clearDrawlineState(0L);
				// 记录手势密码
				SharedPreferencesUtil.saveGesturePassword(activity,
						GestureEditActivity.getFirstPassword(activity));
				// 设置为已锁，跳转到程序界面
				SharedPreferencesUtil.saveIsLocked(activity, true);
				// 通知手势页面已经完成
				activity.setResult(Activity.RESULT_OK);
				activity.finish();
			} else {
				GestureEditActivity.getTextTip(activity).setText(
						activity.getString(R.string.gesture_error));
				GestureEditActivity.getTextTip(activity).setTextColor(
						activity.getResources().getColor(R.color.highlight_text));
				Animation shakeAnimation = AnimationUtils.loadAnimation(
						activity, R.anim.shake_way);
				GestureEditActivity.getTextTip(activity).startAnimation(shakeAnimation);
				GestureEditActivity.getGestureContentView(activity).clearDrawlines();
				GestureEditActivity.resetInput(activity);
				// Returning skips the flag update at the end, so the first-input flag stays as
				// resetInput leaves it.
				return;
			}
		}
		// 之后不再是第一次输入
		GestureEditActivity.setIsFirstInput(activity, false);
	}

	@Override
	public void checkedSuccess() {

	}

	@Override
	public void checkedFail(String pwd) {

	}
}
