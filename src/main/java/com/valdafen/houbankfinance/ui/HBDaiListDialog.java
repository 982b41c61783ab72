/*
 * Offers a photo-source choice in a dialog pinned to the bottom of the screen. The constructor
 * inflates the layout and sizes the window to full width. It then wires the camera, gallery and
 * cancel items to one PhotoPickClickListener built with this dialog. launchCamera and
 * launchGallery start results on the host activity with request codes 0 and 1.
 */
package com.valdafen.houbankfinance.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.androidquery.AQuery;
import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.base.BaseFragmentActivity;
import com.valdafen.houbankfinance.ui.account.SettingActivity;
import com.valdafen.houbankfinance.utils.ImageManager;

import unnamed.PhotoPickClickListener;

public class HBDaiListDialog extends Dialog {

    private Activity activity;

    /**
     * Instance of resource by view id.
     */
    private AQuery aQuery;

    public HBDaiListDialog(Context context) {
        super(context, R.style.dialog);
        // The cast requires an Activity context; any other Context throws ClassCastException here.
        this.activity = (Activity) context;
        // setupWindow must run first because it creates aQuery, which bindClickListeners uses.
        // clickListener is already set at that point because field initializers run before the
        // constructor body.
        setupWindow(context);
        bindClickListeners();
        getWindow().setWindowAnimations(R.style.successPop); // 添加动画
    }

    private void bindClickListeners() {
        aQuery.id(R.id.camera).clicked(clickListener).id(R.id.gallery).clicked(clickListener)
                .id(R.id.cancel).clicked(clickListener);
    }

    private void setupWindow(Context context) {
        View root = LayoutInflater.from(context).inflate(R.layout.hbpick_photo_dialog_layout, null);
        setContentView(root);
        aQuery = new AQuery(root);
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.gravity = Gravity.BOTTOM;
        window.setAttributes(attributes);

    }

    /**
     * On click listener.
     */
    private View.OnClickListener clickListener = new PhotoPickClickListener(this);

    public void launchCamera() {
        // The camera app writes the full image to this temp-file URI, and request code 0 lets the
        // host tell this result apart from the gallery's.
        Uri saveAddress = Uri.fromFile(ImageManager.createTempImage());
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, saveAddress);
        activity.startActivityForResult(intent, 0);
    }

    public void launchGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        // Request code 1 marks a gallery pick in the host activity's result handling.
        activity.startActivityForResult(intent, 1);
    }

    /**
     * Forwards to the private markOutFromApp for PhotoPickClickListener.
     */
    public static void markOutFromAppOf(HBDaiListDialog dialog) {
        dialog.markOutFromApp();
    }

    private void markOutFromApp() {
        // Flags the host as leaving for an external app. BaseFragmentActivity is checked before
        // SettingActivity, and any other activity type is left untouched.
        if (activity instanceof BaseFragmentActivity) {
            ((BaseFragmentActivity) activity).setOutFromApp(true);
        } else if (activity instanceof SettingActivity) {
            ((SettingActivity) activity).setOutFromApp(true);
        }
    }
}
