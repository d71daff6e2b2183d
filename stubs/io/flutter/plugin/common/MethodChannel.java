// Stand-in for the app's UI framework, which can't be had here: only the result that one method call answers with.
package io.flutter.plugin.common;

public final class MethodChannel {

    private MethodChannel() {
    }

    /** The result of one method call: an error, with a code, message and details, or a success value. */
    public interface Result {
        void error(String code, String message, Object details);

        void success(Object value);
    }
}
