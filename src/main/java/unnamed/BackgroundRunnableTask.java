/*
 * Runs an arbitrary Runnable in an AsyncTask's doInBackground and reports any Exception it throws
 * through AQUtility.report; the String result is always null.
 */
package unnamed;

import android.os.AsyncTask;

import com.androidquery.util.AQUtility;

public class BackgroundRunnableTask extends AsyncTask<Void, Void, String> {

    private final Runnable runnable;

    public BackgroundRunnableTask(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    protected String doInBackground(Void... params) {
        try {
            runnable.run();
        } catch (Exception e) {
            AQUtility.report(e);
        }
        return null;
    }
}
