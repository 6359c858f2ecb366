/*
 * Process-wide mutable file names; VideoTrimmerActivity.getResult stores the trimmed file's path
 * in CREATE_FILE_NAME.
 */
package com.obvitia.hiddencamera.appUtils;

public class Constant {
    public static String CREATE_FILE_NAME = "";
    public static String CREATE_TEMP_FILE_NAME = "";
}
