/*
 * Base fragment for welcome pages that keeps the default view creation and offers onAnimationStart
 * as an empty hook for subclasses.
 */
package com.valdafen.houbankfinance.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class BaseFirstWelcomeFragment extends Fragment {
    /**
     * The support Fragment default returns null, so a subclass must override this to show any
     * view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }


    public void onAnimationStart() {

    }
}
