package interfaces;

import java.applet.Applet;

import messages.AppEventMessage;

/** An applet that the demon opens and sends events to. */
public abstract class AppletBase extends Applet {
	public abstract void receive(AppEventMessage m);
}
