package com.talnelia.fenbeitong.Utils;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

/**
 * Process helpers.
 */
public class ProcessUtil {

    /**
     * The name of the process with this pid, read from /proc/pid/cmdline, or null when it can't be
     * read.
     */
    public static String getProcessName(int pid) {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            String name = reader.readLine();
            if (name != null) {
                int end = name.indexOf('\0');
                name = (end >= 0 ? name.substring(0, end) : name).trim();
            }
            return name == null || name.isEmpty() ? null : name;
        } catch (IOException e) {
            return null;
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
