/*
 * Shows download progress on MainActivity's wait dialog. It sets the bar value and a hint built
 * from the update_hint string with progress as its format argument; for example, a progress of 42
 * fills the string's placeholder with 42.
 */
package unnamed;

import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.ui.MainActivity;

class UpdateProgressRunnable implements Runnable {

    final MainUpdateCallBack owner;

    final int progress;

    UpdateProgressRunnable(MainUpdateCallBack owner, int progress) {
        this.owner = owner;
        this.progress = progress;
    }

    @Override
    public void run() {
        MainActivity.getWaitDialog(owner.activity).setProgress(progress);
        MainActivity.getWaitDialog(
                owner.activity).setHintDetail(owner.activity.mContext.getString(R.string.update_hint, progress));
    }
}
