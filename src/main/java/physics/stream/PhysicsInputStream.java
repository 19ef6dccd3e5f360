package physics.stream;

import java.io.InputStream;

/**
 * <p>
 * Base class for the input streams of a physical connection.
 * </p>
 */
public abstract class PhysicsInputStream extends InputStream { }
