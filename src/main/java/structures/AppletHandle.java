/*
 * Wraps a local applet under its application ID. Messages addressed to the applet go straight to
 * its receive method, and finish destroys it. Messages the applet emits go through putMessage,
 * which routes them by type code to the control applet or to the output thread.
 */
package structures;

import interfaces.AppletBase;
import interfaces.ControlAppletBase;

import messages.AppEventMessage;
import messages.EventMessage;

import threads.ThreadOut;

public class AppletHandle implements Handle {
	AppletBase app;
	int AID;
	ThreadOut t;
	ControlAppletBase ca;

	public AppletHandle(AppletBase a, int aid, ThreadOut th, ControlAppletBase ca) {
		app = a;
		AID = aid;
		t = th;
		this.ca = ca;
	}

	public void send(AppEventMessage m) {
		app.receive(m);
	}

	public void finish() {
		app.destroy();
	}

	public void putMessage(AppEventMessage m) {
		int type = m.getType();
		byte[] data = m.getData();
		EventMessage em;

		// Type 30 hands the whole message to the control applet, tagged with this AID. Type 31
		// keeps only the data, wraps it with the AID, queues it on the output thread and then
		// wakes that thread.
		switch (type) {
		case 30: // message for the control application
			ca.receiveApp(AID, m);
			break;
		case 31: // event forwarded to the output thread
			em = new EventMessage(AID, data);
			t.putMessage(em);
			t.wake();
			break;
		default:
			System.out.println("AppletHandle: type of message " + type
					+ " not implemented");
		}
	}
}
