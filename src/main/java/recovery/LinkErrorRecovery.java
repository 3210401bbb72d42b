package recovery;

import com.facebook.soloader.A_2;

/**
 * Tries to recover from a failed native link by preparing the sources again; true means try the load again.
 */
public interface LinkErrorRecovery {
    boolean reunpackAndRetry(UnsatisfiedLinkError error, A_2[] soSources);
}
