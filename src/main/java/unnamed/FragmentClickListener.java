/*
 * Click handler for a slide fragment's footer: a click on foot_layout is forwarded to the
 * fragment's click-load listener, if one is set.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.base.BaseSlideFragment;

/**
 * 错误事件监听
 */
public class FragmentClickListener implements OnClickListener {
	// fragment
	final BaseSlideFragment fragment;

	public FragmentClickListener(final BaseSlideFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		// Clicks from any other view id fall through the switch and do nothing.
		switch (v.getId()) {
			case R.id.foot_layout:
				// 重新拉取
				if (BaseSlideFragment.getClickLoadListener(fragment) != null) {
					BaseSlideFragment.getClickLoadListener(fragment).onClick(v);
				}
				break;
		}

	}
}
