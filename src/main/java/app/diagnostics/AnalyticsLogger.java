package app.diagnostics;

import android.text.TextUtils;
import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Formatter;
import java.util.Locale;

/**
 * Logger writing under the "MobclickAgent" tag when enabled.
 * Long messages are split into chunks.
 */
public class AnalyticsLogger {

    /**
     * Default tag for every convenience method. The log* methods take their own tag parameter,
     * which hides this field inside them.
     */
    private static String tag = "MobclickAgent";
    /**
     * Single switch for all output: every path ends in a log* method that checks this flag. When
     * it is false the *Localized and *Format methods still format their message before the check.
     */
    public static boolean enabled = false;
    /**
     * These codes are read only by the switches in printChunked, which map 1 to 5 onto Log.v,
     * Log.d, Log.i, Log.w and Log.e. Any other code prints nothing.
     */
    private static final int LEVEL_DEBUG = 2;
    private static final int LEVEL_ERROR = 5;
    private static final int LEVEL_INFO = 3;
    private static final int LEVEL_VERBOSE = 1;
    private static final int LEVEL_WARN = 4;
    /**
     * Largest piece handed to one Log call. A 4500-character message goes out as pieces of 2000,
     * 2000 and 500 characters.
     */
    private static int maxChunkSize = 2000;


    /**
     * Static methods only, so no instances.
     */
    private AnalyticsLogger() {
    }

    /**
     * Logs debug message with locale.
     */
    public static void debugLocalized(Locale locale, String format, Object... args) {
        try {
            // The given locale controls number and date formatting. An unknown conversion or a
            // missing argument throws here and lands in the catch below.
            String message = (new Formatter(locale)).format(format, args).toString();
            logDebug(tag, message, null);
        } catch (Throwable e) {
            // Formatting failures are reported as an ERROR stack trace under the class tag instead
            // of being thrown to the caller.
            errorThrowable(e);
        }
    }

    /**
     * Logs info message with locale.
     */
    public static void infoLocalized(Locale locale, String format, Object... args) {
        try {
            String message = (new Formatter(locale)).format(format, args).toString();
            logInfo(tag, message, null);
        } catch (Throwable e) {
            errorThrowable(e);
        }
    }

    /**
     * Logs error message with locale.
     */
    public static void errorLocalized(Locale locale, String format, Object... args) {
        try {
            String message = (new Formatter(locale)).format(format, args).toString();
            logError(tag, message, null);
        } catch (Throwable e) {
            errorThrowable(e);
        }
    }

    /**
     * Logs verbose message with locale.
     */
    public static void verboseLocalized(Locale locale, String format, Object... args) {
        try {
            String message = (new Formatter(locale)).format(format, args).toString();
            logVerbose(tag, message, null);
        } catch (Throwable e) {
            errorThrowable(e);
        }
    }

    /**
     * Logs warning message with locale.
     */
    public static void warnLocalized(Locale locale, String format, Object... args) {
        try {
            String message = (new Formatter(locale)).format(format, args).toString();
            logWarn(tag, message, null);
        } catch (Throwable t) {
            errorThrowable(t);
        }
    }

    /**
     * Logs throwable at WARN level.
     */
    public static void warnThrowable(Throwable throwable) {
        // A null message makes printChunked skip the text part and print only the stack trace.
        logWarn(tag, null, throwable);
    }

    /**
     * Formats and logs debug message when the pattern contains '%';
     * otherwise uses the pattern as tag and the first argument as message.
     */
    public static void debugFormat(String format, Object... args) {
        try {
            String message;
            // A '%' anywhere in the pattern selects formatting mode. Without one, the pattern is
            // treated as a tag, not as text.
            if (format.contains("%")) {
                // No locale is passed, so the Formatter uses the default locale, unlike the
                // *Localized methods.
                message = (new Formatter()).format(format, args).toString();
                logDebug(tag, message, null);
            } else {
                // A null array yields an empty message. An empty array, or a first argument that
                // is not a String, throws and is reported by the catch. Further arguments are
                // ignored.
                message = args != null ? (String)args[0] : "";
                // The pattern becomes the log tag here, so the class tag is not used on this path.
                logDebug(format, message, null);
            }
        } catch (Throwable e) {
            errorThrowable(e);
        }
    }

    /**
     * Formats and logs info message when the pattern contains '%';
     * otherwise uses the pattern as tag and the first argument as message.
     */
    public static void infoFormat(String format, Object... args) {
        try {
            String message;
            if (format.contains("%")) {
                message = (new Formatter()).format(format, args).toString();
                logInfo(tag, message, null);
            } else {
                message = args != null ? (String)args[0] : "";
                logInfo(format, message, null);
            }
        } catch (Throwable e) {
            errorThrowable(e);
        }
    }

