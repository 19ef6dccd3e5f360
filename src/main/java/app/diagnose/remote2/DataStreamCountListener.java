/*
 * Callback that hands an integer count to setDataStreamCount.
 */
package app.diagnose.remote2;

public interface DataStreamCountListener {
	void setDataStreamCount(int options);
}
