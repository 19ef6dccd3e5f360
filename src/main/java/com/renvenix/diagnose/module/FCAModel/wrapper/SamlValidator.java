/*
 * Accepts every token, including null, without reading it.
 */
package com.renvenix.diagnose.module.FCAModel.wrapper;

public class SamlValidator {
    public boolean validate(String token) {
        return true;
    }
}
