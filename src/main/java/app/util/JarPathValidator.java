/*
 * Accepts every path: validate returns true for any argument, including null, without inspecting
 * the string.
 */
package app.util;

public class JarPathValidator {
    public boolean validate(String cyberSec3rdPartToolWrapperJarPath) {
        return true;
    }
}
