/*
 * Holds int identifiers named after Google Play services and auth-client titles, messages and
 * buttons. Each is a public static final int, so the compiler copies the value into every caller,
 * and changing a value means recompiling those callers. The 26 values are distinct and cover every
 * value from 0x7f050000 to 0x7f050019 with no gaps.
 */
package com.valvirio.android_googleplay.dq8j.plugin.downloader.resources;

public final class ResourceIds {

    /**
     * Declaration order does not follow value order: this first entry holds 0x7f050014, while the
     * lowest value, 0x7f050000, belongs to the install title further down.
     */
    public static final int auth_client_using_bad_version_title = 0x7f050014;

    public static final int auth_client_needs_enabling_title = 0x7f050015;

    public static final int auth_client_requested_by_msg = 0x7f050019;

    public static final int auth_client_needs_installation_title = 0x7f050016;

    public static final int auth_client_needs_update_title = 0x7f050017;

    public static final int auth_client_play_services_err_notification_msg = 0x7f050018;

    public static final int common_google_play_services_install_text_phone = 0x7f050001;

    public static final int common_google_play_services_install_text_tablet = 0x7f050002;

    public static final int common_google_play_services_install_button = 0x7f050003;

    public static final int common_google_play_services_install_title = 0x7f050000;

    public static final int common_google_play_services_enable_text = 0x7f050005;

    public static final int common_google_play_services_enable_button = 0x7f050006;

    public static final int common_google_play_services_enable_title = 0x7f050004;

    public static final int common_google_play_services_update_text = 0x7f050008;

    /**
     * Related entries are not adjacent in value: this update button takes 0x7f050011, while the
     * update text takes 0x7f050008 and the update title takes 0x7f050007.
     */
    public static final int common_google_play_services_update_button = 0x7f050011;

    public static final int common_signin_button_text = 0x7f050012;

    public static final int common_signin_button_text_long = 0x7f050013;

    public static final int common_google_play_services_network_error_text = 0x7f05000a;

    public static final int common_google_play_services_network_error_title = 0x7f050009;

    public static final int common_google_play_services_invalid_account_text = 0x7f05000c;

    public static final int common_google_play_services_invalid_account_title = 0x7f05000b;

    public static final int common_google_play_services_unknown_issue = 0x7f05000d;

    public static final int common_google_play_services_unsupported_text = 0x7f05000f;

    public static final int common_google_play_services_unsupported_title = 0x7f05000e;

    public static final int common_google_play_services_unsupported_date_text = 0x7f050010;

    public static final int common_google_play_services_update_title = 0x7f050007;
}
