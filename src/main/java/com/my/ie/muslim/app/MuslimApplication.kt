/*
 * Sets up process-wide services when the application starts. The name of the current process is
 * looked up, and only in a process whose name contains ":azan" does WebView get its own data
 * directory and WorkManager get initialized by hand. The ad helper is initialized in every
 * process.
 */
package com.my.ie.muslim.app

import android.app.ActivityManager
import android.os.Build
import android.os.Process
import android.webkit.WebView
import androidx.work.Configuration
import androidx.work.WorkManager
import com.my.ie.common.base.BaseApplication
import app.util.DebugFlags
import ad.mediation.base.AdsHelper

class MuslimApplication : BaseApplication() {

  /**
   * Returns an empty string when no running process has this pid, so the ":azan" check in onCreate
   * is false.
   */
  private fun currentProcessName(): String {
    val pid = Process.myPid()
    // look up the name of the current process among the running app processes
    val manager = getSystemService(ACTIVITY_SERVICE) as ActivityManager
    for (processInfo in manager.runningAppProcesses) {
      if (processInfo.pid == pid) {
        return processInfo.processName
      }
    }
    return ""
  }

  override fun onCreate() {
    super.onCreate()
    val currentProcess = currentProcessName()
    // the ":azan" process gets its own WebView data directory
    if (currentProcess.contains(":azan")) {
      // WebView.setDataDirectorySuffix exists only from API 28, and it must run before any WebView
      // is created in the process.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        val processName = "azan"
        WebView.setDataDirectorySuffix(processName)
      }
      // WorkManager.initialize throws IllegalStateException if WorkManager is already initialized
      // in this process.
      val config  = Configuration.Builder().build()
      WorkManager.initialize(this, config)
    }

    AdsHelper.init(BaseApplication.getInstance(), DebugFlags.isAdTestMode(), "YOUR_ADS_APP_ID")

  }
}
