/*
 * Type 14, sent by sendJOIN; DemonTest shows at replaced by a known session's type.
 */
package messages;

public class JoinMessage extends Message {
	int at;
	int sid;

	public JoinMessage(int at, int sid) {
		type = 14;
		this.at = at;
		this.sid = sid;
	}
}
