package com.renvenix.physics.params;

/**
 * Options handed to an Analyzer to change how a reply is parsed or a request built.
 */
public class ParseOptions {
}
