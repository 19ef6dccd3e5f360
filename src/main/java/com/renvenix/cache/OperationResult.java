/*
 * Mutable result holder: numeric status and error code plus title, description and message texts.
 */
package com.renvenix.cache;

public class OperationResult {
    public int status;
    public String title;
    public String description;
    public String message;
    public int errorCode;
}
