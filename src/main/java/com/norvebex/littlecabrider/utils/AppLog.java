/*
 * Logging switches and no-op logging methods: both flags work out to false, and each log method
 * has an empty body, so log calls do nothing.
 */
package com.norvebex.littlecabrider.utils;

import android.content.Intent;

public class AppLog
{
	public static final boolean isDebug = false;
	public static final boolean showLog = isDebug && false;

	public static void log(String tag, String message)
	{
	}
	public static void logE(String tag, String message)
	{
	}
	public static void logE(String tag, Exception e)
	{
	}
	public static void logBR(String tag, Intent intent)
	{
	}

	public static final boolean showEncryptDecrypt = isDebug && false;
	/**
	 * Truncates to at most nthChar characters: ("abcdef", 3) gives "abc", ("ab", 3) gives "ab",
	 * and null gives "". A negative nthChar makes substring throw.
	 */
	public static String pickFirstToNthCharacter(String s, int nthChar){
		if(s==null)
			return "";
		else return s.length()<nthChar?s:s.substring(0,nthChar);
	}
}
