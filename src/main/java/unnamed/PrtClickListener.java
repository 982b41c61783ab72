/*
 * Footer click handler for a BasePrtActivity: a click on foot_layout is forwarded to the
 * activity's click-load listener when one is set, and any other view id is ignored.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.base.BasePrtActivity;

/**
 * 错误事件监听
 */
public class PrtClickListener implements OnClickListener {
	// activity
	final BasePrtActivity activity;

	public PrtClickListener(final BasePrtActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.foot_layout:
			// 重新拉取
			if (BasePrtActivity.getClickLoadListener(activity) != null) {
				BasePrtActivity.getClickLoadListener(activity).onClick(v);
			}
			break;
		}

	}
}