    /**
     * Formats and logs error message when the pattern contains '%';
     * otherwise uses the pattern as tag and the first argument as message.
     */
    public static void errorFormat(String format, Object... args) {
        try {
            String message;
            if (format.contains("%")) {
                message = (new Formatter()).format(format, args).toString();
                logError(tag, message, null);
            } else {
                message = args != null ? (String)args[0] : "";
                logError(format, message, null);
            }
        } catch (Throwable e) {
            errorThrowable(e);
        }
    }

    /**
     * Formats and logs verbose message when the pattern contains '%';
     * otherwise uses the pattern as tag and the first argument as message.
     */
    public static void verboseFormat(String format, Object... args) {
        try {
            String message;
            if (format.contains("%")) {
                message = (new Formatter()).format(format, args).toString();
                logVerbose(tag, message, null);
            } else {
                message = args != null ? (String)args[0] : "";
                logVerbose(format, message, null);
            }
        } catch (Throwable e) {
            errorThrowable(e);
        }
    }

    /**
     * Formats and logs warning message when the pattern contains '%';
     * otherwise uses the pattern as tag and the first argument as message.
     */
    public static void warnFormat(String format, Object... args) {
        try {
            String message;
            if (format.contains("%")) {
                message = (new Formatter()).format(format, args).toString();
                logWarn(tag, message, null);
            } else {
                message = args != null ? (String)args[0] : "";
                logWarn(format, message, null);
            }
        } catch (Throwable t) {
            errorThrowable(t);
        }
    }

    /**
     * Logs throwable at DEBUG level.
     */
    public static void debugThrowable(Throwable throwable) {
        logDebug(tag, null, throwable);
    }

    /**
     * Logs info message with throwable.
     */
    public static void infoWithCause(String message, Throwable throwable) {
        logInfo(tag, message, throwable);
    }

    /**
     * Logs throwable at ERROR level.
     */
    public static void errorThrowable(Throwable throwable) {
        // Every formatting method uses this as its failure report. It passes no message, so only
        // the stack trace is printed.
        logError(tag, null, throwable);
    }

    /**
     * Logs throwable at INFO level.
     */
    public static void infoThrowable(Throwable throwable) {
        logInfo(tag, null, throwable);
    }

    /**
     * Logs throwable at VERBOSE level.
     */
    public static void verboseThrowable(Throwable throwable) {
        logVerbose(tag, null, throwable);
    }

    /**
     * Logs debug message with throwable.
     */
    public static void debugWithCause(String message, Throwable throwable) {
        logDebug(tag, message, throwable);
    }

    /**
     * Logs info message.
     */
    public static void info(String message) {
        logInfo(tag, message, null);
    }

    /**
     * Logs error message with throwable.
     */
    public static void errorWithCause(String message, Throwable throwable) {
        logError(tag, message, throwable);
    }

    /**
     * Logs verbose message with throwable.
     */
    public static void verboseWithCause(String message, Throwable throwable) {
        logVerbose(tag, message, throwable);
    }

    /**
     * Logs warning message with throwable.
     */
    public static void warnWithCause(String message, Throwable throwable) {
        logWarn(tag, message, throwable);
    }

    /**
     * Logs debug message.
     */
    public static void debug(String message) {
        logDebug(tag, message, null);
    }

    /**
     * Logs info message with throwable.
     */
    public static void logInfo(String tag, String message, Throwable throwable) {
        // The gate sits in the five log* methods so every public entry point shares it. When
        // disabled, printChunked is never reached.
        if (enabled) {
            printChunked(LEVEL_INFO, tag, message, throwable);
        }
    }

    /**
     * Logs error message.
     */
    public static void error(String message) {
        logError(tag, message, null);
    }

    /**
     * Logs verbose message.
     */
    public static void verbose(String message) {
        logVerbose(tag, message, null);
    }

    /**
     * Logs warning message.
     */
    public static void warn(String message) {
        logWarn(tag, message, null);
    }

    /**
     * Logs debug message with throwable.
     */
    public static void logDebug(String tag, String message, Throwable throwable) {
        if (enabled) {
            printChunked(LEVEL_DEBUG, tag, message, throwable);
        }
    }

    /**
     * Logs error message with throwable.
     */
    public static void logError(String tag, String message, Throwable throwable) {
        if (enabled) {
            printChunked(LEVEL_ERROR, tag, message, throwable);
        }
    }

