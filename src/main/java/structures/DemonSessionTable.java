package structures;

import java.util.Vector;

/**
 * The sessions this demon knows. SIDVector, TypeVector, MasterVector, UIDVector and NameVector are
 * parallel: index i of each belongs to one session. UIDVector and NameVector hold for each session
 * a Vector of its users' uids and one of their names, parallel too.
 */
public class DemonSessionTable {
	private Vector SIDVector = new Vector();
	private Vector TypeVector = new Vector();
	private Vector MasterVector = new Vector();
	private Vector UIDVector = new Vector();
	private Vector NameVector = new Vector();

	/** adds user to session; a new session gets application type at. */
	public synchronized void addUser(int sid, int at, int uid, String name) {
		Integer isid = new Integer(sid);
		int index = SIDVector.indexOf(isid);
		if (index == -1) { // new session
			SIDVector.addElement(isid);
			TypeVector.addElement(new Integer(at));
			MasterVector.addElement(new Integer(0));
			UIDVector.addElement(new Vector());
			NameVector.addElement(new Vector());
			index = SIDVector.size() - 1;
		}
		((Vector) UIDVector.elementAt(index)).addElement(new Integer(uid));
		((Vector) NameVector.elementAt(index)).addElement(name);
	}

	public synchronized void removeUser(int sid, int uid) {
		int index = find(sid);
		if (index == -1) return;
		Vector uids = (Vector) UIDVector.elementAt(index);
		int u = uids.indexOf(new Integer(uid));
		if (u == -1)
			System.out.println("DemonSessionTable: user " + uid + " not in session " + sid + ", cannot remove");
		else {
			uids.removeElementAt(u);
			((Vector) NameVector.elementAt(index)).removeElementAt(u);
		}
	}

	public synchronized void removeSession(int sid) {
		int index = find(sid);
		if (index != -1) {
			SIDVector.removeElementAt(index);
			TypeVector.removeElementAt(index);
			MasterVector.removeElementAt(index);
			UIDVector.removeElementAt(index);
			NameVector.removeElementAt(index);
		}
	}

	/** records user uid as the master of session sid. */
	public synchronized void master(int sid, int uid, String name) {
		int index = find(sid);
		if (index != -1) MasterVector.setElementAt(new Integer(uid), index);
	}

	/** @return the session's application type, 17 if the session is not in the table */
	public synchronized int getType(int sid) {
		int index = find(sid);
		if (index == -1) return 17;
		else return ((Integer) TypeVector.elementAt(index)).intValue();
	}

	private int find(int sid) {
		int index = SIDVector.indexOf(new Integer(sid));
		if (index == -1)
			System.out.println("DemonSessionTable: session " + sid + " does not exist");
		return index;
	}
}
