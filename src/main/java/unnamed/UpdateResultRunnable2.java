/*
 * Applies an update-check result on the activity: closes the progress dialog, loads the download
 * URL and description into the update dialog, then routes by update type.
 */
package unnamed;

import android.text.TextUtils;

import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.entity.UpdateEntity;
import com.valdafen.houbankfinance.ui.web.HBWebViewActivity;

public class UpdateResultRunnable2 implements Runnable {
  final HBWebViewActivity activity;
  final UpdateEntity entity;

  public UpdateResultRunnable2(HBWebViewActivity activity, UpdateEntity entity) {
    this.activity = activity;
    this.entity = entity;
  }

  public void run() {
    HBWebViewActivity.getProgressDialog(this.activity).dismiss();
    this.activity.mDaiUpdateDialog.setNewVersionUrl(this.entity.getDownloadUrl());
    this.activity.mDaiUpdateDialog.setContent(this.entity.getUpdateDesc());
    // Type "2" goes to postOptionalUpdate and "3" to postMandatoryUpdate; TextUtils.equals accepts
    // null, so a null or any other type falls through to a success message built from the islast
    // string.
    if (TextUtils.equals("2", this.entity.getUpdateType())) {
      HBWebViewActivity.postOptionalUpdate(this.activity);
      return;
    }
    if (TextUtils.equals("3", this.entity.getUpdateType())) {
      HBWebViewActivity.postMandatoryUpdate(this.activity);
      return;
    }
    this.activity.success(this.activity.getString(R.string.islast, new Object[]{"1.5.13"}));
  }
}
