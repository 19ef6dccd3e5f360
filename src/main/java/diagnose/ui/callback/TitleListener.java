package diagnose.ui.callback;

/**
 * Receives a title string to display.
 */
public interface TitleListener {
    void setTitle(String s);
}
