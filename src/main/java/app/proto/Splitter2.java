/*
 * Class used in two ways. As a splitter, strategy holds the e3_2 split strategy, omitEmptyStrings
 * a flag and lock a matcher; on and onSeparator build instances and splitToList collects the
 * strategy's iterator into an unmodifiable list. Built with the no-argument constructor it acts as
 * a listener queue, where enqueue and drain share strategy and the flag under lock.
 */
package app.proto;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Queue;

public final class Splitter2 {
  public Object strategy;
  public final Object lock;
  public boolean omitEmptyStrings;

  public static Splitter2 on(i2_2 matcher) {
    return new Splitter2(new d2.n_2(matcher, 3));
  }

  public static Splitter2 onSeparator(String str) {
    // An empty separator fails in s2_2.E; a one-character separator goes through a c2_2 matcher
    // and on, longer ones through i1.c.
    s2_2.E(str.length() != 0, "The separator may not be the empty string.");
    if (str.length() != 1) {
      return new Splitter2(new i1.c(str, 5));
    }
    return on(new c2_2(str.charAt(0)));
  }

  /**
   * Only this constructor makes a fresh lock object for enqueue and drain; strategy starts null
   * and the queue is created on the first enqueue.
   */
  public Splitter2() {
    this.lock = new Object();
  }

  public Splitter2(e3_2 splitter) {
    g2_2 lock = g2_2.b;
    this.strategy = splitter;
    this.omitEmptyStrings = false;
    this.lock = lock;
  }

  public Splitter2(e3_2 splitter, boolean z, i2_2 matcher) {
    this.strategy = splitter;
    this.omitEmptyStrings = z;
    this.lock = matcher;
  }

  public Iterable splitLazily(CharSequence charSequence) {
    Objects.requireNonNull(charSequence);
    // Only captures this splitter and the input in c3_2; no splitting happens here.
    return new c3_2(this, charSequence);
  }

  public List splitToList(CharSequence charSequence) {
    // Splits the whole input eagerly; a null input throws before any splitting.
    Iterator it = ((e3_2) this.strategy).e(this, Objects.requireNonNull(charSequence));
    ArrayList arrayList = new ArrayList();
    while (it.hasNext()) {
      arrayList.add((String) it.next());
    }
    return Collections.unmodifiableList(arrayList);
  }

  // As a listener queue, strategy holds the pending listeners and
  // omitEmptyStrings marks that a drain is in progress.
  public void enqueue(r4.h_2 queuedListener) {
    synchronized (this.lock) {
      if (((Queue) this.strategy) == null) {
        this.strategy = new ArrayDeque();
      }
      ((Queue) this.strategy).add(queuedListener);
    }
  }

  public void drain(r4.m_2 task) {
    synchronized (this.lock) {
      if (((Queue) this.strategy) == null) {
        // Nothing has been enqueued yet, so there is nothing to drain.
        return;
      }
      if (this.omitEmptyStrings) {
        // Another drain is already running; its loop keeps polling and reaches the listener just
        // added, so returning here leaves nothing behind.
        return;
      }
      this.omitEmptyStrings = true;
    }
    // Listeners run outside the lock, so one that enqueues more does not deadlock; the flag is
    // cleared under the lock at the moment the queue is found empty.
    while (true) {
      r4.h_2 queuedListener;
      synchronized (this.lock) {
        queuedListener = (r4.h_2) ((Queue) this.strategy).poll();
        if (queuedListener == null) {
          this.omitEmptyStrings = false;
          return;
        }
      }
      queuedListener.a(task);
    }
  }
}