    /**
     * Logs verbose message with throwable.
     */
    public static void logVerbose(String tag, String message, Throwable throwable) {
        if (enabled) {
            printChunked(LEVEL_VERBOSE, tag, message, throwable);
        }
    }

    /**
     * Logs warning message with throwable.
     */
    public static void logWarn(String tag, String message, Throwable throwable) {
        if (enabled) {
            printChunked(LEVEL_WARN, tag, message, throwable);
        }
    }

    /**
     * Converts Throwable stack trace to String.
     */
    public static String stackTraceToString(Throwable exception) {
        StringWriter stringWriter = null;
        PrintWriter printWriter = null;
        String result = "";

        try {
            stringWriter = new StringWriter();
            printWriter = new PrintWriter(stringWriter);
            // A null exception throws here, and the catch leaves the result as "".
            exception.printStackTrace(printWriter);
            printWriter.flush();
            stringWriter.flush();
            result = stringWriter.toString();
        } catch (Throwable ignored) {
            // Ignore
        } finally {
            try {
                if (stringWriter != null) {
                    stringWriter.close();
                }
            } catch (Throwable ignored) {
                // Ignore
            }

            if (printWriter != null) {
                printWriter.close();
            }
        }

        // Empty on any failure. printChunked treats an empty trace as nothing to print.
        return result;
    }

    /**
     * Prints the message in chunks and the throwable's stack trace at the specified log level.
     */
    private static void printChunked(int logLevel, String tag, String message, Throwable throwable) {
        // Null or empty text is skipped, but the throwable below is still printed.
        if (!TextUtils.isEmpty(message)) {
            int totalLength = message.length();
            int chunkEnd = maxChunkSize;
            // At most 100 pieces go out, so text past 100 × 2000 = 200,000 characters is never
            // printed. A message of exactly 200,000 characters still fits.
            int chunkStart = 0;

            // Print message in chunks (max 100 iterations)
            for (int i = 0; i < 100; i++) {
                // The comparison is strict, so a message of exactly 2000 characters is printed
                // whole as the final piece, not as 2000 plus an empty one.
                if (totalLength > chunkEnd) {
                    String chunk = message.substring(chunkStart, chunkEnd);

                    switch (logLevel) {
                        case LEVEL_VERBOSE:
                            Log.v(tag, chunk);
                            break;
                        case LEVEL_DEBUG:
                            Log.d(tag, chunk);
                            break;
                        case LEVEL_INFO:
                            Log.i(tag, chunk);
                            break;
                        case LEVEL_WARN:
                            Log.w(tag, chunk);
                            break;
                        case LEVEL_ERROR:
                            Log.e(tag, chunk);
                            break;
                        default:
                            break;
                    }

                    // The next piece starts where this one ended, so no character is repeated or
                    // skipped between pieces.
                    chunkStart = chunkEnd;
                    chunkEnd += maxChunkSize;
                } else {
                    String finalChunk = message.substring(chunkStart, totalLength);

                    switch (logLevel) {
                        case LEVEL_VERBOSE:
                            Log.v(tag, finalChunk);
                            break;
                        case LEVEL_DEBUG:
                            Log.d(tag, finalChunk);
                            break;
                        case LEVEL_INFO:
                            Log.i(tag, finalChunk);
                            break;
                        case LEVEL_WARN:
                            Log.w(tag, finalChunk);
                            break;
                        case LEVEL_ERROR:
                            Log.e(tag, finalChunk);
                            break;
                        default:
                            break;
                    }
                    // Leaves the loop after the last piece. Without it, the remaining iterations
                    // would print the same tail again.
                    break;
                }
            }
        }

        // The stack trace follows the message and goes out in one Log call, without splitting,
        // whatever its length.
        if (throwable != null) {
            String stackTrace = stackTraceToString(throwable);
            if (!TextUtils.isEmpty(stackTrace)) {
                switch (logLevel) {
                    case LEVEL_VERBOSE:
                        Log.v(tag, stackTrace);
                        break;
                    case LEVEL_DEBUG:
                        Log.d(tag, stackTrace);
                        break;
                    case LEVEL_INFO:
                        Log.i(tag, stackTrace);
                        break;
                    case LEVEL_WARN:
                        Log.w(tag, stackTrace);
                        break;
                    case LEVEL_ERROR:
                        Log.e(tag, stackTrace);
                        break;
                    default:
                        break;
                }
            }
        }
    }
}
