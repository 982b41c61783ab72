package com.valdafen.houbankfinance.ui.account;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import unnamed.BankCardAddClickListener;

/**
 * ButterKnife finds this binder by the name pattern Target$$ViewBinder and calls it from
 * ButterKnife.bind.
 */
public class MyBankCardsActivity$$ViewBinder<T extends MyBankCardsActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails if the view is absent; the quoted text names the field in that
        // failure message.
        target.returnbackbtn = (ImageView) finder.castView((View) finder.findRequiredView(source, 2131297104,
                "field 'returnbackbtn'"), 2131297104, "field 'returnbackbtn'");
        target.ivHeadIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, 2131297105,
                "field 'ivHeadIcon'"), 2131297105, "field 'ivHeadIcon'");
        target.ivHeadLine = (View) finder.findRequiredView(source, 2131296287, "field 'ivHeadLine'");
        target.walletlogo = (LinearLayout) finder.castView((View) finder.findRequiredView(source, 2131296286,
                "field 'walletlogo'"), 2131296286, "field 'walletlogo'");
        target.actionbartitle = (TextView) finder.castView((View) finder.findRequiredView(source, 2131297106,
                "field 'actionbartitle'"), 2131297106, "field 'actionbartitle'");
        View view = (View) finder.findRequiredView(source, 2131296298,
                "field 'llAddBankCard' and method 'll_add_bank_card'");
        target.llAddBankCard = (LinearLayout) finder.castView(view, 2131296298, "field 'llAddBankCard'");
        // The add-card click goes through this listener, which is given the target activity.
        view.setOnClickListener(new BankCardAddClickListener(this, target));
        target.ptfListview = (PullToRefreshListView) finder.castView((View) finder.findRequiredView(source, 2131296296,
                "field 'ptfListview'"), 2131296296, "field 'ptfListview'");
    }

    @Override
    public void unbind(T target) {
        // Clears every bound field so the activity no longer holds its views after unbinding.
        target.returnbackbtn = null;
        target.ivHeadIcon = null;
        target.ivHeadLine = null;
        target.walletlogo = null;
        target.actionbartitle = null;
        target.llAddBankCard = null;
        target.ptfListview = null;
    }
}
