/*
 * Type 1 command from the server, holding at, param, aid and sid; in DemonTest at 18 starts a
 * local application under aid and at 19 prepares an applet.
 */
package messages;

public class CommandMessage extends Message {
	int at;
	int param;
	int aid;
	int sid;

	public CommandMessage(int at, int param, int aid, int sid) {
		type = 1;
		this.at = at;
		this.param = param;
		this.aid = aid;
		this.sid = sid;
	}

	public int getAT() {
		return at;
	}

	public int getPARAM() {
		return param;
	}

	public int getAID() {
		return aid;
	}

	public int getSID() {
		return sid;
	}
}
