package unnamed;

import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.ui.web.HBWebViewActivity;

class UpdateProgressRunnable2 implements Runnable {

    final UpdateCallback owner;

    final int progress;

    UpdateProgressRunnable2(UpdateCallback owner, int progress) {
        this.owner = owner;
        this.progress = progress;
    }

    /**
     * Sets the bar and the hint text from the same value, as UpdateProgressRunnable does for the
     * main screen.
     */
    @Override
    public void run() {
        HBWebViewActivity.getWaitDialog(owner.activity).setProgress(progress);
        HBWebViewActivity.getWaitDialog(
                owner.activity).setHintDetail(owner.activity.mContext.getString(R.string.update_hint, progress));
    }
}
