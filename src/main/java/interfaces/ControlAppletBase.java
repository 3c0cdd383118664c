package interfaces;

import java.applet.Applet;

import messages.AppEventMessage;

/** The control applet that runs the demon; it gets the applets' type 30 messages. */
public abstract class ControlAppletBase extends Applet {
	public abstract void receiveApp(int aid, AppEventMessage m);
}
