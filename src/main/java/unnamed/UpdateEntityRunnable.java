package unnamed;

import android.text.TextUtils;

import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.entity.UpdateEntity;
import com.valdafen.houbankfinance.ui.MainActivity;
import com.valdafen.houbankfinance.ui.more.MoreFragment;

/**
 * Shows the result of the more page's version check on the main thread: the update dialog of
 * MainActivity for an optional ("2") or a forced ("3") update; for any other type the "newest
 * version" message, only when the user asked for the check.
 */
public class UpdateEntityRunnable implements Runnable {
    final MoreFragment fragment;
    final UpdateEntity entity;

    public UpdateEntityRunnable(MoreFragment fragment, UpdateEntity entity) {
        this.fragment = fragment;
        this.entity = entity;
    }

    public void run() {
        MoreFragment.getProgressDialog(fragment).dismiss();
        MainActivity activity = (MainActivity) fragment.getActivity();
        activity.mDaiUpdateDialog.setNewVersionUrl(entity.getDownloadUrl());
        activity.mDaiUpdateDialog.setContent(entity.getUpdateDesc());
        if (TextUtils.equals(MoreFragment.UPDATE_CAN_CHOOSE, entity.getUpdateType())) {
            activity.mDaiUpdateDialog.setMustUpdate(false);
            activity.mDaiUpdateDialog.show();
        } else if (TextUtils.equals(MoreFragment.UPDATE_RIGHT_NOW, entity.getUpdateType())) {
            activity.mDaiUpdateDialog.setMustUpdate(true);
            activity.mDaiUpdateDialog.show();
        } else if (MoreFragment.isCheckingUpdate(fragment)) {
            activity.success(activity.getString(R.string.islast, "1.5.13"));
        }
        MoreFragment.setCheckingUpdate(fragment, false);
    }
}
