package threads;

import java.util.concurrent.ThreadFactory;

// Gives each thread it makes the label as its name.
public final class LabeledThreadFactory implements ThreadFactory {
    public final String label;
    public final int variant;

    public LabeledThreadFactory(String label, int variant) {
        this.label = label;
        this.variant = variant;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(runnable, label);
    }
}
