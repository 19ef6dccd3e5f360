/*
 * Callbacks for a long task: start, progress as pos of count, finish, error.
 */
package app.config2;

public interface TaskCallback {

    // 准备开始
    void start();

    void progress(int pos, int count);

    void finished();

    void error(int tag, Throwable t);
}
