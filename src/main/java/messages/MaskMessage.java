/*
 * Type 9 ask from the server; DemonTest sends one with sid 0 and uid 0 only to wait for the demon.
 */
package messages;

public class MaskMessage extends Message {
	int sid;
	int uid;

	public MaskMessage(int sid, int uid) {
		type = 9;
		this.sid = sid;
		this.uid = uid;
	}

	public int getSID() {
		return sid;
	}

	public int getUID() {
		return uid;
	}
}
