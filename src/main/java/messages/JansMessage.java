/*
 * Type 16 reply to a JaskMessage; DemonTest expects at, sid and uid echoed with answer 28.
 */
package messages;

public class JansMessage extends Message {
	int at;
	int sid;
	int uid;
	int answer;

	public JansMessage(int at, int sid, int uid, int answer) {
		type = 16;
		this.at = at;
		this.sid = sid;
		this.uid = uid;
		this.answer = answer;
	}
}
