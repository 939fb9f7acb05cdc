/*
 * A checked exception, created either with no message or with a detail message passed to
 * Exception.
 */
package com.common.error;

public class ConfigException extends Exception{
    public ConfigException() {
    }
    public ConfigException(String msg) {
        super(msg);
    }
}
