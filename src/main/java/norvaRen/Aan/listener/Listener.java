package norvaRen.Aan.listener;

/**
 * Callbacks for incoming content; onClosed carries no content.
 */
public interface Listener {
    void onMessage(String content);
    void onClosed();
    void onText(String content);
}
