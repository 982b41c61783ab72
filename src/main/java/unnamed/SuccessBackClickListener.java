package unnamed;

import android.view.View;

import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.ui.SuccessedActivity;

public class SuccessBackClickListener implements View.OnClickListener {

    final SuccessedActivity activity;

    public SuccessBackClickListener(SuccessedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The done and appeal buttons both act as the system back; clicks on other views are ignored.
        switch (v.getId()) {
        case R.id.button:
        case R.id.appeal_button:
            activity.onBackPressed();
            break;
        }

    }

}
