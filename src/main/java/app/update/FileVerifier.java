/*
 * Checks a file against a check code and returns whether it passes.
 */
package app.update;

import java.io.File;

public interface FileVerifier {

    boolean verify(String checkCode, File patchFile);
}
