/*
 * ButterKnife view binder for AssignConfirmActivity. bind looks up three required views by id in
 * the source, casts each one and stores it in the target's fields, failing with the quoted field
 * description if a view is missing. unbind clears the same three fields.
 */
package com.valdafen.houbankfinance.ui.account.assign;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.valdafen.houbankfinance.R;

public class AssignConfirmActivity$$ViewBinder<T extends AssignConfirmActivity> implements ViewBinder<T> {
    @Override
    public void bind(final Finder finder, final T target, Object source) {
        // The bankName id fills tvOutWay, so the field name and the layout id differ.
        target.tvOutWay = finder.castView((View) finder.findRequiredView(source,
                R.id.bankName, "field 'tvOutWay'"), R.id.bankName, "field 'tvOutWay'");
        target.ivOutWay = finder
                .castView((View) finder.findRequiredView(source, R.id.iv_out_way, "field 'ivOutWay'"),
                        R.id.iv_out_way, "field 'ivOutWay'");
        target.llOutWay = finder.castView(
                (View) finder.findRequiredView(source, R.id.ll_out_way, "field 'llOutWay'"),
                R.id.ll_out_way, "field 'llOutWay'");
    }

    @Override
    public void unbind(T target) {
        target.tvOutWay = null;
        target.ivOutWay = null;
        target.llOutWay = null;
    }
}
