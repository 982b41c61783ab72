/*
 * Runs after a switch change. The progress dialog is always dismissed first. Then the chosen
 * view's selected flag is read and replaced by its negation, so a selected view becomes unselected
 * and the reverse.
 */
package unnamed;

import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.ui.account.SettingActivity;

/**
 * Flips a settings switch: action 0 is gesture_lock_tabview, 1 is setting_btn_switch_matchsuc,
 * and any other value only dismisses the dialog.
 */
public class ToggleSwitchRunnable implements Runnable {
    final SettingActivity activity;
    final int action;

    public ToggleSwitchRunnable(SettingActivity settingActivity, int where) {
        activity = settingActivity;
        action = where;
    }

    @Override
    public void run() {
        SettingActivity.getProgressDialog(activity).dismiss();
        switch (action) {
            case 0:
                // Reads the current selected flag and writes its opposite, so running this twice
                // restores the original state.
                SettingActivity.getQuery(activity).id(R.id.gesture_lock_tabview)
                        .getView()
                        .setSelected(
                                !SettingActivity.getQuery(activity).id(R.id.gesture_lock_tabview)
                                        .getView().isSelected());
                break;

            case 1:
                // Uses the same read-then-negate step as case 0, but on the matchsuc switch view.
                SettingActivity.getQuery(activity)
                        .id(R.id.setting_btn_switch_matchsuc)
                        .getView()
                        .setSelected(
                                !SettingActivity.getQuery(activity).id(R.id.setting_btn_switch_matchsuc)
                                        .getView().isSelected());
            default:
        }
    }
}
