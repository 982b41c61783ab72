/*
 * Binds bank cards into list rows for MyBankCardsActivity. Each row shows a bank logo chosen by
 * the card's ylbankcode, the bank and account names, a badge for the bound card, the card's tail
 * digits, and a frame that marks the card whose number matches the activity's current selection.
 * Tapping a row hands that card to BankCardPickListener, which returns it to the screen's caller.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.adapter.BaseAdapterHelper;
import com.valdafen.houbankfinance.adapter.QuickAdapter;
import com.valdafen.houbankfinance.entity.HBBankCard;
import com.valdafen.houbankfinance.ui.account.MyBankCardsActivity;
import com.valdafen.houbankfinance.utils.StringUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

public class BankCardAdapter extends QuickAdapter<HBBankCard> {
    final MyBankCardsActivity activity;

    public BankCardAdapter(MyBankCardsActivity activity, Context context, int resId) {
        super(context, resId);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseAdapterHelper helper, HBBankCard item) {
        bindBankCard(helper, item);
    }

    protected void bindBankCard(BaseAdapterHelper helper, HBBankCard item) {
        ImageView icon = (ImageView) helper.getView(R.id.iv_icon);
        TextView name = (TextView) helper.getView(R.id.tv_bank_name);
        TextView flag = (TextView) helper.getView(R.id.tv_bind_flag);
        TextView account = (TextView) helper.getView(R.id.tv_user_real_name);
        TextView number = (TextView) helper.getView(R.id.tv_bank_number);
        ImageView frame = (ImageView) helper.getView(R.id.iv_select_flag);
        // The logo address is built by putting the card's ylbankcode into a fixed pattern, and the
        // image loads asynchronously with the activity's display options.
        ImageLoader.getInstance().displayImage(String.format("http://test2.finance-app.example/images/bank_logon/bank_%s.png", item.getYlbankcode()), icon, MyBankCardsActivity.getImageOptions(this.activity));
        name.setText(item.getBank_name());
        if (item.isBinding()) {
            flag.setVisibility(View.VISIBLE);
        } else {
            flag.setVisibility(View.GONE);
        }
        account.setText(item.getAccount_name());
        // Only the tail of the card number is shown, formatted through the card_tail_format string
        // resource.
        number.setText(this.activity.getString(R.string.card_tail_format, new Object[]{StringUtil.getTailNumber(item.getCard_number())}));
        // The selected frame is chosen by comparing card number strings, so a row is highlighted
        // when its number equals the activity's selected number and any other row gets the normal
        // frame.
        if (item.getCard_number().equals(MyBankCardsActivity.getSelectedCardNumber(this.activity))) {
            frame.setImageResource(R.drawable.bank_card_frame_selected);
        } else {
            frame.setImageResource(R.drawable.bank_card_frame_normal);
        }
        // A new listener is set on every bind because rows are recycled; it captures this item, so
        // a tap returns the card the row currently shows.
        helper.getView().setOnClickListener(new BankCardPickListener(this, item));
    }
}
