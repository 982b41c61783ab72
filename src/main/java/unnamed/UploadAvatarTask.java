/*
 * Background task that uploads the cropped bitmap file from ImageManager as the user's new avatar.
 * The request carries the stored user id, the file's name and the png picture type. The Avatar
 * reply goes to SettingActivity.showAvatar, and a WalletException's result goes to showResult.
 */
package unnamed;

import com.valdafen.houbankfinance.api.Wallet;
import com.valdafen.houbankfinance.api.WalletException;
import com.valdafen.houbankfinance.api.user.UserParamSet$ModifySculptureParam;
import com.valdafen.houbankfinance.api.user.UserParamSet$ModifySculptureParam$Picture_Type;
import com.valdafen.houbankfinance.entity.Avatar;
import com.valdafen.houbankfinance.ui.account.SettingActivity;
import com.valdafen.houbankfinance.utils.BackgroundExecutor;
import com.valdafen.houbankfinance.utils.ImageManager;
import com.valdafen.houbankfinance.utils.SharedPreferencesUtil;

public class UploadAvatarTask extends BackgroundExecutor.Task {
    final SettingActivity activity;

    public UploadAvatarTask(SettingActivity activity, String what, int priority, String cancelTag) {
        super(what, priority, cancelTag);
        this.activity = activity;
    }

    @Override
    public void execute() {
        UserParamSet$ModifySculptureParam param;
        Wallet wallet;
        // The parameters are built outside the try block, so only the wallet calls are covered by
        // the WalletException handler.
        String type = ImageManager.getCutBitmapFile().getName();
        param = new UserParamSet$ModifySculptureParam(SharedPreferencesUtil.getUserId(activity.mContext),type,String.valueOf(UserParamSet$ModifySculptureParam$Picture_Type.png));

        try {
            wallet = Wallet.getInstance(activity.mContext);
            // The param carries only the file's name, and the file itself is passed as a separate
            // argument to the upload call.
            Avatar ret = wallet.upLoadAvatar(param,ImageManager.getCutBitmapFile());
            SettingActivity.showAvatar(activity, ret);
        } catch (WalletException e) {
            SettingActivity.showResult(activity, e.getResult());
        }
    }
}
