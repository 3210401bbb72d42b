// Stand-in for Sentry's scopes: the handle events are captured through.
package io.sentry;

public class c0_2 {
}
