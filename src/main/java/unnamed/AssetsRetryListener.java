/*
 * Click handler for the assets screen's retry control; each click asks MyAssetsActivity to load
 * the assets again through its static triggerLoadAssets hook.
 */
package unnamed;

import android.view.View;

import com.valdafen.houbankfinance.ui.account.MyAssetsActivity;

public class AssetsRetryListener implements View.OnClickListener {
    final MyAssetsActivity activity;

    public AssetsRetryListener(MyAssetsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        MyAssetsActivity.triggerLoadAssets(this.activity);
    }
}
