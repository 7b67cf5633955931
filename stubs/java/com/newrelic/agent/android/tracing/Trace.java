// Stand-in for the New Relic Android agent (com.newrelic.agent.android:android-agent, not served by
// Maven Central): a trace the agent hands to instrumented activities and fragments.
package com.newrelic.agent.android.tracing;

/** One traced span of work; the agent that would fill it in is absent. */
public class Trace {
}
