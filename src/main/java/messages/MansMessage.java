/*
 * Type 10 reply to a MaskMessage, echoing sid and uid; DemonTest expects answer 28.
 */
package messages;

public class MansMessage extends Message {
	int sid;
	int uid;
	int answer;

	public MansMessage(int sid, int uid, int answer) {
		type = 10;
		this.sid = sid;
		this.uid = uid;
		this.answer = answer;
	}
}
