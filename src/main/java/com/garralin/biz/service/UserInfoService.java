package com.garralin.biz.service;

public interface UserInfoService {
    /**
     * Returns a String result for the given credentials.
     */
    String login(String userName, String password);
}
