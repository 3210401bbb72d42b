// Stand-in for Sentry Android's activity lifecycle integration: starts a transaction per activity.
package io.sentry.android.core;

public class ActivityLifecycleIntegration {
}
