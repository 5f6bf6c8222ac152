// Stand-in for FFmpegKit's session: the return code and output of one finished command.
package com.arthenica.ffmpegkit;

import java.util.Arrays;

/**
 * A concrete class here; FFmpegKit's Session is an interface.
 */
public class Session {
    private final String[] arguments;
    private final ReturnCode returnCode;
    private final String output;

    Session(String[] arguments, int returnCode, String output) {
        this.arguments = arguments;
        this.returnCode = new ReturnCode(returnCode);
        this.output = output;
    }

    public ReturnCode getReturnCode() {
        return returnCode;
    }

    public String getOutput() {
        return output;
    }

    @Override
    public String toString() {
        return "Session{arguments=" + Arrays.toString(arguments) + ", returnCode=" + returnCode + ", output=" + output + "}";
    }
}
