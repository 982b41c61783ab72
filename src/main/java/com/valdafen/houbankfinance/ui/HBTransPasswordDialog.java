/*
 * A password-entry dialog. Its constructor inflates trans_password, keeps the input field and the
 * send-verify button parts, and routes taps on cancel, confirm and send-verify to one
 * TransPasswordClickListener. Callers set the hint, label, titles and password input type, read
 * the typed text with getEditText, and may register an OnDialogClickListener, which the static
 * getDialogListener exposes.
 */
package com.valdafen.houbankfinance.ui;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.views.HBEditText;

import unnamed.TransPasswordClickListener;

public class HBTransPasswordDialog extends Dialog{

    public ProgressBar getmSendProgress() {
        return mSendProgress;
    }

    public RelativeLayout getmSendVerifyBtn() {
        return mSendVerifyBtn;
    }

    public TextView getmSendText() {
        return mSendText;
    }

    private RelativeLayout mSendVerifyBtn ;
    private TextView mSendText;
    private ProgressBar mSendProgress;

    private HBEditText editText;

    private OnDialogClickListener dialogListener;

    public void setOnDialogClickListener(OnDialogClickListener listenser) {
        dialogListener = listenser;
    }

    public static OnDialogClickListener getDialogListener(HBTransPasswordDialog dialog) {
        return dialog.dialogListener;
    }

    public HBTransPasswordDialog(Context context) {
        // initView must run before initListener, which uses the query initView creates.
        // clickListener is already set, because instance initializers run right after super
        // returns.
        super(context, R.style.Dialog);
        initView(context);
        initListener();
    }

    private void initListener() {
        query.id(R.id.tv_cancel).clicked(clickListener)
                .id(R.id.tv_confirm).clicked(clickListener)
                .id(R.id.send_verify).clicked(clickListener);
    }

    private void initView(Context context) {
        View v = LayoutInflater.from(context).inflate(R.layout.trans_password, null);
        editText = (HBEditText) v.findViewById(R.id.et_amount);
        mSendVerifyBtn = (RelativeLayout) v.findViewById(R.id.send_verify);
        mSendText= (TextView) v.findViewById(R.id.text_send);
        mSendProgress = (ProgressBar) v.findViewById(R.id.progress_bar);
        setContentView(v);
        // Tapping outside does not dismiss it; only the dialog's own buttons or back can.
        setCanceledOnTouchOutside(false);
        query = new AQuery(v);


    }


    public String getEditText() {
        // Returns "" instead of null when nothing has been typed.
        return !TextUtils.isEmpty(editText.getText()) ? editText.getText().toString() : "";
    }

    public void setEditText(String text) {
        editText.setText(text);
    }

    public void setHint(String hint){
        editText.getEdit().setHint(hint);
    }

    public void setTitle(String title){
        editText.setLabel(title);
    }

    public void hideLable(){
        editText.hideLable();
    }

    public void setDialogTitle(String textTitle){
        query.id(R.id.txt_dialog_title).text(textTitle);
    }

    public void setInputPasswordType(){
        editText.setInputMethodPassword();
    }

    public void VisbleButton(boolean bool){
        // GONE also removes the button's space from the layout.
        mSendVerifyBtn.setVisibility(bool ? View.VISIBLE : View.GONE);
    }

    public HBEditText getmEditText() {
        return editText;
    }

    private View.OnClickListener clickListener = new TransPasswordClickListener(this);

    /**
     * Declared without an initializer, so the value initView assigns during construction is not
     * overwritten.
     */
    private AQuery query;

    public interface OnDialogClickListener {
        public void onConfirm();
        public void onCancel();
        public void onSendVerify();
    }
}
