/*
 * Applies one loaded page of invited friends to MyInviteActivity. It shows the header and invite
 * count, appends the page to the activity's friend list and adapter, advances the page cursor and
 * decides whether paging ends. A null result restores the tappable footer instead.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.api.benefits.QueryResultInvitedFriend;
import com.valdafen.houbankfinance.ui.account.MyInviteActivity;

public class InvitationsLoadedRunnable implements Runnable {
    final MyInviteActivity activity;
    final QueryResultInvitedFriend friend;

    public InvitationsLoadedRunnable(MyInviteActivity activity, QueryResultInvitedFriend friend) {
        this.activity = activity;
        this.friend = friend;
    }

    @Override
    public void run() {
        this.activity.getView(R.id.layout_title).setVisibility(View.VISIBLE);
        if (this.friend != null) {
            ((TextView) this.activity.getView(R.id.tv_invite_num)).setText(this.friend.getCount());
            // An empty page ends loading: with rows already shown the footer is removed, otherwise
            // the empty view appears.
            if (this.friend.getListSize() <= 0) {
                if (MyInviteActivity.getFriends(this.activity).size() != 0) {
                    this.activity.removeFootView();
                } else {
                    this.activity.showNullView();
                }
                MyInviteActivity.setLoading(this.activity, false);
                return;
            }
            MyInviteActivity.getFriends(this.activity).addAll(this.friend.getData());
            MyInviteActivity.getFriendAdapter(this.activity).addAll(this.friend.getData());
            MyInviteActivity.getFriendAdapter(this.activity).notifyDataSetChanged();
            // The page cursor advances only after a non-empty page has been appended.
            MyInviteActivity.getQueryParam(this.activity).setCurrentAddSelf();
            // Paging stops once the loaded count reaches the server total; for example 20 friends
            // of a total of 20 removes the footer and clears canLoadMore.
            if (MyInviteActivity.getFriends(this.activity).size() >= this.friend.getTotalNum()) {
                this.activity.removeFootView();
                MyInviteActivity.setCanLoadMore(this.activity, false);
            } else {
                MyInviteActivity.setLoading(this.activity, false);
            }
        } else {
            this.activity.showClickableFootView();
            MyInviteActivity.setLoading(this.activity, false);
        }
    }
}
