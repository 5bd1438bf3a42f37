/*
 * Shows the splash layout for about two seconds on a background thread, then opens VitaminList and
 * finishes so the splash does not stay in the back stack. The connectivity check picks between two
 * thread bodies that differ only in whether the launch is posted to the UI thread.
 */
package com.mellanix.marathikode;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

public class SplashActivity extends Activity {

    private Thread splashThread;

    /**
     * Only checks that an active network exists, not that it is connected or reachable.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = cm.getActiveNetworkInfo();
        // networkInfo is null when no network is available
        if (activeNetworkInfo != null) {
            return true;
        }
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        if(isNetworkAvailable()) {
            splashThread = new Thread() {
                @Override
                public void run() {
                    try {
                        // wait needs the monitor of the thread object itself. With no notify it
                        // returns after 2000 ms, or early if the thread is interrupted, in which
                        // case the exception is ignored and the launch goes ahead.
                        synchronized (this) {
                            wait(2000);
                        }

                    } catch (InterruptedException e) {
                    }

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Intent i = new Intent(SplashActivity.this,VitaminList.class);
                            startActivity(i);
                            finish();
                        }
                    });

                }
            };
        }
        else 
        {
            // Same delay, but startActivity and finish are called straight from this worker thread
            // rather than through runOnUiThread.
            splashThread = new Thread() {
          @Override
          public void run() {
              try {
                  synchronized (this) {
                      wait(2000);
                  }


              } catch (InterruptedException e) {
              }

              Intent i = new Intent(SplashActivity.this,VitaminList.class);
              startActivity(i);
              finish();
          }
      };
        }
        splashThread.start();
    }
}
