// Stand-in for the Fragmentation library's Fragmentation (setup): only the members this project calls.
package me.yokeyword.fragmentation;

/**
 * Holds the exception handler that SupportFragment hands the failures of its fragment
 * transactions to.
 */
public final class Fragmentation {
    // Stack view mode: no debug stack view.
    public static final int NONE = 0;

    private static volatile ExceptionHandler exceptionHandler;

    private Fragmentation() {
    }

    public static Builder builder() {
        return new Builder();
    }

    // Hands e to the installed handler; with none installed it is thrown on.
    static void handleException(Exception e) {
        ExceptionHandler handler = exceptionHandler;
        if (handler == null) {
            throw e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e);
        }
        handler.onException(e);
    }

    public interface ExceptionHandler {
        void onException(Exception e);
    }

    public static final class Builder {
        private ExceptionHandler handler;

        private Builder() {
        }

        // This stand-in draws no stack view, so every mode acts as NONE.
        public Builder stackViewMode(int mode) {
            return this;
        }

        // This stand-in has no debug checks, so the flag has no effect.
        public Builder debug(boolean debug) {
            return this;
        }

        public Builder handleException(ExceptionHandler handler) {
            this.handler = handler;
            return this;
        }

        public void install() {
            exceptionHandler = handler;
        }
    }
}
