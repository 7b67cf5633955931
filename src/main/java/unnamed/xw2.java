/*
 * Holds tracking settings: a wait, a per-request interval, a urls value and a retry waterfall. h
 * reads them from an sc3, using the same fallbacks as g's defaults, and a writes them back. The
 * getters return the timings in milliseconds.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class xw2 implements yw2 {
  private final double a;
  private final double b;
  private final ax2 c;
  private final mb3 d;

  private xw2() {
    this.a = 10.0;
    this.b = 0.0;
    this.c = zw2.n();
    this.d = lb3.c();
  }

  private xw2(double trackingWait,
              double secondsPerRequest,
              ax2 urls,
              mb3 retryWaterfall) {
    this.a = trackingWait;
    this.b = secondsPerRequest;
    this.c = urls;
    this.d = retryWaterfall;
  }

  /**
   * Null waterfall entries are skipped: [5, null, 60] gives {5, 60}. An empty or all-null
   * waterfall yields 7, 30, 300 and 1800.
   */
  private double[] f() {
    List<Double> doubles = new ArrayList<>();
    for(int i = 0; i < d.length(); i++) {
      Double retry = d.k(i, null);
      if(retry != null) {
        doubles.add(retry);
      }
    }
    if(doubles.isEmpty()) {
      return new double[] {7.0, 30.0, 300.0, 1800.0};
    } else {
      return qu4.b(doubles);
    }
  }

  public static yw2 g() {
    return new xw2();
  }

  public static yw2 h(sc3 config) {
    double trackingWait = config.m("tracking_wait", 10.0);
    double secondsPerRequest = config.m("seconds_per_request", 0.0);
    ax2 urls = zw2.o(config.h("urls", true));
    mb3 retryWaterfall = config.b("retry_waterfall", true);

    return new xw2(trackingWait, secondsPerRequest, urls, retryWaterfall);
  }

  /**
   * Builds a new object holding these settings.
   */
  @Override
  public sc3 a() {
    sc3 details = rc3.x();

    details.u("tracking_wait", a);
    details.u("seconds_per_request", b);
    details.j("urls", c.a());
    details.p("retry_waterfall", d);

    return details;
  }

  @Override
  public ax2 b() {
    return c;
  }

  @Override
  public long c() {
    // A negative value returns -1 without conversion; the default 0 still goes through fq7.j.
    if(b < 0) {
      return -1;
    }
    return fq7.j(b);
  }

  @Override
  public long[] d() {
    double[] retries = f();
    long[] millis = new long[retries.length];
    for(int i = 0; i < millis.length; i++) {
      // Seconds become rounded milliseconds, e.g. 2.5 gives 2500 and 1800.0 gives 1800000.
      millis[i] = Math.round(retries[i] * 1000);
    }
    return millis;
  }

  @Override
  public long e() {
    return fq7.j(a);
  }
}
