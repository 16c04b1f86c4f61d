/*
 * Sync service whose adapter does no data sync. Each sync run calls StartupHelper.start with the
 * "ACCOUNT" source. The adapter is static and created once under syncLock, so every instance of
 * the service shares it.
 */
package com.my.ie.muslim.keep_alive.account;

import android.accounts.Account;
import android.app.Service;
import android.content.AbstractThreadedSyncAdapter;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.Intent;
import android.content.SyncResult;
import android.os.Bundle;
import android.os.IBinder;

import app.startup.StartupHelper;

public class SyncService extends Service {

    private static SyncAdapter syncAdapter;
    private static final Object syncLock = new Object();

    @Override
    public IBinder onBind(Intent intent) {
        // Relies on onCreate having already run, which Android does before onBind.
        return syncAdapter.getSyncAdapterBinder();
    }

    @Override
    public void onCreate() {
        synchronized (syncLock) {
            if (syncAdapter == null) {
                // Uses the application context so that the static adapter does not hold on to this
                // service instance.
                syncAdapter = new SyncAdapter(getApplicationContext(), true);
            }
        }
    }

    class SyncAdapter extends AbstractThreadedSyncAdapter {
        public SyncAdapter(Context context, boolean autoInitialize) {
            super(context, autoInitialize);
        }

        @Override
        public void onPerformSync(Account account, Bundle extras, String authority, ContentProviderClient provider, SyncResult syncResult) {
            // Ignores the account, extras, authority, provider and result; it only triggers
            // startup.
            StartupHelper.Companion.start(getContext(), "ACCOUNT");
        }
    }
}
