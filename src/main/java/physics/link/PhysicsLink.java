package physics.link;

import app.device.physics.NotificationFieldHolder;

/**
 * Exposes one physical connection together with its mode, its connection object and the matcher
 * that checks received data.
 */
public interface PhysicsLink {

	/**
	 * Get linkMode
	 *
	 * @return linkMode
	 */
	int getLinkMode();


	/**
	 * Get physics class
	 *
	 * @return physics class instance
	 */
	BaseConnection getPhysics();

	/**
	 * Get the AssistsMatcher instance
	 *
	 * @return AssistsMatcher instance
	 */
	AssistsMatcher getAssitsPhysicsMatcher();

	/**
	 * 设置连接过程公共参数
	 *
	 * @param nfh {@link NotificationFieldHolder}
	 */
	void setLinkParameters(final NotificationFieldHolder nfh);

	/**
	 * Set the AssistsMatcher instance
	 *
	 * @param matcher AssistsMatcher instance
	 */
	void setAssitsPhysicsMatcher(final AssistsMatcher matcher);
}
