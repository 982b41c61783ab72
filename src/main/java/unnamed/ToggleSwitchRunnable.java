package unnamed;

import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.ui.account.SettingActivity;

/**
 * Flips a settings switch: action 0 is trading_flag, 1 is message_flag, and any other value only
 * dismisses the dialog.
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
        // Each case inverts the current selection rather than setting a value, so running it twice
        // restores the original state.
        switch (action) {
            case 0:
                SettingActivity.getQuery(activity).id(R.id.trading_flag)
                        .getView()
                        .setSelected(
                                !SettingActivity.getQuery(activity).id(R.id.trading_flag)
                                        .getView().isSelected());
                break;

            case 1:
                SettingActivity.getQuery(activity)
                        .id(R.id.message_flag)
                        .getView()
                        .setSelected(
                                !SettingActivity.getQuery(activity).id(R.id.message_flag)
                                        .getView().isSelected());
            default:
        }
    }
}
