/*
 * Type 5 ask from the server for local uid luid; the demon's RansMessage echoes at, luid and sid.
 */
package messages;

public class RaskMessage extends Message {
	int at;
	int luid;
	int sid;

	public RaskMessage(int at, int luid, int sid) {
		type = 5;
		this.at = at;
		this.luid = luid;
		this.sid = sid;
	}

	public int getAT() {
		return at;
	}

	public int getLocalUID() {
		return luid;
	}

	public int getSID() {
		return sid;
	}
}
