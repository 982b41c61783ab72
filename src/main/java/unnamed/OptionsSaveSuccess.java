/*
 * Runs after options are saved. It hides the settings progress dialog, writes the OptionEntity to
 * preferences and binds that same entity to the screen, so the stored values and the views match.
 */
package unnamed;

import com.valdafen.houbankfinance.entity.OptionEntity;
import com.valdafen.houbankfinance.ui.account.SettingActivity;
import com.valdafen.houbankfinance.utils.SharedPreferencesUtil;

public class OptionsSaveSuccess implements Runnable {
    final SettingActivity activity;
    final OptionEntity entity;

    public OptionsSaveSuccess(SettingActivity act, OptionEntity op) {
        activity = act;
        entity = op;
    }

    @Override
    public void run() {
        SettingActivity.getProgressDialog(activity).dismiss();
        SharedPreferencesUtil.saveOptionEntity(activity.mContext, entity);
        SettingActivity.bindOptions(activity, entity);
    }
}
