/*
 * Static logger gated by one shared level: each call compares logLevel with its own constant and
 * acts only when logLevel is at or below it. Only the wtf variants pass anything to
 * android.util.Log. The debug, info, warning, error and verbose variants write nothing; their
 * format overloads only run String.format. init takes the level from an InitListener, whose
 * default gives LEVEL_VERBOSE.
 */
package app.util;

import android.util.Log;

/**
 * Android 客户端日志打印工具类
 */
public class Logger {
    
    // 日志级别定义
    public static final int LEVEL_DEBUG = 1;
    public static final int LEVEL_INFO = 2;
    public static final int LEVEL_WARN = 3;
    public static final int LEVEL_ERROR = 4;
    /**
     * VERBOSE is 0, below DEBUG, so LEVEL_VERBOSE enables every level. LEVEL_NONE is 5, and wtf
     * still passes at that level.
     */
    public static final int LEVEL_VERBOSE = 0;
    public static final int LEVEL_NONE = 5;
    
    // 当前日志级别
    public static int logLevel;
    
    /**
     * 设置日志级别
     */
    public static void setLogLevel(int logLevel) {
        Logger.logLevel = logLevel;
    }
    
    /**
     * DEBUG 级别日志 - 不输出
     */
    public static void debug(String tag, String message) {
        if (logLevel <= LEVEL_DEBUG) {
           
        }
    }

    /**
     * INFO 级别日志 - 不输出
     */
    public static void info(String tag, String message) {
        if (logLevel <= LEVEL_INFO) {
           
        }
    }
    
    /**
     * WARN 级别日志 - 不输出
     */
    public static void warning(String tag, String message) {
        if (logLevel <= LEVEL_WARN) {
          
        }
    }

    /**
     * ERROR 级别日志 - 不输出
     */
    public static void error(String tag, String message) {
        if (logLevel <= LEVEL_ERROR) {
           
        }
    }
    
    /**
     * VERBOSE 级别日志 - 不输出
     */
    public static void verbose(String tag, String message) {
        if (logLevel <= LEVEL_VERBOSE) {
           
        }
    }
    
    /**
     * 格式化字符串方法 - DEBUG 级别 - 不输出
     */
    public static void debug(String tag, String format, Object... args) {
        if (logLevel <= LEVEL_DEBUG) {
            if (args.length > 0) {
                // Formatting runs only when arguments are given, so a format string that does not
                // match its arguments can throw IllegalFormatException here.
                String.format(format, args);
            }
        }
    }

    /**
     * 格式化字符串方法 - INFO 级别 - 不输出
     */
    public static void info(String tag, String format, Object... args) {
        if (logLevel <= LEVEL_INFO) {
            if (args.length > 0) {
                String.format(format, args);
            }
        }
    }
    
    /**
     * 格式化字符串方法 - WARN 级别 - 不输出
     */
    public static void warning(String tag, String format, Object... args) {
        if (logLevel <= LEVEL_WARN) {
            if (args.length > 0) {
                String.format(format, args);
            }
        }
    }

    /**
     * 格式化字符串方法 - ERROR 级别 - 不输出
     */
    public static void error(String tag, String format, Object... args) {
        if (logLevel <= LEVEL_ERROR) {
            if (args.length > 0) {
                String.format(format, args);
            }
        }
    }
    
    /**
     * 格式化字符串方法 - VERBOSE 级别 - 不输出
     */
    public static void verbose(String tag, String format, Object... args) {
        if (logLevel <= LEVEL_VERBOSE) {
            if (args.length > 0) {
                String.format(format, args);
            }
        }
    }
    
    /**
     * WTF 级别日志
     */
    public static void wtf(String tag, String message) {
        // Any level from 0 to 5 passes, so wtf is silenced only when logLevel is above LEVEL_NONE.
        if (logLevel <= LEVEL_NONE) {
            Log.wtf(tag, message);
        }
    }
    
    /**
     * 格式化字符串方法 - WTF 级别
     */
    public static void wtf(String tag, String format, Object... args) {
        if (logLevel <= LEVEL_NONE) {
            // With no arguments the text is logged as given, so a lone % needs no escaping.
            Log.wtf(tag, args.length > 0 ? String.format(format, args) : format);
        }
    }
    
    // Throwable 重载方法，仅 WTF 级别输出
    public static void error(String tag, String message, Throwable throwable) {
        if (logLevel <= LEVEL_ERROR) {
           
        }
    }
    
    public static void warning(String tag, String message, Throwable throwable) {
        if (logLevel <= LEVEL_WARN) {
           
        }
    }
    
    public static void debug(String tag, String message, Throwable throwable) {
        if (logLevel <= LEVEL_DEBUG) {
           
        }
    }
    
    public static void info(String tag, String message, Throwable throwable) {
        if (logLevel <= LEVEL_INFO) {
           
        }
    }
    
    public static void verbose(String tag, String message, Throwable throwable) {
        if (logLevel <= LEVEL_VERBOSE) {
           
        }
    }
    
    public static void wtf(String tag, String message, Throwable throwable) {
        if (logLevel <= LEVEL_NONE) {
            // Passes the throwable along so Log.wtf records its stack trace with the message.
            Log.wtf(tag, message, throwable);
        }
    }

    /**
     * Applies the log level the listener gives.
     */
    public static void init(InitListener listener) {
        // The listener must not be null; its level replaces any level set earlier.
        setLogLevel(listener.getLogLevel());
    }

    public static class InitListener {
        /**
         * A plain class, so new InitListener() can be passed as is to enable every level, or a
         * subclass can override this method to pick another level.
         */
        public int getLogLevel() {
            return LEVEL_VERBOSE;
        }
    }
}
