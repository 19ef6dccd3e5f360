/*
 * Minimal lifecycle interface with one start and one stop method.
 */
package physics.link;

public interface Lifecycle2 {
     void start();

     void stop();
}
