package structures;

import messages.AppEventMessage;

/** What LocalApplications sends an application's messages through. */
public interface Handle {
	public void send(AppEventMessage m);
}
