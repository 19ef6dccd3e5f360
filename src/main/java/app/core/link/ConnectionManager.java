package app.core.link;

import physics.link.BaseConnection;

/**
 * Holds the one link to the vehicle interface that the app talks through.
 */
public class ConnectionManager {
	private static ConnectionManager instance;

	private BaseConnection connection;

	public static synchronized ConnectionManager getInstance() {
		if (instance == null) {
			instance = new ConnectionManager();
		}
		return instance;
	}

	/** The current link, or null when no interface is connected. */
	public BaseConnection getConnection() {
		return connection;
	}

	/** Stops waiting for replies on the current link; the link stays open. */
	public void stopCommunication() {
		if (connection != null) {
			connection.setCommand_wait(false);
		}
	}

	/** Closes the current link and forgets it. */
	public void closeConnection() {
		if (connection != null) {
			connection.closeDevice();
		}
		connection = null;
	}

	/** Forgets a lost link without closing it, so the next connect starts anew. */
	public void resetConnection() {
		connection = null;
	}
}
