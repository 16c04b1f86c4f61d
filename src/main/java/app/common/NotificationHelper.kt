/*
 * Returns a notification builder tied to a single app-wide channel on API 26 and later. On first
 * use it creates that channel with low importance, using the app name and a description from
 * resources. Older versions get a builder with no channel. Callers only use createBuilder, which
 * picks the path from the running SDK level.
 */
package app.common

import android.annotation.TargetApi
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import app.AppStrings

class NotificationHelper {
    companion object ChannelFactory {
        @TargetApi(26)
        private fun createChannel(context: Context, channelId: String, importance: Int) {
            val appName = context.getString(AppStrings.app_name)
            val description = context
                    .getString(AppStrings.notifications_channel_description)
            val notificationManager = context
                    .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // The existence check means repeated createBuilder calls reuse the channel instead of
            // recreating it, so its first settings stay in place.
            if (notificationManager.getNotificationChannel(channelId) == null) {
                val mChannel = NotificationChannel(channelId, appName, importance)
                mChannel.description = description
                notificationManager.createNotificationChannel(mChannel)
            }
        }

        fun createBuilder(context: Context): NotificationCompat.Builder {
            // The id is built from the package name, so "pkg" gives "pkg.NOTIFICATION_MPLUS",
            // shared by every notification.
            val channelId = "${context.packageName}.NOTIFICATION_MPLUS"
            // The channel must exist before a builder uses its id on O and later, so it is created
            // first. createChannel is only reached on this branch, which matches its API 26
            // target.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                createChannel(context, channelId, NotificationManager.IMPORTANCE_LOW)
                NotificationCompat.Builder(context, channelId)
            } else NotificationCompat.Builder(context)
        }
    }
}
