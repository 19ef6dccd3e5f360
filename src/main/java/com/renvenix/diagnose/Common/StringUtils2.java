package com.renvenix.diagnose.Common;

/**
 * The diagnosis screens' name for {@link app.config2.StringUtils2}.
 */
public class StringUtils2 extends app.config2.StringUtils2 {
}
