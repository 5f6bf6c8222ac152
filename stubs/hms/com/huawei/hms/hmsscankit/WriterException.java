// Stand-in for the HMS Scan Kit's WriterException: a code bitmap could not be built.
package com.huawei.hms.hmsscankit;

public class WriterException extends Exception {
    public WriterException(String message) {
        super(message);
    }
}
