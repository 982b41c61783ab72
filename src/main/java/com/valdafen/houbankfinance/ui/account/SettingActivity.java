/*
 * Runs the account settings screen. contentView wires each row to onClick, which opens the
 * password, phone and identity screens, toggles the gesture lock, flips two push switches on the
 * server and confirms logout. onActivityResult chains the avatar flow: a camera shot or a picked
 * image is cropped, then uploaded. Each onResume rebuilds the logout dialog, re-reads the gesture
 * flag and avatar URL, and refetches the account options that bindOptions writes into the rows.
 * The public static accessors let code outside the class reach its private fields and methods.
 */
package com.valdafen.houbankfinance.ui.account;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.androidquery.AQuery;
import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.api.Result;
import com.valdafen.houbankfinance.api.user.UserParamSet$SwitchParam$SwitchType;
import com.valdafen.houbankfinance.base.BaseDialogActivity;
import com.valdafen.houbankfinance.base.HBBaseDialog;
import com.valdafen.houbankfinance.dialog.HBProgressDialog;
import com.valdafen.houbankfinance.entity.Avatar;
import com.valdafen.houbankfinance.entity.OptionEntity;
import com.valdafen.houbankfinance.gesturelock.GestureEditActivity;
import com.valdafen.houbankfinance.ui.HBDaiListDialog;
import com.valdafen.houbankfinance.ui.WalletApplication;
import com.valdafen.houbankfinance.utils.CutPhotoUtil;
import com.valdafen.houbankfinance.utils.FormatUtil;
import com.valdafen.houbankfinance.utils.ImageManager;
import com.valdafen.houbankfinance.utils.SharedPreferencesUtil;
import com.valdafen.houbankfinance.utils.StatisticalHelp;
import com.valdafen.houbankfinance.views.AvatarView;

import java.io.File;

import unnamed.AvatarUploadSuccess;
import unnamed.FetchOptionsTask;
import unnamed.OptionsSaveSuccess;
import unnamed.SetSwitchTask;
import unnamed.SettingDismissFailure;
import unnamed.SettingFailure;
import unnamed.SettingFailureNotice;
import unnamed.ToggleSwitchRunnable;
import unnamed.UploadAvatarTask;

/**
 * Implements View.OnClickListener so one handler serves both the screen's rows and the logout
 * dialog's buttons, which are given this activity as their listener.
 */
public class SettingActivity extends BaseDialogActivity implements View.OnClickListener {
    public static final String TAG = "SettingActivity";
    /**
     * Set by switchPush to the string form of the switch type being changed. It is left as it was
     * when the switch index is neither 0 nor 1.
     */
    public String pushType;
    private AQuery query;
    /**
     * Created once in registerDialogs and shared by the avatar upload, the options fetch and the
     * switch requests, each of which sets its own message before calling show.
     */
    private com.valdafen.houbankfinance.dialog.HBProgressDialog progressDialog;
    /**
     * Logout confirmation dialog. It is null until the first onResume, which runs
     * initLogoutDialog, and it is replaced on every resume.
     */
    private com.valdafen.houbankfinance.base.HBBaseDialog dialog;

    /**
     * The static methods from here down forward to private members so that code outside this class
     * can drive the screen.
     */
    public static HBProgressDialog getProgressDialog(SettingActivity activity) {
        return activity.progressDialog;
    }

    public static void showResult(SettingActivity activity, Result result) {
        activity.showResult(result);
    }

    public static void showAvatar(SettingActivity activity, Avatar avatar) {
        activity.showAvatar(avatar);
    }

    public static void showOptions(SettingActivity activity, OptionEntity entity) {
        activity.showOptions(entity);
    }

    public static void refreshAvatar(SettingActivity activity) {
        activity.refreshAvatar();
    }

    public static void showOptionsError(SettingActivity activity, Result result) {
        activity.showOptionsError(result);
    }

    public static void bindOptions(SettingActivity activity, OptionEntity entity) {
        activity.bindOptions(entity);
    }

