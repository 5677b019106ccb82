/*
 * A single shared logger that writes to Android's Log under one tag, prefixing each message with
 * the calling thread and source position. Every level method runs createMessage, which asks
 * getFunctionName to walk the current stack and pick the first frame outside Thread and Logger.
 * The static debug flag, set by setDebug, silences i, v, d, w and error, while e always logs.
 */
package com.example.paidandemo.utils;

import android.util.Log;

import com.example.paidandemo.httpconfig.Constants;

/**
 * 日志类
 * 统一管理日志输出到控制台，可以在此；统一控制是不是输出某些级别的日志；
 */
public class Logger {
    /**
     * Created eagerly; the private constructor makes this the only instance, so setTag changes the
     * tag for every user.
     */
    private static Logger instance = new Logger();
    /**
     * 日志输出时的TAG
     */
    public String tag = Constants.TAG;
    /**
     * 是否是调试模式,如果是调试模式,就打印日志
     */
    private static boolean debug = true;

    private Logger() {
    }

    /**
     * 获取Logger实例
     *
     * @return Logger对象
     */
    public static Logger getLogger() {
        return instance;
    }

    /**
     * 获得打印Log的点的位置,例如 "[main(1): MyDebug.java:66]"
     *
     * @return "[main(1): MyDebug.java:66]"
     */
    private String getFunctionName() {
        StackTraceElement[] sts = Thread.currentThread().getStackTrace();
        if (sts == null) {
            return null;
        }
        // Frames are scanned from the top: native ones, Thread's own getStackTrace frame and
        // Logger's frames are skipped, so the first frame kept is the code that called the logger.
        for (StackTraceElement st : sts) {
            if (st.isNativeMethod()) {
                continue;
            }
            if (st.getClassName().equals(Thread.class.getName())) {
                continue;
            }
            if (st.getClassName().equals(this.getClass().getName())) {
                continue;
            }
            return "[" + Thread.currentThread().getName() + "("
                    + Thread.currentThread().getId() + "): " + st.getFileName() + ":" + st.getLineNumber() + "]";
        }
        return null;
    }

    /**
     * 为输出的日志添加信息,如线程、文件名、打印日志时行数
     */
    private String createMessage(String str) {
        String functionName = getFunctionName();
        // When no caller frame is found the message is logged without a prefix.
        return functionName != null ? functionName + " - " + str : str;
    }

    public void i(String str) {
        if (debug) {
            str = createMessage(str);
            Log.i(tag, str);
        }
    }

    public void v(String str) {
        if (debug) {
            str = createMessage(str);
            Log.v(tag, str);
        }
    }

    public void d(String str) {
        if (debug) {
            str = createMessage(str);
            Log.d(tag, str);
        }
    }

    /**
     * Unlike the other levels, e ignores the debug flag.
     */
    public void e(String str) {
        str = createMessage(str);
        Log.e(tag, str);
    }

    public void error(Exception e) {
        if (debug) {
            StringBuffer sb = new StringBuffer();
            String name = getFunctionName();
            StackTraceElement[] sts = e.getStackTrace();

            if (name != null) {
                sb.append(name + " - " + e + "\r\n");
            } else {
                sb.append(e + "\r\n");
            }
            // Each frame of the exception's stack becomes its own line, after a header holding the
            // caller position and the exception's toString.
            if (sts != null && sts.length > 0) {
                for (StackTraceElement st : sts) {
                    if (st != null) {
                        sb.append("[ " + st.getFileName() + ":" + st.getLineNumber() + " ]\r\n");
                    }
                }
            }
            Log.e(tag, sb.toString());
        }
    }

    public void w(String str) {
        if (debug) {
            str = createMessage(str);
            Log.w(tag, str);
        }
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * 设置是否为debug,
     *
     * @param debug 是否为debug
     */
    public static void setDebug(boolean debug) {
        Logger.debug = debug;
    }

    /**
     * 判断是否为debug
     *
     * @return 是否为debug
     */
    public static boolean isDebug() {
        return debug;
    }
}
