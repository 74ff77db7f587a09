/*
 * Holds one constant key string named for a token, nothing else.
 */
package com.raldanix.app;

public class SettingConsts {

    public static final String KEY_TOKEN = "tkn";

    public SettingConsts() {
    }
}
