/*
 * Bound service that hands the Android account system the binder of an account authenticator.
 * onCreate builds the authenticator, and onBind returns its binder, creating one on demand if none
 * exists yet. Every authenticator operation returns null, so adding accounts, confirming or
 * updating credentials, fetching tokens and feature checks all produce no result bundle.
 */
package com.my.ie.muslim.keep_alive.account;

import android.accounts.AbstractAccountAuthenticator;
import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

public class AuthenticationService extends Service {

    private AccountAuthenticator authenticator;

    /**
     * Creates the authenticator on first use if onCreate has not yet set one.
     */
    private AccountAuthenticator getAuthenticator() {
        if (authenticator == null)
            authenticator = new AccountAuthenticator(this);

        return authenticator;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return getAuthenticator().getIBinder();
    }

    @Override
    public void onCreate() {

        // Always builds a new authenticator, replacing any earlier one.
        this.authenticator = new AccountAuthenticator(this);
    }

    /**
     * Each override returns null and ignores its arguments.
     */
    class AccountAuthenticator extends AbstractAccountAuthenticator {
        public AccountAuthenticator(Context context) {
            super(context);
        }

        @Override
        public Bundle addAccount(AccountAuthenticatorResponse response, String accountType, String authTokenType, String[] requiredFeatures, Bundle options) {
            return null;
        }

        @Override
        public Bundle confirmCredentials(AccountAuthenticatorResponse response, Account account, Bundle options) {
            return null;
        }

        @Override
        public Bundle editProperties(AccountAuthenticatorResponse response, String accountType) {
            return null;
        }

        @Override
        public Bundle getAuthToken(AccountAuthenticatorResponse response, Account account, String authTokenType, Bundle options) {
            return null;
        }

        @Override
        public String getAuthTokenLabel(String authTokenType) {
            return null;
        }

        @Override
        public Bundle hasFeatures(AccountAuthenticatorResponse response, Account account, String[] features) {
            return null;
        }

        @Override
        public Bundle updateCredentials(AccountAuthenticatorResponse response, Account account, String authTokenType, Bundle options) {
            return null;
        }
    }
}
