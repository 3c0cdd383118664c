package messages;

/** Session update: param 23 adds a user, 24 removes one, 25 names the master, 26 and 27 log in and out. */
public class SupdMessage extends Message {
	int param;
	int sid;
	int uid;
	int at;
	String name;

	public SupdMessage(int param, int sid, int uid, int at, String name) {
		type = 7;
		this.param = param;
		this.sid = sid;
		this.uid = uid;
		this.at = at;
		this.name = name;
	}

	public int getPARAM() {
		return param;
	}

	public int getSID() {
		return sid;
	}

	public int getUID() {
		return uid;
	}

	public int getAT() {
		return at;
	}

	public String getName() {
		return name;
	}
}
