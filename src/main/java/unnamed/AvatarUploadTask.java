/*
 * Uploads the cropped avatar image for the stored user. execute builds a
 * UserParamSet$ModifySculptureParam from the user id, the cropped file's name and the png picture
 * type as a string, then sends it with the file through Wallet.upLoadAvatar. The returned Avatar
 * goes to MainActivity.dispatchAvatar, or the exception's Result goes to
 * MainActivity.dispatchResult.
 */
package unnamed;

import com.valdafen.houbankfinance.api.Wallet;
import com.valdafen.houbankfinance.api.WalletException;
import com.valdafen.houbankfinance.api.user.UserParamSet$ModifySculptureParam;
import com.valdafen.houbankfinance.api.user.UserParamSet$ModifySculptureParam$Picture_Type;
import com.valdafen.houbankfinance.entity.Avatar;
import com.valdafen.houbankfinance.ui.MainActivity;
import com.valdafen.houbankfinance.utils.BackgroundExecutor.Task;
import com.valdafen.houbankfinance.utils.ImageManager;
import com.valdafen.houbankfinance.utils.SharedPreferencesUtil;

public class AvatarUploadTask extends Task {

    final MainActivity activity;

    public AvatarUploadTask(MainActivity activity, String name, int type, String tag) {
        super(name, type, tag);
        this.activity = activity;
    }

    @Override
    public void execute() {
        String fileName = ImageManager.getCutBitmapFile().getName();
        UserParamSet$ModifySculptureParam param = new UserParamSet$ModifySculptureParam(SharedPreferencesUtil.getUserId(activity.mContext),
                fileName, String.valueOf(UserParamSet$ModifySculptureParam$Picture_Type.png));
        try {
            Avatar avatar = Wallet.getInstance(activity.mContext).upLoadAvatar(param, ImageManager.getCutBitmapFile());
            // Only one of the two dispatch calls runs per execution: this one on success,
            // dispatchResult on a WalletException.
            MainActivity.dispatchAvatar(activity, avatar);
        } catch (WalletException exception) {
            MainActivity.dispatchResult(activity, exception.getResult());
        }
    }
}
