package com.renvenix.physics.connector;

/**
 * The connector (vehicle interface) a link is set up for.
 */
public interface Connector {
}
