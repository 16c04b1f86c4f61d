/*
 * Provider with no members of its own; all its behaviour comes from the ActiveAndroid
 * ContentProvider.
 */
package com.my.ie.muslim.keep_alive.account;

import com.activeandroid.content.ContentProvider;

public class AccountProvider extends ContentProvider {
}
