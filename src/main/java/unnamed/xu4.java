/*
 * Maps each upstream value to an inner source and emits the inner sources' values one source after
 * another. y picks a coordinator by error mode. Class a is used for every mode except IMMEDIATE
 * and records errors through its d field; when delayErrors is set (END mode) it keeps draining
 * until the end. Class b is used for IMMEDIATE and fails on the first error. Both queue upstream
 * values and drain them in a loop guarded by their AtomicInteger counter. Each subscribes to the
 * next inner source only after its inner observer reports completion by clearing an active flag.
 */
package unnamed;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Maps each upstream value into a source and concatenates them into one single sequence of elements.
 *
 * @param <T> the upstream value type
 * @param <U> the output value type
 */
public final class xu4<T, U> extends k1<T, U> {
  final ze2<? super T, ? extends gv4<? extends U>> b;
  final int c;
  final bt1 d;

  public xu4(gv4<T> source, ze2<? super T, ? extends gv4<? extends U>> mapper, int prefetch, bt1 errorMode) {
    super(source);
    this.b = mapper;
    this.d = errorMode;
    // The prefetch floor is 8: a prefetch of 2 becomes 8, while 16 stays 16. It sizes the fallback
    // queue.
    this.c = Math.max(8, prefetch);
  }

  @Override
  public void y(iv4<? super U> observer) {
    // When fv4.b returns true the subscription is settled there and no coordinator is created.
    if (fv4.b(a, observer, b)) {
      return;
    }

    // IMMEDIATE uses b with the observer wrapped in lq6. Other modes use a, with delayErrors true
    // only for END.
    if (d == bt1.IMMEDIATE) {
      lq6<U> serial = new lq6<U>(observer);
      a.a(new b<T, U>(serial, b, c));
    } else {
      a.a(new a<T, U>(observer, b, c, d == bt1.END));
    }
  }

  static final class a<T, R> extends AtomicInteger implements iv4<T>, si1 {
    private static final long serialVersionUID = -6951100001833242599L;
    final iv4<? super R> a;
    final ze2<? super T, ? extends gv4<? extends R>> b;
    final int c;
    final boolean f;
    final a_2<R> e;
    final rp d;
    qw6<T> g;
    si1 h;
    /**
     * j marks upstream done, k marks disposal and i marks an inner source in flight. l stores the
     * mode from b; 0 means values arrive through d and are queued.
     */
    volatile boolean j;
    volatile boolean k;
    volatile boolean i;
    int l;

    a(iv4<? super R> downstream, ze2<? super T, ? extends gv4<? extends R>> mapper, int prefetch, boolean delayErrors) {
      this.a = downstream;
      this.b = mapper;
      this.c = prefetch;
      this.f = delayErrors;
      this.d = new rp();
      this.e = new a_2<R>(downstream, this);
    }

    /**
     * k is set first so that a drain loop already running sees it and clears the queue.
     */
    @Override
    public void a() {
      this.k = true;
      this.h.a();
      this.e.a();
      this.d.d();
    }

    /**
     * Runs only when yi1.f accepts the new upstream. Mode 1 marks the upstream done and drains at
     * once. Mode 2 waits for d calls to drain. Any other case gets a fresh queue of capacity c.
     */
    @Override
    public void b(si1 upstream) {
      if (yi1.f(this.h, upstream)) {
        this.h = upstream;
        boolean isFuseable = upstream instanceof cs5;
        if (isFuseable) {
          ds5 fuseable = (cs5) upstream;
          int mode = fuseable.c(3);
          if (mode == 1) {
            this.l = mode;
            this.g = fuseable;
            this.j = true;
            this.a.b(this);
            this.c();
            return;
          }

          if (mode == 2) {
            this.l = mode;
            this.g = fuseable;
            this.a.b(this);
            return;
          }
        }

        this.g = new v47<T>(this.c);
        this.a.b(this);
      }
    }

