package com.norvarel.open.qbase.account;

/**
 * Sent when the member signs in or out.
 */
public class LoginEvent {
    private final boolean login;

    public LoginEvent(boolean login) {
        this.login = login;
    }

    public boolean isLogin() {
        return login;
    }
}
