/*
 * Dispatches protocol messages for a local demon. Commands launch a browser page or a local
 * application, and events are handed to the local applications. Session updates edit a session
 * table. Requests of the RASK, MASK and JASK kinds are answered at once with a reply message built
 * with the value 28. Each outgoing message is placed on the ThreadOut and then woken so it is
 * sent. The UID granted by a login acceptance is used in RANS replies and in LOGOUT, and both a
 * login answer and a logout replace the session table with an empty one.
 */
package protocols;

import interfaces.ControlAppletBase;

import main.Local;

import messages.CommandMessage;
import messages.EventMessage;
import messages.JansMessage;
import messages.JaskMessage;
import messages.JoinMessage;
import messages.LogaccMessage;
import messages.LogoutMessage;
import messages.MansMessage;
import messages.MaskMessage;
import messages.Message;
import messages.RansMessage;
import messages.RaskMessage;
import messages.SupdMessage;

import netscape.javascript.JSObject;

import structures.DemonSessionTable;
import structures.LocalApplications;

import threads.ThreadOut;

public class DemonProtocol extends Protocol {

    ThreadOut out;
    static int counter;
    int port;
    LocalApplications apps;
    ControlAppletBase ca;
    Local local;
    /**
     * Stays 0 until a LOGACC with a nonzero uid arrives.
     */
    int UID;

    /**
     * Replaced by a new empty table on LOGACC and on LOGOUT, so a reference taken earlier keeps
     * pointing at the old table.
     */
    public DemonSessionTable dst;

    public DemonProtocol (ThreadOut o, int p, LocalApplications a,
			  ControlAppletBase ca, Local local) {
	// A null control applet is only reported here; runApplet later needs it to reach the browser
	// window.
	if (ca == null) {
	    System.out.println("DemonProtocol: control application parameter"+
			       " is null");
	}
	out = o; 
	dst = new DemonSessionTable();
        UID = 0;
	port = p;
	apps = a;
	this.ca = ca;
	this.local = local;
    }

    public void handleCOMMAND (Message message) {
	CommandMessage msg;
	int at, param, aid, sid;

	msg = (CommandMessage) message;

	at = msg.getAT();
	param = msg.getPARAM();
	aid = msg.getAID();
	sid = msg.getSID();
	
	System.out.println("DEMON: COMMAND message received");
	System.out.println("DEMON: Running application type "+
			   at+" with params "+param+" with number "+aid+" in session "+
			   sid);
	
	// Type 19 stores the id in local and opens a fixed page through runApplet; type 18 starts a
	// local application on this protocol's port; other types only print.
	switch (at) {

	case 19:
	    local.setAID(aid);
	    System.out.println("DemonProtocol: running applet");
	    runApplet("http://apps.example:8888/ceg/spec/app/Search.html", aid,
		      "plugin");
	    break;
	case 18: 
		System.out.println("DemonProtocol: running application");
	    local.runApplication(aid, port);
	    break;
	default:
	    System.out.println("Demon Protocol: not implemented ");
	}
    }
    
    public void handleEVENT (Message message) {

	EventMessage msg;
	byte[] data;
	int len, aid;

	msg = (EventMessage) message;
	data = msg.getData();
	aid = msg.getAID();
	len = msg.getLen();

	System.out.println("DEMON: EVENT message received");
	System.out.println("DEMON: app "+aid+" data ");

	// len must not exceed data.length, or indexing past the array throws.
	for (int i=0; i<len; i++) {
	    System.out.print(data[i]);
	}
	System.out.println("");

	apps.send(msg);
	
    }

    public void handleRASK (Message message) {
	RaskMessage msg;
	RansMessage reply;
	int luid, sid, at;
	
	msg = (RaskMessage) message;
	luid = msg.getLocalUID();
	sid = msg.getSID();
	at = msg.getAT();
	
	// The reply echoes the asked type, local id and session, and adds this client's UID.
	reply = new RansMessage(at, luid, UID, sid, 28);
	out.putMessage(reply);
	out.wake();
    }

