// Stand-in for Notifee's MethodCallResult: told once a call finishes, with its error or result.
package app.notifee.core.interfaces;

public interface MethodCallResult {
    void onComplete(Exception e, Object result);
}
