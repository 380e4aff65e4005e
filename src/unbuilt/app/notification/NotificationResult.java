/*
 * Exposes a URL and an action id as two strings.
 */
package app.notification;

public interface NotificationResult {

    String getUrl();
    String getActionId();
}
