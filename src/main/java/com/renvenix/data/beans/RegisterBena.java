package com.renvenix.data.beans;

import java.io.Serializable;

/**
 * Payload of passport_service.register; no caller reads a field of it, the reply's code and msg stand in BaseResult.
 */
public class RegisterBena implements Serializable {
}