    // Drains the queue, subscribing to one inner source at a time
    void c() {
      if (this.getAndIncrement() != 0) {
        return;
      }

      iv4<? super R> downstream = this.a;
      qw6<T> queue = this.g;
      boolean delayErrors = this.f;
      rp errors = this.d;
      while (true) {
        // While an inner source is active nothing is polled, so a pass only decrements the
        // counter.
        if (!this.i) {
          if (this.k) {
            queue.clear();
            return;
          }

          // Without delayErrors a recorded error ends the stream here, but only between inner
          // sources.
          if (!delayErrors) {
            if (errors.get() != null) {
              queue.clear();
              this.k = true;
              errors.e(downstream);
              return;
            }
          }

          boolean done = this.j;
          Object value;
          try {
            value = queue.poll();
          }
          catch (Throwable ex) {
            nu1.a(ex);
            this.k = true;
            this.h.a();
            errors.c(ex);
            errors.e(downstream);
            return;
          }

          boolean empty = value == null;
          // Upstream done with an empty queue ends the stream through errors.e(downstream),
          // whether or not an error was recorded.
          if (done) {
            if (empty) {
              this.k = true;
              errors.e(downstream);
              return;
            }
          }

          if (!empty) {
            gv4 source;
            try {
              source = this.b.apply(((T) value));
              Objects.requireNonNull(source, "The mapper returned a null ObservableSource");
            }
            catch (Throwable ex) {
              nu1.a(ex);
              this.k = true;
              this.h.a();
              queue.clear();
              errors.c(ex);
              errors.e(downstream);
              return;
            }

            // A qg7 source is read synchronously through get and emitted without subscribing; a
            // null value is skipped. An error from get is recorded and the loop continues, so in
            // non-delayed mode the next pass's error check ends the stream.
            if ((source instanceof qg7)) {
              qg7 supplier = ((qg7) source);
              Object supplied;
              try {
                supplied = supplier.get();
              }
              catch (Throwable ex) {
                nu1.a(ex);
                errors.c(ex);
                continue;
              }

              if ((supplied == null) || this.k) {
                continue;
              }

              downstream.d(((R) supplied));
              continue;
            }

            // i is set before subscribing because the inner source may complete during the call.
            // Its onComplete then clears i and calls c, which only bumps the counter for the
            // running loop.
            this.i = true;
            source.a(this.e);
          }
        }

        if (this.decrementAndGet() == 0) {
          break;
        }
      }
    }

    @Override
    public void d(T value) {
      // In fused modes the upstream holds the values itself, so d only triggers a drain.
      if (this.l == 0) {
        this.g.offer(value);
      }

      this.c();
    }

    @Override
    public void onComplete() {
      this.j = true;
      this.c();
    }

    @Override
    public void onError(Throwable error) {
      // Marks done and drains only when d.c accepts the error.
      if (this.d.c(error)) {
        this.j = true;
        this.c();
      }
    }

    /**
     * One inner observer is reused for every inner source; each new subscription passes its
     * disposable to yi1.c.
     */
    static final class a_2<R> extends AtomicReference<si1> implements iv4<R> {
      private static final long serialVersionUID = 2620149119579502636L;
      final iv4<? super R> a;
      final a<?, R> b;

      a_2(iv4<? super R> downstream, a<?, R> parent) {
        this.a = downstream;
        this.b = parent;
      }

      void a() {
        yi1.b(this);
      }

      @Override
      public void b(si1 upstream) {
        yi1.c(this, upstream);
      }

      @Override
      public void d(R value) {
        this.a.d(value);
      }

      @Override
      public void onComplete() {
        a<?, R> parent = this.b;
        // Clearing i lets the next drain pass poll the following upstream value.
        parent.i = false;
        parent.c();
      }

      @Override
      public void onError(Throwable error) {
        a<?, R> parent = this.b;
        if (parent.d.c(error)) {
          // Without delayErrors the upstream is disposed at the first inner error, and the drain
          // loop then reports it.
          if (!parent.f) {
            parent.h.a();
          }

          parent.i = false;
          parent.c();
        }
      }
    }

  }

