/*
 * Creates an EaseUser whose name is always lower-cased, so "Bot" and "bot" give the same user.
 */
package com.rx.hx.domain;

import com.hyphenate.easeui.domain.EaseUser;

public class RobotUser extends EaseUser {

    public RobotUser(String username) {
        // username must be lowercase
        super(username.toLowerCase());
    }

}
