/*
 * Type 13, sent by sendLOGOUT with the uid of the last accepted login.
 */
package messages;

public class LogoutMessage extends Message {
	int uid;

	public LogoutMessage(int uid) {
		type = 13;
		this.uid = uid;
	}
}