  /**
   * Coordinator for IMMEDIATE mode: i marks upstream done, h disposal and g an inner source in
   * flight. j stores the mode from b. Any error disposes everything and goes straight to the
   * downstream.
   */
  static final class b<T, U> extends AtomicInteger implements iv4<T>, si1 {
    private static final long serialVersionUID = 8828587559905699186L;
    final iv4<? super U> a;
    final ze2<? super T, ? extends gv4<? extends U>> b;
    final int d;
    final a<U> c;
    qw6<T> e;
    si1 f;
    volatile boolean i;
    volatile boolean h;
    volatile boolean g;
    int j;

    b(iv4<? super U> downstream, ze2<? super T, ? extends gv4<? extends U>> mapper, int prefetch) {
      this.a = downstream;
      this.b = mapper;
      this.d = prefetch;
      this.c = new a<U>(downstream, this);
    }

    @Override
    public void a() {
      this.h = true;
      this.c.a();
      this.f.a();
      // The queue is cleared here only when no drain is running; otherwise the running loop sees h
      // and clears it.
      if (this.getAndIncrement() == 0) {
        this.e.clear();
      }
    }

    @Override
    public void b(si1 upstream) {
      if (yi1.f(this.f, upstream)) {
        this.f = upstream;
        if (upstream instanceof cs5) {
          ds5 fuseable = (cs5) upstream;
          int mode = fuseable.c(3);
          if (mode == 1) {
            this.j = mode;
            this.e = fuseable;
            this.i = true;
            this.a.b(this);
            this.c();
            return;
          }

          if (mode == 2) {
            this.j = mode;
            this.e = fuseable;
            this.a.b(this);
            return;
          }
        }

        this.e = new v47<T>(this.d);
        this.a.b(this);
      }
    }

    // Drains the queue, subscribing to one inner source at a time
    void c() {
      if (this.getAndIncrement() != 0) {
        return;
      }

      do {
        if (this.h) {
          this.e.clear();
          return;
        }

        if (!this.g) {
          boolean done = this.i;
          Object value;
          try {
            value = this.e.poll();
          }
          catch (Throwable ex) {
            nu1.a(ex);
            this.a();
            this.e.clear();
            this.a.onError(ex);
            return;
          }

          boolean empty = value == null;
          if (done) {
            if (empty) {
              this.h = true;
              this.a.onComplete();
              break;
            }
          }

          if (!empty) {
            gv4 source;
            try {
              source = this.b.apply(((T) value));
              Objects.requireNonNull(source, "The mapper returned a null ObservableSource");
            }
            catch (Throwable ex) {
              nu1.a(ex);
              this.a();
              this.e.clear();
              this.a.onError(ex);
              return;
            }

            this.g = true;
            source.a(this.c);
          }
        }
      } while (this.decrementAndGet() != 0);
    }

    @Override
    public void d(T value) {
      // Values arriving after done are dropped.
      if (this.i) {
        return;
      }

      if (this.j == 0) {
        this.e.offer(value);
      }

      this.c();
    }

    /**
     * Called when an inner source completes; clearing g lets the loop take the next value.
     */
    void e() {
      this.g = false;
      this.c();
    }

    @Override
    public void onComplete() {
      if (this.i) {
        return;
      }

      this.i = true;
      this.c();
    }

    @Override
    public void onError(Throwable error) {
      // An error after done is not forwarded downstream; it goes to pf6.g instead.
      if (this.i) {
        pf6.g(error);
        return;
      }

      this.i = true;
      this.a();
      this.a.onError(error);
    }

    static final class a<U> extends AtomicReference<si1> implements iv4<U> {
      private static final long serialVersionUID = -7449079488798789337L;
      final iv4<? super U> a;
      final b<?, ?> b;

      a(iv4<? super U> downstream, b<?, ?> parent) {
        this.a = downstream;
        this.b = parent;
      }

      void a() {
        yi1.b(this);
      }

      @Override
      public void b(si1 upstream) {
        yi1.c(this, upstream);
      }

      @Override
      public void d(U value) {
        this.a.d(value);
      }

      @Override
      public void onComplete() {
        this.b.e();
      }

      /**
       * An inner error disposes the coordinator and reaches the downstream at once, without
       * waiting for the queue.
       */
      @Override
      public void onError(Throwable error) {
        this.b.a();
        this.a.onError(error);
      }
    }

  }

}
