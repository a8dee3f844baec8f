/*
 * Buffers touch samples and, when a gesture ends, reports a thinned set of them. recordEvent
 * copies each MotionEvent into a TouchPoint and adds it to the list. An exact ACTION_UP triggers
 * flushEvents, which reports the points newest-first and then empties the list. Access to the list
 * is guarded by a lock that all instances share.
 */
package com.bytedance.bdturing;

import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

class TouchEventBatcher {
  class TouchPoint {
    float pressure;
    float touchMajor;
    float x;
    float y;
    long eventTime;
    int action;
  }

  /**
   * Static, so separate batchers also wait on each other.
   */
  private static ReentrantLock lock = new ReentrantLock();
  private List<TouchPoint> touchEvents = new ArrayList<>();

  public void recordEvent(MotionEvent motionEvent) {
    TouchPoint point = new TouchPoint();
    point.pressure = motionEvent.getPressure();
    point.touchMajor = motionEvent.getTouchMajor();
    point.x = motionEvent.getX();
    point.y = motionEvent.getY();
    point.eventTime = motionEvent.getEventTime();
    point.action = motionEvent.getAction();

    try {
      // If the thread is interrupted while waiting, this point is dropped and only the stack trace
      // is printed.
      lock.lockInterruptibly();
      touchEvents.add(point);
      lock.unlock();
    } catch (InterruptedException e) {
      e.printStackTrace();
    }

    if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
      flushEvents();
    }
  }

  private void flushEvents() {
    try {
      lock.lockInterruptibly();
      int last = touchEvents.size() - 1;
      // Reports are paced from the newest timestamp. Index 0 is always reported, whatever its
      // time.
      double t = touchEvents.get(last).eventTime;
      // Walk back from the last point, reporting one roughly every 33 ms plus the first one
      for (int i = last; i >= 0; i--) {
        TouchPoint point = touchEvents.get(i);
        // Example: the last point is at 1000, so t is 1000. After that point is reported, t
        // becomes 966.67. A point at 990 is then skipped and a point at 960 is reported.
        if (t < point.eventTime && i != 0) {
          continue;
        }
        TouchEventReporter.report(
            point.eventTime,
            point.pressure,
            point.touchMajor,
            point.action,
            point.x,
            point.y);
        // Lowered from the previous threshold, not reset to the reported point's time, so the
        // spacing stays on a fixed grid.
        t -= 33.3333;
        Logger2.log("onTouch", " " + point.eventTime + " " + point.action);
      }
      touchEvents.clear();
      lock.unlock();
    } catch (InterruptedException e) {
      e.printStackTrace();
    }
  }
}
