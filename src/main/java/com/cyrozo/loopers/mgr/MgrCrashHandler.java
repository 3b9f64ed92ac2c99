/*
 * Appends each uncaught exception's stack trace to crash.log under the app's files directory, then
 * passes the exception to the default handler that was installed before init.
 */
package com.cyrozo.loopers.mgr;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;

/** Writes an uncaught exception to crash.log in the app's files, then lets the default handler go on. */
public class MgrCrashHandler implements Thread.UncaughtExceptionHandler {
    private static MgrCrashHandler instance;
    private final Context context;
    private Thread.UncaughtExceptionHandler defaultHandler;

    private MgrCrashHandler(Context context) {
        this.context = context;
    }

    /**
     * The first caller's context is kept, and contexts passed later are ignored.
     */
    public static synchronized MgrCrashHandler getInstance(Context context) {
        if (instance == null) {
            instance = new MgrCrashHandler(context);
        }
        return instance;
    }

    public void init() {
        // Saved so that uncaughtException can chain to it after writing the log.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        if (defaultHandler != this) {
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        try {
            // The true argument opens the file for appending, so earlier crashes stay in the log.
            PrintWriter out = new PrintWriter(new FileWriter(new File(context.getFilesDir(), "crash.log"), true));
            ex.printStackTrace(out);
            out.close();
        } catch (Exception e) {
            Log.e("MgrCrashHandler", e.toString());
        }
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, ex);
        }
    }
}
