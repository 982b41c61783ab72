/*
 * List adapter for HBMessageActivity that binds each Message to a row with its title, a shortened
 * date and a banner icon.
 */
package unnamed;

import android.content.Context;

import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.adapter.BaseAdapterHelper;
import com.valdafen.houbankfinance.adapter.QuickAdapter;
import com.valdafen.houbankfinance.entity.Message;
import com.valdafen.houbankfinance.ui.finance.HBMessageActivity;
import com.valdafen.houbankfinance.utils.FormatUtil;
import com.valdafen.houbankfinance.views.HBBannerImageView;

public class MessageAdapter extends QuickAdapter {
    final HBMessageActivity activity;

    public MessageAdapter(HBMessageActivity hBMessageActivity, Context context, int i) {
        super(context, i);
        this.activity = hBMessageActivity;
    }

    @Override
    protected void convert(BaseAdapterHelper baseAdapterHelper, Object obj) {
        // Items are cast to Message, so the adapter's data must hold only Message objects.
        bindMessage(baseAdapterHelper, (Message) obj);
    }

    protected void bindMessage(BaseAdapterHelper baseAdapterHelper, Message message) {
        baseAdapterHelper.setText(R.id.tv_message_title, message.getTitle());
        // The push date is reformatted from yyyy/MM/dd HH:mm:ss to yyyy/MM/dd, which keeps the day
        // and drops the time of day.
        baseAdapterHelper.setText(R.id.tv_message_date, FormatUtil.parseDate(message.getPushDate(), "yyyy/MM/dd HH:mm:ss", "yyyy/MM/dd"));
        HBBannerImageView hBBannerImageView = (HBBannerImageView) baseAdapterHelper.getView(R.id.iv_message_icon);
        hBBannerImageView.setUrl(message.getIconUrl());
        // The icon's initial height is taken from the activity's screen width, after its URL is
        // set.
        hBBannerImageView.setInitHeight(HBMessageActivity.getScreenWidth(this.activity));
    }
}
