/*
 * Sends debug messages to the Android log only when enabled.
 */
package app.http;

import android.util.Log;

public class Logger {

	public static boolean enabled = false;
	
	public static void log(String tag, String msg){
		if(enabled)Log.d(tag, msg);
	}
}