    public static AQuery getQuery(SettingActivity activity) {
        return activity.query;
    }

    @Override
    protected void registerDialogs() {
        // Registered with the base class rather than only kept in the field, so the base activity
        // also knows about this dialog.
        progressDialog = new HBProgressDialog(this, 0,
                R.string.dialog_loading);
        registerDialog(progressDialog);
    }

    @Override
    public void contentView() {
        setContentView(R.layout.activity_setting);
        query = new AQuery(this);
        // Each AQuery id() selects a view and clicked(this) routes it to onClick.
        // code_authentication starts disabled, and bindOptions enables it only when the identity
        // card is not validated.
        query.id(R.id.light_actionbar_back_button).clicked(this).id(R.id.head_title_textview).text(R.string.setting)
                .id(R.id.modify_password_layout).clicked(this)
                .id(R.id.code_authentication).enabled(false).clicked(this)
                .id(R.id.gesture_lock_switch).clicked(this)
                .id(R.id.setting_btn_switch_matchsuc).clicked(this)
                .id(R.id.gesture_lock_tabview).clicked(this)
                .id(R.id.btn_logout).clicked(this)
                .id(R.id.bind_login).clicked(this)
                .id(R.id.set_purchase_password_layout).clicked(this)
                .id(R.id.modify_phone_layout).clicked(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHeadIcon(1);

        // Registers this activity with the application under TAG; onDestroy removes the same key.
        WalletApplication.getApplication(this).addActivity(TAG, this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.light_actionbar_back_button:
                super.onBackPressed();
                break;

            // 身份认证
            case R.id.code_authentication:
                setOutFromApp(true);
                // Uses REQUEST_CODE_AUTH so that a RESULT_OK return refetches the options and
                // refreshes the identity row.
                startActivityForResult(new Intent(SettingActivity.this, AuthActivity.class).putExtra(
                        "com.valdafen.houbankfinance.ui.account.AuthActivity.EXTRA_FROM_SETTING", 0), REQUEST_CODE_AUTH);
                break;

            // 修改登录密码
            case R.id.modify_password_layout:
                startActivity(new Intent(SettingActivity.this, ModifyPasswordActivity.class));
                break;

            // 修改交易密码
            case R.id.set_purchase_password_layout:
                startActivity(new Intent(SettingActivity.this, ActivityModifyPurchasePassword.class));
                break;

            // 修改手机号
            case R.id.modify_phone_layout:
                startActivity(new Intent(SettingActivity.this, ModifyPhoneActivity.class));
                break;

            // 绑定上下文
            case R.id.bind_login:
                showPhotoPicker();
                break;

            // 开启手势锁
            case R.id.gesture_lock_switch:
                // Flips the selected state first and then reads it back. If the switch is now on,
                // the gesture editor opens and its result triggers syncGestureLockSwitch. If it is
                // now off, the locked flag is cleared right away.
                query.id(R.id.gesture_lock_switch).getView()
                        .setSelected(!query.id(R.id.gesture_lock_switch).getView().isSelected());
                if (query.id(R.id.gesture_lock_switch).getView().isSelected()) {
                    startActivityForResult(new Intent(SettingActivity.this,
                            GestureEditActivity.class), REQUEST_CODE_GESTURE);
                } else {
                    SharedPreferencesUtil.saveIsLocked(mContext, false);
                }
                break;
            // 授权匹配
            case R.id.setting_btn_switch_matchsuc:
                // Index 1 is the credit match success switch. The flag is the inverse of the
                // current state: a selected switch sends 0 and an unselected one sends 1. The view
                // itself is not flipped here.
                switchPush(1, query.id(R.id.setting_btn_switch_matchsuc).getView().isSelected() ? 0 : 1);
                break;
            case R.id.gesture_lock_tabview:
                // Index 0 is the order lock time end switch, with the same inverse flag as above.
                switchPush(0, query.id(R.id.gesture_lock_tabview).getView().isSelected() ? 0 : 1);
                break;
            case R.id.btn_logout:
                // Depends on onResume having built the dialog before any click can arrive.
                dialog.show();
                break;
            // updatecancel (the confirm text) and updaterightnow (the cancel text) come from the
            // logout dialog, which uses this activity as its click listener.
            case R.id.updatecancel:
                dialog.dismiss();
                // RESULT_OK is set before logout so the caller gets it even though logout follows.
                setResult(RESULT_OK);
                logout();
                break;
            case R.id.updaterightnow:
                dialog.dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * onActivityResult routes on these values. Each code has a different value, so no two branches
     * can match the same request.
     */
    private static final int REQUEST_CODE_CUT_PHOTO = 2;
    private static final int REQUEST_CODE_GESTURE = 12;
    private static final int REQUEST_CODE_AUTH = 11;
    private static final int REQUEST_CODE_BIND_BANK = 10;

    private static final int REQUEST_CODE_ACTION_PHOTO = 0;
    private static final int REQUEST_CODE_ACTION_PHOTO_PICK = 1;

    private void showPhotoPicker() {
        new HBDaiListDialog(this).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Camera branch: the image is read from the fixed file images/tmp.png in the work folder
        // and sent to cropping. A successful crop comes back as REQUEST_CODE_CUT_PHOTO and is
        // uploaded.
        if (REQUEST_CODE_ACTION_PHOTO == requestCode && RESULT_OK == resultCode) {
            Uri uri = Uri.fromFile(new File(ImageManager.getWorkFolder() + "/images/tmp.png"));
            CutPhotoUtil.cutPhoto(this, uri);
        } else
            /* 如果请求码和上传头像的一致 并且确认是上传头像的 */
            if ((REQUEST_CODE_ACTION_PHOTO_PICK == requestCode) && (RESULT_OK == resultCode)) {
                // Guards against a picker result without an Intent, which would otherwise throw on
                // getData.
                if (data != null) {
                    /* 返回路径的URI */
                    Uri uri = data.getData();
                    /* 裁切图片 */
                    CutPhotoUtil.cutPhoto(this, uri);
                }
            } else if ((REQUEST_CODE_CUT_PHOTO == requestCode) && RESULT_OK == resultCode) {
                uploadAvatar();
            } else if ((REQUEST_CODE_BIND_BANK == requestCode) && RESULT_OK == resultCode) {
                fetchOptions();
            } else if ((REQUEST_CODE_AUTH == requestCode) && RESULT_OK == resultCode) {
                fetchOptions();
            } else if (REQUEST_CODE_GESTURE == requestCode)
                syncGestureLockSwitch();
        // Runs after every branch, whatever the request or result code.
        setOutFromApp(true);
    }

    private void syncGestureLockSwitch() {
        boolean locked = SharedPreferencesUtil.isLocked(mContext);
        // Stored preference wins over the current view state, which undoes the early flip done in
        // onClick when no lock was saved.
        query.id(R.id.gesture_lock_switch).getView().setSelected(locked);
    }

    private void uploadAvatar() {
        progressDialog.setmMessage(getString(R.string.dialog_loading));
        // The progress dialog is shown before the request starts so it covers the whole upload.
        progressDialog.show();
        executeRequest(new UploadAvatarTask(this, "", REQUEST_CODE_ACTION_PHOTO, ""));
    }

    private void showAvatar(final Avatar avatar) {
        ui(new AvatarUploadSuccess(this, avatar));
    }

    private void showResult(final Result result) {
        ui(new SettingDismissFailure(this, result));
    }

    private void refreshAvatar() {
        // Leaves the current image in place when no URL is stored. The URL is read twice, once
        // with mContext and once with this.
        if (!TextUtils.isEmpty(SharedPreferencesUtil.getAvatarDisposeUrl(mContext))) {
            ((AvatarView) findViewById(R.id.setting_layout_headImg)).setUrl(SharedPreferencesUtil
                    .getAvatarDisposeUrl(this));
        }
    }

    private void fetchOptions() {
        // Also called on every onResume and after identity or bank results, so the rows always
        // show server data.
        progressDialog.setmMessage(getString(R.string.dialog_text_fetching_datas));
        progressDialog.show();
        executeRequest(new FetchOptionsTask(this, "", 0, ""));
    }

    private void showOptions(OptionEntity option) {
        ui(new OptionsSaveSuccess(this, option));
    }

    private void showOptionsError(Result result) {
        ui(new SettingFailure(this, result));
    }

    private void bindOptions(final OptionEntity entity) {
        // Values equal to "Y" mean validated, and TextUtils.equals treats null as not equal. For
        // example, idcardValidate "Y" shows code_unauth and disables the row, while "N" or null
        // shows code_auth and enables it. mobileValidate "Y" shows the formatted mobile number;
        // anything else shows cellphone_unauth.
        query.id(R.id.textview_code_auth)
                .text(TextUtils.equals("Y", entity.getIdcardValidate()) ? R.string.code_unauth : R.string.code_auth)
                .id(R.id.code_authentication).enabled(!TextUtils.equals("Y", entity.getIdcardValidate()))
                .id(R.id.bank_name_textview).enabled(true)
                .id(R.id.textview_cellphone_number)
                .text(TextUtils.equals("Y", entity.getMobileValidate())
                        ? FormatUtil.formatterPhone(entity.getMobile())
                        : getString(R.string.cellphone_unauth));


        // Both push switches take their selected state from the server's "Y" flags, which
        // overwrites any local state.
        query.id(R.id.setting_btn_switch_matchsuc).getView().setSelected(TextUtils.equals("Y", entity.getCreditMatchStus()));
        query.id(R.id.gesture_lock_tabview).getView().setSelected(TextUtils.equals("Y", entity.getCreditExpireStus()));
    }




    // 开关推送
    private void switchPush(int swichIndex, int flag) {
        progressDialog.setmMessage(getString(R.string.setting_gridview_update_recode));


        // An index other than 0 or 1 matches no case, but the request below is still sent.
        switch (swichIndex) {
            case 0:
                pushType = UserParamSet$SwitchParam$SwitchType.order_lock_time_end.toString();
                break;

            case 1:
                pushType = UserParamSet$SwitchParam$SwitchType.credit_match_success.toString();
                break;
        }
        // 保存数据
        progressDialog.show();
        // The index and flag travel with the request so the success callback can tell which switch
        // changed.
        executeRequest(new SetSwitchTask(this, "", 0, "", swichIndex, flag));
    }

    public void setswitchSuccessed(int swichIndex, final Result result) {
        // The switch index is passed on so the matching switch can be updated. The Result itself
        // is not forwarded.
        ui(new ToggleSwitchRunnable(this, swichIndex));
    }

    public void setswitchFailed(final Result result) {
        ui(new SettingFailureNotice(this, result));
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatisticalHelp.onEventStart(this);
        // Rebuilt here so the dialog exists before the logout button can be tapped.
        initLogoutDialog();
        syncGestureLockSwitch();
        refreshAvatar();
        // Refetching on every resume also refreshes data changed on the password or phone screens
        // opened from here.
        fetchOptions();
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatisticalHelp.onEventEnd(this);
    }

    private void initLogoutDialog() {
        dialog = new HBBaseDialog(this);
        dialog.hasTitle(true);
        dialog.setDialogTitle(getString(R.string.log_out));
        // Cancel is the first button text and the confirm text the second. onClick handles their
        // ids under updaterightnow and updatecancel respectively.
        dialog.setButtonText(getString(R.string.cancel), getString(R.string.dialog_confirm_positive));
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContent(getString(R.string.want_logout));
        dialog.setClickListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        WalletApplication.getApplication(this).DeleteAcitivity(TAG);
    }

}
