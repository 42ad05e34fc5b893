package torrilor.jiemeng3;

import android.content.Context;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

/**
 * Crash handler: writes the stack trace to crash.log in the app's files dir, then hands the
 * crash on to the handler that was the default before it.
 */
public class CrashHandler {
    public static final String CRASH_FILE = "crash.log";

    public static Thread.UncaughtExceptionHandler getAppExceptionHandler(Context context) {
        final File file = new File(context.getFilesDir(), CRASH_FILE);
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        return new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable throwable) {
                try (PrintWriter writer = new PrintWriter(new FileWriter(file))) {
                    throwable.printStackTrace(writer);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (previous != null) {
                    previous.uncaughtException(thread, throwable);
                }
            }
        };
    }
}
