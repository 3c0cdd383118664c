package structures;

import messages.AppEventMessage;

import threads.AppThreadIn;
import threads.AppThreadOut;

/** Handle of a local application: its messages go out over the application's socket. */
public class ApplicationHandle implements Handle {
	AppThreadIn in;
	AppThreadOut out;

	public ApplicationHandle(AppThreadIn in, AppThreadOut out) {
		this.in = in;
		this.out = out;
	}

	public void send(AppEventMessage m) {
		out.putMessage(m);
		out.wake();
	}
}
