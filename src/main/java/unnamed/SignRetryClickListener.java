/*
 * Asks the sign fragment to load its data again by calling fetchData on every click.
 */
package unnamed;

import android.view.View;

import com.valdafen.houbankfinance.ui.account.order.SignFragment;

public class SignRetryClickListener implements View.OnClickListener {
    final SignFragment fragment;

    public SignRetryClickListener(SignFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.fetchData();
    }
}
