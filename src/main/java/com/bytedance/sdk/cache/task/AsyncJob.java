package com.bytedance.sdk.cache.task;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class AsyncJob<T> {

  /**
   * One shared thread runs all jobs in submission order, so saves and queries never overlap.
   */
  private static ExecutorService executor = Executors.newSingleThreadExecutor();
  private static final Handler mainHandler = new Handler(Looper.getMainLooper());

  public final void execute() {
    executor.execute(new Runnable() {
      public void run() {
        // If compute throws, the error is printed and onResult is called with null, so the
        // callback still gets an answer.
        try {
          deliverResult(compute());
        } catch (Exception e) {
          e.printStackTrace();
          deliverResult(null);
        }
      }
    });
  }

  protected abstract T compute();

  /**
   * Posts to the main looper, so onResult always runs on the UI thread.
   */
  private void deliverResult(final T result) {
    mainHandler.post(new Runnable() {
      public void run() {
        onResult(result);
      }
    });
  }

  protected void onResult(T result) {
  }
}
