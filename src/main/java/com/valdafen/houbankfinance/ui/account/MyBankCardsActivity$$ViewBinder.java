/*
 * Binds MyBankCardsActivity's view fields from a finder source. Each lookup is required by id and
 * cast to the field's type. The add-card row also gets a BankCardAddClickListener. unbind sets the
 * same seven fields back to null.
 */
package com.valdafen.houbankfinance.ui.account;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.valdafen.houbankfinance.R;

import unnamed.BankCardAddClickListener;

public class MyBankCardsActivity$$ViewBinder<T extends MyBankCardsActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.returnbackbtn = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.returnbackbtn,
                "field 'returnbackbtn'"), R.id.returnbackbtn, "field 'returnbackbtn'");
        target.ivHeadIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_head_icon,
                "field 'ivHeadIcon'"), R.id.iv_head_icon, "field 'ivHeadIcon'");
        target.ivHeadLine = (View) finder.findRequiredView(source, R.id.iv_head_line, "field 'ivHeadLine'");
        target.walletlogo = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.walletlogo,
                "field 'walletlogo'"), R.id.walletlogo, "field 'walletlogo'");
        target.actionbartitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.actionbartitle,
                "field 'actionbartitle'"), R.id.actionbartitle, "field 'actionbartitle'");
        // Kept in a local because the same view is both cast into llAddBankCard and given the
        // click listener. The description names both the field and the method for the finder's
        // error message.
        View view = (View) finder.findRequiredView(source, R.id.ll_add_bank_card,
                "field 'llAddBankCard' and method 'll_add_bank_card'");
        target.llAddBankCard = (LinearLayout) finder.castView(view, R.id.ll_add_bank_card, "field 'llAddBankCard'");
        // The listener is built with this binder and the target activity.
        view.setOnClickListener(new BankCardAddClickListener(this, target));
        target.ptfListview = (PullToRefreshListView) finder.castView((View) finder.findRequiredView(source, R.id.ptf_listview,
                "field 'ptfListview'"), R.id.ptf_listview, "field 'ptfListview'");
    }

    @Override
    public void unbind(T target) {
        // Clears every field bound above, so the activity stops holding references to these views.
        target.returnbackbtn = null;
        target.ivHeadIcon = null;
        target.ivHeadLine = null;
        target.walletlogo = null;
        target.actionbartitle = null;
        target.llAddBankCard = null;
        target.ptfListview = null;
    }
}
