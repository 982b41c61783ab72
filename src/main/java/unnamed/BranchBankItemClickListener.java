/*
 * Row click handler for the branch list. It puts the row's shown name into the activity's intent
 * as braBankName, sets that intent as the result with code 3 and finishes the selector.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

class BranchBankItemClickListener
        implements View.OnClickListener {
    final BranchBankAdapter adapter;
    final TextView nameView;

    BranchBankItemClickListener(BranchBankAdapter adapter, TextView nameView) {
        this.adapter = adapter;
        this.nameView = nameView;
    }

    public void onClick(View view) {
        // getText() returns a CharSequence, so the extra is stored with putExtra's CharSequence
        // overload, not as a String.
        Intent intent = this.adapter.activity.getIntent().putExtra("braBankName", this.nameView.getText());
        this.adapter.activity.setResult(3, intent);
        this.adapter.activity.finish();
    }
}
