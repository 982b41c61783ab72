/*
 * Runs the deferred category open queued by DelayedCategoryClickListener, reading the fragment,
 * category and position back from that listener.
 */
package unnamed;

import com.valdafen.houbankfinance.ui.HBFinancialFragment;

class DelayedCategoryRunnable implements Runnable {
        final DelayedCategoryClickListener host;

        DelayedCategoryRunnable(DelayedCategoryClickListener host) {
            this.host = host;
        }

        public void run() {
            HBFinancialFragment.openCategoryOf(host.fragment, host.category, host.position);
        }
    }
