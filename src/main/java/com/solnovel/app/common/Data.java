/*
 * Holds one instance, created when the class loads, whose user and version objects are also
 * created once and never replaced. Every caller of the getters therefore shares and changes those
 * same two objects.
 */
package com.solnovel.app.common;

import com.solnovel.app.model.UserBean;
import com.solnovel.app.model.Version;

/**
 * App-wide data held in memory: the signed-in user and the server's version info.
 */
public class Data {
    private static final Data instance = new Data();
    private final UserBean userBean = new UserBean();
    private final Version version = new Version();

    public static Data getInstance() {
        return instance;
    }

    public UserBean getUserBean() {
        return userBean;
    }

    public Version getVersion() {
        return version;
    }
}
