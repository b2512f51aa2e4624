package com.garralin.biz.service;

public interface UserInfoService {
    /**
     * Returns the id of the user with these credentials.
     */
    String login(String userName, String password);
}
