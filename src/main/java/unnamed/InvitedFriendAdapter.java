/*
 * Binds invited friends into rows of the invite list: a circular avatar loaded from the friend's
 * litimg address with the invite-icon loader options, the user name, and the invitation time
 * formatted by FormatUtil.getHBDateFormat.
 */
package unnamed;

import android.content.Context;

import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.adapter.BaseAdapterHelper;
import com.valdafen.houbankfinance.adapter.QuickAdapter;
import com.valdafen.houbankfinance.entity.InvitedFriend;
import com.valdafen.houbankfinance.ui.account.MyInviteActivity;
import com.valdafen.houbankfinance.utils.FormatUtil;
import com.valdafen.houbankfinance.utils.ImageManager;
import com.valdafen.houbankfinance.views.HBCircleImageView;

public class InvitedFriendAdapter extends QuickAdapter<InvitedFriend> {
    final MyInviteActivity activity;

    public InvitedFriendAdapter(MyInviteActivity activity, Context context, int resId) {
        super(context, resId);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseAdapterHelper helper, InvitedFriend item) {
        bindFriend(helper, item);
    }

    protected void bindFriend(BaseAdapterHelper helper, InvitedFriend item) {
        ((HBCircleImageView) helper.getView(R.id.zd_avatar)).setUrl(item.getLitimg(), ImageManager.UNIVERSAL_IMAGE_LOADER_INVITE_ICON);
        ((HBCircleImageView) helper.getView(R.id.zd_avatar)).hideStroke();
        helper.setText(R.id.tv_invite_name, item.getUserName());
        helper.setText(R.id.tv_invite_date, FormatUtil.getHBDateFormat(item.getInvitedTime()));
    }
}
