// Stand-in for Notifee's NotificationModel: a notification to show.
package app.notifee.core.model;

public class NotificationModel {
}