    public void handleSUPD (Message message) {

	SupdMessage msg;
        int param, sid, uid, at;
	String name;
	
	msg = (SupdMessage) message;
	param = msg.getPARAM();
	sid = msg.getSID();
	uid = msg.getUID();
	at = msg.getAT();
	name = msg.getName();

	System.out.println("DEMON: SUPD message received");
	System.out.println("DEMON: SID"+sid+" AT "+at+" UID "+uid+
			   " param "+param);
	
	// Values 23 to 25 change the session table; 26 and 27 only log a login or logout.
	switch (param) {
	
	case 23:
	    dst.addUser(sid, at, uid, name);
	    break;

	case 24:
	    // uid 0 removes the whole session
	    if (uid==0) {
		dst.removeSession(sid);
	    }
	    else {
		dst.removeUser(sid, uid);
	    }
		
	    break;

	case 25:
	    // notify dst
	    dst.master(sid, uid, name);
	    break;

	case 26:
	    System.out.println("DEMON: user "+uid+" name "+	
			       name+" logged in"); 
	    break;

	case 27:
	    System.out.println("DEMON: user "+uid+" name "+
			       name+" logged out");
	    break;

	default:
	    System.out.println("DEMON: param "+param+
			       " not implemented yet");
	}
    }
	
    public void handleMASK (Message message) {

	MaskMessage msg;
	MansMessage reply;
	int uid, sid;
	
	msg = (MaskMessage) message;
	sid = msg.getSID();
	uid = msg.getUID();
	
	reply = new MansMessage(sid, uid, 28);
	out.putMessage(reply);
	out.wake();
    }

    public void handleLOGACC (Message message) {

	int uid;
        
	uid = ((LogaccMessage) message).getUID();

	// Any login answer, even a refusal, drops the previous session table.
	dst = new DemonSessionTable();

	System.out.println("DEMON: LOGACC message received");
	
	// A uid of 0 means refusal, and UID then keeps its earlier value.
	if (uid!=0) {
	    System.out.println("DEMON: user accepted witch number "+uid);
	    UID = uid;
	}
	else {
	    System.out.println("DEMON: access refused");
	}
	    
    }

    public void handleJASK (Message message) {

	JaskMessage msg;
	JansMessage reply;
	int uid, sid, at;

	msg = (JaskMessage) message;
	uid = msg.getUID();
	sid = msg.getSID();
	at = msg.getAT();
	
	reply = new JansMessage(at, sid, uid, 28);
	out.putMessage(reply);
	out.wake();
    }

    public void sendJOIN(int sid, int type) {
	int t = dst.getType(sid);

	// fall back to the given type when the session type is 17
	if (t==17) {
	    t = type;
        }

	// For example, if getType(5) returns 17 and type is 19, the message is JOIN(19, 5); any other
	// stored type is sent unchanged.
	JoinMessage msg = new JoinMessage(t, sid);
	out.putMessage(msg);
	out.wake();
    }

    public void sendFINISH() {
    }

    public void sendEVENT() {
    }

    public void sendRJOIN() {
    }

    public void sendRANS() {
    }

    public void sendMASTER() {
    }

    public void sendMANS() {
    }

    public void sendLOGIN() {
    }
    
    public void sendLOGOUT() {
	// Built from the current UID, which is not reset; only the session table is cleared.
	LogoutMessage msg = new LogoutMessage(UID);
        dst = new DemonSessionTable();
	out.putMessage(msg);
	out.wake();
    }

    private void runApplet(String url, int aid, String type) {
	JSObject frame;
	JSObject win;
	Object[] args;
	
	if (ca==null) {
	    System.out.println("DemonProtocol: error in reference to "+
			       "control application");
	}
	// Goes from the applet's window to its parent, then to that parent's member named search, and
	// calls open on it with the URL and the window name search.
	win = JSObject.getWindow(ca);

	frame = (JSObject) win.getMember("parent");
	args = new Object[3];

	System.out.println("DemonProtocol: getting frame");
	frame = (JSObject) frame.getMember("search");
	
	args[0] = url;
	args[1] = "search";
	args[2] = null;
	System.out.println("ARGS: "+args[0]+" "+args[1]);
	// The returned window object is assigned to win but is not used afterwards.
	win = (JSObject) frame.call("open", args);
	
	System.out.println("DemonProtocol: applet running");

	System.out.flush();

    }

}
