/*
 * Turns application events of type 31 into event messages tagged with this object's application
 * id, queues them on the outbound thread and wakes it; type 30 is ignored and other types only
 * print a notice.
 */
package protocols;

import messages.AppEventMessage;
import messages.EventMessage;

import threads.ThreadOut;

public class ApplicationProtocol {

    ThreadOut serverout;
    protected int AID;

    public ApplicationProtocol (ThreadOut serverout) {
	this.serverout = serverout;
	AID = 0;
    }

    public void initAID (int aid) {
	AID = aid;
    }

    public void handleAPPEVENT (AppEventMessage amsg) {
	EventMessage emsg;
	int type;
	byte[] data;

	type = amsg.getType();
	data = amsg.getData();

	switch (type) {
	    
	case 31:
	    // AID is 0 until initAID is called, so events sent before then carry id 0.
	    emsg = new EventMessage(AID, data);
	    serverout.putMessage(emsg);
	    serverout.wake();
	    break;

	case 30:
	    // not implemented
	    break;
	    
	default:
	    System.out.println("ApplicationProtocol: not implemented");
	}
    }


}
