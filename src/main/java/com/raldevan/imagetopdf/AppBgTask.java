/*
 * Runs a subclass's three steps in order: the setup step inside execute, the work step on a new
 * thread, then the finish step posted to the activity's main thread, where it can touch views.
 */
package com.raldevan.imagetopdf;

import android.app.Activity;

/* Background task: onPreExecute on the caller's thread, doInBackground on a worker thread,
   onPostExecute back on the main thread */
public abstract class AppBgTask {
    private final Activity mActivity;

    public AppBgTask(Activity activity) {
        mActivity = activity;
    }

    public abstract void onPreExecute();

    public abstract void doInBackground();

    public abstract void onPostExecute();

    public void execute() {
        onPreExecute();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // An exception thrown here ends the worker thread before the finish step is
                // posted.
                doInBackground();
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        onPostExecute();
                    }
                });
            }
        }).start();
    }
}
