package com.obmetia.baseliabrary.common.http;

import java.io.IOException;

/**
 * Thrown by the request interceptor when the device has no network connection.
 */
public class NoNetWorkException extends IOException {

    /**
     * As an IOException, it can pass through calls that declare only IOException.
     */
    public NoNetWorkException() {
        super("No network connection");
    }
}
