// Stand-in for the New Relic Android agent (com.newrelic.agent.android:android-agent, not served by
// Maven Central): implemented by instrumented classes so the agent can hand them a trace. The
// agent's build plugin would add the setter where a class leaves it out; here a default does.
package com.newrelic.agent.android.api.v2;

import com.newrelic.agent.android.tracing.Trace;

/** A class that keeps the agent's current trace. */
public interface TraceFieldInterface {
    default void _nr_setTrace(Trace trace) {
    }
}
