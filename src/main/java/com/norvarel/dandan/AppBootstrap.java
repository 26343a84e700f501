package com.norvarel.dandan;

/**
 * The app's setup at start.
 */
public class AppBootstrap {

    public void init() {
    }
}
