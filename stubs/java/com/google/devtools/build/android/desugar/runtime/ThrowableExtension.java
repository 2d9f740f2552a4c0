// Stand-in for the desugar runtime (com.google.devtools.build.android.desugar.runtime).
package com.google.devtools.build.android.desugar.runtime;

/**
 * Throwable helpers that desugared code calls instead of the Throwable methods.
 */
public class ThrowableExtension {

    public static void printStackTrace(Throwable throwable) {
        throwable.printStackTrace();
    }
}
