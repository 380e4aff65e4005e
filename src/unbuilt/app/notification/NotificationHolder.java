/*
 * Pairs a Notification with the NotificationResult that belongs to it.
 */
package app.notification;

public interface NotificationHolder {

    Notification getNotification();
    NotificationResult getResult();
}
