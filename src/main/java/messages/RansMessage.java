/*
 * Type 6 reply to a RaskMessage: at, luid and sid are echoed, and uid comes from the latest
 * accepted login.
 */
package messages;

public class RansMessage extends Message {
	int at;
	int luid;
	int uid;
	int sid;
	int answer;

	public RansMessage(int at, int luid, int uid, int sid, int answer) {
		type = 6;
		this.at = at;
		this.luid = luid;
		this.uid = uid;
		this.sid = sid;
		this.answer = answer;
	}
}
