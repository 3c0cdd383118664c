/*
 * Type 15 ask from the server; as DemonTest shows, the demon answers it with a JansMessage that
 * echoes at, sid and uid.
 */
package messages;

public class JaskMessage extends Message {
	int at;
	int sid;
	int uid;

	public JaskMessage(int at, int sid, int uid) {
		type = 15;
		this.at = at;
		this.sid = sid;
		this.uid = uid;
	}

	public int getAT() {
		return at;
	}

	public int getSID() {
		return sid;
	}

	public int getUID() {
		return uid;
	}
}
